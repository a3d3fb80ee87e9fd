package unnamed

// The Kotlin names of the Java type specs (one class each).
typealias StringSchema = StringTypeSpec
typealias DecimalSchema = NumberTypeSpec
typealias ReferenceSchema = ObjectTypeSpec
