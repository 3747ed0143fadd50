/*
 * Object for the Caller type: it stores remoteHost and remotePort, dispatches calls by method
 * name, and forwards sendBytes and sendDatagram to the static externs in caller, passing itself as
 * the object. Every method follows one resume pattern. On entry, a positive strand.resumeIndex
 * means a saved frame is popped and its locals and state are restored. If the strand yields during
 * a step, the method pushes a new frame holding the current locals and returns, so it can be
 * entered again later. Frames are pushed and popped last-in first-out on strand.frames, so nested
 * resumable calls restore in the reverse order of their saves.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * Caller object that the listener makes for each datagram, with the sender's address in
 * remoteHost and remotePort. Both fields are nil until set. Each method can suspend when its
 * strand yields and later resume where it left off.
 */
public class $value$Caller extends AbstractObjectValue implements BObject {
    /**
     * Read by get and written only by set and setOnInitialization, which cast the value to BString
     * after the field check has run.
     */
    BString remoteHost;
    /**
     * Declared as Object, so whatever passes the field check is stored as it is.
     */
    Object remotePort;

    /**
     * Sends the bytes back to remoteHost:remotePort through the extern. The flag passed on is
     * always true.
     */
    public Object sendBytes(Strand strand, ArrayValue data, boolean dataProvided) {
        // A cancelled strand fails at entry, before any frame is popped or pushed.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        // On a resume the top frame has to belong to this method, or the cast throws
        // ClassCastException.
        if (strand.resumeIndex > 0) {
            Caller_sendBytesFrame frame = (Caller_sendBytesFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            data = frame._2;
            dataProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // If the extern yields, it pushes its own frame first and this method pushes its
                // frame afterwards, on top. On resume this method pops its frame, sees state 1 and
                // calls the extern again, which then pops its own frame and carries on from there.
                result = caller.externSendBytes(strand, this, true, data, true);
                // If the strand did not yield, control falls through to state 2 and the extern's
                // result is returned directly.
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
        // Reached only after a yield in state 1 or for a state above 4. Saving state 1 makes the
        // next entry run the extern call again.
        Caller_sendBytesFrame frame = new Caller_sendBytesFrame();
        frame._1 = result;
        frame._2 = data;
        frame._syn0 = dataProvided;
        frame.state = state;
        // The post-increment push mirrors the pre-decrement pop at entry, which keeps resumeIndex
        // pointing at the next free slot.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    /**
     * Sends the datagram to its own address through the extern, using the same suspend and resume
     * scheme.
     */
    public Object sendDatagram(Strand strand, MapValue datagram, boolean datagramProvided) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Caller_sendDatagramFrame frame = (Caller_sendDatagramFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            datagram = frame._2;
            datagramProvided = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // The datagram map is passed unchanged; the extern restores its own frame if this
                // call is a resume.
                result = caller.externSendDatagram(strand, this, true, datagram, true);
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
        Caller_sendDatagramFrame frame = new Caller_sendDatagramFrame();
        frame._1 = result;
        frame._2 = datagram;
        frame._syn0 = datagramProvided;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    /**
     * Reaches init through call, so dispatch goes by the name "init".
     */
    public Object $init$(Strand strand) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Caller_$init$Frame frame = (Caller_$init$Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
                state = 1;
                // Goes back through call, which maps "init" to init(strand). If that yields, the
                // frame saved below keeps state 1 so the resume calls init again.
                result = this.call(strand, "init", new Object[]{});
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
        Caller_$init$Frame frame = new Caller_$init$Frame();
        frame._1 = result;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    /**
     * The Caller's init has no body, so from state 0 it returns nil. A state outside 0 to 3 pushes
     * a frame for a later resume.
     */
    public Object init(Strand strand) {
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Caller_initFrame frame = (Caller_initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
            case 2:
            case 3:
                // States 1 to 3 return the result restored from the frame, or nil when no frame
                // was popped.
                break;
            default:
                Caller_initFrame frame = new Caller_initFrame();
                frame._1 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
        return result;
    }
    public $value$Caller(BObjectType type) {
        super(type);
    }

    /**
     * Arguments are cast by position, so sendBytes needs an ArrayValue and a Boolean. A call with
     * fewer arguments fails with ArrayIndexOutOfBoundsException, not with the No such method
     * error.
     */
    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "sendBytes":
                return sendBytes(strand, (ArrayValue) args[0], (boolean) args[1]);
            case "sendDatagram":
                return sendDatagram(strand, (MapValue) args[0], (boolean) args[1]);
            case "init":
                return init(strand);
            case "$init$":
                return $init$(strand);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }

    /**
     * Only the two declared fields can be read; any other name raises an ErrorValue naming the
     * field.
     */
    public Object get(BString fieldName) {
        String name = fieldName.getValue();
        switch (name) {
            case "remoteHost":
                return remoteHost;
            case "remotePort":
                return remotePort;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }

    public void set(BString fieldName, Object value) {
        String name;
        // The field check runs before the switch, so it sees the name and value before anything is
        // stored.
        checkFieldUpdate(name = fieldName.getValue(), value);
        switch (name) {
            case "remoteHost":
                remoteHost = (BString) value;
                return;
            case "remotePort":
                remotePort = value;
                return;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }

    /**
     * Differs from set only in which field check runs first; the stores and the unknown-name error
     * are the same.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        String name;
        checkFieldUpdateOnInitialization(name = fieldName.getValue(), value);
        switch (name) {
            case "remoteHost":
                remoteHost = (BString) value;
                return;
            case "remotePort":
                remotePort = value;
                return;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }

}
