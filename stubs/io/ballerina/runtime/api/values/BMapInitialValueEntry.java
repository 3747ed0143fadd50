/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.api.values;

/**
 * One initial key and value of a mapping.
 */
public interface BMapInitialValueEntry extends BInitialValueEntry {
}
