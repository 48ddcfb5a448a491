/*
 * Connects the clicks of a SendEmail dialog's views to its methods. Each of three views is looked
 * up by id in the given source and gets a debounced click listener. The confirm button calls
 * confirmContact, and both the cancel button and the skip text call cancelUpdateContact.
 */
package com.cyberix.mconnect.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class SendEmail$$ViewBinder<T extends SendEmail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnConfirm, "method 'confirmContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.confirmContact(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'cancelUpdateContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.cancelUpdateContact(v);
      }
    });
    view = finder.findRequiredView(source, R.id.txtSkip, "method 'cancelUpdateContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.cancelUpdateContact(v);
      }
    });
  }

  /**
   * Nothing is released here, so the three listeners stay on their views after unbinding.
   */
  @Override
  public void unbind(T target) {
  }
}
