package com.cyberix.mconnect.jobscheduling;

import androidx.annotation.NonNull;

import com.cyberix.mconnect.Utility.Constant;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.gps.GPSTracker;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;
import com.evernote.android.job.Job;

import javax.inject.Inject;

/**
 * Posts the current position ("lat,long") as ANALYTICS_LOCATION; a fix of (0, 0) counts as none.
 */
public class LocationJob extends Job {

    public static final String TAG = "location_job";

    @Inject
    ServiceRequest serviceRequest;
    @Inject
    HelperImplementation helper;
    @Inject
    ServiceDetail serviceDetail;

    public LocationJob(ApplicationClass application) {
        application.getComponent().inject(this);
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        GPSTracker gps = new GPSTracker(getContext());
        double latitude = gps.getLatitude();
        double longitude = gps.getLongitude();
        gps.stopUsingGPS();
        if (!gps.canGetLocation() || (latitude == 0 && longitude == 0)) {
            return Result.FAILURE;
        }
        JobInitiator.saveAnalytics(getContext(), serviceRequest, serviceDetail, latitude + "," + longitude,
                Constant.AnalyticsType.ANALYTICS_LOCATION);
        return Result.SUCCESS;
    }
}
