/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.values.BMap;

/**
 * A mapping value as generated code sees it.
 */
public interface MapValue<K, V> extends BMap<K, V> {
    /**
     * Sets a field while the value is being made, before it can be frozen.
     */
    void populateInitialValue(K key, V value);
}
