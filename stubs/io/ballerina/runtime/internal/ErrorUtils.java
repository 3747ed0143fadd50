/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Errors the runtime raises itself.
 */
public class ErrorUtils {

    private ErrorUtils() {
    }

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue(StringUtils.fromString("future is already cancelled"));
    }

    /**
     * Wraps a Java throwable that escaped a native call.
     */
    public static ErrorValue createInteropError(Throwable throwable) {
        ErrorValue error = new ErrorValue(StringUtils.fromString(String.valueOf(throwable)));
        error.initCause(throwable);
        return error;
    }
}
