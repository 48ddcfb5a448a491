/*
 * Shows a list of plain strings as drawer rows using the view-holder pattern. getView inflates
 * row_left_drawer only for a new row and stores a Holder with its TextView as the view's tag. On
 * reuse it reads that Holder back instead of searching the view again.
 */
package com.cyberix.mconnect.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyberix.mconnect.R;

import java.util.ArrayList;

public class LeftDrawerAdapter extends BaseAdapter {

	LayoutInflater inflater = null;
	ArrayList<String> dataList;
	Activity activity;

	public LeftDrawerAdapter(Activity activity, ArrayList<String> dataList) {
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.dataList = dataList;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class Holder {
		TextView tv;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Holder holder;

		if (convertView == null) {

			holder = new Holder();
			convertView = inflater.inflate(R.layout.row_left_drawer, null);

			holder.tv = (TextView) convertView.findViewById(R.id.txtRowData);

			convertView.setTag(holder);

		} else {

			holder = (Holder) convertView.getTag();

		}

		// The text is set on every call, whether the row is new or recycled, so a reused row never
		// shows a stale string.
		holder.tv.setText(dataList.get(position));

		return convertView;
	}
}
