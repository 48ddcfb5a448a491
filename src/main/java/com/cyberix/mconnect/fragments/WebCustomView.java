/*
 * Shows a web page in a WebView with JavaScript, zoom, cache-first loading and smaller text, and
 * loads whatever mURL holds when initialize runs. Links are routed by scheme: tel links open the
 * dialer, http and https stay in the WebView, and other schemes are dropped. The back button is
 * shown and the add-contact button is hidden, though a click on it would still reach the host
 * activity through addContact.
 */
package com.cyberix.mconnect.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class WebCustomView extends BaseFragment {
    TextView txtBackBtn;
    /**
     * Must be set through setmURL before initialize runs; a later change is not loaded, and a null
     * or empty value loads nothing.
     */
    String mURL;
    String name="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("WebCustomView");
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.web_view_custom, getActivity().getResources().getString(R.string.cust_care));
    }

    @Override
    void setFragName(String name) {
        this.name=name;
    }

    @Override
    String getFragName() {
        return name;
    }

    Button btnAddContact;

    /**
     * Casts the host activity to BaseActivity, so hosting this fragment in any other activity
     * makes a click throw ClassCastException.
     */
    void addContact() {
        ((BaseActivity) getActivity()).addFullertonContact();
    }

    public String getmURL() {
        return mURL;
    }

    public void setmURL(String mURL) {
        this.mURL = mURL;
    }

    @Override
    public void initialize(View view) {
        ButterKnife.bind(this, view);
        WebView mWebView = (WebView) view.findViewById(R.id.webViewDocumentContent);

        mWebView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        // setSafeBrowsingEnabled exists only from API level 26, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mWebView.getSettings().setSafeBrowsingEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves cached copies even when they have expired and uses the
        // network only when nothing is cached.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebView.getSettings().setSupportZoom(true);

        CookieManager.getInstance().setCookie(mURL,"cookie_name=cookie_value; path=/");

        // webSettings is the same settings object the calls above modify.
        webSettings.setTextSize(WebSettings.TextSize.SMALLER);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Phone links open the dialer, web links stay in the WebView
                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse(url));
                        // Failures here, such as no app handling the dial intent, are caught below
                        // and ignored.
                        startActivity(intent);
                    }
                    else if (url.startsWith("http:")|| url.startsWith("https:")) {
                        view.loadUrl(url);
                    }

                } catch (Exception e) {
                    e.getMessage();
                }

                // Returning true stops the WebView from navigating on its own. The http and https
                // cases load explicitly above, and any other scheme leads nowhere.
                return true;
            }


        });
        if (mURL != null && !mURL.equals(""))
            mWebView.loadUrl(mURL);
        // Both views were bound by ButterKnife at the start of initialize, so they are non-null
        // here.
        txtBackBtn.setVisibility(View.VISIBLE);
        btnAddContact.setVisibility(View.GONE);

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
        // This screen provides no application context, DAO, database helper or nav drawer, so
        // these accessors return null.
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

    @Override
    void onDestroyFragment() {
    }
}
