/*
 * Type descriptor that creates ClientConfiguration record values. instantiate makes a
 * $value$ClientConfiguration bound to this descriptor and runs the record's own initializer on the
 * strand. Only after that does it copy in the caller's entries, so those entries are written after
 * whatever the initializer stored.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$ClientConfiguration extends TypedescValueImpl implements TypedescValue {
    public $typedesc$ClientConfiguration(Type type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        $value$ClientConfiguration recordValue = new $value$ClientConfiguration<>(this);
        MapValue[] closures = this.closures;
        $value$ClientConfiguration.ClientConfiguration$gen$$0046$0060init$0062(strand, recordValue);
        // The array object itself must be a BMapInitialValueEntry array (or a subtype array).
        // Otherwise this cast throws ClassCastException, even if every element is a map entry.
        recordValue.populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return recordValue;
    }
}
