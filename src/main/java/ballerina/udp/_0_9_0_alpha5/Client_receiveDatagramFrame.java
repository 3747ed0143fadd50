/*
 * Has no argument slots; receiveDatagram is called with no arguments, as UdpExample shows.
 */
package ballerina.udp._0_9_0_alpha5;

/**
 * Holds the locals and resume point of Client.receiveDatagram while its strand is yielded.
 */
public class Client_receiveDatagramFrame {
    public Object _1;
    public int state;
}
