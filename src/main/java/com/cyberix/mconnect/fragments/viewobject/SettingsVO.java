/*
 * Backs the settings screen. Once the constructor binds the views, clicks open dialogs to edit the
 * mobile number or email, sync social accounts, or reset the MPIN. Contact editing pre-fills its
 * dialog from the SERVICE_LAN_USER_INFO response obtained through the service request. The PIN
 * reset reads the first stored user and writes the new PIN values back through the database
 * helper. The remaining methods return fields inherited from the base view object.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr_new;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.dialog.ResetPassword;
import com.cyberix.mconnect.dialog.SocialDialog;
import com.cyberix.mconnect.dialog.UpdateContact;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadLanUserInfoRes;

public class SettingsVO extends FragViewObjectImplementer {

    /**
     * Set by the binder from R.id.btnResetMPin and nulled by its unbind.
     */
    TextView btnResetMPin;
    /**
     * Becomes mobile or email in editContact and is passed to UpdateContact. An id matching
     * neither case leaves the previous value in place.
     */
    String contactType = "";

    public SettingsVO(Activity activity, View view) {
        super(activity);
        // Only after this call are btnResetMPin and the click handlers in place.
        ButterKnife.bind(this, view);
    }

    void editContact(View view) {
        // Stays empty when the id matches neither case or the lookup below fails, so the dialog
        // then opens blank.
        String value = "";
        switch (view.getId()) {
            case R.id.txtMobileEdit:
                contactType = "mobile";
                PayloadLanUserInfoRes payloadLanUserInfoRes = getServiceRequest()
                        .getResponse(getServiceDetail().SERVICE_LAN_USER_INFO, PayloadLanUserInfoRes.class);
                // A null response makes getMobile throw. The exception is caught and logged, and
                // value keeps its empty default.
                try {
                    value = payloadLanUserInfoRes.getMobile();
                } catch (Exception e) {
                    CustomLogger.error(getActivity(), e.getMessage());
                }
                break;

            case R.id.txtEditEmail:
                contactType = "email";
                payloadLanUserInfoRes = getServiceRequest()
                        .getResponse(getServiceDetail().SERVICE_LAN_USER_INFO, PayloadLanUserInfoRes.class);
                try {
                    value = payloadLanUserInfoRes.getEmail();
                } catch (Exception e) {
                    CustomLogger.error(getActivity(), e.getMessage());
                }
                break;
        }

        // The dialog opens on every call, whether or not a value was found.
        new UpdateContact(getActivity(), value, contactType,
                new UpdateDetailImplementr() {
                    @Override public void updated(String value, String pin, boolean flag) {
                    }

                    @Override public void updateFail(String message) {
                    }
                });
    }

    /**
     * This function will show dialog for synchronizing the social account.
     */
    void socialSyncClicked() {
        new SocialDialog(getActivity());
    }

    void onResetPin() {
        try {
            // The first row of getUser is taken as the current user. An empty result or a row that
            // is not a Users throws, is logged below, and no dialog appears.
            final Users user = (Users) helperImplementation.getUser(getActivity()).get(0);

            new ResetPassword(user.getCustId(), 2,
                    getActivity().getString(R.string.reset_pin), getActivity(), new UpdateDetailImplementr_new() {
                @Override public void updated(String oldMPin, String password, boolean flag,
                        String newMPin) {
                    // Customer id, name, mPinExist and passwordExist are copied from the user read
                    // above. oldMPin, password and newMPin come from the dialog.
                    helperImplementation.updateUser(getActivity(), user.getCustId(), user.getCustName(),
                            oldMPin, user.getmPinExist(), user.getPasswordExist(), password, newMPin);
                }

                @Override public void updateFail(String message) {

                }

                @Override public void updated(String value, String pin, boolean flag) {

                }
            });
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
    }

    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
    }

    @Override
    Activity getActivity() {
        // Returns the inherited activity, which the click handlers use for dialogs, strings and
        // logging.
        return activity;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return helperImplementation;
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

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }
}
