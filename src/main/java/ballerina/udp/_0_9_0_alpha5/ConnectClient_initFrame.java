/*
 * The same slots as ConnectClient_$init$Frame: the host, port and configuration map, each with its
 * flag, plus the result and the state.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * Holds the locals and resume point of ConnectClient.init while its strand is yielded.
 */
public class ConnectClient_initFrame {
    public Object _1;
    public BString _2;
    public boolean _syn0;
    public long _3;
    public boolean _syn1;
    public MapValue _4;
    public boolean _syn2;
    public int state;
}
