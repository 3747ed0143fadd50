/*
 * Checks the module's value creator, taken from ModuleHost, in three ways. It builds each record
 * value from its type name, including the readonly Datagram. It refuses unknown record, object and
 * error names with a BError that repeats the name. It builds the module's own Error type carrying
 * the given message.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.TypeChecker;
import org.junit.jupiter.api.Test;

import static ballerina.udp._0_9_0_alpha5.ModuleHost.CREATOR;
import static ballerina.udp._0_9_0_alpha5.ModuleHost.SCHEDULER;
import static io.ballerina.runtime.api.utils.StringUtils.fromString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * J2: the module's value creator, registered under its org, name and version.
 */
class ValueCreatorTest {

    @Test
    void makesEachRecordByItsName() {
        assertInstanceOf($value$Datagram.class, CREATOR.createRecordValue("Datagram"));
        // The readonly intersection is looked up by its full quoted name, giving org, module and
        // version inside parentheses, and it yields a value class of its own, separate from plain
        // Datagram.
        assertInstanceOf($value$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_.class,
                         CREATOR.createRecordValue("(ballerina/udp:0.9.0-alpha5:Datagram & readonly)"));
        assertInstanceOf($value$ClientConfiguration.class, CREATOR.createRecordValue("ClientConfiguration"));
        assertInstanceOf($value$ConnectClientConfiguration.class,
                         CREATOR.createRecordValue("ConnectClientConfiguration"));
        assertInstanceOf($value$ListenerConfiguration.class, CREATOR.createRecordValue("ListenerConfiguration"));
    }

    @Test
    void unknownNamesAreRefusedWithTheName() {
        // Each kind of lookup reports failure as "No such <kind>: <name>", with kind being record,
        // object or error.
        assertEquals("No such record: Packet",
                     assertThrows(BError.class, () -> CREATOR.createRecordValue("Packet")).getMessage());
        // The scheduler, null arguments and empty argument array still produce the name error, so
        // an unknown name is reported as a BError rather than some other failure.
        assertEquals("No such object: Server", assertThrows(BError.class,
                () -> CREATOR.createObjectValue("Server", SCHEDULER, null, null, new Object[0])).getMessage());
        assertEquals("No such error: Failure", assertThrows(BError.class,
                () -> CREATOR.createErrorValue("Failure", fromString("x"), null, null)).getMessage());
    }

    @Test
    void errorsAreTheModulesErrorWithTheMessage() {
        // The error is made with no cause and no details, so only the message is set.
        BError error = CREATOR.createErrorValue("Error", fromString("socket closed"), null, null);
        assertEquals("socket closed", error.getMessage());
        // The check passes only if the value is typed as this module's Error, not merely as some
        // error.
        assertTrue(TypeChecker.checkIsType(error, $_init.$type$Error));
    }
}
