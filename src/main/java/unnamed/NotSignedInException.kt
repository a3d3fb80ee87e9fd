package unnamed

/** The app function needs a signed-in user and there is none. */
class NotSignedInException(message: String, code: Int) : FunctionError(code, message)
