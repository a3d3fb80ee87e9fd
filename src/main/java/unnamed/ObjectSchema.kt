package unnamed

/** An object type: its properties' schemas by name, the required ones, and its qualified name. */
class ObjectSchema(
    val properties: Map<String, Any>,
    val required: List<String>,
    val qualifiedName: String,
    val nullable: Boolean,
    val description: String,
)
