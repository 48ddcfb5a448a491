package com.cyberix.mconnect.list.recyclev;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows are created and bound by DataBinders.
 */
public abstract class DataBindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getDataBinder(viewType).newViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getDataBinder(getItemViewType(position)).bindViewHolder(holder, getBinderPosition(position));
    }

    public abstract <T extends DataBinder> T getDataBinder(int viewType);

    public abstract <T extends DataBinder> T getDataBinder();

    public abstract int getPosition(DataBinder binder, int binderPosition);

    public abstract int getBinderPosition(int position);

    public abstract void notifyBinderItemRangeChanged(DataBinder binder, int positionStart, int itemCount);

    public abstract void notifyBinderItemRangeInserted(DataBinder binder, int positionStart, int itemCount);

    public abstract void notifyBinderItemRangeRemoved(DataBinder binder, int positionStart, int itemCount);
}
