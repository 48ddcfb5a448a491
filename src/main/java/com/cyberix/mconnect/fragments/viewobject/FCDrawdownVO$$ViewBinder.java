/*
 * Copies the views of a drawdown layout into a target object. bind looks up each required view by
 * resource id in the source, casts it to the field's type and assigns it to the field of the same
 * name. unbind sets all seventeen of those fields back to null. The target's fields must stay
 * non-private and keep these names, because the assignments reach them directly.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;

/**
 * Typed to FCDrawdownVO and its subclasses so the field assignments compile. ButterKnife.bind on
 * such a target calls bind here, and ButterKnife.unbind calls unbind.
 */
public class FCDrawdownVO$$ViewBinder<T extends FCDrawdownVO> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. findRequiredView throws, naming the quoted
    // field, when the id is absent, and castView throws when the view is not of the field's type.
    // A layout missing any of these ids therefore stops the binding partway.
    View view;
    view = finder.findRequiredView(source, R.id.txtTotalLimit, "field 'txtTotalLimit'");
    target.txtTotalLimit = finder.castView(view, R.id.txtTotalLimit, "field 'txtTotalLimit'");
    view = finder.findRequiredView(source, R.id.txtUnUtilizedLmtAvlbl, "field 'txtUnUtilizedLmtAvlbl'");
    target.txtUnUtilizedLmtAvlbl = finder.castView(view, R.id.txtUnUtilizedLmtAvlbl, "field 'txtUnUtilizedLmtAvlbl'");
    view = finder.findRequiredView(source, R.id.txtCustomerBankAccNo, "field 'txtCustomerBankAccNo'");
    target.txtCustomerBankAccNo = finder.castView(view, R.id.txtCustomerBankAccNo, "field 'txtCustomerBankAccNo'");
    view = finder.findRequiredView(source, R.id.txtCustomerBankName, "field 'txtCustomerBankName'");
    target.txtCustomerBankName = finder.castView(view, R.id.txtCustomerBankName, "field 'txtCustomerBankName'");
    view = finder.findRequiredView(source, R.id.edtRequestedAmt, "field 'edtRequestedAmt'");
    target.edtRequestedAmt = finder.castView(view, R.id.edtRequestedAmt, "field 'edtRequestedAmt'");
    view = finder.findRequiredView(source, R.id.spnreqTeure, "field 'spnreqTeure'");
    target.spnreqTeure = finder.castView(view, R.id.spnreqTeure, "field 'spnreqTeure'");
    view = finder.findRequiredView(source, R.id.txtRateOfIntrest, "field 'txtRateOfIntrest'");
    target.txtRateOfIntrest = finder.castView(view, R.id.txtRateOfIntrest, "field 'txtRateOfIntrest'");
    view = finder.findRequiredView(source, R.id.txtEMI, "field 'txtEMI'");
    target.txtEMI = finder.castView(view, R.id.txtEMI, "field 'txtEMI'");
    view = finder.findRequiredView(source, R.id.txtFirstEMIDate, "field 'txtFirstEMIDate'");
    target.txtFirstEMIDate = finder.castView(view, R.id.txtFirstEMIDate, "field 'txtFirstEMIDate'");
    view = finder.findRequiredView(source, R.id.txtNetDisbursal, "field 'txtNetDisbursal'");
    target.txtNetDisbursal = finder.castView(view, R.id.txtNetDisbursal, "field 'txtNetDisbursal'");
    view = finder.findRequiredView(source, R.id.txtCharges, "field 'txtCharges'");
    target.txtCharges = finder.castView(view, R.id.txtCharges, "field 'txtCharges'");
    // This is the only pair whose id (chk_flexi) differs from its field name; the quoted
    // description follows the field name.
    view = finder.findRequiredView(source, R.id.chk_flexi, "field 'chkFlexiCredit'");
    target.chkFlexiCredit = finder.castView(view, R.id.chk_flexi, "field 'chkFlexiCredit'");
    view = finder.findRequiredView(source, R.id.btnSendOTP, "field 'btnSendOTP'");
    target.btnSendOTP = finder.castView(view, R.id.btnSendOTP, "field 'btnSendOTP'");
    view = finder.findRequiredView(source, R.id.btnSubmitOTP, "field 'btnSubmitOTP'");
    target.btnSubmitOTP = finder.castView(view, R.id.btnSubmitOTP, "field 'btnSubmitOTP'");
    view = finder.findRequiredView(source, R.id.txtTnC_drawdown, "field 'txtTnC_drawdown'");
    target.txtTnC_drawdown = finder.castView(view, R.id.txtTnC_drawdown, "field 'txtTnC_drawdown'");
    view = finder.findRequiredView(source, R.id.txtIAgree, "field 'txtIAgree'");
    target.txtIAgree = finder.castView(view, R.id.txtIAgree, "field 'txtIAgree'");
    view = finder.findRequiredView(source, R.id.edtEnterOPT, "field 'edtEnterOPT'");
    target.edtEnterOPT = finder.castView(view, R.id.edtEnterOPT, "field 'edtEnterOPT'");
  }

  @Override
  public void unbind(T target) {
    // Drops the references to the same views bind set, so any field access after this sees null.
    target.txtTotalLimit = null;
    target.txtUnUtilizedLmtAvlbl = null;
    target.txtCustomerBankAccNo = null;
    target.txtCustomerBankName = null;
    target.edtRequestedAmt = null;
    target.spnreqTeure = null;
    target.txtRateOfIntrest = null;
    target.txtEMI = null;
    target.txtFirstEMIDate = null;
    target.txtNetDisbursal = null;
    target.txtCharges = null;
    target.chkFlexiCredit = null;
    target.btnSendOTP = null;
    target.btnSubmitOTP = null;
    target.txtTnC_drawdown = null;
    target.txtIAgree = null;
    target.edtEnterOPT = null;
  }
}
