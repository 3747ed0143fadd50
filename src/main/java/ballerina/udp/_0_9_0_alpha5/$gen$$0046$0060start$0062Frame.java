/*
 * Public slots for one object and an int state, with no behaviour.
 */
package ballerina.udp._0_9_0_alpha5;

public class $gen$$0046$0060start$0062Frame {
    public Object _0;
    public int state;
}
