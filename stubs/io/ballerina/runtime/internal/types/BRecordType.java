/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

import java.util.Map;

/**
 * A record type with its fields, rest field type and readonly form.
 */
public class BRecordType implements Type {
    public Type restFieldType;

    private final String name;
    private final Module module;
    private final long flags;
    private final boolean sealed;
    private final int typeFlags;
    private Map<String, BField> fields;
    private BIntersectionType immutableType;

    public BRecordType(String name, Module module, long flags, boolean sealed, int typeFlags) {
        this.name = name;
        this.module = module;
        this.flags = flags;
        this.sealed = sealed;
        this.typeFlags = typeFlags;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public void setImmutableType(BIntersectionType immutableType) {
        this.immutableType = immutableType;
    }

    @Override
    public String toString() {
        return name;
    }
}
