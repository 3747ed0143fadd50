/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;

import java.util.LinkedHashMap;

/**
 * A mapping value that keeps its entries in insertion order. Every write goes through putValue,
 * which generated record classes override for their fields. Once frozen it refuses writes.
 */
public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V>, RefValue {
    private final Type type;
    private volatile boolean frozen;

    public MapValueImpl(Type type) {
        this.type = type;
    }

    public MapValueImpl(TypedescValue typedesc) {
        this(typedesc.getDescribingType());
    }

    public Type getType() {
        return type;
    }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        return putValue(key, value);
    }

    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    @Override
    public void populateInitialValue(K key, V value) {
        putValue(key, value);
    }

    @SuppressWarnings("unchecked")
    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        for (BMapInitialValueEntry entry : initialValues) {
            MappingInitialValueEntry keyValue = (MappingInitialValueEntry) entry;
            populateInitialValue((K) keyValue.getKey(), (V) keyValue.getValue());
        }
    }

    @Override
    public V remove(Object key) {
        validateFreezeStatus();
        return super.remove(key);
    }

    /**
     * Only sets the flag here: the Ballerina runtime also freezes each nested value and switches
     * the map to its readonly type.
     */
    public void freezeDirect() {
        frozen = true;
    }

    protected void validateFreezeStatus() {
        if (frozen) {
            throw new ErrorValue(StringUtils.fromString("cannot update a readonly value of type '" + type + "'"));
        }
    }
}
