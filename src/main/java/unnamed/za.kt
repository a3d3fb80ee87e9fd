package unnamed

/** The app function needs a signed-in user and there is none. */
class za(message: String, code: Int) : FunctionError(code, message)
