/*
 * Pairs a package name with its ComponentSchemas value and holds no logic.
 */
package unnamed

class PackageComponents(val packageName: String, val components: ComponentSchemas)
