/*
 * The standard message codec for in-memory messages: lists and maps are copied as a round trip
 * would copy them, Dart ints arrive as Long, other objects (instances) travel as references.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Fallback implements MessageCodec {
    public final int id;

    public Fallback(int id) { this.id = id; }

    @Override
    public Object encodeMessage(Object message) { return copy(message); }

    @Override
    public Object decodeMessage(Object message) { return copy(message); }

    private static Object copy(Object value) {
        if (value instanceof Integer) return ((Integer) value).longValue();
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
