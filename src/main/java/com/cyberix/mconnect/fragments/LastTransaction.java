/*
 * Shows the last-transactions screen. It records the name "Last transaction" and passes the
 * fragment_last_transaction layout with the last_5_transaction string as the header. initialize
 * builds a LastTransactionVO from the activity and the view, and onDestroyFragment unbinds it. The
 * getters return the inherited helper, serviceCall and ubuntuTypeFace fields, and null for the
 * application context, nav drawer and DAO.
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
import com.cyberix.mconnect.fragments.viewobject.LastTransactionVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceRequest;

public class LastTransaction extends BaseFragment {
    String name = "";
    LastTransactionVO lastTransactionVO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFragName("Last transaction");
        // The header is read with the fragment's own getString, which throws IllegalStateException
        // if the fragment is not attached, rather than going through getActivity().
        return super.onCreateFragmentView(inflater, container, savedInstanceState, R.layout.fragment_last_transaction, getString(R.string.last_5_transaction));
    }

    @Override
    public void initialize(View view) {
        // Only the activity and the view are handed over, not this fragment.
        lastTransactionVO = new LastTransactionVO(getActivity(), view);
    }

    @Override
    void setFragName(String name) {
        this.name = name;
    }

    @Override
    String getFragName() {
        return name;
    }

    @Override
    void onDestroyFragment() {
        // This depends on initialize having run first, because lastTransactionVO is null until
        // then.
        lastTransactionVO.unbindView();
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
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }
}
