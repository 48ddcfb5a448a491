// Stand-in for the Kore bots SDK (not served here): a message the user sent, as shown in the chat.
package kore.botssdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kore.botssdk.net.RestResponse;

public class BotRequest {

    @SerializedName("message")
    @Expose
    private RestResponse.BotMessage message;

    @SerializedName("botInfo")
    @Expose
    private BotInfoModel botInfo;

    @SerializedName("createdOn")
    @Expose
    private String createdOn;

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }
}
