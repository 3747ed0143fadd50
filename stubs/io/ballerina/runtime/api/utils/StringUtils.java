/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.api.utils;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Makes string values from Java strings.
 */
public class StringUtils {

    private StringUtils() {
    }

    public static BString fromString(String value) {
        // This is always a BmpStringValue, whereas the runtime gives a NonBmpStringValue when the
        // text holds surrogate pairs.
        return value == null ? null : new BmpStringValue(value);
    }
}
