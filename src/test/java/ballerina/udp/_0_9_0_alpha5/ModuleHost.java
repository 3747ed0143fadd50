/*
 * Hosts the module inside the test JVM. The static initializer runs configuration, module init and
 * module start once, on the shared SCHEDULER, the first time any test touches this class. After
 * that, CREATOR builds the module's records and objects, and call() invokes object methods, each
 * on a new Strand. The JDK socket helpers (peer, send, receive, text) play the remote side with
 * short UTF-8 payloads. TestService stands in for a user service: it records every call in a queue
 * that the test thread polls, and answers with a handler lambda.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.launch.LaunchUtils;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.FutureValue;
import io.ballerina.runtime.internal.values.ValueCreator;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Does the host's part for the tests: starts the module once, as its main does, and calls its
 * objects the way compiled programs do.
 */
final class ModuleHost {
    /**
     * One scheduler is shared by module init and start, by object creation and by every strand
     * that call() makes.
     */
    static final Scheduler SCHEDULER = new Scheduler(false);
    /**
     * Assigned only after init and start have succeeded, so every record and object is created
     * from a started module.
     */
    static final ValueCreator CREATOR;
    static final BString REMOTE_HOST = StringUtils.fromString("remoteHost");
    static final BString REMOTE_PORT = StringUtils.fromString("remotePort");
    static final BString LOCAL_HOST = StringUtils.fromString("localHost");
    static final BString DATA = StringUtils.fromString("data");
    static final BString TIMEOUT = StringUtils.fromString("timeout");

    static {
        // Configuration must be read before module init runs, and init must finish before start.
        // Swapping the two run calls would start a module that has not been initialized.
        $ConfigurationMapper.$configureInit(LaunchUtils.getConfigPath());
        run($_init::$lambda$$moduleInit$);
        run($_init::$lambda$$moduleStart$);
        CREATOR = ValueCreator.getValueCreator($_init.$moduleName);
    }

    private ModuleHost() {
    }

    /**
     * Schedules the function as a function pointer on SCHEDULER and gives its strand a frame array
     * before start runs it. The check right after start expects the future to be complete by then.
     * A panic or any non-null result throws, which fails the static initializer and so every test
     * that uses this class.
     */
    private static void run(Function<Object[], Object> function) {
        FutureValue future = SCHEDULER.scheduleFunction(new Object[1], new FPValue(function, null, null, false),
                                                        null, PredefinedTypes.TYPE_ANY, "test", null);
        future.strand.frames = new Object[100];
        SCHEDULER.start();
        if (future.panic != null || future.result != null) {
            throw new IllegalStateException("module start failed: " + future.panic + " " + future.result);
        }
    }

    static Strand strand() {
        // A fresh strand named "test" on the shared scheduler, made for each call.
        return new Strand("test", null, SCHEDULER, null, null);
    }

    static Object call(BObject object, String method, Object... args) {
        return object.call(strand(), method, args);
    }

    /**
     * A record made through the value creator, then given the key and value pairs.
     */
    @SuppressWarnings("unchecked")
    static BMap record(String name, Object... keysAndValues) {
        // The record comes from the module's type, so its defaults are already present
        // (RecordsTest shows the timeout of 300). The pairs are then applied in order. Keys must
        // be Java Strings, and values must already be Ballerina values such as BString, long or
        // ArrayValue. An odd-length list fails at keysAndValues[i + 1].
        BMap record = CREATOR.createRecordValue(name);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.put(StringUtils.fromString((String) keysAndValues[i]), keysAndValues[i + 1]);
        }
        return record;
    }

    static BObject object(String name, Object... args) {
        // args are handed to the object's initializer unchanged, so callers supply the
        // initializer's own argument list, including the true or false after each value.
        return CREATOR.createObjectValue(name, SCHEDULER, null, null, args);
    }

    static ArrayValue bytes(String text) {
        // Encodes the text as UTF-8 and wraps the result as a Ballerina byte array, the form that
        // the data fields and sendBytes take.
        return new ArrayValue(text.getBytes(StandardCharsets.UTF_8), false);
    }

    static String text(Object bytes) {
        // Accepts any Ballerina byte array, such as a data field or a readBytes result. Any other
        // value fails the BArray cast.
        return new String(((BArray) bytes).getBytes(), StandardCharsets.UTF_8);
    }

    /**
     * A plain JDK socket on loopback, standing for the other side.
     */
    static DatagramSocket peer() throws Exception {
        DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // With a 2000 ms receive timeout, a missing datagram throws SocketTimeoutException instead
        // of blocking until the JUnit timeout.
        socket.setSoTimeout(2000);
        return socket;
    }

    static void send(DatagramSocket from, String text, int port) throws Exception {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        from.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), port));
    }

    static DatagramPacket receive(DatagramSocket socket) throws Exception {
        // A 1024-byte buffer: longer datagrams would be cut off, but the tests only send a few
        // bytes.
        DatagramPacket packet = new DatagramPacket(new byte[1024], 1024);
        socket.receive(packet);
        return packet;
    }

    static String text(DatagramPacket packet) {
        // Decodes only getLength() bytes, not the whole 1024-byte buffer.
        return new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
    }

    /**
     * The user's part: a service with the named methods. Each call is recorded and answered by
     * the handler.
     */
    static final class TestService extends AbstractObjectValue {
        /**
         * Each entry is the method name together with its argument array. The queue is filled on
         * whichever thread the listener calls the service from and drained by the test thread, and
         * its blocking poll lets the test wait for calls that come asynchronously.
         */
        final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();
        private final BiFunction<String, Object[], Object> handler;

        TestService(BiFunction<String, Object[], Object> handler, String... methods) {
            super(type(methods));
            this.handler = handler;
        }

        /**
         * Declares one method per given name, each with no parameters and a nil return. The tests
         * rely on the listener choosing which methods to call from these names, for example
         * onBytes alone versus onDatagram with onError.
         */
        private static BServiceType type(String... methods) {
            BServiceType type = new BServiceType("TestService", new Module("test", "udp_test", "0.1.0"), 0L);
            BMethodType[] methodTypes = new BMethodType[methods.length];
            for (int i = 0; i < methods.length; i++) {
                methodTypes[i] = new BMethodType(methods[i], type,
                        new BFunctionType(new Type[0], null, PredefinedTypes.TYPE_NULL, 0L), 0L);
            }
            type.setMethods(methodTypes);
            return type;
        }

        /**
         * The name and arguments of the next call, waiting up to two seconds.
         */
        Object[] nextCall() throws InterruptedException {
            // Returns null if no call arrives within two seconds, so a later cast or index fails
            // instead of the test hanging.
            return calls.poll(2, TimeUnit.SECONDS);
        }

        @Override
        public Object call(Strand strand, String name, Object... args) {
            // The call is recorded before the handler runs, so it is queued even if the handler
            // throws.
            calls.add(new Object[] {name, args});
            return handler.apply(name, args);
        }

        @Override
        public Object get(BString fieldName) {
            // The service has no fields, so reading or setting any field throws a Ballerina error
            // that names the field.
            throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
        }

        @Override
        public void set(BString fieldName, Object value) {
            throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
        }
    }
}
