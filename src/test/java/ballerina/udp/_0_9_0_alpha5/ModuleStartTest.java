/*
 * Tests how the module starts and stops, at two levels. The first test runs $_init as the main
 * class in a child JVM with this JVM's classpath, and expects a zero exit with no output at all.
 * The second builds and starts a Listener in this JVM, registers it in a fresh listener registry
 * and passes that registry to $_init.$moduleStop. It then binds the listener's port itself to show
 * that the stop released it.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import static ballerina.udp._0_9_0_alpha5.ModuleHost.object;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.record;
import static io.ballerina.runtime.api.utils.StringUtils.fromString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J1: the module's start and its stop.
 */
@Timeout(30)
class ModuleStartTest {

    @Test
    void startCommandRunsTheChainsAndExitsZeroSilently() throws Exception {
        // Launches a child JVM with this JVM's java binary and classpath. stderr is merged into
        // stdout, so any stack trace or log line makes the output non-empty.
        Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "ballerina.udp._0_9_0_alpha5.$_init")
                .redirectErrorStream(true).start();
        // Reads until the stream closes, which happens when the child exits. Reading before
        // waitFor keeps the child from blocking on a full output pipe.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(20, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue());
        assertEquals("", output);
    }

    @Test
    void moduleStopStopsTheRegisteredListenersAndFreesTheirPorts() throws Exception {
        int port = ListenerTest.freePort();
        // Creating the object loads ModuleHost, whose static initializer runs module init and
        // start. That is why $moduleStarted is already true on the next line.
        BObject listener = object("Listener", (long) port, true,
                                  record("ListenerConfiguration", "localHost", fromString("127.0.0.1")), true);
        assertTrue($_init.$moduleStarted);
        ModuleHost.call(listener, "start");
        // The registry comes from a separate scheduler, so only this listener is in it when
        // $moduleStop runs.
        Scheduler.ListenerRegistry registry = new Scheduler(false).getListenerRegistry();
        registry.registerListener(listener);

        $_init.$moduleStop(registry);

        // Throws if the listener still holds the port after $moduleStop.
        new DatagramSocket(port, InetAddress.getLoopbackAddress()).close();
    }
}
