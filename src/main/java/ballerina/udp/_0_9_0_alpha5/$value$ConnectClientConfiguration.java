/*
 * Represents a connect-client configuration as a map whose timeout decimal and optional localHost
 * string live in Java fields, while any other key is handled by MapValueImpl. Each overridden map
 * method looks for the two fixed names before delegating to the superclass. Iteration through
 * entrySet, values and getKeys therefore yields timeout, then localHost when set, then the
 * parent's entries. The static routine reached through $init seeds the decimal default 300 and can
 * suspend and resume through frames on the strand.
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
 * The connect client configuration.
 */
public class $value$ConnectClientConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Counted as present at all times: containsKey answers true for it, and size and the iteration
     * methods include it whatever it holds.
     */
    DecimalValue timeout;

    BString localHost;
    /**
     * Set by putValue and cleared by remove. This flag, not a null check on localHost, decides
     * whether the field exists.
     */
    boolean localHostPresent;

    public static Object ConnectClientConfiguration$gen$$0046$0060init$0062(Strand $strand, MapValue $externalRef) {
        if ($strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // Function states
        Object _0_Return = null;
        int $state = 0;
        // Check resuming
        if ($strand.resumeIndex > 0) {
            // Resume specified frame
            ConnectClientConfiguration$gen$$0046$0060init$0062Frame f = (ConnectClientConfiguration$gen$$0046$0060init$0062Frame) $strand.frames[--$strand.resumeIndex];
            // Restore variables
            _0_Return = f._1;
            // The frame is popped by pre-decrementing resumeIndex, restoring the target map and
            // the state the switch resumes from.
            $externalRef = f.$__self;
            $state = f.state;
        }
        // Execute the body
        switch ($state) {
            case 0:
                // On a fresh call, state 0 writes the decimal 300 under the shared string
                // constant, then falls through to case 1 and breaks out.
                $externalRef.populateInitialValue($_string_constants.$bString0, new DecimalValue("300"));
                _0_Return = null;
            case 1:
            case 2:
            case 3:
                break;
            // Reached only for states beyond 0 to 3. It saves the map and state in a new frame,
            // pushed at resumeIndex before the index is incremented.
            default:
                // Return the frame
                ConnectClientConfiguration$gen$$0046$0060init$0062Frame f = new ConnectClientConfiguration$gen$$0046$0060init$0062Frame();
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
        // A non-BString key throws ClassCastException here, before the parent map is checked.
        BString $fieldName = ((BString) $key);
        switch ($fieldName.getValue()) {
            case "timeout":
                return (V) timeout;
            case "localHost":
                // Returns null for an unset localHost, just as for a missing key.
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
                // Converts with TypeChecker.anyToDecimal. The returned old value is null if
                // timeout was never stored.
                timeout = TypeChecker.anyToDecimal($value);
                return (V) $oldValue$;
            }
            case "localHost": {
                BString $oldValue$ = localHost;
                localHost = ((BString) $value);
                // Any put of localHost, including null, flags it present.
                localHostPresent = true;
                return (V) $oldValue$;
            }
        }
        return super.putValue($key, $value);
    }
    
    @Override    
    public Set<Map.Entry<K, V>> entrySet(){
        Set entrySet$ = new LinkedHashSet();
        // Insertion order of the LinkedHashSet puts the fixed fields ahead of the parent's
        // entries.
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
        // timeout always adds one. For example, with localHost unset and three parent keys, the
        // result is 3 + 1 = 4.
        size$ += 1;
        return size$;
    }


    @Override
    public void clear() {
        // Always throws. Only remove can drop keys, and it refuses timeout.
        throw new UnsupportedOperationException();
    }


    @Override
    public V remove(Object $key) {
        BString $fieldName = ((BString) $key);
        // Runs for every key before matching, so the freeze check also covers the fixed fields.
        super.validateFreezeStatus();
        switch ($fieldName.getValue()) {
            case "timeout":
                throw new UnsupportedOperationException();
            case "localHost":
                // Clears the flag and the value together and returns the previous string, which is
                // null if localHost was never set.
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
        // The result is a BString array cast to K[].
        return (K[]) keys$.toArray(new BString[keys$.size()]);
    }


    @Override
    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    

    public $value$ConnectClientConfiguration(TypedescValue typeValue){
        super(typeValue);
    }

    public $value$ConnectClientConfiguration(Type type){
        super(type);
    }

    public static void $init(Strand $strand, MapValue $externalRef) {
        ConnectClientConfiguration$gen$$0046$0060init$0062($strand,$externalRef);
    }
}
