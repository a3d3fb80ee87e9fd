/* Converts one data class to and from AppFunctionData (AndroidX AppFunctionSerializableFactory). */
package unnamed;

public interface AppFunctionSerializer {
    Object fromAppFunctionData(AppFunctionData data);

    AppFunctionData toAppFunctionData(SerializationContext context, Object value);

    default AppFunctionDataBuilder getAppFunctionDataBuilder(SerializationContext context, String qualifiedName) {
        return new AppFunctionDataBuilder(context, qualifiedName);
    }

    /** Tags data that has no type yet with the spec it is read against. */
    default AppFunctionData getAppFunctionDataWithSpec(AppFunctionData data, String parentSpecNamespacedId) {
        if (data.qualifiedName == null) data.qualifiedName = parentSpecNamespacedId;
        return data;
    }
}
