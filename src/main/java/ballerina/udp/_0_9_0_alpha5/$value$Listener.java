/*
 * Represents a listener object whose lifecycle methods each run as resumable steps on a strand and
 * hand the real work to the listener externs for init, attach, start, detach and graceful stop.
 * Each method follows one pattern: fail fast on a cancelled strand, restore locals from the top
 * saved frame when resuming, then run a state switch. If the extern call yielded, the method
 * pushes a frame holding its locals and state, so the next entry returns to that call. The dynamic
 * call method maps method names to these methods, and $init$ reaches init through it. The object
 * declares no fields, so every field read or write raises an error.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

public class $value$Listener extends AbstractObjectValue implements  BObject {

    /**
     * Attaches a service through externAttach. The result, the service, the name and both presence
     * flags are restored from, and saved into, a frame around any yield.
     */
    public Object attach(io.ballerina.runtime.internal.scheduling.Strand $strand, BObject service, boolean servicePresent, Object name, boolean namePresent)  {
        if ($strand.cancel) {
            throw io.ballerina.runtime.internal.ErrorUtils.createCancelledFutureError();
        }
        Object $result = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            // On resumption the saved values replace the arguments passed on this call, so the
            // state depends only on what was saved.
            Listener_attachFrame $frame = (Listener_attachFrame) $strand.frames[--$strand.resumeIndex];
            $result = $frame._1;
            service = $frame._2;
            servicePresent = $frame._syn0;
            name = $frame._3;
            namePresent = $frame._syn1;
            $state = $frame.state;
        }
        loop:
        while (true) {
            switch ($state) {
                case 0:
                    // After negation, namePresent is true exactly when no name was passed, so the
                    // defaulting branch runs only for a missing name.
                    namePresent = !namePresent;
                case 1:
                    if (!namePresent) {
                        // This break leaves only the switch, not the loop, so a given name still
                        // reaches the extern call below.
                        break;
                    }
                    // No name was given, so it defaults to nil
                    name = null;
                case 2:
                    // States 2 to 4 also fall through to the call below, while states 5 to 7
                    // return the stored result without calling.
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    return $result;
                case 6:
                    return $result;
                case 7:
                    return $result;
                default:
                    break loop;
            }
            // State 4 is set before the call, so a yield saves 4, and on resumption case 4 breaks
            // back to this same call.
            $state = 4;
            $result = listener.externAttach($strand, this, true, service, true);
            // Without a yield, the result returns at once and no frame is pushed; after a yield
            // the loop is left and the locals are saved below.
            if (!$strand.isYielded()) {
                return $result;
            }
            break loop;
        }
        // Also reached from the default branch for a state above 7, which skips the call.
        Listener_attachFrame $frame = new Listener_attachFrame();
        $frame._1 = $result;
        $frame._2 = service;
        $frame._syn0 = servicePresent;
        $frame._3 = name;
        $frame._syn1 = namePresent;
        $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;
        return $result; 

    }

    /**
     * The external start result is kept in $startResult and saved with the frame. The method
     * returns it, an error or nil, once the call completes without yielding.
     */
    public Object start(io.ballerina.runtime.internal.scheduling.Strand $strand)  {
        if ($strand.cancel) {
            throw io.ballerina.runtime.internal.ErrorUtils.createCancelledFutureError();
        }
        Object $startResult = null;
        Object $result = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            Listener_startFrame $frame = (Listener_startFrame) $strand.frames[--$strand.resumeIndex];
            $result = $frame._1;
            $startResult = $frame._2;
            $state = $frame.state;
        }
        loop:
        while (true) {
            switch ($state) {
                case 0:
                case 1:
                    // State 1 is recorded before the call, so a yield saves 1 and resumption
                    // re-enters this case, making the extern call again.
                    $state = 1;
                    $startResult = listener.externStart($strand, this, true);
                    if ($strand.isYielded()) {
                        break loop;
                    }
                    // Copied only after a call that did not yield; it then falls into case 2 and
                    // is returned.
                    $result = $startResult;
                case 2:
                    return $result;
                case 3:
                    return $result;
                case 4:
                    return $result;
                default:
                    break loop;
            }
        }

        // The frame is pushed at the current free slot, after which resumeIndex points past it.
        Listener_startFrame $frame = new Listener_startFrame();
        $frame._1 = $result;
        $frame._2 = $startResult;
        $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;    
        return $result; 

    }

    public Object gracefulStop(io.ballerina.runtime.internal.scheduling.Strand $strand)  {
        if ($strand.cancel) {
            throw io.ballerina.runtime.internal.ErrorUtils.createCancelledFutureError();
        }
        Object $result = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            Listener_gracefulStopFrame $frame = (Listener_gracefulStopFrame) $strand.frames[--$strand.resumeIndex];
            $result = $frame._1;
            $state = $frame.state;
        }
        loop:
        while (true) {
            switch ($state) {
                case 0:
                case 1:
                    $state = 1;
                    // The extern result goes straight into $result, and if there was no yield,
                    // control falls through to case 2, which returns it.
                    $result = listener.externGracefulStop($strand, this, true);
                    if ($strand.isYielded()) {
                        break loop;
                    }
                case 2:
                    return $result;
                case 3:
                    return $result;
                case 4:
                    return $result;
                default:
                    // A state above 4 skips the call and only saves a frame.
                    break loop;
            }
        }

        Listener_gracefulStopFrame $frame = new Listener_gracefulStopFrame();
        $frame._1 = $result;
        $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;    
        return $result; 

    }

    /**
     * Makes no extern call. From state 0 it returns null, states 1 to 3 return the restored
     * result, and only a state above 3 pushes a frame.
     */
    public Object immediateStop(io.ballerina.runtime.internal.scheduling.Strand $strand)  {
        if ($strand.cancel) {
            throw io.ballerina.runtime.internal.ErrorUtils.createCancelledFutureError();
        }
        Object $result = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            Listener_immediateStopFrame $frame = (Listener_immediateStopFrame) $strand.frames[--$strand.resumeIndex];
            $result = $frame._1;
            $state = $frame.state;
        }
        loop:
        while (true) {
            switch ($state) {
                case 0:
                    $result = null;
                case 1:
                    break loop;
                case 2:
                    break loop;
                case 3:
                    break loop;
                default:
                    Listener_immediateStopFrame $frame = new Listener_immediateStopFrame();
                    $frame._1 = $result;
                    $frame.state = $state;
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    break loop;
            }
        }
        return $result; 

    }

    public Object detach(io.ballerina.runtime.internal.scheduling.Strand $strand, BObject service, boolean servicePresent)  {
        if ($strand.cancel) {
            throw io.ballerina.runtime.internal.ErrorUtils.createCancelledFutureError();
        }
        Object $result = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            Listener_detachFrame $frame = (Listener_detachFrame) $strand.frames[--$strand.resumeIndex];
            $result = $frame._1;
            service = $frame._2;
            servicePresent = $frame._syn0;
            $state = $frame.state;
        }
        loop:
        while (true) {
            switch ($state) {
                case 0:
                case 1:
                    $state = 1;
                    // externDetach receives this listener and a true flag; service and
                    // servicePresent go only into the saved frame.
                    $result = listener.externDetach($strand, this, true);
                    if ($strand.isYielded()) {
                        break loop;
                    }
                case 2:
                    return $result;
                case 3:
                    return $result;
                case 4:
                    return $result;
                default:
                    break loop;
            }
        }
        Listener_detachFrame $frame = new Listener_detachFrame();
        $frame._1 = $result;
        $frame._2 = service;
        $frame._syn0 = servicePresent;
        $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;    
        return $result; 

    }

    public Object $init$(io.ballerina.runtime.internal.scheduling.Strand $strand, long localPort, boolean localPortPresent, MapValue config, boolean configPresent)  {
        if ($strand.cancel) {
            throw io.ballerina.runtime.internal.ErrorUtils.createCancelledFutureError();
        }
        Object $result = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            Listener_$init$Frame $frame = (Listener_$init$Frame) $strand.frames[--$strand.resumeIndex];
            $result = $frame._1;
            localPort = $frame._2;
            localPortPresent = $frame._syn0;
            config = $frame._3;
            configPresent = $frame._syn1;
            $state = $frame.state;
        }
        loop:
        while (true) {
            switch ($state) {
                case 0:
                case 1:
                    $state = 1;
                    // Routes through call with the name init, which converts the port with
                    // anyToInt and invokes init. Both presence flags are sent as true whatever was
                    // passed.
                    $result = this.call($strand, "init", new Object[]{localPort, true, config, true});
                    if ($strand.isYielded()) {
                        break loop;
                    }
                case 2:
                    return $result;
                case 3:
                    return $result;
                case 4:
                    return $result;
                default:
                    break loop;
            }
        }
        Listener_$init$Frame $frame = new Listener_$init$Frame();
        $frame._1 = $result;
        $frame._2 = localPort;
        $frame._syn0 = localPortPresent;
        $frame._3 = config;
        $frame._syn1 = configPresent;
        $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;    
        return $result; 

    }

    public Object init(io.ballerina.runtime.internal.scheduling.Strand $strand, long localPort, boolean localPortPresent, MapValue config, boolean configPresent)  {
        if ($strand.cancel) {
            throw io.ballerina.runtime.internal.ErrorUtils.createCancelledFutureError();
        }
        Object $result = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            Listener_initFrame $frame = (Listener_initFrame) $strand.frames[--$strand.resumeIndex];
            $result = $frame._1;
            localPort = $frame._2;
            localPortPresent = $frame._syn0;
            config = $frame._3;
            configPresent = $frame._syn1;
            $state = $frame.state;
        }
        loop:
        while (true) {
            switch ($state) {
                case 0:
                case 1:
                    $state = 1;
                    // initListener receives this object, the port and the config, with every
                    // presence flag set to true.
                    $result = listener.initListener($strand, this, true, localPort, true, config, true);
                    if ($strand.isYielded()) {
                        break loop;
                    }
                case 2:
                    return $result;
                case 3:
                    return $result;
                case 4:
                    return $result;
                default:
                    break loop;
            }
        }
        Listener_initFrame $frame = new Listener_initFrame();
        $frame._1 = $result;
        $frame._2 = localPort;
        $frame._syn0 = localPortPresent;
        $frame._3 = config;
        $frame._syn1 = configPresent;
        $frame.state = $state;
        $strand.frames[$strand.resumeIndex++] = $frame;    
        return $result; 

    }



    public $value$Listener(
                BObjectType type) {
        super(type);
    }

    @Override
    public Object call(io.ballerina.runtime.internal.scheduling.Strand strand, String name, Object[] args) {
        switch (name) {
            case "attach":
                return attach(strand, (BObject) args[0], (boolean) args[1], args[2], (boolean) args[3]);
            case "start":
                return start(strand);
            case "gracefulStop":
                return gracefulStop(strand);
            case "immediateStop":
                return immediateStop(strand);
            case "detach":
                return detach(strand, (BObject) args[0], (boolean) args[1]);
            case "$init$":
                // args holds objects while the parameter is a primitive long, so the port goes
                // through anyToInt.
                return $init$(strand, TypeChecker.anyToInt(args[0]), (boolean) args[1], (MapValue) args[2], (boolean) args[3]);
            case "init":
                return init(strand, TypeChecker.anyToInt(args[0]), (boolean) args[1], (MapValue) args[2], (boolean) args[3]);
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + name));
        }
    }

    /**
     * No field names are declared, so every name reaches the default branch and raises an error.
     */
    public Object get(BString fieldName) {
        String field = fieldName.getValue();
        switch (field) {
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + field));
        }
    }

    public void set(BString fieldName, Object value) {
        String field = fieldName.getValue();
        // The update check runs before the switch, so a value it rejects fails there before the
        // missing-field error.
        checkFieldUpdate(field, value);
        switch (field) {
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + field));
        }
    }

    public void setOnInitialization(BString fieldName, Object value) {
        String field = fieldName.getValue();
        // As in set, the initialization check runs first, and every name then ends in the
        // missing-field error.
        checkFieldUpdateOnInitialization(field, value);
        switch (field) {
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + field));
        }
    }
}
