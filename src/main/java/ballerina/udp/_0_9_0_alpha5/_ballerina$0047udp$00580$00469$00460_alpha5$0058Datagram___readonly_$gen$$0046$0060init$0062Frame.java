/*
 * Used only by the readonly Datagram's own init, which pushes it for a state outside 0 to 3 and
 * pops it on resume to restore $self.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.internal.values.MapValue;

/**
 * Holds the locals and resume point of the readonly Datagram record's init while its strand is
 * yielded.
 */
public class _ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_$gen$$0046$0060init$0062Frame {
    public Object _1;
    public MapValue $__self;
    public int state;
}
