/*
 * Connects a CreateServiceRequestVO to its layout through ButterKnife. bind finds each view in the
 * source by resource id, casts it into the target's field and attaches listeners that pass spinner
 * selections and clicks on to the target's handler methods. Those handlers read these fields, so
 * bind has to finish before any of them runs. unbind clears the same six view fields. The submit
 * button and note text are looked up only to receive click listeners, so they have no field to
 * clear.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class CreateServiceRequestVO$$ViewBinder<T extends CreateServiceRequestVO> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source. The description string names
    // the field and method that needed the view, so a layout mismatch fails at bind time rather
    // than later.
    view = finder.findRequiredView(source, R.id.spnLanAccount, "field 'spnLanAccount' and method 'onLanAccountSelection'");
    target.spnLanAccount = finder.castView(view, R.id.spnLanAccount, "field 'spnLanAccount'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row view is passed on and the position and id are dropped, so
        // onLanAccountSelection has to read the spinner's selection itself.
        target.onLanAccountSelection(p1);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.spnSRRequest, "field 'spnSRRequest' and method 'onSRRequest'");
    target.spnSRRequest = finder.castView(view, R.id.spnSRRequest, "field 'spnSRRequest'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSRRequest(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.edtTxtComment, "field 'edtTxtComment'");
    target.edtTxtComment = finder.castView(view, R.id.edtTxtComment, "field 'edtTxtComment'");
    view = finder.findRequiredView(source, R.id.txtRightHeader, "field 'txtRightHeader' and method 'toMySRFrag'");
    target.txtRightHeader = finder.castView(view, R.id.txtRightHeader, "field 'txtRightHeader'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the header or the submit button runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMySRFrag(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtlblComments, "field 'txtlblComments'");
    target.txtlblComments = finder.castView(view, R.id.txtlblComments, "field 'txtlblComments'");
    view = finder.findRequiredView(source, R.id.flexiCreditCheckbox, "field 'flexiCreditCheckbox'");
    target.flexiCreditCheckbox = finder.castView(view, R.id.flexiCreditCheckbox, "field 'flexiCreditCheckbox'");
    view = finder.findRequiredView(source, R.id.btnSubmitSR, "method 'submitSR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSR(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtCreateSrNote, "method 'onClickNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNote(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay attached; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.spnLanAccount = null;
    target.spnSRRequest = null;
    target.edtTxtComment = null;
    target.txtRightHeader = null;
    target.txtlblComments = null;
    target.flexiCreditCheckbox = null;
  }
}
