/*
 * Lists forms and documents as rows from the row_documents layout. Each row shows an upper-cased
 * request id as its heading and the bean's path beneath it, plus View and Email actions.
 * getConvertView reuses recycled rows through a Holder kept in the view's tag and fills the texts
 * from the FormsAndDocumentsBean that getData returns. It then wires every action to the
 * ViewClickCallback from the constructor, which receives the clicked view and the row position.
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
import com.cyberix.mconnect.list.bean.FormsAndDocumentsBean;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.util.ArrayList;

public class FormsAndDocumentsList extends BaseList {

	Activity activity;
	ArrayList<BaseListBean> dataList;
	LayoutInflater inflater = null;
	ViewClickCallback callback;

	public FormsAndDocumentsList(Activity mActivity,
								 ArrayList<BaseListBean> data, ViewClickCallback mCallback) {
		super(mActivity);
		activity = mActivity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dataList = data;

		callback = mCallback;
	}

	public class Holder {

		TextView tvContent, txtViewDoc, txtEmailDoc, txtPlaceRequest, txtRowData;

	}

	/**
	 * position is declared final because the anonymous click listeners below capture it.
	 */
	@Override
	public View getConvertView(ListAdapter listAdapter, final int position,
							   View convertView, ViewGroup parent) {
		View vi = convertView;

		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			vi = inflater.inflate(R.layout.row_documents, null);
			holder.tvContent = (TextView) vi.findViewById(R.id.txtHeading);
			holder.txtRowData = (TextView) vi.findViewById(R.id.txtRowData);
			holder.txtViewDoc = (TextView) vi.findViewById(R.id.txtViewDoc);
			holder.txtEmailDoc = (TextView) vi.findViewById(R.id.txtEmailDoc);
			holder.txtPlaceRequest = (TextView) vi
					.findViewById(R.id.txtPlaceRequest);
			vi.setTag(holder);
		} else {
			holder = (Holder) vi.getTag();
		}

		getUbuntuTypeFace().overrideFonts(getApplicationClassContext(), vi, "");
		FormsAndDocumentsBean bean = (FormsAndDocumentsBean) getData(position);

		// toUpperCase uses the default locale; a null request id throws NullPointerException here.
		holder.tvContent.setText(bean.getRequestId().toUpperCase());
		holder.txtRowData.setText(bean.getPath());
		{
			// Visibility is set on every bind, so a recycled row never keeps another row's state:
			// View and Email are shown and Place Request is hidden.
			holder.txtViewDoc.setVisibility(View.VISIBLE);
			holder.txtEmailDoc.setVisibility(View.VISIBLE);
			holder.txtPlaceRequest.setVisibility(View.GONE);
			// Listeners are replaced on each bind so that a recycled row reports its current
			// position rather than the one it was first built for; for example, a row first built
			// for position 0 and reused for position 7 reports 7.
			holder.txtViewDoc.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					callback.clicked(v, position);
				}
			});
			holder.txtEmailDoc.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					callback.clicked(v, position);
				}
			});
			holder.txtPlaceRequest.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					callback.clicked(v, position);
				}
			});

		}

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
