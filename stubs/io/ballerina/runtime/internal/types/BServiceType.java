/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.ResourceMethodType;

/**
 * A service type: an object type that may also have resource methods.
 */
public class BServiceType extends BObjectType {
    private ResourceMethodType[] resourceMethods;

    public BServiceType(String name, Module module, long flags) {
        super(name, module, flags);
    }

    public void setResourceMethods(ResourceMethodType[] resourceMethods) {
        this.resourceMethods = resourceMethods;
    }
}
