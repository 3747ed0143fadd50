/*
 * Type descriptor for the read-only Datagram variant. Unlike the plain record descriptors,
 * instantiate runs two initializers on the new value before applying the caller's entries. First
 * comes $value$Datagram.$init, then the variant's own initializer. So the caller's entries are
 * written last, over what both initializers stored.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_ extends TypedescValueImpl
        implements TypedescValue {
    public $typedesc$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_(Type type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        $value$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_ recordValue = new $value$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_<>(this);
        // The Datagram initializer must run first so that the variant's initializer below sees the
        // value after it.
        $value$Datagram.$init(strand, recordValue);
        MapValue[] closures = this.closures;
        $value$_ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_._ballerina$0047udp$00580$00469$00460_alpha5$0058Datagram___readonly_$gen$$0046$0060init$0062(strand, recordValue);
        // The cast needs an array whose runtime type is BMapInitialValueEntry[]; any other array
        // type throws ClassCastException.
        recordValue.populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return recordValue;
    }
}
