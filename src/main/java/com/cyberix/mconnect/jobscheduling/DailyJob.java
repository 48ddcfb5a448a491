package com.cyberix.mconnect.jobscheduling;

import androidx.annotation.NonNull;

import com.cyberix.mconnect.Utility.Constant;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;
import com.evernote.android.job.Job;

import javax.inject.Inject;

/**
 * Daily: posts the short-code SMS of the inbox (Utils.getMessage) as ANALYTICS_SMS.
 */
public class DailyJob extends Job {

    public static final String TAG = "daily_job";

    @Inject
    ServiceRequest serviceRequest;
    @Inject
    HelperImplementation helper;
    @Inject
    ServiceDetail serviceDetail;

    public DailyJob(ApplicationClass application) {
        application.getComponent().inject(this);
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        try {
            String messages = GsonObject.toJson(Utils.getMessage(getContext()));
            JobInitiator.saveAnalytics(getContext(), serviceRequest, serviceDetail, messages,
                    Constant.AnalyticsType.ANALYTICS_SMS);
            return Result.SUCCESS;
        } catch (Exception e) {
            CustomLogger.error("DailyJob " + e.getMessage());
            return Result.FAILURE;
        }
    }
}
