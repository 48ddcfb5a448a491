package com.cyberix.mconnect.list.recyclev;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and binds the rows of one view type of a DataBindAdapter.
 */
public abstract class DataBinder<T extends RecyclerView.ViewHolder> {

    // Subclasses keep what they need of the activity and the adapter.
    public DataBinder(Activity activity, DataBindAdapter dataBindAdapter) {
    }

    public abstract T newViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(T holder, int position);

    public abstract int getItemCount();
}
