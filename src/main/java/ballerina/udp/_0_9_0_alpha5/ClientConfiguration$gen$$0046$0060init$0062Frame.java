/*
 * Shaped like the readonly Datagram's init frame, whose code restores $self from $__self so the
 * resumed init works on the same map.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.internal.values.MapValue;

/**
 * Holds the locals and resume point of the ClientConfiguration record's init while its strand is
 * yielded.
 */
public class ClientConfiguration$gen$$0046$0060init$0062Frame {
    public Object _1;
    public MapValue $__self;
    public int state;
}
