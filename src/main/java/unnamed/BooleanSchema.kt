/*
 * Holds a boolean schema's nullability and description, both set at construction.
 */
package unnamed

class BooleanSchema(val nullable: Boolean, val description: String)
