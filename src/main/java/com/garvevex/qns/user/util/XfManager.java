package com.garvevex.qns.user.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Speaks a push notification's title in Chinese with the system TextToSpeech engine. One engine
 * is kept; the last text that arrives while it starts is spoken once it is ready, later ones
 * are queued.
 */
public final class XfManager {

    private static TextToSpeech tts;
    private static boolean ready;
    private static String pending;

    private XfManager() {
    }

    public static void playVoice(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (ready) {
            speak(text);
            return;
        }
        pending = text;
        if (tts == null) {
            tts = new TextToSpeech(context.getApplicationContext(), status -> {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.CHINA);
                    ready = true;
                    if (pending != null) {
                        speak(pending);
                    }
                } else {
                    tts.shutdown();
                    tts = null;
                }
                pending = null;
            });
        }
    }

    private static void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
    }
}
