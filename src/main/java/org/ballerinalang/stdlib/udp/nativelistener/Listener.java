/*
 * Runs a UDP server for a Ballerina service: init binds the socket, attach stores the service,
 * start launches a thread that loops on receive, and gracefulStop closes the socket to end that
 * loop. For each datagram the thread builds a Caller sharing the listener's socket, calls
 * onDatagram or onBytes, sends back what the method returns, and routes receive or send failures
 * to onError. The socket, service and thread sit as native data on the listener, and the loop
 * reads the service afresh for each datagram, so attach and detach take effect from the next one.
 */
package org.ballerinalang.stdlib.udp.nativelistener;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.util.RuntimeUtils;
import io.ballerina.runtime.internal.values.ValueCreator;
import org.ballerinalang.stdlib.udp.Utils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Natives of the Listener: a bound UDP socket whose datagrams a background thread hands to the
 * attached service, each with a Caller to answer through. The socket, service and thread are kept
 * on the listener object.
 */
public class Listener {
    private static final String SERVICE = "service";
    private static final String THREAD = "thread";
    /**
     * Method names that hasMethod looks up on the service's type before each call.
     */
    private static final String ON_DATAGRAM = "onDatagram";
    private static final String ON_BYTES = "onBytes";
    private static final String ON_ERROR = "onError";

    private Listener() {
    }

    /**
     * Binds to the config's localHost (else any local address) and localPort. With remoteHost and
     * remotePort given, the socket is connected to that peer, so only its datagrams are taken.
     */
    public static Object init(Environment env, BObject listener, long localPort, BMap config) {
        // An absent remoteHost or remotePort arrives as null, and both are needed before the
        // socket is connected.
        BString remoteHost = (BString) config.get(Utils.REMOTE_HOST);
        Object remotePort = config.get(Utils.REMOTE_PORT);
        try {
            // Resolved before binding, so an unknown host fails without taking the local port.
            InetAddress remoteAddress = remoteHost == null ? null : InetAddress.getByName(remoteHost.getValue());
            DatagramSocket socket = Utils.bind((BString) config.get(Utils.LOCAL_HOST), localPort);
            if (remoteAddress != null && remotePort != null) {
                // The Ballerina int arrives boxed as a Long; unboxing and then narrowing gives the
                // int that connect takes.
                socket.connect(remoteAddress, (int) (long) (Long) remotePort);
            }
            listener.addNativeData(Utils.SOCKET, socket);
            return null;
        } catch (IOException e) {
            return Utils.createError(env.getCurrentModule(), "Failed to start the listener on port " + localPort
                    + ": " + Utils.describe(e));
        }
    }

    public static Object attach(Environment env, BObject listener, BObject service) {
        listener.addNativeData(SERVICE, service);
        return null;
    }

    public static Object detach(Environment env, BObject listener) {
        // With null stored, the receive loop still receives datagrams but drops them.
        listener.addNativeData(SERVICE, null);
        return null;
    }

    /**
     * Starts receiving on a background thread; it ends when the socket is closed.
     */
    public static Object start(Environment env, BObject listener) {
        Module module = env.getCurrentModule();
        DatagramSocket socket = Utils.socket(listener);
        // The thread name carries the bound port, e.g. udp-listener-9000 for localPort 9000, or
        // the system-picked port when localPort is 0.
        Thread thread = new Thread(() -> receive(module, listener, socket), "udp-listener-" + socket.getLocalPort());
        // Stored before the thread starts, so gracefulStop can find it to join.
        listener.addNativeData(THREAD, thread);
        thread.start();
        return null;
    }

    /**
     * Closes the socket, which frees the port, and waits for the receiving thread to end.
     */
    public static Object gracefulStop(Environment env, BObject listener) {
        // Closing makes the thread's blocked receive throw, and the loop returns once it sees the
        // socket closed.
        Utils.socket(listener).close();
        Thread thread = (Thread) listener.getNativeData(THREAD);
        // Skips the join when called on the receive thread itself, which would otherwise wait on
        // itself forever.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns without waiting any further.
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    private static void receive(Module module, BObject listener, DatagramSocket socket) {
        // One buffer serves every datagram: dispatch copies the bytes out before the next receive.
        byte[] buffer = new byte[Utils.MAX_DATAGRAM_SIZE];
        // Built once and shared by every strand the loop creates; it names onDatagram as the
        // strand's function.
        StrandMetadata metadata = new StrandMetadata(module.getOrg(), module.getName(), module.getVersion(),
                                                     null, ON_DATAGRAM);
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            BError failure = null;
            try {
                // Blocks with no time limit, since init never sets a timeout, until a datagram
                // arrives or the socket closes.
                socket.receive(packet);
            } catch (IOException e) {
                // A close during receive is the normal stop, so the loop returns quietly instead
                // of reporting an Error.
                if (socket.isClosed()) {
                    return;
                }
                // Any other receive failure keeps the loop alive; it goes to onError and the loop
                // receives again.
                failure = Utils.createError(module, "Failed to receive data: " + Utils.describe(e));
            }
            BObject service = (BObject) listener.getNativeData(SERVICE);
            // With no service attached, the datagram or failure is dropped.
            if (service == null) {
                continue;
            }
            // A fresh strand for each datagram, on which the service methods run.
            Strand strand = new Strand(null, metadata, null, null, null);
            try {
                if (failure != null) {
                    onError(strand, service, failure);
                } else {
                    dispatch(strand, module, socket, service, packet);
                }
            } catch (BError panic) {
                // A panic from a service method is handed to the runtime, and the loop goes on to
                // the next datagram.
                RuntimeUtils.handleRuntimeErrors(panic);
            }
        }
    }

    /**
     * Calls onDatagram when the service's type has it, else onBytes. A returned Datagram is sent to
     * its address and returned bytes to the sender; a returned Error goes to onError.
     */
    private static void dispatch(Strand strand, Module module, DatagramSocket socket, BObject service,
                                 DatagramPacket packet) {
        // A new Caller for each datagram, created in the UDP module with no arguments and then
        // given the sender's address and the listener's socket.
        BObject caller = ValueCreator.getValueCreator(module).createObjectValue("Caller", null, strand, null,
                                                                                new Object[0]);
        // Kept here because a returned byte array is sent back to this address below.
        String senderHost = packet.getAddress().getHostAddress();
        caller.set(Utils.REMOTE_HOST, StringUtils.fromString(senderHost));
        caller.set(Utils.REMOTE_PORT, (long) packet.getPort());
        caller.addNativeData(Utils.SOCKET, socket);
        Object result;
        // When a service defines both onDatagram and onBytes, onDatagram is called.
        if (hasMethod(service, ON_DATAGRAM)) {
            result = service.call(strand, ON_DATAGRAM, Utils.createReadonlyDatagram(module, packet), true, caller,
                                  true);
        } else {
            result = service.call(strand, ON_BYTES, Utils.readonlyBytes(packet), true, caller, true);
        }
        // A returned Datagram record goes to the address it names, which need not be the sender's.
        if (result instanceof BMap) {
            result = Utils.sendDatagram(module, socket, (BMap) result);
        } else if (result instanceof BArray) {
            // Returned bytes go back to the sender, e.g. a datagram from port 5000 is answered at
            // that host on port 5000.
            result = Utils.send(module, socket, ((BArray) result).getBytes(), senderHost, packet.getPort());
        }
        // Catches both an Error the service returned and one from the send above; a nil result
        // ends here.
        if (result instanceof BError) {
            onError(strand, service, (BError) result);
        }
    }

    private static void onError(Strand strand, BObject service, BError error) {
        // Without onError, the failure is dropped, and whatever onError returns is ignored.
        if (hasMethod(service, ON_ERROR)) {
            service.call(strand, ON_ERROR, error, true);
        }
    }

    private static boolean hasMethod(BObject service, String name) {
        // Scans the service type's methods by name on every call; the cast relies on the service
        // being an object type.
        for (BMethodType method : ((BObjectType) service.getType()).getMethods()) {
            if (method.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
