/*
 * ButterKnife binder for MyLeadsHistoryVO: bind looks up the required lstmyleadsList view in the
 * source, casts it and stores it in the target's lstOfferList, failing if the view is absent;
 * unbind clears that field again.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;

public class MyLeadsHistoryVO$$ViewBinder<T extends com.cyberix.mconnect.fragments.viewobject.MyLeadsHistoryVO>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.lstmyleadsList, "field 'lstOfferList'");
        target.lstOfferList = finder.castView(view, R.id.lstmyleadsList, "field 'lstOfferList'");
    }

    @Override
    public void unbind(T target)
    {
        target.lstOfferList = null;
    }
}
