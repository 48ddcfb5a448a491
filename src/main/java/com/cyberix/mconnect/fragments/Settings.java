/*
 * Settings screen fragment. It inflates fragment_settings with the upper-cased settings string as
 * title, gives the view to a SettingsVO and unbinds it on destroy. Typeface, helper and service
 * request come from base fields; context, DAO and nav drawer are null.
 */
package com.cyberix.mconnect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.fragments.viewobject.SettingsVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class Settings extends BaseFragment {

    SettingsVO settingsVO;
    String name="";

    public Settings() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("Settings");
        // toUpperCase uses the device's default locale, so the title's case mapping follows that
        // locale.
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_settings, getActivity().getString(R.string.settings).toUpperCase());
    }

    @Override
    void setFragName(String name) {
        this.name=name;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return helper;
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
        // These accessors provide nothing for this screen and return null.
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public void initialize(View view) {
        // settingsVO is created only here; onDestroyFragment dereferences it without a check, so
        // it relies on this having run.
        settingsVO = new SettingsVO(getActivity(), view);
    }

    @Override
    void onDestroyFragment() {
        settingsVO.unbindView();
    }

    @Override
    String getFragName() {
        return name;
    }
}
