/*
 * Retrofit contract for the backend. Each method maps one POST path, resolved against the base URL
 * the client was built with, to a typed request body and a typed response. The returned Call
 * objects have not run yet, so the caller decides whether to execute or enqueue them.
 */
package com.cyberix.mconnect.retrofit;

import com.cyberix.mconnect.appUpdate.AppUpdateRequest;
import com.cyberix.mconnect.appUpdate.AppUpdateResponse;
import com.cyberix.mconnect.payment.paytm.PaytmRequest;
import com.cyberix.mconnect.payment.paytm.PaytmResponse;
import com.cyberix.mconnect.payment.paytm.PaytmUpdateTransactionRequest;
import com.cyberix.mconnect.payment.paytm.PaytmUpdateTransactionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Generic entry point that MyFirebaseInstanceIDService uses for device registration, sending a
     * method name and AES-encrypted data inside a GatewayRequest.
     */
    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("request")
    Call<GatewayReponse> gatewayRequest(@Body GatewayRequest secretRequest);

    @Headers({
            "Accept: application/json",
            "Content-Type: application/json"
    })
    @POST("generateSessionKey")
    Call<GenrateSessionIdResponse> generateSessionId(@Body GenrateSessionIdRequest secretRequest);

    /**
     * This method and the two after it declare no headers, so their content type comes from the
     * converter set up on the Retrofit client.
     */
    @POST("getChecksumhash")
    Call<PaytmResponse> paytmCall(@Body PaytmRequest request);

    @POST("transaction")
    Call<PaytmUpdateTransactionResponse> paytmUpdateTransaction(@Body PaytmUpdateTransactionRequest request);

    @POST("app-update")
    Call<AppUpdateResponse> appUpdateCall(@Body AppUpdateRequest request);

    /**
     * The declared text/plain Content-Type replaces the body's media type; the body bytes are
     * still produced from the JWTRequest by the client's converter.
     */
    @Headers({"cache-control: no-cache",
            "postman-token: 68b2edbe-6358-75b1-2c5b-ba6f66f58196",
            "Content-Type: text/plain"})
    @POST("genrateJWT")
    Call<JWTResponse> getJWTToken(@Body JWTRequest secretRequest);
}
