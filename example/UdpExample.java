/*
 * Starts the UDP module on a Ballerina scheduler and then, depending on the first argument, runs
 * one of three modes: a listener that echoes every datagram, a client that sends one datagram and
 * prints the reply, or a connected client that writes bytes and prints what it reads back. main
 * checks the arguments, then startModule runs the module's init and start functions and installs
 * the stop hook. One strand named "main" is shared by every object call after that. Module values
 * are built by type name through the module's ValueCreator, and any BError, whether returned or
 * thrown, ends the process with status 1.
 */
import ballerina.udp._0_9_0_alpha5.$ConfigurationMapper;
import ballerina.udp._0_9_0_alpha5.$_init;
import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.launch.LaunchUtils;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.util.CompatibilityChecker;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.FutureValue;
import io.ballerina.runtime.internal.values.ValueCreator;

import java.nio.charset.StandardCharsets;
import java.util.function.Function;

/**
 * Plays the host runtime's part for the UDP module: it registers and starts the module as
 * $_init.main does, then uses a Listener with an echo service, a Client or a ConnectClient through
 * the module's value creator, calling their methods as compiled programs do.
 *
 * <pre>
 * java -cp target/classes UdpExample listen PORT
 * java -cp target/classes UdpExample send HOST PORT TEXT
 * java -cp target/classes UdpExample connect HOST PORT TEXT
 * </pre>
 */
public class UdpExample {
    /**
     * Shared by the main strand and by the init and start functions that run schedules, so all of
     * them report the same module and function name.
     */
    private static final StrandMetadata METADATA = new StrandMetadata("example", "udp_example", "0.1.0", null,
                                                                      "main");
    /**
     * Field keys for the records read and written below; each BString is built once and reused for
     * every put and get.
     */
    private static final BString TIMEOUT = StringUtils.fromString("timeout");
    private static final BString REMOTE_HOST = StringUtils.fromString("remoteHost");
    private static final BString REMOTE_PORT = StringUtils.fromString("remotePort");
    private static final BString DATA = StringUtils.fromString("data");
    /**
     * Seconds a client waits for an answer.
     */
    private static final String CLIENT_TIMEOUT = "3";

    /**
     * listen needs at least two arguments, send and connect at least four, and extra arguments are
     * ignored. For example, "send localhost 9000" has three, so it exits with status 2 before the
     * module is started.
     */
    public static void main(String[] args) {
        // An unknown command with four or more arguments passes this check, starts the module and
        // only then fails in the switch default.
        if (args.length < 2 || (!args[0].equals("listen") && args.length < 4)) {
            System.err.println("usage: UdpExample listen PORT | send HOST PORT TEXT | connect HOST PORT TEXT");
            System.exit(2);
        }
        // startModule comes first, so module init and start have finished, or have thrown, before
        // any module value is created.
        Scheduler scheduler = startModule();
        ValueCreator creator = ValueCreator.getValueCreator($_init.$moduleName);
        // Created directly rather than through scheduleFunction; every object call below runs on
        // this one strand.
        Strand strand = new Strand("main", METADATA, scheduler, null, null);
        try {
            switch (args[0]) {
                case "listen":
                    // Long.parseLong throws NumberFormatException for a non-numeric port, which is
                    // not a BError, so the catch below does not handle it.
                    listen(creator, scheduler, strand, Long.parseLong(args[1]));
                    break;
                case "send":
                    send(creator, scheduler, strand, args[1], Long.parseLong(args[2]), args[3]);
                    break;
                case "connect":
                    connect(creator, scheduler, strand, args[1], Long.parseLong(args[2]), args[3]);
                    break;
                default:
                    System.err.println("unknown command: " + args[0]);
                    System.exit(2);
            }
        } catch (BError e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
    }

    /**
     * The module's init and start chains on one scheduler, with the shutdown hook that stops the
     * registered listeners and then the modules.
     */
    private static Scheduler startModule() {
        // The Java version check and the configuration load come before the scheduler exists, so a
        // failure in either stops the program before any module code runs.
        CompatibilityChecker.verifyJavaCompatibility("11.0.10");
        $ConfigurationMapper.$configureInit(LaunchUtils.getConfigPath());
        Scheduler scheduler = new Scheduler(false);
        // The lambda reads the listener registry when the hook runs, not when it is added, so a
        // listener registered later by listen is still stopped at JVM exit.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> $_init.$moduleStop(scheduler.getListenerRegistry())));
        // Each function gets its own scheduled run, and start is scheduled only after init's run
        // has returned with no panic and no error.
        run(scheduler, $_init::$lambda$$moduleInit$, ".<init>");
        run(scheduler, $_init::$lambda$$moduleStart$, "start");
        return scheduler;
    }

    /**
     * Wraps the function in an FPValue, schedules it with one empty argument slot and return type
     * any, then calls scheduler.start() on this thread and checks the future once start() returns.
     */
    private static void run(Scheduler scheduler, Function<Object[], Object> function, String name) {
        FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue(function, null, null, false),
                                                        null, PredefinedTypes.TYPE_ANY, name, METADATA);
        // The new strand gets 100 frame slots, so resumable functions on it have room to push
        // their frames when they yield.
        future.strand.frames = new Object[100];
        scheduler.start();
        // A panic becomes an IllegalStateException with the panic as its cause, for example "the
        // module failed to start". A returned error instead goes through check and is thrown as a
        // BError.
        if (future.panic != null) {
            throw new IllegalStateException("the module failed to " + name, future.panic);
        }
        check(future.result);
    }

    /**
     * The Listener arguments are the port and the configuration, each followed by true, which
     * matches the long and MapValue slots paired with booleans in Listener_$init$Frame.
     */
    private static void listen(ValueCreator creator, Scheduler scheduler, Strand strand, long port) {
        BMap config = creator.createRecordValue("ListenerConfiguration");
        BObject listener = creator.createObjectValue("Listener", scheduler, null, null,
                                                     new Object[] {port, true, config, true});
        // The service is passed with its flag true and the second argument as nil with its flag
        // false, the same object-then-Object layout that Listener_attachFrame holds.
        check(listener.call(strand, "attach", new EchoService(), true, null, false));
        check(listener.call(strand, "start"));
        // The listener is registered only after attach and start both succeed, so the shutdown
        // hook only ever finds a started listener.
        scheduler.getListenerRegistry().registerListener(listener);
        System.out.println("listening on UDP port " + port);
    }

    /**
     * Sends the text once and waits for one reply. For example, "send localhost 9000 hi" sends the
     * two UTF-8 bytes of "hi" to port 9000 and, if the echo listener answers, prints "hi (from
     * HOST:PORT)" using the address that the reply carries.
     */
    @SuppressWarnings("unchecked")
    private static void send(ValueCreator creator, Scheduler scheduler, Strand strand, String host, long port,
                             String text) {
        BMap config = creator.createRecordValue("ClientConfiguration");
        config.put(TIMEOUT, new DecimalValue(CLIENT_TIMEOUT));
        BObject client = creator.createObjectValue("Client", scheduler, null, null, new Object[] {config, true});
        BMap datagram = creator.createRecordValue("Datagram");
        datagram.put(REMOTE_HOST, StringUtils.fromString(host));
        datagram.put(REMOTE_PORT, port);
        datagram.put(DATA, new ArrayValue(text.getBytes(StandardCharsets.UTF_8), false));
        check(client.call(strand, "sendDatagram", datagram, true));
        // check throws an error reply before the cast is reached, so the cast only ever sees a
        // map.
        BMap reply = (BMap) check(client.call(strand, "receiveDatagram"));
        System.out.println(text((BArray) reply.get(DATA)) + " (from " + reply.get(REMOTE_HOST) + ":"
                + reply.get(REMOTE_PORT) + ")");
        client.call(strand, "close");
    }

    /**
     * Unlike send, the address is fixed when the ConnectClient is created, from the host, port and
     * configuration arguments, each followed by true. Only the text that comes back is printed,
     * with no sender shown.
     */
    @SuppressWarnings("unchecked")
    private static void connect(ValueCreator creator, Scheduler scheduler, Strand strand, String host, long port,
                                String text) {
        BMap config = creator.createRecordValue("ConnectClientConfiguration");
        config.put(TIMEOUT, new DecimalValue(CLIENT_TIMEOUT));
        BObject client = creator.createObjectValue("ConnectClient", scheduler, null, null,
                                                   new Object[] {StringUtils.fromString(host), true, port, true,
                                                                 config, true});
        check(client.call(strand, "writeBytes", new ArrayValue(text.getBytes(StandardCharsets.UTF_8), false), true));
        System.out.println(text((BArray) check(client.call(strand, "readBytes"))));
        client.call(strand, "close");
    }

    /**
     * A returned Error ends the run as if it had been thrown.
     */
    private static Object check(Object result) {
        // Any other value, nil included, comes back unchanged, so callers can cast it.
        if (result instanceof BError) {
            throw (BError) result;
        }
        return result;
    }

    /**
     * Malformed UTF-8 in the received bytes is decoded to replacement characters, not rejected.
     */
    private static String text(BArray bytes) {
        return new String(bytes.getBytes(), StandardCharsets.UTF_8);
    }

    /**
     * The user's part: a service whose onDatagram prints each datagram and echoes its data back
     * through the Caller.
     */
    static class EchoService extends AbstractObjectValue {
        /**
         * A service type in module example/udp_example 0.1.0 with flags 0. Its method list is
         * filled in by the static block below.
         */
        private static final BServiceType TYPE = new BServiceType("EchoService",
                new Module("example", "udp_example", "0.1.0"), 0L);

        static {
            // Declares exactly one method, onDatagram(Datagram, Caller), returning nil, which is
            // the only name that call answers.
            TYPE.setMethods(new BMethodType[] {new BMethodType("onDatagram", TYPE, new BFunctionType(
                    new Type[] {$_init.$type$Datagram, $_init.$type$Caller}, null, PredefinedTypes.TYPE_NULL, 0L),
                    0L)});
        }

        EchoService() {
            super(TYPE);
        }

        /**
         * Arguments are read by position: args[0] is the datagram and args[2] is the Caller, while
         * args[1] is never read. The same byte array that arrived is sent back, and sendBytes'
         * result, an error or nil, is returned as onDatagram's result.
         */
        @Override
        public Object call(Strand strand, String name, Object... args) {
            if (!name.equals("onDatagram")) {
                throw new ErrorValue(StringUtils.fromString("No such method: " + name));
            }
            BMap datagram = (BMap) args[0];
            BObject caller = (BObject) args[2];
            System.out.println(datagram.get(REMOTE_HOST) + ":" + datagram.get(REMOTE_PORT) + " sent "
                    + text((BArray) datagram.get(DATA)));
            return caller.call(strand, "sendBytes", datagram.get(DATA), true);
        }

        /**
         * The service has no fields, so every field read and every field write raises a No such
         * field error.
         */
        @Override
        public Object get(BString fieldName) {
            throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
        }

        @Override
        public void set(BString fieldName, Object value) {
            throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
        }
    }
}
