/*
 * Filled by $value$Caller.sendDatagram on a yield: _1 holds the result, _2 the datagram, _syn0 its
 * flag and state the case to resume.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.internal.values.MapValue;

/**
 * Holds the locals and resume point of Caller.sendDatagram while its strand is yielded.
 */
public class Caller_sendDatagramFrame {
    public Object _1;
    public MapValue _2;
    public boolean _syn0;
    public int state;
}
