/*
 * Stand-in for the host runtime that loads this module: one of its lang modules, written from
 * this module's calls and holding only what they need.
 */
package ballerina.lang$0046array._1_1_0;

import io.ballerina.runtime.internal.configurable.VariableKey;

/**
 * The lang.array module declares no configurable variables.
 */
public class $ConfigurationMapper {

    private $ConfigurationMapper() {
    }

    public static VariableKey[] $initAndPopulateConfigData() {
        return new VariableKey[] {};
    }
}
