/*
 * Map value for the readonly Datagram type. It takes all of its map behaviour from
 * $value$Datagram, and both constructors pass the type straight to the parent. What it adds is a
 * static init chain: $init runs the Datagram init and then this type's own init, which stores
 * nothing and returns nil.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Map value of the readonly form of Datagram. It holds the same three fields as Datagram; the
 * natives freeze it once its fields are set.
 */
public class $value$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_<K, V> extends $value$Datagram<K, V> implements MapValue<K, V> {

    /**
     * Resumable body of the readonly type's own init. From state 0 it falls through to state 1 and
     * returns nil.
     */
    public static Object _ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_$gen$$0046$0060init$0062(io.ballerina.runtime.internal.scheduling.Strand $strand, MapValue $self) {
        if ($strand.cancel) {
            throw io.ballerina.runtime.internal.ErrorUtils.createCancelledFutureError();
        }
        Object $result = null;
        int $state = 0;
        // On a resume, $self is taken from the frame, so the map saved there replaces the one
        // passed in.
        if ($strand.resumeIndex > 0) {
            _ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_$gen$$0046$0060init$0062Frame $frame = (_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_$gen$$0046$0060init$0062Frame) $strand.frames[--$strand.resumeIndex];
            $result = $frame._1;
            $self = $frame.$__self;
            $state = $frame.state;
        }
        // The loop body always runs once, because every branch leaves with break loop. The while
        // only gives the switch a label to jump out of.
        loop:
        while (true) {
            switch ($state) {
                case 0:
                    $result = null;
                case 1:
                case 2:
                case 3:
                    break loop;
                // A state below 0 or above 3 saves the result, $self and the state, then returns
                // the result.
                default:
                    _ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_$gen$$0046$0060init$0062Frame $frame = new _ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_$gen$$0046$0060init$0062Frame();
                    $frame._1 = $result;
                    $frame.$__self = $self;
                    $frame.state = $state;
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    break loop;
            }
        }
        return $result;
    }

    public $value$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_(
                Type type) {
        super(type);
    }

    public $value$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_(
                TypedescValue type) {
        super(type);
    }

    /**
     * Runs the Datagram init first and the readonly type's own init second, as its typedesc does.
     */
    public static void $init(io.ballerina.runtime.internal.scheduling.Strand save$strand,
                               MapValue $self) {
        // Both inits get the same strand and the same map, and the parent's init always runs
        // first.
        $value$Datagram.$init(save$strand, $self);
        _ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_$gen$$0046$0060init$0062(save$strand, $self);
    }
}
