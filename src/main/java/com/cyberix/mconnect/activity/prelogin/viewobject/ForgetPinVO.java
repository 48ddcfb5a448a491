/*
 * Drives a forgot-PIN screen. The constructor binds the views, reads a flag from the launching
 * intent's JSON, wires a chat shortcut, and fills an offers flipper and a looping pager from a
 * stored generic-offers response. Pressing the reset button validates the identifier and the new
 * PIN entered twice, posts the identifier to the forgot-MPIN service, and stores the response. The
 * response's OTP destinations are listed in a dialog where at most one can be selected, and
 * submitting asks the OTP-generate service to send to that destination. When that succeeds, the
 * new PIN and the stored registration id go as JSON to RegistrationStep2 with its forgot-password
 * flag set.
 */
package com.cyberix.mconnect.activity.prelogin.viewobject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.activity.ViewObjectImplementer;
import com.cyberix.mconnect.activity.postlogin.BotChatActivity;
import com.cyberix.mconnect.activity.prelogin.RegistrationStep2;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.adapter.LoopViewpagerAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.OTPBean;
import com.cyberix.mconnect.list.bean.OffersBean;
import com.cyberix.mconnect.list.views.OtpList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.GenericOffer;
import com.cyberix.mconnect.service.gson.Otp_destinations;
import com.cyberix.mconnect.service.gson.PayloadForgotMPinOTPReq;
import com.cyberix.mconnect.service.gson.PayloadForgotMPinReq;
import com.cyberix.mconnect.service.gson.PayloadForgotMPinRes;
import com.cyberix.mconnect.service.gson.PayloadGenOTPReq;
import com.cyberix.mconnect.service.gson.PayloadGenOTPRes;
import com.cyberix.mconnect.service.gson.PayloadGenericOffersRes;
import com.wfl.autolooppager.AutoLoopPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The getters at the bottom return the activity, helper, serviceCall, serviceDetail and
 * ubuntuTypeFace fields inherited from ViewObjectImplementer.
 */
public class ForgetPinVO extends ViewObjectImplementer {
    private final static String TAG = ForgetPinVO.class.getSimpleName();
    /**
     * These view fields are package-private so that ForgetPinVO$$ViewBinder, in the same package,
     * can assign them and null them again.
     */
    TextView txtHeaderContent;
    Button btnResetMPin;
    EditText edtTxtPin;
    EditText edtTxtUserIdentifier;
    EditText edtTxtConfirmPin;
    TextView txtUserName;
    TextView txtBot;
    ViewFlipper myViewFlipper;
    View llUserDetail;
    TextView txtCustomerId;

    AutoLoopPager autoPager;

    /**
     * Rebuilt each time the destination dialog opens. The selection state lives in the OTPBean
     * items themselves, and both the dialog listeners and getSelectedOTPDestination read it.
     */
    ArrayList<BaseListBean> otpList;
    ListAdapter otpAdapter;

    /**
     * Taken from the intent's "user_exist" key. It stays false if the intent data cannot be
     * parsed.
     */
    Boolean isUserDataAvailable = false;

    public ForgetPinVO(Activity activity, View view) {
        super(activity);
        // Must run before any field access below, since every view field is null until the binder
        // fills it.
        ButterKnife.bind(this, view);

        try {
            btnResetMPin.setText(getActivity().getString(R.string.confirm).toUpperCase());
            edtTxtUserIdentifier.setTag("com.userexperior.dontmask");
            // The intent data must be a JSON object with a boolean "user_exist". Malformed text or
            // a missing key throws JSONException, which also skips the chat icon text and typeface
            // lines that follow.
            String data = Navigate.getIntentData(getActivity());
            JSONObject jsonData = new JSONObject(data);
            isUserDataAvailable = jsonData.getBoolean("user_exist");

            txtBot.setText(getActivity().getResources().getString(R.string.icon_chat));
            txtBot.setTypeface(UbuntuTypeFace.fontAwesomeTypeFace_new);

        } catch (JSONException e) {
            e.printStackTrace();
            CustomLogger.error(getActivity(), e.getMessage());
        }
        // Set outside the try, so the chat shortcut still opens BotChatActivity when parsing the
        // intent data failed.
        txtBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent botChatIntent = new Intent(activity, BotChatActivity.class);
                getActivity().startActivity(botChatIntent);
            }
        });

        // Shows the identifier input, hides the user-detail block, then loads the offers.
        if (getActivity() != null) {
            edtTxtUserIdentifier.setVisibility(View.VISIBLE);
            edtTxtUserIdentifier.setFocusable(true);
            llUserDetail.setVisibility(View.GONE);
            flipView();
        }
    }


    /**
     * A failure while setting up flipping, animations or the aspect ratio is only logged, and the
     * offers are loaded anyway. The offers part expects a response already stored under
     * SERVICE_GENERIC_OFFERS with a non-null offer array; otherwise the loop below throws outside
     * any try.
     */
    private void flipView() {
        if (getActivity() != null) {
            try {
                myViewFlipper.setFlipInterval(6000);
                myViewFlipper.startFlipping();
                myViewFlipper.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.left_in));
                myViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.left_out));
                // 16.0 / 9.0 is about 1.778, a widescreen width-to-height ratio.
                autoPager.setAspectRatio((float) (16.0 / 9.0));
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "flipView: " + e.getMessage());
            }

            PayloadGenericOffersRes resGenericOffers = getServiceRequest().getResponse(getServiceDetail().SERVICE_GENERIC_OFFERS, PayloadGenericOffersRes.class);
            Utils.genericOffers(getActivity(), myViewFlipper, resGenericOffers);
            List<OffersBean> offersBeanList = new ArrayList<>();
            // Each GenericOffer becomes one OffersBean with its image path and link, in array
            // order, so three offers give three pager pages.
            for (int i = 0; i < resGenericOffers.getOffer().length; i++) {
                OffersBean bean = new OffersBean();
                GenericOffer genericOffer = resGenericOffers.getOffer()[i];
                bean.setImaUrl(genericOffer.getDevice_image_path());
                bean.setLinkUrl(genericOffer.getLink());
                offersBeanList.add(bean);
            }
            autoPager.setAdapter(new LoopViewpagerAdapter(activity, offersBeanList));
        }
    }

    /**
     * Any failure while setting the title is only printed and leaves the previous header text in
     * place.
     */
    public void setHeader() {
        if (getActivity() != null) {
            try {
                String title = getActivity().getString(R.string.heading_forget_pin);
                txtHeaderContent.setText(title);
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
        }
    }

    /**
     * Bound by the view binder to btnResetMPin. An invalid form returns quietly because
     * validForgotPassword has already shown a toast.
     */
    public void resetOTPPressed(View view) {
        try {
            if (!validForgotPassword()) return;
            forgotPassword();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The identifier goes untrimmed both into the request id and into shared preferences under
     * "forgotpinCustid". The prefs write happens before the call, so it is stored even if the
     * request fails. The headers map is sent empty.
     */
    private void forgotPassword() {
        HashMap<String, String> headers = new HashMap<String, String>();
        PayloadForgotMPinReq req = new PayloadForgotMPinReq();
        req.setId(edtTxtUserIdentifier.getText().toString());

        String custId =edtTxtUserIdentifier.getText().toString();
        Utils.setDataInSharedPrefs(getActivity(),"forgotpinCustid",custId);

        String json = GsonObject.toJson(req);
        final String serviceName = getServiceDetail().SERVICE_DEVICE_FORGOT_MPIN;
        getServiceRequest().setPayload(serviceName, json);
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadForgotMPinRes>() {
            @Override
            public void Success(PayloadForgotMPinRes resForgotPassword, String resString, int code) {
                try {
                    if (resString != null && !resString.equals("")) {
                        // The response must be stored under the service name, because toOtpScreen
                        // later reads reg_id back from it with getResponse.
                        getServiceRequest().getResponseList().put(serviceName, resForgotPassword);
                        showOTPDest(resForgotPassword);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String res, int error) {
                Log.e("Forgot pin Failed", " " + res);
                // Only a 403 code is reported to the user. Any other failure is written to the log
                // only.
                if (error == 403) {
                    Toast.makeText(activity, "Invalid Credentials", Toast.LENGTH_SHORT).show();
                }
            }
        }, headers);
    }


    private void showOTPDest(PayloadForgotMPinRes resForgotPassword) {
        try {
            otpList(resForgotPassword);
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
    }

    /**
     * Builds the destination dialog. If the destination array is null, the method logs and returns
     * before the dialog is shown, so nothing appears on screen.
     */
    private void otpList(final PayloadForgotMPinRes resForgotPassword) {
        final CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_otp_list, getActivity().getString(R.string.otp_detail_list));
        ListView lstViewOtpList = (ListView) dialog.findViewById(R.id.lstViewOtp);
        Button btnSubmitOTP = (Button) dialog.findViewById(R.id.btnSubmitOTPDest);
        otpList = new ArrayList<>();
        try {
            if (isDataNull(resForgotPassword.getOtp_destinations())) {
                CustomLogger.error(getActivity(), "getOtp_destinations is null");
                return;
            }
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
        // An exception on one entry breaks the loop. Entries already added stay, so the list can
        // be a prefix of the array, and list positions still match array indexes.
        for (int i = 0, length = resForgotPassword.getOtp_destinations().length; i < length; i++) {
            try {
                Otp_destinations[] otp_destinations = resForgotPassword.getOtp_destinations();
                String phoneNumber = otp_destinations[i].getMobile_number();
                String email = otp_destinations[i].getEmail();

                otpList.add(new OTPBean(phoneNumber, email, otp_destinations[i].getId()));
            } catch (Exception e) {
                CustomLogger.error(getActivity(), e.getMessage());
                break;
            }
        }
        String viewName = OtpList.class.getName();
        // Row clicks from the adapter are ignored. Selection is handled by the list's item
        // listener below.
        ViewClickCallback viewClickCallback = new ViewClickCallback() {
            @Override
            public void clicked(View v, int pos) {
            }
        };
        if (otpList != null) {
            try {
                otpAdapter = new ListAdapter(viewName, getActivity(), otpList, viewClickCallback);
                lstViewOtpList.setAdapter(otpAdapter);
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
            }
        }
        // onclick item
        lstViewOtpList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps at most one row selected. Tapping a selected row clears all rows, and
                // tapping an unselected row clears all rows and then selects it. For example, with
                // A selected, tapping B gives B only, and tapping B again gives none.
                boolean isSelected = ((OTPBean) otpList.get(position)).isSelected();
                try {
                    if (isSelected) {
                        deselectOTPData();
                        otpAdapter.notifyDataSetChanged();
                    } else if (!isSelected) {
                        deselectOTPData();
                        ((OTPBean) otpList.get(position)).setSelected(true);
                        otpAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    CustomLogger.error(getActivity(), e.getMessage());
                }
            }
        });
        btnSubmitOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Checks the cases in order: an empty destination array, then no selection
                    // (-1). The selected position then indexes the response array directly, since
                    // otpList was built in the same order.
                    if (resForgotPassword.getOtp_destinations().length == 0) {
                        CustomLogger.error(getActivity(), "Size");
                        Toast.makeText(activity, getActivity().getString(R.string.message_otp_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int selectedPosition = getSelectedOTPDestination();
                    if (selectedPosition == -1) {
                        Toast.makeText(activity, getActivity().getString(R.string.message_select_otp_destination), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Otp_destinations otp_destinations = resForgotPassword.getOtp_destinations()[selectedPosition];
                    if (isDataNull(otp_destinations)) {
                        CustomLogger.error(getActivity(), "Null Data");
                        return;
                    }

                    // The dialog is closed before the OTP request starts, so a failed request
                    // leaves no dialog to retry from.
                    dialog.dismiss();
                    generateOTP(otp_destinations, resForgotPassword.getReg_id());
                } catch (Exception e) {
                    CustomLogger.error(getActivity(), e.getMessage());
                }
            }
        });
        dialog.show();

    }

    /**
     * Returns the index of the first selected row, or -1. For example, selections [false, true,
     * false] give 1. A null otpList also gives -1, because the exception is caught.
     */
    public int getSelectedOTPDestination() {
        try {
            for (int i = 0; i < otpList.size(); i++) {
                boolean isSelected = ((OTPBean) otpList.get(i)).isSelected();
                if (isSelected) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return -1;
    }

    /**
     * Clears the selection flag on every bean. Callers must call notifyDataSetChanged afterwards
     * for the list to redraw.
     */
    private void deselectOTPData() {
        try {
            for (int i = 0; i < otpList.size(); i++) {
                ((OTPBean) otpList.get(i)).setSelected(false);
            }
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
        }
    }


    /**
     * The request carries the chosen destination's id as combi_id and the reg_id from the
     * forgot-MPIN response. Only a non-null, non-empty success body moves on to toOtpScreen; a
     * failure is only logged.
     */
    private void generateOTP(final Otp_destinations otp_destinations, long reg_id) {
        HashMap<String, String> headers = new HashMap<String, String>();
        PayloadGenOTPReq req = new PayloadGenOTPReq();
        req.setCombi_id(otp_destinations.getId());
        req.setReg_id(reg_id);
        String json = GsonObject.toJson(req);
        final String serviceName = getServiceDetail().SERVICE_OTP_GENERATE;
        CustomLogger.error(getActivity(), "value of " + serviceName + " " + json);
        getServiceRequest().setPayload(serviceName, json);
        Log.e("OTPREQUEST", " " + json);
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadGenOTPRes>() {
            @Override
            public void Success(PayloadGenOTPRes res, String resString, int code) {
                Log.e("OTPRESPONSE", " " + resString);
                if (resString != null) {
                    try {
                        if (!resString.equals("")) {
                            if (res.getOtp_details() != null) {
                                res.getOtp_details().getRegenerate_attempt();
                            }
                            toOtpScreen();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void fail(String res, int error) {
                Log.e("ErrorResponse", " " + res);
                Log.e("ErrorResponse", " " + error);
                CustomLogger.error(getActivity(), "Generate OTP " + res + " " + error);
            }
        }, headers);
    }

    /**
     * The PIN fields are read again when the OTP succeeds, not when the button was pressed. An
     * empty PIN or a mismatch returns without navigating.
     */
    private void toOtpScreen() {
        PayloadForgotMPinOTPReq req = new PayloadForgotMPinOTPReq();
        String mpin = edtTxtPin.getText().toString();
        String postPinRe = edtTxtConfirmPin.getText().toString();

        try {
            if (mpin.equals("")) return;
            if (!mpin.equals(postPinRe)) return;
            // Reads the forgot-MPIN response stored in forgotPassword's success handler to get the
            // registration id for the request.
            PayloadForgotMPinRes resForgetRes = getServiceRequest().getResponse(getServiceDetail().SERVICE_DEVICE_FORGOT_MPIN, PayloadForgotMPinRes.class);
            req.setReg_id(resForgetRes.getReg_id());
            req.setMpin(mpin);
            String json = GsonObject.toJson(req);

            // This static flag is set before navigating, so RegistrationStep2 can tell it was
            // opened for a PIN reset.
            RegistrationStep2.PROCESS_FORGOT_PASSWORD = true;

            Navigate.toActivity(getActivity(), RegistrationStep2.class, json);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    // The identifier may be a customer id, a LAN id or a user name
    private boolean validForgotPassword() {
        // Runs the checks in order, and the first that fails shows its toast. true comes only from
        // the final else, and any exception gives false. Length checks use the untrimmed text.
        try {
            if (edtTxtUserIdentifier.getText() == null || edtTxtUserIdentifier.getText().toString().trim().equals("")) {
                Toast.makeText(activity, getActivity().getString(R.string.cust_id_not_empty), Toast.LENGTH_SHORT).show();
            } else if (edtTxtUserIdentifier.getText().length() <= 10 && !Utils.validCustId(edtTxtUserIdentifier.getText().toString())) {
                // Up to 10 characters, the text must pass validCustId. For example, a 5-character
                // entry that fails that check shows the customer-id message.
                Toast.makeText(activity, getActivity().getString(R.string.message_valid_custid), Toast.LENGTH_SHORT).show();
            } else if (edtTxtUserIdentifier.getText().length() > 10 && edtTxtUserIdentifier.getText().length() >= 12 && edtTxtUserIdentifier.getText().length() <= 16 && edtTxtUserIdentifier.getText().toString().matches("\\d+") && !Utils.validLanId(edtTxtUserIdentifier.getText().toString())) {
                // The >10 test is already covered by >=12. An all-digit entry of 12 to 16
                // characters that fails validLanId, for example 14 digits, shows the LAN-id
                // message.
                Toast.makeText(activity, getActivity().getString(R.string.message_valid_lanid), Toast.LENGTH_SHORT).show();
            } else if ((edtTxtUserIdentifier.getText().length() >= 8 && (edtTxtUserIdentifier.getText().length() < 12 || edtTxtUserIdentifier.getText().length() > 16 || !Utils.validLanId(edtTxtUserIdentifier.getText().toString()))) && !Utils.validUserName(edtTxtUserIdentifier.getText().toString()) && !Utils.validCustId(edtTxtUserIdentifier.getText().toString())) {
                // For 8 or more characters that do not form a valid LAN id, the text must pass
                // validUserName or validCustId. An 11-character entry skips the two branches above
                // and is decided only here.
                Toast.makeText(activity, getActivity().getString(R.string.message_invalid_username), Toast.LENGTH_SHORT).show();
            } else if (edtTxtPin.getText() == null || edtTxtPin.getText().toString().trim().equals("")) {
                Toast.makeText(activity, getActivity().getString(R.string.pin_cannot_empty), Toast.LENGTH_SHORT).show();
            } else if (edtTxtPin.getText().toString().trim().length() != 6) {
                // The trimmed PIN must be exactly 6 characters. For example, " 12345 " trims to 5
                // and shows the length message.
                Toast.makeText(activity, getActivity().getString(R.string.message_pin_length), Toast.LENGTH_SHORT).show();
            } else if (edtTxtConfirmPin.getText() == null || !edtTxtPin.getText().toString().equals(edtTxtConfirmPin.getText().toString())) {
                // The confirmation is compared with the untrimmed PIN, so "123456 " and "123456"
                // count as different.
                Toast.makeText(activity, getActivity().getString(R.string.different_pin), Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }


    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return helper;
    }

    /**
     * Returns null, so callers asking this screen for a DAO get no object.
     */
    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    /**
     * ButterKnife.unbind runs the binder's unbind, which nulls every view field. No view may be
     * touched after this call.
     */
    @Override
    public void unbindView() {
        ButterKnife.unbind(this);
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
    public void offlineMode() {

    }

    /**
     * Returns null, like getNavDrawer below, so callers get no context or drawer from this screen.
     */
    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }


}
