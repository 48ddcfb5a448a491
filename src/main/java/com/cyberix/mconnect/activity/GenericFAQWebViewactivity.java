/*
 * Shows a fixed FAQ page in a WebView with JavaScript, zoom controls and plugins enabled. Link
 * clicks go through an inner WebViewClient that sends tel: and mailto: links to other apps and
 * loads http and https links in place.
 */
package com.cyberix.mconnect.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyberix.mconnect.R;

public class GenericFAQWebViewactivity extends Activity {
    WebView wb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_faqweb_viewactivity);

        wb = (WebView) findViewById(R.id.genericwebviewcontent);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setBuiltInZoomControls(true);
        wb.getSettings().setPluginState(WebSettings.PluginState.ON);

        wb.setWebViewClient(new GenericWebViewClient());
        // The page address is fixed; nothing from the starting Intent changes it.
        wb.loadUrl("https://help.example/faq-generic-mob.html");
    }

    // Opens tel: links in the dialer and mailto: links in the mail app; web links load in place
    private class GenericWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Always returns true, so the WebView never navigates on its own: http and https pages
            // load only through the explicit view.loadUrl, and links with any other scheme are
            // dropped.
            try {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    Log.d("Telephone URL: ", " " + url);
                    startActivity(intent);
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    Log.d("Telephone URL1: ", " " + url);
                    view.loadUrl(url);
                } else if (url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                }
            } catch (Exception e) {
                // Failures such as no installed app for the dial or mail intent are swallowed, and
                // the click simply does nothing.
                e.getMessage();
            }
            return true;
        }

    }
}
