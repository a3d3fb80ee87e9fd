/*
 * Records a food entry for the signed-in user in Firestore and returns the portion's nutrients
 * along with the totals for that day. logFood gets the user's collection from
 * currentUserNutritionRef, picks a meal from the time of day when none is given, and writes the
 * document while waiting at most 8 s. It then scales the per-100 g values to the portion and asks
 * sumDayNutrition to re-query every entry with the same day string. The coroutine scope is created
 * in onCreate and cancelled in onDestroy.
 */
package com.soltazo.evan_health.appfunctions

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.Meal
import unnamed.ServiceDispatchers
import unnamed.AppFunctionService
import unnamed.NotSignedInException

class HealthAppFunctionService : AppFunctionService() {
    /**
     * Lateinit, so it exists only after onCreate runs. The SupervisorJob keeps one failing child
     * from cancelling its siblings.
     */
    private lateinit var scope: CoroutineScope

    override fun onCreate() {
        super.onCreate()
        scope = CoroutineScope(SupervisorJob() + ServiceDispatchers.dispatcher)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Logs a food entry to the user's daily diary in Firestore
     * (users/{uid}/nutrition_entries) and returns the scaled values
     * together with the totals of that day.
     */
    suspend fun logFood(
        time: LocalDateTime,
        meal: Meal?,
        name: String,
        brand: String?,
        barcode: String?,
        grams: Double,
        per100: Map<String, Any?>,
        caffeinePer100: Double?,
    ): LoggedFood {
        val collection = currentUserNutritionRef()
        // A new document with a random 20-character ID.
        val ref = collection.document()
        // Without an explicit meal, pick one from the time of day.
        val resolvedMeal = meal ?: run {
            // This is a fractional hour. For example, 11:20 gives 11.333, which is below 11.5 and
            // so becomes morningSnack. 21:30 gives exactly 21.5 and falls through to eveningSnack.
            val hour = time.hour + time.minute / 60.0
            when {
                hour < 10.0 -> Meal.breakfast
                hour < 11.5 -> Meal.morningSnack
                hour < 15.0 -> Meal.lunch
                hour < 18.5 -> Meal.afternoonSnack
                hour < 21.5 -> Meal.dinner
                else -> Meal.eveningSnack
            }
        }

        // "day" is the ISO yyyy-MM-dd string that sumDayNutrition matches with whereEqualTo. "at"
        // is epoch milliseconds, computed in the device's default zone.
        val entry = hashMapOf(
            "day" to time.toLocalDate().toString(),
            "meal" to resolvedMeal.name,
            "name" to name,
            "brand" to brand,
            "barcode" to barcode,
            "grams" to grams,
            "per100" to per100,
            "at" to time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            "caffeinePer100" to caffeinePer100,
        )

        // When the 8 s timeout runs out, withTimeoutOrNull yields null and this becomes false. An
        // exception thrown by set or await is not caught here, so it propagates out of logFood.
        val confirmedByServer = withTimeoutOrNull(8_000L) {
            ref.set(entry).await()
            true
        } ?: false

        // For example, 250 g with kcal 80 per 100 g gives a factor of 2.5 and 200 kcal. A key that
        // is missing or not numeric counts as 0.
        val factor = grams / 100.0
        val id = ref.id
        val mealLabel = resolvedMeal.label
        val kcal = inputNutrient(per100, "kcal") * factor
        val protein = inputNutrient(per100, "protein") * factor
        val carbs = inputNutrient(per100, "carbs") * factor
        val fat = inputNutrient(per100, "fat") * factor
        val caffeineMg = (caffeinePer100 ?: 0.0) * factor
        // Totals for the whole day, read back from Firestore.
        val totalsAfterThisEntry = sumDayNutrition(collection, time.toLocalDate())
        return LoggedFood(
            id,
            name,
            mealLabel,
            grams,
            kcal,
            protein,
            carbs,
            fat,
            caffeineMg,
            confirmedByServer,
            totalsAfterThisEntry,
        )
    }

    /** The signed-in user's totals for [date]; null when the query fails or times out. */
    suspend fun getDayNutrition(date: LocalDate): DayNutrition? =
        sumDayNutrition(currentUserNutritionRef(), date)

    /**
     * Reads a nutrient from a map stored in Firestore. Values that are not a Number, or are
     * absent, count as 0.0.
     */
    private fun storedNutrient(map: Map<*, *>, key: String): Double {
        val number = map[key] as? Number
        if (number != null) {
            return number.toDouble()
        }
        return 0.0
    }

    /**
     * Resolves users/{uid}/nutrition_entries for the current user. It throws NotSignedInException with code 1
     * when there is no signed-in user or no uid.
     */
    private fun currentUserNutritionRef(): CollectionReference {
        val user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            val uid: String? = user.uid
            if (uid != null) {
                return FirebaseFirestore.getInstance()
                    .collection("users")
                    .document(uid)
                    .collection("nutrition_entries")
            }
        }
        throw NotSignedInException("The user is not signed in to Healthbook. Ask them to open the app and sign in first.", 1)
    }

    /**
     * Reads a nutrient from the caller's per100 map. A non-numeric or missing value counts as 0.0.
     */
    private fun inputNutrient(map: Map<*, *>, key: String): Double {
        val number = map[key] as? Number
        if (number != null) {
            return number.toDouble()
        }
        return 0.0
    }

    private suspend fun sumDayNutrition(
        collection: CollectionReference,
        day: LocalDate,
    ): DayNutrition? {
        // runCatching turns a query error into null, and the timeout also yields null. Either case
        // makes the whole function return null; a cancellation of the caller is passed on.
        val snapshot = runCatching {
            withTimeoutOrNull(5_000L) {
                collection.whereEqualTo("day", day.toString()).get().await()
            }
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return null

        var kcal = 0.0
        var protein = 0.0
        var carbs = 0.0
        var fat = 0.0
        var caffeineMg = 0.0
        var coffeeCount = 0
        // Each document adds per100 × grams / 100 to every total. A document with no grams or no
        // per100 map adds nothing to the nutrient totals.
        for (doc in snapshot.documents) {
            val grams = (doc.get("grams") as? Number)?.toDouble() ?: 0.0
            val per100 = doc.get("per100") as? Map<*, *> ?: emptyMap<String, Any?>()
            kcal += storedNutrient(per100, "kcal") * grams / 100.0
            protein += storedNutrient(per100, "protein") * grams / 100.0
            carbs += storedNutrient(per100, "carbs") * grams / 100.0
            fat += storedNutrient(per100, "fat") * grams / 100.0
            val caffeinePer100 = (doc.get("caffeinePer100") as? Number)?.toDouble()
            caffeineMg += (caffeinePer100 ?: 0.0) * grams / 100.0
            val barcode = doc.get("barcode", String::class.java)
            // Coffee entries are recognised only by a barcode starting with "coffee:".
            if (barcode != null && barcode.startsWith("coffee:")) {
                coffeeCount++
            }
        }
        // The last argument is the number of entries found for the day.
        return DayNutrition(day, kcal, protein, carbs, fat, caffeineMg, coffeeCount, snapshot.size())
    }
}
