// Stand-in for the Kore bots SDK (not served here): connects to the bot's websocket with the
// user's JWT and sends the user's messages to it as JSON.
package kore.botssdk.bot;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;

import kore.botssdk.models.BotInfoModel;
import kore.botssdk.net.RestResponse;
import kore.botssdk.websocket.SocketConnectionListener;
import kore.botssdk.websocket.SocketWrapper;

public class BotClient {
    /** The bot platform's websocket URL; a setting, like the app's Constant.URL_BASE. */
    public static String socketUrl = "wss://chatbot.lender.example:8443/";
    private final SocketWrapper socketWrapper;

    public BotClient(Context context) {
        socketWrapper = SocketWrapper.getInstance(context);
    }

    public void connectAsAnonymousUser(String jwt, String clientId, String chatBotName, String taskBotId,
                                       SocketConnectionListener listener) {
        socketWrapper.connect(socketUrl, jwt, listener);
    }

    public void sendMessage(String msg, String chatBot, String taskBotId, String custId, boolean isLogin) {
        HashMap<String, String> customData = new HashMap<>();
        customData.put("custId", custId);
        customData.put("isLogin", String.valueOf(isLogin));
        RestResponse.BotPayLoad payload = new RestResponse.BotPayLoad();
        if (msg != null) {
            payload.setMessage(new RestResponse.BotMessage(msg));
        }
        payload.setBotInfo(new BotInfoModel(chatBot, taskBotId, customData));
        socketWrapper.send(new Gson().toJson(payload));
    }

    public void disconnect() {
        socketWrapper.disconnect();
    }
}
