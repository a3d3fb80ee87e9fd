/*
 * Robolectric tests for plugin code reached through a FlutterEngine's binary messenger, and for
 * camera, Cloud Functions, asset and Play Integrity helpers. send delivers a list message to a
 * channel and hands back the decoded reply; channel names are built from the prefixes fn, assets
 * and live. The surface tests share the stream configs a and b and the graph. configure runs the
 * surface-configuring coroutine while the arrive callback supplies surfaces, and configured
 * records which streams were reported. Error replies checked here are lists starting with an error
 * code, then a message and details.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession as HighSpeed
import android.os.Looper
import android.util.Size
import android.view.Surface
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManager
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import java.io.IOException
import java.security.MessageDigest
import java.util.Base64
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.StreamConfigurationMapBuilder

@RunWith(RobolectricTestRunner::class)
class PluginJobsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * Engine with every plugin registered; the tests read from its messenger which channels have
     * handlers and what was sent to a channel.
     */
    private val m = FlutterEngine(ctx).also { PluginRegistrant.registerWith(it) }.dartExecutor.binaryMessenger
    private val fn = "dev.flutter.pigeon.cloud_functions_platform_interface.CloudFunctionsHostApi."
    private val assets = "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager."
    private val live = "dev.flutter.pigeon.camera_android_camerax.LiveData."
    /**
     * Reply decoded as a list, or null when the engine answers with an empty reply.
     */
    private fun send(ch: String, vararg args: Any?) = m.deliver(ch, listOf(*args)) as List<*>?

    private val a = StreamConfig()
    private val b = StreamConfig()
    private val graph = SurfaceGraph()
    /**
     * Stream ids in the order onConfigured reported them.
     */
    private val configured = mutableListOf<StreamId>()
    private fun manager() = SurfaceManager(object : SurfaceManager.Listener {
        override fun onConfigured(id: StreamId, stream: StreamConfig, graph: SurfaceGraph) { configured += id }
    })
    private fun surface() = Surface(SurfaceTexture(0))
    /**
     * runBlocking runs on one thread, so the launched arrive starts only once the coroutine
     * suspends to wait for surfaces; streams a and b map to ids 1 and 2.
     */
    private fun configure(mg: SurfaceManager, s: CaptureSession, arrive: () -> Unit = {}) = runBlocking {
        launch { arrive() }
        AppFunctionCoroutine(s, mg, listOf(a, b), mapOf(a to StreamId(1), b to StreamId(2)), graph, 3).invoke(this)
    }

    @Test fun configureSurfaces() {
        val (s1, s2) = listOf(surface(), surface())
        val mg = manager()
        // Surfaces come in reverse order, yet onConfigured reports the streams in list order.
        assertEquals(true, configure(mg, CaptureSession()) { mg.provideSurface(b, s2); mg.provideSurface(a, s1) })
        // surfaceMap maps each surface back to its stream.
        assertEquals(mapOf(s1 to a, s2 to b), mg.surfaceMap)
        assertSame(s2, mg.surfaceFor(b))
        assertSame(s1, graph.surfaceOf(StreamId(1)))
        assertSame(s2, graph.surfaceOf(StreamId(2)))
        assertEquals(listOf(StreamId(1), StreamId(2)), configured)
    }

    @Test fun configureSurfacesFails() {
        val s = CaptureSession()
        val mg = manager().apply { provideSurface(a, surface()); provideSurface(b, surface().apply { release() }) }
        // b's released surface fails the run: only b is reported unavailable, and nothing stays
        // configured or mapped.
        assertEquals(false, configure(mg, s))
        assertEquals(listOf(b), s.unavailableStreams)
        assertTrue(configured.isEmpty() && mg.surfaceMap.isEmpty() && mg.surfaceFor(a) == null)
        // A session that already went through configure cannot be used again.
        assertThrows(IllegalStateException::class.java) { configure(manager(), s) }
        val closed = CaptureSession()
        // A null surface counts as unavailable, like a released one.
        assertEquals(false, configure(manager().apply { provideSurface(b, surface()); provideSurface(a, null) }, closed))
        assertEquals(listOf(a), closed.unavailableStreams)
        // A closed surface is reported at once, even while another stream's surface is missing.
        val early = CaptureSession()
        assertEquals(false, configure(manager().apply { provideSurface(b, null) }, early))
        assertEquals(listOf(b), early.unavailableStreams)
        // Nothing arrives: false after the code's 5000 ms wait, and no stream is reported.
        val late = CaptureSession()
        assertEquals(false, configure(manager().apply { provideSurface(a, surface()) }, late))
        assertTrue(late.unavailableStreams.isEmpty())
        assertTrue(configured.isEmpty())
    }

    @Test fun streamSizesAndUnwrap() {
        val (s1, s2, s3) = listOf(Size(640, 480), Size(1280, 720), Size(320, 240))
        val map = StreamConfigurationMapBuilder.newBuilder().addOutputSize(35, s1).addOutputSize(35, s2).build()
        // Sizes listed in the set are dropped and the format's extra sizes added: 640x480 and
        // 1280x720 become 640x480 and 320x240.
        val c = StreamConfigCompat(map, OutputSizeCorrector(mapOf(35 to listOf(s3)), setOf(s2)))
        // Writes into the returned array twice; the next call and the cache are unaffected, so
        // each call hands out its own array.
        repeat(2) { c.getOutputSizes(35)[0] = s3 }
        assertArrayEquals(arrayOf(s1, s3), c.getOutputSizes(35))
        assertArrayEquals(arrayOf(s1, s3), c.outputSizeCache[35] as Array<*>)
        // No high-resolution sizes come back, and none are cached.
        assertEquals(0, c.getHighResolutionOutputSizes(35)?.size ?: 0)
        assertTrue(c.highResolutionSizeCache.isEmpty())

        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // allocateInstance makes the session object without running a constructor, which is enough
        // for unwrap.
        val hs = unsafe.allocateInstance(Class.forName("android.hardware.camera2.impl.CameraConstrainedHighSpeedCaptureSessionImpl")) as HighSpeed
        val w = ConstrainedHighSpeedSession(null, hs, null, null)
        // unwrap returns the wrapped session for its own type or CameraCaptureSession and null for
        // any other class.
        assertSame(hs, w.unwrap(ClassRefs.of(HighSpeed::class.java)))
        assertSame(hs, w.unwrap(ClassRefs.of(CameraCaptureSession::class.java)))
        assertNull(w.unwrap(ClassRefs.of(Surface::class.java)))
    }

    @Test fun liveDataChannels() {
        val d = LiveDataApi.Live().apply { setValue("a") }
        val seen = mutableListOf<Any>()
        // observe replies with null and delivers the current value a at once, then b.
        assertEquals(listOf(null), send(live + "observe", d, Consumer<Any> { seen += it }))
        d.setValue("b")
        assertEquals(listOf("b"), send(live + "getValue", d))
        assertEquals(listOf(null), send(live + "removeObservers", d))
        d.setValue("c")
        // c comes after removeObservers and is not delivered.
        assertEquals(listOf("a", "b"), seen)
        // A wrong-typed argument yields an error reply headed by the exception's simple name.
        assertEquals("ClassCastException", send(live + "getValue", "x")!![0])
        LiveDataChannels.setUp(m, null)
        // setUp with null removes every LiveData handler.
        assertFalse(m.channels().any { it.startsWith(live) })
    }

    @Test fun cloudFunctionCall() {
        FirebaseFunctions.getInstance("us-central1").register("twice") { "$it$it" }
        // The parameters go to the named function, and its result comes back as the one reply
        // element.
        assertEquals(listOf("abab"), send(fn + "call", mapOf("functionName" to "twice", "parameters" to "ab")))
    }

    @Test fun cloudFunctionErrorsAndStream() {
        FirebaseFunctions.registerUrl("https://x/deny") { throw FirebaseFunctionsException("no", FirebaseFunctionsException.Code.PERMISSION_DENIED, 7) }
        // The error code becomes its lower-case hyphenated form, and the details carry the message
        // and the additional data as a Long.
        assertEquals(listOf("firebase_functions", "no", mapOf("code" to "permission-denied", "message" to "no", "additionalData" to 7L)),
            send(fn + "call", mapOf("functionUri" to "https://x/deny", "region" to "eu")))
        // An unregistered name fails with NOT_FOUND.
        assertEquals(listOf("firebase_functions", "NOT_FOUND", mapOf("code" to "not-found", "message" to "NOT_FOUND")),
            send(fn + "call", mapOf("functionName" to "deny")))
        // With neither a name nor a URI, the code is unknown.
        assertEquals("unknown", (send(fn + "call", mapOf<String, Any>())!![2] as Map<*, *>)["code"])

        // Event channel named after the eventChannelId e1.
        val ch = "plugins.flutter.io/firebase_functions/e1"
        FirebaseFunctions.getInstance("us-central1").register("echo") { it }
        assertEquals(listOf(null), send(fn + "registerEventChannel", mapOf("eventChannelId" to "e1", "functionName" to "echo", "parameters" to 5)))
        assertEquals(listOf(null), send(ch, "listen", null))
        val end = System.currentTimeMillis() + 5000
        // Idles the main looper for up to 5 s until two messages reach the channel.
        while (m.sentTo(ch).size < 2 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        // One result event, then null.
        assertEquals(listOf(listOf(mapOf("result" to 5L)), null), m.sentTo(ch))
        // A handler that throws: the engine answers with an empty reply.
        assertNull(send(fn + "registerEventChannel", mapOf("functionName" to "echo")))
    }

    @Test fun nutritionQueryBlocks() = runBlocking {
        val host = ChannelHost(CoroutineScope(SupervisorJob())) { args, _, _ -> args["q"] ?: throw IOException("down") }
        // awaitRequest returns the handler's answer, awaitSend drops it and gives Unit, and a
        // handler failure surfaces with its message.
        assertEquals("kcal", awaitRequest(host, mapOf("q" to "kcal"), CallOptions(), CallMetadata())(this))
        assertEquals(Unit, awaitSend(host, mapOf("q" to "x"), CallOptions(), CallMetadata())(this))
        assertEquals("down", runCatching { awaitRequest(host, mapOf(), CallOptions(), CallMetadata())(this) }.exceptionOrNull()?.message)
    }

    @Test fun assetOperations() {
        assertEquals(listOf(null), send(assets + "instance", 41))
        // Registering 41 again is rejected.
        val dup = send(assets + "instance", 41)!!
        assertEquals("IllegalArgumentException", dup[0])
        assertEquals("java.lang.IllegalArgumentException: Identifier has already been added: 41", dup[1])
        // Dart names the instance by its identifier; a plain number is no instance.
        val host = Fallback.InstanceRef(41)
        assertTrue("clock_font.png" in send(assets + "list", host, "images")!![0] as List<*>)
        assertEquals(listOf(emptyList<String>()), send(assets + "list", host, "none"))
        assertEquals(listOf("flutter_assets/img/a.png"), send(assets + "getAssetFilePathByName", host, "img/a.png"))
        // A bare number gets an empty reply.
        assertNull(send(assets + "list", 41, "images"))
        val unknown = send(assets + "getAssetFilePathByName", Fallback.InstanceRef(42), "img/a.png")!!
        // An identifier never registered is rejected.
        assertEquals(listOf("IllegalArgumentException", "java.lang.IllegalArgumentException: Failed to find instance with identifier: 42"), unknown.take(2))
    }

    @Test fun assetErrorReplies() {
        val st = PluginState(null)
        var err: Throwable = ChannelError("c", "m", 1)
        // Swaps in a binding whose every call throws err, which is read when each request runs.
        PluginState::class.java.getField("binding").apply { isAccessible = true }.set(st, PluginBinding({ _, _ -> throw err }, null))
        val replies = mutableListOf<List<*>>()
        FileOperationHandler(st, 0).execute(listOf(1L)) { replies += it as List<*> }
        err = IllegalStateException("x", IOException("y"))
        FileOperationHandler(st, 0).execute(listOf(1L)) { replies += it as List<*> }
        // A ChannelError becomes its code, message and details; any other throwable becomes its
        // simple name, its text and a cause-and-stack-trace string.
        assertEquals(listOf("c", "m", 1), replies[0])
        assertEquals(listOf("IllegalStateException", "java.lang.IllegalStateException: x"), replies[1].take(2))
        assertTrue((replies[1][2] as String).startsWith("Cause: java.io.IOException: y, Stacktrace: java.lang.IllegalStateException: x"))
        for (k in 1..2) FileOperationHandler(st, k).execute(listOf(AssetHost(null, null), "a")) { replies += it as List<*> }
        // Handlers 1 and 2, given an AssetHost with null parts, both answer with
        // NullPointerException.
        assertEquals(listOf("NullPointerException", "NullPointerException"), replies.drop(2).map { it[0] })
    }

    @Test fun integrityToken() {
        val p = IntegrityProvider.instance
        val im = IntegrityManager()
        // The project number result drives the token request; the token has the form
        // integrity-token:number:nonce.
        val t = IntegrityTokenRequester(p, "seed", im).then(Tasks.forResult(ProjectNumberResult("1234"))) as Task<*>
        // Expected nonce: the SHA-256 digest of the seed in unpadded URL-safe Base64, 43
        // characters for 32 bytes.
        val nonce = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest("seed".toByteArray()))
        assertEquals("1234", p.cloudProjectNumber)
        assertEquals(43, im.lastRequest.nonce().length)
        assertEquals("integrity-token:1234:$nonce", t.result)
        val e = IOException("no project")
        val f = IntegrityTokenRequester(p, "seed", im).then(Tasks.forException<Any>(e)) as Task<*>
        // A failed project-number task passes its own exception on.
        assertFalse(f.isSuccessful)
        assertSame(e, f.exception)
        // A non-numeric project number throws at once instead of failing the task.
        assertThrows(NumberFormatException::class.java) { IntegrityTokenRequester(p, "s", im).then(Tasks.forResult(ProjectNumberResult("x"))) }
    }
}
