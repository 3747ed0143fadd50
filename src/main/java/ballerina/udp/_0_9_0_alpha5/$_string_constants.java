/*
 * Holds the module's shared BString constants, which a static initializer builds once when the
 * class is first initialised.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

public class $_string_constants {

    public static BString $bString1;
    public static BString $bString2;
    public static BString $bString0;


    private $_string_constants() {
    }

    static {
        $string_init0();
    }

    /**
     * Assigns all three fields. It is called from the static block, so the fields are set before
     * any outside code can read them.
     */
    static void $string_init0() {
        $bString1 = new BmpStringValue("remoteHost");
        $bString2 = new BmpStringValue("remotePort");
        $bString0 = new BmpStringValue("timeout");
    }

}
