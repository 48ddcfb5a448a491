/*
 * Shows a single URL in a WebView inside the base fragment layout web_view_general, titled from
 * the "title" argument. Callers must supply that argument and set the URL through setmURL before
 * initialize runs, because initialize is the only place mURL is read. A null or empty URL leaves
 * the WebView unloaded. The back button is bound by the generated view binder, and its clicks go
 * to backPressBtn.
 */
package com.cyberix.mconnect.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

/**
 * Fragment showing a web page in a WebView.
 */
public class WebGeneralView extends BaseFragment {

    /**
     * Returns the application class context.
     *
     * @return the application class context
     */
    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    /**
     * Returns base module's Database Access Object.
     *
     * @return the base dao
     */
    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    private String name = "";

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setFragName("WebGeneralView");
        View view = super.onCreateFragmentView(inflater, container,
                savedInstanceState, R.layout.web_view_general, getArguments().getString("title"));
        return view;
    }

    @Override
    void setFragName(String fragName) {
        name = fragName;
    }

    @Override
    String getFragName() {
        return name;
    }

    String mURL;

    /**
     * {@inheritDoc}
     */
    @Override
    void onDestroyFragment() {

    }


    public String getmURL() {
        return mURL;
    }

    public void setmURL(String mURL) {
        this.mURL = mURL;
    }

    /**
     * Override method.
     *
     * @param view
     */
    @Override
    public void initialize(View view) {
        ButterKnife.bind(this, view);
        WebView webView = view.findViewById(R.id.webViewDocumentContent);
        // setSafeBrowsingEnabled exists only from API level 26, so the call is guarded for older
        // devices.
        if (Build.VERSION.SDK_INT >= 26) {
            webView.getSettings().setSafeBrowsingEnabled(true);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        // Serves a cached copy whenever one exists, even an expired one, and goes to the network
        // only otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
        // Link taps load inside this WebView instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        if(mURL!=null && !mURL.equals(""))
        webView.loadUrl(mURL);


        // txtBackBtn is assigned by ButterKnife.bind at the top of this method, so this line must
        // stay after that call.
        txtBackBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Back button, bound by the view binder.
     */
    TextView txtBackBtn;

    /**
     * Handles a click on the back button.
     */
    void onPressBackBtn(View vw) {
            backPressBtn();
    }


    /**
     * Override method.
     */
    @Override
    public ServiceRequest getServiceRequest() {
        // Both getters return fields inherited from BaseFragment.
        return serviceCall;
    }

    /**
     * Override method.
     */
    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

}
