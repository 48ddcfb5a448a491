/*
 * Shows a city's branches as rows in a ListView. The constructor binds lstViewLocation through
 * ButterKnife, stores the city and state, and builds the rows; updateLocationList repeats those
 * last two steps to refresh. Each branch becomes a BranchLocationListBean made of the city name,
 * the branch's address pin and its address. The rows go into a ListAdapter together with the
 * BranchLocatorList class name. Most getters hand back fields inherited from
 * FragViewObjectImplementer, while the database and context getters return null.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.BranchLocationListBean;
import com.cyberix.mconnect.list.views.BranchLocatorList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class BranchLocatorListViewVO extends FragViewObjectImplementer {
    ListView lstViewLocation;
    private ProCity city;
    private String state;

    public BranchLocatorListViewVO(Activity activity, View view, ProCity city, String state) {
        super(activity);
        // Binding must come before initializeLocationList, because it sets lstViewLocation, which
        // the row-building step uses in setAdapter.
        ButterKnife.bind(this, view);
        setMapLocation(city, state);
        initializeLocationList();
    }

    private void initializeLocationList() {

        // If either value is null, no adapter is set, so the list keeps whatever adapter it
        // already had, or none.
        if (getCity() == null || getState() == null) {
            return;
        }

        ArrayList<BaseListBean> baseListBean = new ArrayList<>();
        // Any exception while the rows are built is caught and printed, and setAdapter is not
        // reached. The list then keeps its previous contents.
        try {
            if (getActivity() != null && getCity() != null) {
                // Example: a city with two branches yields two rows in branch order, both carrying
                // the city name and each carrying its own branch's pin and address.
                for (int i = 0; i < getCity().getBranch().size(); i++) {
                    String addressBranchName = getCity().getBranch().get(i).getAddress();
                    baseListBean.add(new BranchLocationListBean(getCity().getCityName(), getCity().getBranch().get(i).getAddressPin(), addressBranchName));
                    CustomLogger.error(BranchLocatorListViewVO.this.getActivity(), addressBranchName + "");
                }

                String className = BranchLocatorList.class.getName();
                ViewClickCallback viewClickCallback = new
                        ViewClickCallback() {
                            @Override
                            public void clicked(View view, int position) {


                            }

                        };
                ListAdapter listAdapter = new ListAdapter(className, getActivity(), baseListBean, viewClickCallback);
                lstViewLocation.setAdapter(listAdapter);
            }


        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }


    }

    /**
     * ButterKnife runs the binder's unbind, which sets lstViewLocation to null. A later refresh
     * then fails at setAdapter, and the catch above absorbs the failure.
     */
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    Activity getActivity() {
        return activity;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return navDrawer;
    }

    /**
     * This getter and the next two return null, unlike the getters above, which hand back
     * inherited fields.
     */
    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    public void setMapLocation(ProCity city, String state) {
        this.city = city;
        this.state = state;
    }

    public ProCity getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    /**
     * Replaces the stored city and state, then builds a new adapter from scratch. If either value
     * is null, the list is left as it was.
     */
    public void updateLocationList(ProCity city, String state) {
        setMapLocation(city, state);
        initializeLocationList();
    }
}
