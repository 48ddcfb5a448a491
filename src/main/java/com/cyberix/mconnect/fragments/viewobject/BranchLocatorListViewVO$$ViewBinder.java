/*
 * Binds the ListView with id lstViewLocation from the source view into the target's
 * lstViewLocation field, failing if the view is missing, and clears that field again on unbind.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;

public class BranchLocatorListViewVO$$ViewBinder<T extends BranchLocatorListViewVO> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lstViewLocation, "field 'lstViewLocation'");
    target.lstViewLocation = finder.castView(view, R.id.lstViewLocation, "field 'lstViewLocation'");
  }

  @Override public void unbind(T target) {
    target.lstViewLocation = null;
  }
}
