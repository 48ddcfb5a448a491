/*
 * Connects the payment screen's views to the fields of a PaymentVO, and routes its spinner
 * selections and button clicks to that object's methods. bind looks up each view by id in source
 * through the finder, casts it to the field's widget type and stores it on the target. The two
 * selection spinners and two of the buttons also get listeners that call back into the target.
 * unbind nulls the fields that bind filled, so it belongs after bind, once the views are no longer
 * used. A missing id or a wrong widget type makes the finder raise an error, so the fields later
 * in the list are never set.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class PaymentVO$$ViewBinder<T extends com.cyberix.mconnect.fragments.viewobject.PaymentVO> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that finder searches. target is final because the anonymous listeners below
   * capture it and call its methods long after bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view for widgets that get both a field and a handler, so the lookup is
    // done once.
    View view;
    // Each field line does a required lookup and then a checked cast. The quoted text only names
    // the field in the finder's error message.
    target.flexiCreditCheckbox = (android.widget.CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.flexiCreditCheckbox, "field 'flexiCreditCheckbox'"), R.id.flexiCreditCheckbox, "field 'flexiCreditCheckbox'");
    target.txtPaymentResponseScreenMsg = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtPaymentResponseScreenMsg, "field 'txtPaymentResponseScreenMsg'"), R.id.txtPaymentResponseScreenMsg, "field 'txtPaymentResponseScreenMsg'");
    target.txtPaymentSuccessCustomerName = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtPaymentSuccessCustomerName, "field 'txtPaymentSuccessCustomerName'"), R.id.txtPaymentSuccessCustomerName, "field 'txtPaymentSuccessCustomerName'");
    target.txtLanNumber = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtLanNumber, "field 'txtLanNumber'"), R.id.txtLanNumber, "field 'txtLanNumber'");
    target.txtPaymentType = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtPaymentType, "field 'txtPaymentType'"), R.id.txtPaymentType, "field 'txtPaymentType'");
    target.txtAmount = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtAmount, "field 'txtAmount'"), R.id.txtAmount, "field 'txtAmount'");
    target.txtbouncecharges = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtbouncecharges, "field 'txtbouncecharges'"), R.id.txtbouncecharges, "field 'txtbouncecharges'");
    target.txtinterestamt = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtinterestamt, "field 'txtinterestamt'"), R.id.txtinterestamt, "field 'txtinterestamt'");
    target.lasotherinfopay = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lasotherinfopay, "field 'lasotherinfopay'"), R.id.lasotherinfopay, "field 'lasotherinfopay'");
    target.txttotaloverdue = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txttotaloverdue, "field 'txttotaloverdue'"), R.id.txttotaloverdue, "field 'txttotaloverdue'");
    target.txtPhoneNumber = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'"), R.id.txtPhoneNumber, "field 'txtPhoneNumber'");
    target.txtEmail = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail'"), R.id.txtEmail, "field 'txtEmail'");
    target.txtNarration = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtNarration, "field 'txtNarration'"), R.id.txtNarration, "field 'txtNarration'");
    target.txtTransactionID = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTransactionID, "field 'txtTransactionID'"), R.id.txtTransactionID, "field 'txtTransactionID'");
    target.txtStatus = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtStatus, "field 'txtStatus'"), R.id.txtStatus, "field 'txtStatus'");
    // layoutSuccess is kept as a plain View, so there is no cast and any widget type under this id
    // is accepted.
    target.layoutSuccess = (View) finder.findRequiredView(source, R.id.layoutSuccess, "field 'layoutSuccess'");
    target.scrlViewContent = (android.widget.ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrlViewContent, "field 'scrlViewContent'"), R.id.scrlViewContent, "field 'scrlViewContent'");
    target.edtTxtAmount = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edtTxtAmount, "field 'edtTxtAmount'"), R.id.edtTxtAmount, "field 'edtTxtAmount'");
    target.txtCustName = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtCustName, "field 'txtCustName'"), R.id.txtCustName, "field 'txtCustName'");
    target.txtprincipalout = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtprincipalout, "field 'txtprincipalout'"), R.id.txtprincipalout, "field 'txtprincipalout'");
    target.edtTxtMobileNum = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edtTxtMobileNum, "field 'edtTxtMobileNum'"), R.id.edtTxtMobileNum, "field 'edtTxtMobileNum'");
    target.edtTxtEmailId = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edtTxtEmailId, "field 'edtTxtEmailId'"), R.id.edtTxtEmailId, "field 'edtTxtEmailId'");
    target.edtTxtRemarks = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edtTxtRemarks, "field 'edtTxtRemarks'"), R.id.edtTxtRemarks, "field 'edtTxtRemarks'");
    // The field edtTxtVPA is bound to id edtTxtVPI. Because the names differ, renaming either side
    // must keep this pairing.
    target.edtTxtVPA = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edtTxtVPI, "field 'edtTxtVPA'"), R.id.edtTxtVPI, "field 'edtTxtVPA'");
    // The same view object fills spnLanAccount and receives the selection listener attached just
    // below.
    view = (View) finder.findRequiredView(source, R.id.spnLanAccount, "field 'spnLanAccount' and method 'onLanAccountSelection'");
    target.spnLanAccount = (android.widget.Spinner) finder.castView(view, R.id.spnLanAccount, "field 'spnLanAccount'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // Only the selected row's View is passed on, and position p2 and id p3 are dropped.
        // Android also fires this when the spinner sets its first selection, so the handler can
        // run without user input.
        target.onLanAccountSelection(p1);
      }

      // A cleared selection is ignored, and no target method is called.
      @Override public void onNothingSelected(
        AdapterView<?> p0
      ) {
      }
    });
    // Same pattern as the account spinner: one lookup shared by the field and the selection
    // listener.
    view = (View) finder.findRequiredView(source, R.id.spnPayments, "field 'spnPayments' and method 'onPaymentTypeSelection'");
    target.spnPayments = (android.widget.Spinner) finder.castView(view, R.id.spnPayments, "field 'spnPayments'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // As above, onPaymentTypeSelection receives only the row view, not its position.
        target.onPaymentTypeSelection(p1);
      }

      @Override public void onNothingSelected(
        AdapterView<?> p0
      ) {
      }
    });
    // spnVPA is bound to id spnTransactionType and gets no listener here, so its value reaches the
    // target only when the field is read.
    target.spnVPA = (android.widget.Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spnTransactionType, "field 'spnVPA'"), R.id.spnTransactionType, "field 'spnVPA'");
    // spnReduceType and edtTotalLoanAmount get fields only, with no handler wired for them.
    target.spnReduceType = (android.widget.Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spnReduceType, "field 'spnReduceType'"), R.id.spnReduceType, "field 'spnReduceType'");
    target.edtTotalLoanAmount = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.edtTotalLoanAmount, "field 'edtTotalLoanAmount'"), R.id.edtTotalLoanAmount, "field 'edtTotalLoanAmount'");
    view = (View) finder.findRequiredView(source, R.id.btnPayNow, "field 'btnPayNow' and method 'payNow'");
    target.btnPayNow = (android.widget.Button) finder.castView(view, R.id.btnPayNow, "field 'btnPayNow'");
    // The debouncing listener ignores clicks that follow closely on a handled one, so a quick
    // double tap calls payNow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // payNow takes no arguments, so the clicked view p0 is dropped.
        target.payNow();
      }
    });
    // btnPayNowPaytm gets a field, but this binder attaches no listener to it.
    target.btnPayNowPaytm = (android.widget.Button) finder.castView((View) finder.findRequiredView(source, R.id.btnPayNowPaytm, "field 'btnPayNowPaytm'"), R.id.btnPayNowPaytm, "field 'btnPayNowPaytm'");
    // btnMakeNewPayment gets only a click handler and no field, which is why unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.btnMakeNewPayment, "method 'makeNewPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.makeNewPayment();
      }
    });
  }

  /**
   * Clears only the field references. The listeners attached in bind stay on the views and keep
   * the target reachable from them while those views exist.
   */
  @Override public void unbind(T target) {
    target.flexiCreditCheckbox = null;
    target.txtPaymentResponseScreenMsg = null;
    target.txtPaymentSuccessCustomerName = null;
    target.txtLanNumber = null;
    target.txtPaymentType = null;
    target.txtAmount = null;
    target.txtbouncecharges = null;
    target.txtinterestamt = null;
    target.lasotherinfopay = null;
    target.txttotaloverdue = null;
    target.txtPhoneNumber = null;
    target.txtEmail = null;
    target.txtNarration = null;
    target.txtTransactionID = null;
    target.txtStatus = null;
    target.layoutSuccess = null;
    target.scrlViewContent = null;
    target.edtTxtAmount = null;
    target.txtCustName = null;
    target.txtprincipalout = null;
    target.edtTxtMobileNum = null;
    target.edtTxtEmailId = null;
    target.edtTxtRemarks = null;
    target.edtTxtVPA = null;
    target.spnLanAccount = null;
    target.spnPayments = null;
    target.spnVPA = null;
    target.spnReduceType = null;
    target.edtTotalLoanAmount = null;
    target.btnPayNow = null;
    target.btnPayNowPaytm = null;
  }
}
