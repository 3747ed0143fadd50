/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.types.BObjectType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of generated object classes: the object's type and the natives' Java state, which a
 * listener's thread may read while another thread changes it. Field access and method calls are
 * the generated class's own.
 */
public abstract class AbstractObjectValue implements BObject, RefValue {
    private final BObjectType objectType;
    private final Map<String, Object> nativeData = Collections.synchronizedMap(new HashMap<>());

    protected AbstractObjectValue(BObjectType objectType) {
        this.objectType = objectType;
    }

    @Override
    public Type getType() {
        return objectType;
    }

    @Override
    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    @Override
    public Object getNativeData(String key) {
        return nativeData.get(key);
    }

    /**
     * Objects of this host are never frozen, so every field update is allowed.
     */
    protected void checkFieldUpdate(String fieldName, Object value) {
    }

    /**
     * Checks nothing in this stub, as checkFieldUpdate also does; the Ballerina runtime checks the
     * value against the field's declared type here.
     */
    protected void checkFieldUpdateOnInitialization(String fieldName, Object value) {
    }
}
