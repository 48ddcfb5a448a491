/*
 * Connects the widgets of the application-page layout to the package-visible fields of
 * FCApplicationPageVO, then lets them go again. bind looks up each view by resource id through the
 * ButterKnife Finder, which requires the view to exist, and then casts it to the field's widget
 * type. unbind sets the same eighteen fields back to null. bind must run before the target reads
 * any of these fields, and FCApplicationPageVO does this by calling ButterKnife.bind on its root
 * view in its constructor.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;

/**
 * The bound type can be FCApplicationPageVO or a subclass, because every assignment below only
 * needs the fields that FCApplicationPageVO declares.
 */
public class FCApplicationPageVO$$ViewBinder<T extends FCApplicationPageVO> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each id is first found and then cast in a
    // separate step, so an error from either step can name the field it was meant for.
    View view;
    // findRequiredView throws instead of returning null when source has no view with this id, so a
    // layout missing any of these ids stops binding at that widget. The quoted text names the
    // field in that error, and it can differ from the resource name: the id txtUserApplicationName
    // fills txtUserName.
    view = finder.findRequiredView(source, R.id.txtUserApplicationName, "field 'txtUserName'");
    target.txtUserName = (TextView) finder.castView(view, R.id.txtUserApplicationName, "field 'txtUserName'");
    view = finder.findRequiredView(source, R.id.txtUserCustomerID, "field 'txtCutomerID'");
    target.txtCutomerID = (TextView) finder.castView(view, R.id.txtUserCustomerID, "field 'txtCutomerID'");
    view = finder.findRequiredView(source, R.id.txtUserPANnumber, "field 'txtUserPanNo'");
    target.txtUserPanNo = (TextView) finder.castView(view, R.id.txtUserPANnumber, "field 'txtUserPanNo'");
    view = finder.findRequiredView(source, R.id.txtUserMobileNumber, "field 'txtMobileno'");
    target.txtMobileno = (TextView) finder.castView(view, R.id.txtUserMobileNumber, "field 'txtMobileno'");
    view = finder.findRequiredView(source, R.id.txtUserAddress, "field 'txtUserAddress'");
    target.txtUserAddress = (TextView) finder.castView(view, R.id.txtUserAddress, "field 'txtUserAddress'");
    view = finder.findRequiredView(source, R.id.edtUserBankName, "field 'edtUserBankName'");
    target.edtUserBankName = (EditText) finder.castView(view, R.id.edtUserBankName, "field 'edtUserBankName'");
    view = finder.findRequiredView(source, R.id.edtUserAccNumber, "field 'edtUserAccNumber'");
    // The account number field is declared as AppCompatEditText, unlike the other EditText fields,
    // so castView checks against that narrower type here.
    target.edtUserAccNumber = (AppCompatEditText) finder.castView(view, R.id.edtUserAccNumber, "field 'edtUserAccNumber'");
    view = finder.findRequiredView(source, R.id.edtUserIFSC, "field 'edtUserIFSC'");
    target.edtUserIFSC = (EditText) finder.castView(view, R.id.edtUserIFSC, "field 'edtUserIFSC'");
    view = finder.findRequiredView(source, R.id.edtUserMICR, "field 'edtUserMICR'");
    target.edtUserMICR = (EditText) finder.castView(view, R.id.edtUserMICR, "field 'edtUserMICR'");
    view = finder.findRequiredView(source, R.id.edtAccHldrName, "field 'edtAccHldrName'");
    target.edtAccHldrName = (EditText) finder.castView(view, R.id.edtAccHldrName, "field 'edtAccHldrName'");
    // The id imgBankDetails fills imgEditBankDetails, which is one of the two click targets the
    // page uses to unlock the bank fields.
    view = finder.findRequiredView(source, R.id.imgBankDetails, "field 'imgEditBankDetails'");
    target.imgEditBankDetails = (ImageView) finder.castView(view, R.id.imgBankDetails, "field 'imgEditBankDetails'");
    view = finder.findRequiredView(source, R.id.rrEditBankDetails, "field 'rrEditBankDetails'");
    target.rrEditBankDetails = (RelativeLayout) finder.castView(view, R.id.rrEditBankDetails, "field 'rrEditBankDetails'");
    view = finder.findRequiredView(source, R.id.btnAppSubmit, "field 'btnApplicationSubmit'");
    target.btnApplicationSubmit = (Button) finder.castView(view, R.id.btnAppSubmit, "field 'btnApplicationSubmit'");
    view = finder.findRequiredView(source, R.id.btnAppDiffPrflDetails, "field 'btnAppDiffPrflDetails'");
    target.btnAppDiffPrflDetails = (Button) finder.castView(view, R.id.btnAppDiffPrflDetails, "field 'btnAppDiffPrflDetails'");
    view = finder.findRequiredView(source, R.id.btnAppNotIntrested, "field 'btnAppNotIntrested'");
    target.btnAppNotIntrested = (Button) finder.castView(view, R.id.btnAppNotIntrested, "field 'btnAppNotIntrested'");
    // The target's constructor reads this checkbox's state right after binding, so it must be
    // bound along with the rest.
    view = finder.findRequiredView(source, R.id.chkCibilTrigger, "field 'chkCibilTrigger'");
    target.chkCibilTrigger = (CheckBox) finder.castView(view, R.id.chkCibilTrigger, "field 'chkCibilTrigger'");
    view = finder.findRequiredView(source, R.id.txtTermsAndCondition, "field 'txtTermsAndCondition'");
    target.txtTermsAndCondition = (TextView) finder.castView(view, R.id.txtTermsAndCondition, "field 'txtTermsAndCondition'");
    view = finder.findRequiredView(source, R.id.llCreditLimit, "field 'llCreditLimit'");
    target.llCreditLimit = (LinearLayout) finder.castView(view, R.id.llCreditLimit, "field 'llCreditLimit'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same eighteen fields that bind set, in the same order. After this, any code in
    // the target that reads them sees null.
    target.txtUserName = null;
    target.txtCutomerID = null;
    target.txtUserPanNo = null;
    target.txtMobileno = null;
    target.txtUserAddress = null;
    target.edtUserBankName = null;
    target.edtUserAccNumber = null;
    target.edtUserIFSC = null;
    target.edtUserMICR = null;
    target.edtAccHldrName = null;
    target.imgEditBankDetails = null;
    target.rrEditBankDetails = null;
    target.btnApplicationSubmit = null;
    target.btnAppDiffPrflDetails = null;
    target.btnAppNotIntrested = null;
    target.chkCibilTrigger = null;
    target.txtTermsAndCondition = null;
    target.llCreditLimit = null;
  }
}
