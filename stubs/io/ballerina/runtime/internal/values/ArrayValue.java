/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.internal.types.BArrayType;

/**
 * A byte array value, mutable or readonly.
 */
public class ArrayValue implements BArray, RefValue {
    private final byte[] values;
    private final BArrayType type;

    public ArrayValue(byte[] values, boolean readonly) {
        this.values = values.clone();
        // Always a byte array type: the Ballerina runtime's arrays hold any element type.
        this.type = new BArrayType(PredefinedTypes.TYPE_BYTE, -1, readonly);
    }

    public BArrayType getType() {
        return type;
    }

    @Override
    public byte[] getBytes() {
        return values.clone();
    }
}
