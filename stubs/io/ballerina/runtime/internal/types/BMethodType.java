/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.types;

/**
 * A method of an object type.
 */
public class BMethodType {
    private final String funcName;
    private final BObjectType parent;
    private final BFunctionType type;
    private final long flags;

    public BMethodType(String funcName, BObjectType parent, BFunctionType type, long flags) {
        this.funcName = funcName;
        this.parent = parent;
        this.type = type;
        this.flags = flags;
    }

    public String getName() {
        return funcName;
    }
}
