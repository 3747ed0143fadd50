/*
 * Has no argument slots, only the saved result and the state to resume at.
 */
package ballerina.udp._0_9_0_alpha5;

/**
 * Holds the locals and resume point of Listener.gracefulStop while its strand is yielded.
 */
public class Listener_gracefulStopFrame {
    public Object _1;
    public int state;
}
