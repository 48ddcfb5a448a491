// Stand-in for Facebook Login (not served here): signs in the test account set through
// setTestAccount, with a fresh token, or reports onCancel when none is set.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static Map<String, String> testAccount;
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Set by a test or the start; a null id clears the account. */
    public static synchronized void setTestAccount(String id, String name, String email) {
        testAccount = null;
        if (id != null) {
            testAccount = new LinkedHashMap<>();
            testAccount.put("id", id);
            testAccount.put("name", name);
            testAccount.put("email", email);
        }
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> cb = callback;
        final Map<String, String> account;
        synchronized (LoginManager.class) {
            account = testAccount;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                cb.onCancel();
            } else {
                cb.onSuccess(new LoginResult(new AccessToken(UUID.randomUUID().toString(), account,
                        AccessTokenSource.TEST_USER)));
            }
        });
    }
}
