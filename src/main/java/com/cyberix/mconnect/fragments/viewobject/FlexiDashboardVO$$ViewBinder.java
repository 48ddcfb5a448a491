/*
 * ButterKnife ViewBinder for FlexiDashboardVO: bind looks up listfcDashboard and
 * txtFlexiDashboardHeader in the source view, failing if either is absent, and puts each into the
 * target's field; unbind sets both fields back to null.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyberix.mconnect.R;

public class FlexiDashboardVO$$ViewBinder<T extends FlexiDashboardVO> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listfcDashboard, "field 'listView'");
    // castView throws, quoting the given description, if the found view is not a ListView.
    target.listView = finder.castView(view, R.id.listfcDashboard, "field 'listView'");
    view = finder.findRequiredView(source, R.id.txtFlexiDashboardHeader, "field 'txtFlexiDashboardHeader'");
    target.txtFlexiDashboardHeader = finder.castView(view, R.id.txtFlexiDashboardHeader, "field 'txtFlexiDashboardHeader'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.txtFlexiDashboardHeader = null;
  }
}
