// Stand-in for the Kore bots SDK (not served here): one part of a bot message.
package kore.botssdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BotResponseMessage {

    @SerializedName("component")
    @Expose
    private ComponentModel component;

    public ComponentModel getComponent() {
        return component;
    }
}
