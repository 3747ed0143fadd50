/*
 * Tests the ConnectClient, which is fixed to one remote host and port when it is constructed.
 * Loopback JDK sockets from ModuleHost play both the chosen peer and an unrelated sender. The
 * tests cover a write and then a read that must skip datagrams from any other address, a read that
 * times out, and a construction that fails because the host cannot resolve. Each call runs through
 * ModuleHost.call, and every test closes the client it opened.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.DecimalValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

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
 * J5: the ConnectClient, tied to one peer.
 */
@Timeout(20)
class ConnectClientTest {

    /**
     * Passes the host, the port and the configuration as the initializer's positional arguments,
     * each followed by true. The port is widened to long because that is how a Ballerina int is
     * held.
     */
    private static BObject connect(String host, int port, String timeout) {
        return object("ConnectClient", fromString(host), true, (long) port, true,
                      record("ConnectClientConfiguration", "timeout", new DecimalValue(timeout)), true);
    }

    @Test
    void writesToThePeerAndReadsOnlyThatPeersAnswer() throws Exception {
        try (DatagramSocket peer = peer(); DatagramSocket stranger = peer()) {
            BObject client = connect("localhost", peer.getLocalPort(), "2");
            assertNull(call(client, "writeBytes", bytes("ping"), true));
            DatagramPacket request = receive(peer);
            assertEquals("ping", text(request));

            // The stranger's datagram is sent first and reaches the client's port before the
            // peer's answer. readBytes returning "pong" therefore shows that datagrams from other
            // addresses are skipped, not just that the first datagram was read.
            send(stranger, "noise", request.getPort());
            send(peer, "pong", request.getPort());
            assertEquals("pong", text(call(client, "readBytes")));
            assertNull(call(client, "close"));
        }
    }

    @Test
    void readGivesAnErrorAfterTheTimeoutWhenThePeerIsSilent() throws Exception {
        try (DatagramSocket peer = peer()) {
            // The peer never answers, so only the 0.3 s timeout can end readBytes. The socket is
            // still needed, so that the connect target is a real bound port.
            BObject client = connect("127.0.0.1", peer.getLocalPort(), "0.3");
            BError error = assertInstanceOf(BError.class, call(client, "readBytes"));
            assertTrue(TypeChecker.checkIsType(error, $_init.$type$Error));
            assertTrue(error.getMessage().contains("timed out"), error.getMessage());
            call(client, "close");
        }
    }

    @Test
    void anUnresolvableHostFailsInitWithAnError() {
        // Unlike Client, which reports an unresolvable host on sendDatagram, ConnectClient fails
        // while it is being constructed. The BError is thrown out of object creation, and its
        // message names the host.
        BError error = assertThrows(BError.class, () -> connect("no-such-host.invalid", 9000, "1"));
        assertTrue(TypeChecker.checkIsType(error, $_init.$type$Error));
        assertTrue(error.getMessage().contains("no-such-host.invalid"), error.getMessage());
    }
}
