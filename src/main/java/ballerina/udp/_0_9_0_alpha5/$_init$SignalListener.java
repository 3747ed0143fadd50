/*
 * A Thread whose run passes the registry given at construction to $_init.$moduleStop. Starting the
 * thread is what performs that stop.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.internal.scheduling.Scheduler;

class $_init$SignalListener extends Thread {
    private Scheduler.ListenerRegistry listenerRegistry;

    public $_init$SignalListener(Scheduler.ListenerRegistry listenerRegistry) {
        this.listenerRegistry = listenerRegistry;
    }
    
    @Override
    public void run() {
        $_init.$moduleStop(listenerRegistry);
    }
}
