/*
 * Stand-in for the host runtime that loads this module: one of its lang modules, written from
 * this module's calls and holding only what they need.
 */
package ballerina.lang$0046annotations._1_0_0;

import io.ballerina.runtime.internal.configurable.VariableKey;

/**
 * The lang.annotations module declares no configurable variables.
 */
public class $ConfigurationMapper {

    private $ConfigurationMapper() {
    }

    public static VariableKey[] $initAndPopulateConfigData() {
        return new VariableKey[] {};
    }
}
