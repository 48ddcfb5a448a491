/*
 * Offers to link a Google or Facebook account and sends the login result to the server's social
 * sync service. The constructor prepares a ButterKnife-bound CustomDialog and shows a
 * MaterialDialog of the same layout; its Gmail and Facebook rows close it and start
 * SocialAuthentication for that provider. A successful login stores a provider label in
 * syncLoginLabel and calls socialSocialSync, which posts the profile as JSON. A non-empty reply
 * resumes analytics recording under that label and dismisses the CustomDialog. Failed logins and
 * failed syncs are logged, and a 403 from the sync also shows a toast.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.AnalyticsUtils;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.SocialAuthCallback;
import com.cyberix.mconnect.Utility.SocialAuthentication;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadSocialSyncReq;

import java.util.HashMap;

public class SocialDialog extends DialogDaggerImpltr {

    /**
     * Provider names handed to SocialAuthentication to pick which login flow runs.
     */
    public final String PROVIDER_GMAIL = "GMAIL";
    public final String PROVIDER_FACEBOOK = "FACEBOOK";


    /**
     * Closed by its skip text and after a non-empty sync response.
     */
    CustomDialog dialogSocial;

    /**
     * Shared by the login callbacks and the sync callbacks: each login success sets it before
     * calling socialSocialSync, so the later analytics call uses that provider's label. It starts
     * out as the Gmail label.
     */
    private String syncLoginLabel = "gmail login";

    public SocialDialog(Activity activity) {
        super(activity);
        dialogSocial = new CustomDialog(activity, R.layout.dialog_reg_social, getActivity().getString(R.string.social_sync));
        ButterKnife.bind(this, dialogSocial);
        // These two views come from the CustomDialog, while the login rows below are looked up in
        // the MaterialDialog.
        TextView txtSkip = (TextView) dialogSocial.findViewById(R.id.txtSkip);
        TextView txtDialogHeader = (TextView) dialogSocial.findViewById(R.id.txtDialogHeader);
        txtDialogHeader.setText(R.string.social_sync_header);
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSocial.dismiss();
            }
        });

        // Its single button is labelled cancel but is wired as the positive button, and it only
        // cancels this dialog.
        final MaterialDialog dialogSocialSync = new MaterialDialog.Builder(activity)
                .positiveText(getActivity().getResources().getString(R.string.cancel))
                .customView(R.layout.dialog_reg_social, false)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.cancel();
                    }
                }).build();

        LinearLayout llSubmitLyGmail = (LinearLayout) dialogSocialSync.findViewById(R.id.llSubmitGmail);
        LinearLayout llSubmitLyFacebook = (LinearLayout) dialogSocialSync.findViewById(R.id.llSubmitFacebook);

        TextView txtGoogleIcon = (TextView) dialogSocialSync.findViewById(R.id.txtGoogleIcon);
        TextView txtfbIcon = (TextView) dialogSocialSync.findViewById(R.id.txtfbIcon);
        UbuntuTypeFace ubuntuTypeFace = new UbuntuTypeFace(activity);
        txtGoogleIcon.setTypeface(ubuntuTypeFace.fontAwesomeTypeFace);
        txtfbIcon.setTypeface(ubuntuTypeFace.fontAwesomeTypeFace);

        llSubmitLyGmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser closes before login starts and is not reopened if the login fails.
                dialogSocialSync.cancel();
                gmailAuthentication();
            }
        });
        llSubmitLyFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSocialSync.cancel();
                fbAuthentication();
            }
        });
        dialogSocialSync.show();
    }

    public void gmailAuthentication() {
        new SocialAuthentication(getActivity(), PROVIDER_GMAIL, new SocialAuthCallback() {
            @Override
            public void success(String from, String complete_details, String accessToken, String id) {
                syncLoginLabel = "gmail login";
                socialSocialSync(from, id, complete_details);
            }

            @Override
            public void fail(String error) {
                // A failed Gmail login only resumes recording and logs the error; nothing is sent
                // to the server.
                AnalyticsUtils.getInstance().resumeRecording(getActivity(), "gmail login");
                CustomLogger.error(getActivity(), "error  " + error);
            }
        });

    }

    public void fbAuthentication() {
        fbSdkLogin();
    }

    /**
     * On success the Facebook path resumes recording at once and again when the sync answers,
     * while the Gmail path does so only after the sync.
     */
    void fbSdkLogin() {
        new SocialAuthentication(getActivity(), PROVIDER_FACEBOOK, new SocialAuthCallback() {
            @Override
            public void success(String from, String complete_details, String accessToken, String id) {
                AnalyticsUtils.getInstance().resumeRecording(getActivity(), "fb login ");
                syncLoginLabel = "fb login";
                socialSocialSync(from, id, complete_details);
            }

            @Override
            public void fail(String error) {
                AnalyticsUtils.getInstance().resumeRecording(getActivity(), "fb login failed");
                CustomLogger.error(getActivity(), "error  " + error);
            }
        });
    }

    /**
     * Builds the request body from the login result, with complete_details as the dump, id as the
     * social id and from as the platform, and serializes it with GsonObject. The payload is
     * registered under the service URL before callJSONObjService runs with that same URL and an
     * empty header map.
     */
    private void socialSocialSync(String from, String id, String complete_details) {
        HashMap<String, String> header = new HashMap<>();
        PayloadSocialSyncReq payloadSocialSyncReq = new PayloadSocialSyncReq();
        payloadSocialSyncReq.setSocial_dump(complete_details);
        payloadSocialSyncReq.setSocial_id(id);
        payloadSocialSyncReq.setSocial_platform(from);
        String payload = GsonObject.toJson(payloadSocialSyncReq);
        String serviceUrl = getServiceDetail().SERVICE_SOCIAL_SYNC;
        getServiceRequest().setPayload(serviceUrl, payload);
        getServiceRequest().callJSONObjService(serviceUrl, getActivity(), true, new ServiceImplementor<String>() {
            @Override
            public void Success(String name, String responseStr, int nServiceType) {
                try {
                    // A null or empty response returns before resuming recording or dismissing, so
                    // the CustomDialog stays as it is.
                    if (responseStr == null || responseStr.equals("")) {
                        return;
                    }
                    AnalyticsUtils.getInstance().resumeRecording(getActivity(), syncLoginLabel);
                    dismissSocialDialog();
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String errorMsg, int statusCode) {
                CustomLogger.error(getActivity(), "SocialLead" + errorMsg);
                AnalyticsUtils.getInstance().resumeRecording(getActivity(), syncLoginLabel);
                // Only status 403 shows the sync-failed toast; any other failure is just logged.
                if (statusCode == 403) {
                    Toast.makeText(activity, getActivity().getResources().getString(R.string.syncfailed), Toast.LENGTH_SHORT).show();
                }
            }

        }, header);

    }


    private void dismissSocialDialog() {
        dialogSocial.dismiss();
    }


    @Override
    public Context getApplicationClassContext() {
        // Returns null, as do getBaseDao, getUbuntuTypeFace, getDbHelper and getNavDrawer; the two
        // service getters return the inherited serviceCalling and serviceDetail that
        // socialSocialSync uses.
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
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

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }
}
