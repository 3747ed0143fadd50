/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes a module's records, objects and errors by type name. Each module registers its own under
 * its org, name and version.
 */
public abstract class ValueCreator {
    private static final Map<String, ValueCreator> CREATORS = new ConcurrentHashMap<>();

    public static void addValueCreator(String orgName, String moduleName, String moduleVersion,
                                       ValueCreator valueCreator) {
        CREATORS.put(orgName + "/" + moduleName + "/" + moduleVersion, valueCreator);
    }

    /**
     * The creator registered for the module, or null before the module is initialized.
     */
    public static ValueCreator getValueCreator(Module module) {
        // Gives null for a module that is not registered, unlike the Ballerina runtime, which
        // throws.
        return CREATORS.get(module.getOrg() + "/" + module.getName() + "/" + module.getVersion());
    }

    public abstract MapValue<String, Object> createRecordValue(String recordTypeName);

    public abstract BObject createObjectValue(String objectTypeName, Scheduler scheduler, Strand parent,
                                              Map<String, Object> properties, Object[] args);

    public abstract BError createErrorValue(String errorTypeName, BString message, BError cause, Object details);
}
