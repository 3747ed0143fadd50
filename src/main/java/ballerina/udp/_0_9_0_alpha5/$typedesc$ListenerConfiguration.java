/*
 * Type descriptor that creates ListenerConfiguration record values. instantiate makes a
 * $value$ListenerConfiguration tied to this descriptor and runs that record's initializer on the
 * strand. It then copies in the caller's initial entries, so those are written after the
 * initializer's values.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$ListenerConfiguration extends TypedescValueImpl implements TypedescValue {
    public $typedesc$ListenerConfiguration(Type type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        $value$ListenerConfiguration recordValue = new $value$ListenerConfiguration<>(this);
        MapValue[] closures = this.closures;
        $value$ListenerConfiguration.ListenerConfiguration$gen$$0046$0060init$0062(strand, recordValue);
        // Casting fails with ClassCastException unless the array was created as
        // BMapInitialValueEntry[] or a subtype array.
        recordValue.populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return recordValue;
    }
}
