/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

/**
 * An intersection such as T &amp; readonly; values are checked against its effective type.
 */
public class BIntersectionType implements Type {
    private final Module module;
    private final Type[] constituentTypes;
    private final Type effectiveType;
    private final int typeFlags;
    private final boolean readonly;

    public BIntersectionType(Module module, Type[] constituentTypes, Type effectiveType, int typeFlags,
                             boolean readonly) {
        this.module = module;
        this.constituentTypes = constituentTypes;
        this.effectiveType = effectiveType;
        this.typeFlags = typeFlags;
        this.readonly = readonly;
    }

    public Type getEffectiveType() {
        return effectiveType;
    }

    @Override
    public String toString() {
        return String.valueOf(effectiveType);
    }
}
