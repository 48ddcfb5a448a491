/*
 * Wraps the platform TextToSpeech engine. The constructor starts the engine on the application
 * context, and onInit marks it ready and sets the default locale. Until then, speak and stop do
 * nothing. speak flushes the queue, so new text cuts off whatever is playing.
 */
package com.cyberix.mconnect.Bot.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class TTSSynthesizer implements TextToSpeech.OnInitListener {
    private final TextToSpeech textToSpeech;
    private boolean ready;

    public TTSSynthesizer(Context context) {
        textToSpeech = new TextToSpeech(context.getApplicationContext(), this);
    }

    @Override
    public void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            textToSpeech.setLanguage(Locale.getDefault());
        }
    }

    public void speak(String text) {
        // Null or empty text is ignored rather than sent to the engine.
        if (ready && text != null && !text.isEmpty()) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    public void stopTextToSpeech() {
        if (ready && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
    }
}
