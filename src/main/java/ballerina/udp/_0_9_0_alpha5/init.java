/*
 * Honours cancellation and nothing else: a cancelled strand gets a cancelled-future error, and
 * otherwise the method returns null at once with no side effects.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * The module's init function, run by $gen$$0046$0060init$0062 once every dependency has been
 * initialised. The module has no init work of its own, so it returns nil.
 */
public class init {

    public static Object init(Strand strand) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        return null;
    }
}
