package unnamed

/** An argument of an app function broke one of its rules. */
class ValidationException(message: String, code: Int) : FunctionError(code, message)
