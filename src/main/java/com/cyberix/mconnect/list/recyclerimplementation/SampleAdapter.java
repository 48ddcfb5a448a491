/*
 * Adapter that hands every row of a list to a single binder that ListFactory picks from the
 * listType string. Adapter positions, binder positions and view types are the same number, and the
 * item count comes from the adapter's own list. The notify methods pass a binder's range changes
 * to RecyclerView without any offset.
 */
package com.cyberix.mconnect.list.recyclerimplementation;

import android.app.Activity;

import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.factory.ListFactory;
import com.cyberix.mconnect.list.recyclev.DataBindAdapter;
import com.cyberix.mconnect.list.recyclev.DataBinder;

import java.util.ArrayList;

public class SampleAdapter extends DataBindAdapter {

    ArrayList<BaseListBean> data;


    public SampleAdapter(ArrayList<BaseListBean> data, String listType,Activity activity, ViewClickCallback callback) {
        this.data = data;
        ListFactory factory = new ListFactory();
        simpleBinder = (DataBinder) factory.getRecyclerViewList(listType,activity,this, data, callback);

    }

    DataBinder simpleBinder;

    /**
     * Returning the position makes each row its own view type, so RecyclerView only reuses a view
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getBinderPosition(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public <T extends DataBinder> T getDataBinder(int position) {
        return (T) simpleBinder;
    }

    @Override
    public <T extends DataBinder> T getDataBinder() {
        return (T) simpleBinder;
    }

    @Override
    public void notifyBinderItemRangeChanged(DataBinder binder, int positionStart, int itemCount) {
        int position = getPosition(binder, positionStart);
        notifyItemRangeChanged(position, itemCount);
    }

    @Override
    public void notifyBinderItemRangeInserted(DataBinder binder, int positionStart, int itemCount) {
        int position = getPosition(binder, positionStart);
        notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public void notifyBinderItemRangeRemoved(DataBinder binder, int positionStart, int itemCount) {
        int position = getPosition(binder, positionStart);
        notifyItemRangeRemoved(position, itemCount);
    }


    /**
     * With one binder covering the whole list, a binder's start index is already the adapter
     * position, e.g. positionStart 3 maps to row 3.
     */
    @Override
    public int getPosition(DataBinder binder, int positionStart) {
        return positionStart;
    }
}
