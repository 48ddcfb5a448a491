/*
 * Wraps an array of Message under "messages". setMessages keeps the array reference it is given.
 */
package com.cyberix.mconnect.service.gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageData {

    @SerializedName("messages")
    @Expose
    private Message[] messages;

    public void setMessages(Message[] messages) {
        this.messages = messages;
    }
}
