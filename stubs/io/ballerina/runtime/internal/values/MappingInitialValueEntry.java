/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BMapInitialValueEntry;

/**
 * One key and value given when a mapping is made from its type descriptor.
 */
public class MappingInitialValueEntry implements BMapInitialValueEntry {
    private final Object key;
    private final Object value;

    public MappingInitialValueEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
