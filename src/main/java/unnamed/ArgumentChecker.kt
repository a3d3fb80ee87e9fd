package unnamed

import android.content.Context
import android.os.Bundle

/** Checks a request's arguments against the function's declared parameters. */
object ArgumentChecker {
    /** Throws FunctionCallError (INVALID_ARGUMENT) when a named required parameter is missing. */
    fun check(context: Context, metadata: FunctionMetadata, arguments: Bundle) {
        for (parameter in metadata.parameters) {
            if (parameter !is ParameterSpec || !parameter.required || parameter.name.isEmpty()) continue
            @Suppress("DEPRECATION")
            if (arguments.get(parameter.name) == null) {
                throw FunctionCallError(
                    FunctionError.INVALID_ARGUMENT,
                    "Missing required argument \"${parameter.name}\" of ${metadata.id.id} (${context.packageName}).",
                )
            }
        }
    }
}
