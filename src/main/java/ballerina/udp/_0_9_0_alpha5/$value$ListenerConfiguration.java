/*
 * Keeps a record value whose three optional fields, remoteHost, remotePort and localHost, live in
 * Java fields, each paired with a presence flag, while other keys use the inherited map. Reads,
 * listings and counts include a field only while its flag is set. A put sets the flag and a remove
 * clears it, so the flag, not the stored value, decides membership. The static init routine,
 * reached through $init, only produces a null result.
 */
package ballerina.udp._0_9_0_alpha5;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class $value$ListenerConfiguration<K, V> extends MapValueImpl<K ,V> implements MapValue<K, V> {
    BString remoteHost;
    /**
     * These flags start false, so a new value holds none of the three fields until a put sets
     * them.
     */
    boolean remoteHost$isPresent;
    long remotePort;
    boolean remotePort$isPresent;
    BString localHost;
    boolean localHost$isPresent;

    /**
     * Resumable routine. From state 0 it returns null, states 1 to 3 return the result restored
     * from a popped frame, and only a higher state pushes a new frame.
     */
    public static Object ListenerConfiguration$gen$$0046$0060init$0062(io.ballerina.runtime.internal.scheduling.Strand $strand, MapValue $self) {
        if ($strand.cancel) {
            throw io.ballerina.runtime.internal.ErrorUtils.createCancelledFutureError();
        }
        Object $result = null;
        int $state = 0;
        if ($strand.resumeIndex > 0) {
            ListenerConfiguration$gen$$0046$0060init$0062Frame $frame = (ListenerConfiguration$gen$$0046$0060init$0062Frame) $strand.frames[--$strand.resumeIndex];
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
                    ListenerConfiguration$gen$$0046$0060init$0062Frame $frame = new ListenerConfiguration$gen$$0046$0060init$0062Frame();
                    $frame._1 = $result;
                    $frame.$__self = $self;
                    $frame.state = $state;
                    $strand.frames[$strand.resumeIndex++] = $frame;
                    break loop;
            }
        }
        return $result;
    }

    public $value$ListenerConfiguration(
                Type type) {
        super(type);
    }

    public $value$ListenerConfiguration(
                TypedescValue type) {
        super(type);
    }

    public static void $init(io.ballerina.runtime.internal.scheduling.Strand save$strand,
                               MapValue $self) {
        ListenerConfiguration$gen$$0046$0060init$0062(save$strand, $self);
    }

    @Override
    public V get(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "remoteHost":
                // An absent field returns null whatever is stored in its Java field, so a removed
                // remotePort does not read back.
                if (!remoteHost$isPresent) {
                    return null;
                }
                return (V) remoteHost;
            case "remotePort":
                if (!remotePort$isPresent) {
                    return null;
                }
                return (V) (Long) remotePort;
            case "localHost":
                if (!localHost$isPresent) {
                    return null;
                }
                return (V) localHost;
            default:
                return super.get(key);
        }
    }
    @Override
    protected V putValue(K key, V value) {
        // Returns the stored value from before the update even when the flag was off; for example,
        // the first put of remotePort returns 0L, and the first put of a host returns null.
        V val = null;
        switch (((BString) key).getValue()) {
            case "remoteHost":
                val = (V) remoteHost;
                remoteHost = (BString) value;
                remoteHost$isPresent = true;
                break;
            case "remotePort":
                val = (V) (Long) remotePort;
                // anyToInt turns the incoming object into the long this field holds.
                remotePort = TypeChecker.anyToInt(value);
                remotePort$isPresent = true;
                break;
            case "localHost":
                val = (V) localHost;
                localHost = (BString) value;
                localHost$isPresent = true;
                break;
            default:
                return super.putValue(key, value);
        }
        return val;
    }
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        Set<Entry<K, V>> entrySet = new LinkedHashSet<>();
        // Present fields are listed in a fixed order, remoteHost, remotePort, localHost, followed
        // by the inherited entries.
        if (remoteHost$isPresent) {
            entrySet.add(new SimpleEntry(StringUtils.fromString("remoteHost"), remoteHost));
        }
        if (remotePort$isPresent) {
            entrySet.add(new SimpleEntry(StringUtils.fromString("remotePort"), remotePort));
        }
        if (localHost$isPresent) {
            entrySet.add(new SimpleEntry(StringUtils.fromString("localHost"), localHost));
        }
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        switch (fieldName.getValue()) {
            case "remoteHost":
                return remoteHost$isPresent;
            case "remotePort":
                return remotePort$isPresent;
            case "localHost":
                return localHost$isPresent;
            default:
                return super.containsKey(key);
        }
    }
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        if (remoteHost$isPresent) {
            values.add((V) remoteHost);
        }
        if (remotePort$isPresent) {
            values.add((V) (Long) remotePort);
        }
        if (localHost$isPresent) {
            values.add((V) localHost);
        }
        values.addAll(super.values());
        return values;
    }
    @Override
    public int size() {
        // Counts the inherited keys plus one for each set flag; with remoteHost and localHost set
        // and one extra key, the size is 3.
        int size = 0;
        size += super.size();
        if (remoteHost$isPresent) {
            size += 1;
        }
        if (remotePort$isPresent) {
            size += 1;
        }
        if (localHost$isPresent) {
            size += 1;
        }
        return size;
    }
    @Override
    public void clear() {
        // Refused for every map, whatever fields are set.
        throw new UnsupportedOperationException();
    }
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check comes before the switch, so a frozen map rejects removal of any key.
        super.validateFreezeStatus();
        switch (fieldName) {
            case "remoteHost":
                // Clearing the flag is what removes the field; the host value is also set to null,
                // and the old value is returned.
                remoteHost$isPresent = false;
                V old_remoteHost = (V) remoteHost;
                remoteHost = null;
                return old_remoteHost;
            case "remotePort":
                // The long stays in the field because a primitive cannot be null, but with the
                // flag off every reader skips it. The method returns that long boxed.
                remotePort$isPresent = false;
                return (V) (Long) remotePort;
            case "localHost":
                localHost$isPresent = false;
                V old_localHost = (V) localHost;
                localHost = null;
                return old_localHost;
            default:
                return super.remove(key);
        }
    }

    public K[] getKeys() {
        Set<K> keys = new LinkedHashSet<>();
        if (remoteHost$isPresent) {
            keys.add((K) StringUtils.fromString("remoteHost"));
        }
        if (remotePort$isPresent) {
            keys.add((K) StringUtils.fromString("remotePort"));
        }
        if (localHost$isPresent) {
            keys.add((K) StringUtils.fromString("localHost"));
        }
        keys.addAll(super.keySet());
        // Keys come out as a BString array in the same order as entrySet.
        return keys.toArray((K[]) new BString[keys.size()]);
    }
    @Override
    protected void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }
}
