package unnamed

/** The logFood app function: FoodLogTools' declaration. */
object LogFoodFunction {
    @JvmField
    val METADATA = FunctionMetadata.Declared(
        "com.example.health_journal.appfunctions.BaseHealthAppFunctionService#logFood",
        true,
        null,
        FoodLogTools.LOG_FOOD_FUNCTION,
    )
}
