/*
 * Activity that, when configureFlutterEngine is called, registers plugins and wires a MethodChannel
 * named "evan_health/voice" to a VoiceCallHandler, and shuts down its TextToSpeech on destroy.
 */
package com.soltazo.evan_health;

import android.speech.tts.TextToSpeech;

import unnamed.FlutterEngine;
import unnamed.FlutterFragment;
import unnamed.FlutterFragmentActivity;
import unnamed.MethodChannel;
import unnamed.PluginRegistrant;
import unnamed.VoiceCallHandler;

public final class MainActivity extends FlutterFragmentActivity {

    public static final int DEFAULT_VALUE = 0;

    public TextToSpeech tts;
    public boolean ttsReady;

    @Override
    public final void configureFlutterEngine(FlutterEngine flutterEngine) {
        FlutterFragment fragment = flutterFragment;
        if (fragment == null) {
            fragment = (FlutterFragment) getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        }
        // Plugin registration is skipped only when a fragment is found and its delegate says
        // the engine came from the host.
        if (fragment == null || !fragment.delegate.isFlutterEngineFromHost) {
            PluginRegistrant.registerWith(flutterEngine);
        }
        new MethodChannel(
                flutterEngine.dartExecutor.binaryMessenger,
                "evan_health/voice"
        ).setMethodCallHandler(new VoiceCallHandler(this, 28));
    }

    @Override
    public final void onDestroy() {
        if (tts != null) tts.shutdown();
        tts = null;
        super.onDestroy();
    }
}
