/*
 * Connects FCLoanDetailsVo's view fields to the views of an inflated layout, and later disconnects
 * them. bind looks up each of 21 IDs in the given source, casts each view to its field's type and
 * writes it straight into the target's field, so those fields cannot be private. unbind sets the
 * same 21 fields back to null. ButterKnife.bind and ButterKnife.unbind reach these two methods for
 * an FCLoanDetailsVo target, so bind has to run before any of the fields is read.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;

/**
 * The type parameter lets one binder serve FCLoanDetailsVo and any subclass of it, because only
 * fields declared in FCLoanDetailsVo are touched.
 */
public class FCLoanDetailsVo$$ViewBinder<T extends com.cyberix.mconnect.fragments.viewobject.FCLoanDetailsVo> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The quoted field description is used only to word those error messages. The ID appears
        // twice because the lookup and the cast each report it on failure.
        target.txtSanctionID = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtSanctionID, "field 'txtSanctionID'"), R.id.txtSanctionID, "field 'txtSanctionID'");

        target.txtlanno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtlanno, "field 'txtlanno'"), R.id.txtlanno, "field 'txtlanno'");

        target.txtTotalsnctndAmt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTotalsnctndAmt, "field 'txtTotalsnctndAmt'"), R.id.txtTotalsnctndAmt, "field 'txtTotalsnctndAmt'");

        target.txtgurrantorname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtgurrantorname, "field 'txtgurrantorname'"), R.id.txtgurrantorname, "field 'txtgurrantorname'");

        target.txtborrowername = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtborrowername, "field 'txtborrowername'"), R.id.txtborrowername, "field 'txtborrowername'");

        target.txtUtilizedLimit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtUtilizedLimit, "field 'txtUtilizedLimit'"), R.id.txtUtilizedLimit, "field 'txtUtilizedLimit'");

        target.txtUnUtilizedLimit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtUnUtilizedLimit, "field 'txtUnUtilizedLimit'"), R.id.txtUnUtilizedLimit, "field 'txtUnUtilizedLimit'");

        target.txtLimitStartDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtLimitStartDate, "field 'txtLimitStartDate'"), R.id.txtLimitStartDate, "field 'txtLimitStartDate'");

        target.txtLimitEndDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtLimitEndDate, "field 'txtLimitEndDate'"), R.id.txtLimitEndDate, "field 'txtLimitEndDate'");

        target.txtcontactname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtcontactname, "field 'txtcontactname'"), R.id.txtcontactname, "field 'txtcontactname'");

        target.txtbankname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtbankname, "field 'txtbankname'"), R.id.txtbankname, "field 'txtbankname'");

        target.txtbankacc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtbankacc, "field 'txtbankacc'"), R.id.txtbankacc, "field 'txtbankacc'");

        target.txtdisbursementname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtdisbursementname, "field 'txtdisbursementname'"), R.id.txtdisbursementname, "field 'txtdisbursementname'");

        target.txtdisbursementaccno = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtdisbursementaccno, "field 'txtdisbursementaccno'"), R.id.txtdisbursementaccno, "field 'txtdisbursementaccno'");

        target.btnLonDetailsSubmit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btnLonDetailsSubmit, "field 'btnLonDetailsSubmit'"), R.id.btnLonDetailsSubmit, "field 'btnLonDetailsSubmit'");

        // Apart from the UtilizedLimit label, the views bound from here on are the layouts and
        // buttons whose visibility FCLoanDetailsVo switches at run time.
        target.llsanctionlimit2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llsanctionlimit2, "field 'llsanctionlimit2'"), R.id.llsanctionlimit2, "field 'llsanctionlimit2'");
        target.btnsecurityDetailsSubmit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btnsecurityDetailsSubmit, "field 'btnsecurityDetailsSubmit'"), R.id.btnsecurityDetailsSubmit, "field 'btnsecurityDetailsSubmit'");
        target.btnpaymentviewSubmit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btnpaymentviewSubmit, "field 'btnpaymentviewSubmit'"), R.id.btnpaymentviewSubmit, "field 'btnpaymentviewSubmit'");
        target.UtilizedLimit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.UtilizedLimit, "field 'UtilizedLimit'"), R.id.UtilizedLimit, "field 'UtilizedLimit'");
        target.llsanctionlimitsub2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llsanctionlimitsub2, "field 'llsanctionlimitsub2'"), R.id.llsanctionlimitsub2, "field 'llsanctionlimitsub2'");
        target.lllanlas = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lllanlas, "field 'lllanlas'"), R.id.lllanlas, "field 'lllanlas'");
    }

    /**
     * Clears each of the 21 fields that bind set, in the same order, so the target no longer holds
     * the view tree. Listeners attached to those views are not removed. Any code that reads these
     * fields afterwards gets null.
     */
    @Override
    public void unbind(T target) {


        target.txtSanctionID = null;

        target.txtlanno = null;

        target.txtTotalsnctndAmt = null;

        target.txtgurrantorname = null;

        target.txtborrowername = null;

        target.txtUtilizedLimit = null;

        target.txtUnUtilizedLimit = null;

        target.txtLimitStartDate = null;

        target.txtLimitEndDate = null;

        target.txtcontactname = null;

        target.txtbankname = null;

        target.txtbankacc = null;

        target.txtdisbursementname = null;

        target.txtdisbursementaccno = null;

        target.btnLonDetailsSubmit = null;

        target.llsanctionlimit2 = null;
        target.btnsecurityDetailsSubmit = null;
        target.btnpaymentviewSubmit = null;
        target.UtilizedLimit = null;
        target.llsanctionlimitsub2 = null;
        target.lllanlas = null;
    }
}
