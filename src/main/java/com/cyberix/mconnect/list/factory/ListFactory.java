package com.cyberix.mconnect.list.factory;

import android.app.Activity;

import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.ViewClickCallback;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.list.recyclev.DataBindAdapter;

import java.util.ArrayList;

/**
 * Builds list row classes by their class name; null when the class or its constructor is missing.
 */
public class ListFactory {

    public Object getList(String listIdentifier, Activity activity, ArrayList<BaseListBean> dataList, ViewClickCallback callback) {
        return create(listIdentifier, new Class[]{Activity.class, ArrayList.class, ViewClickCallback.class},
                activity, dataList, callback);
    }

    public Object getRecyclerViewList(String listType, Activity activity, DataBindAdapter adapter, ArrayList<BaseListBean> dataList, ViewClickCallback callback) {
        return create(listType, new Class[]{Activity.class, DataBindAdapter.class, ArrayList.class, ViewClickCallback.class},
                activity, adapter, dataList, callback);
    }

    private Object create(String className, Class[] types, Object... args) {
        try {
            return Class.forName(className).getConstructor(types).newInstance(args);
        } catch (Exception e) {
            CustomLogger.error("ListFactory " + className + " " + e);
            return null;
        }
    }
}
