/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.launch;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/**
 * What a program does around its start: configuration and launch listeners.
 */
public class LaunchUtils {

    private LaunchUtils() {
    }

    /**
     * Config.toml in the working directory.
     */
    public static Path getConfigPath() {
        return Paths.get("Config.toml");
    }

    /**
     * This host registers no launch listeners, so there are none to tell.
     */
    public static void startListeners(boolean isService) {
    }

    public static void stopListeners(boolean isService) {
    }

    /**
     * No module here declares a configurable variable, so the map is always empty and nothing is
     * read from the file.
     */
    public static void initConfigurableVariables(Path configFilePath, Map configurationData) {
        if (!configurationData.isEmpty()) {
            // A non-empty map throws here, whereas the runtime would read the values from the
            // config file.
            throw new UnsupportedOperationException("configurable variables are not supported by this host");
        }
    }
}
