/*
 * _2 is the port and _3 the configuration map, each followed by its flag, in the order UdpExample
 * passes them to Listener.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.internal.values.MapValue;

/**
 * Holds the locals and resume point of Listener.$init$ while its strand is yielded.
 */
public class Listener_$init$Frame {
    public Object _1;
    public long _2;
    public boolean _syn0;
    public MapValue _3;
    public boolean _syn1;
    public int state;
}
