/*
 * Fills the right drawer's profile panel with user details and opens contact-editing and
 * social-sync dialogs. The constructor asks the application's component to inject the service
 * objects. Each updateUserInfo call rebinds the views through the view binder, then writes every
 * field, using a placeholder for empty values and hiding phone rows that have no number. Taps on
 * email or mobile reach editContact, which works out the contact type from the tapped view's id
 * and hands the shown value to an UpdateContact dialog. updateContact builds an update request,
 * stores it as the payload for the update service, and then calls that service.
 */
package com.cyberix.mconnect.navdrawer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.dagger.DIImplementor;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.SocialDialog;
import com.cyberix.mconnect.dialog.UpdateContact;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadLanUserInfoRes;
import com.cyberix.mconnect.service.gson.PayloadUpdateContactReq;
import com.cyberix.mconnect.service.gson.PayloadUpdateContactRes;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * This class contains right drawer header implementation
 */

public class RightDrawer implements DIImplementor {
    Activity activity;


    // Views and click handlers are bound by RightDrawer$$ViewBinder
    TextView txtCustName;

    TextView txtUserName;

    TextView txtCustomerId;

    TextView txtBranch;

    TextView txtEmail;

    TextView txtEditEmail;

    TextView txtDOB;

    TextView txtPanCardNumber;

    TextView txtOffice;

    TextView txtResidence;

    TextView txtMobile;

    TextView txtAddress;

    TextView txtMobileEdit;

    Button btnSocialSync;

    LinearLayout llOffice;

    LinearLayout llResidence;

    LinearLayout llMobile;

    LinearLayout llAltAddress;

    TextView txtAltAddress;



    /**
     * Both fields are set by the injection call in the constructor, before implement runs, and
     * they back getServiceRequest and getServiceDetail.
     */
    @Inject
    ServiceRequest serviceCalling;

    @Inject
    ServiceDetail serviceDetail;

    /**
     * Shown in place of any empty value, so no profile text view is left blank.
     */
    private final String EMPTY_DATA = "--";
    private final String CONTACT_TYPE_MOBILE ="mobile";
    private final String CONTACT_TYPE_EMAIL ="email";
    /**
     * Holds the type of the last contact picked. If editContact gets a view that matches neither
     * case, the previous type is kept and the value sent is empty.
     */
    String contactType="";

    /**
     * The application context must be an ApplicationClass, or the cast throws before injection.
     */
    public RightDrawer(Activity activity) {
        setActivity(activity);
        ((ApplicationClass) getActivity().getApplicationContext()).getComponent().inject(this);
        implement();
    }

    private void implement(){

    }

    public void updateUserInfo(PayloadLanUserInfoRes payloadUserInfoRes) {
        // Binding happens on each call against the activity's content view, so the panel's views
        // must be in that layout by then. Every getter used below must return a non-null string,
        // because equals is called on the result directly.
        ButterKnife.bind(this, getActivity().getWindow().getDecorView().findViewById(android.R.id.content));

        // Only the customer name is uppercased: "jo doe" shows as "JO DOE", while "" shows as
        // "--".
        txtCustName.setText(payloadUserInfoRes.getCustomer_name().equals("") ? EMPTY_DATA : payloadUserInfoRes.getCustomer_name().toUpperCase());
        txtUserName.setText(payloadUserInfoRes.getUser_name().equals("") ? EMPTY_DATA : payloadUserInfoRes.getUser_name());
        txtCustomerId.setText(payloadUserInfoRes.getCust_id().equals("") ? EMPTY_DATA : payloadUserInfoRes.getCust_id());
        txtBranch.setText(payloadUserInfoRes.getBranch().equals("") ? EMPTY_DATA : payloadUserInfoRes.getBranch());
        txtEmail.setText(payloadUserInfoRes.getEmail().equals("") ? EMPTY_DATA : payloadUserInfoRes.getEmail());
        txtDOB.setText(payloadUserInfoRes.getDob().equals("") ? EMPTY_DATA : payloadUserInfoRes.getDob());
        txtPanCardNumber.setText(payloadUserInfoRes.getPan().equals("") ? EMPTY_DATA : payloadUserInfoRes.getPan());

        // An empty office phone hides the whole row, yet its text view is still set to "--". The
        // residence and mobile rows below work the same way.
        llOffice.setVisibility(payloadUserInfoRes.getOffice_phone().equals("")?View.GONE:View.VISIBLE);
        txtOffice.setText(payloadUserInfoRes.getOffice_phone().equals("") ? EMPTY_DATA : payloadUserInfoRes.getOffice_phone());


        llResidence.setVisibility(payloadUserInfoRes.getResidence_phone().equals("")?View.GONE:View.VISIBLE);
        txtResidence.setText(payloadUserInfoRes.getResidence_phone().equals("") ? EMPTY_DATA : payloadUserInfoRes.getResidence_phone());

        llMobile.setVisibility(payloadUserInfoRes.getMobile().equals("")?View.GONE:View.VISIBLE);
        txtMobile.setText(payloadUserInfoRes.getMobile().equals("") ? EMPTY_DATA : payloadUserInfoRes.getMobile());

        txtAddress.setText(payloadUserInfoRes.getMailing_address().equals("") ? EMPTY_DATA : payloadUserInfoRes.getMailing_address());

        txtAltAddress.setText(payloadUserInfoRes.getAlternate_address().equals("") ? EMPTY_DATA : payloadUserInfoRes.getAlternate_address());
    }



    void socialSyncClicked() {
        new SocialDialog(getActivity());
    }


    /**
     * contactValue comes from the text on screen, not from the profile payload. An empty mobile
     * number therefore passes "--" to the dialog. Tapping the value or its edit icon gives the
     * same result.
     */
    void editContact(View view){
        String contactValue = "";

        switch (view.getId()){
            case R.id.txtMobile:
            case R.id.txtMobileEdit:
                contactType = CONTACT_TYPE_MOBILE;
                contactValue = txtMobile.getText().toString();
                break;
            case R.id.txtEmail:
            case R.id.txtEditEmail:
                contactType = CONTACT_TYPE_EMAIL;
                contactValue = txtEmail.getText().toString();
                break;
        }

        new UpdateContact(getActivity(), contactValue, contactType, new UpdateDetailImplementr() {
            @Override
            public void updated(String value, String type, boolean status){
            }

            @Override
            public void updateFail(String reason) {

            }
        });
    }

    private void updateContact(String contactValue, String contactType){
        // serviceName keys both the stored request payload and the stored response, so setPayload
        // must come before callJSONObjService.
        final String serviceName = getServiceDetail().SERVICE_UPDATE_CONTACT;
        HashMap<String, String> addHeader = new HashMap<>();

        PayloadUpdateContactReq payloadUpdateContactReq = new PayloadUpdateContactReq();
        payloadUpdateContactReq.setContact_type(contactType);
        payloadUpdateContactReq.setContact_value(contactValue);
        payloadUpdateContactReq.setOrigin(getServiceDetail().SERVICE_ORIGIN);

        String payload = GsonObject.toJson(payloadUpdateContactReq);
        getServiceRequest().setPayload(serviceName, payload);

        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadUpdateContactRes>() {
            @Override
            public void Success(PayloadUpdateContactRes object, String message, int responseCode) {
                // The response is kept in the shared response list only when the server message is
                // non-empty; otherwise it is dropped after the call.
                if (message != null && !message.equals("")) {
                    getServiceRequest().getResponseList().put(serviceName, object);
                }
            }

            @Override
            public void fail(String message, int responseCode) {
                CustomLogger.error(getActivity(), "error" + message);
            }
        }, addHeader);
    }



    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Of the DIImplementor accessors, only getServiceRequest and getServiceDetail return objects;
     * the other five return null.
     */
    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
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

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCalling;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }
}
