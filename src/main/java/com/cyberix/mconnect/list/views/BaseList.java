package com.cyberix.mconnect.list.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.dagger.DIImplementor;
import com.cyberix.mconnect.list.adapter.ListAdapter;
import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.service.ApplicationClass;

import javax.inject.Inject;

/**
 * A base class for list view
 * 
 */
public abstract class BaseList implements DIImplementor{
	/**
	 * Filled in by the component's inject call in the constructor. Package-private so the
	 * generated injector in this package can assign it.
	 */
	@Inject
	UbuntuTypeFace ubuntuTypeFace;
	
	@Inject
	Context context;
	
	/**
	 * Injection runs before any subclass constructor body, so subclasses can use the injected
	 * fields at once. The application context must be an ApplicationClass, or the cast throws
	 * ClassCastException.
	 */
	public BaseList(Activity activity){
		((ApplicationClass)activity
				.getApplicationContext()).getComponent().inject(this);
	}

	/**
	 * This method will form a view for the content view of the list item from
	 * data list
	 * 
	 * @param adapter
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return the view for the list item
	 */
	public abstract View getConvertView(ListAdapter adapter, int position,
			View convertView, ViewGroup parent);

	/**
	 * This method will return data at specified position from data list within
	 * the list
	 * 
	 * @param position
	 * @return the data at the given position
	 */
	public abstract BaseListBean getData(int position);


}
