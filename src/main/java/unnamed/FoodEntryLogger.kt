/*
 * Checks one food entry's name, amount, per-100 g nutrients and optional meal, then sends the
 * accepted values in a single logFood call on the injected service. Every check runs inside log
 * before the call, so a ValidationException means nothing was sent to the service.
 */
package unnamed

import com.soltazo.evan_health.appfunctions.HealthAppFunctionService
import com.soltazo.evan_health.appfunctions.LoggedFood
import java.time.LocalDateTime

/**
 * Validates a food item and logs it via [HealthAppFunctionService].
 *
 * Nutrient values are given **per 100 g**; [grams] is the logged amount.
 *
 * Throws [ValidationException] on:
 * - blank [foodName]
 * - [grams] outside usable range (0, 5 000]
 * - implausible per-100 g nutrient values
 * - unknown [mealName] (when supplied)
 */
class FoodEntryLogger(
    private val foodName: String,
    private val grams: Double,
    private val kcal: Double,
    private val protein: Double,
    private val carbs: Double,
    private val fat: Double,
    private val mealName: String?,
    private val salt: Double?,
    private val sodium: Double?,
    private val service: HealthAppFunctionService,
    private val time: LocalDateTime?,
    private val brand: String?,
    private val fiber: Double?,
    private val sugars: Double?,
    private val saturatedFat: Double?,
) {

    /**
     * Validates the input and logs the food item through [service].
     *
     * @return [LoggedFood] returned by the service.
     * @throws ValidationException if any input is invalid.
     */
    suspend fun log(): LoggedFood {
        val validName = foodName.trim()
        if (validName.isEmpty()) throw ValidationException("foodName is empty.", 1)

        // The range is open at zero and closed at 5000: 5000.0 passes, while 0.0 and 5000.1 throw.
        if (grams <= 0.0 || grams > 5_000.0)
            throw ValidationException("grams must be between 0 and 5000, got $grams.", 1)

        val nutrientsPer100g = mapOf(
            "kcalPer100g" to kcal, "proteinPer100g" to protein,
            "carbsPer100g" to carbs, "fatPer100g" to fat,
        )
        for ((nutrient, value) in nutrientsPer100g) {
            // kcal may reach 900, but protein, carbs and fat are capped at 100 because 100 g
            // cannot hold more of one nutrient; fat 120 throws, kcal 850 passes. Optional
            // nutrients, salt and sodium are not checked.
            if (value < 0.0 || (nutrient != "kcalPer100g" && value > 100.0) || value > 900.0)
                throw ValidationException("$nutrient = $value is not a valid value per 100 g.", 1)
        }

        // A null or blank mealName gives a null meal. Any other value must match a Meal constant
        // name after trimming, ignoring case, and the error message quotes the untrimmed input.
        val meal = mealName?.takeIf { it.isNotBlank() }?.let { name ->
            Meal.values().find { it.name.equals(name.trim(), ignoreCase = true) }
                ?: throw ValidationException("Unknown meal \"$name\".", 1)
        }

        // Derive salt from sodium when no salt value is given
        val saltVal = salt ?: sodium?.let { it * 2.5 }

        // The keys drop the Per100g suffix used in the error messages, and the values stay per 100
        // g. The logged amount is passed separately as grams.
        val nutrients = buildMap<String, Double> {
            put("kcal", kcal)
            put("protein", protein)
            put("carbs", carbs)
            put("fat", fat)
            fiber?.let        { put("fiber", it) }
            sugars?.let       { put("sugars", it) }
            saturatedFat?.let { put("saturatedFat", it) }
            // saltVal is the given salt, or sodium × 2.5 when salt is null, so sodium 0.4 alone
            // gives 1.0. A given salt wins over sodium.
            saltVal?.let      { put("salt", it) }
        }

        // The trimmed food name is sent as name with its first character upper-cased, so
        // "apple" becomes "Apple". A blank brand becomes null.
        return service.logFood(
            time        = time ?: LocalDateTime.now(),
            meal        = meal,
            name        = validName.replaceFirstChar { it.uppercase() },
            brand       = brand?.trim()?.takeIf { it.isNotEmpty() },
            barcode     = null,
            grams       = grams,
            per100      = nutrients,
            caffeinePer100 = null,
        )
    }
}
