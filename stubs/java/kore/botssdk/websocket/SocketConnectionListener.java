// Stand-in for the Kore bots SDK (not served here): events of the bot's websocket, on the main
// thread. onClose codes: 1 closed normally, 2 could not connect, 3 connection lost.
package kore.botssdk.websocket;

public interface SocketConnectionListener {
    void onOpen(boolean isReconnect);

    void onClose(int code, String reason);

    void onTextMessage(String payload);

    void onRawTextMessage(byte[] payload);

    void onBinaryMessage(byte[] payload);

    void refreshJwtToken();
}
