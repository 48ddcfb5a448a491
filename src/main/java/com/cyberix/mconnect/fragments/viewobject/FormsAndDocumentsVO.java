/*
 * Shows the generic forms and documents list and acts on each row. The constructor binds the
 * views, requests the document list and shows the back button. A successful response fills
 * listGenericDocs, creating the ListAdapter on the first run and only refreshing it after that. A
 * row click either emails a document, to the logged-in user's address or to one typed into a
 * SendEmail dialog, or opens it as a PDF. Back presses are passed to the owning fragment.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.PDFIntent;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.dialog.MessageDialog;
import com.cyberix.mconnect.dialog.SendEmail;
import com.cyberix.mconnect.fragments.BaseFragment;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.FormsAndDocumentsBean;
import com.cyberix.mconnect.list.views.FormsAndDocumentsList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.GenericDocs;
import com.cyberix.mconnect.service.gson.PayloadEmailGenericDocsReq;
import com.cyberix.mconnect.service.gson.PayloadGenericDocRes;
import com.cyberix.mconnect.service.gson.PayloadLanUserInfoRes;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class FormsAndDocumentsVO extends FragViewObjectImplementer {

    private static final String TAG = FormsAndDocumentsVO.class.getSimpleName();
    @Bind(R.id.lstDocumentsDetail)
    ListView lstDocumentsDetail;
    @Bind(R.id.txtBackBtn)
    TextView txtBackBtn;
    ArrayList<BaseListBean> listGenericDocs;
    ListAdapter adapterGenericDocs;
    BaseFragment fragment;

    public FormsAndDocumentsVO(Activity activity, BaseFragment fragment, View view) {
        super(activity);
        this.fragment = fragment;
        // Views are bound before the request so that lstDocumentsDetail is set when a success
        // callback builds the adapter.
        ButterKnife.bind(this, view);
        getGenericDocumentList();
        txtBackBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The body does nothing; having a click listener makes rlParent clickable, so taps on it are
     * consumed here rather than reaching views behind it.
     */
    @OnClick(R.id.rlParent)
    void onParentClick() {
    }

    @OnClick(R.id.txtBackBtn)
    void onPressBackBtn(View view) {
        // The owning fragment decides what back means; this object only forwards the press.
        fragment.backPressBtn();
    }

    public void getGenericDocumentList() {

        final String serviceName = getServiceDetail().SERVICE_GENERIC_DOCS_LIST;
        // If the configured URL for the service is empty, the method stops here with an error
        // message and sends no request.
        if (getServiceDetail().getServiceUrl(serviceName).equals("")) {
            CustomLogger.error(getActivity(), getActivity().getString(R.string.missing_url));
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadGenericDocRes>() {
            @Override
            public void Success(PayloadGenericDocRes data, String message, int statusCode) {
                try {
                    // The list is built only when the response carries a non-empty message. A null
                    // docs array or null title throws inside initializeGenericDocsList and is
                    // caught and printed here, so the adapter is neither created nor refreshed for
                    // that response.
                    if (message != null && !message.equals("")) {
                        initializeGenericDocsList(data);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String message, int statusCode) {
                // A failure only reports the service message; the list view is left unchanged.
                CustomLogger.error(getActivity(), message);
            }

        }, params);
    }

    private void initializeGenericDocsList(PayloadGenericDocRes data) {
        int len = data.getDocs().length;
        // The same list instance is reused and cleared because an existing adapter holds it;
        // notifyDataSetChanged below then redraws from the new contents.
        if (listGenericDocs == null)
            listGenericDocs = new ArrayList<>();
        else
            listGenericDocs.clear();

        for (int position = 0; position < len; position++) {

            GenericDocs docDetail = data.getDocs()[position];
            // Titles pass through checkString, so two known names are replaced by localized
            // strings.
            listGenericDocs.add(new FormsAndDocumentsBean(docDetail.getDoc_id(), docDetail.getPath(), checkString(docDetail.getDoc_title())));
        }
        if (adapterGenericDocs == null) {
            // The adapter is given the row view class name FormsAndDocumentsList and a callback
            // that receives the clicked child view and the row position.
            String className = FormsAndDocumentsList.class.getName();
            ViewClickCallback viewClickCallback = new ViewClickCallback() {
                @Override
                public void clicked(View view, int position) {

                    // Clicks are routed by child id: txtEmailDoc emails the document, while
                    // txtViewDoc logs a tracking event and opens it; any other id is ignored.
                    switch (view.getId()) {
                        case R.id.txtEmailDoc:
                            emailDocs(position, (FormsAndDocumentsBean) adapterGenericDocs.getItem(position));
                            break;
                        case R.id.txtViewDoc:
                            ApplicationClass.getStaticInstance().trackEvent("Document_viewed", "Text_clicked", "Track_event");
                            viewGenericDoc(position, (FormsAndDocumentsBean) adapterGenericDocs.getItem(position));
                            break;
                    }
                }
            };
            adapterGenericDocs = new ListAdapter(className, getActivity(), listGenericDocs, viewClickCallback);
            lstDocumentsDetail.setAdapter(adapterGenericDocs);
        } else {
            adapterGenericDocs.notifyDataSetChanged();
        }
    }

    private String checkString(String docName){
        String str;

        // Matching is on the upper-cased title, so "ach mandate" and "ACH Mandate" both map to
        // R.string.ach; a null title throws NullPointerException to the caller.
        switch(docName.toUpperCase())
        {
            case "ACH MANDATE":
                str = getActivity().getResources().getString(R.string.ach);
                break;
            case "DIRECT DEBIT MANDATE (DDM)":
                str = getActivity().getResources().getString(R.string.debit);
                break;
            default:
                str = docName;
        }

        return str;
    }

    private void emailGenericDocs(String doc_id, String emaild, boolean isEmail) {
        // The request body carries only the document id and the target email address, serialized
        // with Gson.
        PayloadEmailGenericDocsReq payloadEmailGenericDocsReq = new PayloadEmailGenericDocsReq();
        payloadEmailGenericDocsReq.setDoc_id(doc_id);
        payloadEmailGenericDocsReq.setEmail_id(emaild);

        String serviceName = getServiceDetail().SERVICE_EMAIL_GENERIC_DOCS;
        Gson gson = new Gson();
        String jsonBodyString = gson.toJson(payloadEmailGenericDocsReq);

        HashMap<String, String> params = new HashMap<>();
        // The JSON body is registered under the service name before callJSONObjService, which is
        // given only that name and an empty map.
        getServiceRequest().setPayload(serviceName, jsonBodyString);
        getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<PayloadEmailGenericDocsReq>() {
            @Override
            public void Success(PayloadEmailGenericDocsReq data, String message, int statusCode) {
                try {
                    if (message != null && !message.equals("")) {
                        // isEmail picks the confirmation text: true for the registered address,
                        // false for an address the user typed.
                        String emailMessage = isEmail ? getActivity().getString(R.string.msg_forms_send_to_registered_email)
                                : getActivity().getString(R.string.msg_forms_send_to_specific_email);
                        // The dialog gets no-op callbacks, the forms and documents title and the
                        // chosen message.
                        MessageDialog messageDialog = new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                            @Override
                            public void updated(String strNavigationMenuDesc, String nextScreen, boolean isReplace) {

                            }

                            @Override
                            public void updateFail(String updateFailMsg) {

                            }
                        }, getActivity().getString(R.string.forms_documents), emailMessage);

                    }
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String message, int statusCode) {
                CustomLogger.error(getActivity(), message);
            }

        }, params);
    }

    private void emailDocs(int position, final FormsAndDocumentsBean item) {

        CustomLogger.error(getActivity(), "Position Clicked " + position);
        String lanUserInfoServiceName = getServiceDetail().SERVICE_LAN_USER_INFO;
        // User info comes from getResponse for SERVICE_LAN_USER_INFO and may be null.
        PayloadLanUserInfoRes lanUserInfoRes = getServiceRequest()
                .getResponse(lanUserInfoServiceName, PayloadLanUserInfoRes.class);
        try {
            // A direct send needs all three: a logged-in user, a non-null user info response and a
            // non-empty email. Example: a logged-out user, or an email of "", falls through to the
            // SendEmail dialog.
            if (((ApplicationClass) getActivity().getApplication()).isUserLoggedIn() &&
                    lanUserInfoRes != null && lanUserInfoRes.getEmail() != null && !lanUserInfoRes.getEmail().equals("")) {
                String emailId = lanUserInfoRes.getEmail();
                emailGenericDocs(item.getDocId(), emailId, true);
            } else {
                SendEmail sendEmail = new SendEmail(getActivity(), new UpdateDetailImplementr() {
                    @Override
                    public void updated(String strNavigationMenuDesc, String nextScreen, boolean isReplace) {
                        // The dialog reports the typed address as the first argument of updated,
                        // and that address is sent as the recipient with isEmail false.
                        emailGenericDocs(item.getDocId(), strNavigationMenuDesc, false);
                    }

                    @Override
                    public void updateFail(String updateFailMsg) {
                    }
                }, getActivity().getString(R.string.heading_send_email), getActivity().getString(R.string.mydoc_place_request_send_email));
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    private void viewGenericDoc(int position, FormsAndDocumentsBean item) {
        Log.d(TAG, "viewGenericDoc: " + item.getPath());
        // getActivity() must be a BaseActivity or this cast throws; the document's path is handed
        // to PDFIntent with the fixed file name generic_docs.pdf.
        PDFIntent pdfIntent = new PDFIntent((BaseActivity) getActivity(), item.getPath(), "generic_docs.pdf");
    }

    @Override
    public void unbindView() {
        // Nulls lstDocumentsDetail and txtBackBtn through the ViewBinder; the click listeners set
        // on the views stay attached.
        ButterKnife.unbind(this);
    }

    @Override
    Activity getActivity() {
        return activity;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceCall;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    @Override
    public NavDrawer getNavDrawer() {
        // Returns the inherited navDrawer field; the four getters below return null.
        return navDrawer;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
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
    public HelperImplementation getDbHelper() {
        return null;
    }
}
