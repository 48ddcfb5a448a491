/*
 * Runs the first registration screen as a chain of server calls: validateLoginId checks the typed
 * login ID, then validateCust checks the customer ID, then generateOTP asks for an OTP, and
 * toOtpScreen passes login ID, registration ID and PIN to RegistrationStep2. When the intent
 * carries a "data" extra, a social-sync dialog offers Gmail or Facebook sign-in first. That
 * sign-in calls socialLeadService, which stores contactMechId for validateCust to send.
 * validateCust caches its response in the service request's response list under its URL. otpList
 * and toOtpScreen read it back from there, so that call must succeed before either runs.
 */
package com.cyberix.mconnect.activity.prelogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.activeandroid.query.Select;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.AnalyticsUtils;
import com.cyberix.mconnect.Utility.CustomDialog;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.SocialAuthCallback;
import com.cyberix.mconnect.Utility.SocialAuthentication;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.activity.BaseActivity;
import com.cyberix.mconnect.activity.prelogin.viewobject.RegistrationStep1VO;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Category;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.OTPBean;
import com.cyberix.mconnect.list.views.OtpList;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.FileDownloadImplementor;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceImplementor;
import com.cyberix.mconnect.service.ServiceRequest;
import com.cyberix.mconnect.service.gson.Otp_destinations;
import com.cyberix.mconnect.service.gson.PayloadDeviceValidateOTPReq;
import com.cyberix.mconnect.service.gson.PayloadGenOTPReq;
import com.cyberix.mconnect.service.gson.PayloadGenOTPRes;
import com.cyberix.mconnect.service.gson.PayloadSocialAuthReq;
import com.cyberix.mconnect.service.gson.PayloadSocialAuthRes;
import com.cyberix.mconnect.service.gson.PayloadValidateCustReq;
import com.cyberix.mconnect.service.gson.PayloadValidateCustRes;
import com.cyberix.mconnect.service.gson.PayloadValidateLoginIdReq;
import com.google.gson.Gson;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegistrationStep1 extends BaseActivity{

	public final String PROVIDER_GMAIL = "GMAIL";
	public final String PROVIDER_FACEBOOK = "FACEBOOK";
	/**
	 * Compared with the response code in both the Success and fail callbacks of validateLoginId
	 * and socialLeadService, because the service layer may report this code either way.
	 */
	public final int CODE_USER_ALREADY_EXIST = 404;

	RegistrationStep1VO registrationStep1;
	CustomDialog dialogSocial;
	ArrayList<BaseListBean> otpList;
	ListAdapter otpAdapter;
	Context context;
	/**
	 * -1 means no social sync has finished yet; socialLeadService overwrites it and validateCust
	 * only adds it to its request when it differs from -1.
	 */
	long  contactMechId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		onCreateActivity(savedInstanceState, R.layout.activity_registration_step1);
		// Assigned here, before the delayed popup can run, because socialLoginPopup and the toasts
		// use this field.
		context=this;
		try {
			// The popup is posted 700 ms later on a Handler created on the UI thread, so the
			// dialog is built on that thread once onCreate has returned.
			if(getIntent().hasExtra("data")) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						socialLoginPopup();
					}
				}, 700);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initialize(View parentView) {

		// The view object holds the edit texts that validateLoginId, validateCust and toOtpScreen
		// read; onDestroyActivity unbinds it.
		registrationStep1 = new RegistrationStep1VO(getActivity(), this, parentView);

	}

	private void downloadFile(){

		HashMap<String, String> imgParams = new HashMap<>();
		serviceCall.downloadFile(getActivity(), "", "", imgParams, new FileDownloadImplementor<Object>() {
			@Override
			public void Success(Object data, String message, int code, File file) {
			}

			@Override
			public void fail(String message, int code) {

			}
		});
	}


	private void pdfViewer(){}

	/**
	 * Loads every Category row through ActiveAndroid, logs each name and returns the name of the
	 * last row in query order.
	 */
	private String getDataBase(){
		List<Category> items = new Select().all().from(Category.class).execute();
		for(int i=0;i<items.size();i++){
			CustomLogger.error("Category "+items.get(i).getName());
		}
		return items.get(items.size()-1).getName();
	}

	private void  database(String name){
		// Saves a new Category row with the given name and 1 as its second constructor value.
		Category category = new Category(name,1);
		category.save();
	}

	private void socialLoginPopup(){
		// Kept in a field rather than a local so that dismissSocialDialog can close it later, when
		// a social lead response arrives.
		dialogSocial = new CustomDialog(context, R.layout.dialog_reg_social, getString(R.string.social_sync));
		try {

			if(getActivity() != null && dialogSocial != null){
				TextView txtDialogHeader,txtGoogle,txtFb,txtSkip;

				LinearLayout llSubmitGmail,llSubmitFacebook;

				txtSkip = (TextView)dialogSocial.findViewById(R.id.txtSkip);
				llSubmitGmail = (LinearLayout)dialogSocial.findViewById(R.id.llSubmitGmail);
				txtGoogle = (TextView)dialogSocial.findViewById(R.id.txtGoogle);
				txtFb = (TextView)dialogSocial.findViewById(R.id.txtFb);
				llSubmitFacebook = (LinearLayout)dialogSocial.findViewById(R.id.llSubmitFacebook);
				txtDialogHeader = (TextView)dialogSocial.findViewById(R.id.txtDialogHeader);


				txtDialogHeader.setText(R.string.social_sync_header);
				txtGoogle.setText(R.string.sync_google);
				txtFb.setText(R.string.sync_facebook);

				llSubmitGmail.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Both sign-in rows leave the dialog open; it closes only when
						// socialLeadService gets a response, or when Skip is tapped.
						gmailAuthentication();
					}
				});

				llSubmitFacebook.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						fbAuthentication();
					}
				});

				txtSkip.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogSocial.dismiss();
					}
				});

				dialogSocial.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			e.getMessage();
		}
	}



	public void validateLoginId(){
		HashMap<String,String> imgParams = new HashMap<>();
		PayloadValidateLoginIdReq req = new PayloadValidateLoginIdReq();
		// The login ID is taken as typed, with no trimming, and sent as JSON built with Gson.
		req.setLogin_id(registrationStep1.getEdtTxtUserName().getText().toString());

		Gson gson = new Gson();
		String reqString = gson.toJson(req);

		String url = getServiceDetail().SERVICE_VALIDATE_LOGIN_ID;
		// The JSON payload is stored under the same URL that callJSONObjService receives next, so
		// payload and call must use the same key.
		getServiceRequest().setPayload(url,reqString);

		getServiceRequest().callJSONObjService(
				url, getActivity(), true, new ServiceImplementor<String>() {
					@Override
					public void Success(String data, String message, int code) {
						// Code 404 stops the chain with a user-exists toast; any other Success
						// code goes on to customer validation.
						if(code != -1 && code == CODE_USER_ALREADY_EXIST){
							Toast.makeText(context, getString(R.string.user_exist), Toast.LENGTH_SHORT).show();
							dismissSocialDialog();
							return;
						}
						validateCust();
					}

					@Override
					public void fail(String message, int code) {
						// Failures with other codes end the chain here without a message.
						if(code != -1 && code == CODE_USER_ALREADY_EXIST){
							Toast.makeText(context, getString(R.string.user_exist), Toast.LENGTH_SHORT).show();
							dismissSocialDialog();
						}
					}
				},imgParams);

	}

	private void validateCust(){

		HashMap<String,String> imgParams = new HashMap<>();
		PayloadValidateCustReq req = new PayloadValidateCustReq();
		req.setCust_id(registrationStep1.getEdtTxtCustId().getText().toString());
		// Sends contact_mech_id only after a social sync has set it, so a registration without
		// social sign-in omits the field.
		if(contactMechId != -1)
			req.setContact_mech_id(contactMechId);

		String reqString = GsonObject.toJson(req);
		String url = getServiceDetail().SERVICE_CUST_VALIDATE;
		getServiceRequest().setPayload(url,reqString);

		getServiceRequest().callJSONObjService(
				url, getActivity(), true, new ServiceImplementor<PayloadValidateCustRes>() {
					@Override
					public void Success(PayloadValidateCustRes data, String message, int code) {
						try {
							// Only a non-empty message is treated as a real response; the parsed
							// body is then cached under the SERVICE_CUST_VALIDATE URL for otpList
							// and toOtpScreen.
							if (message != null && !message.equals("")) {

								getServiceRequest().getResponseList().put(getServiceDetail().SERVICE_CUST_VALIDATE, data);

								if (data.getOtp_destinations() == null) {
									Toast.makeText(context, getString(R.string.message_otp_empty), Toast.LENGTH_SHORT).show();
									return;
								}
								// One destination goes straight to OTP generation; an empty array
								// or several destinations open the picker. For example, 1 entry
								// calls generateOTP at once, while 3 entries show a list of 3
								// rows.
								if (data.getOtp_destinations().length == 1) {
									Otp_destinations otpDest = data.getOtp_destinations()[0];
									if (isDataNull(otpDest))
										return;
									generateOTP(otpDest, data.getReg_id());
								} else {
									showOTPDest();
								}

							}
						}catch (Exception e){
							e.getMessage();
							e.printStackTrace();
						}
					}

					@Override
					public void fail(String message, int code) {
						// 403, 402 and 500 each get their own toast; every other failure code gets
						// the generic process-failed message.
						if(code==403) {
							Toast.makeText(context, getString(R.string.already_registerd_id), Toast.LENGTH_SHORT).show();
						}else if(code==402) {
							Toast.makeText(context, getString(R.string.enter_valid_credential), Toast.LENGTH_SHORT).show();
						}else if(code==500) {
							Toast.makeText(context, getString(R.string.server_error), Toast.LENGTH_SHORT).show();
						}else {
							Toast.makeText(context, getString(R.string.message_process_failed), Toast.LENGTH_SHORT).show();
						}
					}
				},imgParams);
	}

	private void showOTPDest(){
		otpList();

	}

	private void otpList(){
		// Builds a picker dialog with one OTPBean per destination (mobile number, email, id), in
		// array order. That order lets a list position index straight back into
		// getOtp_destinations().
		CustomDialog dialogOtp = new CustomDialog(context, R.layout.dialog_otp_list, getString(R.string.otp_detail_list));

		ListView listViewOtp;
		Button btnSubmitOTPDest;

		listViewOtp = (ListView)dialogOtp.findViewById(R.id.lstViewOtp);
		btnSubmitOTPDest = (Button)dialogOtp.findViewById(R.id.btnSubmitOTPDest);
		otpList = new ArrayList<BaseListBean>();

		// Reads the cached customer-validation response back as a typed object rather than relying
		// on the earlier callback's variable.
		final PayloadValidateCustRes resCustValidate = getServiceRequest().
				getResponse(getServiceDetail().SERVICE_CUST_VALIDATE, PayloadValidateCustRes.class);
		if (isDataNull(resCustValidate) && isDataNull(resCustValidate.getOtp_destinations()))
			return;
		int count = resCustValidate.getOtp_destinations().length;
		for(int i=0;i<count;i++){
			String contcat = resCustValidate.getOtp_destinations()[i].getMobile_number();
			otpList.add(new OTPBean(contcat,
					resCustValidate.getOtp_destinations()[i].getEmail(),
					resCustValidate.getOtp_destinations()[i].getId()
			));
		}

		ViewClickCallback viewClickCallback = new ViewClickCallback() {
			@Override
			public void clicked(View view, int position) {

			}
		};

		otpAdapter = new ListAdapter(OtpList.class.getName(),getActivity(), otpList,viewClickCallback);
		listViewOtp.setAdapter(otpAdapter);
		listViewOtp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Either branch clears every selection first, so at most one row is ever selected.
				// Example: row 0 selected, tap row 2: row 0 clears and row 2 is set; tap row 2
				// again: nothing stays selected.
				boolean selected=((OTPBean)otpList.get(position)).isSelected();
				try {
					if(selected){
						deselectOTPData();
						otpAdapter.notifyDataSetChanged();
					}else if (!selected){
						deselectOTPData();
						((OTPBean)otpList.get(position)).setSelected(true);
						otpAdapter.notifyDataSetChanged();
					}
				}catch (Exception e){
					e.getMessage();
					e.printStackTrace();
				}
			}

		});

		btnSubmitOTPDest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// An empty destinations array reaches this dialog through validateCust's else
				// branch, so submit reports it instead of indexing.
				if(resCustValidate.getOtp_destinations().length == 0){
					Toast.makeText(context, getString(R.string.message_otp_empty), Toast.LENGTH_SHORT).show();
					return;
				}

				// The returned position matches the destination array index because otpList was
				// filled from that array in the same order.
				int selectedPosition = getSelectedOTPDestination();

				if(selectedPosition == -1){
					Toast.makeText(context, getString(R.string.message_select_otp_destination), Toast.LENGTH_SHORT).show();
					return;
				}
					Otp_destinations otpDest = resCustValidate.getOtp_destinations()[selectedPosition];
					if (isDataNull(otpDest))
						return;
					// The dialog closes only once a valid destination is chosen, so the user can
					// retry after either toast.
					dialogOtp.dismiss();
					generateOTP(otpDest, resCustValidate.getReg_id());
			}
		});

		dialogOtp.show();
	}

	/**
	 * Returns the index of the first selected bean, or -1 when none is selected; the tap handler
	 * keeps at most one selected.
	 */
	public int getSelectedOTPDestination(){
		int position = -1;
		int size = otpList.size();
		for(int i=0;i<size;i++){
			if(((OTPBean)otpList.get(i)).isSelected()){
				position = i;
				break;
			}
		}
		return position;
	}

	private void deselectOTPData(){
		int size = otpList.size();
		for(int i=0;i<size;i++){
			((OTPBean)otpList.get(i)).setSelected(false);
		}
	}

	private void generateOTP(Otp_destinations otpDest,long reg_id){

		HashMap<String,String> imgParams = new HashMap<>();
		final PayloadGenOTPReq req = new PayloadGenOTPReq();
		// The chosen destination's id is sent as combi_id, together with the reg_id from the
		// customer-validation response.
		req.setCombi_id(otpDest.getId());
		req.setReg_id(reg_id);

		String reqString = GsonObject.toJson(req);
		String url = getServiceDetail().SERVICE_OTP_GENERATE;
		getServiceRequest().setPayload(url,reqString);

		getServiceRequest().callJSONObjService(
				url, getActivity(), true, new ServiceImplementor<PayloadGenOTPRes>() {
					@Override
					public void Success(PayloadGenOTPRes data, String message, int code) {
						// A non-empty message counts as success and moves on to the next screen.
						if (message != null && !message.equals("")) {

							if(data.getOtp_details() != null)
								data.getOtp_details().getRegenerate_attempt();
							toOtpScreen(req);

						}
					}

					@Override
					public void fail(String message, int code) {
						try {
							// Wrapped in try because the toast needs getActivity(); any exception
							// is logged instead.
							Toast.makeText(getActivity(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
						} catch (Exception e) {
							CustomLogger.error(getActivity(), e.getMessage());
						}
					}
				},imgParams);

	}

	/**
	 * Builds the RegistrationStep2 request from the typed login ID, the cached reg_id and the PIN.
	 */
	private void toOtpScreen(PayloadGenOTPReq req){
		PayloadDeviceValidateOTPReq devReq = new PayloadDeviceValidateOTPReq();
		String lid = registrationStep1.getEdtTxtUserName().getText().toString();
		String pin=registrationStep1.getEdtTxtPin().getText().toString();
		String cofirmPin=registrationStep1.getEdtTxtConfirmPin().getText().toString();
		try {
			// An empty PIN, or a confirmation that differs from it, returns without navigating and
			// without any message.
			if (pin.equals("")) {
				return;
			}
			else if(!pin.equals(cofirmPin)){
				return;
			}
		}catch (Exception e){
			e.getMessage();
			e.printStackTrace();
		}
		devReq.setLogin_id(lid);
		// This cast needs validateCust to have cached its response under this URL; the entry's
		// reg_id is the one sent to RegistrationStep2.
		long dd =((PayloadValidateCustRes)getServiceRequest().
				getResponseList().get(getServiceDetail().SERVICE_CUST_VALIDATE)).getReg_id();
		devReq.setReg_id(dd);
		devReq.setM_pin(pin);

		Gson gson = new Gson();
		String reqString = gson.toJson(devReq);
		// The request travels to RegistrationStep2 as a Gson JSON string, not as an object.
		Navigate.toActivity(getActivity(), RegistrationStep2.class, reqString);
	}


	public void gmailAuthentication(){
		// On success, analytics recording resumes and the platform, id and name go to
		// socialLeadService; the email given to the callback is not sent.
		new SocialAuthentication(getActivity(), getActivity().getResources().getString(R.string.gmail), new SocialAuthCallback() {
			@Override
			public void success(String platform, String name, String email, String id) {
				AnalyticsUtils.getInstance().resumeRecording(getActivity(),"Social Sync");
				socialLeadService(platform, id, name);
			}

			@Override
			public void fail(String error) {
				CustomLogger.error(getActivity(),"error  "+error);
			}
		});
	}

	public void fbAuthentication(){
		fbSdkLogin();
	}

	void fbSdkLogin(){
		// Same flow as gmailAuthentication with the Facebook provider string; a failure here is
		// not logged.
		new SocialAuthentication(getActivity(), getActivity().getResources().getString(R.string.facebook), new SocialAuthCallback() {
			@Override
			public void success(String platform, String name, String email, String id) {
				AnalyticsUtils.getInstance().resumeRecording(getActivity(),"Social Sync");
				socialLeadService(platform, id, name);
			}

			@Override
			public void fail(String error) {

			}
		});
	}

	private void socialLeadService(String provider,String id,String name){

		HashMap<String,String> imgParams = new HashMap<>();

		PayloadSocialAuthReq req = new PayloadSocialAuthReq();
		// The display name is sent as social_dump, alongside the social id and platform.
		req.setSocial_dump(name);
		req.setSocial_id(id);
		req.setSocial_platform(provider);


		String reqString = GsonObject.toJson(req);
		String url = getServiceDetail().SERVICE_SOCIAL_LEAD;
		getServiceRequest().setPayload(url,reqString);

		getServiceRequest().callJSONObjService(
				url, getActivity(), true, new ServiceImplementor<PayloadSocialAuthRes>() {
					@Override
					public void Success(PayloadSocialAuthRes data, String message, int code) {
						// 404 means the social account is already registered: close the dialog and
						// go to login instead of continuing registration.
						if(code != -1 && code == CODE_USER_ALREADY_EXIST){
							Toast.makeText(context, getString(R.string.user_exist), Toast.LENGTH_SHORT).show();
							dismissSocialDialog();
							showRLogin();
							return;
						}
						if (message != null && !message.equals("")) {
							// Stores the contact mech id that validateCust later adds to its
							// request, then closes the social dialog.
							contactMechId=data.getContact_mech_id();
							dismissSocialDialog();
						}
					}

					@Override
					public void fail(String message, int code) {
						if(code != -1 && code == CODE_USER_ALREADY_EXIST){
							Toast.makeText(context, getString(R.string.user_exist), Toast.LENGTH_SHORT).show();
							dismissSocialDialog();
							showRLogin();
						}
					}
				},imgParams);

	}

	@Override
	public void onDestroyActivity() {
		// Releases the view object's references when the activity is destroyed.
		registrationStep1.unbindView();
	}
	private void dismissSocialDialog(){
		// Null when the activity started without a "data" extra, because the popup was never
		// built.
		if(dialogSocial != null){
			dialogSocial.dismiss();
		}
	}

	public void showRLogin(){
		Intent intent=new Intent();
		// Broadcasts the logout action before opening LoginViaRegistration, so registered
		// receivers react before the login screen appears.
		intent.setAction("com.package.ACTION_LOGOUT");
		context.sendBroadcast(intent);
		Navigate.toActivity(getActivity(),
				LoginViaRegistration.class, null);
	}
	public  String convertByteToHex(byte byteData[]){
		// convert the bytes to hex format
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < byteData.length; i++) {
			// Adding 0x100 forces three hex digits and substring(1) drops the leading one, keeping
			// zero padding. Examples: byte 0x0a gives 266, "10a", then "0a"; byte -1 masks to 255,
			// gives 511, "1ff", then "ff".
			sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
		}
		return sb.toString();
	}

	public String hashText(String text){
		String result = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// getBytes() uses the platform default charset; the 32-byte SHA-256 digest becomes a
			// 64-character lowercase hex string.
			digest.update(text.getBytes());
			result = convertByteToHex(digest.digest());
		}
		catch (NoSuchAlgorithmException nae){
			nae.printStackTrace();
		}
		// Returns "" only when SHA-256 is unavailable.
		return  result;
	}

	@Override
	public void setHeader() {

	}

	@Override
	public Context getApplicationClassContext() {
		return null;
	}

	@Override
	public void offlineMode() {

	}

	@Override
	public HelperImplementation getDbHelper() {
		return helper;
	}

	@Override
	public ServiceRequest getServiceRequest() {
		// Every service call and the cached customer-validation response go through this one
		// shared serviceCall instance.
		return serviceCall;
	}

	@Override
	public ServiceDetail getServiceDetail() {
		return serviceDetail;
	}
	@Override
	public UbuntuTypeFace getUbuntuTypeFace() {
		return ubuntuTypeFace;
	}

	@Override
	public NavDrawer getNavDrawer() {
		return navDrawer;
	}

	@Override
	public Activity getActivity() {
		// Returns this activity, so every call that takes getActivity() uses this screen as its
		// context.
		return this;
	}

	@Override
	public BaseDao getBaseDao() {
		return null;
	}

}
