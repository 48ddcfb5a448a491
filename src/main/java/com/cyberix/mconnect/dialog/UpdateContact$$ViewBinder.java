/*
 * Attaches the update-contact dialog's header text view and three click targets to an
 * UpdateContact instance. The confirm button is routed to confirmContact, and both the cancel
 * button and the skip text go to cancelUpdateContact, each through a debouncing listener.
 */
package com.cyberix.mconnect.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class UpdateContact$$ViewBinder<T extends UpdateContact> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same id and description are passed to both the lookup and the cast, so any error message
    // names the field being bound.
    target.txtDialogHeader = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtDialogHeader, "field 'txtDialogHeader'"), R.id.txtDialogHeader, "field 'txtDialogHeader'");
    ((View) finder.findRequiredView(source, R.id.btnConfirm, "method 'confirmContact'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.confirmContact(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.btnCancel, "method 'cancelUpdateContact'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.cancelUpdateContact(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.txtSkip, "method 'cancelUpdateContact'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.cancelUpdateContact(view);
      }
    });
  }

  /**
   * Only the header reference is cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.txtDialogHeader = null;
  }
}
