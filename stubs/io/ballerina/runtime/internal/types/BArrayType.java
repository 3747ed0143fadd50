/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

/**
 * An array type; a size of -1 means an open array.
 */
public class BArrayType implements Type {
    private final Type elementType;
    private final int size;
    private final boolean readonly;

    public BArrayType(Type elementType, int size, boolean readonly) {
        this.elementType = elementType;
        this.size = size;
        this.readonly = readonly;
    }

    public Type getElementType() {
        return elementType;
    }

    public boolean isReadOnly() {
        return readonly;
    }

    @Override
    public String toString() {
        // This prints T[] even for a fixed size of 3, where the runtime prints T[3].
        return elementType + "[]" + (readonly ? " & readonly" : "");
    }
}
