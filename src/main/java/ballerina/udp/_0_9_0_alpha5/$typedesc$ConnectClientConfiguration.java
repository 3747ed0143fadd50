/*
 * Type descriptor that creates ConnectClientConfiguration record values. instantiate makes a
 * $value$ConnectClientConfiguration tied to this descriptor and runs that record's initializer on
 * the strand. It then applies the caller's initial entries, so they are written after anything the
 * initializer stored.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class $typedesc$ConnectClientConfiguration extends TypedescValueImpl implements TypedescValue {
    public $typedesc$ConnectClientConfiguration(Type type, MapValue[] closures) {
        super(type, closures);
    }

    @Override
    public Object instantiate(Strand strand, BInitialValueEntry[] initialValues) {
        $value$ConnectClientConfiguration recordValue = new $value$ConnectClientConfiguration<>(this);
        MapValue[] closures = this.closures;
        $value$ConnectClientConfiguration.ConnectClientConfiguration$gen$$0046$0060init$0062(strand, recordValue);
        // The cast depends on the runtime array type, not on its elements. An array created as
        // plain BInitialValueEntry[] throws ClassCastException here.
        recordValue.populateInitialValues((BMapInitialValueEntry[]) initialValues);
        return recordValue;
    }
}
