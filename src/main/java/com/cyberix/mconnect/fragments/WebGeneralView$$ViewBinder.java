/*
 * Wires WebGeneralView's back button: bind finds the required txtBackBtn view, stores it in the
 * target and routes its clicks to onPressBackBtn, while unbind clears the field.
 */
package com.cyberix.mconnect.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class WebGeneralView$$ViewBinder<T extends com.cyberix.mconnect.fragments.WebGeneralView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtBackBtn, "field 'txtBackBtn' and method 'onPressBackBtn'");
    target.txtBackBtn = finder.castView(view, R.id.txtBackBtn, "field 'txtBackBtn'");
    // The debouncing listener ignores further taps until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onPressBackBtn(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.txtBackBtn = null;
  }
}
