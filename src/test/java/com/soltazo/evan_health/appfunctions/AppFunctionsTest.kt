/*
 * Exercises HealthAppFunctionService through the platform app-function entry point,
 * onExecuteFunction. A signed-in user is set before each test, and the user and the Firestore data
 * are cleared after it. Arguments go in as a Bundle. The main looper is then idled so the
 * asynchronous work finishes, and the outcome lands in either result or error. The tests cover
 * food and coffee logging, reading a day, how failures reach the receiver as AppFunctionException
 * codes, and the factories that convert LoggedFood and DayNutrition to AppFunctionData and back.
 */
package com.soltazo.evan_health.appfunctions

import android.app.appfunctions.AppFunctionException
import android.app.appfunctions.ExecuteAppFunctionRequest
import android.app.appfunctions.ExecuteAppFunctionResponse
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.OutcomeReceiver
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SerializationContext
import unnamed.AppFunctionData
import com.soltazo.evan_health.appfunctions.`$DayNutritionFactory` as DF
import com.soltazo.evan_health.appfunctions.`$LoggedFoodFactory` as LF

@RunWith(RobolectricTestRunner::class)
class AppFunctionsTest {
    /**
     * A function identifier is this prefix plus the method name. An unknown name gives the
     * not-found error checked below.
     */
    private val id = "com.example.health_journal.appfunctions.BaseHealthAppFunctionService#"
    private val day = LocalDate.of(2025, 3, 1)
    private lateinit var svc: HealthAppFunctionService
    private var result: ExecuteAppFunctionResponse? = null
    private var error: AppFunctionException? = null

    @Before fun setUp() {
        FirebaseAuth.getInstance().setCurrentUser(FirebaseUser("u1"))
        svc = Robolectric.buildService(HealthAppFunctionService::class.java).create().get()
    }

    @After fun tearDown() {
        FirebaseAuth.getInstance().setCurrentUser(null)
        FirebaseFirestore.reset()
    }

    /**
     * Both outcomes are cleared first, so a reply left from the previous call cannot satisfy the
     * next assertion.
     */
    private fun call(fn: String, vararg args: Pair<String, Any>, signal: CancellationSignal = CancellationSignal()) {
        result = null; error = null
        val b = Bundle()
        // Doubles, ints and bundles keep their types. Anything else, such as a String, is stored
        // by its toString.
        for ((k, v) in args) when (v) {
            is Double -> b.putDouble(k, v); is Int -> b.putInt(k, v)
            is Bundle -> b.putBundle(k, v); else -> b.putString(k, v.toString())
        }
        svc.onExecuteFunction(ExecuteAppFunctionRequest(svc.packageName, id + fn, b), "com.google.android.apps.bard", signal,
            object : OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException> {
                override fun onResult(r: ExecuteAppFunctionResponse) { result = r }
                override fun onError(e: AppFunctionException) { error = e }
            })
        // Idling the main looper runs the posted work, so result or error is set by the time call
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Logs 200 g of an item with 100 kcal, 20 g protein, 0 g carbs and 5 g fat per 100 g. The
     * extra pairs are put later, so they add arguments or override these ones.
     */
    private fun food(vararg extra: Pair<String, Any>) = call("logFood", "foodName" to "poulet", "grams" to 200.0,
        "kcalPer100g" to 100.0, "proteinPer100g" to 20.0, "carbsPer100g" to 0.0, "fatPer100g" to 5.0, *extra)

    /**
     * Reads the return-value bundle of the last reply. It throws if the call ended in error,
     * because result is then null.
     */
    private fun value() = AppFunctionData(result!!.resultDocument.getBundle(ExecuteAppFunctionResponse.PROPERTY_RETURN_VALUE))
    private fun logged() = LF().fromAppFunctionData(value())

    private fun assertError(code: Int) { assertNull(result); assertEquals(code, error!!.errorCode) }

    @Test fun logFoodRequestSavesTheEntryAndAnswersLoggedFood() {
        // consumedAt given as a bundle of date and time parts: 12:30 on the test day.
        val at = Bundle().apply {
            putInt("year", 2025); putInt("month", 3); putInt("dayOfMonth", 1)
            putInt("hour", 12); putInt("minute", 30); putInt("second", 0); putInt("nanoOfSecond", 0)
        }
        food("meal" to "lunch", "brand" to "Maison", "consumedAt" to at)
        val f = logged()
        // The name is capitalised, and the meal key lunch becomes its label.
        assertEquals(listOf("Poulet", "Déjeuner"), listOf(f.name, f.meal))
        // 200 g at 100 kcal and 20 g protein per 100 g gives 200 kcal and 40 g protein.
        assertEquals(200.0, f.kcal, 1e-9); assertEquals(40.0, f.proteinGrams, 1e-9)
        assertTrue(f.synced)
        // Day totals are 200 kcal, 40 g protein, 0 g carbs, 10 g fat (200 × 5 / 100), 0 mg
        // caffeine, 0 coffees and 1 entry.
        assertEquals(DayNutrition(day, 200.0, 40.0, 0.0, 10.0, 0.0, 0, 1), f.dayTotals)
    }

    @Test fun logCoffeeRequestLogsThatManyCoffees() {
        // A count of 2 logs two coffees as separate entries, so coffees and entries are both 2.
        call("logCoffee", "type" to "double espresso", "count" to 2, "time" to "2025-03-01T08:00")
        val t = logged().dayTotals!!
        assertEquals(listOf(day, 2, 2), listOf(t.date, t.coffees, t.entries))
        assertTrue(t.caffeineMg > 0)
    }

    @Test fun getDayNutritionRequestReadsTheAskedDay() {
        food("consumedAt" to "2025-03-01T08:00")
        // The date can be a bundle of year, month and dayOfMonth or an ISO string. A day with no
        // food reads zero entries.
        call("getDayNutrition", "date" to Bundle().apply { putInt("year", 2025); putInt("month", 3); putInt("dayOfMonth", 1) })
        assertEquals(DayNutrition(day, 200.0, 40.0, 0.0, 10.0, 0.0, 0, 1), DF().fromAppFunctionData(value()))
        call("getDayNutrition", "date" to "2025-03-02")
        assertEquals(0, DF().fromAppFunctionData(value()).entries)
    }

    @Test fun failuresReachTheReceiverAsPlatformErrors() {
        // An identifier with no matching function gives code 0 and the message asserted next.
        call("deleteAll")
        assertError(0)
        assertEquals("No function found with identifier: ${id}deleteAll in package: ${svc.packageName}", error!!.errorMessage)
        call("logCoffee", "count" to 1)                      // required "type" missing: ArgumentChecker
        assertError(1001)
        assertTrue(error!!.errorMessage!!.startsWith("Missing required argument \"type\""))
        // With only name and grams given, the per-100 g values are required, so the call fails
        // with the same code before any logging.
        call("logFood", "foodName" to "riz", "grams" to 100.0) // kcalPer100g… missing: unnamed in metadata
        assertError(1001)
        // Zero grams passes the argument checks, but the logger refuses it with code 1.
        food("grams" to 0.0)                                  // ValidationException from FoodEntryLogger
        assertError(1)
        // A signal that was cancelled before the call yields code 2001 and no result.
        call("logCoffee", "type" to "lungo", signal = CancellationSignal().apply { cancel() })
        assertError(2001)
        // With nobody signed in, the call fails with code 1 and a message that says so.
        FirebaseAuth.getInstance().setCurrentUser(null)
        call("logCoffee", "type" to "lungo")                  // NotSignedInException: nobody signed in
        assertError(1)
        assertTrue(error!!.errorMessage!!.contains("not signed in"))
    }

    @Test fun factoriesRoundTripWithAndWithoutContext() {
        val totals = DayNutrition(day, 1800.5, 90.0, 200.0, 60.0, 126.0, 2, 7)
        val full = LoggedFood("e1", "Riz", "Dîner", 150.0, 195.0, 4.0, 42.0, 0.5, 0.0, false, totals)
        val bare = LoggedFood("e2", "Café", "Petit-déjeuner", 40.0, 1.0, 0.0, 0.0, 0.0, 80.0, true, null)
        val ctx = SerializationContext("ctx")
        // A round trip with a context records each property's type in it: nested contexts for
        // dayTotals and its date, and the primitive boolean class for synced.
        assertEquals(full, LF().fromAppFunctionData(LF().toAppFunctionData(ctx, full)))
        val child = ctx.properties["dayTotals"] as SerializationContext
        assertEquals(DayNutrition::class.java.name, child.qualifiedName)
        assertEquals("java.time.LocalDate", (child.properties["date"] as SerializationContext).qualifiedName)
        assertEquals(Boolean::class.javaPrimitiveType, ctx.properties["synced"])
        // Without a context, a null dayTotals is left out of the bundle and reads back as null.
        val bareData = LF().toAppFunctionData(null, bare)
        assertFalse(bareData.bundle.containsKey("dayTotals"))
        assertEquals(bare, LF().fromAppFunctionData(bareData))
        assertEquals(totals, DF().fromAppFunctionData(DF().toAppFunctionData(null, totals)))
    }

    @Test fun missingRequiredValuesFail() {
        val totals = DayNutrition(day, 1.0, 1.0, 1.0, 1.0, 1.0, 1, 1)
        val data = LF().toAppFunctionData(null, LoggedFood("e", "n", "m", 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, true, totals))
        // A missing required field fails the whole read, even when it sits in the nested bundle.
        data.bundle.getBundle("dayTotals")!!.remove("entries")
        assertEquals("Required value was null.", assertThrows(IllegalStateException::class.java) { LF().fromAppFunctionData(data) }.message)
        // The same happens for a top-level primitive such as synced, and for the date of a
        // DayNutrition.
        data.bundle.remove("synced")
        assertThrows(IllegalStateException::class.java) { LF().fromAppFunctionData(data) }
        val d = DF().toAppFunctionData(null, totals).apply { bundle.remove("date") }
        assertThrows(IllegalStateException::class.java) { DF().fromAppFunctionData(d) }
    }
}
