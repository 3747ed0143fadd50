/*
 * Collects configurable-variable keys from a fixed list of language and library modules, then from
 * the current module, and hands them to the launcher. Each module's $initAndPopulateConfigData is
 * called in turn. A module that returns a non-empty key array is recorded under its $moduleName.
 * After the last module, the map and the source path go to LaunchUtils.initConfigurableVariables
 * in a single call. Asking the current module for its keys also runs $_init.$currentModuleInit, so
 * $configureInit triggers that module's initialisation.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.internal.configurable.VariableKey;
import io.ballerina.runtime.internal.launch.LaunchUtils;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class $ConfigurationMapper {

    /**
     * Private constructor so the class is never instantiated; everything in it is reached
     * statically.
     */
    private $ConfigurationMapper() {
    }

    /**
     * Visits the modules strictly in the listed order, one call each, with the current module
     * last. Any side effects of each $initAndPopulateConfigData call happen in that order. srcPath
     * is not read here; it is passed straight to the launcher.
     */
    public static void $configureInit(Path srcPath) {
        // Raw map from module name to VariableKey array. If no module reports keys it stays empty,
        // and the launcher is still called with it.
        Map configVarMap = new HashMap<>();
        VariableKey[] keys;

        keys = ballerina.lang$0046annotations._1_0_0.$ConfigurationMapper.$initAndPopulateConfigData();
        // Modules with no configurable variables are left out of the map rather than stored with
        // an empty array; the same check follows every call below.
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046annotations._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.jballerina$0046java._0_9_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.jballerina$0046java._0_9_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046__internal._0_1_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046__internal._0_1_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046array._1_1_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046array._1_1_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046decimal._1_0_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046decimal._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046error._1_0_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046error._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046float._1_0_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046float._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046future._1_0_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046future._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046int._1_1_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046int._1_1_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046map._1_1_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046map._1_1_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046object._1_0_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046object._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046stream._0_4_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046stream._0_4_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046string._1_1_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046string._1_1_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046table._0_4_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046table._0_4_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046value._1_0_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046value._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046xml._0_8_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046xml._0_8_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046typedesc._1_0_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046typedesc._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046boolean._1_0_0.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046boolean._1_0_0.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046query._0_0_1.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046query._0_0_1.$_init.$moduleName, keys);
        }
        keys = ballerina.lang$0046transaction._0_0_1.$ConfigurationMapper.$initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put(ballerina.lang$0046transaction._0_0_1.$_init.$moduleName, keys);
        }
        // The current module is asked last, after every listed module has been asked.
        keys = $initAndPopulateConfigData();
        if (keys.length != 0) {
            configVarMap.put($_init.$moduleName, keys);
        }
        // Runs exactly once, after the map is complete, so the launcher receives the keys of all
        // modules together.
        LaunchUtils.initConfigurableVariables(srcPath, configVarMap);
    }

    /**
     * Runs the current module's init through $_init.$currentModuleInit, then returns a fresh empty
     * array. Because the array is always empty, $configureInit never adds a map entry for this
     * module.
     */
    public static VariableKey[] $initAndPopulateConfigData() {
        $_init.$currentModuleInit();
        return new VariableKey[] {};
    }
}
