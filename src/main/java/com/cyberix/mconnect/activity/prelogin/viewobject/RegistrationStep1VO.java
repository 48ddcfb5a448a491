/*
 * Runs the first registration screen, which collects a customer id, a username, a PIN and a
 * confirmation PIN, checks them, and passes a valid form to the hosting RegistrationStep1
 * activity's validateLoginId. Validation starts from three places: the proceed button, which goes
 * through validateLoginId here and first records analytics; the Done key on the confirm-PIN field;
 * and typing the sixth character into that field. validForm checks the fields in a fixed order and
 * shows a toast only for the first failure it finds. Other handlers open a chat screen, an FAQ web
 * fragment or an external link, or ask the activity to show a login-based registration.
 */
package com.cyberix.mconnect.activity.prelogin.viewobject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.AnalyticsUtils;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.ViewObjectImplementer;
import com.cyberix.mconnect.activity.postlogin.BotChatActivity;
import com.cyberix.mconnect.activity.prelogin.RegistrationStep1;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.fragments.WebGeneralView;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

public class RegistrationStep1VO extends ViewObjectImplementer {

    /**
     * The generated view binder fills these fields, and they become null again after unbindView.
     */
    EditText edtTxtPin;
    EditText edtTxtConfirmPin;
    EditText edtTxtCustId;
    EditText edtTxtUserName;
    TextView txtLogin;
    TextView txtNewUser;
    TextView txtPreFAQ;
    TextView txtBot;

    /**
     * keyboardActivity is used only to hide the soft keyboard. activity must be a
     * RegistrationStep1, because several handlers cast it to that type, and it must also be a
     * BaseActivity for PreFAQ.
     */
    public RegistrationStep1VO(final Activity keyboardActivity, final Activity activity, View view) {
        super(activity);
        // Binding has to come first, because every line below dereferences the bound fields.
        ButterKnife.bind(this, view);


        // The same tag string is set on the customer id and username fields only; the two PIN
        // fields get no tag.
        edtTxtCustId.setTag("com.userexperior.dontmask");
        edtTxtUserName.setTag("com.userexperior.dontmask");
        edtTxtConfirmPin
                .setOnEditorActionListener(new OnEditorActionListener() {
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;
                        // Only the Done action is handled. Any other action returns false and
                        // falls through to the default editor behaviour.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            try {
                                Utils.hideSofeKeyboard(keyboardActivity, edtTxtConfirmPin);
                                if (validForm()) {
                                    ((RegistrationStep1) getActivity()).validateLoginId();
                                }
                                // The event is marked handled once the keyboard is hidden, even
                                // when validation fails.
                                handled = true;
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                        return handled;
                    }
                });
        // Limits what can be typed into the username through the Utils filter.
        Utils.setAlphanumericFilter(edtTxtUserName);

        txtBot.setText(getActivity().getResources().getString(R.string.icon_chat));
        txtBot.setTypeface(UbuntuTypeFace.fontAwesomeTypeFace_new);
        txtBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, BotChatActivity.class);
                getActivity().startActivity(intent);
            }
        });
        edtTxtPin.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // This runs on every change, so focus jumps to the confirm field whenever the
                    // PIN length becomes 6, whether by typing the sixth digit or by deleting from
                    // seven.
                    if (s.length() == 6)
                        edtTxtConfirmPin.requestFocus();
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        edtTxtConfirmPin.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                try {
                    // Reaching six characters in the confirm field submits the form on its own,
                    // with no button press.
                    if (s.length() == 6) {
                        Utils.hideSofeKeyboard(keyboardActivity, edtTxtConfirmPin);
                        if ((validForm())) {
                            ((RegistrationStep1) getActivity()).validateLoginId();
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Opens a fixed URI through ACTION_VIEW, so whichever app handles that URI displays it.
     */
    void newUSer() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.fullerton.instaloan"));

        getActivity().startActivity(intent);
    }

    /**
     * When the connectivity check passes, a WebGeneralView is built with a title argument and a
     * URL and placed into fragContent under the back-stack name "stack". Otherwise a toast says
     * the feature is unavailable.
     */
    void PreFAQ() {
        try {
            if (((BaseActivity) getActivity()).getServiceRequest().isConnectingToInternet(false)) {
                WebGeneralView webFragment = new WebGeneralView();
                Bundle bundle = new Bundle();
                bundle.putString("title", getActivity().getResources().getString(R.string.faq));
                webFragment.setArguments(bundle);
                webFragment.setmURL("https://online.example/faq.html");
                Navigate.toFragment(getActivity(), webFragment, R.id.fragContent, "stack");
            } else {
                Toast.makeText(getActivity(), getActivity().getString(R.string.message_feature_is_not_available), Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Hands control to the host activity's showRLogin. Any exception, including a failed cast, is
     * caught here.
     */
    void registerViaLogin() {
        try {
            ((RegistrationStep1) getActivity()).showRLogin();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    void validateLoginId() {
        try {
            // Both entered values are sent as analytics tags before validation runs, so they are
            // recorded even when the form is rejected.
            AnalyticsUtils.getInstance().setCustomTag(getActivity(), edtTxtCustId.getText().toString());
            AnalyticsUtils.getInstance().setCustomTag(getActivity(), edtTxtUserName.getText().toString());
            ApplicationClass.getStaticInstance().trackEvent("Registration_step_1", "Button_pressed", "Track_event");
            if (validForm()) {
                ((RegistrationStep1) getActivity()).validateLoginId();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * Returns true only when every check passes. The checks run in order: customer id present,
     * customer id format, PIN present, username length, username format, PIN match, PIN length.
     * The first failing check shows its toast and ends the chain.
     */
    private boolean validForm() {
        try {
            if (edtTxtCustId.getText() == null || edtTxtCustId.getText().toString().trim().equals("")) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.cust_id_not_empty), Toast.LENGTH_SHORT).show();
            } else if (edtTxtCustId.getText().length() <= 10 && !Utils.validCustId(edtTxtCustId.getText().toString())) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.message_valid_custid), Toast.LENGTH_SHORT).show();
            } else if (edtTxtCustId.getText().length() > 10 && !Utils.validLanId(edtTxtCustId.getText().toString())) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.message_valid_lanid), Toast.LENGTH_SHORT).show();
            } else if (edtTxtPin.getText() == null || edtTxtPin.getText().toString().trim().equals("")) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.pin_cannot_empty), Toast.LENGTH_SHORT)
                        .show();
            } else if (edtTxtUserName.getText() == null || edtTxtUserName.getText().toString().trim().equals("") || edtTxtUserName.getText().toString().trim().length() < 8) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.message_user_name_length), Toast.LENGTH_SHORT)
                        .show();
            } else if (!Utils.validUserName(edtTxtUserName.getText().toString())) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.message_invalid_username), Toast.LENGTH_SHORT)
                        .show();
            } else if (edtTxtConfirmPin.getText() == null || !edtTxtPin.getText().toString().equals(edtTxtConfirmPin.getText().toString())) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.different_pin), Toast.LENGTH_SHORT).show();
            } else if (edtTxtPin.getText().toString().length() != 6) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.message_pin_length), Toast.LENGTH_SHORT).show();
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        // Reached after any failed check or any exception.
        return false;
    }

    public EditText getEdtTxtPin() {
        return edtTxtPin;
    }


    public EditText getEdtTxtConfirmPin() {
        return edtTxtConfirmPin;
    }


    public EditText getEdtTxtCustId() {
        return edtTxtCustId;
    }

    public EditText getEdtTxtUserName() {
        return edtTxtUserName;
    }

    public TextView getTxtLogin() {
        return txtLogin;
    }

    @Override
    public void unbindView() {
        // Clears the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);

    }

    @Override
    public Context getApplicationClassContext() {
        // This view object returns no application context.
        return null;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public BaseDao getBaseDao() {
        // No DAO is supplied from here.
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        // This getter and the ones below return fields declared in ViewObjectImplementer, not in
        // this class.
        return helper;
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
    public void offlineMode() {

    }

}
