/*
 * Sends HTTP requests for named services through Volley and hands the parsed results to
 * ServiceImplementor callbacks. Each service's URL, HTTP method and cache flag come from
 * ServiceDetail, and its request payload comes from requestList. Most calls wrap the payload in an
 * origin/data envelope and unwrap a status/data envelope from the reply. Parsed beans are kept in
 * responseList, and payloads of cacheable services go to the database helper for offline reads.
 * The current activity, one shared progress dialog and the static session cookie and headers are
 * shared by every call. Callers must set the payload before a POST call and set the helper before
 * any cache access.
 */
package com.cyberix.mconnect.service;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.AnalyticsUtils;
import com.cyberix.mconnect.Utility.Constant;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.CustomToast;
import com.cyberix.mconnect.Utility.Device;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.LocaleManager;
import com.cyberix.mconnect.Utility.SharedPrefsManager;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.BaseActivityDrawer;
import com.cyberix.mconnect.dagger.DIImplementor;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.fragments.viewobject.PaymentVO;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.gson.BaseGsonBean;
import com.cyberix.mconnect.service.gson.BaseRequest;
import com.cyberix.mconnect.service.gson.BaseResponse;
import com.cyberix.mconnect.service.gson.Data;
import com.cyberix.mconnect.service.gson.GenericResponse;
import com.cyberix.mconnect.service.gson.Origin;
import com.cyberix.mconnect.service.gson.Request;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the DIImplementor getters only getServiceDetail and getDbHelper return a field;
 * getServiceRequest, getApplicationClassContext, getBaseDao, getNavDrawer and getUbuntuTypeFace
 * return null.
 */
public class ServiceRequest implements DIImplementor {

    private static final String TAG = ServiceRequest.class.getSimpleName();
    /**
     * Parsed response bean per service name. The five-argument callJSONObjService fills it on
     * success, and getResponseData, getResponse and that method's reuse check read it. A null
     * value counts as absent everywhere.
     */
    Map<String, BaseGsonBean> responseList;

    /**
     * Headers of the latest JSON response. They are written from parseNetworkResponse and are
     * shared by every instance because the field is static.
     */
    static Map<String, String> header;
    ServiceDetail serviceDetail;
    /**
     * Payload string per service name, written by setPayload and copied onto the service bean by
     * getServiceDetailObject. Entries live until resetData clears the map.
     */
    Map<String, String> requestList;
    /**
     * Session id taken from the last Set-Cookie header. It is static and starts empty, and
     * appendCookie treats the empty string as no session.
     */
    static String cookie = "";
    /**
     * Replaced by every downloadFile and callJSONObjService call. Response listeners read this
     * field when they run, so a later call from another screen changes the activity an earlier
     * request reports to.
     */
    Activity activity;
    HelperImplementation helperImplementation;
    /**
     * One progress dialog shared by all requests. A new call may overwrite the reference while an
     * earlier request's dialog is still on screen.
     */
    ProgressDialog dialog;
    JsonObjectRequest jsonObjReq;

    /**
     * In milliseconds, so 400000 is 400 seconds. It is the initial timeout, with zero retries and
     * a backoff multiplier of 1, for downloads, the five-argument call and background calls.
     */
    int SOCKET_TIMEOUT = 400000;
    /**
     * Assigned 200 in the constructor; the status checks in this class compare against the literal
     * 200 instead.
     */
    final int SUCCESS_RESPONSE;
    Constant constant;
    /**
     * Static, so the login state is shared by all instances. It is cleared by logout and exitApp
     * through setIsUserLogin.
     */
    static boolean isUserLogin = false;

    /**
     * The activity and the database helper stay null here. They are set later through setActivity
     * (or the call methods) and setHelperImplementation.
     */
    public ServiceRequest(ApplicationClass applicationClass) {
        SUCCESS_RESPONSE = 200;
        serviceDetail = new ServiceDetail(applicationClass);
        responseList = new HashMap<>();
        requestList = new HashMap<>();
        constant = new Constant();
    }


    public Constant getConstant() {
        return constant;
    }

    public static boolean isUserLogin() {
        return isUserLogin;
    }


    public static void setIsUserLogin(boolean isUserLoginCheck) {
        isUserLogin = isUserLoginCheck;

    }


    /**
     * A later call for the same service overwrites the earlier payload. A POST service needs a
     * non-empty payload here before it is called, or getServiceDetailObject rejects it.
     */
    public void setPayload(String serviceName, String payLoad) {
        requestList.put(serviceName, payLoad);
    }

    public String getPayload(String serviceName) {
        return requestList.get(serviceName);
    }


    /**
     * Returns null when the service is unknown, when its method type is -1, when its URL is blank,
     * or when it is a POST with a null or empty stored payload. Otherwise it writes the stored
     * payload onto the bean and returns it. The error logs call getActivity().getString, so an
     * activity must already have been set.
     */
    public ServiceDetailBean getServiceDetailObject(String serviceName) {
        ServiceDetailBean serviceDetailBean = getServiceDetail().object(serviceName);

        if (serviceDetailBean == null) {
            CustomLogger.error(getActivity(), serviceName + " " + getActivity().getString(R.string.message_service_detail_empty));
            return null;
        }
        if (serviceDetailBean.getRequestMethodType() == -1) {
            CustomLogger.error(getActivity(), serviceName + " " + getActivity().getString(R.string.message_service_reqtype_null));
            return null;
        }

        // A URL of only spaces counts as blank, because it is trimmed before the empty-string
        // check.
        if (serviceDetailBean.getUrl() != null && !serviceDetailBean.getUrl().trim().equals("")) {
            if (serviceDetailBean.getRequestMethodType() == com.android.volley.Request.Method.POST) {
                // For example, a POST service whose payload was set to "" is rejected, while a GET
                // service with no payload passes and gets "" as its payload.
                if (requestList.get(serviceName) == null || requestList.get(serviceName).equals("")) {
                    CustomLogger.error(getActivity(), serviceName + " " + getActivity().getString(R.string.message_request_payload_empty));
                    return null;
                }
            }
            if (requestList.get(serviceName) != null) {
                serviceDetailBean.setPayload(requestList.get(serviceName));
            } else {
                serviceDetailBean.setPayload("");
            }


        } else {
            CustomLogger.error(getActivity(), serviceName + " " + getActivity().getString(R.string.message_service_url_empty));
            return null;
        }

        return serviceDetailBean;
    }

    /**
     * Reads only the in-memory map; genericClass and isCache are not consulted. Because of erasure
     * the cast cannot fail inside this method, so a wrong T shows up as a ClassCastException at
     * the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseGsonBean> T getResponseData(String serviceName, Class<T> genericClass, boolean isCache) {
        try {
            return (T) responseList.get(serviceName);
        } catch (Exception e) {
            CustomLogger.error(" " + e.getMessage());
        }
        return null;
    }

    public Map<String, BaseGsonBean> getResponseList() {
        return responseList;
    }

    public void resetResponseData(String serviceName) {
        responseList.put(serviceName, null);
    }


    /**
     * Falls back to the database cache when the map has no bean for the service. Any exception,
     * for example when no helper has been set, is logged and null is returned.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseGsonBean> T getResponse(String serviceName, Class<T> genericClass) {
        try {
            if (responseList.get(serviceName) == null) {
                return (T) getDbHelper().getCacheServiceResponse(activity, serviceName, genericClass);
            }
            return (T) responseList.get(serviceName);
        } catch (Exception e) {
            CustomLogger.error(getActivity(), e.getMessage());
            return null;
        }
    }

    /**
     * Parses the raw string without any envelope and returns null when the text is not valid JSON.
     */
    public JSONObject getJsonObj(String jsonStr) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            CustomLogger.error(getActivity(), e.getMessage());
            return null;
        }
        return jsonObject;
    }

    /**
     * The payload is put into a Data object with an empty token, and Data is serialized to JSON
     * and URL-encoded. The result goes into the request's data field with an empty key, beside an
     * origin block of device details. The whole envelope is serialized again and re-parsed into a
     * JSONObject, because Volley's JsonObjectRequest takes a JSONObject body.
     */
    public JSONObject getBaseJsonObj(String payLoad) {
        BaseRequest baseRequest = new BaseRequest();
        Origin origin = new Origin();
        origin.setDevice_id(Device.getInstance().getDeviceId());
        origin.setManufacturer(Device.getModel());
        origin.setModel(Device.getModel());
        origin.setOs(Device.getOs());
        origin.setOs_version(Device.getOsVersion());
        origin.setPlatform(Device.getOs());
        baseRequest.setOrigin(origin);
        Request request = new Request();
        Data data = new Data();
        data.setToken("");
        data.setPayload(payLoad);
        String payload = new com.google.gson.Gson().toJson(data);
        request.setKey("");
        // URL encoding turns braces, quotes and colons into percent escapes and spaces into '+'.
        // The reply side undoes this with urlDecoding.
        String payloadHex =urlEncoding(payload);
        request.setData(payloadHex);
        baseRequest.setRequest(request);
        String jsonStr = new com.google.gson.Gson().toJson(baseRequest);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            CustomLogger.error(getActivity(), e.getMessage());
            return null;
        }
        return jsonObject;
    }


    /**
     * True for null or "". A string of spaces counts as present, so " " returns false.
     */
    private boolean isNullObject(String obj) {
        return !(obj != null && !obj.equals(""));
    }

    /**
     * UTF-8 is always supported by the Java platform, so in practice the empty-string fallback is
     * not reached.
     */
    String urlEncoding(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            CustomLogger.error(getActivity(), e.getMessage());
            return "";
        }

    }

    /**
     * Turns '+' back into a space and %XX escapes into bytes. A malformed escape such as a lone
     * '%' throws IllegalArgumentException, which is not caught here and reaches the caller.
     */
    String urlDecoding(String str) {
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            CustomLogger.error(getActivity(), e.getMessage());
            return "";
        }
    }

    /**
     * Adds the session as a path parameter. For example, "x/a" with cookie "abc" becomes
     * "x/a;jsessionid=abc", and with an empty cookie the URL comes back unchanged.
     */
    public String appendCookie(String url) {
        if (!cookie.equals("")) {
            url = url + ";jsessionid=" + cookie;
        }

        return url;
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * Headers of the most recent download response, written by the byte request's
     * parseNetworkResponse.
     */
    public Map<String, String> responseHeaders;

    /**
     * Shows the shared dialog and queues a GET for raw bytes through ApplicationClass under the
     * tag "json_obj". A success reaches saveFile, which dismisses the dialog and writes the file.
     * An error only logs and dismisses the dialog; fileDownloadImplementor is not called on that
     * path.
     */
    public void downloadFile(final Activity activity, final String fileName, String url, final Map<String, String> mapRequest, final FileDownloadImplementor fileDownloadImplementor) {
        this.setActivity(activity);
        CustomLogger.error(getActivity(), "Downnload file");
        dialog = ProgressDialog.show(getActivity(), "", getActivity().getResources().getString(R.string.loading),
                true);
        // A bare Volley Request subclass is used so that the body arrives as an unparsed byte
        // array instead of text or JSON.
        com.android.volley.Request<byte[]> byteRequest = new com.android.volley.Request<byte[]>(com.android.volley.Request.Method.GET, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                CustomLogger.error(getActivity(), "error in saving " + e);
                if (getActivity() != null) {
                    try {
                        if (dialog.isShowing())
                            dialog.dismiss();
                    } catch (Exception exec) {
                        exec.printStackTrace();

                    }
                }

            }

        }) {

            // Volley calls this on its network dispatcher thread. The bytes are passed through
            // unchanged, with cache metadata taken from the headers.
            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                responseHeaders = response.headers;
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            }

            // The file name and callback are captured from downloadFile, so each download writes
            // to its own name.
            @Override
            protected void deliverResponse(byte[] bytes) {
                CustomLogger.error(getActivity(), "Deliver Response");
                saveFile(bytes, fileName, this, fileDownloadImplementor);
            }


            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = mapRequest;
                return params;
            }


        };


        // No caching, a 400-second timeout and no retries, so one slow or failed download ends at
        // the first error.
        byteRequest.setShouldCache(false);
        byteRequest.setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT, 0, 1.0f));
        ((ApplicationClass) getActivity().getApplication()).addToRequestQueue(byteRequest, "json_obj");
    }

    /**
     * Does nothing when no activity is set or the bytes are null. Otherwise it dismisses the
     * dialog, writes the bytes to docs/fileName under the app cache directory and then reports
     * Success with status 200 and the File.
     */
    private void saveFile(byte[] CurD, String fileName, com.android.volley.Request<byte[]> arguments, FileDownloadImplementor fileDownloadImplementor) {
        if (getActivity() != null) {
            try {
                if (dialog.isShowing())
                    dialog.dismiss();
            } catch (Exception exec) {
                exec.printStackTrace();

            }

            // The weak reference wraps the application context and is read straight away, so the
            // context stays reachable for the whole write.
            WeakReference<Context> webPageName = new WeakReference<Context>(getActivity().getApplicationContext());
            Map<String, String> head = new HashMap<String, String>();
            CustomLogger.error(getActivity(), "save file");
            FileOutputStream fos = null;
            if (CurD != null) {
                try {
                    try {
                        int count = CurD.length;
                        InputStream input = new ByteArrayInputStream(CurD);
                        File file;
                        Context context = webPageName.get();

                        // True when external storage is mounted read-write or read-only. Both
                        // branches still write into getCacheDir; they differ only in logging and
                        // in the path entry put into the local head map.
                        if (isExternalStorageAvailable() || isExternalStorageReadOnly()) {
                            CustomLogger.error(getActivity(), "external ");


                            File cache = (context).getCacheDir();
                            CustomLogger.error(getActivity(), "external 1 getAbsolutePath " + cache.getAbsolutePath());
                            CustomLogger.error(getActivity(), "external " + "getAbsolutePath " + cache);
                            // A fileName containing '/' adds more directory levels under docs.
                            // createParentDirectories creates all of them before the stream is
                            // opened.
                            file = new File(cache, "docs/" + fileName);
                            createParentDirectories(file);
                        } else {
                            CustomLogger.error(getActivity(), "internal ");
                            File cache = (context).getCacheDir();
                            file = new File(cache, "docs/" + fileName);
                            createParentDirectories(file);
                            head.put("resume_path", file.toString());

                        }
                        // FileOutputStream truncates an existing file of the same name, so a
                        // repeated download replaces the earlier copy.
                        fos = new FileOutputStream(file);
                        byte data[] = new byte[1024];
                        int r = 0;
                        // Copies in 1024-byte chunks until read returns -1. For example, 2500
                        // bytes are written as 1024, 1024 and 452.
                        while ((r = input.read(data)) != -1) {
                            fos.write(data, 0, r);
                        }
                        fos.flush();
                        fos.close();
                        input.close();

                        CustomLogger.error(getActivity(), "Suceess in saving");
                        // Called only after the stream is flushed and closed, so the callback
                        // receives a complete file.
                        fileDownloadImplementor.Success("", "", 200, file);

                    } catch (IOException e) {
                        // An IOException, including FileNotFoundException when the directory could
                        // not be created, closes the stream and logs. No callback is made in that
                        // case.
                        CustomLogger.error(getActivity(), "error IO Exception " + e.getMessage());
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException closeError) {
                                CustomLogger.error(getActivity(), closeError.getMessage());
                            }
                        }
                        CustomLogger.error(getActivity(), e.getMessage());
                    }

                } catch (Exception e) {
                    CustomLogger.error(getActivity(), "KEY_ERROR UNABLE TO DOWNLOAD FILE");
                    CustomLogger.error(getActivity(), e.getMessage());
                }
            }
        }
    }

    /**
     * The result of mkdirs is ignored. If the directory cannot be created, the later
     * FileOutputStream throws and saveFile handles it.
     */
    private static final void createParentDirectories(File file) {
        if (file != null) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
        }
    }

    /**
     * Read-only media still makes the storage check in saveFile true.
     */
    private boolean isExternalStorageReadOnly() {
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState());
    }

    private boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }


    /**
     * Always sends a POST with the stored payload as the raw body, without the envelope, whatever
     * method the service is configured with. Each call builds its own RequestQueue, which is
     * stopped when the reply or error arrives. The dialog is shown only when disableDialog is
     * true. Any exception during setup, including the one raised when getServiceDetailObject
     * returns null, ends the call with no callback.
     */
    public <T> void callJSONObjService(final String serviceName, final Activity activity, final boolean disableDialog, final ServiceImplementor<T> serviceCallBack) {

        try {


            // Runs before setActivity, so its error logs use the activity stored by an earlier
            // call.
            final ServiceDetailBean serviceDetail = getServiceDetailObject(serviceName);
            Log.d("Url", serviceDetail.serviceName);
            Log.d("Url", serviceDetail.url);
            this.setActivity(activity);


            final RequestQueue requestQueue;
            // Volley.newRequestQueue creates and starts a new queue with its own dispatcher
            // threads. Stopping it in both listeners stops those threads after this single
            // request.
            requestQueue = Volley.newRequestQueue(activity);

            if (disableDialog) {
                dialog = ProgressDialog.show(activity, "", getActivity().getResources().getString(R.string.loading),
                        true);
            }

            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, serviceDetail.url, new Response.Listener<String>() {
                @Override
                public void onResponse(String SuccessResponse) {
                    requestQueue.stop();
                    try {

                        if (disableDialog) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        Log.v("base response", SuccessResponse);
                        // An empty reply body produces no callback at all.
                        if (!isNullObject(SuccessResponse)) {

                            Gson objGson = new Gson();
                            GenericResponse baseResponse = objGson.fromJson(SuccessResponse, GenericResponse.class);
                            Log.v("baseResponse.toString()", baseResponse.toString());
                            // The reply is read as a GenericResponse, and only statusCode 200
                            // counts as success. Any other code goes to fail with the reply's
                            // description.
                            if(baseResponse.getStatusCode() == 200) {
                                // The data part is serialized back to JSON and parsed into the
                                // callback's generic class. The full reply text is passed as
                                // jsonResponse.
                                String data = objGson.toJson(baseResponse.getData());

                                BaseGsonBean object = GsonObject.getGsonObject(getActivity(), data, serviceCallBack.getGenericClass());
                                serviceCallBack.Success((T) object, SuccessResponse, baseResponse.getStatusCode());
                            }else{ serviceCallBack.fail(baseResponse.getDescription(), baseResponse.getStatusCode());

                            }

                        }


                    } catch (Exception e) {
                        // Parsing errors and exceptions thrown by the callback are only printed,
                        // so the caller gets neither Success nor fail.
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestQueue.stop();
                    Log.e("LOG_VOLLEY", error.toString());

                    if (disableDialog) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
            }) {
                // The payload is sent as UTF-8 bytes, and a null payload sends no body.
                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        return serviceDetail.payload == null ? null : serviceDetail.payload.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", serviceDetail.payload, "utf-8");
                        return null;
                    }
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            stringRequest.setShouldCache(false);
            // This call uses a 5-second timeout with no retries, unlike the 400-second policy used
            // elsewhere in the class.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0f));

            requestQueue.add(stringRequest);
        } catch (Exception e) {
        }

    }


    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return null;
    }

    /**
     * This is the main call path. It validates the service, may answer from memory or the offline
     * cache, rewrites some URLs and shows the dialog. For non-GET methods it sends the envelope
     * from getBaseJsonObj and queues the request through ApplicationClass. Replies are decoded
     * according to the service name and envelope format.
     */
    public <T> void callJSONObjService(final String serviceName, final Activity activity, final boolean disableDialog, final ServiceImplementor<T> serviceCallBack, final Map<String, String> map) {
        try {

            final ServiceDetailBean serviceDetail = getServiceDetailObject(serviceName);
            Log.d("Url", serviceDetail.serviceName);
            Log.d("Url", serviceDetail.url);
            this.setActivity(activity);
            // With disableDialog false, a bean already stored in responseList is returned with
            // status 200 and no network request. For example, a second call for the same service
            // reuses the first result until resetResponseData or resetData clears it. With true,
            // the network is always used.
            if (!disableDialog) {
                try {

                    Object object = responseList.get(serviceName);
                    if (object != null) {
                        CustomLogger.error(getActivity(), "response is already there");
                        CustomLogger.error(getActivity(), "Response : " + object.toString());
                        // The jsonResponse passed here is the bean's toString, not the original
                        // server JSON.
                        serviceCallBack.Success((T) object, object.toString(), 200);
                        return;
                    }

                } catch (Exception e) {
                    CustomLogger.error(getActivity(), "Service response error empty" + e.getMessage());
                }
            }
            // Offline handling applies only when no network is connected. A cacheable service
            // answers from the database cache, or fails with 400 and a toast when nothing is
            // cached. A service that is not cacheable only shows a toast and gets no callback.
            try {
                if (!isConnectingToInternet(false)) {


                    if (serviceDetail.isCache()) {
                        // Reapplies the saved language through LocaleManager before the cached
                        // data is read; "" is passed when no language was saved.
                        LocaleManager.setLangRecreate(SharedPrefsManager.getString("select_language", ""), activity);

                        Object object = getDbHelper().getCacheServiceResponse(activity, serviceName, serviceCallBack.getGenericClass());
                        if (object != null) {
                            serviceCallBack.Success((T) object, GsonObject.toJson(object), 200);
                            return;
                        } else {
                            serviceCallBack.fail("Empty ", 400);
                            Toast.makeText(activity, getActivity().getString(R.string.message_process_failed), Toast.LENGTH_SHORT).show();
                            return;
                        }

                    } else {
                        Toast.makeText(activity, getActivity().getString(R.string.message_feature_is_not_available), Toast.LENGTH_SHORT).show();
                        return;

                    }
                }
            } catch (Exception e) {
                // An exception in the offline branch, such as a missing database helper, is
                // logged, and execution continues to the network request.
                CustomLogger.error(activity, e.getMessage());
                e.printStackTrace();
            }


            // Rewrites run in order on the same string, so a URL matching more than one pattern
            // gets every matching change.
            int requestMethodType = serviceDetail.getRequestMethodType();
            String url = serviceDetail.getUrl();
            AnalyticsUtils.getInstance().setCustomTagEvent(getActivity(),serviceName);

            // String.replace changes every ".json" in the URL. For example, ".../drawdwn.json"
            // with selectLan "en" becomes ".../drawdwn/en.json".
            if (url.contains("drawdwn.json")){
                CharSequence charSequence = ".json";
                String replaced =  "/" +Utils.getDataFromSharedPrefs(getActivity(),"selectLan")+".json";
                url = url.replace(charSequence, replaced);
            }

            // The stored value is appended without URL encoding. For example,
            // ".../getDrawdownInfo" with "42" stored becomes ".../getDrawdownInfo?sanctionId=42".
            if (url.contains("getDrawdownInfo")){
                String SelectedSanctionId = Utils.getDataFromSharedPrefs(getActivity(),"selectLan");
                Log.d(TAG, "SelectedSanctionId: "+SelectedSanctionId);
                url = url+"?sanctionId="+SelectedSanctionId;
            }

            // Same as the drawdown case, but the value comes from the selecFlexitLan preference.
            if (url.contains("getLoanInfo")){
                String SelectedSanctionId = Utils.getDataFromSharedPrefs(getActivity(),"selecFlexitLan");
                url = url+"?sanctionId="+SelectedSanctionId;
            }

            Log.d(TAG, "callJSONObjServiceAppendCoockie: " + url);
            final String request = serviceDetail.getPayload();
            Log.d(TAG, "callJSONObjServiceRequest1: " + request);
            // A dialog is shown here whatever disableDialog says. A new one is created only when
            // none exists or the current one is hidden, so a request started while another's
            // dialog is showing shares that dialog.
            if (dialog == null) {
                dialog = ProgressDialog.show(getActivity(), "", getActivity().getResources().getString(R.string.loading),
                        true);
            } else if (!dialog.isShowing()) {
                dialog = ProgressDialog.show(getActivity(), "", getActivity().getResources().getString(R.string.loading),
                        true);
            }


            // A GET request sends no body. Other methods send the envelope, and if it cannot be
            // built the method shows a toast and returns without a callback.
            JSONObject jsonObject = null;
            if (requestMethodType != com.android.volley.Request.Method.GET) {
                jsonObject = getBaseJsonObj(request);
                if (jsonObject == null) {
                    Toast.makeText(getActivity(), R.string.json_parsing_error, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // A final copy is kept because url was reassigned above, and anonymous classes can
            // only capture effectively final locals.
            final String finalUrl = url;
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(requestMethodType,
                    url, jsonObject, new Response.Listener<JSONObject>() {
                // Nothing is handled when no activity is set. Otherwise the dialog is dismissed
                // first, and the device-login service also marks the application as logged in.
                @Override
                public void onResponse(JSONObject SuccessResponse) {
                    Log.d("SuccessResponse1 ", "JSONObject: " + SuccessResponse);
                    if (getActivity() != null) {
                        try {
                            dialog.dismiss();
                        } catch (Exception exec) {
                            exec.printStackTrace();
                        }
                        if (serviceName.equals(getServiceDetail().SERVICE_DEVICE_LOGIN)) {
                            ((ApplicationClass) getActivity().getApplication()).setUserLoggedIn(true);
                        }

                        // The OFFER_SEND_OTP service is decoded like the four-argument call, as a
                        // GenericResponse with statusCode 200 as success. The re-serialized data
                        // is passed as jsonResponse.
                        if (serviceName.equals(getServiceDetail().OFFER_SEND_OTP)) {
                            try {
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                                Log.v("base response", SuccessResponse.toString());
                                if (!isNullObject(SuccessResponse.toString())) {

                                    Gson objGson = new Gson();
                                    GenericResponse baseResponse = objGson.fromJson(SuccessResponse.toString(), GenericResponse.class);
                                    Log.v("baseResponse.toString()", baseResponse.toString());
                                    if(baseResponse.getStatusCode() == 200) {
                                        String data = objGson.toJson(baseResponse.getData());
                                        BaseGsonBean object = GsonObject.getGsonObject(getActivity(), data, serviceCallBack.getGenericClass());

                                        serviceCallBack.Success((T) object, data, baseResponse.getStatusCode());
                                    }else{ serviceCallBack.fail(baseResponse.getDescription(), baseResponse.getStatusCode());

                                    }

                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            CustomLogger.error(getActivity(), " SuccessResponse2 " + SuccessResponse);

                            // All other services use the status/data envelope. An empty reply body
                            // skips every callback.
                            if (!isNullObject(SuccessResponse.toString())) {
                                BaseResponse baseResponse = GsonObject.getGsonObject(getActivity(), SuccessResponse.toString(), BaseResponse.class);

                                // Integer division accepts any 2xx code: 200/100 and 204/100 are
                                // both 2, while 302/100 is 3.
                                if (baseResponse != null && baseResponse.getStatus() != null && baseResponse.getStatus().getCode() / 100 == 2) {
                                    // A 2xx reply with empty data calls Success with "" cast to T
                                    // and with the request payload as jsonResponse. It then
                                    // returns before any caching or bean storage.
                                    if (isNullObject(baseResponse.getData())) {
                                        try {
                                            serviceCallBack.Success((T) "", request, baseResponse.getStatus().getCode());
                                            AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), baseResponse.getStatus().getCode() + ":" + baseResponse.getStatus().getMsg());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        return;
                                    }
                                    // The data field is URL-decoded and parsed into Data. This is
                                    // the reverse of the encoding that getBaseJsonObj applies to
                                    // outgoing payloads, and the inner payload is the service's
                                    // own JSON.
                                    Data data = GsonObject.getGsonObject(getActivity(), urlDecoding(baseResponse.getData()), Data.class);
                                    CustomLogger.error(activity, serviceName + " " + serviceDetail.isCache());

                                    // The raw payload string is stored for services flagged as
                                    // cacheable. This is what getResponse and the offline branch
                                    // read back.
                                    if (serviceDetail.isCache()) {
                                        getDbHelper().setCacheServiceResponse(activity, serviceName, data.getPayload());
                                    }


                                    // The service-specific message lookup uses the code as a
                                    // string, such as "200", and shows a toast when a message
                                    // exists.
                                    try {
                                        String message = ServiceRequest.this.serviceDetail.getServiceErrorMessage(serviceName, baseResponse.getStatus().getCode() + "");
                                        if (!message.isEmpty() && !message.equals("")) {
                                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        CustomLogger.error(getActivity(), e.getMessage());
                                    }


                                    // When the callback targets String, the decoded payload is
                                    // passed as both the object and jsonResponse. The result is
                                    // not stored in responseList.
                                    if (serviceCallBack.getGenericClass() != null && serviceCallBack.getGenericClass().getName().equals(String.class.getName())) {
                                        try {
                                            serviceCallBack.Success((T) data.getPayload(), data.getPayload(), baseResponse.getStatus().getCode());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        return;
                                    }
                                    try {
                                        BaseGsonBean mainJsonModel = GsonObject.getGsonObject(getActivity(), data.getPayload(), serviceCallBack.getGenericClass());
                                        // The bean is stored before Success runs, so code inside
                                        // the callback can already read it through
                                        // getResponseData.
                                        responseList.put(serviceName, (BaseGsonBean) mainJsonModel);
                                        // For upiQueryPayment the whole envelope JSON is passed as
                                        // jsonResponse; other services get the decoded payload.
                                        if (finalUrl.contains("upiQueryPayment")) {
                                            serviceCallBack.Success((T) mainJsonModel, SuccessResponse.toString(), baseResponse.getStatus().getCode());
                                        } else {
                                            serviceCallBack.Success((T) mainJsonModel, data.getPayload(), baseResponse.getStatus().getCode());
                                        }

                                    } catch (Exception e) {
                                        // Reached when parsing fails or the callback throws. For
                                        // code 200 the payload is parsed again and Success is
                                        // called again; for another 2xx code such as 201,
                                        // fail("Fail", code) is called.
                                        e.printStackTrace();
                                        if (baseResponse.getStatus().getCode() == 200) {

                                            BaseGsonBean mainJsonModel = GsonObject.getGsonObject(getActivity(), data.getPayload(), serviceCallBack.getGenericClass());

                                            try {
                                                if (finalUrl.contains("upiQueryPayment")) {
                                                    serviceCallBack.Success((T) mainJsonModel, SuccessResponse.toString(), baseResponse.getStatus().getCode());
                                                } else if (finalUrl.contains("getDrawdownInfo")) {
                                                    serviceCallBack.Success((T) mainJsonModel, data.getPayload(), baseResponse.getStatus().getCode());
                                                } else {
                                                    serviceCallBack.Success((T) mainJsonModel, data.getPayload(), baseResponse.getStatus().getCode());
                                                }
                                            } catch (JSONException e1) {
                                                e1.printStackTrace();
                                            }


                                        } else {
                                            serviceCallBack.fail("Fail", baseResponse.getStatus().getCode());
                                            AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), baseResponse.getStatus().getCode() + ":" + baseResponse.getStatus());
                                        }
                                        CustomLogger.error(e.getMessage());
                                    }

                                } else if (baseResponse == null || isNullObject(baseResponse.toString())) {
                                    // The reply did not parse into an envelope, so the failure is
                                    // reported with 400 and the raw body.
                                    Log.d("Response ", "NotNull7: ");
                                    serviceCallBack.fail("Fail" + SuccessResponse.toString(), 400);
                                    AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), 400 + ":" + SuccessResponse.toString());

                                } else {
                                    try {
                                        serviceCallBack.fail("Fail" + SuccessResponse.toString(), baseResponse.getStatus().getCode());
                                        AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), baseResponse.getStatus().getCode() + ":" + baseResponse.getStatus());

                                    } catch (Exception e) {
                                        // Reached when the status object is missing. getCode then
                                        // throws, so the failure is reported with 400, and a toast
                                        // is shown when the body is not empty.
                                        serviceCallBack.fail("Fail" + SuccessResponse.toString(), 400);
                                        AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), 400 + ":" + baseResponse.getStatus());

                                        String response = SuccessResponse.toString();
                                        if (!response.isEmpty() && !response.equals("")) {
                                            Toast.makeText(activity, getActivity().getString(R.string.message_process_failed), Toast.LENGTH_SHORT).show();
                                        }
                                        CustomLogger.error(getActivity(), e.getMessage());
                                    }
                                }

                                // Runs after every envelope outcome that did not return early. A
                                // null envelope throws inside this block, and the exception is
                                // logged.
                                try {


                                    String message = ServiceRequest.this.serviceDetail.getServiceErrorMessage(serviceName, baseResponse.getStatus().getCode() + "");
                                    AnalyticsUtils.getInstance().setCustomTagMessage(getActivity(), baseResponse.getStatus().getCode() + ":" + baseResponse.getStatus().getMsg());
                                    if (!message.isEmpty() && !message.equals("")) {
                                        CustomToast.message(getActivity(), message);
                                    }
                                } catch (Exception e) {
                                    CustomLogger.error(getActivity(), e.getMessage());
                                }
                            }
                        }
                    }
                }
            }, new Response.ErrorListener() {

                // Network errors and HTTP error statuses end up here. A timeout with no server
                // response only shows a toast and makes no fail call. Every other error calls fail
                // with code 400, even when the server returned, for example, 500.
                @Override
                public void onErrorResponse(VolleyError respon) {
                    Log.e("VolleyErrorResponse", " " + respon.getMessage());
                    Log.e("VolleyErrorResponse", " " + respon);
                if (getActivity() != null) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception exec) {
                        exec.printStackTrace();
                    }

                    // For upiQueryPayment the payment screen's own dialog is also closed through
                    // PaymentVO.
                    if (finalUrl.contains("upiQueryPayment")){
                        PaymentVO.dialogDismiss();
                    }

                    if (respon.networkResponse == null) {
                        if (respon.getClass().equals(TimeoutError.class)) {
                            Toast.makeText(activity, getActivity().getString(R.string.mesg_req_timeout), Toast.LENGTH_SHORT).show();
                        } else {
                            serviceCallBack.fail(respon.toString(),400);
                            Toast.makeText(activity, getActivity().getString(R.string.message_process_failed), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        serviceCallBack.fail(respon.toString(),400);
                        Toast.makeText(activity, getActivity().getString(R.string.message_process_failed), Toast.LENGTH_SHORT).show();
                    }


                }


                }
            }) {

                // Content-Type is added only when IS_DEV_IP is true. JsonObjectRequest still gives
                // Volley a JSON body content type through getBodyContentType.
                @Override
                public Map<String, String> getHeaders(){

                    Map<String, String> params = new HashMap<String, String>();
                    if(Constant.IS_DEV_IP == true) {
                        params.put("Content-Type", "application/json");
                    }
                    return params;
                }

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = map;
                    return params;
                }

                // Volley calls this on its network thread before the body is parsed. The headers
                // and session cookie are updated for every reply, including ones later treated as
                // failures.
                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    header = response.headers;
                    try {
                        checkSessionCookie(header);
                    } catch (Exception exec) {
                        CustomLogger.error(getActivity(), "checkSessionCookie " + exec.getMessage());
                    }
                    return super.parseNetworkResponse(response);
                }
            };

            // One attempt with a 400-second timeout, and no Volley response cache.
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(SOCKET_TIMEOUT, 0, 1.0f);
            jsonObjectRequest.setRetryPolicy(retryPolicy);
            jsonObjectRequest.setShouldCache(false);
            ((ApplicationClass) getActivity().getApplication()).addToRequestQueue(jsonObjectRequest, "json_obj");


        } catch (Exception exec) {
            CustomLogger.error(getActivity(), exec.getMessage());
        }

    }

    /**
     * Installs the new context's socket factory as the process-wide default for
     * HttpsURLConnection. This affects every later connection made through that class, not only
     * this service's requests.
     */
    public void trustPolicy() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Default trust managers keep normal certificate and hostname validation in place
            context.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context
                    .getSocketFactory());
        } catch (Exception e) {
            CustomLogger.error(this.getActivity(), e.getMessage());
        }
    }

    /**
     * Keeps only the value of the first cookie attribute. For example, "JSESSIONID=abc; Path=/"
     * gives "abc". An empty header value sets the cookie to "".
     */
    public final void checkSessionCookie(Map<String, String> headers) {

        if (headers.containsKey("Set-Cookie")) {
            cookie = headers.get("Set-Cookie");
            String header[] = cookie.length() > 0 ? cookie.split(";") : null;
            if (cookie.length() > 0) {
                // A first segment without '=' throws ArrayIndexOutOfBoundsException, which the
                // callers in parseNetworkResponse catch and log. A value like "a=b=c" keeps only
                // "b".
                cookie = header[0].split("=")[1];
            }

        }
    }

    /**
     * The login flags are cleared before anything else, so they stay cleared even when the method
     * later returns early. The timer reset only works when the activity is a BaseActivityDrawer;
     * for other activities the cast fails and is logged.
     */
    public void logout(boolean isOnline) {
        ((ApplicationClass) getActivity().getApplication()).setUserLoggedIn(false);
        setIsUserLogin(false);
        try {
            ((BaseActivityDrawer)getActivity()).resetSessionTimeoutTimer();
        }catch (Exception e){
            CustomLogger.error("Session timeout issue" + e.getMessage());
        }

        // Offline logout runs only when isOnline is false and no network is connected.
        if ((isOnline) || isConnectingToInternet(false)) {
            String serviceName = getServiceDetail().SERVICE_LOGOUT;

            // When no logout URL is configured, the method returns without navigating or clearing
            // the maps.
            if (getServiceDetail().getServiceUrl(serviceName).equals("")) {
                return;
            }

            Map<String, String> hash_map = new HashMap<>();
            // Passing true skips the in-memory shortcut, so the logout request is always sent.
            callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<String>() {
                @Override
                public void Success(String object, String jsonResponse, int statusCode) {
                    // Read before clearing, because clerAllData removes this marker along with
                    // everything else.
                    boolean isNoFingerPrint = SharedPrefsManager.checkString("no_fingerprint");
                    if (statusCode == 200) {
                        resetData();
                        // The language is saved before the wipe and written back afterwards, so
                        // only it and the fingerprint marker survive. A Success with any code
                        // other than 200 does nothing.
                        String language = SharedPrefsManager.getString("select_language", "");
                        SharedPrefsManager.clerAllData();
                        SharedPrefsManager.putString("select_language", language);
                        if (isNoFingerPrint) {

                            SharedPrefsManager.putString("no_fingerprint", "no_fingerprint");
                        }

                        Navigate.logout(getActivity());
                    }
                }

                // On failure the maps are cleared and the app navigates to logout, but shared
                // preferences are left as they are.
                @Override
                public void fail(String error, int statusCode) {
                    CustomLogger.error(getActivity(), error);
                    resetData();
                    Navigate.logout(getActivity());
                }
            }, hash_map);
        } else {
            logoutInOfflineMode();
        }
    }

    /**
     * Same as logout, except that it finishes the activity instead of navigating and does not
     * touch shared preferences.
     */
    public void exitApp(boolean isOnline) {
        ((ApplicationClass) getActivity().getApplication()).setUserLoggedIn(false);
        setIsUserLogin(false);
        try {
            ((BaseActivityDrawer)getActivity()).resetSessionTimeoutTimer();
        }catch (Exception e){
            CustomLogger.error("Session timeout issue" + e.getMessage());
        }
        if ((isOnline) || isConnectingToInternet(false)) {
            String serviceName = getServiceDetail().SERVICE_LOGOUT;

            if (getServiceDetail().getServiceUrl(serviceName).equals("")) {
                return;
            }

            Map<String, String> hash_map = new HashMap<>();
            callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<String>() {
                @Override
                public void Success(String object, String jsonResponse, int statusCode) {
                    if (statusCode == 200) {
                        resetData();
                        getActivity().finish();
                    }
                }

                @Override
                public void fail(String error, int statusCode) {
                    CustomLogger.error(getActivity(), error);
                    resetData();
                    getActivity().finish();
                }
            }, hash_map);
        } else {
            logoutInOfflineMode();
        }
    }

    /**
     * After this, POST services need setPayload again before they are called, and cached beans
     * must be fetched again.
     */
    private void resetData() {

        responseList.clear();
        requestList.clear();

    }

    /**
     * The cast requires a BaseActivity, and a failing cast is not caught. Only drawer screens go
     * on to log out, with connectivity checked inside logout.
     */
    public void setOfflineMode() {
        ((BaseActivity) getActivity()).offlineMode();
        if (getActivity() instanceof BaseActivityDrawer) {
            logout(false);
        }
    }

    /**
     * Used by logout and exitApp when offline; those have already cleared the static login flag
     * and the timer before calling it.
     */
    private void logoutInOfflineMode() {
        ((ApplicationClass) getActivity().getApplication()).setUserLoggedIn(false);
        resetData();

        Navigate.logout(getActivity());
    }

    public void setOnlineMode() {
        ((BaseActivity) getActivity()).offlineMode();
    }

    /**
     * Returns null until setActivity or one of the call methods has stored an activity.
     */
    public Activity getActivity() {
        try {
            return activity;
        } catch (Exception exec) {
            CustomLogger.error(exec.getMessage());
            return null;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null until setHelperImplementation is called, and every cache read and write goes through
     * this value.
     */
    @Override
    public HelperImplementation getDbHelper() {
        return helperImplementation;
    }


    /**
     * Uses the stored activity. With no activity, the exception is caught and the method returns
     * false.
     */
    public boolean isConnectingToInternet(boolean toast) {
        try {
            ConnectivityManager nw = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // On API 21 and later it returns true as soon as any network reports CONNECTED. A null
            // NetworkInfo for a listed network throws, and the method then returns false.
            if (Build.VERSION.SDK_INT >= 21) {
                final Network[] allNetworks = nw.getAllNetworks();
                for (Network network : allNetworks) {
                    final NetworkInfo networkInfo = nw.getNetworkInfo(network);
                    if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            } else if (nw != null) {
                // Below API 21 only WIFI and MOBILE type names count. This path returns directly,
                // without a toast, whenever the info array is present.
                boolean haveConnectedWifi = false;
                boolean haveConnectedMobile = false;
                NetworkInfo[] netInfo = nw.getAllNetworkInfo();
                if (netInfo != null) {
                    for (NetworkInfo ni : netInfo) {
                        if (ni.getTypeName().equalsIgnoreCase("WIFI") && ni.isConnected())
                            haveConnectedWifi = true;
                        if (ni.getTypeName().equalsIgnoreCase("MOBILE") && ni.isConnected())
                            haveConnectedMobile = true;
                    }
                    return haveConnectedWifi || haveConnectedMobile;

                }

            }

            // The toast is shown only when no connected network was found on the API 21 path or
            // the manager was null.
            if (toast)
                Toast.makeText(activity, getActivity().getString(R.string.message_internet_not_available), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
        return false;
    }


    /**
     * Must be called before any call that reads or writes the database cache.
     */
    public void setHelperImplementation(HelperImplementation helperImplementation) {
        this.helperImplementation = helperImplementation;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }
    /**
     * Runs without a dialog, the activity field, the in-memory shortcut, offline handling or URL
     * rewriting. The passed context is used for the cache and the request queue. Parsed beans are
     * not stored in responseList.
     */
    public <T> void callBackgroundService(final Context cxt, final String serviceName, final ServiceImplementor<T> serviceCallBack,
                                          final Map<String, String> request_map) {
        try {
            // A null result from validation makes the next line throw, and the outer catch ends
            // the call with no callback.
            final ServiceDetailBean serviceDetail = getServiceDetailObject(serviceName);
            JSONObject jsonObject =null;

            int requestMethodType = serviceDetail.getRequestMethodType();
            String url = serviceDetail.getUrl();

            final String request = serviceDetail.getPayload();
            final String SERVICE_NAME = serviceDetail.getServiceName();

            Log.d(TAG, "callBackgroundServiceRequest: " + request);

            if (requestMethodType != com.android.volley.Request.Method.GET) {
                if(SERVICE_NAME.equalsIgnoreCase("getOfferDetails") || SERVICE_NAME.equalsIgnoreCase("getHubbleIdStatus")){
                    // These services take the payload as plain JSON instead of the wrapped request
                    jsonObject = getJsonObj(request);
                }
                else {
                    jsonObject = getBaseJsonObj(request);
                }
                if (jsonObject == null) {
                    return;
                }
                Log.e("Json Request ", jsonObject.toString());
            }
            // A fresh default TLS context is installed before each background request when
            // IS_DEV_IP is false.
            if(!Constant.IS_DEV_IP) {
                this.trustPolicy();
            }

            JsonObjectRequest backgroundRequest = null;
            try {
                backgroundRequest = new JsonObjectRequest(requestMethodType, url, jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(final JSONObject SuccessResponse) {

                                Log.e("ServiceRequestResponse", " " + SuccessResponse);

                                try {
                                // getHubbleIdStatus uses the GenericResponse format. A statusCode
                                // other than 200 produces no callback.
                                if (serviceName.equalsIgnoreCase("getHubbleIdStatus")){
                                    Gson objGson = new Gson();
                                    GenericResponse baseResponse = objGson.fromJson(SuccessResponse.toString(), GenericResponse.class);
                                    Log.v("baseResponse.toString()", baseResponse.toString());
                                    // A PENDING description skips data parsing, so Success gets ""
                                    // and the description as jsonResponse.
                                    if(baseResponse.getStatusCode() == 200) {
                                        String data = objGson.toJson(baseResponse.getData());
                                        Object object = "" ;
                                        //If HubbleId Status is pending we don't need api data we need PENDING description only
                                        if (!baseResponse.getDescription().equalsIgnoreCase("PENDING")) {
                                             object = GsonObject.getGsonObject(getActivity(), data, serviceCallBack.getGenericClass());
                                        }
                                        serviceCallBack.Success((T) object, baseResponse.getDescription(), baseResponse.getStatusCode());
                                    }
                                }
                                else{
                                    // All other services use the status/data envelope.
                                    if (!isNullObject(SuccessResponse.toString())) {
                                        BaseResponse baseResponse = GsonObject.getGsonObject(getActivity(), SuccessResponse.toString(), BaseResponse.class);

                                        // Any 2xx code passes this check. A non-2xx code, or a
                                        // missing status, goes to fail with that code or 400.
                                        if (baseResponse != null && baseResponse.getStatus() != null && baseResponse.getStatus().getCode() / 100 == 2) {
                                            // For example, 200 with data is decoded, 204 with data
                                            // fails with 204, and 200 with empty data calls
                                            // Success with a null object.
                                            if (!isNullObject(baseResponse.getData()) && baseResponse.getStatus().getCode() == 200) {

                                                    if (baseResponse.getData() != null && !baseResponse.getData().equals("")) {

                                                        try {
                                                            // This is the same URL-decode and parse of the data
                                                            // field that the foreground path uses.
                                                            Data data = GsonObject.getGsonObject(urlDecoding(baseResponse.getData()), Data.class);

                                                            // An empty payload gives Success with "". A null
                                                            // payload throws here, and the exception is only
                                                            // logged, so no callback is made.
                                                            if (data != null && !data.getPayload().equals("")) {
                                                                String payLoad = data.getPayload();
                                                                if (serviceDetail.isCache()) {
                                                                    getDbHelper().setCacheServiceResponse(cxt, serviceName, payLoad);

                                                                }

                                                                try {
                                                                    // Unlike the foreground path, jsonResponse is always
                                                                    // "".
                                                                    BaseGsonBean gsonBean = GsonObject.getGsonObject(payLoad, serviceCallBack.getGenericClass());
                                                                    serviceCallBack.Success((T) gsonBean, "", baseResponse.getStatus().getCode());
                                                                } catch (Exception e) {
                                                                    CustomLogger.error(e.getMessage());
                                                                }


                                                            }
                                                            else {
                                                                serviceCallBack.Success((T) "", "", baseResponse.getStatus().getCode());
                                                            }
                                                        } catch (Exception e) {
                                                            CustomLogger.error(e.getMessage());
                                                        }


                                                    } else {
                                                        serviceCallBack.Success((T) "", "", baseResponse.getStatus().getCode());
                                                    }
                                            } else if (baseResponse.getStatus().getCode() != 200) {
                                                // A 2xx code other than 200 counts as failure in
                                                // this branch.
                                                serviceCallBack.fail("Background error ", baseResponse.getStatus().getCode());
                                            } else {
                                                serviceCallBack.Success(null, "", baseResponse.getStatus().getCode());
                                            }
                                        } else {
                                            // Uses the envelope's code when both the envelope and
                                            // its status exist, otherwise 400.
                                            serviceCallBack.fail("Background error ", baseResponse != null && baseResponse.getStatus() != null ? baseResponse.getStatus().getCode() : 400);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                    CustomLogger.error("background service " + e.getMessage());
                                }
                            }
                        }, new Response.ErrorListener() {

                    // Every network or HTTP error, including timeouts, becomes fail with code 400.
                    @Override
                    public void onErrorResponse(VolleyError respon) {
                        serviceCallBack.fail(respon.toString(), 400);
                    }
                }) {

                    @Override
                    public Map<String, String> getHeaders() {

                        Map<String, String> params = new HashMap<String, String>();
                        if(Constant.IS_DEV_IP == true) {
                            params.put("Content-Type", "application/json");
                        }
                        return params;
                    }

                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = request_map;
                        return params;
                    }

                    // Updates the shared header map and session cookie exactly as the foreground
                    // request does.
                    @Override
                    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                        header = response.headers;
                        try {
                            checkSessionCookie(header);
                        } catch (Exception exec) {
                            CustomLogger.error(getActivity(), "checkSessionCookie " + exec.getMessage());
                        }
                        return super.parseNetworkResponse(response);
                    }
                };
            }catch (Exception e){CustomLogger.error("error volley " + e.getMessage());}

            // If the request constructor threw above, this reference is null. The next line then
            // throws, and the outer catch ends the call.
            final JsonObjectRequest queuedRequest = backgroundRequest;
            final DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(SOCKET_TIMEOUT, 0, 1.0f);
            queuedRequest.setRetryPolicy(retryPolicy);
            queuedRequest.setShouldCache(false);

            // The queue add is posted to the main looper, so this method can be called from any
            // thread. The application context must be an ApplicationClass for the cast to succeed.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    (((ApplicationClass) cxt.getApplicationContext())).addToRequestQueue(queuedRequest, "json_obj");
                }
            });
        } catch (Exception e) {
            CustomLogger.error(e.getMessage());
        }

    }
}
