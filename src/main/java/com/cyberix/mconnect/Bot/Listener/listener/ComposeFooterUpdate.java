/*
 * Callback that turns on the compose footer's send button, which starts disabled.
 */
package com.cyberix.mconnect.Bot.Listener.listener;

public interface ComposeFooterUpdate {
    void enableSendButton();
}
