/*
 * The evan_health/voice method-call handler: "speak" (text as argument or its "text" entry) speaks
 * with the activity's TextToSpeech, made on first use; text sent before onInit succeeds waits.
 */
package unnamed;

import android.speech.tts.TextToSpeech;

import com.soltazo.evan_health.MainActivity;

import java.util.Map;

public final class VoiceCallHandler implements MethodCallHandler {
    public final MainActivity activity;
    public final int kind;
    private String pending;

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
        if (activity.tts == null) {
            activity.ttsReady = false;
            pending = (String) text;
            activity.tts = new TextToSpeech(activity, status -> {
                activity.ttsReady = status == TextToSpeech.SUCCESS;
                if (activity.ttsReady && pending != null) speak(pending);
                pending = null;
            });
        } else if (activity.ttsReady) {
            speak((String) text);
        } else {
            pending = (String) text;
        }
        result.success(null);
    }

    private void speak(String text) {
        if (activity.tts != null) activity.tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "evan_health_voice");
    }
}
