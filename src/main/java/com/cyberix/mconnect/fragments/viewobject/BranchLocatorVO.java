/*
 * Runs the branch locator screen, which switches between a map fragment and a list fragment in
 * frameLayoutBranchLocator. The constructor binds the views, creates both fragments, starts a
 * branch location request and shows the map at once. When the request succeeds, a
 * BranchLocatorDialog opens, and its callback stores the chosen city and state, updates the header
 * message and passes the choice to the map fragment, the list fragment or both. The fields city,
 * state and fragSelected are shared between the tab toggle and that callback.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GetterSetter;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.BranchLocatorDialog;
import com.cyberix.mconnect.fragments.BaseFragment;
import com.cyberix.mconnect.fragments.BranchLocatorListView;
import com.cyberix.mconnect.fragments.BranchLocatorMapView;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.HashMap;

public class BranchLocatorVO extends FragViewObjectImplementer {

    private static final String TAG = BranchLocatorVO.class.getSimpleName();
    /**
     * Filled by the view binder during the constructor and set to null by unbindView;
     * txtLocationList and txtLocationMap act as the two tabs.
     */
    TextView txtBranchLocMessage;
    TextView txtLocationList;
    TextView txtLocationMap;
    TextView txtBackBtn;

    //Fragment stack tag and indices of the selected map/list fragment
    final String FRAG_STACK_BRANCH_LOCATOR = "branch_locator";

    /**
     * Values held in fragSelected, which the dialog callback reads to decide which fragment
     * receives a new location.
     */
    final int FRAG_MAP_VIEW = 0;
    final int FRAG_LIST_VIEW = 1;
    int fragSelected = FRAG_MAP_VIEW;

    BaseFragment fragment;
    /**
     * Both stay null until the dialog callback sets them, so any toggle before the first selection
     * sees null.
     */
    private ProCity city;
    private String state;

    BranchLocatorMapView fragBranchMapView;
    BranchLocatorListView fragbranchListView;

    /**
     * Action codes for mapUIToggle, separate from the FRAG_ index values; any other code matches
     * no case and does nothing.
     */
    interface UIToggle {
        int MAP = 1;
        int LIST = 10;
    }

    public BranchLocatorVO(Activity activity, BaseFragment fragment, View viewParent) {
        super(activity);
        // Binding must come before anything else, because the tab and back-button fields are used
        // further down in this constructor.
        ButterKnife.bind(this, viewParent);
        this.fragment = fragment;

        //Setup UI Map and List of locations cover
        fragBranchMapView = new BranchLocatorMapView();
        fragbranchListView = new BranchLocatorListView();

        /*Fetch the branch locations and open the location dialog
         * */
        getBranchLocation(false);
        toBranchMapView();

        txtBackBtn.setVisibility(View.VISIBLE);
    }

    public void onResume() {
    }

    /**
     * Called when the Back Button is clicked.
     *
     * @param view
     */
    void onPressBackBtn(View view) {
        // Back handling is passed to the owning fragment.
        fragment.backPressBtn();
    }

    private void toBranchMapView() {
        mapUIToggle(UIToggle.MAP);
    }

    /**
     * The chosen tab turns grey and is disabled, so tapping it again does nothing; the other tab
     * turns white and stays enabled. Any exception inside is caught and discarded, so callers
     * never see one.
     */
    private void mapUIToggle(int action) {
        try {
            switch (action) {
                case UIToggle.LIST:
                    fragSelected = FRAG_LIST_VIEW;
                    txtLocationList.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey));
                    txtLocationMap.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    txtLocationMap.setEnabled(true);
                    txtLocationList.setEnabled(false);
                    // The list fragment gets the current city and state even when they are null,
                    // unlike the map case below.
                    fragbranchListView.setMapLocation(getCity(), getState());
                    Navigate.toBranchLocatorFragment(getActivity(), fragbranchListView, R.id.frameLayoutBranchLocator, "");
                    break;
                case UIToggle.MAP:
                    fragSelected = FRAG_MAP_VIEW;
                    txtLocationList.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    txtLocationMap.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey));
                    txtLocationMap.setEnabled(false);
                    txtLocationList.setEnabled(true);
                    // Both branches show the same map fragment; they differ only in whether a
                    // stored location is passed to it first.
                    if (getCity() != null && getState() != null) {
                        fragBranchMapView.setMapLocation(getCity(), getState());
                        Navigate.toBranchLocatorFragment(getActivity(), fragBranchMapView, R.id.frameLayoutBranchLocator, "");
                    } else {
                        Navigate.toBranchLocatorFragment(getActivity(), fragBranchMapView, R.id.frameLayoutBranchLocator, "");
                    }
                    break;
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Main click listen for referenced views
     */
    void onClickView(View view) {
        // These three ids are the views the binder connects to this method.
        switch (view.getId()) {
            case R.id.txtLocationList:
                mapUIToggle(UIToggle.LIST);
                break;
            case R.id.txtLocationMap:
                mapUIToggle(UIToggle.MAP);
                break;
            // A search tap repeats the constructor's request but passes true, which the dialog
            // receives as its isDialogMadetory flag.
            case R.id.txtSearchLocation:
                try {

                    /*
                     * Fetch the branch locations and open the location dialog*/
                    getBranchLocation(true);

                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the branch locator service request with an empty payload and an empty parameter map;
     * the result arrives later through the callbacks below.
     */
    public void getBranchLocation(final boolean isDialogMadetory) {
        String service_bl_loc = getServiceDetail().SERVICE_BRANCH_LOCATOR;
        HashMap<String, String> mParams = new HashMap<>();

        getServiceRequest().setPayload(service_bl_loc, "");
        getServiceRequest().callJSONObjService(service_bl_loc, getActivity(), false,
                new ServiceImplementor<PayloadBranchLocatorProductRes>() {

                    @Override
                    public void Success(PayloadBranchLocatorProductRes response,
                                        String responseJson, int AccAction) {

                        // The raw response JSON is also stored globally through GetterSetter.
                        GetterSetter.setResponseJson(responseJson);

                        CustomLogger.error(getActivity(), getServiceDetail().SERVICE_LAN_ACC_INFO + " " + responseJson);
                        // The dialog opens only when the response body is neither null nor empty.
                        if (responseJson != null && !responseJson.equals("")) {
                            new BranchLocatorDialog(getActivity(), isDialogMadetory, response, new UpdateDetailImplementr() {
                                @Override
                                public void updated(String model, String objectName, boolean isOtherObject) {
                                    // model is JSON parsed into a ProCity, and objectName is
                                    // stored as the state; a null model leaves everything
                                    // unchanged.
                                    if (model != null) {
                                        ProCity cityModel = GsonObject.getGsonObject(getActivity(), model, ProCity.class);
                                        setCity(cityModel);
                                        setState(objectName);

                                        try {
                                            // With isOtherObject false the message reads the
                                            // showing_result text, then the state and city, for
                                            // example "… StateA > CityB"; otherwise it shows the
                                            // near_by_loc text.
                                            if (isOtherObject == false)
                                                txtBranchLocMessage.setText(getActivity().getString(R.string.showing_result) + " " + objectName + " > " + cityModel.getCityName());
                                            else
                                                txtBranchLocMessage.setText(R.string.near_by_loc);
                                        } catch (Exception ex) {
                                            CustomLogger.error(getActivity(), ex.getMessage());
                                        }

                                        try {
                                            CustomLogger.error(getActivity(), "branch list " + cityModel.getCityName());
                                            // In map mode only the map is updated. In list mode
                                            // both are updated, so the map already shows the new
                                            // place when the user switches back.
                                            if (fragSelected == FRAG_MAP_VIEW) {
                                                if (fragBranchMapView != null) {
                                                    fragBranchMapView.updateMapLocation(cityModel, objectName);
                                                }
                                            } else if (fragSelected == FRAG_LIST_VIEW) {
                                                // The inner try keeps a map failure from stopping
                                                // the list update on the next line.
                                                try {
                                                    fragBranchMapView.updateMapLocation(cityModel, objectName);
                                                } catch (Exception ex) {
                                                    CustomLogger.error(getActivity(), ex.getMessage());
                                                }
                                                fragbranchListView.updateLocationList(cityModel, objectName);
                                            }
                                        } catch (Exception ex) {
                                            CustomLogger.error(getActivity(), ex.getMessage());
                                        }
                                    }
                                }

                                @Override
                                public void updateFail(String errorMessage) {

                                }
                            });
                        }

                    }

                    @Override
                    public void fail(String response, int error) {
                        // On failure the response is only logged; no dialog opens.
                        CustomLogger.error(getActivity(), response);
                    }
                }, mParams);
    }

    /**
     * Permanently unbinds views during destruction of view hierarchy.
     */
    @Override
    public void unbindView() {
        // Clears the bound view fields; the tab and message fields must not be used after this.
        ButterKnife.unbind(this);
    }

    @Override
    Activity getActivity() {
        // Returns the activity field held by the superclass, which the constructor receives
        // through super(activity).
        return activity;
    }

    @Override
    public Context getApplicationClassContext() {
        // This object supplies no application context, DAO or database helper; these three getters
        // return null.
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
    public ServiceRequest getServiceRequest() {
        // The service, typeface and drawer getters return fields held by the superclass.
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
     * Called from the dialog callback; mapUIToggle later reads these values through the getters.
     */
    public void setCity(ProCity city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ProCity getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
