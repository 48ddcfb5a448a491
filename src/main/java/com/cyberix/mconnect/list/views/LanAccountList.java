/*
 * Displays loan account entries in the row_lan_info layout, where getParent marks each
 * LanAccountInfoBean as either a parent or a child entry. getConvertView recycles rows through a
 * Holder stored in the view's tag, then sets the text and restyles the TextView from getParent.
 * Parent rows are orange with a 16 px left padding; child rows are black and indented to 60 px.
 */
package com.cyberix.mconnect.list.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.cyberix.mconnect.list.bean.LanAccountInfoBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class LanAccountList extends BaseList {

	Activity activity;
	ArrayList<BaseListBean> dataList;
	LayoutInflater inflater = null;
	ViewClickCallback callback;

	public LanAccountList(Activity mActivity,
			ArrayList<BaseListBean> data, ViewClickCallback mCallback) {
		super(mActivity);
		activity = mActivity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dataList = data;
		callback = mCallback;
	}

	/**
	 * Leaves dataList and callback null, so this instance cannot bind rows unless dataList is set
	 * afterwards.
	 */
	public LanAccountList(Activity mActivity) {
		this(mActivity, null, null);
	}
	// Loan Account Info List View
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
		LanAccountInfoBean bean=(LanAccountInfoBean)getData(position);
		
		holder.tv.setText(bean.getLanAccountValue());
		// Colour, padding and size are set on every bind because a recycled row would otherwise
		// keep the style of the row it showed before; e.g. a child reusing a parent's row must
		// lose the orange colour and the 16 px indent.
		holder.tv.setTextColor(Color.parseColor(bean.getParent() ? "#FF8C00" : "#000000"));
		holder.tv.setPadding(bean.getParent() ? 16 : 60, 16, 16, 16);
		// setTextSize(float) takes scaled pixels, and both branches give 15.
		holder.tv.setTextSize(bean.getParent() ? 15 : 15);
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
