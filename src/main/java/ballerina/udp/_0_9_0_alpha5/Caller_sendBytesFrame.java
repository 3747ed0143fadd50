/*
 * Filled by $value$Caller.sendBytes on a yield: _1 holds the result, _2 the bytes, _syn0 their
 * flag and state the case to resume.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.internal.values.ArrayValue;

/**
 * Holds the locals and resume point of Caller.sendBytes while its strand is yielded.
 */
public class Caller_sendBytesFrame {
    public Object _1;
    public ArrayValue _2;
    public boolean _syn0;
    public int state;
}
