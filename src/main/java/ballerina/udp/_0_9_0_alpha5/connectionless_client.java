/*
 * Forwards a UDP client's init, send, receive and close calls to the native Client, each written
 * as a resumable state machine over a Strand. Every method first checks for cancellation. When
 * strand.resumeIndex is positive it pops its own frame class from strand.frames to restore its
 * locals and step counter. Step 0 copies the arguments into locals and the native call runs under
 * step 1. If the strand yielded, the locals are pushed back as a frame and a placeholder result is
 * returned; otherwise the native value is boxed if needed and cast to the declared return union.
 * Frames are pushed and popped in stack order, so a resume must reach the same method that
 * yielded.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.RefValue;
import io.ballerina.runtime.internal.values.SimpleValue;

import org.ballerinalang.stdlib.udp.nativeclient.Client;

/**
 * Bridges the connectionless Client's extern calls to the native Client. Each method can pause while
 * the native call is in progress and later resume from a frame saved on the strand.
 */
public class connectionless_client {

    /**
     * Resumable call that hands the client object and config to Client.init. It returns either an
     * error or nil.
     */
    public static Object initConnectionlessClient(Strand strand, BObject client, boolean clientPresent, MapValue config,
                                                  boolean configPresent) {
        // Cancellation is checked before any state is restored, so a cancelled strand never pops a
        // frame or reaches the native side.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // Function variables.
        BObject self = null;
        BMap options = null;

        // Worker variables.
        Object ret = null;
        // result stays null until the cast succeeds; when the call yields, this null is what the
        // caller gets back alongside the pushed frame.
        Object result = null;
        // Starts at 0 for a fresh call and is overwritten from frame.state on resume.
        int step = 0;

        // Restore the saved state when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            // resumeIndex counts the frames pushed for this strand; pre-decrementing it pops the
            // top one, which must be an initConnectionlessClientFrame or the cast throws
            // ClassCastException outside any try block.
            initConnectionlessClientFrame frame = (initConnectionlessClientFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            client = frame._1;
            clientPresent = frame._syn0;
            config = frame._2;
            configPresent = frame._syn1;
            self = frame.$_param_jobject_var0_$;
            options = frame.$_param_jobject_var1_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            // Dispatch on the resume point: 0 copies the arguments and then runs the call, 1 skips
            // the copy, 2 and 3 return the restored result, and any other value goes straight to
            // re-saving the frame.
            switch (step) {
                case 0:
                    try {
                        self = client;
                        // Failures in the copy are split: a Ballerina ErrorValue propagates
                        // unchanged, and any other Throwable becomes an interop error.
                        options = (BMap) config;
                        break;
                    } catch (ErrorValue e) {
                        throw e;
                    } catch (Throwable t) {
                        throw ErrorUtils.createInteropError(t);
                    }
                // Resuming at step 1 falls through to the native-call block without copying again,
                // because self and options were already restored from the frame.
                case 1:
                    break;
                case 2:
                case 3:
                    // Steps 2 and 3 return the restored result without calling the native side
                    // again.
                    return result;
                default:
                    // Any other step leaves the labelled block and saves the current locals as a
                    // new frame, returning the restored result.
                    break suspend;
            }
            try {
                // step is set to 1 before the call, so a frame saved after a yield resumes here
                // rather than repeating the argument copy.
                step = 1;

                // A resumed entry finds blockedOnExtern set and takes the outcome from the
                // strand's panic or returnValue instead of calling Client.init a second time; the
                // flag is cleared first so a later call on this strand takes the fresh path.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic =  strand.panic;
                        // panic is cleared before it is thrown, so a later resume does not raise
                        // it again.
                        strand.panic = null;
                        throw panic;
                    }
                    ret = strand.returnValue;
                } else {
                    // First entry: Client.init receives an Environment built from this strand and
                    // $_init.$moduleName, together with the client object and its config map.
                    ret = Client.init(new Environment(strand, $_init.$moduleName), self, options);
                }

                // If the strand yielded, ret is not final; control leaves the block to save a
                // frame with step 1, so the next entry takes the blockedOnExtern path.
                if (strand.isYielded()) {
                    break suspend;
                }

                // Wrap plain Java objects so they can be treated as handles.
                Object checked = ret;
                // Values the runtime already models pass through unchanged: errors, numbers,
                // booleans, simple and reference values, and null. Any other Java object is boxed
                // in a HandleValue. For example, a nil return stays null and then matches the nil
                // member of the union.
                if (!(checked instanceof BError) && !(checked instanceof Number) && !(checked instanceof Boolean)
                        && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                    checked = new HandleValue(checked);
                }
                // The value is checked against the union of $_init.$type$Error and nil, so an
                // error from init is returned as a value rather than thrown.
                result = TypeChecker.checkCast(checked, new BUnionType(new Type[] {
                                                       $_init.$type$Error,
                                                       PredefinedTypes.TYPE_NULL }, 1, true, false));
            } catch (ErrorValue e) {
                // Ballerina errors are rethrown unchanged; any other Throwable, including one from
                // Client.init or from checkCast, is wrapped with createInteropError, so nothing
                // from this block escapes as a raw Java exception.
                throw e;
            } catch (Throwable t) {
                throw ErrorUtils.createInteropError(t);
            }
            return result;
        }

        // Save the state so the call can be resumed.
        initConnectionlessClientFrame frame = new initConnectionlessClientFrame();
        // Reached only through break suspend. The frame captures the arguments with their present
        // flags, the copied locals, the pending native return and the step.
        frame._0 = result;
        frame._1 = client;
        frame._syn0 = clientPresent;
        frame._2 = config;
        frame._syn1 = configPresent;
        frame.$_param_jobject_var0_$ = self;
        frame.$_param_jobject_var1_$ = options;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        // The frame is stored at resumeIndex and the index then grows by one, so the pre-decrement
        // in the restore block finds this exact frame.
        strand.frames[strand.resumeIndex++] = frame;
        // On a first-time yield result is still null, so this return carries no outcome; the real
        // value arrives through strand.returnValue on the next entry.
        return result;
    }

    /**
     * Resumable call to Client.send with the datagram to send. It returns either an error or nil.
     */
    public static Object externConnectionlessSend(Strand strand, BObject client, boolean clientPresent,
                                                  MapValue datagram, boolean datagramPresent) {
        // Uses the same cancellation, restore, step and frame protocol as
        // initConnectionlessClient; only the frame type, the second argument and the native call
        // differ.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // Function variables.
        BObject self = null;
        BMap packet = null;

        // Worker variables.
        Object ret = null;
        Object result = null;
        int step = 0;

        // Restore the saved state when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            // Pops the top frame, which must be an externConnectionlessSendFrame pushed by an
            // earlier yield of this method.
            externConnectionlessSendFrame frame = (externConnectionlessSendFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            client = frame._1;
            clientPresent = frame._syn0;
            datagram = frame._2;
            datagramPresent = frame._syn1;
            self = frame.$_param_jobject_var0_$;
            packet = frame.$_param_jobject_var1_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            switch (step) {
                case 0:
                    try {
                        self = client;
                        // packet is kept in the frame as well, so a resumed call works with the
                        // same datagram map it started with.
                        packet = (BMap) datagram;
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
                    // Client.send receives the client object and the datagram map, with an
                    // Environment bound to this strand.
                    ret = Client.send(new Environment(strand, $_init.$moduleName), self, packet);
                }

                if (strand.isYielded()) {
                    break suspend;
                }

                // Wrap plain Java objects so they can be treated as handles.
                Object checked = ret;
                if (!(checked instanceof BError) && !(checked instanceof Number) && !(checked instanceof Boolean)
                        && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                    checked = new HandleValue(checked);
                }
                // An error value from the send is returned rather than thrown; only a value
                // outside error|nil makes the cast fail.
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
        externConnectionlessSendFrame frame = new externConnectionlessSendFrame();
        frame._0 = result;
        frame._1 = client;
        frame._syn0 = clientPresent;
        frame._2 = datagram;
        frame._syn1 = datagramPresent;
        frame.$_param_jobject_var0_$ = self;
        frame.$_param_jobject_var1_$ = packet;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Resumable call to Client.receive. It returns either a read-only Datagram or an error.
     */
    public static Object externConnectionlessReceive(Strand strand, BObject client, boolean clientPresent) {
        // Single-argument form of the protocol: only the client object is copied into self and
        // saved across a yield.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // Function variables.
        BObject self = null;

        // Worker variables.
        Object ret = null;
        Object result = null;
        int step = 0;

        // Restore the saved state when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            externConnectionlessReceiveFrame frame = (externConnectionlessReceiveFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            client = frame._1;
            clientPresent = frame._syn0;
            self = frame.$_param_jobject_var0_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            switch (step) {
                case 0:
                    try {
                        self = client;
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
                    // Client.receive takes only the client object; the datagram comes back as its
                    // return value, or through strand.returnValue after a yield.
                    ret = Client.receive(new Environment(strand, $_init.$moduleName), self);
                }

                if (strand.isYielded()) {
                    break suspend;
                }

                // Wrap plain Java objects so they can be treated as handles.
                Object checked = ret;
                // Unlike the other calls in this class, this condition has no null test, so a null
                // return is boxed in a HandleValue before the cast.
                if (!(checked instanceof BError) && !(checked instanceof Number) && !(checked instanceof Boolean)
                        && !(checked instanceof SimpleValue) && !(checked instanceof RefValue)) {
                    checked = new HandleValue(checked);
                }
                // The accepted union is (Datagram & readonly) | Error; nil is not a member.
                result = TypeChecker.checkCast(checked, new BUnionType(new Type[] {
                                                       new BIntersectionType(new Module("ballerina", "udp",
                                                                                        "0.9.0-alpha5"),
                                                                             new Type[] {
                                                                             $_init.$type$Datagram,
                                                                             PredefinedTypes.TYPE_READONLY },
                                                                             $_init.$type$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_,
                                                                             6, true),
                                                       $_init.$type$Error }, 0, true, false));
            } catch (ErrorValue e) {
                throw e;
            } catch (Throwable t) {
                throw ErrorUtils.createInteropError(t);
            }
            return result;
        }

        // Save the state so the call can be resumed.
        externConnectionlessReceiveFrame frame = new externConnectionlessReceiveFrame();
        frame._0 = result;
        frame._1 = client;
        frame._syn0 = clientPresent;
        frame.$_param_jobject_var0_$ = self;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Resumable call to Client.close. It returns either an error or nil.
     */
    public static Object externConectionlessClientClose(Strand strand, BObject client, boolean clientPresent) {
        // Same protocol again, forwarding to Client.close with the client object as the only
        // argument and externConectionlessClientCloseFrame as the frame type.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // Function variables.
        BObject self = null;

        // Worker variables.
        Object ret = null;
        Object result = null;
        int step = 0;

        // Restore the saved state when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            externConectionlessClientCloseFrame frame = (externConectionlessClientCloseFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            client = frame._1;
            clientPresent = frame._syn0;
            self = frame.$_param_jobject_var0_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            switch (step) {
                case 0:
                    try {
                        self = client;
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
                    // Client.close is called only on a fresh entry; after a yield the outcome is
                    // read from the strand, so the socket side is not asked to close twice.
                    ret = Client.close(new Environment(strand, $_init.$moduleName), self);
                }

                if (strand.isYielded()) {
                    break suspend;
                }

                // Wrap plain Java objects so they can be treated as handles.
                Object checked = ret;
                if (!(checked instanceof BError) && !(checked instanceof Number) && !(checked instanceof Boolean)
                        && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                    checked = new HandleValue(checked);
                }
                // A failed close is reported as a returned error value; only a value outside
                // error|nil trips the cast.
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
        externConectionlessClientCloseFrame frame = new externConectionlessClientCloseFrame();
        frame._0 = result;
        frame._1 = client;
        frame._syn0 = clientPresent;
        frame.$_param_jobject_var0_$ = self;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
