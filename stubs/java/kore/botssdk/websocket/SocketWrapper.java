// Stand-in for the Kore bots SDK (not served here): the one websocket to the bot (okhttp3),
// reporting its events to a SocketConnectionListener on the main thread.
package kore.botssdk.websocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class SocketWrapper {
    private static SocketWrapper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private WebSocket socket;
    private boolean connected;
    private boolean opened;

    private SocketWrapper() {
    }

    public static synchronized SocketWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new SocketWrapper();
        }
        return instance;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void connect(String url, String accessToken, final SocketConnectionListener listener) {
        disconnect();
        Request request = new Request.Builder().url(url).header("Authorization", "bearer " + accessToken).build();
        socket = client.newWebSocket(request, new WebSocketListener() {
            private boolean open;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                boolean reconnect;
                synchronized (SocketWrapper.this) {
                    if (webSocket != socket) {
                        return;
                    }
                    open = connected = true;
                    reconnect = opened;
                    opened = true;
                }
                main.post(() -> listener.onOpen(reconnect));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                main.post(() -> listener.onTextMessage(text));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                byte[] data = bytes.toByteArray();
                main.post(() -> listener.onBinaryMessage(data));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                ended(webSocket, 1, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                ended(webSocket, open ? 3 : 2, String.valueOf(t.getMessage()));
            }

            private void ended(WebSocket webSocket, int code, String reason) {
                synchronized (SocketWrapper.this) {
                    if (webSocket != socket) {
                        return;
                    }
                    socket = null;
                    connected = false;
                }
                main.post(() -> listener.onClose(code, reason));
            }
        });
    }

    public synchronized boolean send(String text) {
        return socket != null && socket.send(text);
    }

    public synchronized void disconnect() {
        if (socket != null) {
            socket.close(1000, null);
            socket = null;
            connected = false;
        }
    }
}
