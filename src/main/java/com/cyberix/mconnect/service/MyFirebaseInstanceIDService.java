/*
 * Sends a refreshed Firebase registration token to the common gateway. onTokenRefresh reads the
 * token and, if it is not empty, sendRegistrationToServer builds a device request. That request is
 * wrapped in a GatewayRequest encrypted with the AES key from the SecretModel stored under
 * "secret_data", then posted asynchronously. The token and device id are saved to
 * SharedPrefsManager only when the decrypted reply has application status "200" and device data,
 * so any failed send leaves the previously stored values in place.
 */
package com.cyberix.mconnect.service;

import android.text.TextUtils;

import com.cyberix.mconnect.Utility.AppUtils;
import com.cyberix.mconnect.Utility.SharedPrefsManager;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.gateway.GateWayEncryptedResponse;
import com.cyberix.mconnect.notifcation.SendTokenRequest;
import com.cyberix.mconnect.notifcation.SendTokenResponse;
import com.cyberix.mconnect.retrofit.ApiClient;
import com.cyberix.mconnect.retrofit.ApiInterface;
import com.cyberix.mconnect.retrofit.GatewayReponse;
import com.cyberix.mconnect.retrofit.GatewayRequest;
import com.cyberix.mconnect.retrofit.SecretModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        //Getting registration token

        String token = FirebaseInstanceId.getInstance().getToken();

        // A null or empty token is skipped and nothing is sent.
        if (!TextUtils.isEmpty(token)) {
            sendRegistrationToServer(token);
        }

    }

    private void sendRegistrationToServer(final String token) {
        final ApiInterface apiService = ApiClient.getClient("https://gateway.example:9443/common_gateway/api/common/gateway/").create(ApiInterface.class);

        final SendTokenRequest secretRequest = new SendTokenRequest();
        secretRequest.setAppName("mConnect");
        secretRequest.setToken(token);
        secretRequest.setTopics("");

        // The choice depends on the stored "token" entry, which this class writes only after a
        // successful reply below.
        if (SharedPrefsManager.checkString("token")) {
            secretRequest.setOperationType("UPDATE");
        } else {
            secretRequest.setOperationType("SAVE");
        }

        secretRequest.setDevice(Utils.getDevicDetails());

        Gson gsonString = new Gson();

        final String requestString = gsonString.toJson(secretRequest);

        final GatewayRequest head = new GatewayRequest();
        head.setMethod("SAVE_OR_UPDATE_DEVICE");
        head.setHeaders(AppUtils.getHeadrList(this));

        // If nothing usable is stored and Gson yields null, the method returns before any request
        // is sent.
        String secretString = SharedPrefsManager.getString("secret_data", "");
        SecretModel gson = new Gson().fromJson(
                secretString,
                SecretModel.class);

        if (gson == null) {
            return;
        }
        // The stored request id is sent as the key id.
        head.setKeyId(gson.getRequestID());

        String myKey = gson.getAesKey();

        // With no AES key, the data field is sent as an empty string instead of ciphertext.
        head.setData(!TextUtils.isEmpty(myKey) ? AppUtils.getAESEncryptString(requestString, myKey) : "");

        head.setApplication_id("3");
        head.setSecretKey(gson.getSecretID());

        // The session id is also AES-encrypted with the stored key before it is sent.
        head.setSessionId(AppUtils.getAESEncryptString(gson.getSessionId(), gson.getAesKey()));

        Gson gsonObj = new Gson();
        gsonObj.toJson(head);
        // Final copy of the key so the anonymous callback decrypts the reply with the same key the
        // request used.
        final String keyDecrypted = myKey;
        Call<GatewayReponse> call = apiService.gatewayRequest(head);
        call.enqueue(new Callback<GatewayReponse>() {
            @Override
            public void onResponse(Call<GatewayReponse> call, Response<GatewayReponse> response) {
                int statusCode = response.code();
                // The reply must be a Retrofit success, have a body and have status exactly 200;
                // any other reply is dropped without notice.
                if (response.isSuccessful() && response.body() != null && statusCode == 200) {
                    try {
                        GatewayReponse gatewayReponse = response.body();

                        if (gatewayReponse.getData() != null) {
                            // The reply data is decrypted with the request's key and parsed as a
                            // GateWayEncryptedResponse, whose body holds the actual JSON.
                            String myData = AppUtils.getAESDecryptString(gatewayReponse.getData(), keyDecrypted);

                            GateWayEncryptedResponse gateWayEncryptedResponse = new Gson().fromJson(myData, GateWayEncryptedResponse.class);

                            // The application status is a string compared with "200" ignoring
                            // case; a null status throws and is caught below.
                            if (gateWayEncryptedResponse.getAppllicationStatusCode().equalsIgnoreCase("200") && gateWayEncryptedResponse.getBody() != null) {
                                SendTokenResponse response1 = new Gson().fromJson(gateWayEncryptedResponse.getBody(), SendTokenResponse.class);
                                if (response1 != null && response1.getData() != null) {
                                    // Because the token is stored only here, the next refresh
                                    // chooses UPDATE only after a confirmed registration; the
                                    // device id is kept alongside it.
                                    SharedPrefsManager.putString("token", token);
                                    SharedPrefsManager.putInt("notification_device_id", response1.getData().getDeviceId());
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Any decrypt or parse failure is printed and swallowed, and the stored
                        // values stay unchanged.
                        e.printStackTrace();
                    }
                }

            }

            // Network failures are ignored; nothing is retried or stored.
            @Override
            public void onFailure(Call<GatewayReponse> call, Throwable t) {

            }
        });

    }
}
