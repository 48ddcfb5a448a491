/*
 * Runs a five-question feedback form. The constructor binds the views, fills the checkbox list
 * from a string array, and hooks both rating bars so each shows a label and colour for its
 * whole-star value. Spinner and list handlers, called through the binder, switch the matching text
 * fields between editable states as answers change. confirmPressed reads the stored user's
 * customer id and every answer into a PayloadSurveyReq, posts it as JSON to the survey endpoint,
 * and on success shows a thank-you dialog that leads to the dashboard. The rating values, the
 * checkbox flags in listSurvey and the bound views are shared by these steps; unbindView clears
 * the views.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.dialog.MessageDialog;
import com.cyberix.mconnect.fragments.BaseFragment;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.SurveyList;
import com.cyberix.mconnect.list.views.SurveyItemList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadSurveyReq;
import com.cyberix.mconnect.service.gson.Survey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The view fields are package-private so FeedbackVO$$ViewBinder can assign them. They are null
 * before binding and after unbindView.
 */
public class FeedbackVO extends FragViewObjectImplementer {


    /**
     * confirmPressed reads the selections back through this adapter, and checkBoxListClicked
     * refreshes it after changing a flag.
     */
    private ListAdapter adapter;
    RatingBar rateBarQues1;
    RatingBar rateBarQues2;

    TextView txtQuestion1;

    TextView txtQuestion2;

    TextView txtQuestion3;

    TextView txtDisLikeQuestion;

    TextView txtQuestion5;

    Button btnConfirm;

    ListView lstQuestion5;
    LinearLayout llQuestion5;

    TextView txtRatingValue1;

    TextView txtRatingValue2;

    Spinner spnQuestion3;

    Spinner spnDislike;

    EditText edtOtherQuestion;

    EditText edtQuestion4;

    EditText edtQuestion5;


    public final String SEND_EMAIL = "email";

    /**
     * A value of -1 means the bar was never changed. The rating listeners overwrite it, and
     * confirmPressed sends an empty response for any bar still at -1.
     */
    float ratingBar1Value = -1, ratingBar2Value = -1;
    /**
     * checkBoxListClicked toggles the selection flags here by clicked position, and confirmPressed
     * reads them back through the adapter in the same order.
     */
    private ArrayList<BaseListBean> listSurvey;
    BaseFragment fragment;

    public FeedbackVO(Activity activity, BaseFragment fragment, View view) {
        super(activity);
        this.fragment = fragment;
        try {
            // Binding must come first, because every later step in the constructor uses the bound
            // views. A binding failure is only logged, and construction goes on.
            ButterKnife.bind(this, view);
        } catch (Exception e) {
            CustomLogger.error(getActivity(),e.getMessage());
        }
        initializeSurveyItemList();
        // A step size of 1 keeps ratings whole, so getRating gives values from 1.0 to 5.0.
        // String.valueOf then produces exactly the strings the listeners compare, for example 3.0
        // becomes "3.0".
        rateBarQues1.setStepSize(1);
        rateBarQues2.setStepSize(1);

        rateBarQues1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // confirmPressed checks this stored value against -1 to tell whether the user ever
                // rated.
                ratingBar1Value = rating;
                String quoteText = String.valueOf(rateBarQues1.getRating());

                // Each whole rating picks a label string and colour. A rating of 0 matches no
                // branch, so the previous label and colour stay in place.
                if (quoteText.equals("1.0")) {
                    txtRatingValue1.setText(getActivity().getResources().getString(R.string.notlikely) + "");
                    txtRatingValue1.setTextColor(Color.parseColor("#c2c2c2"));
                } else if (quoteText.equals("2.0")) {
                    txtRatingValue1.setText(getActivity().getResources().getString(R.string.maybe) + "");
                    txtRatingValue1.setTextColor(Color.parseColor("#c25112"));
                } else if (quoteText.equals("3.0")) {
                    txtRatingValue1.setText(getActivity().getResources().getString(R.string.ok) + "");
                    txtRatingValue1.setTextColor(Color.parseColor("#4e0f81"));
                } else if (quoteText.equals("4.0")) {
                    txtRatingValue1.setText(getActivity().getResources().getString(R.string.sure) + "");
                    txtRatingValue1.setTextColor(Color.parseColor("#05078c"));
                } else if (quoteText.equals("5.0")) {
                    txtRatingValue1.setText(getActivity().getResources().getString(R.string.verylikely) + "");
                    txtRatingValue1.setTextColor(Color.parseColor("#FF4500"));
                }
            }
        });

        rateBarQues2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Same scheme as the first bar, with its own set of label strings; the colours per
                // step match the first bar.
                ratingBar2Value = rating;
                String quoteText = String.valueOf(rateBarQues2.getRating());

                if (quoteText.equals("1.0")) {
                    txtRatingValue2.setText(getActivity().getResources().getString(R.string.dislike) + "");
                    txtRatingValue2.setTextColor(Color.parseColor("#c2c2c2"));
                } else if (quoteText.equals("2.0")) {
                    txtRatingValue2.setText(getActivity().getResources().getString(R.string.ok) + "");
                    txtRatingValue2.setTextColor(Color.parseColor("#c25112"));
                } else if (quoteText.equals("3.0")) {
                    txtRatingValue2.setText(getActivity().getResources().getString(R.string.good) + "");
                    txtRatingValue2.setTextColor(Color.parseColor("#4e0f81"));
                } else if (quoteText.equals("4.0")) {
                    txtRatingValue2.setText(getActivity().getResources().getString(R.string.best) + "");
                    txtRatingValue2.setTextColor(Color.parseColor("#05078c"));
                } else if (quoteText.equals("5.0")) {
                    txtRatingValue2.setText(getActivity().getResources().getString(R.string.delighted) + "");
                    txtRatingValue2.setTextColor(Color.parseColor("#FF4500"));
                }
            }
        });

    }

    /**
     * Must run after binding, because it sets the adapter on lstQuestion5.
     */
    private void initializeSurveyItemList() {
        String className = SurveyItemList.class.getName();
        listSurvey = new ArrayList<>();
        String[] question5 = getActivity().getResources().getStringArray(R.array.survey_ques4_check_box);

        // Each string in the resource array becomes one SurveyList entry, in array order. That
        // order fixes the index of the last option, which confirmPressed treats specially.
        for (String currency : question5) {
            listSurvey.add(new SurveyList(currency));
        }

        // Row taps are handled by checkBoxListClicked through the list's item click listener, so
        // this adapter callback does nothing.
        ViewClickCallback callback = new ViewClickCallback() {
            @Override
            public void clicked(View v, int position) {

            }

        };

        adapter = new ListAdapter(className, getActivity(), listSurvey, callback);
        lstQuestion5.setAdapter(adapter);
        // The list is sized after setAdapter so the helper can measure the adapter's items.
        Utils.setListViewHeightBasedOnChildren(lstQuestion5, adapter);

    }

    /**
     * Runs on each spnQuestion3 selection, including the first layout. Positions 4 and 5 pass
     * false to Utils.editTextNotEditable for edtQuestion4, and every other position passes true.
     * Exceptions are printed and swallowed.
     */
    void spnItemSelected() {
        try {
            switch (spnQuestion3.getSelectedItemPosition()) {

                case 5:
                case 4: {
                    Utils.editTextNotEditable(edtQuestion4, false);
                    break;
                }
                default: {
                    Utils.editTextNotEditable(edtQuestion4, true);
                    break;
                }
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            e.printStackTrace();
        }

    }

    /**
     * Decides by text, not position: only an item equal to the others_plese_specify string passes
     * false for edtOtherQuestion. A null selection throws inside the try and is swallowed.
     */
    void spnDisLikeSelected() {
        try {
            if (spnDislike.getSelectedItem().equals(getActivity().getString(R.string.others_plese_specify))) {
                Utils.editTextNotEditable(edtOtherQuestion, false);
            } else {
                Utils.editTextNotEditable(edtOtherQuestion, true);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Builds one Survey per question, numbered 1 to 5, in a fixed order, then sends them in a
     * single request. Partial answers are still sent, and unanswered questions get empty or
     * "OTHERS: " responses.
     */
    void confirmPressed() {
        String custId = "";
        ApplicationClass.getStaticInstance().trackEvent("Feedback", "Button_pressed", "Track_event");

        PayloadSurveyReq payloadSurveyReq = new PayloadSurveyReq();
        try {

            // An empty user list makes get(0) throw. The error is logged, and the request still
            // goes out with an empty customer id.
            List<Users> users = getDbHelper().getUser(getActivity());
            Users user = users.get(0);
            custId = user.getCustId();
        } catch (Exception e) {

            CustomLogger.error(getActivity(),e.getMessage());
        }
        payloadSurveyReq.setCustid(custId);

        List<Survey> surveyList = new ArrayList<>();
        Survey survey = new Survey();
        Survey survey2 = new Survey();
        Survey survey3 = new Survey();
        Survey survey4 = new Survey();
        Survey survey5 = new Survey();
        survey.setQuestion_number(String.valueOf(1));
        survey.setQuestion_text(txtQuestion1.getText().toString());
        // Example: a first-bar rating of 4 sends "4.0 RatingText: " followed by the label text
        // that the listener set for 4.
        if (ratingBar1Value != -1) {
            survey.setResponse_text(String.valueOf(rateBarQues1.getRating() + " RatingText: " + txtRatingValue1.getText().toString()));
        } else {
            survey.setResponse_text("");
        }
        surveyList.add(survey);

        survey2.setQuestion_number(String.valueOf(2));
        survey2.setQuestion_text(txtQuestion2.getText().toString());

        if (ratingBar2Value != -1) {
            survey2.setResponse_text(String.valueOf(rateBarQues2.getRating() + " RatingText: " + txtRatingValue2.getText().toString()));
        } else {
            survey2.setResponse_text("");
        }
        surveyList.add(survey2);

        survey3.setQuestion_number(String.valueOf(3));
        survey3.setQuestion_text(txtQuestion3.getText().toString());
        try {
            // Position 0 sends "OTHERS: ". Position 4 builds the spinner item, then "OTHERS: ",
            // then the typed text. Any other position sends the spinner item.
            if (spnQuestion3.getSelectedItemPosition() != 0) {
                String edtQuestion = edtQuestion4.getText().toString();
                switch (spnQuestion3.getSelectedItemPosition()) {
                    case 4:
                        edtQuestion = spnQuestion3.getSelectedItem().toString() + "OTHERS: " + edtQuestion;
                        survey3.setResponse_text(edtQuestion);
                        break;
                    default:
                        survey3.setResponse_text(spnQuestion3.getSelectedItem().toString());
                        break;
                }

            } else {
                survey3.setResponse_text("OTHERS: ");
            }


            // A dislike choice at position 4 replaces both the question text and the response of
            // survey3 with the dislike question and answer. Other positions above 0 leave survey3
            // as built above.
            if (spnDislike.getSelectedItemPosition() != 0) {
                String edtQuestion = edtOtherQuestion.getText().toString();
                switch (spnDislike.getSelectedItemPosition()) {
                    case 4:
                        edtQuestion = spnDislike.getSelectedItem().toString() + "OTHERS: " + edtQuestion;
                        survey3.setQuestion_text(txtDisLikeQuestion.getText().toString());
                        survey3.setResponse_text(edtQuestion);
                        break;
                    default:
                        break;
                }

            } else if (spnQuestion3.getSelectedItemPosition() == 0) {
                survey3.setResponse_text("OTHERS: ");

            }
        } catch (Exception e) {
            String msg = e.getMessage();
            e.printStackTrace();
        }


        surveyList.add(survey3);


        survey4.setQuestion_number(String.valueOf(4));
        survey4.setQuestion_text(txtQuestion5.getText().toString());
        // Both branches send the field's text, so an empty field gives an empty response either
        // way.
        if (!edtQuestion4.getText().toString().equals("")) {
            survey4.setResponse_text(edtQuestion4.getText().toString());
        } else {
            survey4.setResponse_text("");
        }
        surveyList.add(survey4);

        String selectedQuestion = "";

        try {
            // The last checkbox stands for a free-text answer taken from edtQuestion5
            for (int j = 0; j < adapter.getCount(); j++) {
                SurveyList sList = (SurveyList) adapter.getItem(j);
                if (sList.isSelected() && j != adapter.getCount() - 1) {
                    if (selectedQuestion.equals("")) {
                        selectedQuestion = sList.getContent();
                    } else {
                        selectedQuestion = selectedQuestion + "," + sList.getContent();
                    }
                } else if (j == adapter.getCount() - 1 && sList.isSelected()) {
                    if (selectedQuestion.equals("")) {
                        selectedQuestion = edtQuestion5.getText().toString();

                    } else {
                        selectedQuestion = selectedQuestion + "," + edtQuestion5.getText().toString();

                    }
                }


            }
        } catch (Exception e) {
            String msg = e.getMessage();
            e.printStackTrace();
        }

        survey5.setQuestion_number(String.valueOf(5));
        survey5.setQuestion_text(txtQuestion5.getText().toString());
        survey5.setResponse_text(selectedQuestion);
        surveyList.add(survey5);
        // Copies the list into an array because the payload setter takes Survey[]; order, and with
        // it question numbers 1 to 5, is preserved.
        Survey[] surveyArray = new Survey[surveyList.size()];
        for (int i = 0; i < surveyList.size(); i++) {
            surveyArray[i] = surveyList.get(i);
        }
        payloadSurveyReq.setSurvey(surveyArray);
        String url = getServiceDetail().SERVICE_SUBMIT_SURVEY;

        // The payload is registered under the same url key that the following call uses, so it
        // must be set before callJSONObjService.
        getServiceRequest().setPayload(url, GsonObject.toJson(payloadSurveyReq));
        getServiceRequest().callJSONObjService(url, getActivity(), true, new ServiceImplementor<String>() {
            @Override
            public void Success(String data, String ResponseCode, int totalPage) {
                new MessageDialog(getActivity(), new UpdateDetailImplementr() {
                    @Override
                    public void updated(String text, String feildName, boolean isSuccess) {
                        Navigate.toDashboard(getActivity());
                    }

                    @Override
                    public void updateFail(String msg) {
                        Navigate.toDashboard(getActivity());
                    }
                }, getActivity().getString(R.string.feedback), getActivity().getString(R.string.mesg_thankyou_for_feedback));

            }

            @Override
            public void fail(String Error, int Code) {
                CustomLogger.error(getActivity(),Error);
            }
        }, new HashMap<String, String>());
    }

    /**
     * Toggles the tapped option's flag, then refreshes the adapter so the rows redraw. This
     * indexes listSurvey by the adapter position, so both must hold the options in the same order.
     */
    void checkBoxListClicked(AdapterView<?> parent, View view, int position, long id) {
        boolean flag = ((SurveyList) listSurvey.get(position)).isSelected();

        try {
            if (flag) {
                deselectOTPData(position);
                adapter.notifyDataSetChanged();
            } else {
                ((SurveyList) listSurvey.get(position)).setSelected(true);
                adapter.notifyDataSetChanged();
            }

            // Editability follows the option just tapped, whichever it is: a newly checked option
            // passes false for edtQuestion5, and a newly unchecked one passes true.
            if (((SurveyList) listSurvey.get(position)).isSelected()) {
                Utils.editTextNotEditable(edtQuestion5, false);
            } else {
                Utils.editTextNotEditable(edtQuestion5, true);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * Only clears the flag; the caller refreshes the adapter.
     */
    private void deselectOTPData(int position) {
        ((SurveyList) listSurvey.get(position)).setSelected(false);
    }

    /**
     * Unbinding nulls every bound view field, so no handler or confirmPressed may run afterwards.
     * Failures are logged and not rethrown.
     */
    @Override
    public void unbindView() {
        try {

            ButterKnife.unbind(this);

        } catch (Exception e) {
            CustomLogger.error(e.getMessage());
        }

    }

    /**
     * Each of these accessors returns a field inherited from the superclass unchanged.
     */
    @Override
    Activity getActivity() {
        return this.activity;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return helperImplementation;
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
        return navDrawer;
    }

    @Override
    public Context getApplicationClassContext() {
        // Returns null; callers get no context from this object.
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        // Returns null; callers get no BaseDao from this object.
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        // Returns null; callers get no typeface object from this object.
        return null;
    }
}
