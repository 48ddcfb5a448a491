/*
 * Binds WebCustomView's back TextView and add-contact Button to their layout views and attaches
 * debounced click listeners that call onPressBackBtn and addContact. unbind nulls both fields.
 */
package com.cyberix.mconnect.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class WebCustomView$$ViewBinder<T extends WebCustomView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {
    target.txtBackBtn = null;
    target.btnAddContact = null;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtBackBtn, "field 'txtBackBtn' and method 'onPressBackBtn'");
    target.txtBackBtn = finder.castView(view, R.id.txtBackBtn, "field 'txtBackBtn'");
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // handled, so a quick double tap triggers one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressBackBtn(clickedView);
      }
    });
    // The local view variable is reused for the second lookup. Both ids are required, and a lookup
    // fails with its quoted text if the layout lacks the view.
    view = finder.findRequiredView(source, R.id.btnAddContact, "field 'btnAddContact' and method 'addContact'");
    target.btnAddContact = finder.castView(view, R.id.btnAddContact, "field 'btnAddContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addContact();
      }
    });
  }
}
