/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

/**
 * The parameter, rest and return types of a function.
 */
public class BFunctionType {
    private final Type[] paramTypes;
    private final Type restType;
    private final Type retType;
    private final long flags;

    public BFunctionType(Type[] paramTypes, Type restType, Type retType, long flags) {
        this.paramTypes = paramTypes;
        this.restType = restType;
        this.retType = retType;
        this.flags = flags;
    }
}
