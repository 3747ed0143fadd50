/*
 * Keeps a record value whose three fixed fields, remoteHost, remotePort and data, live in Java
 * fields, while any other key goes to the inherited map storage. Every lookup, update, membership
 * test, listing and count first switches on the key's string to handle the three fields, then
 * delegates to the superclass. As a result, the fixed fields always come before inherited entries
 * in iteration order. The static init routine, reached through $init, only produces a null result
 * on the strand.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class $value$Datagram<K, V> extends MapValueImpl<K ,V> implements MapValue<K, V> {
    /**
     * The three fields have no presence flags, so they always count as present: containsKey
     * reports them true and size adds them even before any put.
     */
    BString remoteHost;
    /**
     * Stored as a primitive long, so readers box it to Long, and a field never set reads as 0.
     */
    long remotePort;
    ArrayValue data;

    /**
     * Resumable routine. On a strand with saved frames it pops the top frame and restores the
     * result, self and state. From state 0 it sets a null result and falls through to leave the
     * loop. States 1 to 3 leave with the restored result, and only a state above 3 pushes a fresh
     * frame back.
     */
    public static Object Datagram$gen$$0046$0060init$0062(io.ballerina.runtime.internal.scheduling.Strand $strand, MapValue $self) {
        // A cancelled strand fails here with an error, before any frame is popped.
        if ($strand.cancel) {
            throw io.ballerina.runtime.internal.ErrorUtils.createCancelledFutureError();
        }
        Object $result = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            // resumeIndex points one past the top frame, so it is decremented first and then used
            // as the index.
            Datagram$gen$$0046$0060init$0062Frame $frame = (Datagram$gen$$0046$0060init$0062Frame) $strand.frames[--$strand.resumeIndex];
            $result = $frame._1;
            $self = $frame.$__self;
            $state = $frame.state;
        }
        loop:
        while (true) {
            switch ($state) {
                case 0:
                    $result = null;
                case 1:
                    break loop;
                case 2:
                    break loop;
                case 3:
                    break loop;
                default:
                    Datagram$gen$$0046$0060init$0062Frame $frame = new Datagram$gen$$0046$0060init$0062Frame();
                    $frame._1 = $result;
                    $frame.$__self = $self;
                    $frame.state = $state;
                    // The frame is stored at the current free slot, and then the index advances
                    // past it.
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    break loop;
            }
        }
        return $result;
    }

    public $value$Datagram(
                Type type) {
        super(type);
    }

    public $value$Datagram(
                TypedescValue type) {
        super(type);
    }

    /**
     * Forwards the strand and map to the static routine and discards its result.
     */
    public static void $init(io.ballerina.runtime.internal.scheduling.Strand save$strand,
                               MapValue $self) {
        Datagram$gen$$0046$0060init$0062(save$strand, $self);
    }

    @Override
    public V get(Object key) {
        // Keys must be BString, and any other key type fails this cast with a ClassCastException.
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "remoteHost":
                return (V) remoteHost;
            case "remotePort":
                // Boxing is needed because V is an object type, so a remotePort that was never set
                // comes back as 0L.
                return (V) (Long) remotePort;
            case "data":
                return (V) data;
            default:
                return super.get(key);
        }
    }
    @Override
    protected V putValue(K key, V value) {
        V val = null;
        switch (((BString) key).getValue()) {
            case "remoteHost":
                val = (V) remoteHost;
                remoteHost = (BString) value;
                break;
            case "remotePort":
                val = (V) (Long) remotePort;
                // The incoming object is converted with anyToInt rather than cast, so it can be
                // stored in the primitive long field.
                remotePort = TypeChecker.anyToInt(value);
                break;
            case "data":
                val = (V) data;
                data = (ArrayValue) value;
                break;
            default:
                return super.putValue(key, value);
        }
        return val;
    }
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // LinkedHashSet keeps insertion order, so the three fixed entries come before the
        // inherited ones.
        Set<Entry<K, V>> entrySet = new LinkedHashSet<>();
        entrySet.add(new SimpleEntry(StringUtils.fromString("remoteHost"), remoteHost));
        entrySet.add(new SimpleEntry(StringUtils.fromString("remotePort"), remotePort));
        entrySet.add(new SimpleEntry(StringUtils.fromString("data"), data));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "remoteHost":
                return true;
            case "remotePort":
                return true;
            case "data":
                return true;
            default:
                return super.containsKey(key);
        }
    }
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values.add((V) remoteHost);
        values.add((V) (Long) remotePort);
        values.add((V) data);
        values.addAll(super.values());
        return values;
    }
    @Override
    public int size() {
        // Always three more than the inherited count; for example, a map holding one extra key
        // reports 4.
        int size = 0;
        size += super.size();
        size += 3;
        return size;
    }
    @Override
    public void clear() {
        // Refused for every map, including one that holds only extra keys.
        throw new UnsupportedOperationException();
    }
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the key switch, so a frozen map fails that check even for a
        // fixed field name.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "remoteHost":
                // The fixed fields can never be removed, so only other keys reach super.remove.
                throw new UnsupportedOperationException();
            case "remotePort":
                throw new UnsupportedOperationException();
            case "data":
                throw new UnsupportedOperationException();
            default:
                return super.remove(key);
        }
    }

    /**
     * Returns the keys as a BString array in the same order as entrySet: the three fixed names
     * first, then the inherited keys.
     */
    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        keys.add((K) StringUtils.fromString("remoteHost"));
        keys.add((K) StringUtils.fromString("remotePort"));
        keys.add((K) StringUtils.fromString("data"));
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }
    @Override
    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
}
