/*
 * Binds the profile views of a RightDrawer to its fields and routes their taps to its methods.
 * bind looks up each of the 19 ids in the source view, casts it to the field's type and stores it.
 * Four contact views share editContact, which tells them apart by id, and the sync button calls
 * socialSyncClicked. unbind clears the same 19 fields so the target no longer holds the views.
 */
package com.cyberix.mconnect.navdrawer;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class RightDrawer$$ViewBinder<T extends RightDrawer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source, using the quoted description in
    // its message, so every id here must exist in the bound layout. castView then casts the view
    // to the field type.
    view = finder.findRequiredView(source, R.id.txtCustName, "field 'txtCustName'");
    target.txtCustName = finder.castView(view, R.id.txtCustName, "field 'txtCustName'");
    view = finder.findRequiredView(source, R.id.txtUserName, "field 'txtUserName'");
    target.txtUserName = finder.castView(view, R.id.txtUserName, "field 'txtUserName'");
    view = finder.findRequiredView(source, R.id.txtCustomerId, "field 'txtCustomerId'");
    target.txtCustomerId = finder.castView(view, R.id.txtCustomerId, "field 'txtCustomerId'");
    view = finder.findRequiredView(source, R.id.txtBranch, "field 'txtBranch'");
    target.txtBranch = finder.castView(view, R.id.txtBranch, "field 'txtBranch'");
    view = finder.findRequiredView(source, R.id.txtEmail, "field 'txtEmail' and method 'editContact'");
    target.txtEmail = finder.castView(view, R.id.txtEmail, "field 'txtEmail'");
    // The debouncing listener ignores further clicks on any debounced view until a re-enable step,
    // posted after the first click, has run on the main thread. A quick double tap therefore opens
    // one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editContact(clicked);
      }
    });
    // The email value and its edit icon both call editContact, which reads txtEmail in either
    // case.
    view = finder.findRequiredView(source, R.id.txtEditEmail, "field 'txtEditEmail' and method 'editContact'");
    target.txtEditEmail = finder.castView(view, R.id.txtEditEmail, "field 'txtEditEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editContact(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtDOB, "field 'txtDOB'");
    target.txtDOB = finder.castView(view, R.id.txtDOB, "field 'txtDOB'");
    view = finder.findRequiredView(source, R.id.txtPanCardNumber, "field 'txtPanCardNumber'");
    target.txtPanCardNumber = finder.castView(view, R.id.txtPanCardNumber, "field 'txtPanCardNumber'");
    view = finder.findRequiredView(source, R.id.txtOffice, "field 'txtOffice'");
    target.txtOffice = finder.castView(view, R.id.txtOffice, "field 'txtOffice'");
    view = finder.findRequiredView(source, R.id.txtResidence, "field 'txtResidence'");
    target.txtResidence = finder.castView(view, R.id.txtResidence, "field 'txtResidence'");
    // The mobile number and its edit icon follow the same pattern and both lead to the mobile case
    // in editContact.
    view = finder.findRequiredView(source, R.id.txtMobile, "field 'txtMobile' and method 'editContact'");
    target.txtMobile = finder.castView(view, R.id.txtMobile, "field 'txtMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editContact(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txtMobileEdit, "field 'txtMobileEdit' and method 'editContact'");
    target.txtMobileEdit = finder.castView(view, R.id.txtMobileEdit, "field 'txtMobileEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editContact(clicked);
      }
    });
    // The sync handler takes no view, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.btnSocialSync, "field 'btnSocialSync' and method 'socialSyncClicked'");
    target.btnSocialSync = finder.castView(view, R.id.btnSocialSync, "field 'btnSocialSync'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.socialSyncClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.llOffice, "field 'llOffice'");
    target.llOffice = finder.castView(view, R.id.llOffice, "field 'llOffice'");
    view = finder.findRequiredView(source, R.id.llResidence, "field 'llResidence'");
    target.llResidence = finder.castView(view, R.id.llResidence, "field 'llResidence'");
    view = finder.findRequiredView(source, R.id.llMobile, "field 'llMobile'");
    target.llMobile = finder.castView(view, R.id.llMobile, "field 'llMobile'");
    view = finder.findRequiredView(source, R.id.llAltAddress, "field 'llAltAddress'");
    target.llAltAddress = finder.castView(view, R.id.llAltAddress, "field 'llAltAddress'");
    view = finder.findRequiredView(source, R.id.txtAltAddress, "field 'txtAltAddress'");
    target.txtAltAddress = finder.castView(view, R.id.txtAltAddress, "field 'txtAltAddress'");
  }

  /**
   * Only the target's references are dropped here. The listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.txtCustName = null;
    target.txtUserName = null;
    target.txtCustomerId = null;
    target.txtBranch = null;
    target.txtEmail = null;
    target.txtEditEmail = null;
    target.txtDOB = null;
    target.txtPanCardNumber = null;
    target.txtOffice = null;
    target.txtResidence = null;
    target.txtMobile = null;
    target.txtAddress = null;
    target.txtMobileEdit = null;
    target.btnSocialSync = null;
    target.llOffice = null;
    target.llResidence = null;
    target.llMobile = null;
    target.llAltAddress = null;
    target.txtAltAddress = null;
  }
}
