/*
 * Declares, as static metadata, the getDayNutrition app function. It takes one parameter, date,
 * and answers a reference to the DayNutrition type.
 */
package unnamed

/** The getDayNutrition app function: one day's totals from the food journal. */
object DayNutritionFunction {
    @JvmField
    val METADATA = FunctionMetadata.Declared(
        "com.example.health_journal.appfunctions.BaseHealthAppFunctionService#getDayNutrition",
        true,
        null,
        FunctionSpec(
            "Reads the nutrition totals of one day in the user's food journal.",
            listOf(
                ParameterSpec("date", false, ReferenceSchema("java.time.LocalDate", "", true),
                    "The day, in the user's local time zone. Leave empty for today."),
            ),
            ResponseSpec(
                ReferenceSchema("com.soltazo.evan_health.appfunctions.DayNutrition", "", true),
                "The day's totals; empty if they could not be read.",
            ),
        ),
    )
}
