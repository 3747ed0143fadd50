/*
 * Wraps a UDP client object whose init, writeBytes, readBytes and close methods each forward to
 * one matching function on connect_client. Each passes this object and literal true presence
 * flags. Each of these, plus $init$, follows one resumable shape: throw if the strand is
 * cancelled, pop a saved frame when resumeIndex is positive, run state 1, which makes the call,
 * and if the strand yielded, push a frame holding the arguments and state 1. $init$ reaches init
 * only through call, which dispatches by name and unpacks positional arguments. No fields are
 * declared, so get, set and setOnInitialization reject every name.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * Represents a UDP connect client endpoint, which consists of the remote host information.
 */
public class $value$ConnectClient extends AbstractObjectValue implements BObject {

    /**
     * dataPresent is saved in and restored from the frame, but the forwarding call passes true as
     * the data presence flag.
     */
    public Object writeBytes(Strand $strand, ArrayValue data, boolean dataPresent) {
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // Function states
        Object _0_Return = null;
        int $state = 0;
        // Check resuming
        if ($strand.resumeIndex > 0) {
            // Resume specified frame
            ConnectClient_writeBytesFrame f = (ConnectClient_writeBytesFrame) $strand.frames[--$strand.resumeIndex];
            // Restore variables
            _0_Return = f._1;
            // Pops the frame pushed when the strand last yielded, restoring data, its flag and the
            // state.
            data = f._2;
            dataPresent = f._syn0;
            $state = f.state;
        }
        // Execute the body
        switch ($state) {
            case 0:
            case 1:
                // The state is set to 1 before the call, so a yield inside it leaves the saved
                // frame pointing back at this call. On the next resume the call runs again.
                $state = 1;
                _0_Return = connect_client.externConnectClientWrite($strand, this,true, data,true);
                // On a yield, break skips the return and falls to the frame-saving code. Otherwise
                // control falls into case 2 and returns the result.
                if ($strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return _0_Return;
            // A state outside 0 to 4 also saves a frame, without making any call.
            default:
                break;
        }
        // Return the frame
        ConnectClient_writeBytesFrame f = new ConnectClient_writeBytesFrame();
        // Store function variables in frame
        f._1 = _0_Return;
        // The frame is stored at resumeIndex and the index is then incremented, matching the
        // pre-decrement pop done on resume.
        f._2 = data;
        f._syn0 = dataPresent;
        f.state = $state;
        $strand.frames[$strand.resumeIndex++] = f;
        return _0_Return ;
    }

    /**
     * Same shape as writeBytes, but with no arguments to keep, so the frame holds only the result
     * and the state.
     */
    public Object readBytes(Strand $strand) {
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // Function states
        Object _0_Return = null;
        int $state = 0;
        // Check resuming
        if ($strand.resumeIndex > 0) {
            // Resume specified frame
            ConnectClient_readBytesFrame f = (ConnectClient_readBytesFrame) $strand.frames[--$strand.resumeIndex];
            // Restore variables
            _0_Return = f._1;
            $state = f.state;
        }
        // Execute the body
        switch ($state) {
            case 0:
            case 1:
                $state = 1;
                _0_Return = connect_client.externConnectClientRead($strand, this,true);
                if ($strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return _0_Return;
            default:
                break;
        }
        // Return the frame
        ConnectClient_readBytesFrame f = new ConnectClient_readBytesFrame();
        // Store function variables in frame
        f._1 = _0_Return;
        f.state = $state;
        $strand.frames[$strand.resumeIndex++] = f;
        return _0_Return ;
    }

    /**
     * Follows the same pattern, forwarding to externConnectClientClose and returning its result
     * unchanged when the strand does not yield.
     */
    public Object close(Strand $strand) {
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // Function states
        Object _0_Return = null;
        int $state = 0;
        // Check resuming
        if ($strand.resumeIndex > 0) {
            // Resume specified frame
            ConnectClient_closeFrame f = (ConnectClient_closeFrame) $strand.frames[--$strand.resumeIndex];
            // Restore variables
            _0_Return = f._1;
            $state = f.state;
        }
        // Execute the body
        switch ($state) {
            case 0:
            case 1:
                $state = 1;
                _0_Return = connect_client.externConnectClientClose($strand, this,true);
                if ($strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return _0_Return;
            default:
                break;
        }
        // Return the frame
        ConnectClient_closeFrame f = new ConnectClient_closeFrame();
        // Store function variables in frame
        f._1 = _0_Return;
        f.state = $state;
        $strand.frames[$strand.resumeIndex++] = f;
        return _0_Return ;
    }

    /**
     * Calls init indirectly through call. The received presence flags are kept only in the frame;
     * true is sent in their place.
     */
    public Object $init$(Strand $strand, BString remoteHost, boolean remoteHostPresent, long remotePort, boolean remotePortPresent, MapValue config, boolean configPresent) {
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // Function states
        Object _0_Return = null;
        int $state = 0;
        // Check resuming
        if ($strand.resumeIndex > 0) {
            // Resume specified frame
            ConnectClient_$init$Frame f = (ConnectClient_$init$Frame) $strand.frames[--$strand.resumeIndex];
            // Restore variables
            _0_Return = f._1;
            remoteHost = f._2;
            remoteHostPresent = f._syn0;
            remotePort = f._3;
            remotePortPresent = f._syn1;
            config = f._4;
            configPresent = f._syn2;
            $state = f.state;
        }
        // Execute the body
        switch ($state) {
            case 0:
            case 1:
                $state = 1;
                // Builds a six-slot array that interleaves each argument with true. For example,
                // host h, port 5000 and config c become {h, true, 5000L, true, c, true}, and call
                // turns slot 2 back into a long with TypeChecker.anyToInt.
                _0_Return = this.call($strand, "init",new Object[] {remoteHost,true,remotePort,true,config,true});
                if ($strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return _0_Return;
            default:
                break;
        }
        // Return the frame
        ConnectClient_$init$Frame f = new ConnectClient_$init$Frame();
        // Store function variables in frame
        f._1 = _0_Return;
        f._2 = remoteHost;
        f._syn0 = remoteHostPresent;
        f._3 = remotePort;
        f._syn1 = remotePortPresent;
        f._4 = config;
        f._syn2 = configPresent;
        f.state = $state;
        $strand.frames[$strand.resumeIndex++] = f;
        return _0_Return ;
    }

    public Object init(Strand $strand, BString remoteHost, boolean remoteHostPresent, long remotePort, boolean remotePortPresent, MapValue config, boolean configPresent) {
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // Function states
        Object _0_Return = null;
        int $state = 0;
        // Check resuming
        if ($strand.resumeIndex > 0) {
            // Resume specified frame
            ConnectClient_initFrame f = (ConnectClient_initFrame) $strand.frames[--$strand.resumeIndex];
            // Restore variables
            _0_Return = f._1;
            remoteHost = f._2;
            remoteHostPresent = f._syn0;
            remotePort = f._3;
            remotePortPresent = f._syn1;
            config = f._4;
            configPresent = f._syn2;
            $state = f.state;
        }
        // Execute the body
        switch ($state) {
            case 0:
            case 1:
                $state = 1;
                // Passes host, port and configuration to initConnectClient with true flags, and
                // returns its result as-is once the strand has not yielded.
                _0_Return = connect_client.initConnectClient($strand, this,true, remoteHost,true, remotePort,true, config,true);
                if ($strand.isYielded()) {
                    break;
                }
            case 2:
            case 3:
            case 4:
                return _0_Return;
            default:
                break;
        }
        // Return the frame
        ConnectClient_initFrame f = new ConnectClient_initFrame();
        // Store function variables in frame
        f._1 = _0_Return;
        f._2 = remoteHost;
        f._syn0 = remoteHostPresent;
        f._3 = remotePort;
        f._syn1 = remotePortPresent;
        f._4 = config;
        f._syn2 = configPresent;
        f.state = $state;
        $strand.frames[$strand.resumeIndex++] = f;
        return _0_Return ;
    }

    public $value$ConnectClient(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by exact method name and casts arguments by position without length checks. Any
     * unlisted name raises an ErrorValue that includes the name.
     */
    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "readBytes":
                return this.readBytes(strand);
            case "writeBytes":
                return this.writeBytes(strand, (io.ballerina.runtime.internal.values.ArrayValue) args[0],(boolean) args[1]);
            case "init":
                return this.init(strand, (io.ballerina.runtime.api.values.BString) args[0],(boolean) args[1],TypeChecker.anyToInt(args[2]),(boolean) args[3],(io.ballerina.runtime.internal.values.MapValue) args[4],(boolean) args[5]);
            case "close":
                return this.close(strand);
            case "$init$":
                return this.$init$(strand, (io.ballerina.runtime.api.values.BString) args[0],(boolean) args[1],TypeChecker.anyToInt(args[2]),(boolean) args[3],(io.ballerina.runtime.internal.values.MapValue) args[4],(boolean) args[5]);
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + name));
        }
    }

    /**
     * No names are handled, so every lookup raises an ErrorValue naming the requested field.
     */
    public Object get(BString name) {
        switch (name.getValue()) {
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name.getValue()));

        }
    }

    public void set(BString name, Object value) {
        // The update check runs before the switch, so if it fails, its failure is raised instead
        // of the No such field error.
        checkFieldUpdate(name.getValue(), value);
        switch (name.getValue()) {
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name.getValue()));

        }
    }

    public void setOnInitialization(BString name, Object value) {
        // As in set, the initialization check comes first, then every name is rejected.
        checkFieldUpdateOnInitialization(name.getValue(), value);
        switch (name.getValue()) {
           default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name.getValue()));

        }
    }
}
