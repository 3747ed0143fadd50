/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.api.values;

/**
 * One initial value given when a value is made from its type descriptor.
 */
public interface BInitialValueEntry {
}
