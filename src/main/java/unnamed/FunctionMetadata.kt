package unnamed

/** A registered app function as resolved for one request (see AppFunctionCoroutine). */
class FunctionMetadata(
    val id: FunctionId,
    val deprecation: Any?,
    val isEnabled: Boolean,
    val schema: Any?,
    val components: PackageComponents,
    val parameters: List<*>,
    val sideEffects: Any?,
    val flags: Int,
    val response: Any?,
    val description: String,
) {
    /** What a function object declares: its id (registration key) and its FunctionSpec's parts. */
    class Declared(val id: String, val isEnabledByDefault: Boolean, val schema: Any?, spec: FunctionSpec) {
        val parameters: List<*> = spec.parameters
        val response: ResponseSpec = spec.response
        val description: String = spec.description
    }
}
