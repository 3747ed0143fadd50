/*
 * The same slots as Client_$init$Frame: the result, one map with its flag, and the resume state.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.internal.values.MapValue;

/**
 * Holds the locals and resume point of Client.init while its strand is yielded.
 */
public class Client_initFrame {
    public Object _1;
    public MapValue _2;
    public boolean _syn0;
    public int state;
}
