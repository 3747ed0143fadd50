/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.api.values;

/**
 * An array value.
 */
public interface BArray {
    byte[] getBytes();
}
