/*
 * initListener saves here the listener, the local port as a long and the config map, each with its
 * present flag, plus their copied locals, the pending native return and the step to resume from.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * Holds the locals and resume point of initListener while its strand is yielded.
 */
public class initListenerFrame {
    public Object _0;
    public BObject _1;
    public boolean _syn0;
    public long _2;
    public boolean _syn1;
    public MapValue _3;
    public boolean _syn2;
    public BObject $_param_jobject_var0_$;
    public long $_param_jobject_var1_$;
    public BMap $_param_jobject_var2_$;
    public Object $_ret_jobject_var_$;
    public int state;
}
