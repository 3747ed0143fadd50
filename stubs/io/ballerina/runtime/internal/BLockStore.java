/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal;

/**
 * Holds a module's locks. The stand-in runs every strand on its calling thread and takes none.
 */
public class BLockStore {
}
