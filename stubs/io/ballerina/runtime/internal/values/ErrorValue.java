/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;

/**
 * An error value with its type, message, cause and details.
 */
public class ErrorValue extends BError implements RefValue {
    private final Type type;
    private final Object details;

    /**
     * Details are null here, where the Ballerina runtime gives an empty detail map.
     */
    public ErrorValue(BString message) {
        this(PredefinedTypes.TYPE_ERROR, message, null, null);
    }

    public ErrorValue(Type type, BString message, BError cause, Object details) {
        super(message.getValue());
        this.type = type;
        this.details = details;
        if (cause != null) {
            initCause(cause);
        }
    }

    public Type getType() {
        return type;
    }
}
