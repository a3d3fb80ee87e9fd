/*
 * The evan_health/voice method-call handler: "speak" (text as argument or its "text" entry) speaks
 * with the activity's TextToSpeech, made on first use and again after one fails to start; text sent
 * before onInit succeeds waits.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import com.soltazo.evan_health.MainActivity;

import java.util.Map;

public final class VoiceCallHandler implements MethodCallHandler {
    public final MainActivity activity;
    public final int kind;
    private String pending;
    private boolean failed;

    public VoiceCallHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(String method, Object arguments, ResultCallback result) {
        if (!"speak".equals(method)) {
            result.notImplemented();
            return;
        }
        Object text = arguments instanceof Map ? ((Map<?, ?>) arguments).get("text") : arguments;
        if (!(text instanceof String) || ((String) text).trim().isEmpty()) {
            result.error("INVALID_ARGUMENT", "speak needs a non-empty text", null);
            return;
        }
        if (failed && activity.tts != null) {
            // The engine could not start: release it, and this call makes a new one.
            activity.tts.shutdown();
            activity.tts = null;
        }
        if (activity.tts == null) {
            activity.ttsReady = false;
            failed = false;
            pending = (String) text;
            activity.tts = new TextToSpeech(activity, status -> {
                activity.ttsReady = status == TextToSpeech.SUCCESS;
                failed = !activity.ttsReady;
                if (activity.ttsReady && pending != null) speak(pending);
                pending = null;
            });
            if (failed) {
                result.error("TTS_UNAVAILABLE", "The text-to-speech engine could not start", null);
                return;
            }
        } else if (activity.ttsReady) {
            if (speak((String) text) != TextToSpeech.SUCCESS) {
                result.error("TTS_FAILED", "The text-to-speech engine refused the text", null);
                return;
            }
        } else {
            pending = (String) text;
        }
        result.success(null);
    }

    private int speak(String text) {
        return activity.tts == null ? TextToSpeech.ERROR : activity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "evan_health_voice");
    }
}
