/*
 * Four static entry points connect the Ballerina UDP connect client's init, close, read and write
 * calls to the native ConnectClient methods. Each runs the same resumable state machine: check
 * cancellation, restore a saved frame when the strand is resuming, copy the parameters into
 * locals, call the native method or take the value the strand already holds, then either save a
 * frame and leave, or cast the result to the declared return type. The strand's frames array and
 * resumeIndex are the only state they share. A suspended call pushes its frame and the resumed
 * call pops it, so pushes and pops must pair up in reverse order.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.RefValue;
import io.ballerina.runtime.internal.values.SimpleValue;

import org.ballerinalang.stdlib.udp.nativeclient.ConnectClient;

/**
 * Holds no instance state; everything a call needs across a suspension lives in the frame it
 * pushes onto the strand.
 */
public class connect_client {

    /**
     * Calls the native init with the client object, host, port and config map, and returns nil or
     * the module's error value.
     */
    public static Object initConnectClient(Strand strand, BObject connectClient, boolean connectClientPresent,
                                           BString remoteHost, boolean remoteHostPresent, long remotePort,
                                           boolean remotePortPresent, MapValue config, boolean configPresent) {
        // Checked before the frame is restored, so a cancelled strand never reaches the native
        // call, whether the call is fresh or resuming.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // Function variables.
        BObject client = null;
        BString host = null;
        int port = 0;
        BMap options = null;

        // Worker variables.
        Object ret = null;
        Object result = null;
        // Step 0 means a fresh call and 1 means the native call has been issued. Steps 2 and 3
        // return the saved result, and any other value jumps straight to saving a frame.
        int step = 0;

        // Restore the saved state when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top frame. The cast holds only if the frame on top was
            // pushed by this same method.
            initConnectClientFrame frame = (initConnectClientFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            connectClient = frame._1;
            connectClientPresent = frame._syn0;
            remoteHost = frame._2;
            remoteHostPresent = frame._syn1;
            remotePort = frame._3;
            remotePortPresent = frame._syn2;
            config = frame._4;
            configPresent = frame._syn3;
            client = frame.$_param_jobject_var0_$;
            host = frame.$_param_jobject_var1_$;
            port = frame.$_param_jobject_var2_$;
            options = frame.$_param_jobject_var3_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            switch (step) {
                case 0:
                    try {
                        client = connectClient;
                        host = remoteHost;
                        // The narrowing cast keeps the low 32 bits, so 4294967297 becomes 1 while
                        // 5000 stays 5000.
                        port = (int) remotePort;
                        // Any Throwable raised by these copies other than an ErrorValue is wrapped
                        // as an interop error. An ErrorValue passes through unchanged.
                        options = (BMap) config;
                        break;
                    } catch (ErrorValue e) {
                        throw e;
                    } catch (Throwable t) {
                        throw ErrorUtils.createInteropError(t);
                    }
                case 1:
                    // A resumed call skips the parameter copies because the frame already restored
                    // the locals. It goes straight to the block that collects the native result.
                    break;
                case 2:
                case 3:
                    return result;
                default:
                    break suspend;
            }
            try {
                // Set before the call so that a frame saved after a yield records that the native
                // method has already run. On resume, case 1 then reads the strand's return value
                // instead of calling it again.
                step = 1;

                // After an asynchronous native call completes, the strand is flagged as blocked on
                // an extern. The flag is cleared so a later call takes the normal path. A stored
                // panic is cleared before being thrown so that it is raised only once.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic =  strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    ret = strand.returnValue;
                } else {
                    // The Environment gives the native method this strand and the module name. Its
                    // return value is ignored when the strand yields.
                    ret = ConnectClient.init(new Environment(strand, $_init.$moduleName), client, host, port,
                                             options);
                }

                // A yield means ret is not the final value, so control leaves the block and saves
                // a frame. The method then returns result, which is still null on a first call.
                if (strand.isYielded()) {
                    break suspend;
                }

                // Wrap plain Java objects so they can be treated as Ballerina handles.
                Object checked = ret;
                // Ballerina values, boxed numbers and booleans pass through as they are. Any other
                // non-null Java object, such as a plain String, is wrapped as a handle, and null
                // passes through as nil.
                if (!(checked instanceof BError) && !(checked instanceof Number) && !(checked instanceof Boolean)
                        && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                    checked = new HandleValue(checked);
                }
                // Only the module's error type or nil is accepted. A handle or any other value
                // fails the cast, and the catch below either rethrows the failure or wraps it.
                result = TypeChecker.checkCast(checked, new BUnionType(new Type[] {
                                                       $_init.$type$Error,
                                                       PredefinedTypes.TYPE_NULL }, 1, true, false));
            } catch (ErrorValue e) {
                throw e;
            } catch (Throwable t) {
                throw ErrorUtils.createInteropError(t);
            }
            return result;
        }

        // Save the state so the call can be resumed.
        initConnectClientFrame frame = new initConnectClientFrame();
        frame._0 = result;
        frame._1 = connectClient;
        frame._syn0 = connectClientPresent;
        frame._2 = remoteHost;
        frame._syn1 = remoteHostPresent;
        frame._3 = remotePort;
        frame._syn2 = remotePortPresent;
        frame._4 = config;
        frame._syn3 = configPresent;
        // The locals are saved alongside the parameters because a resume skips step 0 and never
        // copies them again.
        frame.$_param_jobject_var0_$ = client;
        frame.$_param_jobject_var1_$ = host;
        frame.$_param_jobject_var2_$ = port;
        frame.$_param_jobject_var3_$ = options;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same state machine as init, with only the client to copy. The native close result must be
     * nil or the module's error.
     */
    public static Object externConnectClientClose(Strand strand, BObject connectClient, boolean connectClientPresent) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // Function variables.
        BObject client = null;

        // Worker variables.
        Object ret = null;
        Object result = null;
        int step = 0;

        // Restore the saved state when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            // Pops this method's own frame. A frame of another type on top would fail the cast.
            externConnectClientCloseFrame frame = (externConnectClientCloseFrame) strand.frames[--strand
                .resumeIndex];
            result = frame._0;
            connectClient = frame._1;
            connectClientPresent = frame._syn0;
            client = frame.$_param_jobject_var0_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            switch (step) {
                case 0:
                    try {
                        client = connectClient;
                        break;
                    } catch (ErrorValue e) {
                        throw e;
                    } catch (Throwable t) {
                        throw ErrorUtils.createInteropError(t);
                    }
                case 1:
                    // The resume path goes directly to collecting the result the native side left
                    // on the strand.
                    break;
                case 2:
                case 3:
                    return result;
                default:
                    break suspend;
            }
            try {
                // Marks the call as issued before it runs, so a yield inside close is resumed
                // without closing twice.
                step = 1;

                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic =  strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    ret = strand.returnValue;
                } else {
                    // On the resume path this call is skipped and strand.returnValue is used
                    // instead.
                    ret = ConnectClient.close(new Environment(strand, $_init.$moduleName), client);
                }

                // A yield here leaves result null and saves the frame with step 1.
                if (strand.isYielded()) {
                    break suspend;
                }

                // Wrap plain Java objects so they can be treated as Ballerina handles.
                Object checked = ret;
                if (!(checked instanceof BError) && !(checked instanceof Number) && !(checked instanceof Boolean)
                        && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                    checked = new HandleValue(checked);
                }
                // Any close result other than the module error or nil fails this cast.
                result = TypeChecker.checkCast(checked, new BUnionType(new Type[] {
                                                       $_init.$type$Error,
                                                       PredefinedTypes.TYPE_NULL }, 1, true, false));
            } catch (ErrorValue e) {
                throw e;
            } catch (Throwable t) {
                throw ErrorUtils.createInteropError(t);
            }
            return result;
        }

        // Save the state so the call can be resumed.
        externConnectClientCloseFrame frame = new externConnectClientCloseFrame();
        // Saves only the client and return slots, since close has no other locals.
        frame._0 = result;
        frame._1 = connectClient;
        frame._syn0 = connectClientPresent;
        frame.$_param_jobject_var0_$ = client;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads from the client through the native read. The result must be a read-only byte array or
     * the module's error.
     */
    public static Object externConnectClientRead(Strand strand, BObject connectClient, boolean connectClientPresent) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // Function variables.
        BObject client = null;

        // Worker variables.
        Object ret = null;
        Object result = null;
        int step = 0;

        // Restore the saved state when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            // Restores the frame pushed when an earlier read yielded.
            externConnectClientReadFrame frame = (externConnectClientReadFrame) strand.frames[--strand
                .resumeIndex];
            result = frame._0;
            connectClient = frame._1;
            connectClientPresent = frame._syn0;
            client = frame.$_param_jobject_var0_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            switch (step) {
                case 0:
                    try {
                        client = connectClient;
                        break;
                    } catch (ErrorValue e) {
                        throw e;
                    } catch (Throwable t) {
                        throw ErrorUtils.createInteropError(t);
                    }
                case 1:
                    break;
                case 2:
                case 3:
                    return result;
                default:
                    break suspend;
            }
            try {
                // Set before the native read so that a resumed strand takes the returned bytes
                // from the strand rather than reading again.
                step = 1;

                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic =  strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    ret = strand.returnValue;
                } else {
                    // Skipped on resume, where the value comes from strand.returnValue.
                    ret = ConnectClient.read(new Environment(strand, $_init.$moduleName), client);
                }

                if (strand.isYielded()) {
                    break suspend;
                }

                // Wrap plain Java objects so they can be treated as Ballerina handles.
                Object checked = ret;
                if (!(checked instanceof BError) && !(checked instanceof Number) && !(checked instanceof Boolean)
                        && !(checked instanceof SimpleValue) && !(checked instanceof RefValue)) {
                    checked = new HandleValue(checked);
                }
                // The first member is the intersection of a byte array with readonly. A mutable
                // byte array from the native side fails the cast, and so does any value that is
                // neither bytes nor the module error.
                result = TypeChecker.checkCast(checked, new BUnionType(new Type[] {
                                                       new BIntersectionType(new Module("ballerina", "udp",
                                                                                        "0.9.0-alpha5"),
                                                                             new Type[] {
                                                                             new BArrayType(
                                                                             PredefinedTypes.TYPE_BYTE, -1,
                                                                             false),
                                                                             PredefinedTypes.TYPE_READONLY },
                                                                             new BArrayType(
                                                                             PredefinedTypes.TYPE_BYTE, -1,
                                                                             true), 6, true),
                                                       $_init.$type$Error }, 0, true, false));
            } catch (ErrorValue e) {
                throw e;
            } catch (Throwable t) {
                throw ErrorUtils.createInteropError(t);
            }
            return result;
        }

        // Save the state so the call can be resumed.
        externConnectClientReadFrame frame = new externConnectClientReadFrame();
        // Same layout as the close frame, because read also copies only the client.
        frame._0 = result;
        frame._1 = connectClient;
        frame._syn0 = connectClientPresent;
        frame.$_param_jobject_var0_$ = client;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Sends the given bytes through the native write, which returns nil or the module's error.
     */
    public static Object externConnectClientWrite(Strand strand, BObject connectClient, boolean connectClientPresent,
                                                  ArrayValue data, boolean dataPresent) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // Function variables.
        BObject client = null;
        BArray bytes = null;

        // Worker variables.
        Object ret = null;
        Object result = null;
        int step = 0;

        // Restore the saved state when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            // Restores both the client and the byte array locals along with the parameters.
            externConnectClientWriteFrame frame = (externConnectClientWriteFrame) strand.frames[--strand
                .resumeIndex];
            result = frame._0;
            connectClient = frame._1;
            connectClientPresent = frame._syn0;
            data = frame._2;
            dataPresent = frame._syn1;
            client = frame.$_param_jobject_var0_$;
            bytes = frame.$_param_jobject_var1_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            switch (step) {
                case 0:
                    try {
                        client = connectClient;
                        // The array is passed on to the native write as it is; no copy is made
                        // here.
                        bytes = data;
                        break;
                    } catch (ErrorValue e) {
                        throw e;
                    } catch (Throwable t) {
                        throw ErrorUtils.createInteropError(t);
                    }
                case 1:
                    break;
                case 2:
                case 3:
                    return result;
                default:
                    break suspend;
            }
            try {
                // Recorded before the write so that a resumed strand does not send the same bytes
                // a second time.
                step = 1;

                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic =  strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    ret = strand.returnValue;
                } else {
                    // Runs only on a fresh call. A resume takes strand.returnValue instead.
                    ret = ConnectClient.write(new Environment(strand, $_init.$moduleName), client, bytes);
                }

                if (strand.isYielded()) {
                    break suspend;
                }

                // Wrap plain Java objects so they can be treated as Ballerina handles.
                Object checked = ret;
                if (!(checked instanceof BError) && !(checked instanceof Number) && !(checked instanceof Boolean)
                        && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                    checked = new HandleValue(checked);
                }
                // The same nil-or-error check as init and close.
                result = TypeChecker.checkCast(checked, new BUnionType(new Type[] {
                                                       $_init.$type$Error,
                                                       PredefinedTypes.TYPE_NULL }, 1, true, false));
            } catch (ErrorValue e) {
                throw e;
            } catch (Throwable t) {
                throw ErrorUtils.createInteropError(t);
            }
            return result;
        }

        // Save the state so the call can be resumed.
        externConnectClientWriteFrame frame = new externConnectClientWriteFrame();
        // Saves both locals, so a resumed write can reach the result step without redoing step 0.
        frame._0 = result;
        frame._1 = connectClient;
        frame._syn0 = connectClientPresent;
        // The presence flags are only carried through the frame. No step in these methods reads them.
        frame._2 = data;
        frame._syn1 = dataPresent;
        frame.$_param_jobject_var0_$ = client;
        frame.$_param_jobject_var1_$ = bytes;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
