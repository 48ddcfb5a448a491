/*
 * Callbacks that report the speech toggle's new state and stop speech.
 */
package com.cyberix.mconnect.Bot.Listener.listener;

public interface TTSUpdate {
    void ttsUpdateListener(boolean enabled);

    void ttsOnStop();
}
