/*
 * Public slots for a return object, a boolean and an int state, with no behaviour.
 */
package ballerina.udp._0_9_0_alpha5;

public class $moduleStartFrame {
    public Object _ret;
    public boolean _0;
    public int state;
}
