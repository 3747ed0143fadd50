/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

/**
 * Wraps a plain Java object returned by a native call.
 */
public class HandleValue implements RefValue {
    private final Object value;

    public HandleValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
