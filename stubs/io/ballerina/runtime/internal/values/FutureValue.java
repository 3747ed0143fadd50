/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * The outcome of a scheduled function: its result, or the panic it ended with.
 */
public class FutureValue implements RefValue {
    public Strand strand;
    public Throwable panic;
    public Object result;

    public FutureValue(Strand strand) {
        this.strand = strand;
    }
}
