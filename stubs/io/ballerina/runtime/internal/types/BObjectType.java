/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

import java.util.Map;

/**
 * An object type with its fields, methods and initializers.
 */
public class BObjectType implements Type {
    private final String name;
    private final Module module;
    private final long flags;
    private Map<String, BField> fields;
    private BMethodType[] methods = new BMethodType[0];
    private BMethodType generatedInitializer;
    private BMethodType initializer;

    public BObjectType(String name, Module module, long flags) {
        this.name = name;
        this.module = module;
        this.flags = flags;
    }

    public void setFields(Map<String, BField> fields) {
        this.fields = fields;
    }

    public void setMethods(BMethodType[] methods) {
        this.methods = methods;
    }

    public BMethodType[] getMethods() {
        return methods;
    }

    public void setGeneratedInitializer(BMethodType generatedInitializer) {
        this.generatedInitializer = generatedInitializer;
    }

    public void setInitializer(BMethodType initializer) {
        this.initializer = initializer;
    }

    @Override
    public String toString() {
        return name;
    }
}
