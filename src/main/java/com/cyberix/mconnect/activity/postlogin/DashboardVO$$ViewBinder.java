/*
 * Looks up the three views that DashboardVO marks with @Bind by their ids in the source passed to
 * bind, fails with the quoted field name if one is absent, and sets all three back to null in
 * unbind.
 */
package com.cyberix.mconnect.activity.postlogin;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;

public class DashboardVO$$ViewBinder<T extends DashboardVO> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.offlineHeader, "field 'offlineHeader'");
    target.offlineHeader = view;
    view = finder.findRequiredView(source, R.id.llFooterContent, "field 'llFooterContent'");
    target.llFooterContent = view;
    view = finder.findRequiredView(source, R.id.txtHeaderContent, "field 'txtHeaderContent'");
    // castView checks that the found view is a TextView and reports the field name if it has
    // another type.
    target.txtHeaderContent = (TextView) finder.castView(view, R.id.txtHeaderContent, "field 'txtHeaderContent'");
  }

  @Override public void unbind(T target) {
    target.offlineHeader = null;
    target.llFooterContent = null;
    target.txtHeaderContent = null;
  }
}
