/*
 * Draws rows of the left drawer list: it inflates one row layout per view holder and fills its
 * text with the name of the LeftDrawerBean at that position. Both the item count and the row data
 * come from the list passed to the constructor. The binder keeps that reference rather than a
 * copy, so later changes to the list appear on the next count or bind.
 */
package com.cyberix.mconnect.list.recyclerimplementation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.bean.LeftDrawerBean;
import com.cyberix.mconnect.list.recyclev.DataBindAdapter;
import com.cyberix.mconnect.list.recyclev.DataBinder;

import java.util.ArrayList;

public class Sample1Binder extends DataBinder<Sample1Binder.ViewHolder> {


    public Sample1Binder(Activity activity, DataBindAdapter adapter, ArrayList<BaseListBean> dataList, ViewClickCallback callback) {
        super(activity, adapter);
        this.activity = activity;
        this.dataList = dataList;
        this.callback = callback;
    }

    ArrayList<BaseListBean> dataList;
    Activity activity;
    ViewClickCallback callback;

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView without adding it, because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_left_drawer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        // Every item must be a LeftDrawerBean; any other BaseListBean in the list throws
        // ClassCastException here.
        LeftDrawerBean bean = (LeftDrawerBean) getData(position);
        holder.txtRowData.setText(bean.getName());
    }

    public BaseListBean getData(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtRowIcon;
        TextView txtRowData;

        public ViewHolder(View itemView) {
            super(itemView);
            txtRowData = (TextView) itemView.findViewById(R.id.txtRowData);
            txtRowIcon = (TextView) itemView.findViewById(R.id.txtRowIcon);
        }
    }

}
