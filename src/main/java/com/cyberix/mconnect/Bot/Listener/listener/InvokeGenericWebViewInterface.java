/*
 * Callback that opens a URL, such as a link tapped in a bot bubble.
 */
package com.cyberix.mconnect.Bot.Listener.listener;

public interface InvokeGenericWebViewInterface {
    void invokeGenericWebView(String url);
}
