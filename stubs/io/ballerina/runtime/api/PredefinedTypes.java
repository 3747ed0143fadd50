/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.api;

import io.ballerina.runtime.api.types.Type;

/**
 * The built-in types. Each is a distinct instance that TypeChecker compares by identity.
 */
public class PredefinedTypes {
    public static final Type TYPE_ANY = named("any");
    public static final Type TYPE_ANYDATA = named("anydata");
    public static final Type TYPE_BYTE = named("byte");
    public static final Type TYPE_DECIMAL = named("decimal");
    public static final Type TYPE_ERROR = named("error");
    public static final Type TYPE_INT = named("int");
    public static final Type TYPE_NULL = named("()");
    public static final Type TYPE_READONLY = named("readonly");
    public static final Type TYPE_STRING = named("string");

    private PredefinedTypes() {
    }

    /**
     * Each type here carries only its name, for messages; the runtime's predefined types also
     * carry a type tag and module.
     */
    private static Type named(String name) {
        return new Type() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
