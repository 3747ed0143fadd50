/*
 * Builds the runtime types for the udp module, creates values of those types by name, and drives
 * the module's startup and shutdown. Types are built in two phases. $createTypeInstances allocates
 * every record, service, error and object type (and a typedesc for each record) into static
 * fields, then the $populate methods add fields, initializers and method signatures, so types can
 * refer to one another. main runs $moduleInit and then $moduleStart on one Scheduler, each
 * stepping through the dependency modules in a fixed order as a resumable state machine.
 * $moduleStop stops those modules in reverse order.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.async.StrandMetadata;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.AnnotationUtils;
import io.ballerina.runtime.internal.BLockStore;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.launch.LaunchUtils;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BRemoteMethodType;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.util.CompatibilityChecker;
import io.ballerina.runtime.internal.util.RuntimeUtils;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.FutureValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;
import io.ballerina.runtime.internal.values.ValueCreator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves as the module's ValueCreator: once $currentModuleInit registers an instance, the runtime
 * can ask it for records, objects and errors of this module by type name.
 */
public class $_init extends ValueCreator {
    /**
     * Each $type$ field starts as null. $createTypeInstances assigns it and a matching $populate
     * method completes it, so nothing may read these before $createTypes has run. The
     * cast-and-mutate code in the populate methods would throw NullPointerException on a null
     * field.
     */
    public static Type $type$ConnectClientConfiguration;
    /**
     * Typedesc fields are assigned only for the five record types, in $createTypeInstances,
     * alongside their $type$ counterparts.
     */
    public static TypedescValue $typedesce$ConnectClientConfiguration;
    /**
     * Holds the readonly form of Datagram. It is the key "(ballerina/udp:0.9.0-alpha5:Datagram &
     * readonly)" in createRecordValue and the effective type of the intersections built in
     * $populate$type$Datagram and $populate$type$Client.
     */
    public static Type $type$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_;
    public static TypedescValue $typedesce$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_;
    public static Type $type$ListenerConfiguration;
    public static TypedescValue $typedesce$ListenerConfiguration;
    public static Type $type$Service;
    public static TypedescValue $typedesce$Service;
    public static Type $type$Datagram;
    public static TypedescValue $typedesce$Datagram;
    public static Type $type$ClientConfiguration;
    public static TypedescValue $typedesce$ClientConfiguration;
    public static Type $type$Error;
    public static TypedescValue $typedesce$Error;
    public static Type $type$ConnectClient;
    public static TypedescValue $typedesce$ConnectClient;
    public static Type $type$Listener;
    public static TypedescValue $typedesce$Listener;
    public static Type $type$Caller;
    public static TypedescValue $typedesce$Caller;
    public static Type $type$Client;
    public static TypedescValue $typedesce$Client;
    /**
     * Map of annotation values. It is created empty at state 0 of the module init body and then
     * passed to processAnnotations for every type of this module, so it must exist before that
     * loop runs.
     */
    public static MapValue $annotation_data;
    public static final BLockStore $LOCK_STORE = new BLockStore();
    /**
     * Names the strands scheduled by main and $moduleStop. The two metadata objects below name the
     * strands created inside createRecordValue and createObjectValue.
     */
    static StrandMetadata $strand_metadata$main$ = new StrandMetadata("ballerina", "udp", "0.9.0-alpha5",
            null, "main");
    static StrandMetadata $strand_metadata$createRecordValue$ = new StrandMetadata("ballerina",
            "udp", "0.9.0-alpha5", null, "createRecordValue");
    static StrandMetadata $strand_metadata$createObjectValue$ = new StrandMetadata("ballerina",
            "udp", "0.9.0-alpha5", null, "createObjectValue");
    public static boolean $serviceEPAvailable = false;
    /**
     * Set at the very top of the start body, before its cancel check. $moduleStop reads it to
     * decide whether this module's stop function runs at all.
     */
    public static boolean $moduleStartAttempted = false;
    /**
     * Set only after the start body completes its switch without saving a frame. $moduleStop uses
     * it to decide whether a panic from stop is reported.
     */
    public static boolean $moduleStarted = false;
    /**
     * Module identity: organisation, name and version, matching the strings used throughout the
     * type constructors.
     */
    public static Module $moduleName = new Module("ballerina", "udp", "0.9.0-alpha5");

    /**
     * Holds no state. An instance exists only so ValueCreator.addValueCreator has an object whose
     * create methods it can dispatch to.
     */
    public $_init() {
    }

    /**
     * Matches the exact, case-sensitive record name. It constructs the value class over the
     * matching static type, then runs that class's static $init to fill field defaults before
     * returning. For example, "Datagram" yields a $value$Datagram over $type$Datagram, while
     * "datagram" or any other unknown name throws an ErrorValue reading "No such record:
     * datagram".
     */
    public MapValue<String, Object> createRecordValue(String recordTypeName) {
        switch (recordTypeName) {
            case "ConnectClientConfiguration":
                $value$ConnectClientConfiguration connectClientConfiguration = new $value$ConnectClientConfiguration($type$ConnectClientConfiguration);
                // The default-value initializer runs on a fresh Strand with no scheduler, no
                // parent and no properties. It must finish before the value is returned, or
                // callers would see a record without its defaults.
                $value$ConnectClientConfiguration.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), connectClientConfiguration);
                return connectClientConfiguration;
            // The readonly variant is looked up by its full intersection text, not by "Datagram".
            // Asking for "Datagram" always gives the mutable record.
            case "(ballerina/udp:0.9.0-alpha5:Datagram & readonly)":
                $value$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_ readonlyDatagram = new $value$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_($type$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_);
                $value$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), readonlyDatagram);
                return readonlyDatagram;
            case "ListenerConfiguration":
                $value$ListenerConfiguration listenerConfiguration = new $value$ListenerConfiguration($type$ListenerConfiguration);
                $value$ListenerConfiguration.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), listenerConfiguration);
                return listenerConfiguration;
            case "Datagram":
                $value$Datagram datagram = new $value$Datagram($type$Datagram);
                $value$Datagram.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), datagram);
                return datagram;
            case "ClientConfiguration":
                $value$ClientConfiguration clientConfiguration = new $value$ClientConfiguration($type$ClientConfiguration);
                $value$ClientConfiguration.$init(new Strand(null, $strand_metadata$createRecordValue$, null, null, null), clientConfiguration);
                return clientConfiguration;
            default:
                // Any name not listed above is rejected with a Ballerina error value, not a Java
                // exception type specific to this class.
                throw new ErrorValue(StringUtils.fromString("No such record: " + recordTypeName));
        }
    }

    /**
     * Looks up the object type by name, builds the instance, and then calls its "$init$" method
     * with args on a strand. A BError returned from "$init$" is thrown, so callers get either a
     * fully initialised object or an exception. The scheduler and properties are used only when no
     * parent strand is given.
     */
    public BObject createObjectValue(String objectTypeName, Scheduler scheduler, Strand parent, Map properties, Object[] args) {
        switch (objectTypeName) {
            case "Listener":
                BObject listener = new $value$Listener((BObjectType)$type$Listener);
                // With no parent strand, a new one is made on the given scheduler so "$init$" has
                // a strand to run on. The parent passed to it is the original null.
                if (parent == null) {
                    parent = new Strand(null, $strand_metadata$createObjectValue$, scheduler, parent, properties);
                }

                // Dispatches by the name registered through setGeneratedInitializer in
                // $populate$type$Listener, so args must fit that signature: an int followed by a
                // ListenerConfiguration record.
                Object listenerInitResult = listener.call(parent, "$init$", args);
                // The initializer reports failure by returning an error value. Turning it into a
                // throw keeps a half-initialised listener from reaching the caller.
                if (listenerInitResult instanceof BError) {
                    throw (BError)listenerInitResult;
                } else {
                    return listener;
                }
            case "Caller":
                // Caller's "$init$" is declared in $populate$type$Caller with no parameters and a
                // nil return, so args is expected to be empty.
                BObject caller = new $value$Caller((BObjectType)$type$Caller);
                if (parent == null) {
                    parent = new Strand(null, $strand_metadata$createObjectValue$, scheduler, parent, properties);
                }

                Object callerInitResult = caller.call(parent, "$init$", args);
                if (callerInitResult instanceof BError) {
                    throw (BError)callerInitResult;
                } else {
                    return caller;
                }
            case "ConnectClient":
                // ConnectClient's "$init$" is declared to take a string, an int and a
                // ConnectClientConfiguration, and to return Error or nil.
                BObject connectClient = new $value$ConnectClient((BObjectType)$type$ConnectClient);
                if (parent == null) {
                    parent = new Strand(null, $strand_metadata$createObjectValue$, scheduler, parent, properties);
                }

                Object connectClientInitResult = connectClient.call(parent, "$init$", args);
                if (connectClientInitResult instanceof BError) {
                    throw (BError)connectClientInitResult;
                } else {
                    return connectClient;
                }
            case "Client":
                // Client's "$init$" takes a single ClientConfiguration and returns Error or nil. A
                // returned Error is thrown just below.
                BObject client = new $value$Client((BObjectType)$type$Client);
                if (parent == null) {
                    parent = new Strand(null, $strand_metadata$createObjectValue$, scheduler, parent, properties);
                }

                Object clientInitResult = client.call(parent, "$init$", args);
                if (clientInitResult instanceof BError) {
                    throw (BError)clientInitResult;
                } else {
                    return client;
                }
            default:
                // Unknown object names are rejected the same way as unknown record names.
                throw new ErrorValue(StringUtils.fromString("No such object: " + objectTypeName));
        }
    }

    /**
     * Only the name "Error" is known. The message, cause and details are passed straight into an
     * ErrorValue over $type$Error, whose detail type $populate$type$Error sets to a map of
     * Cloneable values. Any other name throws.
     */
    public BError createErrorValue(String errorTypeName, BString message, BError cause, Object details) {
        switch (errorTypeName) {
            case "Error":
                return new ErrorValue($type$Error, message, cause, details);
            default:
                throw new ErrorValue(StringUtils.fromString("No such error: " + errorTypeName));
        }
    }

    /**
     * Entry point, in a fixed order: check the Java runtime, load configuration, start listeners,
     * create one scheduler, register a shutdown hook, run the init phase, then the start phase. A
     * panic in either phase is reported and the process exits, so start never runs after a failed
     * init. Success ends with stopListeners and exit code 0.
     */
    public static void main(String[] args) {
        try {
            // Verifies the running Java version against the given minimum before any module code
            // runs.
            CompatibilityChecker.verifyJavaCompatibility("11.0.10");
            // Loads configurable values from the launch configuration path before any module init
            // reads them.
            $ConfigurationMapper.$configureInit(LaunchUtils.getConfigPath());
            LaunchUtils.startListeners(false);
            Scheduler scheduler = new Scheduler(false);
            // The shutdown hook receives this scheduler's listener registry, so listeners
            // registered while the program runs can be stopped when the JVM shuts down, including
            // after the exit call below.
            Runtime.getRuntime().addShutdownHook(new $_init$SignalListener(scheduler.getListenerRegistry()));
            // Wraps $lambda$$moduleInit$ as a function value. The scheduler supplies the strand in
            // slot 0 of the args array, which is why a one-element array is passed in the next
            // step.
            FPValue function = new FPValue($_init::$lambda$$moduleInit$, null, null, false);
            FutureValue future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_ANY, ".<init>", $strand_metadata$main$);
            // Gives the strand room for 100 saved frames. Each resumable method that yields pushes
            // one frame at resumeIndex, so a yield nested through $moduleInit, a dependency's init
            // and that init's callee uses three slots.
            future.strand.frames = new Object[100];
            // The next lines read future.panic and future.result at once, so this call is relied
            // on to return only after the scheduled strand has finished.
            scheduler.start();
            if (future.panic != null) {
                RuntimeUtils.handleRuntimeErrorsAndExit(future.panic);
                return;
            } else {
                // A normal result, which may be an error value returned by some module's init,
                // goes to the runtime's return-value handler rather than the panic path.
                RuntimeUtils.handleRuntimeReturnValues(future.result);
            }

            // Start phase on the same scheduler, with a fresh strand and frame stack. It is
            // reached only when init did not panic.
            function = new FPValue($_init::$lambda$$moduleStart$, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_ANY, "start", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null) {
                RuntimeUtils.handleRuntimeErrorsAndExit(future.panic);
                return;
            } else {
                RuntimeUtils.handleRuntimeReturnValues(future.result);
            }

            // Both phases are done, so listeners started at launch are stopped and the JVM exits
            // with status 0. Exiting also triggers the shutdown hook.
            LaunchUtils.stopListeners(false);
            Runtime.getRuntime().exit(0);
        } catch (Throwable e) {
            RuntimeUtils.handleRuntimeErrorsAndExit(e);
        }

    }

    /**
     * Adapts $moduleInit to the function-value shape: args[0] is the strand the scheduler placed
     * there.
     */
    public static Object $lambda$$moduleInit$(Object[] args) {
        return $moduleInit((Strand)args[0]);
    }

    /**
     * Same adapter for the start phase. args[0] is the running strand.
     */
    public static Object $lambda$$moduleStart$(Object[] args) {
        return $moduleStart((Strand)args[0]);
    }

    /**
     * Adapter for this module's own stop body. $moduleStop schedules it only if
     * $moduleStartAttempted is true.
     */
    public static Object $lambda$$gen$ballerina$0047udp$00580$00469$00460_alpha5$0046$0046$0060stop$0062(Object[] args) {
        return $gen$$0046$0060stop$0062((Strand)args[0]);
    }

    /**
     * Each adapter from here on forwards the strand to one dependency module's stop body, so
     * $moduleStop can schedule each as a separate function value.
     */
    public static Object $lambda$$gen$ballerina$0047lang$0046annotations$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046annotations._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047jballerina$0046java$00580$00469$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.jballerina$0046java._0_9_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046__internal$00580$00461$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046__internal._0_1_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046array$00581$00461$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046array._1_1_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046decimal$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046decimal._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046error$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046error._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046float$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046float._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046future$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046future._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046int$00581$00461$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046int._1_1_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046map$00581$00461$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046map._1_1_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046object$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046object._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046stream$00580$00464$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046stream._0_4_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046string$00581$00461$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046string._1_1_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046table$00580$00464$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046table._0_4_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046value$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046value._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046xml$00580$00468$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046xml._0_8_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046typedesc$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046typedesc._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046boolean$00581$00460$00460$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046boolean._1_0_0.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046query$00580$00460$00461$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046query._0_0_1.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    public static Object $lambda$$gen$ballerina$0047lang$0046transaction$00580$00460$00461$0046$0046$0060stop$0062(Object[] args) {
        return ballerina.lang$0046transaction._0_0_1.$_init.$gen$$0046$0060stop$0062((Strand)args[0]);
    }

    /**
     * Allocates every type object before any population happens, so each $populate method can
     * point at any other $type$ field regardless of population order. Record types also get their
     * typedesc here; service, error and object types do not.
     */
    public static void $createTypeInstances() {
        BRecordType connectClientConfiguration = new BRecordType("ConnectClientConfiguration", new Module("ballerina", "udp", "0.9.0-alpha5"), 1L, false, 6);
        $typedesce$ConnectClientConfiguration = new $typedesc$ConnectClientConfiguration(connectClientConfiguration, null);
        $type$ConnectClientConfiguration = connectClientConfiguration;
        // Built with true as the fourth constructor argument, as is Datagram below, while the
        // three configuration records use false. Both Datagram records later get a null rest-field
        // type, and the configuration records get anydata.
        BRecordType readonlyDatagram = new BRecordType("(ballerina$0047udp$00580$00469$00460-alpha5$0058Datagram & readonly)", new Module("ballerina", "udp", "0.9.0-alpha5"), 33L, true, 6);
        $typedesce$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_ = new $typedesc$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_(readonlyDatagram, null);
        $type$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_ = readonlyDatagram;
        BRecordType listenerConfiguration = new BRecordType("ListenerConfiguration", new Module("ballerina", "udp", "0.9.0-alpha5"), 1L, false, 6);
        $typedesce$ListenerConfiguration = new $typedesc$ListenerConfiguration(listenerConfiguration, null);
        $type$ListenerConfiguration = listenerConfiguration;
        // The only service type. It stays empty after $populate$type$Service and is the parameter
        // type of Listener's attach and detach.
        $type$Service = new BServiceType("Service", new Module("ballerina", "udp", "0.9.0-alpha5"), 262145L);
        BRecordType datagram = new BRecordType("Datagram", new Module("ballerina", "udp", "0.9.0-alpha5"), 1L, true, 6);
        $typedesce$Datagram = new $typedesc$Datagram(datagram, null);
        $type$Datagram = datagram;
        BRecordType clientConfiguration = new BRecordType("ClientConfiguration", new Module("ballerina", "udp", "0.9.0-alpha5"), 1L, false, 6);
        $typedesce$ClientConfiguration = new $typedesc$ClientConfiguration(clientConfiguration, null);
        $type$ClientConfiguration = clientConfiguration;
        // The error type starts bare. Its detail type and type id are added in
        // $populate$type$Error.
        $type$Error = new BErrorType("Error", new Module("ballerina", "udp", "0.9.0-alpha5"));
        // ConnectClient, Caller and Client share one flag value and Listener has another. The
        // meaning of these values is left to the runtime.
        $type$ConnectClient = new BObjectType("ConnectClient", new Module("ballerina", "udp", "0.9.0-alpha5"), 268500993L);
        $type$Listener = new BObjectType("Listener", new Module("ballerina", "udp", "0.9.0-alpha5"), 268435457L);
        $type$Caller = new BObjectType("Caller", new Module("ballerina", "udp", "0.9.0-alpha5"), 268500993L);
        $type$Client = new BObjectType("Client", new Module("ballerina", "udp", "0.9.0-alpha5"), 268500993L);
    }

    /**
     * Fills ConnectClientConfiguration with two declared fields, a decimal timeout and a string
     * localHost, each carrying its own flag value. The anydata rest type lets the record accept
     * extra anydata-valued fields beyond these two.
     */
    public static void $populate$type$ConnectClientConfiguration() {
        BRecordType recordType = (BRecordType)$type$ConnectClientConfiguration;
        LinkedHashMap fields = new LinkedHashMap();
        // Insertion order is kept by the LinkedHashMap, so fields are reported in the order they
        // are put here.
        fields.put("timeout", new BField(PredefinedTypes.TYPE_DECIMAL, "timeout", 1L));
        fields.put("localHost", new BField(PredefinedTypes.TYPE_STRING, "localHost", 274877911041L));
        recordType.setFields(fields);
        recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    /**
     * Gives the readonly Datagram the same three field names as Datagram. Here data is typed as
     * the intersection of byte[] and readonly instead of plain byte[]. The null rest type means no
     * fields beyond these three are described.
     */
    public static void $populate$type$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_() {
        BRecordType recordType = (BRecordType)$type$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_;
        LinkedHashMap fields = new LinkedHashMap();
        fields.put("remoteHost", new BField(PredefinedTypes.TYPE_STRING, "remoteHost", 274877907233L));
        fields.put("remotePort", new BField(PredefinedTypes.TYPE_INT, "remotePort", 274877907233L));

        Module module = new Module("ballerina", "udp", "0.9.0-alpha5");
        Type[] dataMembers = new Type[2];
        dataMembers[0] = new BArrayType(PredefinedTypes.TYPE_BYTE, -1, false);
        dataMembers[1] = PredefinedTypes.TYPE_READONLY;
        // Lists byte[] and readonly as members and supplies a separate byte-array type, built with
        // true rather than false as its last argument, to stand for the intersection.
        BIntersectionType dataType = new BIntersectionType(module, dataMembers, new BArrayType(PredefinedTypes.TYPE_BYTE, -1, true), 6, true);
        fields.put("data", new BField(dataType, "data", 274877907233L));

        recordType.setFields(fields);
        recordType.restFieldType = null;
    }

    /**
     * ListenerConfiguration declares remoteHost, remotePort and localHost with one shared flag
     * value. The anydata rest type admits extra anydata fields.
     */
    public static void $populate$type$ListenerConfiguration() {
        BRecordType recordType = (BRecordType)$type$ListenerConfiguration;
        LinkedHashMap fields = new LinkedHashMap();
        fields.put("remoteHost", new BField(PredefinedTypes.TYPE_STRING, "remoteHost", 274877911041L));
        fields.put("remotePort", new BField(PredefinedTypes.TYPE_INT, "remotePort", 274877911041L));
        fields.put("localHost", new BField(PredefinedTypes.TYPE_STRING, "localHost", 274877911041L));
        recordType.setFields(fields);
        recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    /**
     * Gives Service empty arrays, not nulls, for fields, methods and resource methods, so code
     * walking these members finds none instead of failing.
     */
    public static void $populate$type$Service() {
        BObjectType objectType = (BObjectType)$type$Service;
        LinkedHashMap fields = new LinkedHashMap();
        objectType.setFields(fields);
        BMethodType[] methods = new BMethodType[0];
        objectType.setMethods(methods);
        ResourceMethodType[] resourceMethods = new ResourceMethodType[0];
        ((BServiceType)objectType).setResourceMethods(resourceMethods);
    }

    /**
     * Declares Datagram's three fields (remoteHost string, remotePort int, data byte[]) with no
     * rest type. It then records the readonly Datagram as this type's immutable form, so an
     * immutable Datagram value uses the type from createRecordValue's readonly case.
     */
    public static void $populate$type$Datagram() {
        BRecordType recordType = (BRecordType)$type$Datagram;
        LinkedHashMap fields = new LinkedHashMap();
        fields.put("remoteHost", new BField(PredefinedTypes.TYPE_STRING, "remoteHost", 274877907201L));
        fields.put("remotePort", new BField(PredefinedTypes.TYPE_INT, "remotePort", 274877907201L));
        fields.put("data", new BField(new BArrayType(PredefinedTypes.TYPE_BYTE, -1, false), "data", 274877907201L));

        recordType.setFields(fields);
        recordType.restFieldType = null;

        Module module = new Module("ballerina", "udp", "0.9.0-alpha5");
        Type[] immutableMembers = new Type[2];
        // The intersection lists Datagram itself and readonly as members. This works only because
        // $createTypeInstances already assigned $type$Datagram.
        immutableMembers[0] = $type$Datagram;
        immutableMembers[1] = PredefinedTypes.TYPE_READONLY;
        recordType.setImmutableType(new BIntersectionType(module, immutableMembers, $type$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_, 6, true));
    }

    /**
     * ClientConfiguration has the same two fields and flags as ConnectClientConfiguration, and the
     * same anydata rest type.
     */
    public static void $populate$type$ClientConfiguration() {
        BRecordType recordType = (BRecordType)$type$ClientConfiguration;
        LinkedHashMap fields = new LinkedHashMap();
        fields.put("timeout", new BField(PredefinedTypes.TYPE_DECIMAL, "timeout", 1L));
        fields.put("localHost", new BField(PredefinedTypes.TYPE_STRING, "localHost", 274877911041L));
        recordType.setFields(fields);
        recordType.restFieldType = PredefinedTypes.TYPE_ANYDATA;
    }

    /**
     * Completes Error in two steps. Its detail type becomes a map whose values are lang.value's
     * Cloneable type. It is then given a type-id set holding the single id "Error" in this module,
     * the id distinct error types are told apart by.
     */
    public static void $populate$type$Error() {
        BErrorType errorType = (BErrorType)$type$Error;
        // Reads a static from the lang.value module, so that module's types must already be built
        // when this runs. A null there would leave the map's constraint null.
        errorType.setDetailType(new BMapType(ballerina.lang$0046value._1_0_0.$_init.$type$Cloneable, false));
        BTypeIdSet typeIdSet = new BTypeIdSet();
        typeIdSet.add(new Module("ballerina", "udp", "0.9.0-alpha5"), "Error", true);
        errorType.setTypeIdSet(typeIdSet);
    }

    /**
     * ConnectClient has no fields. Its "$init$" and init share one signature: string, int and
     * ConnectClientConfiguration in, Error or nil out. Three remote methods follow:
     * writeBytes(byte[]), readBytes() returning readonly bytes or Error, and close().
     */
    public static void $populate$type$ConnectClient() {
        BObjectType objectType = (BObjectType)$type$ConnectClient;
        LinkedHashMap fields = new LinkedHashMap();
        objectType.setFields(fields);
        BObjectType generatedInitParent = (BObjectType)$type$ConnectClient;
        Type[] generatedInitParams = new Type[3];
        generatedInitParams[0] = PredefinedTypes.TYPE_STRING;
        generatedInitParams[1] = PredefinedTypes.TYPE_INT;
        generatedInitParams[2] = $type$ConnectClientConfiguration;

        Type[] generatedInitReturnMembers = new Type[2];
        generatedInitReturnMembers[0] = $type$Error;
        generatedInitReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType generatedInitReturnType = new BUnionType(generatedInitReturnMembers, 1, true, false);
        BFunctionType generatedInitFunctionType = new BFunctionType(generatedInitParams, null, generatedInitReturnType, 536870944L);

        // "$init$" is the name createObjectValue calls. It is given the same function type as the
        // user-facing init declared next.
        objectType.setGeneratedInitializer(new BMethodType("$init$", generatedInitParent, generatedInitFunctionType, 9L));

        BObjectType initParent = (BObjectType)$type$ConnectClient;
        Type[] initParams = new Type[3];
        initParams[0] = PredefinedTypes.TYPE_STRING;
        initParams[1] = PredefinedTypes.TYPE_INT;
        initParams[2] = $type$ConnectClientConfiguration;

        Type[] initReturnMembers = new Type[2];
        initReturnMembers[0] = $type$Error;
        initReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType initReturnType = new BUnionType(initReturnMembers, 1, true, false);
        BFunctionType initFunctionType = new BFunctionType(initParams, null, initReturnType, 536870944L);

        objectType.setInitializer(new BMethodType("init", initParent, initFunctionType, 536870921L));

        // Sized for exactly three methods, filled at indices 0, 1 and 2. Adding a method means
        // growing this array.
        BMethodType[] methods = new BMethodType[3];

        BObjectType writeBytesParent = (BObjectType)$type$ConnectClient;
        Type[] writeBytesParams = new Type[1];
        writeBytesParams[0] = new BArrayType(PredefinedTypes.TYPE_BYTE, -1, false);

        Type[] writeBytesReturnMembers = new Type[2];
        writeBytesReturnMembers[0] = $type$Error;
        writeBytesReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType writeBytesReturnType = new BUnionType(writeBytesReturnMembers, 1, true, false);
        BFunctionType writeBytesFunctionType = new BFunctionType(writeBytesParams, null, writeBytesReturnType, 536870944L);

        // Remote methods are registered as BRemoteMethodType. Listener's methods use plain
        // BMethodType.
        methods[0] = new BRemoteMethodType("writeBytes", writeBytesParent, writeBytesFunctionType, 536903693L);

        BObjectType readBytesParent = (BObjectType)$type$ConnectClient;
        Type[] readBytesParams = new Type[0];

        Type[] readBytesReturnMembers = new Type[2];

        Module module = new Module("ballerina", "udp", "0.9.0-alpha5");
        Type[] readonlyBytesMembers = new Type[2];
        readonlyBytesMembers[0] = new BArrayType(PredefinedTypes.TYPE_BYTE, -1, false);
        readonlyBytesMembers[1] = PredefinedTypes.TYPE_READONLY;
        // A fresh readonly byte-array intersection built the same way as the data field of the
        // readonly Datagram. It is a separate instance, not shared.
        BIntersectionType readonlyBytesType = new BIntersectionType(module, readonlyBytesMembers, new BArrayType(PredefinedTypes.TYPE_BYTE, -1, true), 6, true);
        readBytesReturnMembers[0] = readonlyBytesType;

        readBytesReturnMembers[1] = $type$Error;
        // The members are ordered readonly bytes first and Error second, the reverse of the
        // Error-first order in the nil-returning unions.
        BUnionType readBytesReturnType = new BUnionType(readBytesReturnMembers, 0, true, false);
        BFunctionType readBytesFunctionType = new BFunctionType(readBytesParams, null, readBytesReturnType, 536870944L);

        methods[1] = new BRemoteMethodType("readBytes", readBytesParent, readBytesFunctionType, 536903693L);

        BObjectType closeParent = (BObjectType)$type$ConnectClient;
        Type[] closeParams = new Type[0];

        Type[] closeReturnMembers = new Type[2];
        closeReturnMembers[0] = $type$Error;
        closeReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType closeReturnType = new BUnionType(closeReturnMembers, 1, true, false);
        BFunctionType closeFunctionType = new BFunctionType(closeParams, null, closeReturnType, 536870944L);

        methods[2] = new BRemoteMethodType("close", closeParent, closeFunctionType, 536903693L);

        objectType.setMethods(methods);
    }

    /**
     * Listener has no fields. Its "$init$" and init take an int and a ListenerConfiguration and
     * return the predefined error type or nil, not this module's Error. It declares five plain
     * methods: attach, start, gracefulStop, immediateStop and detach.
     */
    public static void $populate$type$Listener() {
        BObjectType objectType = (BObjectType)$type$Listener;
        LinkedHashMap fields = new LinkedHashMap();
        objectType.setFields(fields);
        BObjectType generatedInitParent = (BObjectType)$type$Listener;
        Type[] generatedInitParams = new Type[2];
        generatedInitParams[0] = PredefinedTypes.TYPE_INT;
        generatedInitParams[1] = $type$ListenerConfiguration;

        Type[] generatedInitReturnMembers = new Type[2];
        generatedInitReturnMembers[0] = PredefinedTypes.TYPE_ERROR;
        generatedInitReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType generatedInitReturnType = new BUnionType(generatedInitReturnMembers, 1, true, false);
        BFunctionType generatedInitFunctionType = new BFunctionType(generatedInitParams, null, generatedInitReturnType, 536870944L);

        objectType.setGeneratedInitializer(new BMethodType("$init$", generatedInitParent, generatedInitFunctionType, 9L));

        BObjectType initParent = (BObjectType)$type$Listener;
        Type[] initParams = new Type[2];
        initParams[0] = PredefinedTypes.TYPE_INT;
        initParams[1] = $type$ListenerConfiguration;

        Type[] initReturnMembers = new Type[2];
        initReturnMembers[0] = PredefinedTypes.TYPE_ERROR;
        initReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType initReturnType = new BUnionType(initReturnMembers, 1, true, false);
        BFunctionType initFunctionType = new BFunctionType(initParams, null, initReturnType, 536870944L);

        objectType.setInitializer(new BMethodType("init", initParent, initFunctionType, 536870921L));

        BMethodType[] methods = new BMethodType[5];
        BObjectType attachParent = (BObjectType)$type$Listener;
        // attach takes two parameters: the Service type and, as its second, the nil type.
        Type[] attachParams = new Type[2];
        attachParams[0] = $type$Service;
        attachParams[1] = PredefinedTypes.TYPE_NULL;

        Type[] attachReturnMembers = new Type[2];
        attachReturnMembers[0] = PredefinedTypes.TYPE_ERROR;
        attachReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType attachReturnType = new BUnionType(attachReturnMembers, 1, true, false);
        BFunctionType attachFunctionType = new BFunctionType(attachParams, null, attachReturnType, 536870944L);

        // Plain BMethodType, so these Listener methods are not registered as remote.
        methods[0] = new BMethodType("attach", attachParent, attachFunctionType, 536870925L);

        BObjectType startParent = (BObjectType)$type$Listener;
        Type[] startParams = new Type[0];

        Type[] startReturnMembers = new Type[2];
        startReturnMembers[0] = PredefinedTypes.TYPE_ERROR;
        startReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType startReturnType = new BUnionType(startReturnMembers, 1, true, false);
        BFunctionType startFunctionType = new BFunctionType(startParams, null, startReturnType, 536870944L);

        methods[1] = new BMethodType("start", startParent, startFunctionType, 536870925L);

        BObjectType gracefulStopParent = (BObjectType)$type$Listener;
        Type[] gracefulStopParams = new Type[0];

        Type[] gracefulStopReturnMembers = new Type[2];
        gracefulStopReturnMembers[0] = PredefinedTypes.TYPE_ERROR;
        gracefulStopReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType gracefulStopReturnType = new BUnionType(gracefulStopReturnMembers, 1, true, false);
        BFunctionType gracefulStopFunctionType = new BFunctionType(gracefulStopParams, null, gracefulStopReturnType, 536870944L);

        methods[2] = new BMethodType("gracefulStop", gracefulStopParent, gracefulStopFunctionType, 536870925L);

        BObjectType immediateStopParent = (BObjectType)$type$Listener;
        Type[] immediateStopParams = new Type[0];

        Type[] immediateStopReturnMembers = new Type[2];
        immediateStopReturnMembers[0] = PredefinedTypes.TYPE_ERROR;
        immediateStopReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType immediateStopReturnType = new BUnionType(immediateStopReturnMembers, 1, true, false);
        BFunctionType immediateStopFunctionType = new BFunctionType(immediateStopParams, null, immediateStopReturnType, 536870944L);

        methods[3] = new BMethodType("immediateStop", immediateStopParent, immediateStopFunctionType, 536870925L);

        BObjectType detachParent = (BObjectType)$type$Listener;
        // detach takes only the Service, unlike attach's two parameters.
        Type[] detachParams = new Type[1];
        detachParams[0] = $type$Service;

        Type[] detachReturnMembers = new Type[2];
        detachReturnMembers[0] = PredefinedTypes.TYPE_ERROR;
        detachReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType detachReturnType = new BUnionType(detachReturnMembers, 1, true, false);
        BFunctionType detachFunctionType = new BFunctionType(detachParams, null, detachReturnType, 536870944L);

        methods[4] = new BMethodType("detach", detachParent, detachFunctionType, 536870925L);

        objectType.setMethods(methods);
    }

    /**
     * Caller holds two fields, remoteHost as string or nil and remotePort as int or nil. Its
     * "$init$" and init take no arguments and return nil, so createObjectValue's error branch is
     * never taken for it. It has two remote methods, sendBytes(byte[]) and sendDatagram(Datagram).
     */
    public static void $populate$type$Caller() {
        BObjectType objectType = (BObjectType)$type$Caller;
        LinkedHashMap fields = new LinkedHashMap();
        Type[] remoteHostMembers = new Type[2];
        remoteHostMembers[0] = PredefinedTypes.TYPE_STRING;
        remoteHostMembers[1] = PredefinedTypes.TYPE_NULL;
        fields.put("remoteHost", new BField(new BUnionType(remoteHostMembers, 7, true, false), "remoteHost", 274877906945L));
        Type[] remotePortMembers = new Type[2];
        remotePortMembers[0] = PredefinedTypes.TYPE_INT;
        remotePortMembers[1] = PredefinedTypes.TYPE_NULL;
        fields.put("remotePort", new BField(new BUnionType(remotePortMembers, 7, true, false), "remotePort", 274877906945L));
        objectType.setFields(fields);
        objectType.setGeneratedInitializer(new BMethodType("$init$", (BObjectType)$type$Caller,
                                                     new BFunctionType(new Type[0], null, PredefinedTypes.TYPE_NULL, 536870944L), 9L));
        // The user-facing init uses a flag value different from the init methods of the other
        // objects.
        objectType.setInitializer(new BMethodType("init", (BObjectType)$type$Caller, new BFunctionType(new Type[0], null, PredefinedTypes.TYPE_NULL, 536870944L), 536870920L));
        BMethodType[] methods = new BMethodType[2];

        BObjectType sendBytesParent = (BObjectType)$type$Caller;
        Type[] sendBytesParams = new Type[1];
        sendBytesParams[0] = new BArrayType(PredefinedTypes.TYPE_BYTE, -1, false);

        Type[] sendBytesReturnMembers = new Type[2];
        sendBytesReturnMembers[0] = $type$Error;
        sendBytesReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType sendBytesReturnType = new BUnionType(sendBytesReturnMembers, 1, true, false);
        BFunctionType sendBytesFunctionType = new BFunctionType(sendBytesParams, null, sendBytesReturnType, 536870944L);

        methods[0] = new BRemoteMethodType("sendBytes", sendBytesParent, sendBytesFunctionType, 536903693L);

        BObjectType sendDatagramParent = (BObjectType)$type$Caller;
        Type[] sendDatagramParams = new Type[1];
        // sendDatagram takes the mutable Datagram type, so callers may pass a Datagram they still
        // intend to modify.
        sendDatagramParams[0] = $type$Datagram;

        Type[] sendDatagramReturnMembers = new Type[2];
        sendDatagramReturnMembers[0] = $type$Error;
        sendDatagramReturnMembers[1] = PredefinedTypes.TYPE_NULL;

        BUnionType sendDatagramReturnType = new BUnionType(sendDatagramReturnMembers, 1, true, false);

        BFunctionType sendDatagramFunctionType  = new BFunctionType(sendDatagramParams, null, sendDatagramReturnType, 536870944L);

        methods[1] = new BRemoteMethodType("sendDatagram", sendDatagramParent, sendDatagramFunctionType, 536903693L);

        objectType.setMethods(methods);
    }

    /**
     * Client has no fields. Its "$init$" and init take one ClientConfiguration and return Error or
     * nil. It declares three remote methods: sendDatagram(Datagram), receiveDatagram() returning
     * an immutable Datagram or Error, and close().
     */
    public static void $populate$type$Client() {
        BObjectType objectType = (BObjectType)$type$Client;

        LinkedHashMap fields = new LinkedHashMap();
        objectType.setFields(fields);


        BObjectType generatedInitParent = (BObjectType)$type$Client;
        Type[] generatedInitParams = new Type[1];
        generatedInitParams[0] = $type$ClientConfiguration;

        Type[] generatedInitReturnMembers = new Type[2];
        generatedInitReturnMembers[0] = $type$Error;
        generatedInitReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType generatedInitReturnType = new BUnionType(generatedInitReturnMembers, 1, true, false);
        BFunctionType generatedInitFunctionType = new BFunctionType(generatedInitParams, null, generatedInitReturnType, 536870944L);

        objectType.setGeneratedInitializer(new BMethodType("$init$", generatedInitParent, generatedInitFunctionType, 9L));

        BObjectType initParent = (BObjectType)$type$Client;
        Type[] initParams = new Type[1];
        initParams[0] = $type$ClientConfiguration;

        Type[] initReturnMembers = new Type[2];
        initReturnMembers[0] = $type$Error;
        initReturnMembers[1] = PredefinedTypes.TYPE_NULL;

        BUnionType initReturnType = new BUnionType(initReturnMembers, 1, true, false);
        BFunctionType initFunctionType = new BFunctionType(initParams, null, initReturnType, 536870944L);

        objectType.setInitializer(new BMethodType("init", initParent, initFunctionType, 536870921L));
        BMethodType[] methods = new BMethodType[3];

        BObjectType sendDatagramParent = (BObjectType)$type$Client;
        Type[] sendDatagramParams = new Type[1];
        sendDatagramParams[0] = $type$Datagram;

        Type[] sendDatagramReturnMembers = new Type[2];
        sendDatagramReturnMembers[0] = $type$Error;
        sendDatagramReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType sendDatagramReturnType = new BUnionType(sendDatagramReturnMembers, 1, true, false);
        BFunctionType sendDatagramFunctionType = new BFunctionType(sendDatagramParams, null, sendDatagramReturnType, 536870944L);

        methods[0] = new BRemoteMethodType("sendDatagram", sendDatagramParent, sendDatagramFunctionType, 536903693L);

        BObjectType receiveDatagramParent = (BObjectType)$type$Client;
        Type[] receiveDatagramParams = new Type[0];

        Type[] receiveDatagramReturnMembers = new Type[2];

        Module module = new Module("ballerina", "udp", "0.9.0-alpha5");
        Type[] readonlyDatagramMembers = new Type[2];
        readonlyDatagramMembers[0] = $type$Datagram;
        readonlyDatagramMembers[1] = PredefinedTypes.TYPE_READONLY;
        // The intersection's effective type is the readonly Datagram record, the same target used
        // in Datagram's immutable type, but this is a new intersection instance.
        BIntersectionType readonlyDatagramType = new BIntersectionType(module, readonlyDatagramMembers, $type$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_, 6, true);
        receiveDatagramReturnMembers[0] = readonlyDatagramType;

        receiveDatagramReturnMembers[1] = $type$Error;
        // As with readBytes, the value type comes first and Error second.
        BUnionType receiveDatagramReturnType = new BUnionType(receiveDatagramReturnMembers, 0, true, false);
        BFunctionType receiveDatagramFunctionType = new BFunctionType(receiveDatagramParams, null, receiveDatagramReturnType, 536870944L);

        methods[1] = new BRemoteMethodType("receiveDatagram", receiveDatagramParent, receiveDatagramFunctionType, 536903693L);

        BObjectType closeParent = (BObjectType)$type$Client;
        Type[] closeParams = new Type[0];

        Type[] closeReturnMembers = new Type[2];
        closeReturnMembers[0] = $type$Error;
        closeReturnMembers[1] = PredefinedTypes.TYPE_NULL;
        BUnionType closeReturnType = new BUnionType(closeReturnMembers, 1, true, false);
        BFunctionType closeFunctionType = new BFunctionType(closeParams, null, closeReturnType, 536870944L);

        methods[2] = new BRemoteMethodType("close", closeParent, closeFunctionType, 536903693L);

        objectType.setMethods(methods);
    }

    /**
     * Allocation must come first. Each populate step casts a $type$ field and calls setters on it,
     * and before $createTypeInstances those fields are null, which would throw
     * NullPointerException. The populate calls only read fields assigned during allocation, so
     * their relative order is not forced by references inside this class.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$ConnectClientConfiguration();
        $populate$type$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_();
        $populate$type$ListenerConfiguration();
        $populate$type$Service();
        $populate$type$Datagram();
        $populate$type$ClientConfiguration();
        $populate$type$Error();
        $populate$type$ConnectClient();
        $populate$type$Listener();
        $populate$type$Caller();
        $populate$type$Client();
    }

    /**
     * Builds every type, then registers a new instance of this class as the value creator for
     * ballerina/udp 0.9.0-alpha5, so by-name creation sees complete types. It returns null.
     */
    public static Object $currentModuleInit() {
        $createTypes();
        ValueCreator.addValueCreator("ballerina", "udp", "0.9.0-alpha5", new $_init());
        return null;
    }

    /**
     * Shutdown, on a one-thread scheduler. First every listener in the registry is stopped. Then
     * each module whose start was attempted runs its stop body, this module first, then the
     * dependencies in the reverse of the init order (transaction back to annotations). Panics are
     * reported without exiting, so a failing module does not block the rest.
     */
    public static void $moduleStop(io.ballerina.runtime.internal.scheduling.Scheduler.ListenerRegistry registry) {
        Scheduler scheduler = new Scheduler(1, false);
        FPValue function = new FPValue($_init::$lambda$stopdynamic, null, null, false);
        // Slot 0 is left for the strand the scheduler supplies and slot 1 carries the registry,
        // matching the indexes $lambda$stopdynamic reads.
        FutureValue future = scheduler.scheduleFunction(new Object[]{null, registry}, function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
        future.strand.frames = new Object[100];
        scheduler.start();
        if (future.panic != null) {
            // handleRuntimeErrors rather than the exiting variant, so shutdown continues to the
            // module stop calls even when stopping listeners panicked.
            RuntimeUtils.handleRuntimeErrors(future.panic);
        }

        // A module whose start body never ran is not stopped.
        if ($moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047udp$00580$00469$00460_alpha5$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            // A panic is reported only if the module's start completed. One whose start was
            // attempted but did not complete can panic in stop without being reported.
            if (future.panic != null && $moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        // Dependencies are stopped from here on in exact reverse of $moduleInit's order, each
        // guarded by that module's own start flags.
        if (ballerina.lang$0046transaction._0_0_1.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046transaction$00580$00460$00461$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046transaction._0_0_1.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046query._0_0_1.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046query$00580$00460$00461$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046query._0_0_1.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046boolean._1_0_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046boolean$00581$00460$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046boolean._1_0_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046typedesc._1_0_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046typedesc$00581$00460$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046typedesc._1_0_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046xml._0_8_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046xml$00580$00468$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046xml._0_8_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046value._1_0_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046value$00581$00460$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046value._1_0_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046table._0_4_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046table$00580$00464$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046table._0_4_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046string._1_1_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046string$00581$00461$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046string._1_1_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046stream._0_4_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046stream$00580$00464$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046stream._0_4_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046object._1_0_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046object$00581$00460$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046object._1_0_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046map._1_1_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046map$00581$00461$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046map._1_1_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046int._1_1_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046int$00581$00461$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046int._1_1_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046future._1_0_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046future$00581$00460$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046future._1_0_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046float._1_0_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046float$00581$00460$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046float._1_0_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046error._1_0_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046error$00581$00460$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046error._1_0_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046decimal._1_0_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046decimal$00581$00460$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046decimal._1_0_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046array._1_1_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046array$00581$00461$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046array._1_1_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046__internal._0_1_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046__internal$00580$00461$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046__internal._0_1_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.jballerina$0046java._0_9_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047jballerina$0046java$00580$00469$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.jballerina$0046java._0_9_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

        if (ballerina.lang$0046annotations._1_0_0.$_init.$moduleStartAttempted) {
            function = new FPValue($_init::$lambda$$gen$ballerina$0047lang$0046annotations$00581$00460$00460$0046$0046$0060stop$0062, null, null, false);
            future = scheduler.scheduleFunction(new Object[1], function, null, PredefinedTypes.TYPE_NULL, "stop", $strand_metadata$main$);
            future.strand.frames = new Object[100];
            scheduler.start();
            if (future.panic != null && ballerina.lang$0046annotations._1_0_0.$_init.$moduleStarted) {
                RuntimeUtils.handleRuntimeErrors(future.panic);
            }
        }

    }

    /**
     * Takes the listener registry from args[1] and the running strand from args[0], and stops
     * every listener registered there.
     */
    public static Object $lambda$stopdynamic(Object[] args) {
        ((io.ballerina.runtime.internal.scheduling.Scheduler.ListenerRegistry)args[1]).stopListeners((Strand)args[0]);
        return null;
    }

    /**
     * Resumable init body for this module. State 0 creates the empty annotation map. State 1 calls
     * init.init and, if the strand yields, saves result, typedesc and state in a frame and
     * returns. Once the call completes without a yield, annotations are processed for all eleven
     * types and init.init's result is returned.
     */
    public static Object $gen$$0046$0060init$0062(Strand strand) {
        // A cancelled strand is refused at once with a cancelled-future error, before any state is
        // restored or changed.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        TypedescValue annotationTypedesc = null;
        Object result = null;
        int state = 0;
        // Frames form a stack indexed by resumeIndex. For example, on a yield inside init.init
        // this method pushes its frame at slot k and $moduleInit then pushes state 78 at k+1. On
        // resume $moduleInit pops k+1 and re-enters case 78, calls back here, and this pops slot k
        // with state 1, so init.init is called again.
        if (strand.resumeIndex > 0) {
            $gen$$0046$0060init$0062Frame frame = ($gen$$0046$0060init$0062Frame)strand.frames[--strand.resumeIndex];
            result = frame._0;
            annotationTypedesc = frame._1;
            state = frame.state;
        }

        // Runs until the module init function completes; a yield saves the frame below.
        suspend: {
            // Case 0 deliberately falls through into case 1, so a first run creates the map and
            // then calls init without a second dispatch.
            switch (state) {
                case 0:
                    // A typedesc for map<any> instantiated with no initial entries yields an empty
                    // map. Annotation processing below reads from it.
                    annotationTypedesc = new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_ANY, false), new MapValue[0]);
                    $annotation_data = (MapValue)annotationTypedesc.instantiate(strand, new BMapInitialValueEntry[0]);
                case 1:
                    // The state is recorded before the call, so a yield inside init.init resumes
                    // at case 1 and skips recreating the annotation map.
                    state = 1;
                    result = init.init(strand);
                    if (strand.isYielded()) {
                        break suspend;
                    }
                case 2:
                // States 2 to 4 go straight to annotation processing. Any other value leaves the
                // labelled block and saves the frame unchanged.
                case 3:
                case 4:
                    break;
                default:
                    break suspend;
            }

            // Runs once, after init.init has finished without yielding, and applies the annotation
            // map to each type in the order they were created.
            AnnotationUtils.processAnnotations($annotation_data, $type$ConnectClientConfiguration, strand);
            AnnotationUtils.processAnnotations($annotation_data, $type$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_, strand);
            AnnotationUtils.processAnnotations($annotation_data, $type$ListenerConfiguration, strand);
            AnnotationUtils.processAnnotations($annotation_data, $type$Service, strand);
            AnnotationUtils.processAnnotations($annotation_data, $type$Datagram, strand);
            AnnotationUtils.processAnnotations($annotation_data, $type$ClientConfiguration, strand);
            AnnotationUtils.processAnnotations($annotation_data, $type$Error, strand);
            AnnotationUtils.processAnnotations($annotation_data, $type$ConnectClient, strand);
            AnnotationUtils.processAnnotations($annotation_data, $type$Listener, strand);
            AnnotationUtils.processAnnotations($annotation_data, $type$Caller, strand);
            AnnotationUtils.processAnnotations($annotation_data, $type$Client, strand);
            return result;
        }

        // Reached only by leaving the suspend block. It records where to resume and pushes the
        // frame at resumeIndex before advancing the index.
        $gen$$0046$0060init$0062Frame frame = new $gen$$0046$0060init$0062Frame();
        frame._0 = result;
        frame._1 = annotationTypedesc;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Start body for this module. It has no start work of its own beyond its flags. States 0 to 3
     * set $moduleStarted and return null, and any other state saves a frame and returns without
     * setting it.
     */
    public static Object $gen$$0046$0060start$0062(Strand strand) {
        // Marked before the cancel check, so even a cancelled start counts as attempted and
        // $moduleStop will later call this module's stop.
        $moduleStartAttempted = true;
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $gen$$0046$0060start$0062Frame frame = ($gen$$0046$0060start$0062Frame)strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }

        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                $gen$$0046$0060start$0062Frame frame = new $gen$$0046$0060start$0062Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }

        // Reached only when the switch did not save a frame, which is what allows $moduleStop to
        // report stop panics for this module.
        $moduleStarted = true;
        return result;
    }

    /**
     * Stop body with the same resumable shape as the start body. For states 0 to 3 it does nothing
     * and returns null.
     */
    public static Object $gen$$0046$0060stop$0062(Strand strand) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $gen$$0046$0060stop$0062Frame frame = ($gen$$0046$0060stop$0062Frame)strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }

        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                break;
            default:
                $gen$$0046$0060stop$0062Frame frame = new $gen$$0046$0060stop$0062Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }

        return result;
    }

    // Initialises each dependency module in turn; stops at the first error and saves its state on a yield.
    public static Object $moduleInit(Strand strand) {
        // A cancelled strand throws before any dependency is touched.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        boolean isError = false;
        Object result = null;
        int state = 0;
        // Restores the last result, whether it was an error, and which step to resume at, all
        // saved by the frame push at the end of this method.
        if (strand.resumeIndex > 0) {
            $moduleInitFrame frame = ($moduleInitFrame)strand.frames[--strand.resumeIndex];
            result = frame._ret;
            isError = frame._0;
            state = frame.state;
        }

        // Each dependency has a call state (1, 2, 6, 10 and so on up to 78) and, for every call
        // state from 2 onward, a following check state (3, 7, 11 and so on up to 79). Falling
        // through runs them in order. A yield breaks out with the call state kept, so resuming
        // repeats that call, which then resumes from its own frame. If java's init returns an
        // error, case 3 returns it at once and no later module is initialised.
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // This first call's return value is discarded and it has no check state, so an
                // error from it is not seen here.
                ballerina.lang$0046annotations._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                result = ballerina.jballerina$0046java._0_9_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                // The step counts as failed only when its result is of the error type. Nil and any
                // other value let the sequence continue.
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 3:
                if (isError) {
                    return result;
                }
            case 6:
                state = 6;
                result = ballerina.lang$0046__internal._0_1_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 7:
                if (isError) {
                    return result;
                }
            case 10:
                state = 10;
                result = ballerina.lang$0046array._1_1_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 11:
                if (isError) {
                    return result;
                }
            case 14:
                state = 14;
                result = ballerina.lang$0046decimal._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 15:
                if (isError) {
                    return result;
                }
            case 18:
                state = 18;
                result = ballerina.lang$0046error._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 19:
                if (isError) {
                    return result;
                }
            case 22:
                state = 22;
                result = ballerina.lang$0046float._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 23:
                if (isError) {
                    return result;
                }
            case 26:
                state = 26;
                result = ballerina.lang$0046future._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 27:
                if (isError) {
                    return result;
                }
            case 30:
                state = 30;
                result = ballerina.lang$0046int._1_1_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 31:
                if (isError) {
                    return result;
                }
            case 34:
                state = 34;
                result = ballerina.lang$0046map._1_1_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 35:
                if (isError) {
                    return result;
                }
            case 38:
                state = 38;
                result = ballerina.lang$0046object._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 39:
                if (isError) {
                    return result;
                }
            case 42:
                state = 42;
                result = ballerina.lang$0046stream._0_4_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 43:
                if (isError) {
                    return result;
                }
            case 46:
                state = 46;
                result = ballerina.lang$0046string._1_1_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 47:
                if (isError) {
                    return result;
                }
            case 50:
                state = 50;
                result = ballerina.lang$0046table._0_4_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 51:
                if (isError) {
                    return result;
                }
            case 54:
                state = 54;
                result = ballerina.lang$0046value._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 55:
                if (isError) {
                    return result;
                }
            case 58:
                state = 58;
                result = ballerina.lang$0046xml._0_8_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 59:
                if (isError) {
                    return result;
                }
            case 62:
                state = 62;
                result = ballerina.lang$0046typedesc._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 63:
                if (isError) {
                    return result;
                }
            case 66:
                state = 66;
                result = ballerina.lang$0046boolean._1_0_0.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 67:
                if (isError) {
                    return result;
                }
            case 70:
                state = 70;
                result = ballerina.lang$0046query._0_0_1.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 71:
                if (isError) {
                    return result;
                }
            case 74:
                state = 74;
                result = ballerina.lang$0046transaction._0_0_1.$_init.$gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 75:
                if (isError) {
                    return result;
                }
            case 78:
                state = 78;
                // This module's own init body runs last, after every dependency has initialised
                // without error.
                result = $gen$$0046$0060init$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 79:
                if (isError) {
                    return result;
                }
            // Reached after every step succeeded. It returns the last result, which is this
            // module's init result. The listed in-between states also return directly if ever
            // restored.
            case 82:
            case 4:
            case 5:
            case 8:
            case 9:
            case 12:
            case 13:
            case 16:
            case 17:
            case 20:
            case 21:
            case 24:
            case 25:
            case 28:
            case 29:
            case 32:
            case 33:
            case 36:
            case 37:
            case 40:
            case 41:
            case 44:
            case 45:
            case 48:
            case 49:
            case 52:
            case 53:
            case 56:
            case 57:
            case 60:
            case 61:
            case 64:
            case 65:
            case 68:
            case 69:
            case 72:
            case 73:
            case 76:
            case 77:
            case 80:
            case 81:
                return result;
            // An unrecognised state breaks out to save a frame, as does a yield inside any case.
            default:
                break;
        }

        // Reached only through a break. It saves the current step, result and error flag so the
        // next call on this strand resumes at the same dependency.
        $moduleInitFrame frame = new $moduleInitFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    // Starts each dependency module in turn; stops at the first error and saves its state on a yield.
    public static Object $moduleStart(Strand strand) {
        // Same state layout as $moduleInit, but it calls each module's start body. Cancellation is
        // refused first.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        boolean isError = false;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $moduleStartFrame frame = ($moduleStartFrame)strand.frames[--strand.resumeIndex];
            result = frame._ret;
            isError = frame._0;
            state = frame.state;
        }

        switch (state) {
            case 0:
            case 1:
                state = 1;
                // As in init, the first dependency's start result is discarded with no error
                // check.
                ballerina.lang$0046annotations._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                state = 2;
                result = ballerina.jballerina$0046java._0_9_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                // A dependency whose start returns an error stops the sequence, and later modules,
                // including this one, are never started, so their $moduleStarted stays false.
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 3:
                if (isError) {
                    return result;
                }
            case 6:
                state = 6;
                result = ballerina.lang$0046__internal._0_1_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 7:
                if (isError) {
                    return result;
                }
            case 10:
                state = 10;
                result = ballerina.lang$0046array._1_1_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 11:
                if (isError) {
                    return result;
                }
            case 14:
                state = 14;
                result = ballerina.lang$0046decimal._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 15:
                if (isError) {
                    return result;
                }
            case 18:
                state = 18;
                result = ballerina.lang$0046error._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 19:
                if (isError) {
                    return result;
                }
            case 22:
                state = 22;
                result = ballerina.lang$0046float._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 23:
                if (isError) {
                    return result;
                }
            case 26:
                state = 26;
                result = ballerina.lang$0046future._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 27:
                if (isError) {
                    return result;
                }
            case 30:
                state = 30;
                result = ballerina.lang$0046int._1_1_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 31:
                if (isError) {
                    return result;
                }
            case 34:
                state = 34;
                result = ballerina.lang$0046map._1_1_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 35:
                if (isError) {
                    return result;
                }
            case 38:
                state = 38;
                result = ballerina.lang$0046object._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 39:
                if (isError) {
                    return result;
                }
            case 42:
                state = 42;
                result = ballerina.lang$0046stream._0_4_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 43:
                if (isError) {
                    return result;
                }
            case 46:
                state = 46;
                result = ballerina.lang$0046string._1_1_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 47:
                if (isError) {
                    return result;
                }
            case 50:
                state = 50;
                result = ballerina.lang$0046table._0_4_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 51:
                if (isError) {
                    return result;
                }
            case 54:
                state = 54;
                result = ballerina.lang$0046value._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 55:
                if (isError) {
                    return result;
                }
            case 58:
                state = 58;
                result = ballerina.lang$0046xml._0_8_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 59:
                if (isError) {
                    return result;
                }
            case 62:
                state = 62;
                result = ballerina.lang$0046typedesc._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 63:
                if (isError) {
                    return result;
                }
            case 66:
                state = 66;
                result = ballerina.lang$0046boolean._1_0_0.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 67:
                if (isError) {
                    return result;
                }
            case 70:
                state = 70;
                result = ballerina.lang$0046query._0_0_1.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 71:
                if (isError) {
                    return result;
                }
            case 74:
                state = 74;
                result = ballerina.lang$0046transaction._0_0_1.$_init.$gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 75:
                if (isError) {
                    return result;
                }
            case 78:
                state = 78;
                // This module's start runs last. It sets $moduleStartAttempted and, unless it
                // saves a frame, $moduleStarted, which $moduleStop later reads.
                result = $gen$$0046$0060start$0062(strand);
                if (strand.isYielded()) {
                    break;
                }
                isError = TypeChecker.checkIsType(result, PredefinedTypes.TYPE_ERROR);
            case 79:
                if (isError) {
                    return result;
                }
            // Every start step finished without an error, so the last start result is returned to
            // main.
            case 82:
            case 4:
            case 5:
            case 8:
            case 9:
            case 12:
            case 13:
            case 16:
            case 17:
            case 20:
            case 21:
            case 24:
            case 25:
            case 28:
            case 29:
            case 32:
            case 33:
            case 36:
            case 37:
            case 40:
            case 41:
            case 44:
            case 45:
            case 48:
            case 49:
            case 52:
            case 53:
            case 56:
            case 57:
            case 60:
            case 61:
            case 64:
            case 65:
            case 68:
            case 69:
            case 72:
            case 73:
            case 76:
            case 77:
            case 80:
            case 81:
                return result;
            default:
                break;
        }

        // On a yield, the current step, result and error flag are pushed so the scheduler can
        // resume the start sequence where it left off.
        $moduleStartFrame frame = new $moduleStartFrame();
        frame._ret = result;
        frame._0 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
