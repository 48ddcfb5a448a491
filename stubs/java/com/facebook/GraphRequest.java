// Stand-in for the Facebook Graph API (not served here): a "me" request answered, on the main
// thread, with the requested fields of the signed-in test account.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        String fields = parameters.getString("fields");
        // With no fields parameter this stub returns every account field, email included, unlike
        // the Graph API, which then answers "me" with only id and name.
        List<String> wanted = fields == null ? null : Arrays.asList(fields.split(","));
        Map<String, String> me = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : accessToken.account.entrySet()) {
            if (wanted == null || wanted.contains(e.getKey())) {
                me.put(e.getKey(), e.getValue());
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new JSONObject(me), new GraphResponse()));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
