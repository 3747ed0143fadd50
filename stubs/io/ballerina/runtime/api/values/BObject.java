/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.api.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * An object value: methods are called by name, each argument followed by its "given" flag, and
 * natives keep their Java state on it as native data.
 */
public interface BObject {
    Object call(Strand strand, String funcName, Object... args);

    Type getType();

    Object get(BString fieldName);

    void set(BString fieldName, Object value);

    void addNativeData(String key, Object data);

    Object getNativeData(String key);
}
