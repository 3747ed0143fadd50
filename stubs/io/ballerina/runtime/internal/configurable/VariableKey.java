/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.configurable;

/**
 * Names one configurable variable of a module.
 */
public class VariableKey {
}
