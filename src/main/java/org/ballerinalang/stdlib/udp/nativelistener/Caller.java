/*
 * Backs the Caller handed to a listener's service: Listener.dispatch builds one per datagram with
 * the sender's remoteHost and remotePort and puts the listener's socket in its native data, so
 * replies leave from the listener's port. sendBytes answers the sender, while sendDatagram goes
 * wherever the given datagram names.
 */
package org.ballerinalang.stdlib.udp.nativelistener;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import org.ballerinalang.stdlib.udp.Utils;

/**
 * Natives of the Caller: answers go out through the listener's socket, kept on the caller.
 */
public class Caller {

    private Caller() {
    }

    /**
     * Sends the bytes to the caller's remoteHost:remotePort, the sender of the datagram.
     */
    public static Object sendBytes(Environment env, BObject caller, BArray data) {
        // Listener.dispatch stores remotePort as a Java long, which the Long cast relies on.
        return Utils.send(env.getCurrentModule(), Utils.socket(caller),
                          data.getBytes(), ((BString) caller.get(Utils.REMOTE_HOST)).getValue(),
                          (Long) caller.get(Utils.REMOTE_PORT));
    }

    /**
     * Sends the datagram's data to the datagram's own remoteHost:remotePort.
     */
    public static Object sendDatagram(Environment env, BObject caller, BMap datagram) {
        // The destination comes from the datagram, so it can differ from this caller's remoteHost
        // and remotePort.
        return Utils.sendDatagram(env.getCurrentModule(), Utils.socket(caller),
                                  datagram);
    }
}
