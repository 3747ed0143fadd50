/*
 * Stand-in for the host runtime that loads this module: one of its lang modules, written from
 * this module's calls and holding only what they need.
 */
package ballerina.lang$0046error._1_0_0;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * The lang.error module's init, start and stop bodies. It has no work of its own in any of them.
 */
public class $_init {
    public static Module $moduleName = new Module("ballerina", "lang.error", "1.0.0");
    public static boolean $moduleStartAttempted = false;
    public static boolean $moduleStarted = false;

    public static Object $gen$$0046$0060init$0062(Strand strand) {
        return null;
    }

    public static Object $gen$$0046$0060start$0062(Strand strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }

    public static Object $gen$$0046$0060stop$0062(Strand strand) {
        return null;
    }
}
