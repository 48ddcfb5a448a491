// Stand-in for the Kore bots SDK (not served here): a message from the bot.
package kore.botssdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BotResponse {

    @SerializedName("message")
    @Expose
    private ArrayList<BotResponseMessage> message;

    public ArrayList<BotResponseMessage> getMessage() {
        return message;
    }
}
