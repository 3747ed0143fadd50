/*
 * Type descriptor that creates Datagram record values. instantiate makes a $value$Datagram bound
 * to this descriptor, runs the record initializer on the strand, then applies the caller's initial
 * entries. Because the entries come last, they are written after anything the initializer set.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$Datagram extends TypedescValueImpl implements TypedescValue {
    public $typedesc$Datagram(Type type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        $value$Datagram recordValue = new $value$Datagram<>(this);
        MapValue[] closures = this.closures;
        $value$Datagram.Datagram$gen$$0046$0060init$0062(strand, recordValue);
        // The array must really be a BMapInitialValueEntry array for this cast to succeed;
        // otherwise ClassCastException is thrown.
        recordValue.populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return recordValue;
    }
}
