/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * A type descriptor value: it makes new values of the type it describes.
 */
public interface TypedescValue {
    Object instantiate(Strand strand, BInitialValueEntry[] initialValues);

    Type getDescribingType();
}
