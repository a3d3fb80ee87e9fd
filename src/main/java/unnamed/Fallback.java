/*
 * The standard message codec for in-memory messages: lists and maps are copied as a round trip
 * would copy them, Dart ints arrive as Long, other objects travel as references. As pigeon's codec
 * does through its instance manager, an instance argument travels as an InstanceRef naming its
 * identifier, and decoding hands on the instance registered under that identifier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Fallback implements MessageCodec {
    /** An instance named by the identifier it was registered under, so that a plain number stays a number. */
    public static final class InstanceRef {
        public final long identifier;

        public InstanceRef(long identifier) { this.identifier = identifier; }
    }

    public final int id;
    private final Map<Long, ?> instances;

    public Fallback(int id) { this(id, Map.of()); }

    public Fallback(int id, Map<Long, ?> instances) {
        this.id = id;
        this.instances = instances;
    }

    @Override
    public Object encodeMessage(Object message) { return copy(message); }

    @Override
    public Object decodeMessage(Object message) { return copy(message); }

    private Object copy(Object value) {
        if (value instanceof Integer) return ((Integer) value).longValue();
        if (value instanceof InstanceRef) {
            long identifier = ((InstanceRef) value).identifier;
            synchronized (instances) {
                if (!instances.containsKey(identifier)) throw new IllegalArgumentException("Failed to find instance with identifier: " + identifier);
                return instances.get(identifier);
            }
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object v : (List<?>) value) out.add(copy(v));
            return out;
        }
        if (value instanceof Map) {
            Map<Object, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put(copy(e.getKey()), copy(e.getValue()));
            return out;
        }
        return value;
    }
}
