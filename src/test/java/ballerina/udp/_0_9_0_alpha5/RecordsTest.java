/*
 * Tests the module's record types as Ballerina maps. Values are built either through
 * ModuleHost.record, which starts from the type's defaults, or through the $_init typedescs, which
 * apply the defaults and then the given entries. The checks cover default and optional fields as
 * seen through size and containsKey, the conversion of an int timeout to decimal, which fields can
 * be removed, and get on absent keys. The timeout helper casts to DecimalValue, so it also checks
 * that timeout is always stored as a decimal.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.List;

import static ballerina.udp._0_9_0_alpha5.ModuleHost.DATA;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.LOCAL_HOST;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.REMOTE_HOST;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.REMOTE_PORT;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.TIMEOUT;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.bytes;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.record;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.strand;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.text;
import static io.ballerina.runtime.api.utils.StringUtils.fromString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J3: the records as maps.
 */
class RecordsTest {

    private static BigDecimal timeout(BMap config) {
        // Fails with ClassCastException if timeout is not stored as a DecimalValue.
        return ((DecimalValue) config.get(TIMEOUT)).decimalValue();
    }

    @Test
    void clientConfigurationsHoldTimeout300AndAnOptionalLocalHost() {
        // Both client configurations start with only timeout present, defaulting to 300. localHost
        // is optional and stays absent, which gives a size of 1.
        for (String name : List.of("ClientConfiguration", "ConnectClientConfiguration")) {
            BMap config = record(name);
            assertEquals(new BigDecimal("300"), timeout(config));
            assertFalse(config.containsKey(LOCAL_HOST));
            assertEquals(1, config.size());

            config.put(LOCAL_HOST, fromString("127.0.0.1"));
            // A long 5 is put, yet timeout() reads back a DecimalValue of 5, so the record
            // converts the int to decimal when it is stored.
            config.put(TIMEOUT, 5L);
            assertEquals(new BigDecimal("5"), timeout(config));
            assertEquals(2, config.size());
            assertEquals("127.0.0.1", config.get(LOCAL_HOST).toString());
            // timeout is a required field, so removing it throws instead of leaving the record
            // without one.
            assertThrows(UnsupportedOperationException.class, () -> config.remove(TIMEOUT));
        }
    }

    @Test
    void typedescsApplyTheDefaultsThenTheGivenValues() {
        Strand strand = strand();
        // Instantiating through the typedesc with all three Datagram fields gives a map of exactly
        // those three entries.
        BMap datagram = (BMap) $_init.$typedesce$Datagram.instantiate(strand, new BMapInitialValueEntry[] {
                new MappingInitialValueEntry(REMOTE_HOST, fromString("localhost")),
                new MappingInitialValueEntry(REMOTE_PORT, 9000L),
                new MappingInitialValueEntry(DATA, bytes("hi"))});
        assertEquals("localhost", datagram.get(REMOTE_HOST).toString());
        assertEquals(9000L, datagram.get(REMOTE_PORT));
        assertEquals("hi", text(datagram.get(DATA)));
        assertEquals(3, datagram.size());

        // The given 1.5 replaces the default timeout of 300.
        BMap config = (BMap) $_init.$typedesce$ConnectClientConfiguration.instantiate(strand,
                new BMapInitialValueEntry[] {new MappingInitialValueEntry(TIMEOUT, new DecimalValue("1.5"))});
        assertEquals(new BigDecimal("1.5"), timeout(config));
    }

    @Test
    void listenerConfigurationShowsAFieldOnlyOnceItIsSet() {
        // Every ListenerConfiguration field is optional, so a new record is empty and get on a
        // missing key returns null.
        BMap config = record("ListenerConfiguration");
        assertEquals(0, config.size());
        assertFalse(config.containsKey(REMOTE_PORT));
        assertNull(config.get(REMOTE_PORT));

        config.put(REMOTE_PORT, 9000L);
        assertTrue(config.containsKey(REMOTE_PORT));
        assertEquals(9000L, config.get(REMOTE_PORT));
        assertEquals(1, config.size());
        assertFalse(config.containsKey(REMOTE_HOST));

        // An optional field can be removed, which returns the record to size 0, whereas removing
        // the required client timeout throws.
        config.remove(REMOTE_PORT);
        assertNull(config.get(REMOTE_PORT));
        assertEquals(0, config.size());
    }
}
