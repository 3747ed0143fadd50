/*
 * Tests the module's Client object from the Java side, with a plain loopback JDK socket from
 * ModuleHost.peer standing in for the remote side. One test does a full round trip (send, read at
 * the peer, answer, receive). The other two check the error paths: a receive that times out, and a
 * send to a host name that cannot resolve. Each test builds its own client with client(timeout)
 * and closes it at the end, and every Ballerina call goes through ModuleHost.call on a fresh
 * strand.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.DecimalValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import static ballerina.udp._0_9_0_alpha5.ModuleHost.DATA;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.REMOTE_HOST;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.REMOTE_PORT;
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
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J4: the connectionless Client.
 */
@Timeout(20)
class ClientTest {

    /**
     * Builds a Client bound to loopback. The timeout is passed as a decimal string, so a value
     * like "0.3" keeps its exact seconds. The trailing true follows the configuration argument,
     * the same value-then-true pairing these tests use for call arguments.
     */
    private static BObject client(String timeout) {
        return object("Client", record("ClientConfiguration", "timeout", new DecimalValue(timeout),
                                       "localHost", fromString("127.0.0.1")), true);
    }

    /**
     * Passes only if the result is a BError of the module's $_init.$type$Error type and its
     * message contains messagePart. The message is given to each assertion so that a failure shows
     * it, and the error is returned for any further checks.
     */
    private static BError assertModuleError(Object result, String messagePart) {
        BError error = assertInstanceOf(BError.class, result);
        assertTrue(TypeChecker.checkIsType(error, $_init.$type$Error), error.getMessage());
        assertTrue(error.getMessage().contains(messagePart), error.getMessage());
        return error;
    }

    @Test
    void sendsADatagramAndReceivesAReadonlyAnswerWithItsSender() throws Exception {
        try (DatagramSocket peer = peer()) {
            BObject client = client("2");
            assertNull(call(client, "sendDatagram", record("Datagram", "remoteHost", fromString("127.0.0.1"),
                    "remotePort", (long) peer.getLocalPort(), "data", bytes("ping")), true));
            DatagramPacket request = receive(peer);
            assertEquals("ping", text(request));

            // The answer goes to the source port of the request packet, which is the only address
            // the client is known to read from.
            send(peer, "pong", request.getPort());
            BMap reply = (BMap) call(client, "receiveDatagram");
            assertEquals("pong", text(reply.get(DATA)));
            assertEquals("127.0.0.1", reply.get(REMOTE_HOST).toString());
            assertEquals((long) peer.getLocalPort(), reply.get(REMOTE_PORT));
            // A received datagram must be read-only: both put and remove throw BError and leave it
            // unchanged.
            assertThrows(BError.class, () -> reply.put(DATA, bytes("changed")));
            assertThrows(BError.class, () -> reply.remove(DATA));
            assertNull(call(client, "close"));
        }
    }

    @Test
    void receiveGivesAnErrorAfterTheTimeout() {
        BObject client = client("0.3");
        // With a 0.3 s timeout the wait must last at least 250 ms, a small margin under 300, and
        // stay under 2000 ms. That bound shows the client's own timeout ended the wait, not the
        // test's 20 s limit.
        long start = System.nanoTime();
        assertModuleError(call(client, "receiveDatagram"), "timed out");
        long millis = (System.nanoTime() - start) / 1_000_000;
        assertTrue(millis >= 250 && millis < 2000, millis + " ms");
        call(client, "close");
    }

    @Test
    void sendingToAnUnresolvableHostGivesAnError() {
        BObject client = client("1");
        // The failure comes back as the call's return value, not as a thrown error, and its
        // message names the host that failed to resolve.
        assertModuleError(call(client, "sendDatagram", record("Datagram", "remoteHost",
                fromString("no-such-host.invalid"), "remotePort", 9000L, "data", bytes("x")), true),
                "no-such-host.invalid");
        call(client, "close");
    }
}
