// Stand-in for the Kore bots SDK (not served here): the bot a message is for, with custom data.
package kore.botssdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class BotInfoModel {

    @SerializedName("chatBot")
    @Expose
    private String chatBot;

    @SerializedName("taskBotId")
    @Expose
    private String taskBotId;

    @SerializedName("customData")
    @Expose
    private HashMap<String, String> customData;

    public BotInfoModel(String chatBot, String taskBotId, HashMap<String, String> customData) {
        this.chatBot = chatBot;
        this.taskBotId = taskBotId;
        this.customData = customData;
    }
}
