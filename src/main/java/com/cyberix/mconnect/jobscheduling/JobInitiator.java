package com.cyberix.mconnect.jobscheduling;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadDeviceLoginRes;
import com.cyberix.mconnect.service.gson.PayloadSaveAnalyticsReq;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * One-off job that (re)schedules the periodic DailyJob and HourlyJob; also posts analytics for
 * the jobs through the background service "saveanalytics".
 */
public class JobInitiator extends Job {

    public static final String TAG = "job_initiator";

    @Inject
    ServiceRequest serviceRequest;
    @Inject
    HelperImplementation helper;
    @Inject
    ServiceDetail serviceDetail;

    public JobInitiator(ApplicationClass application) {
        application.getComponent().inject(this);
    }

    public static void schedule() {
        new JobRequest.Builder(TAG).startNow().setUpdateCurrent(true).build().schedule();
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        new JobRequest.Builder(DailyJob.TAG).setPeriodic(TimeUnit.DAYS.toMillis(1))
                .setUpdateCurrent(true).build().schedule();
        new JobRequest.Builder(HourlyJob.TAG).setPeriodic(TimeUnit.HOURS.toMillis(1))
                .setUpdateCurrent(true).build().schedule();
        return Result.SUCCESS;
    }

    /**
     * cust_id comes from the login response kept by ServiceRequest ("" before a login).
     */
    static void saveAnalytics(Context context, ServiceRequest serviceRequest, ServiceDetail serviceDetail,
                              String analytic, String analyticsType) {
        PayloadSaveAnalyticsReq req = new PayloadSaveAnalyticsReq();
        req.setAnalytic(analytic);
        req.setAnalytics_type(analyticsType);
        req.setCust_source(serviceDetail.SERVICE_ORIGIN);
        String login = serviceRequest.getPayload("loginResponse");
        PayloadDeviceLoginRes loginRes = login != null ? GsonObject.getGsonObject(login, PayloadDeviceLoginRes.class) : null;
        req.setCust_id(loginRes != null ? loginRes.getCust_id() : "");

        final String service = serviceDetail.SERVICE_SAVE_ANALYTICS;
        serviceRequest.setPayload(service, GsonObject.toJson(req));
        serviceRequest.callBackgroundService(context, service, new ServiceImplementor<String>() {
            @Override
            public void Success(String object, String api, int responseCode) {
                CustomLogger.error(service + " " + responseCode);
            }

            @Override
            public void fail(String message, int responseCode) {
                CustomLogger.error(service + " failed " + responseCode + " " + message);
            }
        }, new HashMap<String, String>());
    }
}
