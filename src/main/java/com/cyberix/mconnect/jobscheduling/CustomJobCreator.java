package com.cyberix.mconnect.jobscheduling;

import com.cyberix.mconnect.service.ApplicationClass;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * Maps job tags to the app's jobs; unknown tags give null.
 */
public class CustomJobCreator implements JobCreator {

    private final ApplicationClass application;

    public CustomJobCreator(ApplicationClass application) {
        this.application = application;
    }

    @Override
    public Job create(String tag) {
        switch (tag) {
            case JobInitiator.TAG:
                return new JobInitiator(application);
            case DailyJob.TAG:
                return new DailyJob(application);
            case HourlyJob.TAG:
                return new HourlyJob(application);
            case LocationJob.TAG:
                return new LocationJob(application);
            default:
                return null;
        }
    }
}
