/*
 * Binds a list of AccountInfoObj loan records into item views for the auto-loop pager's
 * RecycleAdapter, one record per position. The adapter keeps the caller's list reference, and
 * getCount, onBindViewHolder and the click listener all read that same list. onCreateViewHolder
 * inflates the row and applies the Ubuntu typeface, and MyViewHolder caches the text fields.
 * onBindViewHolder fills those fields and falls back to fixed text when a field is empty. A tap
 * opens an AccountInfo fragment in R.id.fragContent, passing the record's getLan() value.
 */
package com.cyberix.mconnect.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberix.mconnect.Bot.utils.Utility;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.fragments.AccountInfo;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.gson.AccountInfoObj;
import com.wfl.autolooppager.RecycleAdapter;

import java.util.List;

public class DashboardAdapter extends RecycleAdapter<DashboardAdapter.MyViewHolder> {
	Activity activity;
	LayoutInflater inflater = null;
	private List<AccountInfoObj> accountInfoList;

	/**
	 * Status codes that, together with the code "C", display the R.string.close text; any other
	 * non-empty status displays R.string.active.
	 */
	interface status {
		public static final String closed = "186";
		public static final String closed1 = "185";
	}

	final String STATUS_ACCOUNT_ACTIVE = "Active";
	final String STATUS_ACCOUNT_CLOSED = "Closed";

	public DashboardAdapter(List<AccountInfoObj> accountInfoList, Activity activity) {
		this.accountInfoList = accountInfoList;
		this.activity = activity;
		// The inflater is fetched once here, so the Activity passed in must be non-null.
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	protected int getCount() {
		return accountInfoList.size();
	}

	@Override
	protected MyViewHolder onCreateViewHolder(ViewGroup parent) {
		// Inflated without a parent, so the root's layout attributes have no parent to resolve
		// against.
		View itemView = inflater.inflate(R.layout.dashboard_list_item, null);
		new UbuntuTypeFace(activity).overrideFonts(activity, itemView, "");
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {

		AccountInfoObj obj = accountInfoList.get(position);

		// Every branch writes some text, so a recycled view never keeps the previous record's
		// value.
		if (!TextUtils.isEmpty(obj.getLan())) {
			holder.accountNo.setText(obj.getLan());
		} else {
			holder.accountNo.setText(" ");
		}

		// Amounts go through Utility.roundOfConversion before display. An empty loan amount shows
		// a space, while an empty EMI shows the R.string.na text.
		if (!TextUtils.isEmpty(obj.getLoan_amount())) {
			holder.txtAccountLoanAmout.setText(Utility.roundOfConversion(obj.getLoan_amount()));
		} else {
			holder.txtAccountLoanAmout.setText(" ");
		}

		if (!TextUtils.isEmpty(obj.getEmi_amount())) {
			holder.txtEmi.setText(Utility.roundOfConversion(obj.getEmi_amount()));
		} else {
			holder.txtEmi.setText(activity.getResources().getString(R.string.na));
		}

		if (!TextUtils.isEmpty(obj.getNext_emi_duedate())) {
			try {
				// One fixed timestamp string from the record is shown as blank text instead of
				// being formatted.
				if (obj.getNext_emi_duedate().equalsIgnoreCase("1900-01-01 00:00:00.0")) {
					holder.txtEmiDate.setText("");
				} else {
					String convertedDateTime = "" ;
					// If conversion to the dd-MMM-yyyy pattern throws, the empty string remains,
					// so the date field is cleared rather than left over from an earlier bind.
					try {
						convertedDateTime = Utility.oneDateStrToOther(obj.getNext_emi_duedate(), "dd-MMM-yyyy");
					}catch(Exception e){e.printStackTrace();}
					holder.txtEmiDate.setText(convertedDateTime);
				}
			} catch (Exception e) {

				e.printStackTrace();
			}

		} else {
			holder.txtEmiDate.setText(" ");
		}

		// For example, "185" or "C" shows the close string, and "A" shows the active string. An
		// empty status shows R.string.na.
		if (!TextUtils.isEmpty(obj.getLoan_status())) {
			holder.txtLoanStatus.setText(
					(obj.getLoan_status().equals(status.closed) || obj.getLoan_status().equals("C")
							|| obj.getLoan_status().equals(status.closed1))
									? activity.getResources().getString(R.string.close)
									: activity.getResources().getString(R.string.active));
		} else {
			holder.txtLoanStatus.setText(activity.getResources().getString(R.string.na));
		}
		// The position is stored as a string tag and parsed back in onClick, so the listener reads
		// the record from the shared list at click time.
		holder.rlData.setTag("" + position);
		holder.rlData.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int pos = Integer.valueOf(v.getTag().toString());
				AccountInfoObj obj = accountInfoList.get(pos);
				String lan = obj.getLan();
				Bundle bundle = new Bundle();
				// The fragment receives the getLan() value under the key "pos", not the numeric
				// position.
				bundle.putString("pos", lan);

				AccountInfo accountInfo = new AccountInfo();
				accountInfo.setArguments(bundle);

				// The fragment is shown in the R.id.fragContent container through
				// Navigate.toFragment, with the "stack" label.
				Navigate.toFragment(activity, accountInfo, R.id.fragContent, "stack");

			}
		});
	}

	@Override
	protected void onRecycleViewHolder(MyViewHolder holder) {

	}

	/**
	 * rlData is looked up by R.id.rlTop and is the tap target for the whole row.
	 */
	public class MyViewHolder extends RecycleAdapter.ViewHolder {
		public TextView accountNo, txtAccountLoanAmout, txtEmi, txtEmiDate, txtLoanStatus;
		RelativeLayout rlData;

		public MyViewHolder(View view) {
			super(view);
			accountNo = (TextView) view.findViewById(R.id.accountNo);
			txtAccountLoanAmout = (TextView) view.findViewById(R.id.txtAccountLoanAmout);
			txtEmi = (TextView) view.findViewById(R.id.txtEmi);
			txtEmiDate = (TextView) view.findViewById(R.id.txtEmiDate);
			txtLoanStatus = (TextView) view.findViewById(R.id.txtLoanStatus);
			rlData = (RelativeLayout) view.findViewById(R.id.rlTop);
			new UbuntuTypeFace(activity);

		}
	}

}
