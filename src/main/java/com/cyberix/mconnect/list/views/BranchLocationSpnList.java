/*
 * Binds each entry of a list of BranchLocationSpnBean items into a one-line text row for a
 * ListAdapter, using the row_lan_info layout. getConvertView follows the view-holder pattern: a
 * new row is inflated and its TextView is cached in a Holder stored as the view's tag, and a
 * recycled row reuses that Holder. getData reads the row's bean straight from the list passed at
 * construction, so getConvertView needs a non-null list whose entries are BranchLocationSpnBean.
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
import com.cyberix.mconnect.list.bean.BranchLocationSpnBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class BranchLocationSpnList extends BaseList {

	Activity activity;
	ArrayList<BaseListBean> dataList;
	LayoutInflater inflater = null;
	ViewClickCallback callback;

	public BranchLocationSpnList(Activity mActivity,
								 ArrayList<BaseListBean> data, ViewClickCallback mCallback) {
		super(mActivity);
		activity = mActivity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dataList = data;
		callback = mCallback;
	}

	/**
	 * Leaves dataList and callback null, so getData and getConvertView throw a
	 * NullPointerException on this instance unless dataList is set afterwards.
	 */
	public BranchLocationSpnList(Activity mActivity) {
		this(mActivity, null, null);
	}
	// Branch location list view
	public class Holder {
		TextView tv;
	}

	@Override
	public View getConvertView(ListAdapter adapter, int position,
							   View convertView, ViewGroup parent) {

		View vi = convertView;

		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			vi = inflater.inflate(R.layout.row_lan_info, null);

			holder.tv = (TextView) vi.findViewById(R.id.txtLanAccnt);
			vi.setTag(holder);
		} else {
			holder = (Holder) vi.getTag();
		}

		getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), vi, "");
		// The cast throws ClassCastException if the list holds any other BaseListBean subtype at
		// this position.
		BranchLocationSpnBean bean=(BranchLocationSpnBean)getData(position);
		
		holder.tv.setText(bean.getContent());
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
	 * Returns null here, so overrideFonts in getConvertView is given a null context.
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
