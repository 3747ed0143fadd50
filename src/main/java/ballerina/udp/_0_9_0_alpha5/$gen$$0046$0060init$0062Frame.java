/*
 * Public slots for one object, one TypedescValue and an int state, with no behaviour.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.internal.values.TypedescValue;

public class $gen$$0046$0060init$0062Frame {
    public Object _0;
    public TypedescValue _1;
    public int state;
}
