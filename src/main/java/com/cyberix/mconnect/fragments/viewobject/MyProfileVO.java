/*
 * Drives a profile screen: it binds its views, asks the user-info service for the signed-in
 * customer's details, and fills the screen and the navigation drawer from the reply. Tapping the
 * email or mobile views opens a contact-edit dialog. A second chain (updateContact, then
 * showOTPScreen, then submitOTPScreen) sends a changed contact value, shows an OTP dialog for the
 * returned OTP id, and submits the entered code. Every service call puts its successful reply into
 * the shared response list under the service name. contactType is the state shared by editContact
 * and the OTP dialog.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.DialogViewClick;
import com.cyberix.mconnect.dialog.OTPDialog;
import com.cyberix.mconnect.dialog.SocialDialog;
import com.cyberix.mconnect.dialog.UpdateContact;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadLanUserInfoRes;
import com.cyberix.mconnect.service.gson.PayloadUpdateContactOTPReq;
import com.cyberix.mconnect.service.gson.PayloadUpdateContactOTPRes;
import com.cyberix.mconnect.service.gson.PayloadUpdateContactReq;
import com.cyberix.mconnect.service.gson.PayloadUpdateContactRes;

import java.util.HashMap;

/**
 * getActivity, getServiceRequest, getServiceDetail and getNavDrawer return activity, serviceCall,
 * serviceDetail and navDrawer, which this class does not declare and so inherits from
 * FragViewObjectImplementer.
 */
public class MyProfileVO extends FragViewObjectImplementer {

    private static final String TAG = MyProfileVO.class.getSimpleName();
    /**
     * Placeholder written into a field whenever TextUtils.isEmpty reports the payload value as
     * null or "".
     */
    private final String EMPTY_DATA = "--";
    private final String CONTACT_TYPE_MOBILE = "mobile";
    private final String CONTACT_TYPE_EMAIL = "email";
    @Bind(R.id.txtCustName)
    TextView txtCustName;
    @Bind(R.id.txtUserName)
    TextView txtUserName;
    @Bind(R.id.txtCustomerId)
    TextView txtCustomerId;
    @Bind(R.id.txtBranch)
    TextView txtBranch;
    @Bind(R.id.txtEmail)
    TextView txtEmail;
    @Bind(R.id.txtEditEmail)
    TextView txtEditEmail;
    @Bind(R.id.txtDOB)
    TextView txtDOB;
    @Bind(R.id.txtPanCardNumber)
    TextView txtPanCardNumber;
    @Bind(R.id.txtOffice)
    TextView txtOffice;
    @Bind(R.id.txtResidence)
    TextView txtResidence;
    @Bind(R.id.txtMobile)
    TextView txtMobile;
    @Bind(R.id.txtAddress)
    TextView txtAddress;
    @Bind(R.id.txtMobileEdit)
    TextView txtMobileEdit;
    @Bind(R.id.llOffice)
    LinearLayout llOffice;
    @Bind(R.id.llResidence)
    LinearLayout llResidence;
    @Bind(R.id.llMobile)
    LinearLayout llMobile;
    @Bind(R.id.llAltAddress)
    LinearLayout llAltAddress;
    @Bind(R.id.txtAltAddress)
    TextView txtAltAddress;
    /**
     * Set to "mobile" or "email" by editContact and read later by showOTPScreen. Until a contact
     * view is tapped it stays "".
     */
    String contactType = "";

    /**
     * ButterKnife.bind must come before implement(): the service reply fills the bound TextViews,
     * so starting the request first could reach null fields.
     */
    public MyProfileVO(Activity activity, View v) {
        super(activity);
        ButterKnife.bind(this, v);
        implement();
    }

    private void implement() {
        lanUserInfo();
    }

    /**
     * Logs a tracking event through the application instance, then opens the social dialog; the
     * dialog's outcome is not handled here.
     */
    @OnClick(R.id.btnSocialSync)
    void socialSyncClicked() {
        ApplicationClass.getStaticInstance().trackEvent("Profile_sync  ",
                "Button_Pressed", "Track_event");
        new SocialDialog(getActivity());
    }


    /**
     * params is sent empty. The reply is used only when msg is non-null and non-empty: it is
     * cached under the service name and then shown. Otherwise the screen keeps its previous text,
     * and exceptions in the success path are dropped without logging.
     */
    private void lanUserInfo() {
        final String ServiceName = getServiceDetail().SERVICE_LAN_USER_INFO;
        final HashMap<String, String> params = new HashMap<>();
        CustomLogger.error(getActivity(), "value of reqSocail Auth");

        getServiceRequest().callJSONObjService(ServiceName, getActivity(), false, new ServiceImplementor<PayloadLanUserInfoRes>() {

            @Override
            public void Success(PayloadLanUserInfoRes payload, String msg, int requestCode) {
                try {
                    if (msg != null && !msg.equals("")) {

                        getServiceRequest().getResponseList().put(ServiceName, payload);
                        updateUserInfo(payload);
                    }


                } catch (Exception e) {
                    e.getMessage();
                }

            }

            @Override
            public void fail(String message, int requestCode) {

                CustomLogger.error(getActivity(), message);
                try {
                    // A 401 status triggers logout(true). Any other failure is only logged.
                    if (requestCode == 401) {
                        getServiceRequest().logout(true);
                    }
                } catch (Exception e) {
                    CustomLogger.error(getActivity(), e.getMessage());
                }

            }
        }, params);

    }


    /**
     * Each text field gets the payload value, or "--" when that value is empty. The customer name
     * is upper-cased with the default locale, so "first last" shows as "FIRST LAST". An exception
     * ends the filling at the field that failed; after unbindView the first view is null, so
     * nothing is filled but the drawer is still updated.
     */
    public void updateUserInfo(PayloadLanUserInfoRes payload) {
        try {
            txtEmail.setTag("com.userexperior.dontmask");
            txtMobile.setTag("com.userexperior.dontmask");

            txtCustName.setText(TextUtils.isEmpty(payload.getCustomer_name()) ? EMPTY_DATA : payload.getCustomer_name().toUpperCase());
            txtCustomerId.setText(TextUtils.isEmpty(payload.getCust_id()) ? EMPTY_DATA : payload.getCust_id());
            txtUserName.setText(TextUtils.isEmpty(payload.getUser_name()) ? EMPTY_DATA : payload.getUser_name());
            txtBranch.setText(TextUtils.isEmpty(payload.getBranch()) ? EMPTY_DATA : payload.getBranch());
            txtEmail.setText(TextUtils.isEmpty(payload.getEmail()) ? EMPTY_DATA : payload.getEmail());
            txtDOB.setText(TextUtils.isEmpty(payload.getDob()) ? EMPTY_DATA : payload.getDob());
            txtPanCardNumber.setText(TextUtils.isEmpty(payload.getPan()) ? EMPTY_DATA : payload.getPan());
            // The office, residence and mobile rows are hidden when their number is empty, yet
            // their text is still set to "--". For example, an empty office phone gives llOffice
            // GONE and txtOffice "--". llAltAddress is never toggled here, so the alternate
            // address row shows "--" when empty.
            llOffice.setVisibility(TextUtils.isEmpty(payload.getOffice_phone()) ? View.GONE : View.VISIBLE);
            txtOffice.setText(TextUtils.isEmpty(payload.getOffice_phone()) ? EMPTY_DATA : payload.getOffice_phone());
            llResidence.setVisibility(TextUtils.isEmpty(payload.getResidence_phone()) ? View.GONE : View.VISIBLE);
            txtResidence.setText(TextUtils.isEmpty(payload.getResidence_phone()) ? EMPTY_DATA : payload.getResidence_phone());
            llMobile.setVisibility(TextUtils.isEmpty(payload.getMobile()) ? View.GONE : View.VISIBLE);
            txtMobile.setText(TextUtils.isEmpty(payload.getMobile()) ? EMPTY_DATA : payload.getMobile());
            txtAddress.setText(TextUtils.isEmpty(payload.getMailing_address()) ? EMPTY_DATA : payload.getMailing_address());
            txtAltAddress.setText(TextUtils.isEmpty(payload.getAlternate_address()) ? EMPTY_DATA : payload.getAlternate_address());
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
        // This sits outside the try, so the drawer is updated even when an exception stopped the
        // filling part-way. Fields after the failing one keep their old text.
        getNavDrawer().updateUserInfo(payload);
    }

    /**
     * The four bound ids map to two contact types. For example, a tap on txtMobileEdit sets
     * contactType to "mobile" and passes txtMobile's current text, which can be the "--"
     * placeholder. The local named email carries the mobile number in that case.
     */
    @OnClick({R.id.txtEditEmail, R.id.txtMobileEdit, R.id.txtEmail, R.id.txtMobile})
    void editContact(View v) {
        String email = "";
        switch (v.getId()) {
            case R.id.txtMobileEdit:
            case R.id.txtMobile:
                contactType = CONTACT_TYPE_MOBILE;
                email = txtMobile.getText().toString();
                break;
            case R.id.txtEmail:
            case R.id.txtEditEmail:
                contactType = CONTACT_TYPE_EMAIL;
                email = txtEmail.getText().toString();
                break;
        }
        // Both callback bodies are empty, so whatever UpdateContact reports leaves this screen and
        // contactType as they are.
        new UpdateContact(getActivity(), email, contactType, new UpdateDetailImplementr() {
            @Override
            public void updated(String updatedValue, String contactType, boolean success) {
            }

            @Override
            public void updateFail(String error) {

            }
        });

    }


    /**
     * The request body is serialised to JSON and stored with setPayload under the service name
     * before the call, while params stays empty. A successful reply with a message is cached and
     * its OTP id opens the OTP dialog.
     */
    private void updateContact(String contactValue, String contactType) {
        final HashMap<String, String> params = new HashMap<>();
        PayloadUpdateContactReq req = new PayloadUpdateContactReq();
        req.setContact_type(contactType);
        req.setContact_value(contactValue);
        req.setOrigin(getServiceDetail().SERVICE_ORIGIN);
        final String ServiceName = getServiceDetail().SERVICE_UPDATE_CONTACT;
        String payload = GsonObject.toJson(req);
        getServiceRequest().setPayload(ServiceName, payload);

        getServiceRequest().callJSONObjService(ServiceName, getActivity(), true,
                new ServiceImplementor<PayloadUpdateContactRes>() {
                    @Override
                    public void Success(PayloadUpdateContactRes vPayload, String msg, int requestCode) {
                        try {
                            if (msg != null && !msg.equals("")) {

                                getServiceRequest().getResponseList().put(ServiceName, vPayload);
                                // If getOtp_id returns null, the equals check in showOTPScreen
                                // throws inside this try, and the exception is dropped.
                                showOTPScreen(vPayload.getOtp_id());
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void fail(String error, int requestCode) {
                        CustomLogger.error(getActivity(), "error" + error);
                        // Passing "" makes showOTPScreen log the empty-id message and return, so a
                        // failure never opens the OTP dialog.
                        showOTPScreen("");
                    }
                }, params);
    }

    /**
     * The OTP dialog is built with the current contactType, so it reflects the last contact view
     * tapped. Only the btnConfirmed view submits the entered value; otp_id is final so the
     * listener can capture it for that submit.
     */
    private void showOTPScreen(final String otp_id) {
        if (otp_id.equals("")){
            CustomLogger.error(getActivity(),getActivity().getString(R.string.message_otp_id_empty));
            return;
        }
        new OTPDialog(getActivity(), contactType, new DialogViewClick() {
            @Override
            public void onClick(String value, View v) {
                switch (v.getId()) {
                    case R.id.btnConfirmed:
                        submitOTPScreen(value,otp_id);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Follows the same request pattern as updateContact: build the request, store its JSON with
     * setPayload under the service name, then call with empty params. Success with a message shows
     * a long toast and caches the reply.
     */
    private void submitOTPScreen(String otpValue, String otpId) {

        final HashMap<String, String> params = new HashMap<String, String>();

        final String ServiceName = getServiceDetail().SERVICE_UPDATE_CONTACT_OTP;

        PayloadUpdateContactOTPReq req = new PayloadUpdateContactOTPReq();
        req.setOtp_id(otpId);
        req.setOtp_value(otpValue);
        req.setOrigin(getServiceDetail().SERVICE_ORIGIN);
        String payload = GsonObject.toJson(req);
        getServiceRequest().setPayload(ServiceName, payload);

        getServiceRequest().callJSONObjService(ServiceName, getActivity(), true,
                new ServiceImplementor<PayloadUpdateContactOTPRes>() {
                    @Override
                    public void Success(PayloadUpdateContactOTPRes vPayload, String msg, int requestCode) {
                        try {
                            if (msg != null && !msg.equals("")) {

                                Toast.makeText(getActivity(), getActivity().getString(R.string.sr_initiated_successfully), Toast.LENGTH_LONG).show();
                                vPayload.getSr_id();
                                getServiceRequest().getResponseList().put(ServiceName, vPayload);
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void fail(String error, int requestCode) {
                        CustomLogger.error(getActivity(), "error" + error);
                        try {
                            // 401 logs the user out, 407 shows a short "already in progress"
                            // toast, and any other status is only logged.
                            if (requestCode == 401) {
                                getServiceRequest().logout(true);
                            } else if (requestCode == 407) {
                                Toast.makeText(activity, getActivity().getResources().getString(R.string.message_sr_already_inprogress), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            CustomLogger.error(getActivity(), e.getMessage());
                        }
                    }
                }, params);
    }

    /**
     * Returns null, as do getUbuntuTypeFace, getBaseDao and getDbHelper, so callers get no object
     * from these through this class.
     */
    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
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
        return navDrawer;
    }

    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
    }

}
