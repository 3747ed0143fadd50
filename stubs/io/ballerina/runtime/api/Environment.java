/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.api;

import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * What a native function is handed: the calling strand and the module it belongs to.
 */
public class Environment {
    private final Strand strand;
    private final Module currentModule;

    public Environment(Strand strand, Module currentModule) {
        this.strand = strand;
        this.currentModule = currentModule;
    }

    public Module getCurrentModule() {
        return currentModule;
    }
}
