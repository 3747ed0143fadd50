/*
 * _2 holds the service object and _3 the second argument, which UdpExample passes as nil, each
 * with its flag.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.values.BObject;

/**
 * Holds the locals and resume point of Listener.attach while its strand is yielded.
 */
public class Listener_attachFrame {
    public Object _1;
    public BObject _2;
    public boolean _syn0;
    public Object _3;
    public boolean _syn1;
    public int state;
}
