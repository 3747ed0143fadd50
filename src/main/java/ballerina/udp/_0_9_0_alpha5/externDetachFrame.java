/*
 * externDetach writes the listener, its flag, its copied alias, the native return and the step
 * here before pushing it, and restores them on resume.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.values.BObject;

/**
 * Holds the locals and resume point of externDetach while its strand is yielded.
 */
public class externDetachFrame {
    public Object _0;
    public BObject _1;
    public boolean _syn0;
    public BObject $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
}
