/*
 * Binds the login screen's widgets and starts each login from them. The Done key and the login
 * button validate the typed PIN or password and pass it to Login.credentialLogin. The two social
 * buttons run SocialAuthentication and pass the returned user id to Login.socialLogin. The
 * constructor reads the first stored user for the header name and saved PIN, and it arms
 * fingerprint login only when that PIN exists. Every login path casts getActivity to Login, so the
 * activity given here must be one.
 */
package com.cyberix.mconnect.activity.prelogin.viewobject;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.SocialAuthCallback;
import com.cyberix.mconnect.Utility.SocialAuthentication;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.activity.ViewObjectImplementer;
import com.cyberix.mconnect.activity.prelogin.Login;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.List;

/**
 * View object of Login: the stored customer's name, the PIN (or password) field, the social
 * sign-in buttons and fingerprint login. Every login goes through Login.credentialLogin or
 * Login.socialLogin.
 */
public class LoginVO extends ViewObjectImplementer {

    /**
     * Set by the registration flows: the user has just registered on this device.
     */
    public static boolean USER_LOGIN_FIRST_TIME = false;

    TextView txtHeaderContent;
    EditText edtTxtPin;
    /**
     * Stays empty when no user is stored, and setHeader then falls back to the app name.
     */
    String custName = "";
    /**
     * Null unless every fingerprint condition in the constructor held, so callers must check it
     * before startAuth, as unbindView does.
     */
    public FingerPrintAuthHelper mFingerPrintAuthHelper;

    public LoginVO(Activity activity, View view, boolean firstTime) {
        super(activity);
        txtHeaderContent = (TextView) view.findViewById(R.id.txtHeaderContent);
        edtTxtPin = (EditText) view.findViewById(R.id.edtTxtPin);
        edtTxtPin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action logs in. Returning false for any other action leaves it to
                // the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });
        view.findViewById(R.id.btnlogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        view.findViewById(R.id.llSubmitFacebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialLogin(SocialAuthentication.PROVIDER_FACEBOOK);
            }
        });
        view.findViewById(R.id.llSubmitGmail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                socialLogin(SocialAuthentication.PROVIDER_GMAIL);
            }
        });

        // Stays empty when no user row exists, and an empty PIN keeps fingerprint login off.
        String storedPin = "";
        List<Users> users = getDbHelper().getUser(activity);
        // Only the first row is read; any further users are ignored here.
        if (users != null && users.size() > 0) {
            custName = users.get(0).getCustName();
            storedPin = users.get(0).getUserPIN();
        }
        // Fingerprint login sends the PIN kept from the last PIN login, so it needs one.
        if (firstTime && !USER_LOGIN_FIRST_TIME && !TextUtils.isEmpty(storedPin)
                && Utils.checkFingerPrint(activity)) {
            // The helper only stores the PIN at this point; no fingerprint listening starts until
            // startAuth is called.
            mFingerPrintAuthHelper = new FingerPrintAuthHelper(storedPin);
        }
    }

    /**
     * Trimmed input of up to six characters is checked as a PIN and longer input as a password.
     * For example, "1234" goes to validPin and "secret1234" goes to validPassword. Only input that
     * passes its check reaches credentialLogin, and the keyboard is hidden first.
     */
    private void login() {
        String pin = edtTxtPin.getText().toString().trim();
        // The check runs after trimming, so an entry of only spaces also gets the empty-PIN
        // message.
        if (pin.equals("")) {
            CustomToast.message(getActivity(), getActivity().getString(R.string.pin_cannot_empty));
        } else if (pin.length() <= 6 && !Utils.validPin(pin)) {
            CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_pin));
        } else if (pin.length() > 6 && !Utils.validPassword(pin, "")) {
            CustomToast.message(getActivity(), getActivity().getString(R.string.message_valid_password));
        } else {
            Utils.hideSofeKeyboard(getActivity(), edtTxtPin);
            ((Login) getActivity()).credentialLogin(pin);
        }
    }

    /**
     * A new SocialAuthentication is created for each tap. On success only the provider and user id
     * reach Login, while socialDump and name are dropped. A failure is only logged and the user
     * sees no message.
     */
    private void socialLogin(String provider) {
        new SocialAuthentication(getActivity(), provider, new SocialAuthCallback() {
            @Override
            public void success(String provider, String socialDump, String name, String userId) {
                ((Login) getActivity()).socialLogin(provider, userId);
            }

            @Override
            public void fail(String error) {
                CustomLogger.error(getActivity(), "error " + error);
            }
        });
    }

    public void setHeader() {
        txtHeaderContent.setText(TextUtils.isEmpty(custName)
                ? getActivity().getString(R.string.app_name) : custName);
    }

    public EditText getEdtTxtPin() {
        return edtTxtPin;
    }

    /**
     * Listens for a fingerprint between Login's onResume (startAuth) and onPause (stopAuth); a
     * recognised finger logs in with the stored PIN.
     */
    public class FingerPrintAuthHelper extends FingerprintManager.AuthenticationCallback {
        private final String pin;
        /**
         * Non-null only while a listen started by startAuth is pending; both stopAuth and a
         * successful match clear it.
         */
        private CancellationSignal cancellationSignal;

        FingerPrintAuthHelper(String pin) {
            this.pin = pin;
        }

        public void startAuth() {
            // A fresh CancellationSignal is made for each listen, because a signal stays cancelled
            // once cancel has been called.
            FingerprintManager manager = (FingerprintManager) getActivity().getSystemService(Context.FINGERPRINT_SERVICE);
            cancellationSignal = new CancellationSignal();
            // No crypto object is passed, and with no Handler the results arrive on the main
            // thread.
            manager.authenticate(null, cancellationSignal, 0, this, null);
        }

        public void stopAuth() {
            // The null check means calling stopAuth twice, or before any startAuth, has no effect.
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
                cancellationSignal = null;
            }
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            // The listen is already over on success, so the signal is dropped and a later stopAuth
            // does nothing.
            cancellationSignal = null;
            ((Login) getActivity()).credentialLogin(pin);
        }
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void unbindView() {
        // Cancels a fingerprint listen that is still pending when the view is torn down.
        if (mFingerPrintAuthHelper != null) {
            mFingerPrintAuthHelper.stopAuth();
        }
    }

    @Override
    public void offlineMode() {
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
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public NavDrawer getNavDrawer() {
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
}
