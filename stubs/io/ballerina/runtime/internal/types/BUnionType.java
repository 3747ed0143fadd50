/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * A union of member types.
 */
public class BUnionType implements Type {
    private final Type[] memberTypes;
    private final int typeFlags;
    private final boolean readonly;
    private final boolean cyclic;

    public BUnionType(Type[] memberTypes, int typeFlags, boolean readonly, boolean cyclic) {
        this.memberTypes = memberTypes;
        this.typeFlags = typeFlags;
        this.readonly = readonly;
        this.cyclic = cyclic;
    }

    public Type[] getMemberTypes() {
        return memberTypes;
    }

    @Override
    public String toString() {
        return Arrays.stream(memberTypes).map(String::valueOf).collect(Collectors.joining("|"));
    }
}
