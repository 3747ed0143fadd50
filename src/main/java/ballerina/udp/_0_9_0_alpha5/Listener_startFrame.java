/*
 * start is called with no arguments, yet _2 keeps one more value across a yield besides the
 * result.
 */
package ballerina.udp._0_9_0_alpha5;

/**
 * Holds the locals and resume point of Listener.start while its strand is yielded.
 */
public class Listener_startFrame {
    public Object _1;
    public Object _2;
    public int state;
}
