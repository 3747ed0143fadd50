/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.api.values;

import java.util.Map;

/**
 * A mapping value, keyed by string values.
 */
public interface BMap<K, V> extends Map<K, V> {
}
