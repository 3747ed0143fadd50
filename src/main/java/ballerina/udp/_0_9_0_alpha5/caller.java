/*
 * Static entry points that forward Caller's sendBytes and sendDatagram to the native Caller class,
 * wrapping each native call so its strand can suspend in it and resume later. Both methods take
 * the same steps. State 0 copies the arguments into locals. State 1 either calls the native method
 * with a fresh Environment or, when the strand is coming back from a blocked extern, takes the
 * value or panic the strand already holds. The outcome is then cast to the module's Error type or
 * nil. When the strand yields, all locals and the state go into a frame on strand.frames, which
 * the next entry pops back.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.RefValue;
import io.ballerina.runtime.internal.values.SimpleValue;

import org.ballerinalang.stdlib.udp.nativelistener.Caller;

/**
 * Bridges the Caller's remote calls to the native Caller. Each method can pause while the native call
 * is in progress and later resume from a frame saved on the strand.
 */
public class caller {

    /**
     * Resumable call to Caller.sendBytes with the bytes to send back. It returns either an error or
     * nil.
     */
    public static Object externSendBytes(Strand strand, BObject caller, boolean callerPresent, ArrayValue data,
                                         boolean dataPresent) {
        // A cancelled strand fails at entry, before any frame is popped.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // Function variables.
        BObject self = null;
        BArray bytes = null;

        // Worker variables.
        Object ret = null;
        Object result = null;
        int step = 0;

        // Restore the saved state when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            // The frame restores the parameters too, so on a resumed call the saved caller and
            // data replace the arguments passed in.
            externSendBytesFrame frame = (externSendBytesFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            caller = frame._1;
            callerPresent = frame._syn0;
            data = frame._2;
            dataPresent = frame._syn1;
            self = frame.$_param_jobject_var0_$;
            bytes = frame.$_param_jobject_var1_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            switch (step) {
                // State 0 only copies the arguments; break leaves the switch and goes on to the
                // native call, which sets state 1.
                case 0:
                    try {
                        self = caller;
                        bytes = data;
                        break;
                    } catch (ErrorValue e) {
                        throw e;
                    } catch (Throwable t) {
                        throw ErrorUtils.createInteropError(t);
                    }
                // State 1 is a resume after a yield: the copies come from the frame and the call
                // step runs again.
                case 1:
                    break;
                // States 2 and 3 return the saved result without touching the native side, and any
                // other state goes straight to saving a frame.
                case 2:
                case 3:
                    return result;
                default:
                    break suspend;
            }
            try {
                step = 1;

                // Worked case: the first entry calls sendBytes, the strand yields and a frame is
                // saved with step 1. On resume, if the strand is marked blocked on an extern, the
                // flag is cleared and the value already in strand.returnValue is used instead of
                // calling sendBytes a second time. A panic stored on the strand is cleared first
                // and then thrown.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic =  strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    ret = strand.returnValue;
                } else {
                    // A new Environment is built on every call from this strand and the module's
                    // name.
                    ret = Caller.sendBytes(new Environment(strand, $_init.$moduleName), self, bytes);
                }

                // A yield skips the cast and leaves the block with step still 1, so the frame
                // saved below resumes at the call step.
                if (strand.isYielded()) {
                    break suspend;
                }

                // Wrap plain Java objects so they can be treated as handles.
                Object checked = ret;
                // Errors, numbers, booleans, simple and reference values and nil pass unchanged.
                // Any other Java object is wrapped in a HandleValue before being checked against
                // the Error-or-nil union.
                if (!(checked instanceof BError) && !(checked instanceof Number) && !(checked instanceof Boolean)
                        && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                    checked = new HandleValue(checked);
                }
                // The union's members are the module's Error type and nil, so a result that fits
                // neither does not pass the cast.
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
        externSendBytesFrame frame = new externSendBytesFrame();
        frame._0 = result;
        frame._1 = caller;
        frame._syn0 = callerPresent;
        frame._2 = data;
        frame._syn1 = dataPresent;
        frame.$_param_jobject_var0_$ = self;
        frame.$_param_jobject_var1_$ = bytes;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        // The Caller method that called this one pushes its own frame after this returns, so this
        // frame lies beneath it and is popped second on resume.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Resumable call to Caller.sendDatagram with the datagram to send. It returns either an error or
     * nil.
     */
    public static Object externSendDatagram(Strand strand, BObject caller, boolean callerPresent, MapValue datagram,
                                            boolean datagramPresent) {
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
            externSendDatagramFrame frame = (externSendDatagramFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            caller = frame._1;
            callerPresent = frame._syn0;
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
                        self = caller;
                        // The datagram is viewed as a BMap for the native call, while the map
                        // itself is passed through unchanged.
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

                // The same resume rule as in externSendBytes: a blocked-extern resume reads the
                // stored value, or throws the stored panic, instead of sending a second time.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic =  strand.panic;
                        strand.panic = null;
                        throw panic;
                    }
                    ret = strand.returnValue;
                } else {
                    // The native call gets a fresh Environment, the Caller object and the
                    // datagram. Its return value is either taken now or, if it yields, read later
                    // from strand.returnValue.
                    ret = Caller.sendDatagram(new Environment(strand, $_init.$moduleName), self, packet);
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
        externSendDatagramFrame frame = new externSendDatagramFrame();
        frame._0 = result;
        frame._1 = caller;
        frame._syn0 = callerPresent;
        frame._2 = datagram;
        frame._syn1 = datagramPresent;
        frame.$_param_jobject_var0_$ = self;
        frame.$_param_jobject_var1_$ = packet;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
