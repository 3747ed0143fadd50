/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.scheduling;

import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.values.BError;

import java.util.Map;

/**
 * The unit of execution that generated code runs on. Its frames hold the state of suspended
 * functions. The stand-in never suspends a strand: every native call finishes on its thread.
 */
public class Strand {
    public boolean cancel;
    public int resumeIndex;
    public Object[] frames;
    public BError panic;
    public Object returnValue;
    public boolean blockedOnExtern;

    private final String name;
    private final StrandMetadata metadata;
    private final Scheduler scheduler;
    private final Strand parent;
    private final Map<String, Object> properties;

    public Strand(String name, StrandMetadata metadata, Scheduler scheduler, Strand parent,
                  Map<String, Object> properties) {
        this.name = name;
        this.metadata = metadata;
        this.scheduler = scheduler;
        this.parent = parent;
        this.properties = properties;
    }

    public boolean isYielded() {
        // This is always false, since nothing here suspends, whereas the runtime reports true once
        // a strand has yielded.
        return false;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }
}
