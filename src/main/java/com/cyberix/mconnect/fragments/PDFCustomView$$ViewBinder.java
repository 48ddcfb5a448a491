/*
 * Connects PDFCustomView's back-button TextView to its layout view and forwards taps to
 * onPressBackBtn. bind runs when ButterKnife.bind is called on the fragment, and unbind clears the
 * field again.
 */
package com.cyberix.mconnect.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class PDFCustomView$$ViewBinder<T extends PDFCustomView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    target.txtBackBtn = null;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so the pdf layout must define it.
    view = finder.findRequiredView(source, R.id.txtBackBtn, "field 'txtBackBtn' and method 'onPressBackBtn'");
    target.txtBackBtn = finder.castView(view, R.id.txtBackBtn, "field 'txtBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressBackBtn(clickedView);
      }
    });
  }
}
