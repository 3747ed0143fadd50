/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

/**
 * A named error type with its detail type.
 */
public class BErrorType implements Type {
    private final String name;
    private final Module module;
    private Type detailType;
    private BTypeIdSet typeIdSet;

    public BErrorType(String name, Module module) {
        this.name = name;
        this.module = module;
    }

    public void setDetailType(Type detailType) {
        this.detailType = detailType;
    }

    public void setTypeIdSet(BTypeIdSet typeIdSet) {
        this.typeIdSet = typeIdSet;
    }

    @Override
    public String toString() {
        return name;
    }
}
