/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

/**
 * A simple value such as a string or a decimal.
 */
public interface SimpleValue {
}
