/*
 * Represents a record-like map with two fixed fields, a decimal timeout and an optional string
 * localHost. Both are held in Java fields, and every other key goes to MapValueImpl. The
 * overridden map methods check the fixed names first and then delegate to the superclass, so
 * entrySet, values and getKeys list timeout first, then localHost, then the parent's keys. The
 * static routine behind $init stores the default decimal 300 and is written as a resumable state
 * machine on the strand.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The UDP client configuration.
 */
public class $value$ClientConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Treated as always present: containsKey returns true, and size, entrySet, values and getKeys
     * each include it whatever its value.
     */
    DecimalValue timeout;

    BString localHost;
    /**
     * Records whether localHost was set, apart from its value, so a stored null can be told from
     * an absent field.
     */
    boolean localHostPresent;

    public static Object ClientConfiguration$gen$$0046$0060init$0062(Strand $strand, MapValue $externalRef) {
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // Function states
        Object _0_Return = null;
        int $state = 0;
        // Check resuming
        if ($strand.resumeIndex > 0) {
            // Resume specified frame
            ClientConfiguration$gen$$0046$0060init$0062Frame f = (ClientConfiguration$gen$$0046$0060init$0062Frame) $strand.frames[--$strand.resumeIndex];
            // Restore variables
            _0_Return = f._1;
            // Resuming pops the latest frame (resumeIndex is decremented first) and restores the
            // map and state, so the switch re-enters where it stopped.
            $externalRef = f.$__self;
            $state = f.state;
        }
        // Execute the body
        switch ($state) {
            case 0:
                // State 0 stores the decimal 300 under the shared string constant, then falls
                // through into case 1 and leaves the switch.
                $externalRef.populateInitialValue($_string_constants.$bString0, new DecimalValue("300"));
                _0_Return = null;
            case 1:
            case 2:
            case 3:
                break;
            // Only a state outside 0 to 3 lands here. It pushes a frame with the map and state at
            // resumeIndex and then increments the index.
            default:
                // Return the frame
                ClientConfiguration$gen$$0046$0060init$0062Frame f = new ClientConfiguration$gen$$0046$0060init$0062Frame();
                // Store function variables in frame
                f._1 = _0_Return;
                f.$__self = $externalRef;
                f.state = $state;
                $strand.frames[$strand.resumeIndex++] = f;
                return _0_Return;
        }
        return _0_Return;
    }

    @Override
    public V get(Object $key) {
        // Keys must be BString; any other type fails this cast before the superclass is consulted.
        BString $fieldName = ((BString) $key);
        switch ($fieldName.getValue()) {
            case "timeout":
                return (V) timeout;
            case "localHost":
                if (!localHostPresent) {
                    return null;
                }
                return (V) localHost;
        }
        return super.get($key);
    }

    @Override    
    protected V putValue(K $key, V $value){
        BString $fieldName = ((BString) $key);
        switch ($fieldName.getValue()) {
            case "timeout": {
                DecimalValue $oldValue$ = timeout;
                // Converts the value with TypeChecker.anyToDecimal and returns the previous
                // decimal, which may be null.
                timeout = TypeChecker.anyToDecimal($value);
                return (V) $oldValue$;
            }
            case "localHost": {
                BString $oldValue$ = localHost;
                localHost = ((BString) $value);
                // Storing localHost, even as null, marks it present, so containsKey then returns
                // true.
                localHostPresent = true;
                return (V) $oldValue$;
            }
        }
        return super.putValue($key, $value);
    }
    
    @Override    
    public Set<Map.Entry<K, V>> entrySet(){
        Set entrySet$ = new LinkedHashSet();
        entrySet$.add (new AbstractMap.SimpleEntry(StringUtils.fromString("timeout"), timeout));
        if(localHostPresent) {
            entrySet$.add (new AbstractMap.SimpleEntry(StringUtils.fromString("localHost"), localHost));
        }
        entrySet$.addAll(super.entrySet());
        return entrySet$;
    }
    
    @Override
    public boolean containsKey(Object $key) {
        BString $fieldName = ((BString) $key);
        switch ($fieldName.getValue()) {
            case "timeout":
                return true;
            case "localHost":
                return localHostPresent;
        }
        return super.containsKey($key);
    }


    @Override
    public Collection<V> values() {
        List values$ = new ArrayList();
        values$.add (timeout);
        if(localHostPresent) {
            values$.add (localHost);
        }
        values$.addAll(super.values());
        return values$;
    }


    @Override
    public int size() {
        int size$ = super.size();
        if(localHostPresent) {
            size$ += 1;
        }
        // Adds one for timeout unconditionally. For example, with localHost set and two extra
        // parent keys, the result is 2 + 1 + 1 = 4.
        size$ += 1;
        return size$;
    }


    @Override
    public void clear() {
        // Always throws. Fields can only be dropped one by one through remove, and timeout cannot
        // be dropped at all.
        throw new UnsupportedOperationException();
    }


    @Override
    public V remove(Object $key) {
        BString $fieldName = ((BString) $key);
        // The freeze check runs before any key is matched, so it applies to every key, timeout
        // included.
        super.validateFreezeStatus();
        switch ($fieldName.getValue()) {
            case "timeout":
                throw new UnsupportedOperationException();
            case "localHost":
                // Clears the flag and the field and returns the old value, which is null if
                // localHost was never set.
                localHostPresent = false;
                BString $oldValue$ = localHost;
                localHost = null;
                return (V) $oldValue$;
        }
        return super.remove($key);
    }


    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        Set keys$ = new LinkedHashSet();
        keys$.add(StringUtils.fromString("timeout"));
        if(localHostPresent) {
            keys$.add(StringUtils.fromString("localHost"));
        }
        keys$.addAll(super.keySet());
        // The keys are built into a BString array and cast to K[].
        return (K[]) keys$.toArray(new BString[keys$.size()]);
    }


    @Override
    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    

    public $value$ClientConfiguration(TypedescValue typeValue){
        super(typeValue);
    }

    public $value$ClientConfiguration(Type type){
        super(type);
    }

    public static void $init(Strand $strand, MapValue $externalRef) {
        ClientConfiguration$gen$$0046$0060init$0062($strand,$externalRef);
    }
}
