/*
 * Wires the settings screen's views to a SettingsVO. The reset view becomes the btnResetMPin field
 * and calls onResetPin, and the mobile and email edit views both call editContact with the clicked
 * view. The sync view calls socialSyncClicked. Every handler uses a debouncing listener, so rapid
 * repeat clicks are dropped.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class SettingsVO$$ViewBinder<T extends com.cyberix.mconnect.fragments.viewobject.SettingsVO> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btnResetMPin, "field 'btnResetMPin' and method 'onResetPin'");
    target.btnResetMPin = (android.widget.TextView) finder.castView(view, R.id.btnResetMPin, "field 'btnResetMPin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onResetPin();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtMobileEdit, "method 'editContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Both edit views share editContact, and passing p0 lets it tell them apart by view id.
        target.editContact(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtEditEmail, "method 'editContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.editContact(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnSocialSync, "method 'socialSyncClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.socialSyncClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only btnResetMPin is a field, since the other three views got handlers only, so there is
    // nothing else to clear.
    target.btnResetMPin = null;
  }
}
