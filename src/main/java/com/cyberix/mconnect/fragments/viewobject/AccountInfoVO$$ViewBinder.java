/*
 * Connects each view field of an AccountInfoVO to the view with the matching resource id, and
 * later drops those references. ButterKnife runs bind when AccountInfoVO's constructor calls
 * ButterKnife.bind(this, mFragView), and runs unbind when unbindView calls
 * ButterKnife.unbind(this). bind looks up each id in turn, casts the view to the field's declared
 * type and stores it on the target. It also routes the spinner's item-selected callback to the
 * target's itemSelected method. The target fields have no access modifier, so this class has to
 * stay in the same package as AccountInfoVO.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;

/**
 * The type bound T lets ButterKnife use this binder for AccountInfoVO and any subclass of it,
 * because every field written here is declared on AccountInfoVO.
 */
public class AccountInfoVO$$ViewBinder<T extends AccountInfoVO> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of the lookups does not matter, since each one only reads the view tree. Every
   * lookup is required, though: the layout behind source must contain all of these ids. If even
   * one is missing, findRequiredView throws, and the fields after it are never assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each view is held here only long enough to be
    // cast and stored on the target.
    View view;
    // The quoted description only goes into the error message when the id is missing or the cast
    // fails. It has no effect on which view is found.
    view = finder.findRequiredView(source, R.id.emptyElement, "field 'emptyElement'");
    target.emptyElement = finder.castView(view, R.id.emptyElement, "field 'emptyElement'");
    // This description names both the field and the method because the same view also gets the
    // listener below. That is the generated form of the @OnItemSelected(R.id.spnLanAccount)
    // annotation on itemSelected.
    view = finder.findRequiredView(source, R.id.spnLanAccount, "field 'spnLanAccount' and method 'itemSelected'");
    // The field gets the view cast to Spinner. The listener below is attached through the uncast
    // view as an AdapterView, which any Spinner is.
    target.spnLanAccount = finder.castView(view, R.id.spnLanAccount, "field 'spnLanAccount'");
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        // The four arguments are passed through unchanged. itemSelected ignores them and reads
        // spnLanAccount.getSelectedItem() instead, so the spinner field must already be assigned
        // when the callback fires. It is assigned on the line above the listener.
        @Override public void onItemSelected(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.itemSelected(p0, p1, p2, p3);
        }
        // This is left empty, so losing the selection does not clear the account fields. They keep
        // whatever selectLan last wrote.
        @Override public void onNothingSelected(
          AdapterView<?> p0
        ) {
        }
      });
    // The remaining lookups follow one pattern: find the view by id, then cast it to the field's
    // type. None of them attaches a listener.
    view = finder.findRequiredView(source, R.id.txtLoanAmt, "field 'txtLoanAmt'");
    target.txtLoanAmt = finder.castView(view, R.id.txtLoanAmt, "field 'txtLoanAmt'");
    view = finder.findRequiredView(source, R.id.txtLoanStartDate, "field 'txtLoanStartDate'");
    target.txtLoanStartDate = finder.castView(view, R.id.txtLoanStartDate, "field 'txtLoanStartDate'");
    view = finder.findRequiredView(source, R.id.txtLoanEndDate, "field 'txtLoanEndDate'");
    target.txtLoanEndDate = finder.castView(view, R.id.txtLoanEndDate, "field 'txtLoanEndDate'");
    view = finder.findRequiredView(source, R.id.txtLoanTenure, "field 'txtLoanTenure'");
    target.txtLoanTenure = finder.castView(view, R.id.txtLoanTenure, "field 'txtLoanTenure'");
    view = finder.findRequiredView(source, R.id.txtLoanStatus, "field 'txtLoanStatus'");
    target.txtLoanStatus = finder.castView(view, R.id.txtLoanStatus, "field 'txtLoanStatus'");
    view = finder.findRequiredView(source, R.id.txtEmiAmt, "field 'txtEmiAmt'");
    target.txtEmiAmt = finder.castView(view, R.id.txtEmiAmt, "field 'txtEmiAmt'");
    view = finder.findRequiredView(source, R.id.txtEmiStartData, "field 'txtEmiStartData'");
    target.txtEmiStartData = finder.castView(view, R.id.txtEmiStartData, "field 'txtEmiStartData'");
    view = finder.findRequiredView(source, R.id.txtEmiEndDate, "field 'txtEmiEndDate'");
    target.txtEmiEndDate = finder.castView(view, R.id.txtEmiEndDate, "field 'txtEmiEndDate'");
    view = finder.findRequiredView(source, R.id.txtEmiOverdueCount, "field 'txtEmiOverdueCount'");
    target.txtEmiOverdueCount = finder.castView(view, R.id.txtEmiOverdueCount, "field 'txtEmiOverdueCount'");
    view = finder.findRequiredView(source, R.id.txtLastEMIPaid, "field 'txtLastEMIPaid'");
    target.txtLastEMIPaid = finder.castView(view, R.id.txtLastEMIPaid, "field 'txtLastEMIPaid'");
    view = finder.findRequiredView(source, R.id.txtNextEMIDue, "field 'txtNextEMIDue'");
    target.txtNextEMIDue = finder.castView(view, R.id.txtNextEMIDue, "field 'txtNextEMIDue'");
    view = finder.findRequiredView(source, R.id.txtInstlmntPaid, "field 'txtInstlmntPaid'");
    target.txtInstlmntPaid = finder.castView(view, R.id.txtInstlmntPaid, "field 'txtInstlmntPaid'");
    view = finder.findRequiredView(source, R.id.txtProduct, "field 'txtProduct'");
    target.txtProduct = finder.castView(view, R.id.txtProduct, "field 'txtProduct'");
    view = finder.findRequiredView(source, R.id.txtTotalEmiAmt, "field 'txtTotalEmiAmt'");
    target.txtTotalEmiAmt = finder.castView(view, R.id.txtTotalEmiAmt, "field 'txtTotalEmiAmt'");
    view = finder.findRequiredView(source, R.id.txtBounceCharge, "field 'txtBounceCharge'");
    target.txtBounceCharge = finder.castView(view, R.id.txtBounceCharge, "field 'txtBounceCharge'");
    view = finder.findRequiredView(source, R.id.txtChequeReturnNum, "field 'txtChequeReturnNum'");
    target.txtChequeReturnNum = finder.castView(view, R.id.txtChequeReturnNum, "field 'txtChequeReturnNum'");
    view = finder.findRequiredView(source, R.id.txtOverDueAmt, "field 'txtOverDueAmt'");
    target.txtOverDueAmt = finder.castView(view, R.id.txtOverDueAmt, "field 'txtOverDueAmt'");
    view = finder.findRequiredView(source, R.id.txtFirstDisbursalDate, "field 'txtFirstDisbursalDate'");
    target.txtFirstDisbursalDate = finder.castView(view, R.id.txtFirstDisbursalDate, "field 'txtFirstDisbursalDate'");
    view = finder.findRequiredView(source, R.id.txtLastDisbursalDate, "field 'txtLastDisbursalDate'");
    target.txtLastDisbursalDate = finder.castView(view, R.id.txtLastDisbursalDate, "field 'txtLastDisbursalDate'");
    view = finder.findRequiredView(source, R.id.txtPenelInterest, "field 'txtPenelInterest'");
    target.txtPenelInterest = finder.castView(view, R.id.txtPenelInterest, "field 'txtPenelInterest'");
    view = finder.findRequiredView(source, R.id.txtPricipalOutstanding, "field 'txtPricipalOutstanding'");
    target.txtPricipalOutstanding = finder.castView(view, R.id.txtPricipalOutstanding, "field 'txtPricipalOutstanding'");
    view = finder.findRequiredView(source, R.id.txtTotalOutstanding, "field 'txtTotalOutstanding'");
    target.txtTotalOutstanding = finder.castView(view, R.id.txtTotalOutstanding, "field 'txtTotalOutstanding'");
    // The transaction ListView is bound here, but its empty view is only set later, when
    // AccountInfoVO.setEmptyList runs.
    view = finder.findRequiredView(source, R.id.lstTransactionList, "field 'lstTransactionList'");
    target.lstTransactionList = finder.castView(view, R.id.lstTransactionList, "field 'lstTransactionList'");
    // Only the reference is bound here. The click listener that rebuilds the account list is
    // attached afterwards in AccountInfoVO's constructor, and it relies on this field being
    // non-null.
    view = finder.findRequiredView(source, R.id.flexiCreditCheckbox, "field 'flexiCreditCheckbox'");
    target.flexiCreditCheckbox = finder.castView(view, R.id.flexiCreditCheckbox, "field 'flexiCreditCheckbox'");
    // This lookup and the layout lookups after it fetch containers whose visibility selectLan
    // switches per product type. That is why they are required even when they start hidden.
    view = finder.findRequiredView(source, R.id.llFlexiCreditDetails, "field 'llFlexiCreditDetails'");
    target.llFlexiCreditDetails = finder.castView(view, R.id.llFlexiCreditDetails, "field 'llFlexiCreditDetails'");
    view = finder.findRequiredView(source, R.id.llFlexiCreditDetailsHide, "field 'llFlexiCreditDetailsHide'");
    target.llFlexiCreditDetailsHide = finder.castView(view, R.id.llFlexiCreditDetailsHide, "field 'llFlexiCreditDetailsHide'");
    view = finder.findRequiredView(source, R.id.lineartherinfo, "field 'lineartherinfo'");
    target.lineartherinfo = finder.castView(view, R.id.lineartherinfo, "field 'lineartherinfo'");
    view = finder.findRequiredView(source, R.id.lasotherinfo, "field 'lasotherinfo'");
    target.lasotherinfo = finder.castView(view, R.id.lasotherinfo, "field 'lasotherinfo'");
    view = finder.findRequiredView(source, R.id.llChequeReturnNum, "field 'llChequeReturnNum'");
    target.llChequeReturnNum = finder.castView(view, R.id.llChequeReturnNum, "field 'llChequeReturnNum'");
    view = finder.findRequiredView(source, R.id.llLastDisbursalDate, "field 'llLastDisbursalDate'");
    target.llLastDisbursalDate = finder.castView(view, R.id.llLastDisbursalDate, "field 'llLastDisbursalDate'");
    // Here begins the group of containers and text fields that selectLan fills only for accounts
    // whose product_used_for equals "LAS". For all other accounts it sets them to the placeholder.
    view = finder.findRequiredView(source, R.id.lllasaccountDetails, "field 'lllasaccountDetails'");
    target.lllasaccountDetails = finder.castView(view, R.id.lllasaccountDetails, "field 'lllasaccountDetails'");
    view = finder.findRequiredView(source, R.id.txtProductlas, "field 'txtProductlas'");
    target.txtProductlas = finder.castView(view, R.id.txtProductlas, "field 'txtProductlas'");
    view = finder.findRequiredView(source, R.id.txtLoanAmtlas, "field 'txtLoanAmtlas'");
    target.txtLoanAmtlas = finder.castView(view, R.id.txtLoanAmtlas, "field 'txtLoanAmtlas'");
    view = finder.findRequiredView(source, R.id.txtTotalEmiAmtlas, "field 'txtTotalEmiAmtlas'");
    target.txtTotalEmiAmtlas = finder.castView(view, R.id.txtTotalEmiAmtlas, "field 'txtTotalEmiAmtlas'");
    view = finder.findRequiredView(source, R.id.txtLoanStartDatelas, "field 'txtLoanStartDatelas'");
    target.txtLoanStartDatelas = finder.castView(view, R.id.txtLoanStartDatelas, "field 'txtLoanStartDatelas'");
    view = finder.findRequiredView(source, R.id.txtLoanEndDatelas, "field 'txtLoanEndDatelas'");
    target.txtLoanEndDatelas = finder.castView(view, R.id.txtLoanEndDatelas, "field 'txtLoanEndDatelas'");
    view = finder.findRequiredView(source, R.id.lasinstallmentinfo, "field 'lasinstallmentinfo'");
    target.lasinstallmentinfo = finder.castView(view, R.id.lasinstallmentinfo, "field 'lasinstallmentinfo'");
    view = finder.findRequiredView(source, R.id.txtEmiAmtlas, "field 'txtEmiAmtlas'");
    target.txtEmiAmtlas = finder.castView(view, R.id.txtEmiAmtlas, "field 'txtEmiAmtlas'");
    view = finder.findRequiredView(source, R.id.txtutilizedlas, "field 'txtutilizedlas'");
    target.txtutilizedlas = finder.castView(view, R.id.txtutilizedlas, "field 'txtutilizedlas'");
    view = finder.findRequiredView(source, R.id.txtinterestratelas, "field 'txtinterestratelas'");
    target.txtinterestratelas = finder.castView(view, R.id.txtinterestratelas, "field 'txtinterestratelas'");
    view = finder.findRequiredView(source, R.id.txtbouncechargelas, "field 'txtbouncechargelas'");
    target.txtbouncechargelas = finder.castView(view, R.id.txtbouncechargelas, "field 'txtbouncechargelas'");
    view = finder.findRequiredView(source, R.id.txtoverduelas, "field 'txtoverduelas'");
    target.txtoverduelas = finder.castView(view, R.id.txtoverduelas, "field 'txtoverduelas'");
    view = finder.findRequiredView(source, R.id.txtpenalinterestlas, "field 'txtpenalinterestlas'");
    target.txtpenalinterestlas = finder.castView(view, R.id.txtpenalinterestlas, "field 'txtpenalinterestlas'");
    view = finder.findRequiredView(source, R.id.txtlastdisbursallas, "field 'txtlastdisbursallas'");
    target.txtlastdisbursallas = finder.castView(view, R.id.txtlastdisbursallas, "field 'txtlastdisbursallas'");
    view = finder.findRequiredView(source, R.id.txtfirstdisbursallas, "field 'txtfirstdisbursallas'");
    target.txtfirstdisbursallas = finder.castView(view, R.id.txtfirstdisbursallas, "field 'txtfirstdisbursallas'");
    // This is the last required lookup. If it succeeds, every field that resetAccountData and
    // selectLan touch has been assigned.
    view = finder.findRequiredView(source, R.id.installmentinfofexi, "field 'installmentinfofexi'");
    target.installmentinfofexi = finder.castView(view, R.id.installmentinfofexi, "field 'installmentinfofexi'");
  }

  /**
   * unbind only sets the fields back to null. It does not touch the views, so the item-selected
   * listener set in bind stays attached to the Spinner object itself.
   */
  @Override public void unbind(T target) {
    // Any AccountInfoVO code that runs after this point would find these fields null. For example,
    // a service callback that calls intiateAccountList would hit spnLanAccount as null.
    target.emptyElement = null;
    target.spnLanAccount = null;
    target.txtLoanAmt = null;
    target.txtLoanStartDate = null;
    target.txtLoanEndDate = null;
    target.txtLoanTenure = null;
    target.txtLoanStatus = null;
    target.txtEmiAmt = null;
    target.txtEmiStartData = null;
    target.txtEmiEndDate = null;
    target.txtEmiOverdueCount = null;
    target.txtLastEMIPaid = null;
    target.txtNextEMIDue = null;
    target.txtInstlmntPaid = null;
    target.txtProduct = null;
    target.txtTotalEmiAmt = null;
    target.txtBounceCharge = null;
    target.txtChequeReturnNum = null;
    target.txtOverDueAmt = null;
    target.txtFirstDisbursalDate = null;
    target.txtLastDisbursalDate = null;
    target.txtPenelInterest = null;
    target.txtPricipalOutstanding = null;
    target.txtTotalOutstanding = null;
    // The ListView reference is dropped along with the rest, but any adapter or empty view already
    // set on it stays on the view.
    target.lstTransactionList = null;
    target.flexiCreditCheckbox = null;
    target.llFlexiCreditDetails = null;
    target.llFlexiCreditDetailsHide = null;
    target.lineartherinfo = null;
    target.lasotherinfo = null;
    target.llChequeReturnNum = null;
    target.llLastDisbursalDate = null;
    target.lllasaccountDetails = null;
    target.txtProductlas = null;
    target.txtLoanAmtlas = null;
    target.txtTotalEmiAmtlas = null;
    target.txtLoanStartDatelas = null;
    target.txtLoanEndDatelas = null;
    target.lasinstallmentinfo = null;
    target.txtEmiAmtlas = null;
    target.txtutilizedlas = null;
    target.txtinterestratelas = null;
    target.txtbouncechargelas = null;
    target.txtoverduelas = null;
    target.txtpenalinterestlas = null;
    target.txtlastdisbursallas = null;
    target.txtfirstdisbursallas = null;
    // This clears the last of the fields assigned in bind; the order here matches the order of the
    // lookups.
    target.installmentinfofexi = null;
  }
}
