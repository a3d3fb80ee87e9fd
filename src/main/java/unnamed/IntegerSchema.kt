package unnamed

/** An int value's type; enumValues, when not null, lists the allowed values. */
class IntegerSchema(val nullable: Boolean, val description: String, val enumValues: Any?)
