/*
 * Runs a Google or Facebook sign-in from a hosting BaseActivity and hands the collected profile
 * JSON to a SocialAuthCallback. The constructor starts the whole flow: after a connectivity check
 * it branches on the provider string. The Google path chains two activity-for-result steps, first
 * the account picker and then the sign-in screen. It builds a JSON dump from the signed-in account
 * and passes it to GetUsernameTask, which fetches an OAuth token off the main thread and reports
 * in onPostExecute. The Facebook path registers a login callback on the activity's
 * callbackManager, starts login, then issues a Graph request whose reply becomes the dump.
 * Analytics recording is paused when a flow starts and resumed from the outcome callbacks.
 */
package com.cyberix.mconnect.Utility;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.activity.BaseActivity;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class SocialAuthentication {
    /**
     * Host screen; the constructor and every later step cast it to BaseActivity, so passing any
     * other Activity throws ClassCastException in the constructor.
     */
    Activity activity;


    public static final String PROVIDER_FACEBOOK = "FACEBOOK";
    public static final String PROVIDER_GMAIL = "GMAIL";
    /**
     * Receiver of the outcome; it is set only after the connectivity check passes, so it stays
     * null when the device is offline.
     */
    SocialAuthCallback authCallback;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    //*************************************Constructor*****************************************//
    public SocialAuthentication(Activity activity, String provider, SocialAuthCallback authCallback) {
        setActivity(activity);
        // When this check reports no connection, the constructor returns without starting any
        // login and without storing the callback.
        if (((BaseActivity) getActivity()).getServiceRequest().isConnectingToInternet(true)) {

            this.authCallback = authCallback;

            // The comparison calls equals on the argument, so a null provider throws
            // NullPointerException and an unrecognised string starts nothing.
            if (provider.equals(PROVIDER_GMAIL)) {

                AnalyticsUtils.getInstance().setCustomTagEvent(getActivity(), "Gmail login ");
                AnalyticsUtils.getInstance().pauseRecording(getActivity(), "Social Sync");

                ((BaseActivity) getActivity()).checkAcntPermission(new AccountPermissionCallback() {
                    @Override
                    public void account(String accountName) {

                        // Runs only once the permission check calls back, so the account chooser
                        // opens after account access has been dealt with.
                        pickUserAccount();
                    }
                });

            } else if (provider.equals(PROVIDER_FACEBOOK)) {
                AnalyticsUtils.getInstance().setCustomTagEvent(getActivity(), "Fb login ");
                AnalyticsUtils.getInstance().pauseRecording(getActivity(), "Social Sync");
                fbAuthentication();

            }
        }

    }

    //***********************************Gmail Account Permission*******************************************//

    public interface AccountPermissionCallback {
        /**
         * Receives an account name from BaseActivity.checkAcntPermission.
         */
        void account(String accountName);
    }

    /**
     * Result hook for BaseActivity.startNewActivityForResult: success gets the returned Intent and
     * fail gets a message. It serves both the account picker (request 1000) and the sign-in screen
     * (request 1001).
     */
    public interface AccountPickerCallback {
        void fail(String failMessage);

        void success(Intent data);
    }

    /**
     * First Google step: opens the system account chooser limited to the com.google account type.
     * On success it reads the chosen name from the authAccount extra and continues with
     * getAccountDetail; on failure it resumes analytics and forwards the message to
     * authCallback.fail.
     */
    public void pickUserAccount() {

        // The true argument makes the chooser appear even when only one matching account exists.
        Intent accountPickerIntent = AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"},
                true, null, null, null, null);
        ((BaseActivity) getActivity()).startNewActivityForResult(getActivity(),accountPickerIntent, 1000
                , new AccountPickerCallback() {
            @Override
            public void success(Intent data) {

                String accountName = data.getStringExtra("authAccount");
                getAccountDetail(accountName);

            }

            @Override
            public void fail(String failMessage) {
                AnalyticsUtils.getInstance().resumeRecording(getActivity(), "gmail login");
                CustomLogger.error(getActivity(), "error " + failMessage);
                authCallback.fail(failMessage);
            }
        });
    }


    /**
     * Built in getAccountDetail for each sign-in and torn down by clearGoogleClient once the token
     * task finishes.
     */
    GoogleApiClient mGoogleApiClient;
    /**
     * Cache for getGoogleSignResult: the last Intent parsed and the result parsed from it.
     */
    Intent googleSigninData;
    GoogleSignInResult googleSignInResult;
    /**
     * OAuth2 scope string that GetUsernameTask uses for its token request.
     */
    String SCOPE = "oauth2:https://www.googleapis.com/auth/userinfo.profile";

    /**
     * Second Google step: builds sign-in options bound to the chosen account that ask for email,
     * profile and two scopes. It attaches a GoogleApiClient auto-managed by the host activity and
     * launches the sign-in screen with request code 1001. An exception while building or launching
     * is only logged, and authCallback is then not called.
     */
    private void getAccountDetail(final String sAccountName) {

        try {

            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                    setAccountName(sAccountName)
                    .requestEmail()
                    .requestProfile()
                    .requestProfile()
                    .requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
                    .requestScopes(new Scope("https://www.googleapis.com/auth/plus.me"))
                    .build();

            // enableAutoManage ties the client's connection to the host activity's lifecycle; the
            // failure listener given here does nothing.
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .enableAutoManage((BaseActivity)getActivity(), new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                        }
                    })
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();

            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            ((BaseActivity) getActivity()).startNewActivityForResult(getActivity(),signInIntent, 1001, new AccountPickerCallback() {
                @Override
                public void success(Intent data) {
                    // A null result Intent, or a sign-in result that is not successful, ends here
                    // without calling authCallback or resuming analytics.
                    if (data != null) {

                        AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), "Sucessfully login in gmail");

                        GoogleSignInResult googleSignInResult = getGoogleSignResult(data);

                        if (googleSignInResult.isSuccess()) {

                            GoogleSignInAccount account = googleSignInResult.getSignInAccount();
                            account.getDisplayName();
                            account.getId();
                            // The server auth code and ID token go into the dump as server_auth
                            // and token; JSONObject.put with a null value leaves the key out.
                            String personFamilyName = account.getServerAuthCode();
                            account.getEmail();
                            String personApi = account.getIdToken();

                            try {
                                GoogleAuthUtil.getToken(getActivity(), sAccountName, String.valueOf(new Scope("https://www.googleapis.com/auth/plus.me")));
                            } catch (Exception e) {
                                CustomLogger.error(getActivity(), " mAccontToken " + e.getMessage());
                            }

                            // Profile dump that GetUsernameTask.onPostExecute later extends with
                            // access_token; a JSONException here is logged and the partly filled
                            // object is still sent on.
                            JSONObject jsonObject = new JSONObject();
                            String accountName = account.getDisplayName();
                            String accountId = account.getId();
                            try {
                                jsonObject.put("id", account.getId());
                                jsonObject.put("name", account.getDisplayName());
                                jsonObject.put("email", account.getEmail());
                                jsonObject.put("server_auth", personFamilyName);
                                jsonObject.put("token", personApi);

                            } catch (JSONException e) {
                                CustomLogger.error(getActivity(), ((BaseActivity) getActivity()).getString(R.string.error_exception)
                                        + "JSON parsing " + e);

                            }


                            // Passes the chosen account name, the provider tag, the dump, the
                            // display name and the id to the background token fetch, which
                            // delivers the final result.
                            GetUsernameTask mGetUsernameTask = new GetUsernameTask(getActivity(), sAccountName,
                                    String.valueOf(new Scope("https://www.googleapis.com/auth/plus.me"))
                                    , PROVIDER_GMAIL, jsonObject.toString(), accountName, accountId);
                            mGetUsernameTask.execute();

                            AnalyticsUtils.getInstance().resumeRecording(getActivity(), "gmail login");

                        }

                    }
                }

                @Override
                public void fail(String failMessage) {
                    AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), " login fail in gmail");
                    AnalyticsUtils.getInstance().resumeRecording(getActivity(), "gmail login");

                }
            });
        } catch (Exception e) {
            CustomLogger.error(getActivity(), ((BaseActivity) getActivity()).getString(R.string.error_exception) + e);
        }

    }


    /**
     * Fetches an OAuth token for the chosen account off the main thread. Back on the main thread
     * it merges the token into the dump as access_token, tears down the Google client and reports
     * success. authCallback.success is still invoked when the fetch fails; the dump then lacks
     * access_token because token stays null.
     */
    public class GetUsernameTask extends AsyncTask<Void, Void, Void> {
        Activity mActivity;
        String mScope;
        String mEmail;
        String socialDump;

        String provider;
        String name;
        String userId;
        String token;

        GetUsernameTask(Activity activity, String email, String scope,
                        String provider, String socialDump,
                        String name, String userId) {
            this.mActivity = activity;
            this.mScope = SCOPE;
            this.mEmail = email;
            this.socialDump = socialDump;
            this.userId = userId;
            this.provider = provider;
            this.name = name;
            this.userId = userId;

            this.userId = userId;

        }

        /**
         * Executes the asynchronous job. This runs when you call execute()
         * on the AsyncTask instance.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {

                // token stays null when fetchToken returns null or throws.
                token = fetchToken();
            } catch (IOException e) {
                CustomLogger.error(getActivity(), " IOException error " + e);
                authCallback.success(provider, socialDump, name, userId);
            }
            return null;
        }

        /**
         * Gets an authentication token from Google and handles any
         * GoogleAuthException that may occur.
         */
        protected String fetchToken() throws IOException {
            try {
                // GoogleAuthUtil.getToken blocks on network access, which is why it runs inside
                // doInBackground.
                return GoogleAuthUtil.getToken(mActivity, mEmail, mScope);
            } catch (UserRecoverableAuthException userRecoverableException) {

                // A recoverable error, such as one that needs user consent, is only logged, and
                // null is returned.
                CustomLogger.error(userRecoverableException.getMessage());
            } catch (GoogleAuthException fatalException) {

                CustomLogger.error(fatalException.getMessage());
                authCallback.success(provider, socialDump, name, userId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Re-parses the dump so the token can be added; if parsing or teardown throws, the
                // original dump is reported instead.
                JSONObject obj = new JSONObject(socialDump);
                obj.put("access_token", token);
                // Tears down the Google client built in getAccountDetail before the result is
                // reported.
                clearGoogleClient();
                authCallback.success(provider, obj.toString(), name, userId);
            } catch (Exception e) {
                CustomLogger.error(getActivity(), "  error " + e);
                authCallback.success(provider, socialDump, name, userId);
            }


        }
    }

    /**
     * Parses a sign-in result Intent, reusing the cached result when called again with the same
     * Intent instance. The check is by reference, so two calls with one data object parse once,
     * while a third call with a new Intent parses again and replaces the cache.
     */
    private GoogleSignInResult getGoogleSignResult(Intent data) {

        if (googleSignInResult == null || data != googleSigninData) {
            googleSigninData = data;
            googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        }
        return googleSignInResult;

    }

    //**********************************Facebook Account Authentication************************************//
    private void fbAuthentication() {
        // Initialises the Facebook SDK with the application context before LoginManager is used.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        // Login results reach these callbacks through the host activity's callbackManager, so the
        // activity must hand its onActivityResult data to that manager for them to fire.
        LoginManager.getInstance().registerCallback(((BaseActivity) getActivity()).callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        // After login, asks the Graph API for the current user's id, name and
                        // email using the returned access token; the reply arrives asynchronously
                        // in onCompleted.
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {

                                        try {
                                            String sId = loginResult.getAccessToken().getUserId();
                                            String user_id = loginResult.getAccessToken().getUserId();
                                            // The name passed to the callback is the name of the
                                            // token's source enum constant, not the profile name
                                            // from the Graph reply.
                                            String name = loginResult.getAccessToken().getSource().name();

                                            // Fallback dump holding only the user id and token,
                                            // used when the Graph reply object is null; otherwise
                                            // the token is added into the reply itself.
                                            JSONObject fbProfileDump = new JSONObject();
                                            try {
                                                fbProfileDump.put("id", sId);
                                                fbProfileDump.put("access_token", loginResult.getAccessToken().getToken());
                                                if (object != null) {
                                                    object.put("access_token", loginResult.getAccessToken().getToken());
                                                }
                                            } catch (JSONException e) {
                                                CustomLogger.error(getActivity(), e.getMessage());
                                            }
                                            if (object == null) {
                                                authCallback.success(PROVIDER_FACEBOOK, fbProfileDump.toString(),
                                                        name, user_id);
                                                AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), "Sucessfully login");
                                                AnalyticsUtils.getInstance().resumeRecording(getActivity(), "Fb login");

                                            } else {
                                                authCallback.success(PROVIDER_FACEBOOK, object.toString(),
                                                        name, user_id);
                                                AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), "Sucessfully login");
                                                AnalyticsUtils.getInstance().resumeRecording(getActivity(), "Fb login");

                                            }

                                        } catch (Exception e) {
                                            CustomLogger.error(e.getMessage());
                                            // A failure anywhere in this handler shows a toast but
                                            // calls neither success nor fail on authCallback.
                                            Toast.makeText(activity, getActivity().getString(R.string.mesg_social_detail_issue), Toast.LENGTH_SHORT).show();

                                        }

                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,name,email");
                        request.setParameters(parameters);
                        request.executeAsync();

                    }

                    @Override
                    public void onCancel() {
                        AnalyticsUtils.getInstance().resumeRecording(getActivity(), "Fb login");
                        // Cancellation is reported to the caller as a failure carrying the
                        // localized cancel message.
                        authCallback.fail(getActivity().getString(R.string.message_canceled_by_user));
                        AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), "cancel by user");


                    }

                    @Override
                    public void onError(FacebookException error) {
                        authCallback.fail(error.toString());
                        AnalyticsUtils.getInstance().resumeRecording(getActivity(), "Fb login");
                        AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), "Failure :" + error.toString());
                    }
                });
        // Starts login with the public_profile and user_friends read permissions; results arrive
        // in the callback registered above.
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("public_profile", "user_friends"));

    }

    private void clearGoogleClient() {

        // Needs getAccountDetail to have created mGoogleApiClient; stops management by the host
        // activity, then disconnects.
        mGoogleApiClient.stopAutoManage((BaseActivity) getActivity());
        mGoogleApiClient.disconnect();
    }


}
