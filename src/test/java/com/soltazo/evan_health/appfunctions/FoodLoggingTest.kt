/*
 * Calls the service's suspend methods, FoodEntryLogger and CoffeeLogger directly inside
 * runBlocking, then inspects the nutrition_entries documents stored under users/u1. Before each
 * test Firestore is reset and user u1 is set, and both are cleared after it. The tests pin down
 * per-portion arithmetic, day totals that count only the asked day, meal choice by time of day,
 * cleanup of the input and its range rules, coffee names and counts, and the refusal of signed-out
 * callers with nothing written.
 */
package com.soltazo.evan_health.appfunctions

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.*

@RunWith(RobolectricTestRunner::class)
class FoodLoggingTest {
    private lateinit var svc: HealthAppFunctionService
    private val day = LocalDate.of(2024, 5, 10)
    private fun at(h: Int, m: Int = 0) = day.atTime(h, m)
    private fun user(uid: String?) = FirebaseAuth.getInstance().setCurrentUser(uid?.let { FirebaseUser(it) })

    @Before fun setUp() {
        FirebaseFirestore.reset(); user("u1")
        svc = Robolectric.buildService(HealthAppFunctionService::class.java).create().get()
    }

    @After fun tearDown() { FirebaseFirestore.reset(); user(null) }

    private fun docs() = FirebaseFirestore.getInstance().collection("users").document("u1")
        .collection("nutrition_entries").get().result.documents

    private fun food(t: LocalDateTime = at(12), meal: Meal? = null, barcode: String? = null, grams: Double = 100.0,
                     per100: Map<String, Any?> = mapOf("kcal" to 100.0), caf: Double? = null) =
        runBlocking { svc.logFood(t, meal, "Pain", null, barcode, grams, per100, caf) }

    // The positional arguments fix carbs at 14 and fiber at 2.4, use the service, and set noon on
    // the test day. The two trailing nulls stay unset.
    private fun logger(name: String = "apple", grams: Double = 150.0, kcal: Double = 52.0, protein: Double = 0.3,
                       fat: Double = 0.2, meal: String? = null, salt: Double? = null, sodium: Double? = null,
                       notes: String? = null) =
        FoodEntryLogger(name, grams, kcal, protein, 14.0, fat, meal, salt, sodium, svc, at(12), notes, 2.4, null, null)

    private fun coffee(type: String, n: Int) =
        runBlocking { CoffeeLogger().logCoffees(svc, type, n, at(9)) } as LoggedFood

    // Any FunctionError thrown inside the suspend block is caught and returned, so the test can
    // check its type and code.
    private fun refused(block: suspend () -> Any?): FunctionError =
        assertThrows(FunctionError::class.java) { runBlocking { block() } }

    private fun eq(e: Double, a: Double) = assertEquals(e, a, 1e-9)

    @Test fun logFoodSavesTheEntryAndReturnsPortionAndDayTotals() {
        // 30 g of coffee at 10 kcal and 210 mg caffeine per 100 g adds 3 kcal and 63 mg to the
        // day.
        food(at(8), barcode = "coffee:espresso", grams = 30.0, per100 = mapOf("kcal" to 10.0), caf = 210.0)
        // An entry on the next day must not count toward this day.
        food(day.plusDays(1).atTime(12, 0))
        // Per-100 g values can be ints or non-numbers: 80 counts as 80.0, and "x" counts as 0.
        val per100 = mapOf("kcal" to 80, "protein" to 2.0, "carbs" to "x")
        val r = food(at(12, 30), grams = 250.0, per100 = per100)
        // 250 g at 80 kcal and 2 g protein per 100 g gives 200 kcal and 5 g protein. Missing or
        // non-numeric nutrients give 0.
        eq(200.0, r.kcal); eq(5.0, r.proteinGrams); eq(0.0, r.carbsGrams); eq(0.0, r.fatGrams); eq(0.0, r.caffeineMg)
        assertEquals("Déjeuner", r.meal); assertEquals("Pain", r.name); assertTrue(r.synced)
        val d = docs().single { it.id == r.entryId }
        // The stored document keeps the day as a string, the meal key, a null barcode, the grams
        // and the per100 map exactly as passed.
        assertEquals(listOf("2024-05-10", "lunch", null, 250.0, per100),
            listOf("day", "meal", "barcode", "grams", "per100").map { d.get(it) })
        val t = r.dayTotals
        // Totals are 200 + 3 = 203 kcal, 5 g protein and 63 mg caffeine, with one coffee among two
        // entries for the day.
        eq(203.0, t.kcal); eq(5.0, t.proteinGrams); eq(63.0, t.caffeineMg)
        assertEquals(listOf(day, 1, 2), listOf(t.date, t.coffees, t.entries))
        assertEquals(t, runBlocking { svc.getDayNutrition(day) })
        assertEquals(1, runBlocking { svc.getDayNutrition(day.plusDays(1)) }!!.entries)
    }

    @Test fun mealFollowsTimeOfDayUnlessGiven() {
        val m = Meal.values()
        // Meal boundaries: index 0 before 10:00, index 1 from 10:00, index 2 from 11:30, index 3
        // from 15:00, index 4 from 18:30, index 5 from 21:30.
        mapOf("00:00" to 0, "09:59" to 0, "10:00" to 1, "11:29" to 1, "11:30" to 2, "14:59" to 2, "15:00" to 3,
            "18:29" to 3, "18:30" to 4, "21:29" to 4, "21:30" to 5, "23:59" to 5).forEach { (t, i) ->
            assertEquals(t, m[i].label, food(LocalTime.parse(t).atDate(day)).meal)
        }
        // A meal given explicitly wins over the time of day.
        assertEquals("Dîner", food(at(8), Meal.dinner).meal)
    }

    @Test fun foodEntryLoggerLogsOneCleanedEntry() {
        // Name and meal are trimmed, then capitalised or mapped to a label. Blank notes store no
        // brand.
        val r = runBlocking { logger("  apple ", meal = " Dinner ", sodium = 0.4, notes = "  ").log() }
        // 150 g at 52 kcal per 100 g gives 78 kcal.
        assertEquals(listOf("Apple", "Dîner"), listOf(r.name, r.meal)); eq(78.0, r.kcal)
        val d = docs().single()
        assertEquals(listOf("dinner", null, 150.0), listOf("meal", "brand", "grams").map { d.get(it) })
        // Sodium 0.4 with no salt is stored as salt 1.0 (0.4 × 2.5), and fiber is stored as well.
        assertEquals(mapOf("kcal" to 52.0, "protein" to 0.3, "carbs" to 14.0, "fat" to 0.2, "fiber" to 2.4, "salt" to 1.0),
            d.get("per100"))
        // When salt is given it wins over sodium, and the trimmed notes become the brand.
        runBlocking { logger(salt = 0.3, sodium = 0.4, notes = " Bio ").log() }
        val d2 = docs().single { it.id != d.id }
        assertEquals(listOf(0.3, "Bio"), listOf((d2.get("per100") as Map<*, *>)["salt"], d2.get("brand")))
    }

    @Test fun foodEntryLoggerRulesRefuseBeforeLogging() {
        // Each logger breaks one rule: a blank name, grams of 0 or over 5000, negative protein,
        // fat over 100, kcal over 900, or an unknown meal.
        listOf(logger(" "), logger(grams = 0.0), logger(grams = 5000.1), logger(protein = -1.0),
            logger(fat = 100.5), logger(kcal = 900.5), logger(meal = "brunch")).forEach {
            val e = refused { it.log() }
            assertTrue(e is ValidationException); assertEquals(1, e.errorCode)
        }
        // Nothing is written when a rule fails.
        assertTrue(docs().isEmpty())
        // The limits are inclusive, and a blank meal falls back to the time-of-day meal, which is
        // lunch at noon.
        val r = runBlocking { logger(grams = 5000.0, kcal = 900.0, protein = 100.0, meal = " ").log() }
        assertEquals("Déjeuner", r.meal); assertEquals(1, docs().size)
    }

    @Test fun logCoffeesLogsCountEntriesThatAddUp() {
        // The type is trimmed and normalised into the barcode key, and two coffees make two
        // documents.
        val r = coffee(" Double_Espresso ", 2)
        assertEquals(List(2) { "coffee:doubleEspresso" }, docs().map { it.get("barcode") })
        // The returned values describe one coffee (30 g, 5 kcal, 126 mg caffeine), while the day
        // totals count both.
        eq(60.0, r.grams); eq(5.0, r.kcal); eq(126.0, r.caffeineMg)
        val t = r.dayTotals
        assertEquals(2, t.coffees); eq(252.0, t.caffeineMg); eq(10.0, t.kcal)
    }

    @Test fun coffeeNamesAndCounts() {
        listOf("doppio" to "Double espresso", "café allongé" to "Lungo", "petit noir" to "Espresso",
            "ristretto" to "Espresso", "LUNGO" to "Lungo").forEach { (said, name) ->
            assertEquals(said, name, coffee(said, 0).name)
        }
        assertEquals(5, docs().size)
        // An unknown type and counts of 7 and 9 are refused with nothing written. A count of 6 is
        // accepted, giving 5 + 6 = 11 coffees.
        listOf<suspend () -> Any?>({ coffee("latte", 1) }, { coffee("espresso", 7) }, { coffee("moka", 9) }).forEach {
            assertTrue(refused(it) is ValidationException)
        }
        assertEquals(5, docs().size)
        assertEquals(11, coffee("espresso", 6).dayTotals.coffees)
    }

    @Test fun signedOutGivesZaCode1AndWritesNothing() {
        // Both having no user and having a user with a null id count as signed out.
        for (u in listOf(null, FirebaseUser(null))) {
            FirebaseAuth.getInstance().setCurrentUser(u)
            listOf<suspend () -> Any?>({ food() }, { svc.getDayNutrition(day) }, { logger().log() }, { coffee("espresso", 2) }).forEach {
                val e = refused(it)
                assertTrue(e is NotSignedInException); assertEquals(1, e.errorCode)
                assertEquals("The user is not signed in to Healthbook. Ask them to open the app and sign in first.", e.message)
            }
        }
        assertTrue(docs().isEmpty())
    }
}
