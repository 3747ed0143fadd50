/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.types;

/**
 * A remote method of a client or caller object.
 */
public class BRemoteMethodType extends BMethodType {

    public BRemoteMethodType(String funcName, BObjectType parent, BFunctionType type, long flags) {
        super(funcName, parent, type, flags);
    }
}
