package unnamed

/**
 * The coffees CoffeeLogger knows, per serving: size in ml, energy in kcal and caffeine in mg
 * (typical values; brewed espresso has about 9 kcal and 212 mg caffeine per 100 ml).
 */
enum class CoffeeType(
    private val key: String,
    private val title: String,
    private val ml: Double,
    private val energy: Double,
    private val caffeine: Double,
) {
    ESPRESSO("espresso", "Espresso", 30.0, 3.0, 63.0),
    DOUBLE_ESPRESSO("doubleEspresso", "Double espresso", 60.0, 5.0, 126.0),
    LUNGO("lungo", "Lungo", 110.0, 4.0, 80.0);

    fun id(): String = key
    fun displayName(): String = title
    fun servingSize(): Double = ml
    fun kcal(): Double = energy
    fun caffeineMg(): Double = caffeine
}
