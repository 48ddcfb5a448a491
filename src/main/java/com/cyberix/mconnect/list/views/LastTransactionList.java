/*
 * Shows a list of LastTransactionBean records as rows from the row_last_transaction layout, each
 * with particulars, date, amount and status. getConvertView inflates a row only when no recycled
 * view is passed and caches its four TextViews in a Holder kept in the view's tag. It fills all
 * four from the bean that getData returns, and only then applies fonts to the whole row. All the
 * DIImplementor accessors other than getUbuntuTypeFace return null.
 */
package com.cyberix.mconnect.list.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.LastTransactionBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class LastTransactionList extends BaseList{
	Activity activity;
	ArrayList<BaseListBean> dataList;
	LayoutInflater inflater = null;
	ViewClickCallback callback;



	
	LastTransactionList(){
		this(null, null, null);
	}
	
	public LastTransactionList(Activity mActivity, ArrayList<BaseListBean> data,
			ViewClickCallback mCallback) {
		super(mActivity);
		activity = mActivity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dataList = data;

		callback = mCallback;
	}
	// TransactionList
	public class Holder {
		TextView txtParticular, txtDate, txtAmount, txtStatus;
	}
	@Override
	public View getConvertView(ListAdapter listAdapter, final int position,
			View convertView, ViewGroup parent) {
		View vi = convertView;
		
		Holder holder;
		// All four views are looked up once per inflated row; later binds go through the Holder
		// and skip findViewById.
		if (convertView == null) {
			holder = new Holder();
			vi = inflater.inflate(R.layout.row_last_transaction, null);
			
			
			holder.txtAmount = (TextView) vi.findViewById(R.id.txtAmount);
			holder.txtDate = (TextView) vi.findViewById(R.id.txtDate);
			holder.txtParticular = (TextView) vi.findViewById(R.id.txtParticular);
			holder.txtStatus = (TextView) vi.findViewById(R.id.txtStatus);
			
			vi.setTag(holder);
		} else {
			holder = (Holder) vi.getTag();
		}

		// The cast fails with ClassCastException if the position holds a bean of another type.
		LastTransactionBean bean = (LastTransactionBean) getData(position);
		
		
		holder.txtAmount.setText(bean.getAmount());
		holder.txtDate.setText(bean.getDate());
		holder.txtParticular.setText(bean.getParticulars());
		holder.txtStatus.setText(bean.getStatus());
		

		getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), vi, "");
		
		return vi;
	}
	@Override
	public BaseListBean getData(int position) {
		return dataList.get(position);
	}

	@Override
	public UbuntuTypeFace getUbuntuTypeFace() {
		return ubuntuTypeFace;
	}

	/**
	 * The return type narrows to ApplicationClass, which Java allows in an override only because
	 * ApplicationClass is a subtype of the interface's declared return type; the method still
	 * returns null.
	 */
	@Override
	public ApplicationClass getApplicationClassContext() {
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

	@Override
	public NavDrawer getNavDrawer() {
		return null;
	}

	@Override
	public ServiceDetail getServiceDetail() {
		return null;
	}

	@Override
	public ServiceRequest getServiceRequest() {
		return null;
	}
}
