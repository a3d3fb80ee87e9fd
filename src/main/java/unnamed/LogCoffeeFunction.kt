/*
 * Declares the logCoffee app function: its id, enabled by default, three parameters (type, count,
 * time) and a response referencing LoggedFood.
 */
package unnamed

/** The logCoffee app function: CoffeeLogger.logCoffees' type, count and time. */
object LogCoffeeFunction {
    @JvmField
    val METADATA = FunctionMetadata.Declared(
        "com.example.health_journal.appfunctions.BaseHealthAppFunctionService#logCoffee",
        true,
        null,
        FunctionSpec(
            "Logs one or more coffees the user had in their food journal.",
            listOf(
                ParameterSpec("type", true, StringSchema(false, "", null, null, null),
                    "The coffee as the user said it, e.g. \"espresso\", \"double espresso\", \"lungo\", \"caf\u00e9 allong\u00e9\"."),
                ParameterSpec("count", false, IntegerSchema(true, "", null),
                    "How many coffees of this type (1 to 6). Leave empty for one."),
                ParameterSpec("time", false, ReferenceSchema("java.time.LocalDateTime", "", true),
                    "When they were had, in the user's local time. Leave empty for \"just now\"."),
            ),
            ResponseSpec(
                ReferenceSchema("com.soltazo.evan_health.appfunctions.LoggedFood", "", false),
                "The last coffee entry saved, and the day's totals.",
            ),
        ),
    )
}
