package unnamed

/** The object schemas an app's functions refer to, by qualified name. */
class ComponentSchemas(val schemas: Map<String, ObjectSchema>)
