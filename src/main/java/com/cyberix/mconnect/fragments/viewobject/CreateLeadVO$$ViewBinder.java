/*
 * Connects the CreateLeadVO form to its inflated layout. bind looks up each required view by
 * resource id inside the given source, casts it to the type of the matching target field and
 * assigns it, then wires the send-offer-OTP button to the target's click handler. unbind clears
 * the same 26 fields again. bind must run before the target reads any of these fields. After
 * unbind every field is null, so the target must not touch them until bind runs again.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class CreateLeadVO$$ViewBinder<T extends CreateLeadVO> implements ButterKnife.ViewBinder<T> {
  /**
   * Every pair of calls follows one pattern. findRequiredView fails with an error naming the field
   * from the description string when the id is absent in source. castView then converts the found
   * View to the declared field type, so a layout id that points at a different widget type fails
   * here rather than later. The local view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtCustName, "field 'txtCustName'");
    target.txtCustName = finder.castView(view, R.id.txtCustName, "field 'txtCustName'");
    view = finder.findRequiredView(source, R.id.txtPan, "field 'txtPan'");
    target.txtPan = finder.castView(view, R.id.txtPan, "field 'txtPan'");
    view = finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail'");
    target.txtEmail = finder.castView(view, R.id.txtEmail, "field 'txtEmail'");
    view = finder.findRequiredView(source, R.id.txtPincode, "field 'txtPincode'");
    target.txtPincode = finder.castView(view, R.id.txtPincode, "field 'txtPincode'");
    view = finder.findRequiredView(source, R.id.txtLoanAmt, "field 'txtLoanAmt'");
    target.txtLoanAmt = finder.castView(view, R.id.txtLoanAmt, "field 'txtLoanAmt'");
    // These are the two consent check boxes that the target reads before it will send an OTP.
    view = finder.findRequiredView(source, R.id.cbConsent1, "field 'cbConsent1'");
    target.cbConsent1 = finder.castView(view, R.id.cbConsent1, "field 'cbConsent1'");
    view = finder.findRequiredView(source, R.id.cbConsent2, "field 'cbConsent2'");
    target.cbConsent2 = finder.castView(view, R.id.cbConsent2, "field 'cbConsent2'");
    view = finder.findRequiredView(source, R.id.txtAddressLine1, "field 'txtAddressLine1'");
    target.txtAddressLine1 = finder.castView(view, R.id.txtAddressLine1, "field 'txtAddressLine1'");
    view = finder.findRequiredView(source, R.id.txtAddressLine2, "field 'txtAddressLine2'");
    target.txtAddressLine2 = finder.castView(view, R.id.txtAddressLine2, "field 'txtAddressLine2'");
    view = finder.findRequiredView(source, R.id.txtAddressLine3, "field 'txtAddressLine3'");
    target.txtAddressLine3 = finder.castView(view, R.id.txtAddressLine3, "field 'txtAddressLine3'");
    view = finder.findRequiredView(source, R.id.txtLandMark, "field 'txtLandMark'");
    target.txtLandMark = finder.castView(view, R.id.txtLandMark, "field 'txtLandMark'");
    // Residence type, designation, marital status, applicant type, organization type and
    // employment type are Spinner fields in the target, so castView must yield a Spinner for those
    // ids. The other txt fields are EditTexts.
    view = finder.findRequiredView(source, R.id.txtResidenceType, "field 'txtResidenceType'");
    target.txtResidenceType = finder.castView(view, R.id.txtResidenceType, "field 'txtResidenceType'");
    view = finder.findRequiredView(source, R.id.txtOfficeAddressLine1, "field 'txtOfficeAddressLine1'");
    target.txtOfficeAddressLine1 = finder.castView(view, R.id.txtOfficeAddressLine1, "field 'txtOfficeAddressLine1'");
    view = finder.findRequiredView(source, R.id.txtOfficeAddressLine2, "field 'txtOfficeAddressLine2'");
    target.txtOfficeAddressLine2 = finder.castView(view, R.id.txtOfficeAddressLine2, "field 'txtOfficeAddressLine2'");
    view = finder.findRequiredView(source, R.id.txtOfficeAddressLine3, "field 'txtOfficeAddressLine3'");
    target.txtOfficeAddressLine3 = finder.castView(view, R.id.txtOfficeAddressLine3, "field 'txtOfficeAddressLine3'");
    view = finder.findRequiredView(source, R.id.txtOfficePincode, "field 'txtOfficePincode'");
    target.txtOfficePincode = finder.castView(view, R.id.txtOfficePincode, "field 'txtOfficePincode'");
    view = finder.findRequiredView(source, R.id.txtOfficeLandmark, "field 'txtOfficeLandmark'");
    target.txtOfficeLandmark = finder.castView(view, R.id.txtOfficeLandmark, "field 'txtOfficeLandmark'");
    view = finder.findRequiredView(source, R.id.txtOfficeMobileNo, "field 'txtOfficeMobileNo'");
    target.txtOfficeMobileNo = finder.castView(view, R.id.txtOfficeMobileNo, "field 'txtOfficeMobileNo'");
    view = finder.findRequiredView(source, R.id.txtDesignation, "field 'txtDesignation'");
    target.txtDesignation = finder.castView(view, R.id.txtDesignation, "field 'txtDesignation'");
    view = finder.findRequiredView(source, R.id.txtNetMonthlyIncome, "field 'txtNetMonthlyIncome'");
    target.txtNetMonthlyIncome = finder.castView(view, R.id.txtNetMonthlyIncome, "field 'txtNetMonthlyIncome'");
    view = finder.findRequiredView(source, R.id.txtMaritalStatus, "field 'txtMaritalStatus'");
    target.txtMaritalStatus = finder.castView(view, R.id.txtMaritalStatus, "field 'txtMaritalStatus'");
    view = finder.findRequiredView(source, R.id.txtMobile, "field 'txtMobile'");
    target.txtMobile = finder.castView(view, R.id.txtMobile, "field 'txtMobile'");
    view = finder.findRequiredView(source, R.id.txtApplicantType, "field 'txtApplicantType'");
    target.txtApplicantType = finder.castView(view, R.id.txtApplicantType, "field 'txtApplicantType'");
    view = finder.findRequiredView(source, R.id.txtOrgType, "field 'txtOrgType'");
    target.txtOrgType = finder.castView(view, R.id.txtOrgType, "field 'txtOrgType'");
    view = finder.findRequiredView(source, R.id.txtCity, "field 'txtCity'");
    target.txtCity = finder.castView(view, R.id.txtCity, "field 'txtCity'");
    view = finder.findRequiredView(source, R.id.txtEmpType, "field 'txtEmpType'");
    target.txtEmpType = finder.castView(view, R.id.txtEmpType, "field 'txtEmpType'");
    // The description names the method rather than a field, so a missing button reports the
    // handler that needed it. The button has no target field and is reached only through this
    // listener.
    view = finder.findRequiredView(source, R.id.btnSendOfferOtp, "method 'sendOfferOtpClicked'");
    // The debouncing listener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap does not send two OTP requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the target's package-private handler, which works because this binder is in the
        // same package as CreateLeadVO.
        target.sendOfferOtpClicked();
      }
    });
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. The button's click listener is not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.txtCustName = null;
    target.txtPan = null;
    target.txtEmail = null;
    target.txtPincode = null;
    target.txtLoanAmt = null;
    target.cbConsent1 = null;
    target.cbConsent2 = null;
    target.txtAddressLine1 = null;
    target.txtAddressLine2 = null;
    target.txtAddressLine3 = null;
    target.txtLandMark = null;
    target.txtResidenceType = null;
    target.txtOfficeAddressLine1 = null;
    target.txtOfficeAddressLine2 = null;
    target.txtOfficeAddressLine3 = null;
    target.txtOfficePincode = null;
    target.txtOfficeLandmark = null;
    target.txtOfficeMobileNo = null;
    target.txtDesignation = null;
    target.txtNetMonthlyIncome = null;
    target.txtMaritalStatus = null;
    target.txtMobile = null;
    target.txtApplicantType = null;
    target.txtOrgType = null;
    target.txtCity = null;
    target.txtEmpType = null;
  }
}
