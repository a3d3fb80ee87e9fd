package unnamed

/** No app function is registered under the requested identifier. */
class FunctionNotFoundError(message: String, code: Int) : FunctionError(code, message)
