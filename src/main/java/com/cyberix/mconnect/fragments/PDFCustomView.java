/*
 * Shows a document inside a WebView, chosen from JSON fragment data read in initialize. Documents
 * flagged as the user's own are fetched through the app's document service URL with a cookie
 * appended; others go through an online document viewer. pdfView is a separate route: it downloads
 * the file through the service request and hands it to an external PDF app via a content URI. The
 * fields mURL and is_my_doc are shared between the setters and initialize, which overwrites them
 * when the fragment data parses. The service request and typeface come from base-class fields.
 */
package com.cyberix.mconnect.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.FileDownloadImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadDocumentRequestRes;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PDFCustomView extends BaseFragment {
    TextView txtBackBtn;
    /**
     * Key names read from the fragment JSON in initialize; public static, so code building that
     * JSON can refer to the same strings.
     */
    public static String IS_MY_DOCUMENT = "is_my_document";
    public static String URL = "url";
    String mURL = "";
    boolean isPdf = true;
    /**
     * Boxed but never null here: it starts false and is only assigned from getBoolean, which
     * returns a primitive, so the unboxing in initialize cannot throw.
     */
    Boolean is_my_doc = false;
    private PayloadDocumentRequestRes data;
    String name="";

    @Override
    void setFragName(String name) {
        this.name=name;
    }

    @Override
    String getFragName() {
        return name;
    }

    public PDFCustomView() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("PDFCustomView");
        // The name is recorded before the base class inflates pdf_webview under the given title.
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.pdf_webview, "DOCUMENT CONTENT");





    }

    @Override
    void onDestroyFragment() {


    }

    private boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState);
    }

    /* Checks if external storage is available for read and write */
    private boolean isExternalStorageAvailable() {
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    public String getmURL() {
        return mURL;
    }

    public void setmURL(String mURL) {
        this.mURL = mURL;
    }

    public boolean isPdf() {
        return isPdf;
    }

    public void setIsPdf(boolean isPdf) {
        this.isPdf = isPdf;
    }

    public void pdfView(View view, String url, String fileName) {
        // Downloads the file at url under fileName with an empty header map; all work in the
        // callback below runs only on the success path.
        getServiceRequest().downloadFile(getActivity(), fileName, url, new HashMap<String, String>(), new FileDownloadImplementor<String>() {
            @Override
            public void Success(String setData, String msg, int responseCode, File file) {
                String fileName1=fileName;
                Intent target = new Intent();
                target.setAction(Intent.ACTION_VIEW);
                CustomLogger.error(getActivity(),"URI 2 ");
                try {

                    // FileProvider turns the downloaded file into a content URI under the given
                    // authority; it throws if the file lies outside the provider's configured
                    // paths, and the catch below logs that.
                    Uri path=FileProvider.getUriForFile(getActivity(),"cmss.com.com.fullerton.com.fullerton.mconnect.fullerton.com", file);
                    CustomLogger.error(getActivity(),"URI "+path.getPath());
                    target.setDataAndType(path, "application/pdf");
                    // setFlags replaces any existing flags, so it must come before addFlags; the
                    // read grant lets the receiving app open the content URI.
                    target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    target.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                    // The chooser lets the user pick a PDF app; if no app can handle the intent,
                    // startActivity throws and the exception is logged.
                    Intent intent = Intent.createChooser(target, "OPEN PDF");
                    startActivity(intent);
                } catch (Exception e) {
                    CustomLogger.error(getActivity(),"PDF View exception"+e.getMessage());
                }



            }

            @Override
            public void fail(String setData, int responseCode) {

            }
        });

    }


    @Override
    public void initialize(View view) {
        ButterKnife.bind(this, view);

        String data2 = Navigate.getFragmentData(this);

        try {
            // If the data is not valid JSON or lacks a key, the JSONException is swallowed and
            // earlier values stay. is_my_doc may already be set when only the url key is missing.
            JSONObject jsonObject = new JSONObject(data2);
            is_my_doc = jsonObject.getBoolean(IS_MY_DOCUMENT);
            // This overwrites any value given through setmURL or setURL before initialize ran.
            mURL = jsonObject.getString(URL);
        } catch (JSONException e) {

        }
        WebView mWebView = (WebView) view.findViewById(R.id.webViewDocumentContent);

        mWebView.getSettings().setJavaScriptEnabled(true);
        if (is_my_doc) {

            // Builds the document service URL, lets the service request append its cookie, then
            // adds mURL unencoded as the link parameter. For example, mURL "a/b.pdf" ends the URL
            // with "?link=a/b.pdf".
            String url1 = getServiceDetail().getServiceUrl(getServiceDetail().SERVICE_DOCUMENT_FILE);
            url1 = getServiceRequest().appendCookie(url1);
            try {
                url1 = url1 + "?link=" + mURL;
            } catch (Exception e) {
                CustomLogger.error(getActivity(), e.getMessage());
            }
            mWebView.loadUrl(url1);
        } else {
            // Other documents are shown by an online viewer in embedded mode, with mURL appended
            // unencoded as its url parameter.
            mWebView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + mURL);
        }

        // This client is attached after the first loadUrl, so it governs only later navigations,
        // keeping those links inside this WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });

        // txtBackBtn is non-null here because ButterKnife.bind at the start of initialize requires
        // the view.
        txtBackBtn.setVisibility(View.VISIBLE);


    }

    void onPressBackBtn(View view) {
        backPressBtn();
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public Context getApplicationClassContext() {
        // This fragment supplies no application context, DAO, database helper or nav drawer;
        // callers of these accessors get null.
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    public PayloadDocumentRequestRes getData() {
        return data;
    }

    public void setData(PayloadDocumentRequestRes data) {
        this.data = data;
    }

    /**
     * Same effect as setmURL; a value set after initialize is not loaded.
     */
    public void setURL(String s) {
        mURL = s;
    }
}
