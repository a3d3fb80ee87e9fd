/*
 * Runs one of four suspend bodies in a single class, with the integer label chosen by the
 * constructor deciding which one runs. The secondary constructors put the dispatch label and the
 * untyped slots in place, and invoke reads that label and casts the slots back to what the chosen
 * body expects. The bodies cover four jobs: answering an app-function call, applying preference
 * migrations in order, deleting health records in a time window, and wiring camera surfaces to
 * stream ids. Every body returns through invoke as Any?, and callers learn results through
 * receivers, callbacks or the Boolean.
 */
package unnamed

import android.app.appfunctions.ExecuteAppFunctionRequest
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import android.util.Log
import android.view.Surface
import androidx.health.connect.client.time.TimeRangeFilter
import com.soltazo.evan_health.appfunctions.HealthAppFunctionService
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// One of four coroutine bodies, picked by label.
class AppFunctionCoroutine private constructor(
    private val label: Int,
    private val holder: Any?,
    private val owner: Any?,
    private val request: Any?,
    private val receiver: Any?,
    private val cancellation: Any?,
    private val extra: Any?,
) {
    /**
     * Builds the record-deletion body (label 2): the client holder, record type, window bounds,
     * result callback and type name fill holder, owner, request, receiver, cancellation and extra
     * in that order.
     */
    constructor(
        holder: ClientHolder,
        recordType: RecordType,
        start: Instant,
        end: Instant,
        result: PluginResult,
        type: String,
    ) : this(2, holder, recordType, start, end, result, type)

    /**
     * Takes the label from the caller, so the same slot layout serves both the app-function body
     * (0) and the surface body (any other value); holder is left null.
     */
    constructor(owner: Any?, request: Any?, receiver: Any?, cancellation: Any?, extra: Any?, label: Int) :
        this(label, null, owner, request, receiver, cancellation, extra)

    /**
     * Builds the migration body (label 1), storing the migrations in the cancellation slot and the
     * cleanup list in extra.
     */
    constructor(migrations: List<PrefsMigration>, cleanups: ArrayList<Any?>) :
        this(1, null, null, null, null, migrations, cleanups)

    /**
     * Any label other than 0, 1 or 2 falls through to the surface body, which requires input to be
     * a CoroutineScope; the other bodies ignore input except applyMigrations, which treats it as
     * the starting value.
     */
    suspend fun invoke(input: Any?): Any? = when (label) {
        0 -> runRegistered()
        1 -> applyMigrations(input)
        2 -> deleteRecords()
        else -> configureSurfaces(input as CoroutineScope)
    }

    /**
     * Never returns the function's result directly: every outcome, found or not, valid or not,
     * goes to the OutcomeReceiver, and the method itself always returns Unit.
     */
    private suspend fun runRegistered(): Any? {
        val service = owner as HealthAppFunctionService
        val request = request as ExecuteAppFunctionRequest
        val receiver = receiver as OutcomeReceiver<*, *>
        val cancellationSignal = cancellation as CancellationSignal
        val callingPackage = extra as String

        // Identifiers must match the requested functionIdentifier exactly, class name and method
        // after the hash, or the lookup below finds nothing.
        val map = mapOf(
            "com.example.health_journal.appfunctions.BaseHealthAppFunctionService#logCoffee" to LogCoffeeFunction.METADATA,
            "com.example.health_journal.appfunctions.BaseHealthAppFunctionService#logFood" to LogFoodFunction.METADATA,
            "com.example.health_journal.appfunctions.BaseHealthAppFunctionService#getDayNutrition" to DayNutritionFunction.METADATA,
        )

        // The dayTotals property of LoggedFood points to this schema by qualified name, so it must
        // be registered under the same name in the component map below.
        val dayNutrition = ObjectSchema(
            mapOf(
                "caffeineMg" to DecimalSchema(false, "Total caffeine that day, in mg (EFSA safe limit for adults: 400 mg)."),
                "carbsGrams" to DecimalSchema(false, "Total carbohydrates eaten that day, in grams."),
                "coffees" to IntegerSchema(false, "Number of coffees logged that day.", null),
                "date" to ReferenceSchema("java.time.LocalDate", "The day, in the user's local time zone.", false),
                "entries" to IntegerSchema(false, "Number of entries (foods and drinks) logged that day.", null),
                "fatGrams" to DecimalSchema(false, "Total fat eaten that day, in grams."),
                "kcal" to DecimalSchema(false, "Total energy eaten that day, in kcal."),
                "proteinGrams" to DecimalSchema(false, "Total protein eaten that day, in grams."),
            ),
            listOf("date", "kcal", "proteinGrams", "carbsGrams", "fatGrams", "caffeineMg", "coffees", "entries"),
            "com.example.health_journal.appfunctions.DayNutrition",
            true,
            "Nutrition totals of one day in the user's food journal.",
        )

        val loggedFood = ObjectSchema(
            mapOf(
                "caffeineMg" to DecimalSchema(false, "Caffeine of the quantity consumed, in mg (0 for non-caffeinated food)."),
                "carbsGrams" to DecimalSchema(false, "Carbohydrates of the quantity consumed, in grams."),
                "dayTotals" to ReferenceSchema(
                    "com.example.health_journal.appfunctions.DayNutrition",
                    "Totals for the day of this entry, after adding it. Null if they could not be read.",
                    true,
                ),
                "entryId" to StringSchema(false, "Identifier of the saved journal entry.", null, null, null),
                "fatGrams" to DecimalSchema(false, "Fat of the quantity consumed, in grams."),
                "grams" to DecimalSchema(false, "Quantity consumed, in grams (or millilitres for drinks)."),
                "kcal" to DecimalSchema(false, "Energy of the quantity consumed, in kcal."),
                "meal" to StringSchema(
                    false,
                    "Meal the entry was filed under, in French (e.g. \"Petit-d\u00e9jeuner\", \"D\u00e9jeuner\").",
                    null,
                    null,
                    null,
                ),
                "name" to StringSchema(false, "Name of the food as saved.", null, null, null),
                "proteinGrams" to DecimalSchema(false, "Protein of the quantity consumed, in grams."),
                "synced" to BooleanSchema(
                    false,
                    "True once the entry reached the cloud; false means it is saved on the phone and will sync later.",
                ),
            ),
            listOf("entryId", "name", "meal", "grams", "kcal", "proteinGrams", "carbsGrams", "fatGrams", "caffeineMg", "synced", "dayTotals"),
            "com.example.health_journal.appfunctions.LoggedFood",
            true,
            "A food or drink entry that was saved in the user's food journal.",
        )

        // Registered so that the ReferenceSchema for date in DayNutrition, and any function
        // parameter using these java.time types, can be resolved by name.
        val localDate = ObjectSchema(
            mapOf(
                "dayOfMonth" to IntegerSchema(false, "", null),
                "month" to IntegerSchema(false, "", null),
                "year" to IntegerSchema(false, "", null),
            ),
            listOf("year", "month", "dayOfMonth"),
            "java.time.LocalDate",
            true,
            "",
        )

        val localDateTime = ObjectSchema(
            mapOf(
                "dayOfMonth" to IntegerSchema(false, "", null),
                "hour" to IntegerSchema(false, "", null),
                "minute" to IntegerSchema(false, "", null),
                "month" to IntegerSchema(false, "", null),
                "nanoOfSecond" to IntegerSchema(false, "", null),
                "second" to IntegerSchema(false, "", null),
                "year" to IntegerSchema(false, "", null),
            ),
            listOf("year", "month", "dayOfMonth", "hour", "minute", "second", "nanoOfSecond"),
            "java.time.LocalDateTime",
            true,
            "",
        )

        val components = ComponentSchemas(
            mapOf(
                "com.example.health_journal.appfunctions.DayNutrition" to dayNutrition,
                "com.example.health_journal.appfunctions.LoggedFood" to loggedFood,
                "java.time.LocalDate" to localDate,
                "java.time.LocalDateTime" to localDateTime,
            )
        )

        // A missing key yields null here, which routes to the not-found error rather than
        // throwing.
        val declared = map[request.functionIdentifier]
        val metadata = if (declared != null) {
            FunctionMetadata(
                FunctionId(service.packageName, declared.id),
                null,
                declared.isEnabledByDefault,
                declared.schema,
                PackageComponents(service.packageName, components),
                declared.parameters,
                null,
                0,
                declared.response,
                declared.description,
            )
        } else {
            null
        }

        if (metadata == null) {
            val error: FunctionError = FunctionNotFoundError(
                "No function found with identifier: ${request.functionIdentifier} in package: ${service.packageName}",
                0,
            )
            // Called before converting the error to the platform form, as on both error paths.
            PlatformBridge.ensureSupported()
            ReceiverBridge.sendError(receiver, PlatformBridge.toPlatformError(error.errorCode, error.errorMessage, error.extras))
            return Unit
        }

        try {
            // Validates the request extras against the resolved metadata; a FunctionCallError is
            // turned into a receiver error, while any other exception propagates out of invoke.
            ArgumentChecker.check(service, metadata, request.extras)
        } catch (e: FunctionCallError) {
            PlatformBridge.ensureSupported()
            ReceiverBridge.sendError(receiver, PlatformBridge.toPlatformError(e.errorCode, e.errorMessage, e.extras))
            return Unit
        }

        // The call itself runs later on the service's main executor; the task carries the receiver
        // and cancellation signal so it can report and stop on its own.
        PlatformBridge.mainExecutor(service).execute(
            FunctionCallTask(service, request, metadata, cancellationSignal, callingPackage, receiver, 0)
        )
        return Unit
    }

    // Runs each migration that applies, queuing its cleanup, and returns the migrated value.
    private suspend fun applyMigrations(initial: Any?): Any? {
        // Migrations apply in list order, and each sees the value produced by the ones before it;
        // with an empty list the initial value comes back unchanged.
        val migrations = cancellation as List<PrefsMigration>
        val cleanups = extra as ArrayList<Any?>
        var current = initial
        for (migration in migrations) {
            if (migration.shouldMigrate(current)) {
                // The cleanup is queued before migrate runs, so it is still recorded if that
                // migration throws.
                cleanups.add(MigrationCleanup(migration, null, 2))
                current = migration.migrator.migrate(
                    PrefsView(migration.sharedPreferences.value, migration.keys),
                    current,
                )
            }
        }
        return current
    }

    private suspend fun deleteRecords(): Any? {
        // These casts sit outside the try, so a wrong slot type escapes as an exception instead of
        // reporting false.
        val start = request as Instant
        val end = receiver as Instant
        val result = cancellation as PluginResult
        val type = extra as String
        try {
            val client = (holder as ClientHolder).client
            val recordType = owner as RecordType

            // The window must be non-empty: start equal to end, for example both at the same
            // instant, throws here, is caught below, and the callback gets false.
            if (!start.isBefore(end)) {
                throw IllegalArgumentException("end time needs be after start time")
            }
            // Deletion is not attempted when validation fails, since the throw skips this call.
            client.deleteRecords(recordType, TimeRangeFilter(start, end, null))

            // The callback always receives exactly one Boolean; no error object is ever passed to
            // it, only the log line carries the message.
            result.success(true)
            Log.i("FLUTTER_HEALTH::SUCCESS", "Successfully deleted $type records between $start and $end")
        } catch (e: Exception) {
            Log.e("FLUTTER_HEALTH::ERROR", "Error deleting $type records: ${e.message}")
            result.success(false)
        }
        return Unit
    }

    private suspend fun configureSurfaces(scope: CoroutineScope): Boolean {
        val session = owner as CaptureSession
        val manager = request as SurfaceManager
        val streams = receiver as List<StreamConfig>
        val configs = cancellation as Map<StreamConfig, StreamId>
        val graph = extra as SurfaceGraph

        // Fails with IllegalStateException when the session state does not allow configuration,
        // before any surface is awaited.
        check(session.state.value.canConfigure())

        val surfaces: List<Surface?>
        try {
            // Waits at most 5000 ms; the result list is parallel to streams, so surfaces[i]
            // belongs to streams[i].
            surfaces = SurfaceManager.awaitSurfaces(manager, streams, 5000L)
        } catch (e: SurfaceClosedException) {
            if (Log.isLoggable("CXCP", Log.WARN)) {
                Log.w("CXCP", "Failed to get Surfaces: Surfaces closed", e)
            }
            // Only the closed case tells the session which stream lost its surface; a timeout just
            // returns false.
            session.onSurfaceUnavailable(e.stream)
            return false
        } catch (e: SurfaceTimeoutException) {
            if (Log.isLoggable("CXCP", Log.WARN)) {
                Log.w("CXCP", "Failed to get Surfaces within 5000 ms")
            }
            return false
        }

        // A cancelled scope or an empty result skips configuration and falls to the log at the
        // end, returning false.
        if (scope.isActive && surfaces.isNotEmpty()) {
            // Validate all surfaces are still valid
            if (surfaces.isNotEmpty() && !surfaces.contains(null)) {
                synchronized(manager.lock) {
                    // Keys the map by surface, with each surface mapped to its stream; the update
                    // and refresh happen under the manager's lock so other users of surfaceMap
                    // never see one without the other.
                    manager.surfaceMap = streams.associateBy { checkNotNull(surfaces[streams.indexOf(it)]) }
                    SurfaceManager.refresh(manager)
                }

                // Every stream in configs must appear in streams, otherwise indexOf gives -1 and
                // the lookup throws.
                for ((stream, id) in configs) {
                    val surface = surfaces[streams.indexOf(stream)]
                    if (Log.isLoggable("CXCP", Log.DEBUG)) {
                        Log.d("CXCP", "Configured $surface for $id")
                    }
                    graph.setSurface(id, surface)
                    manager.listener.onConfigured(id, stream, graph)
                }
                if (Log.isLoggable("CXCP", Log.INFO)) {
                    Log.i("CXCP", "Surface setup complete")
                }
                return true
            }
            if (Log.isLoggable("CXCP", Log.WARN)) {
                Log.w("CXCP", "Surface setup failed: Some Surfaces are invalid")
            }
            // Reports the stream at the first null position; with streams [A, B] and surfaces [s1,
            // null], indexOf(null) is 1, so B is reported.
            session.onSurfaceUnavailable(streams[surfaces.indexOf(null)])
            return false
        }
        if (Log.isLoggable("CXCP", Log.INFO)) {
            Log.i("CXCP", "Failed to get Surfaces: isActive=${scope.isActive}, surfaces=$surfaces")
        }
        return false
    }
}
