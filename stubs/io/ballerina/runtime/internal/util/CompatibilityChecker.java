/*
 * Stand-in for the host runtime that loads this module: a plain replacement written from this
 * module's calls, holding only what they need.
 */
package io.ballerina.runtime.internal.util;

/**
 * Checks that the running Java is new enough for the compiled program.
 */
public class CompatibilityChecker {

    private CompatibilityChecker() {
    }

    public static void verifyJavaCompatibility(String minimumVersion) {
        if (Runtime.version().compareToIgnoreOptional(Runtime.Version.parse(minimumVersion)) < 0) {
            throw new IllegalStateException("Java " + minimumVersion + " or newer is needed; this is Java "
                    + Runtime.version());
        }
    }
}
