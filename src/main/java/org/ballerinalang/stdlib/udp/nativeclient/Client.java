/*
 * Backs the connectionless Client: init binds an unconnected socket on a system-picked port and
 * stores it on the client object, after which send, receive and close all fetch it through
 * Utils.socket. Each send names its own destination, and receive accepts a datagram from any
 * sender.
 */
package org.ballerinalang.stdlib.udp.nativeclient;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import org.ballerinalang.stdlib.udp.Utils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * Natives of the connectionless Client: an unconnected UDP socket, kept on the client object.
 */
public class Client {

    private Client() {
    }

    /**
     * Binds to the config's localHost (else any local address) on a port the system picks and
     * sets the read timeout.
     */
    public static Object init(Environment env, BObject client, BMap config) {
        try {
            // Port 0 gives a port the system picks; a nil localHost binds the wildcard address.
            DatagramSocket socket = Utils.bind((BString) config.get(Utils.LOCAL_HOST), 0);
            // The timeout bounds only receive; sends are not affected by it.
            socket.setSoTimeout(Utils.timeoutMillis(config));
            client.addNativeData(Utils.SOCKET, socket);
            return null;
        } catch (IOException e) {
            return Utils.createError(env.getCurrentModule(), "Failed to initialize the client: "
                    + Utils.describe(e));
        }
    }

    public static Object send(Environment env, BObject client, BMap datagram) {
        return Utils.sendDatagram(env.getCurrentModule(), Utils.socket(client),
                                  datagram);
    }

    /**
     * Waits up to the timeout for one datagram from anyone and returns it as a readonly Datagram
     * with the sender's address.
     */
    public static Object receive(Environment env, BObject client) {
        DatagramSocket socket = Utils.socket(client);
        DatagramPacket packet = Utils.emptyPacket();
        try {
            // Blocks until a datagram arrives or the timeout elapses; a timeout comes back as an
            // Error through describe.
            socket.receive(packet);
            return Utils.createReadonlyDatagram(env.getCurrentModule(), packet);
        } catch (IOException e) {
            return Utils.createError(env.getCurrentModule(), "Failed to receive a datagram: " + Utils.describe(e));
        }
    }

    public static Object close(Environment env, BObject client) {
        // Closing frees the port; a later send or receive on this client then fails on the closed
        // socket and returns an Error.
        Utils.socket(client).close();
        return null;
    }
}
