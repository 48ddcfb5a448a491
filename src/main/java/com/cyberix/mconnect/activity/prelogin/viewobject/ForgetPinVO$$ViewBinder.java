/*
 * Connects the views of a forgot-PIN layout to the fields of a ForgetPinVO and routes the reset
 * button's click to its resetOTPPressed method. bind runs when ButterKnife.bind is called on the
 * target, and unbind clears the same fields again.
 */
package com.cyberix.mconnect.activity.prelogin.viewobject;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;
import com.wfl.autolooppager.AutoLoopPager;

public class ForgetPinVO$$ViewBinder<T extends ForgetPinVO> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an exception if the id is missing from the layout, and
   * castView fails if the view has another type. So one wrong id stops the whole bind. The quoted
   * text only names the field in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeaderContent, "field 'txtHeaderContent'");
    target.txtHeaderContent = (TextView) finder.castView(view, R.id.txtHeaderContent, "field 'txtHeaderContent'");
    view = finder.findRequiredView(source, R.id.btnResetMPin, "field 'btnResetMPin' and method 'resetOTPPressed'");
    target.btnResetMPin = (Button) finder.castView(view, R.id.btnResetMPin, "field 'btnResetMPin'");
    // A debouncing listener drops a click that comes right after another, so a quick double tap
    // starts only one forgot-PIN request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.resetOTPPressed(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.edtTxtPin, "field 'edtTxtPin'");
    target.edtTxtPin = (EditText) finder.castView(view, R.id.edtTxtPin, "field 'edtTxtPin'");
    view = finder.findRequiredView(source, R.id.edtTxtUserIdentifier, "field 'edtTxtUserIdentifier'");
    target.edtTxtUserIdentifier = (EditText) finder.castView(view, R.id.edtTxtUserIdentifier, "field 'edtTxtUserIdentifier'");
    view = finder.findRequiredView(source, R.id.edtTxtConfirmPin, "field 'edtTxtConfirmPin'");
    target.edtTxtConfirmPin = (EditText) finder.castView(view, R.id.edtTxtConfirmPin, "field 'edtTxtConfirmPin'");
    // The layout id txtCustName is bound into the field txtUserName, so the id and the field name
    // differ here.
    view = finder.findRequiredView(source, R.id.txtCustName, "field 'txtUserName'");
    target.txtUserName = (TextView) finder.castView(view, R.id.txtCustName, "field 'txtUserName'");
    view = finder.findRequiredView(source, R.id.txtBot, "field 'txtBot'");
    target.txtBot = (TextView) finder.castView(view, R.id.txtBot, "field 'txtBot'");
    view = finder.findRequiredView(source, R.id.view_flipper, "field 'myViewFlipper'");
    target.myViewFlipper = (ViewFlipper) finder.castView(view, R.id.view_flipper, "field 'myViewFlipper'");
    view = finder.findRequiredView(source, R.id.llUserDetail, "field 'llUserDetail'");
    // The field is a plain View, so no cast is needed.
    target.llUserDetail = view;
    view = finder.findRequiredView(source, R.id.txtCustomerId, "field 'txtCustomerId'");
    target.txtCustomerId = (TextView) finder.castView(view, R.id.txtCustomerId, "field 'txtCustomerId'");
    view = finder.findRequiredView(source, R.id.autoPager, "field 'autoPager'");
    target.autoPager = (AutoLoopPager) finder.castView(view, R.id.autoPager, "field 'autoPager'");
  }

  /**
   * Sets every field assigned in bind back to null. The click listener set on the reset button
   * view is left in place.
   */
  @Override public void unbind(T target) {
    target.txtHeaderContent = null;
    target.btnResetMPin = null;
    target.edtTxtPin = null;
    target.edtTxtUserIdentifier = null;
    target.edtTxtConfirmPin = null;
    target.txtUserName = null;
    target.txtBot = null;
    target.myViewFlipper = null;
    target.llUserDetail = null;
    target.txtCustomerId = null;
    target.autoPager = null;
  }
}
