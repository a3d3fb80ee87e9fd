/*
 * Activity that, when l is called with an r91, registers plugins and wires a p52 named
 * "evan_health/voice" to a VoiceCallHandler, and shuts down its TextToSpeech on destroy.
 */
package com.soltazo.evan_health;

import android.speech.tts.TextToSpeech;

import unnamed.PluginRegistrant;
import unnamed.VoiceCallHandler;
import unnamed.mb1;
import unnamed.nb1;
import unnamed.p52;
import unnamed.r91;

public final class MainActivity extends nb1 {

    public static final int DEFAULT_VALUE = 0;

    public TextToSpeech tts;
    public boolean ttsReady;

    @Override
    public final void l(r91 flutterEngine) {
        mb1 fragment = R;
        if (fragment == null) {
            fragment = (mb1) r().D("flutter_fragment");
        }
        // Plugin registration is skipped only when a fragment is found and its o0.g flag is set.
        if (fragment == null || !fragment.o0.g) {
            PluginRegistrant.registerWith(flutterEngine);
        }
        new p52(
                flutterEngine.c.e,
                "evan_health/voice"
        ).T(new VoiceCallHandler(this, 28));
    }

    @Override
    public final void onDestroy() {
        if (tts != null) tts.shutdown();
        tts = null;
        super.onDestroy();
    }
}
