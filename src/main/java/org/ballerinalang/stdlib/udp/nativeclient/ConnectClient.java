/*
 * Backs the ConnectClient: init resolves the peer, binds a system-picked local port and connects
 * the socket to that one peer before storing it on the client object. Because the socket is
 * connected, write sends without naming an address and read takes only that peer's datagrams, so
 * read carries back bytes alone. read, write and close all rely on init having stored the socket.
 */
package org.ballerinalang.stdlib.udp.nativeclient;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import org.ballerinalang.stdlib.udp.Utils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Natives of the ConnectClient: a UDP socket connected to one peer, kept on the client object.
 */
public class ConnectClient {

    private ConnectClient() {
    }

    /**
     * Binds to the config's localHost (else any local address) on a port the system picks,
     * connects to remoteHost:remotePort and sets the read timeout.
     */
    public static Object init(Environment env, BObject client, BString remoteHost, int remotePort, BMap config) {
        try {
            // Resolved before binding, so an unknown host fails before any local port is taken.
            InetAddress remoteAddress = InetAddress.getByName(remoteHost.getValue());
            DatagramSocket socket = Utils.bind((BString) config.get(Utils.LOCAL_HOST), 0);
            // Connecting a UDP socket sends nothing; it fixes the default destination and limits
            // incoming datagrams to this address and port.
            socket.connect(remoteAddress, remotePort);
            socket.setSoTimeout(Utils.timeoutMillis(config));
            client.addNativeData(Utils.SOCKET, socket);
            return null;
        } catch (IOException e) {
            return Utils.createError(env.getCurrentModule(), "Failed to initialize the connect client for "
                    + remoteHost.getValue() + ":" + remotePort + ": " + Utils.describe(e));
        }
    }

    /**
     * Waits up to the timeout for one datagram from the peer and returns its bytes, readonly.
     */
    public static Object read(Environment env, BObject client) {
        DatagramSocket socket = Utils.socket(client);
        DatagramPacket packet = Utils.emptyPacket();
        try {
            // Only datagrams from the connected peer arrive here; when the peer's port has
            // reported unreachable, receive can throw PortUnreachableException, which describe
            // names as such.
            socket.receive(packet);
            // No sender address is returned, because on a connected socket the sender is the
            // connected peer.
            return Utils.readonlyBytes(packet);
        } catch (IOException e) {
            return Utils.createError(env.getCurrentModule(), "Failed to read data: " + Utils.describe(e));
        }
    }

    /**
     * Sends the bytes to the peer as one datagram.
     */
    public static Object write(Environment env, BObject client, BArray data) {
        DatagramSocket socket = Utils.socket(client);
        byte[] bytes = data.getBytes();
        try {
            // The packet carries no address; the connected socket supplies the peer's.
            socket.send(new DatagramPacket(bytes, bytes.length));
            return null;
        } catch (IOException e) {
            return Utils.createError(env.getCurrentModule(), "Failed to write data: " + Utils.describe(e));
        }
    }

    public static Object close(Environment env, BObject client) {
        Utils.socket(client).close();
        return null;
    }
}
