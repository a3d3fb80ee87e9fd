/*
 * Drives MainActivity under Robolectric by delivering messages on its binary messenger and
 * checking the replies. Each test starts from a fully set-up activity. The voice tests follow the
 * text-to-speech life cycle: the engine is made lazily, pending text is spoken after onInit, an
 * engine that failed is replaced, and bad input, an engine that cannot start and refused text each
 * get their own error code. The last test checks which channels configureFlutterEngine registers,
 * and that a channel identifier cannot be reused.
 */
package com.soltazo.evan_health;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

import unnamed.BinaryMessenger;
import unnamed.FlutterEngine;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String VOICE = "evan_health/voice";
    private static final String INSTANCE = "dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.instance";
    /**
     * The tests expect a success reply to be a one-element list holding null.
     */
    private static final List<?> OK = Collections.singletonList(null);
    /**
     * setup() carries the activity through create, start and resume, so the engine and its
     * channels exist before each test runs.
     */
    private final ActivityController<MainActivity> launched = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = launched.get();
    private final BinaryMessenger dart = activity.engine.dartExecutor.binaryMessenger;

    /**
     * Sends the method name and its argument as a two-element list on the voice channel, and
     * returns whatever deliver answers.
     */
    private Object call(String method, Object args) throws Exception {
        return dart.deliver(VOICE, List.of(method, args));
    }

    @Test
    public void speakThroughVoiceChannelThenShutDownOnDestroy() throws Exception {
        assertNull(activity.tts);
        // The first speak only builds the engine and keeps the text as pending, so nothing is
        // spoken before onInit.
        assertEquals(OK, call("speak", Map.of("text", "Bonjour")));
        TextToSpeech tts = activity.tts;
        ShadowTextToSpeech shadow = shadowOf(tts);
        assertFalse(activity.ttsReady);
        assertNull(shadow.getLastSpokenText());
        // Firing the captured listener with SUCCESS marks the engine ready and speaks the pending
        // text.
        shadow.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(activity.ttsReady);
        assertEquals("Bonjour", shadow.getLastSpokenText());
        // Once the engine is ready, a plain string argument is spoken at once on the same engine
        // instance.
        call("speak", "Salut");
        assertSame(tts, activity.tts);
        assertEquals(List.of("Bonjour", "Salut"), shadow.getSpokenTextList());

        // Destroying the activity must shut the engine down and clear the field.
        launched.pause().stop().destroy();
        assertTrue(shadow.isShutdown());
        assertNull(activity.tts);
    }

    @Test
    public void engineThatFailsToStartIsReplacedOnTheNextSpeak() throws Exception {
        call("speak", "Bonjour");
        TextToSpeech failed = activity.tts;
        // ERROR from onInit sets the failed flag. The next speak shuts this engine down, builds a
        // new one and still answers success, because the new engine has not reported yet.
        shadowOf(failed).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals(OK, call("speak", "Salut"));
        assertTrue(shadowOf(failed).isShutdown());
        assertNotSame(failed, activity.tts);
        shadowOf(activity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Salut", shadowOf(activity.tts).getLastSpokenText());
    }

    /** A device without a speech engine: onInit reports ERROR inside the constructor. */
    @Implements(TextToSpeech.class)
    public static class NoEngineTts extends ShadowTextToSpeech {
        @Implementation
        @Override
        protected void __constructor__(Context context, TextToSpeech.OnInitListener listener, String engine,
                String packageName, boolean useFallback) {
            super.__constructor__(context, listener, engine, packageName, useFallback);
            // Reporting ERROR inside the constructor means failed is already set when new
            // TextToSpeech returns, and that is the branch that replies TTS_UNAVAILABLE.
            listener.onInit(TextToSpeech.ERROR);
        }
    }

    @Test
    @Config(shadows = NoEngineTts.class)
    public void engineThatCannotStartRepliesError() throws Exception {
        assertEquals("TTS_UNAVAILABLE", ((List<?>) call("speak", "Bonjour")).get(0));
        TextToSpeech first = activity.tts;
        // The second call finds failed set, shuts the first engine down and builds another one,
        // which fails the same way.
        assertEquals("TTS_UNAVAILABLE", ((List<?>) call("speak", "Bonjour")).get(0));
        assertTrue(shadowOf(first).isShutdown());
    }

    /** As the platform's engine: a text longer than getMaxSpeechInputLength() is refused. */
    @Implements(TextToSpeech.class)
    public static class LimitedTts extends ShadowTextToSpeech {
        @Implementation
        @Override
        protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
            // Text one character over the maximum returns ERROR, which the handler reports as
            // TTS_FAILED.
            if (text.length() > TextToSpeech.getMaxSpeechInputLength()) return TextToSpeech.ERROR;
            return super.speak(text, queueMode, params, utteranceId);
        }
    }

    @Test
    @Config(shadows = LimitedTts.class)
    public void textTheEngineRefusesRepliesError() throws Exception {
        call("speak", "Bonjour");
        // The engine has to be ready first. Text sent before onInit is only queued, so an overlong
        // text would never reach speak.
        shadowOf(activity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        List<?> reply = (List<?>) call("speak", "a".repeat(TextToSpeech.getMaxSpeechInputLength() + 1));
        assertEquals("TTS_FAILED", reply.get(0));
    }

    @Test
    public void voiceChannelRepliesErrorOrNotImplemented() throws Exception {
        // A map without text, an empty text and a blank string all fail the trim check before any
        // engine is made.
        for (Object bad : new Object[] {Map.of(), Map.of("text", ""), " "}) {
            List<?> reply = (List<?>) call("speak", bad);
            // The tests expect an error reply to have three elements, with the code first.
            assertEquals(3, reply.size());
            assertEquals("INVALID_ARGUMENT", reply.get(0));
        }
        assertNull(activity.tts);
        // The tests expect a null reply for an unknown method, which the handler answers with
        // notImplemented.
        assertNull(call("shout", "Bonjour"));
    }

    @Test
    public void pluginChannelsRegisteredUnlessFragmentHoldsEngine() throws Exception {
        assertTrue(dart.channels().containsAll(List.of(VOICE, INSTANCE,
                "dev.flutter.pigeon.cloud_functions_platform_interface.CloudFunctionsHostApi.call",
                "dev.flutter.pigeon.camera_android_camerax.LiveData.observe")));
        // The first message with identifier 7 succeeds. Sending it again replies
        // IllegalArgumentException, so each identifier can be registered once.
        assertEquals(OK, dart.deliver(INSTANCE, List.of(7)));
        List<?> again = (List<?>) dart.deliver(INSTANCE, List.of(7));
        assertEquals("IllegalArgumentException", again.get(0));

        // When the fragment is marked as holding an engine from its host, configuring a fresh
        // engine registers only the voice channel.
        activity.flutterFragment.delegate.isFlutterEngineFromHost = true;
        FlutterEngine engine = new FlutterEngine(activity);
        activity.configureFlutterEngine(engine);
        assertEquals(Set.of(VOICE), engine.dartExecutor.binaryMessenger.channels());
    }
}
