/*
 * Holds the state to resume at in state and the result saved so far in _1.
 */
package ballerina.udp._0_9_0_alpha5;

/**
 * Holds the locals and resume point of Caller.$init$ while its strand is yielded.
 */
public class Caller_$init$Frame {
    public Object _1;
    public int state;
}
