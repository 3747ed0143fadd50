/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

import java.util.function.Function;

/**
 * A function value: a Java function over its argument array.
 */
public class FPValue implements RefValue {
    private final Function<Object[], Object> function;
    private final String name;

    /**
     * Drops type and isConcurrent, which the Ballerina runtime's FPValue keeps.
     */
    public FPValue(Function<Object[], Object> function, Object type, String name, boolean isConcurrent) {
        this.function = function;
        this.name = name;
    }

    public Object call(Object[] args) {
        return function.apply(args);
    }
}
