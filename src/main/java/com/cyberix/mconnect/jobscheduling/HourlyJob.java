package com.cyberix.mconnect.jobscheduling;

import androidx.annotation.NonNull;

import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import javax.inject.Inject;

/**
 * Hourly: starts a LocationJob, which takes the current fix and posts it.
 */
public class HourlyJob extends Job {

    public static final String TAG = "hourly_job";

    @Inject
    ServiceRequest serviceRequest;
    @Inject
    HelperImplementation helper;
    @Inject
    ServiceDetail serviceDetail;

    public HourlyJob(ApplicationClass application) {
        application.getComponent().inject(this);
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        new JobRequest.Builder(LocationJob.TAG).startNow().build().schedule();
        return Result.SUCCESS;
    }
}
