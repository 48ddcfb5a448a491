/*
 * Shows a feedback survey in a CustomDialog, collects answers from two rating bars, two spinners,
 * a checkbox list and text fields, and submits them to the survey service. The constructor creates
 * and binds the dialog, fills the checkbox list from a string array, records rating changes and
 * shows the dialog. Spinner and list handlers switch the related EditText through
 * Utils.editTextNotEditable. On confirm, confirmPressed packs five numbered answers into a
 * PayloadSurveyReq and sends it, then confirmContact dismisses the dialog and reports back through
 * the caller's UpdateDetailImplementr; skip only dismisses.
 */
package com.cyberix.mconnect.dialog;

import android.app.Activity;
import android.content.Context;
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
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.UpdateDetailImplementr;
import com.cyberix.mconnect.Utility.Utils;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.SurveyList;
import com.cyberix.mconnect.list.views.SurveyItemList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.PayloadSurveyReq;
import com.cyberix.mconnect.service.gson.Survey;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The data, service and helper getters below return fields inherited from DialogDaggerImpltr.
 */
public class SurveyDialog extends DialogDaggerImpltr {

	TextView txtSkip;

	RatingBar rateBarQues1;

	RatingBar rateBarQues2;

	TextView txtQuestion1;

	TextView txtQuestion2;

	TextView txtQuestion3;

	TextView txtQuestion5;

	TextView txtSubHeading;

	Button btnConfirm;

	TextView txtDialogHeader;

	ListView lstQuestion5;

	LinearLayout llQuestion5;
	Spinner spnQuestion3;
	Spinner spnDislike;
	EditText edtQuestion4;
	EditText edtOtherQuestion;
	EditText edtQuestion5;


	Activity activity ;


	/**
	 * Backs the adapter directly, so an index here equals the ListView row position;
	 * checkBoxListClicked changes entries in place and then notifies the adapter.
	 */
	private ArrayList<BaseListBean> listSurvey;
	private ListAdapter adapter;

	public final String SEND_EMAIL = "email";


	// -1 means the user has not rated yet
	float ratingBar1Value = -1 ;

	/**
	 * Uses the same -1 sentinel for the second rating bar.
	 */
	float ratingBar2Value = -1 ;

	@Override
	public Activity getActivity() {
		return activity;
	}

	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Adds one SurveyList per string in R.array.survey_ques4_check_box, in array order, then
	 * attaches the adapter and resizes lstQuestion5 from its rows. lstQuestion5 must already be
	 * bound.
	 */
	private void initializeSurveyItemList(){
		final String _classname = SurveyItemList.class.getName();
		listSurvey = new ArrayList<>();
		String array[] = getActivity().getResources().getStringArray(R.array.survey_ques4_check_box);
		try {
			for (String content : array)
				listSurvey.add(new SurveyList(content));
		}catch (Exception ex){
			ex.getMessage();
			ex.printStackTrace();
		}


		// Row clicks are handled by lstQuestion5's item-click listener, so this callback does
		// nothing.
		ViewClickCallback callback = new ViewClickCallback() {
			@Override
			public void clicked(View v, int position) {
			}
		};
		adapter = new ListAdapter(_classname, getActivity(), listSurvey, callback);
		lstQuestion5.setAdapter(adapter);
		Utils.setListViewHeightBasedOnChildren(lstQuestion5, adapter);
	}
	
	CustomDialog dialogSurvey;
	
	private UpdateDetailImplementr updateDetailImplementr;
	
	/**
	 * Order matters: the activity is stored first because the CustomDialog is built from
	 * getActivity(), and binding must precede the list setup and listeners, which use bound views.
	 */
	public SurveyDialog(Activity context,
			UpdateDetailImplementr updateDetailImplementr,String dialogText,
			String alertMessage) {
		super(context);

		this.updateDetailImplementr = updateDetailImplementr;
		setActivity(context);
		dialogSurvey = new CustomDialog(getActivity(), R.layout.fragment_feedback, true, dialogText);
		ButterKnife.bind(this, dialogSurvey);
		initializeSurveyItemList();
		Utils.editTextNotEditable(edtQuestion5,true);

		try {
			// An empty dialogText leaves the layout's header text; an empty alertMessage leaves
			// txtSubHeading at its layout visibility. A null argument throws here and is caught,
			// skipping the rest of the block.
			if (!dialogText.equals("")) {
				txtDialogHeader.setText(dialogText.toUpperCase());
			}

			if (!alertMessage.equals("")) {
				txtSubHeading.setText(alertMessage);
				txtSubHeading.setVisibility(View.VISIBLE);
			}
		}catch (Exception ex){
			ex.getMessage();
			ex.printStackTrace();
		}

		// Stores each new rating, whether set by the user or by code, so confirmPressed can tell
		// that a rating was given.
		rateBarQues1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				ratingBar1Value = rating ;
			}
		});

		rateBarQues2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				ratingBar2Value = rating ;
			}
		});


		if(getActivity() != null){
			try{
				// Calls show only when the dialog is not already showing.
				if(!dialogSurvey.isShowing()){
					dialogSurvey.show();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Positions 4 and 5 pass false to the helper and every other position passes true; for
	 * example, choosing position 2 passes true.
	 */
	void spnItemSelected(){
		try {
			if ((spnQuestion3.getSelectedItemPosition() == 4) || (spnQuestion3.getSelectedItemPosition() == 5)) {
				Utils.editTextNotEditable(edtQuestion4, false);

			} else {
				Utils.editTextNotEditable(edtQuestion4, true);

			}
		}catch (Exception ex){
			ex.getMessage();
			ex.printStackTrace();
		}
	}

	void spnDisLikeSelected(){
		try {
			// Compares the selected item with this exact label, so the spinner's entry must match
			// it character for character; with no selection, getSelectedItem returns null and the
			// throw is caught.
			if (spnDislike.getSelectedItem().equals("Others (please specify)")) {
				Utils.editTextNotEditable(edtOtherQuestion, false);
			} else {
				Utils.editTextNotEditable(edtOtherQuestion, true);
			}
		}catch (Exception ex){
			ex.getMessage();
			ex.printStackTrace();
		}
	}

	/**
	 * If reading the first user row fails, the error is logged and the request goes out with an
	 * empty custid.
	 */
	void confirmPressed(){
		ApplicationClass.getStaticInstance().trackEvent("feedback_submitted", "Button_clicked", "Track_event");

		PayloadSurveyReq req = new PayloadSurveyReq();
		String custId = "" ;
		try {
			custId = ((Users) getDbHelper().getUser(getActivity()).get(0)).getCustId();
		} catch (Exception ex) {
			CustomLogger.error(getActivity(),ex.getMessage());;
			custId = "";
		}

			req.setCustid(custId);
			ArrayList<Survey> listSurvey = new ArrayList<>();
			Survey objSurvey = new Survey();
		objSurvey = new Survey();
		objSurvey.setQuestion_number(String.valueOf(1));
		objSurvey.setQuestion_text(txtQuestion1.getText().toString());
		try{
			// The sentinel only decides whether an answer exists; the text comes from the bar's
			// current rating, so 3.5 stars is sent as "3.5" and 3 stars as "3.0".
			if(ratingBar1Value != -1){
				objSurvey.setResponse_text(String.valueOf(rateBarQues1.getRating()));
			}else{
				objSurvey.setResponse_text("");
			}
		}catch (Exception ex) {
			ex.getMessage();
			ex.printStackTrace();
		}

		listSurvey.add(objSurvey);

		objSurvey = new Survey();
		objSurvey.setQuestion_number(String.valueOf(2));
		objSurvey.setQuestion_text(txtQuestion2.getText().toString());
		try {
			if(ratingBar2Value != -1){
				objSurvey.setResponse_text(String.valueOf(rateBarQues2.getRating()));
			}else{
				objSurvey.setResponse_text("");
			}
		}catch (Exception ex) {
			ex.getMessage();
			ex.printStackTrace();
		}

		listSurvey.add(objSurvey);

		objSurvey = new Survey();
		objSurvey.setQuestion_number(String.valueOf(3));
		objSurvey.setQuestion_text(txtQuestion3.getText().toString());
		try {
			// Position 0 counts as no answer and is sent as an empty response.
			if (spnQuestion3.getSelectedItemPosition() != 0) {
				objSurvey.setResponse_text(spnQuestion3.getSelectedItem().toString());
			} else {
				objSurvey.setResponse_text("");
			}
		}catch (Exception ex) {
			ex.getMessage();
			ex.printStackTrace();
		}

		listSurvey.add(objSurvey);

		objSurvey = new Survey();
		objSurvey.setQuestion_number(String.valueOf(4));
		objSurvey.setQuestion_text(txtQuestion5.getText().toString());
		try {
			if (!edtQuestion4.getText().toString().equals("")) {
				objSurvey.setResponse_text(edtQuestion4.getText().toString());
			} else {
				objSurvey.setResponse_text("");
			}
		}catch (Exception ex) {
			ex.getMessage();
			ex.printStackTrace();
		}

		listSurvey.add(objSurvey);
		// Selected options joined by commas; the last list item takes the free text
		String selectedItemContent = "";
		// Joins the content of each selected row except the last with commas, then appends the
		// edtQuestion5 text in place of the last row. For example, with rows A, B, C, only A
		// selected and text "x", the result is "A,x"; with nothing selected and empty text it is
		// "". The last row's content is never added.
		for (int i = 0; i < adapter.getCount(); i++) {
			// Expects every adapter item to be a SurveyList, as initializeSurveyItemList creates
			// them.
			SurveyList surveyList = (SurveyList) adapter.getItem(i);
			try {
				if (surveyList.isSelected() && i != adapter.getCount() - 1) {
					if (selectedItemContent.equals("")) {
						selectedItemContent = surveyList.getContent();
					} else {
						selectedItemContent = selectedItemContent + "," + surveyList.getContent();
					}
				} else if (i == adapter.getCount() - 1) {
					if (selectedItemContent.equals("")) {
						selectedItemContent = edtQuestion5.getText().toString();
					} else if (!edtQuestion5.getText().toString().equals("")) {
						selectedItemContent = selectedItemContent + "," + edtQuestion5.getText().toString();
					}
				}
			}catch (Exception ex) {
				ex.getMessage();
				ex.printStackTrace();
			}
		}

		objSurvey = new Survey();
		objSurvey.setQuestion_number(String.valueOf(5));
		objSurvey.setQuestion_text(txtQuestion5.getText().toString());
		objSurvey.setResponse_text(selectedItemContent);
		listSurvey.add(objSurvey);

		// Copies the list into an array because setSurvey takes a Survey array.
		Survey[] survey = new Survey[listSurvey.size()];
		for (int i = 0; i < listSurvey.size(); i++) {
			survey[i] = listSurvey.get(i);
		}

		req.setSurvey(survey);

		String serviceName = getServiceDetail().SERVICE_SUBMIT_SURVEY;
		// The payload is stored under the service name before the call that sends it.
		getServiceRequest().setPayload(serviceName, GsonObject.toJson(req));
		getServiceRequest().callJSONObjService(serviceName, getActivity(), true, new ServiceImplementor<String>() {

			@Override
			public void Success(String mesgError, String status, int requestcode) {
				new MessageDialog(getActivity(), new UpdateDetailImplementr() {
					@Override
					public void updateFail(String str) {
					}

					@Override
					public void updated(String str, String str1, boolean flag) {
					}
				}, getActivity().getString(R.string.feedback), getActivity().getString(R.string.mesg_thankyou_for_feedback));
			}

			@Override
			public void fail(String str, int stscode) {

			}
		}, new HashMap<String,String>());
	}


	/**
	 * Toggles the clicked row, refreshes the list, then switches edtQuestion5 by that row's new
	 * state alone. For example, selecting row 0 passes false; clicking row 0 again passes true,
	 * even while other rows remain selected.
	 */
	void checkBoxListClicked(AdapterView<?> parent, View view, int position, long id) {

		boolean isOptionClicked = ((SurveyList) listSurvey.get(position)).isSelected();
		try {
			if (isOptionClicked) {
				deselectOTPData(position);
				adapter.notifyDataSetChanged();
			} else {
				((SurveyList) listSurvey.get(position)).setSelected(true);
				adapter.notifyDataSetChanged();
			}
			if (((SurveyList) listSurvey.get(position)).isSelected()) {
				Utils.editTextNotEditable(edtQuestion5, false);
			} else {
				Utils.editTextNotEditable(edtQuestion5, true);
			}
		}catch (Exception ex){
			ex.getMessage();
			ex.printStackTrace();
		}
	}

	/**
	 * Clears the selected flag of the row at this position.
	 */
	private void deselectOTPData(int position) {
		((SurveyList) listSurvey.get(position)).setSelected(false);
	}

	/**
	 * Runs after confirmPressed on the same click and reports to the caller with empty strings and
	 * false.
	 */
	void confirmContact(View v) {
		dialogSurvey.dismiss();
		updateDetailImplementr.updated("", "", false);
	}

	/**
	 * Dismisses without notifying the caller, so nothing is submitted or reported.
	 */
	void cancelUpdateContact(View v) {
		dialogSurvey.dismiss();
	}


	@Override
	public HelperImplementation getDbHelper() {
		return helperImplementation;
	}

	@Override
	public ServiceRequest getServiceRequest() {
		return serviceCalling;
	}

	@Override
	public ServiceDetail getServiceDetail() {
		return serviceDetail;
	}

	/**
	 * This getter and the three after it return null, so a caller must not dereference their
	 * results.
	 */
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


}
