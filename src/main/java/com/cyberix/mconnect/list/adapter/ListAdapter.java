/*
 * Adapts a list of BaseListBean items for a ListView, handing the actual row building to a
 * BaseList that ListFactory chooses from a string identifier. The adapter itself only counts and
 * looks up items in the same list it passes to the factory. getView forwards each call, together
 * with this adapter, to the BaseList's getConvertView. The constructor logs each missing input but
 * still completes, so problems appear as log entries and empty rows rather than as a failed
 * construction.
 */
package com.cyberix.mconnect.list.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.factory.ListFactory;
import com.cyberix.mconnect.list.views.BaseList;
import com.cyberix.mconnect.list.views.LeftDrawerList;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
    private final static String TAG = ListAdapter.class.getSimpleName();
    ArrayList<BaseListBean> dataList;
    Activity activity;
    BaseList baseList;
    LeftDrawerList leftDrawerList;

    public ListAdapter(String listItdentifier, Activity activity, ArrayList<BaseListBean> arrayList, ViewClickCallback viewClickCallback) {
        this.dataList = arrayList;
        this.activity = activity;
        ListFactory listFactory = new ListFactory();
        if (listItdentifier == null || (listItdentifier.equals("")))
            CustomLogger.error(activity, "listItdentifier ad null");
        if (dataList == null || dataList.size() == 0)
            CustomLogger.error(activity, "arrayList ad null");
        if (viewClickCallback == null)
            CustomLogger.error(activity, "Viewclick call bakc ad null");
        // The factory result is cast to BaseList, so an identifier that yields another type fails
        // here with ClassCastException.
        baseList = (BaseList) listFactory.getList(listItdentifier, activity, arrayList, viewClickCallback);
        if (baseList == null)
            CustomLogger.error(activity, "Base List ad null");
        else
            CustomLogger.error(activity, "Base List not null");

    }

    @Override
    public int getCount() {
        // Counts come straight from dataList. The constructor only logs a null list and does not
        // replace it, so the list must be non-null before the view asks for counts.
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // With a null baseList, the call below throws inside the try, and getView returns an empty view.
        if (baseList == null)
            CustomLogger.error(activity, "Base List null");
        if (convertView == null)
            CustomLogger.error(activity, "Base ads List null");
        try {
            convertView = baseList.getConvertView(this, i, convertView, viewGroup);
        } catch (Exception e) {
            CustomLogger.error(activity, e.getMessage());
            CustomLogger.error(activity, "Basasde List null");
            // Any delegate failure is logged and yields an empty row view.
            return new View(activity);
        }
        return convertView;
    }
}
