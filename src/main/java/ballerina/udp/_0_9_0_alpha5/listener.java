/*
 * Forwards a UDP listener's init with a port and config, attach of a service, start, graceful stop
 * and detach to the native Listener, each as a resumable method on a Strand. Every method has the
 * same shape: check cancellation, pop its own frame from strand.frames when resumeIndex is
 * positive, copy the arguments into locals at step 0, and call the native side at step 1. It then
 * either pushes a frame and returns early when the strand yields, or casts the native result to
 * error|nil. Pending state lives only in the frame objects and the strand. No ordering between
 * these calls is checked in this class.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.Environment;
import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.RefValue;
import io.ballerina.runtime.internal.values.SimpleValue;

import org.ballerinalang.stdlib.udp.nativelistener.Listener;

/**
 * Bridges the Listener's extern calls to the native Listener. Each method can pause while the native
 * call is in progress and later resume from a frame saved on the strand.
 */
public class listener {

    /**
     * Resumable call that hands the listener, local port and config to Listener.init. It returns
     * either an error or nil.
     */
    public static Object initListener(Strand strand, BObject listener, boolean listenerPresent, long localPort,
                                      boolean localPortPresent, MapValue config, boolean configPresent) {
        // A cancelled strand fails at once, before any frame is popped, so a saved frame is left
        // on strand.frames.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // Function variables.
        BObject self = null;
        // port mirrors localPort as a Java long, and the frame stores it as a long too, so the
        // full 64-bit value survives a yield.
        long port = 0;
        BMap options = null;

        // Worker variables.
        Object ret = null;
        Object result = null;
        // 0 on a fresh call; replaced by frame.state on resume.
        int step = 0;

        // Restore the saved state when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            // Pops the top frame. This only works if the last frame pushed on this strand came
            // from initListener; otherwise the cast throws ClassCastException, which no handler
            // here wraps.
            initListenerFrame frame = (initListenerFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            listener = frame._1;
            listenerPresent = frame._syn0;
            localPort = frame._2;
            localPortPresent = frame._syn1;
            config = frame._3;
            configPresent = frame._syn2;
            self = frame.$_param_jobject_var0_$;
            port = frame.$_param_jobject_var1_$;
            options = frame.$_param_jobject_var2_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            // 0 copies the arguments and runs the call, 1 skips the copy, 2 and 3 return the
            // restored result, and any other value goes straight to re-saving the frame.
            switch (step) {
                case 0:
                    try {
                        self = listener;
                        port = localPort;
                        // An ErrorValue raised in the copy propagates unchanged, while any other
                        // Throwable becomes an interop error.
                        options = (BMap) config;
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
                // Recorded before the call so that a yield inside Listener.init resumes at step 1
                // rather than at the copy.
                step = 1;

                // A resumed entry finds blockedOnExtern set and takes the outcome from the
                // strand's panic or returnValue instead of calling Listener.init a second time;
                // clearing the flag keeps a later call from being mistaken for a resume.
                if (strand.isBlockedOnExtern()) {
                    strand.blockedOnExtern = false;
                    if (strand.panic != null) {
                        BError panic =  strand.panic;
                        // Clearing panic before throwing keeps it from being rethrown by a later
                        // resume.
                        strand.panic = null;
                        throw panic;
                    }
                    ret = strand.returnValue;
                } else {
                    // First entry: the port goes through unchanged as a long, together with the
                    // listener object and the options map.
                    ret = Listener.init(new Environment(strand, $_init.$moduleName), self, port,
                                        options);
                }

                // A yield here means ret is not final; the frame saved below keeps step 1, so the
                // next entry reads strand.returnValue.
                if (strand.isYielded()) {
                    break suspend;
                }

                // Wrap plain Java objects so they can be treated as handles.
                Object checked = ret;
                // For example, a nil return stays null and a BError stays as it is, while an
                // arbitrary Java object is boxed as a HandleValue, which is neither error nor nil
                // and so fails the cast.
                if (!(checked instanceof BError) && !(checked instanceof Number) && !(checked instanceof Boolean)
                        && !(checked instanceof SimpleValue) && checked != null && !(checked instanceof RefValue)) {
                    checked = new HandleValue(checked);
                }
                // Here the union uses the runtime's built-in error type, where the client methods
                // use $_init.$type$Error. An error value returned by Listener.init is passed back
                // to the caller rather than thrown.
                result = TypeChecker.checkCast(checked, new BUnionType(new Type[] {
                                                       PredefinedTypes.TYPE_ERROR,
                                                       PredefinedTypes.TYPE_NULL }, 1, true, false));
            } catch (ErrorValue e) {
                // Only Ballerina errors cross this boundary: other Throwables from Listener.init
                // or from the cast are wrapped by createInteropError.
                throw e;
            } catch (Throwable t) {
                throw ErrorUtils.createInteropError(t);
            }
            return result;
        }

        // Save the state so the call can be resumed.
        initListenerFrame frame = new initListenerFrame();
        // Saved only on a yield: the arguments with their present flags, the copied locals, the
        // pending ret and the step. The frame is pushed at resumeIndex, which then grows by one.
        frame._0 = result;
        frame._1 = listener;
        frame._syn0 = listenerPresent;
        frame._2 = localPort;
        frame._syn1 = localPortPresent;
        frame._3 = config;
        frame._syn2 = configPresent;
        frame.$_param_jobject_var0_$ = self;
        frame.$_param_jobject_var1_$ = port;
        frame.$_param_jobject_var2_$ = options;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        // On a first yield this is still null; the outcome comes back through the strand on the
        // next entry.
        return result;
    }

    /**
     * Resumable call to Listener.attach with the service to dispatch to. It returns error or nil.
     */
    public static Object externAttach(Strand strand, BObject listener, boolean listenerPresent, BObject service,
                                      boolean servicePresent) {
        // Follows the same resume protocol as initListener, with externAttachFrame as its frame
        // type and the service object as the second argument.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }

        // Function variables.
        BObject self = null;
        BObject udpService = null;

        // Worker variables.
        Object ret = null;
        Object result = null;
        int step = 0;

        // Restore the saved state when the strand resumes after a yield.
        if (strand.resumeIndex > 0) {
            externAttachFrame frame = (externAttachFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            listener = frame._1;
            listenerPresent = frame._syn0;
            service = frame._2;
            servicePresent = frame._syn1;
            self = frame.$_param_jobject_var0_$;
            udpService = frame.$_param_jobject_var1_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            switch (step) {
                case 0:
                    try {
                        self = listener;
                        // udpService is a plain alias of the service argument; it is what the
                        // native side receives and what the frame keeps.
                        udpService = service;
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
                    // Listener.attach gets the listener object and the service object; its result
                    // must reduce to error or nil.
                    ret = Listener.attach(new Environment(strand, $_init.$moduleName), self, udpService);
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
                                                       PredefinedTypes.TYPE_ERROR,
                                                       PredefinedTypes.TYPE_NULL }, 1, true, false));
            } catch (ErrorValue e) {
                throw e;
            } catch (Throwable t) {
                throw ErrorUtils.createInteropError(t);
            }
            return result;
        }

        // Save the state so the call can be resumed.
        externAttachFrame frame = new externAttachFrame();
        // Both the raw service argument and its alias are saved, with the present flags, so a
        // resume restores every local.
        frame._0 = result;
        frame._1 = listener;
        frame._syn0 = listenerPresent;
        frame._2 = service;
        frame._syn1 = servicePresent;
        frame.$_param_jobject_var0_$ = self;
        frame.$_param_jobject_var1_$ = udpService;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Resumable call to Listener.start. It returns error or nil.
     */
    public static Object externStart(Strand strand, BObject listener, boolean listenerPresent) {
        // Single-argument form of the protocol: only the listener object is copied into self and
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
            externStartFrame frame = (externStartFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            listener = frame._1;
            listenerPresent = frame._syn0;
            self = frame.$_param_jobject_var0_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            switch (step) {
                case 0:
                    try {
                        self = listener;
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
                    // A yield inside Listener.start leaves ret pending and sends control to the
                    // frame save with step 1.
                    ret = Listener.start(new Environment(strand, $_init.$moduleName), self);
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
                                                       PredefinedTypes.TYPE_ERROR,
                                                       PredefinedTypes.TYPE_NULL }, 1, true, false));
            } catch (ErrorValue e) {
                throw e;
            } catch (Throwable t) {
                throw ErrorUtils.createInteropError(t);
            }
            return result;
        }

        // Save the state so the call can be resumed.
        externStartFrame frame = new externStartFrame();
        frame._0 = result;
        frame._1 = listener;
        frame._syn0 = listenerPresent;
        frame.$_param_jobject_var0_$ = self;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Resumable call to Listener.gracefulStop. It returns error or nil.
     */
    public static Object externGracefulStop(Strand strand, BObject listener, boolean listenerPresent) {
        // Same shape as externStart, but it forwards to Listener.gracefulStop and uses
        // externGracefulStopFrame.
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
            externGracefulStopFrame frame = (externGracefulStopFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            listener = frame._1;
            listenerPresent = frame._syn0;
            self = frame.$_param_jobject_var0_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            switch (step) {
                case 0:
                    try {
                        self = listener;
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
                    // On the resume path the stop's outcome, nil or an error, is taken from
                    // strand.returnValue; a stored panic is thrown instead.
                    ret = strand.returnValue;
                } else {
                    ret = Listener.gracefulStop(new Environment(strand, $_init.$moduleName), self);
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
                                                       PredefinedTypes.TYPE_ERROR,
                                                       PredefinedTypes.TYPE_NULL }, 1, true, false));
            } catch (ErrorValue e) {
                throw e;
            } catch (Throwable t) {
                throw ErrorUtils.createInteropError(t);
            }
            return result;
        }

        // Save the state so the call can be resumed.
        externGracefulStopFrame frame = new externGracefulStopFrame();
        frame._0 = result;
        frame._1 = listener;
        frame._syn0 = listenerPresent;
        frame.$_param_jobject_var0_$ = self;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Resumable call to Listener.detach. It returns error or nil.
     */
    public static Object externDetach(Strand strand, BObject listener, boolean listenerPresent) {
        // Same shape again, forwarding to Listener.detach with externDetachFrame. Only the
        // listener object is passed; no service argument reaches the native side.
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
            externDetachFrame frame = (externDetachFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            listener = frame._1;
            listenerPresent = frame._syn0;
            self = frame.$_param_jobject_var0_$;
            ret = frame.$_ret_jobject_var_$;
            step = frame.state;
        }

        //BIR code.
        suspend: {
            switch (step) {
                case 0:
                    try {
                        self = listener;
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
                    ret = Listener.detach(new Environment(strand, $_init.$moduleName), self);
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
                // An error returned by detach is handed back as the result rather than thrown.
                result = TypeChecker.checkCast(checked, new BUnionType(new Type[] {
                                                       PredefinedTypes.TYPE_ERROR,
                                                       PredefinedTypes.TYPE_NULL }, 1, true, false));
            } catch (ErrorValue e) {
                throw e;
            } catch (Throwable t) {
                throw ErrorUtils.createInteropError(t);
            }
            return result;
        }

        // Save the state so the call can be resumed.
        externDetachFrame frame = new externDetachFrame();
        frame._0 = result;
        frame._1 = listener;
        frame._syn0 = listenerPresent;
        frame.$_param_jobject_var0_$ = self;
        frame.$_ret_jobject_var_$ = ret;
        frame.state = step;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
