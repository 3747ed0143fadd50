/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.api.values;

/**
 * An error value. It is unchecked, so it can be thrown as a panic from any method.
 */
public abstract class BError extends RuntimeException {

    protected BError(String message) {
        super(message);
    }
}
