/*
 * Tests the Listener together with a TestService built from a handler lambda and a list of method
 * names. listen() binds the listener to a free loopback port, attaches the service and starts it,
 * and a peer socket then sends datagrams to that port. The test reads what the service was called
 * with from TestService.nextCall, and reads what the listener sent back at the peer. The handler's
 * return value, or its call on the Caller (always args[2]), decides the reply. The listener field
 * is shared between listen() and the @AfterEach stop, so a test that stops the listener itself
 * must set the field to null.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.values.ArrayValue;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import static ballerina.udp._0_9_0_alpha5.ModuleHost.CREATOR;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.DATA;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.REMOTE_HOST;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.REMOTE_PORT;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.TestService;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.bytes;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.call;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.object;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.peer;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.receive;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.record;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.send;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.text;
import static io.ballerina.runtime.api.utils.StringUtils.fromString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J6 and J7: the Listener hands datagrams to its service, which answers through the Caller.
 */
@Timeout(20)
class ListenerTest {
    /**
     * Set by listen() and stopped after each test, but only while it is non-null.
     */
    private BObject listener;

    /**
     * Binds port 0 so the system picks a free loopback port. The socket is closed right away so
     * the listener can bind the same number, and ModuleStartTest uses this method for the same
     * purpose.
     */
    static int freePort() throws Exception {
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    /**
     * A started listener on a free loopback port with the service attached; the config's other
     * fields are given as key and value pairs.
     */
    private int listen(TestService service, Object... config) throws Exception {
        int port = freePort();
        Object[] fields = new Object[config.length + 2];
        fields[0] = "localHost";
        fields[1] = fromString("127.0.0.1");
        System.arraycopy(config, 0, fields, 2, config.length);
        listener = object("Listener", (long) port, true, record("ListenerConfiguration", fields), true);
        // attach is passed the service with true, then null with false. Both attach and start must
        // return nil before any datagram is sent.
        assertNull(call(listener, "attach", service, true, null, false));
        assertNull(call(listener, "start"));
        return port;
    }

    @AfterEach
    void stop() {
        if (listener != null) {
            call(listener, "gracefulStop");
        }
    }

    private static TestService service(BiFunction<String, Object[], Object> handler, String... methods) {
        return new TestService(handler, methods);
    }

    @Test
    void onDatagramGetsEachDatagramAndTheCallerAnswersTheSender() throws Exception {
        // The handler echoes the datagram's data (args[0]) back through the Caller (args[2]) with
        // sendBytes, so the peer receives what it sent.
        TestService service = service((name, args) -> call((BObject) args[2], "sendBytes",
                ((BMap) args[0]).get(DATA), true), "onDatagram");
        int port = listen(service);
        try (DatagramSocket peer = peer()) {
            send(peer, "hello", port);
            assertEquals("hello", text(receive(peer)));

            Object[] onDatagram = service.nextCall();
            assertEquals("onDatagram", onDatagram[0]);
            Object[] args = (Object[]) onDatagram[1];
            BMap datagram = (BMap) args[0];
            BObject caller = (BObject) args[2];
            assertEquals("hello", text(datagram.get(DATA)));
            assertEquals("127.0.0.1", datagram.get(REMOTE_HOST).toString());
            assertEquals((long) peer.getLocalPort(), datagram.get(REMOTE_PORT));
            assertEquals("127.0.0.1", caller.get(REMOTE_HOST).toString());
            assertEquals((long) peer.getLocalPort(), caller.get(REMOTE_PORT));
            assertThrows(BError.class, () -> datagram.put(DATA, bytes("changed")));
        }
        // Stops the listener here and clears the field so the @AfterEach stop does not run a
        // second time. Binding the same port afterwards would throw if gracefulStop had not
        // released it.
        call(listener, "gracefulStop");
        listener = null;
        new DatagramSocket(port, InetAddress.getLoopbackAddress()).close();
    }

    @Test
    void aServiceWithOnlyOnBytesGetsTheBytesAndReturnedBytesGoToTheSender() throws Exception {
        // A service with only onBytes receives the raw bytes as args[0], and the bytes it returns
        // are sent to the sender. For example, "hi" comes back as "hi!".
        TestService service = service((name, args) -> new ArrayValue(
                (text(args[0]) + "!").getBytes(), false), "onBytes");
        int port = listen(service);
        try (DatagramSocket peer = peer()) {
            send(peer, "hi", port);
            assertEquals("hi!", text(receive(peer)));
            assertEquals("onBytes", service.nextCall()[0]);
        }
    }

    @Test
    void datagramsGoToTheirOwnAddressWhetherSentThroughTheCallerOrReturned() throws Exception {
        try (DatagramSocket peer = peer(); DatagramSocket other = peer()) {
            // The handler branches on the payload. "caller" forwards through Caller.sendDatagram,
            // and anything else returns the Datagram. In both cases the datagram must reach other,
            // the address inside it, not the peer that sent the original.
            TestService service = service((name, args) -> {
                BMap forward = record("Datagram", "remoteHost", fromString("127.0.0.1"),
                        "remotePort", (long) other.getLocalPort(), "data", bytes("via " + text(((BMap) args[0]).get(DATA))));
                if (text(((BMap) args[0]).get(DATA)).equals("caller")) {
                    return call((BObject) args[2], "sendDatagram", forward, true);
                }
                return forward;
            }, "onDatagram");
            int port = listen(service);
            send(peer, "caller", port);
            assertEquals("via caller", text(receive(other)));
            send(peer, "return", port);
            assertEquals("via return", text(receive(other)));
        }
    }

    @Test
    void aReturnedErrorGoesToOnError() throws Exception {
        // The error is created through the module's value creator as its Error type. assertSame
        // below checks that onError receives this very instance and not a copy.
        BError failure = CREATOR.createErrorValue("Error", fromString("bad datagram"), null, null);
        // Returns the error only for onDatagram. The onError call returns null.
        TestService service = service((name, args) -> name.equals("onDatagram") ? failure : null,
                                      "onDatagram", "onError");
        int port = listen(service);
        try (DatagramSocket peer = peer()) {
            send(peer, "x", port);
            assertEquals("onDatagram", service.nextCall()[0]);
            Object[] onError = service.nextCall();
            assertEquals("onError", onError[0]);
            assertSame(failure, ((Object[]) onError[1])[0]);
        }
    }

    @Test
    void withRemoteHostAndPortSetOnlyThatPeersDatagramsAreTaken() throws Exception {
        try (DatagramSocket peer = peer(); DatagramSocket stranger = peer()) {
            TestService service = service((name, args) -> null, "onDatagram");
            // The listener is restricted to the peer's address through remoteHost and remotePort
            // in its configuration.
            int port = listen(service, "remoteHost", fromString("127.0.0.1"),
                              "remotePort", (long) peer.getLocalPort());
            // The stranger sends first, yet the first recorded call carries "taken". The 300 ms
            // poll that follows finds no call, so the stranger's datagram was never handed to the
            // service.
            send(stranger, "ignored", port);
            send(peer, "taken", port);
            Object[] args = (Object[]) service.nextCall()[1];
            assertEquals("taken", text(((BMap) args[0]).get(DATA)));
            assertNull(service.calls.poll(300, TimeUnit.MILLISECONDS));
        }
    }

    @Test
    void aDetachedServiceGetsNoMoreDatagrams() throws Exception {
        TestService service = service((name, args) -> null, "onDatagram");
        int port = listen(service);
        try (DatagramSocket peer = peer()) {
            send(peer, "first", port);
            assertEquals("onDatagram", service.nextCall()[0]);
            // After detach returns nil, a second datagram must produce no service call within 300
            // ms.
            assertNull(call(listener, "detach", service, true));
            send(peer, "second", port);
            assertNull(service.calls.poll(300, TimeUnit.MILLISECONDS));
        }
    }

    @Test
    void aPortInUseGivesAnError() throws Exception {
        try (DatagramSocket taken = peer()) {
            // Binding a port that a peer socket already holds fails during construction. The
            // thrown BError's message includes the port number.
            BError error = assertThrows(BError.class, () -> object("Listener", (long) taken.getLocalPort(), true,
                    record("ListenerConfiguration", "localHost", fromString("127.0.0.1")), true));
            assertTrue(error.getMessage().contains(String.valueOf(taken.getLocalPort())), error.getMessage());
        }
    }
}
