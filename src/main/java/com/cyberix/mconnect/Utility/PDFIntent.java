/*
 * Constructing a PDFIntent starts a file download through the activity's ServiceRequest. On
 * success it offers the file to installed PDF viewers through a chooser. The downloaded File is
 * exposed as a FileProvider content URI, with read permission granted to the chosen app, and the
 * drawer activity's loading indicator is hidden first. Download failures are only logged.
 */
package com.cyberix.mconnect.Utility;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.BaseActivityDrawer;
import com.cyberix.mconnect.service.FileDownloadImplementor;

import java.io.File;
import java.util.HashMap;

public class PDFIntent {
    private static final String TAG = PDFIntent.class.getSimpleName();
    BaseActivity        activity;

    public BaseActivity getActivity() {
        return activity;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public PDFIntent(BaseActivity activity, String path, String name) {
        // Must run before downloadFile, because the success callback reads the activity through
        // getActivity.
        setActivity(activity);

        Log.d("", "PDFIntentURL: " + path);
        getActivity().getServiceRequest().downloadFile(getActivity(), name, path, new HashMap<String, String>(), new FileDownloadImplementor<String>() {
            @Override
            public void Success(String response, String key, int reqId, File file) {
                try {
                    hideHeaderLoader();
                    Intent      i   = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    CustomLogger.error(getActivity(),"URI 2 ");
                    // getUriForFile throws IllegalArgumentException when no FileProvider with this
                    // authority covers the file's directory. That exception lands in the catch
                    // below, and no chooser appears.
                    Uri uri = FileProvider.getUriForFile(getActivity(), "com.cyberix.mconnect", file);
                    Log.d(TAG, "Success:uri " + uri);
                    Log.d(TAG, "URI " + uri.getPath());
                    CustomLogger.error(getActivity(),"URI " + uri.getPath());
                    i.setDataAndType(uri, "application/pdf");
                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    getActivity().startActivity(Intent.createChooser(i, "OPEN PDF"));
                } catch (Exception e) {
                    CustomLogger.error(getActivity(),"PDF View exception" + e.getMessage());
                }
            }

            @Override
            public void fail(String error, int reqId) {
                Log.d(TAG, "PDFIntentError: " + error);
            }
        });
    }

    /**
     * The cast fails for a BaseActivity that is not a BaseActivityDrawer. That exception is
     * logged, so hiding is simply skipped.
     */
    private void hideHeaderLoader() {
        try {
            ((BaseActivityDrawer) activity).hideIndicator();
        } catch (Exception e) {
            CustomLogger.error("hideHeaderLoader "+e.getMessage());
        }
    }
}
