package unnamed

/** An app function's identity: the package that serves it and its identifier there. */
class FunctionId(val packageName: String, val id: String)
