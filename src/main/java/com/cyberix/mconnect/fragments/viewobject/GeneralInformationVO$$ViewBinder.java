/*
 * Attaches click handling to the three general-information text views inside the given layout. All
 * three route to GeneralInformationVO.editContact, which tells them apart by view id.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class GeneralInformationVO$$ViewBinder<T extends GeneralInformationVO> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so every layout bound here must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.txtFAQ, "method 'editContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editContact(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtPrivacyPolicy, "method 'editContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editContact(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtLegalDisc, "method 'editContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.editContact(p0);
      }
    });
  }

  /**
   * Nothing to clear, because only listeners were attached and no target fields were set.
   */
  @Override public void unbind(T target) {
  }
}
