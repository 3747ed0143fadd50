/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * Attaches a module's annotation data to its types.
 */
public class AnnotationUtils {

    private AnnotationUtils() {
    }

    /**
     * The types of this host carry no annotations, so there is nothing to attach.
     */
    public static void processAnnotations(MapValue globalAnnotMap, Type type, Strand strand) {
    }
}
