/*
 * Binds the five views of a ConfirmationDialog to its fields and attaches click handlers. The skip
 * text and the cancel button call cancelUpdateContact, and the confirm button calls
 * confirmContact. unbind nulls those five fields.
 */
package com.cyberix.mconnect.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class ConfirmationDialog$$ViewBinder<T extends ConfirmationDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so a layout missing any of them stops binding with that field's
   * description. The header and sub-heading get no listeners.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtSkip, "field 'txtSkip' and method 'cancelUpdateContact'");
    target.txtSkip = finder.castView(view, R.id.txtSkip, "field 'txtSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.cancelUpdateContact(clicked);
      }
    });
    target.txtSubHeading = finder.castView(finder.findRequiredView(source, R.id.txtSubHeading, "field 'txtSubHeading'"), R.id.txtSubHeading, "field 'txtSubHeading'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancelUpdateContact'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    // This listener is debounced like the others, so a rapid second tap is ignored until the
    // earlier click has been reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.cancelUpdateContact(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirmContact'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.confirmContact(clicked);
      }
    });
    target.txtDialogHeader = finder.castView(finder.findRequiredView(source, R.id.txtDialogHeader, "field 'txtDialogHeader'"), R.id.txtDialogHeader, "field 'txtDialogHeader'");
  }

  /**
   * Listeners stay on the views; only the target's references are cleared.
   */
  @Override public void unbind(T target) {
    target.txtSkip = null;
    target.txtSubHeading = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.txtDialogHeader = null;
  }
}
