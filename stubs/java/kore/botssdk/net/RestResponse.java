// Stand-in for the Kore bots SDK (not served here): the message sent to the bot.
package kore.botssdk.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kore.botssdk.models.BotInfoModel;

public class RestResponse {

    public static class BotMessage {

        @SerializedName("body")
        @Expose
        private String body;

        public BotMessage(String body) {
            this.body = body;
        }
    }

    public static class BotPayLoad {

        @SerializedName("message")
        @Expose
        private BotMessage message;

        @SerializedName("botInfo")
        @Expose
        private BotInfoModel botInfo;

        public void setMessage(BotMessage message) {
            this.message = message;
        }

        public void setBotInfo(BotInfoModel botInfo) {
            this.botInfo = botInfo;
        }
    }
}
