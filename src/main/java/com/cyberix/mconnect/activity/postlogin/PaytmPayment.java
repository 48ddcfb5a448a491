/*
 * Runs a payment checkout in a full-screen WebView. onCreate reads mid, enc_data, checksum and
 * transactionUrl from the launching intent, builds an HTML page that posts them as hidden fields
 * to that URL, and loads it. The page reports the outcome by calling handleMessage on the
 * JavaScript object registered as "handler". handleMessage records the result with PaymentVO and
 * analytics, returns to Dashboard and finishes. Analytics recording for "Payment" is paused for
 * the life of this screen.
 */
package com.cyberix.mconnect.activity.postlogin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.AnalyticsUtils;
import com.cyberix.mconnect.fragments.viewobject.PaymentVO;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.payment.PaymentCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class PaytmPayment extends Activity {
    WebView paytmWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws; both window
        // changes are therefore made first.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_webview_paytm);
        paytmWebview = (WebView) findViewById(R.id.webview);
        // Paused here and resumed in each result branch and again in onDestroy, so the pause never
        // outlives the activity.
        AnalyticsUtils.getInstance().pauseRecording(getApplicationContext(), "Payment");
        // getExtras must not be null, so the launching intent has to carry extras; a missing key
        // yields null, which htmlEncode turns into the text "null".
        String mid = getIntent().getExtras().getString("mid");
        String encData = getIntent().getExtras().getString("enc_data");
        String checksum = getIntent().getExtras().getString("checksum");
        String callbackUrl = getIntent().getExtras().getString("transactionUrl");

        getIntent().getExtras().getString("orderId");

        // Self-submitting form that posts the payment data to the transaction URL
        String postData = "<!DOCTYPE html PUBLIC '-//W3C//DTD HTML 4.01 Transitional//EN'\n"
                + "'http://www.w3.org/TR/html4/loose.dtd'><html><head><title>Merchant Check Out\n"
                + "Page</title></head><body><center><h1>Please do not press the back button.</h1></center><form\n"
                + "method='post' action='"
                + htmlEncode(callbackUrl)
                + "' name='f1'><table\n"
                + "border='0'><tbody><input type='hidden' name='MID' value='"
                + htmlEncode(mid)
                + "'><input\n"
                + "type='hidden' name='CHECKSUMHASH'\n"
                + "value='"
                + htmlEncode(checksum)
                + "'>\n"
                + "<input type='hidden' name='ENC_DATA'\n"
                + "value='"
                + htmlEncode(encData)
                + "'>\n"
                + "</tbody></table></form><script type=\"text/javascript\">\n"
                + "document.f1.submit();\n" + "</script>\n" + "</body></html>";


        // JavaScript must be enabled both for the form's auto-submit script and for the page to
        // reach the "handler" interface.
        paytmWebview.getSettings().setJavaScriptEnabled(true);
        paytmWebview.getSettings().setDomStorageEnabled(true);
        paytmWebview.getSettings().setDatabaseEnabled(true);
        paytmWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        paytmWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        paytmWebview.getSettings().setAllowFileAccess(true);
        paytmWebview.setWebViewClient(new Webviewclient());
        paytmWebview.setWebChromeClient(new WebChromeClient());
        // Clearing cache and history keeps pages from an earlier checkout from being served from
        // cache or reached through history.
        paytmWebview.clearCache(true);
        paytmWebview.clearHistory();
        paytmWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposed to page script as window.handler, so the result page can call
        // handler.handleMessage with a JSON string.
        paytmWebview.addJavascriptInterface(new WebViewJsInterface(this, paytmWebview), "handler");
        // The per-WebView third-party cookie setting exists only from API 21 onward, hence the
        // version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(paytmWebview, true);}
        paytmWebview.loadData(postData, "text/html", "UTF-8");

    }

    // Escapes a value for use inside an HTML attribute; null stays as "null" like plain concatenation
    private static String htmlEncode(String value) {
        // TextUtils.htmlEncode escapes the single quote as &#39;, so a value such as a'b cannot
        // close the single-quoted attribute it is placed in.
        return value == null ? "null" : TextUtils.htmlEncode(value);
    }

    private class Webviewclient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same WebView and reported as handled, so
            // redirects during checkout stay inside the activity.
            view.loadUrl(url);
            return true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public class WebViewJsInterface {
        private Context context;
        private WebView webView;

        public WebViewJsInterface(Context context, WebView webView) {
            this.webView = webView;
            this.context = context;
        }

        /**
         * Called from page script on a background thread, not the UI thread. The response must be
         * JSON with "status" and "transaction_id"; JSONObject.getString throws JSONException when
         * either key is missing, and the exception is declared, not caught. Example:
         * {"status":"ERROR","transaction_id":"T1"} takes the error branch because the comparison
         * ignores case.
         */
        @JavascriptInterface
        public void handleMessage(String response) throws JSONException {

            Log.i("android", "handleMessage is " + response);
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("status").equalsIgnoreCase("error")) {
                // The user-facing error text embeds the transaction id. PaymentVO receives the
                // flags false, true here, while the success branch passes true, false.
                String paymentErrorText = "Technical error occur. Your transaction reference number " + jsonObject.getString("transaction_id") + ". Contact Customer Care. ";
                AnalyticsUtils.getInstance().setCustomTagMessage(context, "Failure :" + response);
                AnalyticsUtils.getInstance().setCustomTag(context, jsonObject.getString("transaction_id"));
                PaymentVO.setPaymentStatus(paymentErrorText, false, true);
                AnalyticsUtils.getInstance().resumeRecording(getApplicationContext(), "Payment");

                // Each branch returns to Dashboard through Navigate and then finishes, so the
                // checkout screen does not stay on the back stack.
                Navigate.toActivityReorderToFront(PaytmPayment.this, Dashboard.class, "");
                finish();

            } else {
                // Only the success path passes the raw response and transaction id to
                // PaymentCallBack before updating PaymentVO.
                new PaymentCallBack().setPaymentStatus(response, PaytmPayment.this, true, jsonObject.getString("transaction_id"));
                AnalyticsUtils.getInstance().setCustomTag(context, jsonObject.getString("transaction_id"));
                AnalyticsUtils.getInstance().setCustomTagMessage(context, "Success :" + response);
                PaymentVO.setPaymentStatus(response, true, false);
                AnalyticsUtils.getInstance().resumeRecording(getApplicationContext(), "Payment");
                Navigate.toActivityReorderToFront(PaytmPayment.this, Dashboard.class, "");
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("DEstroy", "called:");
        // Also covers leaving without a result, such as a back press; after a result has arrived,
        // this resumes recording a second time.
        AnalyticsUtils.getInstance().resumeRecording(getApplicationContext(), "Payment");
    }
}
