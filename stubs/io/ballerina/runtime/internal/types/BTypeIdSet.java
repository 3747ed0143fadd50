/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;

import java.util.ArrayList;
import java.util.List;

/**
 * The type ids of a distinct type.
 */
public class BTypeIdSet {
    private final List<String> ids = new ArrayList<>();

    public void add(Module module, String name, boolean isPrimary) {
        // isPrimary is ignored here, whereas the runtime records it with each id.
        ids.add(module.getOrg() + "/" + module.getName() + ":" + module.getVersion() + ":" + name);
    }
}
