/*
 * Resolves a spoken coffee name to one of three coffee types and logs that many identical food
 * entries through the health service. `logCoffees` first resolves the name, then checks the count,
 * and only then logs anything, so a bad name or count never produces a partial log. Every entry
 * gets the same timestamp. Per-serving energy and caffeine are scaled to values per 100 units of
 * serving size.
 */
package unnamed

import com.soltazo.evan_health.appfunctions.HealthAppFunctionService
import java.time.LocalDateTime

class CoffeeLogger {

    /**
     * Logs one or more coffees through [service].
     *
     * @param type Any coffee name the user says, e.g. "espresso", "double espresso", "doppio",
     *   "lungo", "ristretto" or French names such as "café allongé" or "petit noir".
     * @param count How many of this type; values below 1 count as 1, more than 6 are refused.
     * @param time When the coffees were had; defaults to now.
     * @return The result of the last logged entry.
     */
    suspend fun logCoffees(
        service: HealthAppFunctionService,
        type: String,
        count: Int,
        time: LocalDateTime?,
    ): Any {
        val coffee = resolve(type)
            ?: throw ValidationException(
                "Unknown coffee type \"$type\". Use espresso, doubleEspresso or lungo.",
                1,
            )

        // A count of 0 or below becomes 1; a count of 7 is refused.
        val n = count.coerceAtLeast(1)
        if (n > 6) {
            throw ValidationException("Refusing to log $n coffees at once; ask the user to confirm.", 1)
        }

        val timestamp = time ?: LocalDateTime.now()

        var last: Any? = null
        repeat(n) {
            // Each pass logs a separate entry. Dividing by serving size and multiplying by 100
            // turns a 30-unit serving with 3 kcal into 10.
            last = service.logFood(
                timestamp,
                null,
                coffee.displayName(),
                null,
                "coffee:" + coffee.id(),
                coffee.servingSize(),
                mapOf(
                    "kcal" to coffee.kcal() / coffee.servingSize() * 100.0,
                ),
                coffee.caffeineMg() / coffee.servingSize() * 100.0,
            )
        }
        return last!!
    }

    /**
     * Matches runs of whitespace, underscores and hyphens.
     */
    private val separators = Regex("[\\s_-]+")

    // Case, surrounding blanks and separators are ignored; the first matching group wins.
    private fun resolve(raw: String): CoffeeType? {
        // " Double_Espresso " becomes "doubleespresso".
        val normalized = raw.trim().lowercase().replace(separators, "")
        return when {
            // This check must come before the espresso check, because "double espresso" also
            // contains "espresso".
            normalized == "doubleespresso" || normalized.contains("double") ||
                normalized.contains("doppio") -> CoffeeType.DOUBLE_ESPRESSO
            // "café allongé" normalizes to "caféallongé" and matches here through "allong".
            normalized.contains("lungo") || normalized.contains("allong") ||
                normalized.contains("grand") || normalized.contains("long") -> CoffeeType.LUNGO
            normalized.contains("espresso") || normalized.contains("expresso") ||
                normalized.contains("ristretto") || normalized == "cafe" || normalized == "café" ||
                normalized.contains("court") || normalized.contains("petitnoir") ->
                CoffeeType.ESPRESSO
            else -> null
        }
    }
}
