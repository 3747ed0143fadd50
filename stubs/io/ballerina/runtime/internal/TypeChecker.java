/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.math.BigDecimal;

/**
 * Converts values and checks them against types.
 */
public class TypeChecker {

    private TypeChecker() {
    }

    public static long anyToInt(Object value) {
        // Only Number values are taken, and a double is truncated by longValue (3.7 gives 3); the
        // runtime's anyToInt also accepts booleans and rounds floats.
        return ((Number) value).longValue();
    }

    public static DecimalValue anyToDecimal(Object value) {
        if (value instanceof DecimalValue) {
            return (DecimalValue) value;
        }
        return new DecimalValue(new BigDecimal(value.toString()).toString());
    }

    /**
     * Returns the value when it belongs to the type, else throws an error naming both.
     */
    public static Object checkCast(Object value, Type type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw new ErrorValue(StringUtils.fromString("incompatible types: '" + value + "' cannot be cast to '"
                + type + "'"));
    }

    public static boolean checkIsType(Object value, Type type) {
        if (type instanceof BUnionType) {
            for (Type member : ((BUnionType) type).getMemberTypes()) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof BIntersectionType) {
            return checkIsType(value, ((BIntersectionType) type).getEffectiveType());
        }
        if (type instanceof BArrayType) {
            BArrayType arrayType = (BArrayType) type;
            return value instanceof ArrayValue
                    && ((ArrayValue) value).getType().getElementType() == arrayType.getElementType()
                    && (!arrayType.isReadOnly() || ((ArrayValue) value).getType().isReadOnly());
        }
        if (type instanceof BRecordType) {
            return value instanceof MapValueImpl && ((MapValueImpl<?, ?>) value).getType() == type;
        }
        // Any map value passes whatever the constraint, whereas the runtime also checks each
        // member against the constraint.
        if (type instanceof BMapType) {
            return value instanceof MapValue;
        }
        if (type instanceof BErrorType) {
            return value instanceof ErrorValue && ((ErrorValue) value).getType() == type;
        }
        if (type == PredefinedTypes.TYPE_ERROR) {
            return value instanceof BError;
        }
        if (type == PredefinedTypes.TYPE_NULL) {
            return value == null;
        }
        if (type == PredefinedTypes.TYPE_STRING) {
            return value instanceof BString;
        }
        if (type == PredefinedTypes.TYPE_INT) {
            return value instanceof Long;
        }
        if (type == PredefinedTypes.TYPE_DECIMAL) {
            return value instanceof DecimalValue;
        }
        // Every other type, including any, anydata, byte, readonly and object types, matches no
        // value here, unlike the runtime, where for example a string belongs to any.
        return false;
    }
}
