/*
 * Callback that echoes an outgoing bot request into the chat list.
 */
package com.cyberix.mconnect.Bot.Listener.listener;

import kore.botssdk.models.BotRequest;

public interface BotContentFragmentUpdate {
    void updateContentListOnSend(BotRequest botRequest);
}
