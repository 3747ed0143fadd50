/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

/**
 * A field of a record or object type.
 */
public class BField {
    private final Type fieldType;
    private final String name;
    private final long flags;

    public BField(Type fieldType, String name, long flags) {
        this.fieldType = fieldType;
        this.name = name;
        this.flags = flags;
    }
}
