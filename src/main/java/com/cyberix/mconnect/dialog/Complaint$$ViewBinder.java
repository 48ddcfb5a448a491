/*
 * Wires the views of a Complaint dialog to its fields and click handlers, and clears those fields
 * again. bind looks up each required id in the given source, casts it to the field's type and
 * stores it on the target. The skip text and the cancel button both go to cancelUpdateContact, and
 * the confirm button goes to confirmContact. unbind nulls the same ten fields so the target no
 * longer holds the views.
 */
package com.cyberix.mconnect.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class Complaint$$ViewBinder<T extends Complaint> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its description string when the source lacks that id, so the layout
   * must contain all ten ids or binding stops at the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtSkip, "field 'txtSkip' and method 'cancelUpdateContact'");
    target.txtSkip = finder.castView(view, R.id.txtSkip, "field 'txtSkip'");
    // A debouncing listener ignores taps that arrive before the previous debounced click has been
    // reset on the main thread, so a quick double tap calls cancelUpdateContact once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.cancelUpdateContact(clicked);
      }
    });
    target.txtSubHeading = finder.castView(finder.findRequiredView(source, R.id.txtSubHeading, "field 'txtSubHeading'"), R.id.txtSubHeading, "field 'txtSubHeading'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancelUpdateContact'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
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
    target.edtTxtComment = finder.castView(finder.findRequiredView(source, R.id.edtTxtComment, "field 'edtTxtComment'"), R.id.edtTxtComment, "field 'edtTxtComment'");
    target.txtDialogHeader = finder.castView(finder.findRequiredView(source, R.id.txtDialogHeader, "field 'txtDialogHeader'"), R.id.txtDialogHeader, "field 'txtDialogHeader'");
    target.txtSrId = finder.castView(finder.findRequiredView(source, R.id.txtSrId, "field 'txtSrId'"), R.id.txtSrId, "field 'txtSrId'");
    target.txtDateRaised = finder.castView(finder.findRequiredView(source, R.id.txtDateRaised, "field 'txtDateRaised'"), R.id.txtDateRaised, "field 'txtDateRaised'");
    target.txtStatus = finder.castView(finder.findRequiredView(source, R.id.txtStatus, "field 'txtStatus'"), R.id.txtStatus, "field 'txtStatus'");
    target.txtSrInfo = finder.castView(finder.findRequiredView(source, R.id.txtSrInfo, "field 'txtSrInfo'"), R.id.txtSrInfo, "field 'txtSrInfo'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.txtSkip = null;
    target.txtSubHeading = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.edtTxtComment = null;
    target.txtDialogHeader = null;
    target.txtSrId = null;
    target.txtDateRaised = null;
    target.txtStatus = null;
    target.txtSrInfo = null;
  }
}
