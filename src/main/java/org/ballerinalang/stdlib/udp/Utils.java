/*
 * Gathers what every UDP native shares: field keys, the native-data key under which each client,
 * listener or caller keeps its DatagramSocket, binding and timeout conversion, turning a received
 * packet into readonly bytes or a frozen Datagram record, and sending with failures turned into
 * the module's Error values. A native first binds a socket and stores it with addNativeData under
 * SOCKET, and every later call reads it back through socket(), so that store has to come before
 * any send, receive or close. Failures never escape as exceptions; they return as Error values for
 * the Ballerina side to return.
 */
package org.ballerinalang.stdlib.udp;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.ValueCreator;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PortUnreachableException;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * What the UDP natives share: field names, sockets, datagrams and the module's Error values.
 */
public class Utils {
    /**
     * Native-data key used by Client, ConnectClient, Listener and Caller; a Caller stores the
     * listener's own socket under it, so a reply leaves from the listener's port.
     */
    public static final String SOCKET = "socket";
    public static final BString REMOTE_HOST = StringUtils.fromString("remoteHost");
    public static final BString REMOTE_PORT = StringUtils.fromString("remotePort");
    public static final BString LOCAL_HOST = StringUtils.fromString("localHost");
    public static final BString DATA = StringUtils.fromString("data");
    public static final BString TIMEOUT = StringUtils.fromString("timeout");
    /**
     * Type name that createReadonlyDatagram asks the module's value creator for when it builds a
     * received Datagram.
     */
    public static final String READONLY_DATAGRAM = "(ballerina/udp:0.9.0-alpha5:Datagram & readonly)";
    /**
     * Large enough for any UDP payload.
     */
    public static final int MAX_DATAGRAM_SIZE = 65535;

    private Utils() {
    }

    /**
     * The module's Error with the given message, made through the module's own value creator.
     */
    public static BError createError(Module module, String message) {
        // Passes no cause and no detail map, so the message string is all the Error carries; the
        // type is the given module's Error.
        return ValueCreator.getValueCreator(module).createErrorValue("Error", StringUtils.fromString(message), null,
                                                                     null);
    }

    /**
     * The failure's own text; an unresolvable host and an unreachable peer are named as such.
     */
    public static String describe(IOException e) {
        // The exception's message carries the host that failed, so the result reads like "unable
        // to resolve the host no.such.host".
        if (e instanceof UnknownHostException) {
            return "unable to resolve the host " + e.getMessage();
        }
        // The fixed text replaces the exception's own message.
        if (e instanceof PortUnreachableException) {
            return "the peer's port is unreachable";
        }
        // Any other I/O failure, such as a SocketTimeoutException from a receive past the timeout,
        // passes its message through unchanged.
        return e.getMessage();
    }

    /**
     * The socket a client, listener or caller keeps as native data.
     */
    public static DatagramSocket socket(BObject owner) {
        // The cast relies on an init native having stored a DatagramSocket under SOCKET on this
        // object.
        return (DatagramSocket) owner.getNativeData(SOCKET);
    }

    /**
     * A packet with room for any datagram, to receive into.
     */
    public static DatagramPacket emptyPacket() {
        // A fresh 65535-byte buffer on each call, so one receive never overwrites a packet an
        // earlier call still holds.
        return new DatagramPacket(new byte[MAX_DATAGRAM_SIZE], MAX_DATAGRAM_SIZE);
    }

    /**
     * A socket bound to localHost (any local address when nil) and the port (0: one the system
     * picks).
     */
    public static DatagramSocket bind(BString localHost, long port) throws IOException {
        // A nil localHost arrives as Java null; the port-only InetSocketAddress binds the wildcard
        // address.
        if (localHost == null) {
            return new DatagramSocket(new InetSocketAddress((int) port));
        }
        // getByName resolves a name or parses a literal address and throws UnknownHostException,
        // an IOException, when it can't, which callers report through describe.
        return new DatagramSocket(new InetSocketAddress(InetAddress.getByName(localHost.getValue()), (int) port));
    }

    /**
     * The config's timeout, in decimal seconds, as milliseconds.
     */
    public static int timeoutMillis(BMap config) {
        // Example: a timeout of 0.5 becomes 0.5 × 1000 = 500 ms, and intValue drops any fraction,
        // so 0.0015 s gives 1 ms; 0 makes setSoTimeout wait with no limit.
        return ((DecimalValue) config.get(TIMEOUT)).decimalValue().multiply(BigDecimal.valueOf(1000)).intValue();
    }

    /**
     * Copies only the received span from offset to offset + length, so a 12-byte datagram in a
     * 65535-byte buffer gives 12 bytes, and the copy stays valid after the buffer is reused; the
     * true flag makes the array readonly.
     */
    public static ArrayValue readonlyBytes(DatagramPacket packet) {
        return new ArrayValue(Arrays.copyOfRange(packet.getData(), packet.getOffset(),
                                                 packet.getOffset() + packet.getLength()), true);
    }

    /**
     * A frozen Datagram holding the packet's bytes and its sender's address.
     */
    @SuppressWarnings("unchecked")
    public static MapValueImpl createReadonlyDatagram(Module module, DatagramPacket packet) {
        // The record is created, filled, then frozen, so every put comes before freezeDirect.
        MapValueImpl datagram = (MapValueImpl) ValueCreator.getValueCreator(module).createRecordValue(
                READONLY_DATAGRAM);
        // getHostAddress gives the numeric sender address rather than a name, so replying to it
        // needs no lookup.
        datagram.put(REMOTE_HOST, StringUtils.fromString(packet.getAddress().getHostAddress()));
        datagram.put(REMOTE_PORT, (long) packet.getPort());
        datagram.put(DATA, readonlyBytes(packet));
        datagram.freezeDirect();
        return datagram;
    }

    /**
     * Sends the datagram's data to its remoteHost:remotePort; nil, or an Error saying what failed.
     */
    public static Object sendDatagram(Module module, DatagramSocket socket, BMap datagram) {
        // The casts expect data as a byte array, remoteHost as a string and remotePort as a
        // Ballerina int.
        return send(module, socket, ((BArray) datagram.get(DATA)).getBytes(),
                    ((BString) datagram.get(REMOTE_HOST)).getValue(), (Long) datagram.get(REMOTE_PORT));
    }

    public static Object send(Module module, DatagramSocket socket, byte[] data, String host, long port) {
        try {
            // The host is resolved again on every send; a resolution failure is an
            // UnknownHostException and lands in the catch like any send failure.
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), (int) port));
            return null;
        } catch (IOException e) {
            // Example: "Failed to send data to localhost:9000: the peer's port is unreachable".
            return createError(module, "Failed to send data to " + host + ":" + port + ": " + describe(e));
        }
    }
}
