/*
 * Backs a connectionless client object. Each remote method forwards to the matching
 * connectionless_client native function and returns its result. Every method shares one resumable
 * shape: it throws if the strand is cancelled, and when resumeIndex is positive it restores locals
 * and a state number from the top frame. It then makes the native call. If the strand yielded, it
 * pushes a new frame, so the next call on that strand re-enters at state 1 and repeats the native
 * call. call dispatches by method name, and $init$ goes through call to reach init. The object has
 * no fields, so every field access throws.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

public class $value$Client extends AbstractObjectValue implements BObject {
    /**
     * Sends through externConnectionlessSend, passing true for both provided flags;
     * datagramProvided is only saved and restored with the frame.
     */
    public Object sendDatagram(Strand strand, MapValue datagram, boolean datagramProvided) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object result = null;
        // State 0 marks a fresh call. State is set to 1 before the native call, so 1 is the only
        // state a frame from this method ever holds.
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Pre-decrement consumes the top frame. The cast expects that frame to be a
            // Client_sendDatagramFrame, and one of another class throws ClassCastException.
            Client_sendDatagramFrame frame = (Client_sendDatagramFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            datagram = frame._2;
            datagramProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = connectionless_client.externConnectionlessSend(strand, this, true, datagram, true);
                // A yield breaks out to the frame save below instead of returning.
                if (strand.isYielded()) {
                    break;
                }
            // A call that did not yield falls through to here and returns its result; states 2 to
            // 4 also return the stored result at once.
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
            // An unknown state skips the call and is pushed back in a new frame unchanged.
            default:
                break;
        }
        // Save the current state so the call can be resumed
        Client_sendDatagramFrame frame = new Client_sendDatagramFrame();
        frame._1 = result;
        frame._2 = datagram;
        frame._syn0 = datagramProvided;
        frame.state = state;
        // Post-increment pushes the frame on top, ready for the next resume to pop.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    /**
     * Same shape as sendDatagram, but there are no arguments to save, so the frame holds only the
     * result and the state.
     */
    public Object receiveDatagram(Strand strand) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Client_receiveDatagramFrame frame = (Client_receiveDatagramFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = connectionless_client.externConnectionlessReceive(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
            default:
                break;
        }
        Client_receiveDatagramFrame frame = new Client_receiveDatagramFrame();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    public Object close(Strand strand) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Client_closeFrame frame = (Client_closeFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = connectionless_client.externConectionlessClientClose(strand, this, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
            default:
                break;
        }
        Client_closeFrame frame = new Client_closeFrame();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    /**
     * Reaches init through call with the name "init", passing true for configProvided. If init
     * yields, init pushes its frame first and this method pushes its own on top. On resume this
     * method pops first, and init then finds its frame underneath, so that order must hold.
     */
    public Object $init$(Strand strand, MapValue config, boolean configProvided) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Client_$init$Frame frame = (Client_$init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            config = frame._2;
            configProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = this.call(strand, "init", new Object[]{config, true});
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
            default:
                break;
        }
        Client_$init$Frame frame = new Client_$init$Frame();
        frame._1 = result;
        frame._2 = config;
        frame._syn0 = configProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    /**
     * Hands the config map to initConnectionlessClient; the provided flag passed on is always
     * true.
     */
    public Object init(Strand strand, MapValue config, boolean configProvided) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Client_initFrame frame = (Client_initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            config = frame._2;
            configProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                result = connectionless_client.initConnectionlessClient(strand, this, true, config, true);
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
            default:
                break;
        }
        Client_initFrame frame = new Client_initFrame();
        frame._1 = result;
        frame._2 = config;
        frame._syn0 = configProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    public $value$Client(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by exact name. args must match each method positionally, for example sendDatagram
     * needs a MapValue at 0 and a Boolean at 1; a wrong type throws ClassCastException, and a null
     * flag throws NullPointerException on unboxing.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "sendDatagram":
                return sendDatagram(strand, (MapValue) args[0], (boolean) args[1]);
            case "receiveDatagram":
                return receiveDatagram(strand);
            case "init":
                return init(strand, (MapValue) args[0], (boolean) args[1]);
            case "close":
                return close(strand);
            case "$init$":
                return $init$(strand, (MapValue) args[0], (boolean) args[1]);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }

    /**
     * The switch has only a default branch, so every field name throws ErrorValue.
     */
    public Object get(BString fieldName) {
        String name = fieldName.getValue();
        switch (name.hashCode()) {
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }

    /**
     * checkFieldUpdate runs before the lookup; if it returns normally, the empty switch still
     * throws for any name.
     */
    public void set(BString fieldName, Object value) {
        String name;
        checkFieldUpdate(name = fieldName.getValue(), value);
        switch (name.hashCode()) {
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }

    /**
     * Same as set but checked with checkFieldUpdateOnInitialization, and it ends in the same error
     * for every name.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        String name;
        checkFieldUpdateOnInitialization(name = fieldName.getValue(), value);
        switch (name.hashCode()) {
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }

}
