/*
 * The shape of a value being serialized: its qualified type name and, by property name, the type
 * of each property written (a Class, or a child context for nested data).
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SerializationContext {
    public final String qualifiedName;
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public SerializationContext(String qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    public SerializationContext child(String property, String qualifiedName) {
        SerializationContext child = new SerializationContext(qualifiedName);
        properties.put(property, child);
        return child;
    }

    /** Records a property; a null value for a non-nullable one fails. */
    public void addProperty(String name, Class<?> type, boolean nullable, Object value) {
        if (value == null && !nullable) {
            Checks.fail("Required value was null.");
        }
        properties.put(name, type);
    }
}
