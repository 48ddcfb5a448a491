/*
 * Binds an OTPDialog's views and click handlers from its inflated layout. bind looks up each
 * required view by resource id in the given source, casts it to the field's widget type, stores it
 * on the target, and attaches listeners that forward taps to the dialog's methods. unbind sets the
 * same eighteen view fields back to null. bind has to run before the dialog touches any of these
 * fields; OTPDialog triggers it with ButterKnife.bind right after creating its dialog.
 */
package com.cyberix.mconnect.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

/**
 * Because T is bounded by OTPDialog, the same binder also serves subclasses, and it writes their
 * package-private fields directly.
 */
public class OTPDialog$$ViewBinder<T extends OTPDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, here the CustomDialog. If an id is missing,
   * findRequiredView throws, and the quoted description names the field and the methods that
   * needed that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnConfirmed, "field 'btnConfirmed' and method 'OTPValidation'");
    target.btnConfirmed = (Button) finder.castView(view, R.id.btnConfirmed, "field 'btnConfirmed'");
    // A debounced listener drops a click that arrives before the previous debounced click has been
    // handled, so a fast double tap on confirm reaches OTPValidation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.OTPValidation(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtDeleteTxt, "field 'txtDeleteTxt', method 'deleteText', and method 'clearText'");
    target.txtDeleteTxt = (TextView) finder.castView(view, R.id.txtDeleteTxt, "field 'txtDeleteTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        // castParam checks that the clicked view is a TextView before passing it to deleteText. If
        // it is not, the error message names doClick, deleteText and the parameter index.
        target.deleteText(finder.<TextView>castParam(clicked, "doClick", 0, "deleteText", 0));
      }
    });
    // The long-click listener is not debounced. It returns clearText's result, which is always
    // false, so the long press is not consumed. The release can then still deliver a normal click
    // to deleteText, which finds the text already empty and leaves it unchanged.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View clicked) {
        return target.clearText(clicked);
      }
    });
    // These display and container views get no listeners. OTPDialog switches their visibility and
    // text itself.
    view = finder.findRequiredView(source, R.id.txtViewOTP, "field 'txtViewOTP'");
    target.txtViewOTP = (TextView) finder.castView(view, R.id.txtViewOTP, "field 'txtViewOTP'");
    view = finder.findRequiredView(source, R.id.rlOTPTimer, "field 'rlOTPTimer'");
    target.rlOTPTimer = (RelativeLayout) finder.castView(view, R.id.rlOTPTimer, "field 'rlOTPTimer'");
    view = finder.findRequiredView(source, R.id.txtTimer, "field 'txtTimer'");
    target.txtTimer = (TextView) finder.castView(view, R.id.txtTimer, "field 'txtTimer'");
    view = finder.findRequiredView(source, R.id.rlOTPEnterBox, "field 'rlOTPEnterBox'");
    target.rlOTPEnterBox = (RelativeLayout) finder.castView(view, R.id.rlOTPEnterBox, "field 'rlOTPEnterBox'");
    view = finder.findRequiredView(source, R.id.txtManualMode, "field 'txtManualMode'");
    target.txtManualMode = (TextView) finder.castView(view, R.id.txtManualMode, "field 'txtManualMode'");
    // All ten digit keys share customKeyBoard, which tells them apart by the clicked view's id
    // rather than by which listener fired. Adding a key therefore needs both a binding here and a
    // case there.
    view = finder.findRequiredView(source, R.id.tvNo1, "field 'tvNo1' and method 'customKeyBoard'");
    target.tvNo1 = (TextView) finder.castView(view, R.id.tvNo1, "field 'tvNo1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.customKeyBoard(finder.<TextView>castParam(clicked, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo2, "field 'tvNo2' and method 'customKeyBoard'");
    target.tvNo2 = (TextView) finder.castView(view, R.id.tvNo2, "field 'tvNo2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.customKeyBoard(finder.<TextView>castParam(clicked, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo3, "field 'tvNo3' and method 'customKeyBoard'");
    target.tvNo3 = (TextView) finder.castView(view, R.id.tvNo3, "field 'tvNo3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.customKeyBoard(finder.<TextView>castParam(clicked, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo4, "field 'tvNo4' and method 'customKeyBoard'");
    target.tvNo4 = (TextView) finder.castView(view, R.id.tvNo4, "field 'tvNo4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.customKeyBoard(finder.<TextView>castParam(clicked, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo5, "field 'tvNo5' and method 'customKeyBoard'");
    target.tvNo5 = (TextView) finder.castView(view, R.id.tvNo5, "field 'tvNo5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.customKeyBoard(finder.<TextView>castParam(clicked, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo6, "field 'tvNo6' and method 'customKeyBoard'");
    target.tvNo6 = (TextView) finder.castView(view, R.id.tvNo6, "field 'tvNo6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.customKeyBoard(finder.<TextView>castParam(clicked, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo7, "field 'tvNo7' and method 'customKeyBoard'");
    target.tvNo7 = (TextView) finder.castView(view, R.id.tvNo7, "field 'tvNo7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.customKeyBoard(finder.<TextView>castParam(clicked, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo8, "field 'tvNo8' and method 'customKeyBoard'");
    target.tvNo8 = (TextView) finder.castView(view, R.id.tvNo8, "field 'tvNo8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.customKeyBoard(finder.<TextView>castParam(clicked, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo9, "field 'tvNo9' and method 'customKeyBoard'");
    target.tvNo9 = (TextView) finder.castView(view, R.id.tvNo9, "field 'tvNo9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.customKeyBoard(finder.<TextView>castParam(clicked, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo0, "field 'tvNo0' and method 'customKeyBoard'");
    target.tvNo0 = (TextView) finder.castView(view, R.id.tvNo0, "field 'tvNo0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.customKeyBoard(finder.<TextView>castParam(clicked, "doClick", 0, "customKeyBoard", 0));
      }
    });
    // The skip link dismisses the dialog through closeOTPScreen without validating or calling the
    // callback.
    view = finder.findRequiredView(source, R.id.txtSkip, "field 'txtSkip' and method 'closeOTPScreen'");
    target.txtSkip = (TextView) finder.castView(view, R.id.txtSkip, "field 'txtSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.closeOTPScreen(clicked);
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners stay attached to the views, and they
   * still hold target.
   */
  @Override public void unbind(T target) {
    target.btnConfirmed = null;
    target.txtDeleteTxt = null;
    target.txtViewOTP = null;
    target.rlOTPTimer = null;
    target.txtTimer = null;
    target.rlOTPEnterBox = null;
    target.txtManualMode = null;
    target.tvNo1 = null;
    target.tvNo2 = null;
    target.tvNo3 = null;
    target.tvNo4 = null;
    target.tvNo5 = null;
    target.tvNo6 = null;
    target.tvNo7 = null;
    target.tvNo8 = null;
    target.tvNo9 = null;
    target.tvNo0 = null;
    target.txtSkip = null;
  }
}
