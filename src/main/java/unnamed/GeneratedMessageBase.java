package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Base of the protobuf-lite style messages: default instances by class, and the field copy a
// builder makes before its first change. dynamicMethod's indexes are the constants below.
public abstract class GeneratedMessageBase {
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;

    private static final Map<Class<?>, GeneratedMessageBase> DEFAULTS = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, GeneratedMessageBase other);

    public static void registerDefault(Class<?> type, GeneratedMessageBase instance) {
        DEFAULTS.put(type, instance);
    }

    // The registered default instance of type (its static block registers it on first use).
    public static <T extends GeneratedMessageBase> T defaultInstance(Class<T> type) {
        GeneratedMessageBase found = DEFAULTS.get(type);
        if (found == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            found = DEFAULTS.get(type);
        }
        return type.cast(found);
    }

    // A new instance of this message's class holding a copy of its fields (lists copied too).
    GeneratedMessageBase mutableCopy() {
        GeneratedMessageBase copy = (GeneratedMessageBase) dynamicMethod(NEW_MUTABLE_INSTANCE, null);
        try {
            for (Class<?> c = getClass(); c != GeneratedMessageBase.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    Object value = f.get(this);
                    f.set(copy, value instanceof List ? new ArrayList<>((List<?>) value) : value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return copy;
    }
}
