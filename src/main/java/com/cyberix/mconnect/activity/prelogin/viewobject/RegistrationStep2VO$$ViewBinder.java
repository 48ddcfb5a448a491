/*
 * Wires the registration one-time-code screen's widgets to a RegistrationStep2VO. bind looks up
 * each view by resource id in the given source, casts it to the target field's type and stores it
 * on the target. For the interactive views it also attaches listeners that call back into the
 * target's handler methods. The ten digit keys all route to customKeyBoard, which tells them apart
 * by view id, and the delete key has both a click handler and a long-click handler. unbind nulls
 * every field that bind set, so bind must run before the target touches its views.
 */
package com.cyberix.mconnect.activity.prelogin.viewobject;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class RegistrationStep2VO$$ViewBinder<T extends com.cyberix.mconnect.activity.prelogin.viewobject.RegistrationStep2VO> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if the layout in source lacks one of these ids, the finder raises an
   * error built from the description string, so the layout must contain all of them. The single
   * local view is reused for every lookup, so each listener is attached before view is reassigned
   * to the next widget.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnCompleteRegistration, "field 'btnRegistration' and method 'OTPValidation'");
    target.btnRegistration = finder.castView(view, R.id.btnCompleteRegistration, "field 'btnRegistration'");
    // The debouncing listener ignores repeat taps that arrive before the previous click has been
    // dispatched, so a quick double tap on the button triggers OTPValidation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OTPValidation();
      }
    });
    view = finder.findRequiredView(source, R.id.txtDeleteTxt, "field 'txtDeleteTxt', method 'deleteText', and method 'clearText'");
    target.txtDeleteTxt = finder.castView(view, R.id.txtDeleteTxt, "field 'txtDeleteTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // castParam casts the clicked View to TextView because deleteText declares a TextView
        // parameter; the extra arguments only describe the call in the error raised if that cast
        // fails.
        target.deleteText(finder.<TextView>castParam(p0, "doClick", 0, "deleteText", 0));
      }
    });
    // The long press uses a plain listener, not a debounced one, and its result comes straight
    // from clearText, which tells Android whether the long press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.clearText(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlOTPTimer, "field 'rlOTPTimer'");
    target.rlOTPTimer = finder.castView(view, R.id.rlOTPTimer, "field 'rlOTPTimer'");
    view = finder.findRequiredView(source, R.id.txtTimer, "field 'txtTimer'");
    target.txtTimer = finder.castView(view, R.id.txtTimer, "field 'txtTimer'");
    view = finder.findRequiredView(source, R.id.rlOTPEnterBox, "field 'rlOTPEnterBox'");
    target.rlOTPEnterBox = finder.castView(view, R.id.rlOTPEnterBox, "field 'rlOTPEnterBox'");
    view = finder.findRequiredView(source, R.id.txtManualMode, "field 'txtManualMode'");
    target.txtManualMode = finder.castView(view, R.id.txtManualMode, "field 'txtManualMode'");
    view = finder.findRequiredView(source, R.id.txtBackBtn, "field 'txtBackBtn' and method 'backPressed'");
    target.txtBackBtn = finder.castView(view, R.id.txtBackBtn, "field 'txtBackBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backPressed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txtViewOTP, "field 'txtViewOTP'");
    target.txtViewOTP = finder.castView(view, R.id.txtViewOTP, "field 'txtViewOTP'");
    // All ten digit keys, tvNo1 through tvNo0, get an identical listener calling customKeyBoard,
    // which tells the keys apart by view id, so a new key needs both a listener here and a case in
    // that switch.
    view = finder.findRequiredView(source, R.id.tvNo1, "field 'tvNo1' and method 'customKeyBoard'");
    target.tvNo1 = finder.castView(view, R.id.tvNo1, "field 'tvNo1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.customKeyBoard(finder.<TextView>castParam(p0, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo2, "field 'tvNo2' and method 'customKeyBoard'");
    target.tvNo2 = finder.castView(view, R.id.tvNo2, "field 'tvNo2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.customKeyBoard(finder.<TextView>castParam(p0, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo3, "field 'tvNo3' and method 'customKeyBoard'");
    target.tvNo3 = finder.castView(view, R.id.tvNo3, "field 'tvNo3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.customKeyBoard(finder.<TextView>castParam(p0, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo4, "field 'tvNo4' and method 'customKeyBoard'");
    target.tvNo4 = finder.castView(view, R.id.tvNo4, "field 'tvNo4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.customKeyBoard(finder.<TextView>castParam(p0, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo5, "field 'tvNo5' and method 'customKeyBoard'");
    target.tvNo5 = finder.castView(view, R.id.tvNo5, "field 'tvNo5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.customKeyBoard(finder.<TextView>castParam(p0, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo6, "field 'tvNo6' and method 'customKeyBoard'");
    target.tvNo6 = finder.castView(view, R.id.tvNo6, "field 'tvNo6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.customKeyBoard(finder.<TextView>castParam(p0, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo7, "field 'tvNo7' and method 'customKeyBoard'");
    target.tvNo7 = finder.castView(view, R.id.tvNo7, "field 'tvNo7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.customKeyBoard(finder.<TextView>castParam(p0, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo8, "field 'tvNo8' and method 'customKeyBoard'");
    target.tvNo8 = finder.castView(view, R.id.tvNo8, "field 'tvNo8'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.customKeyBoard(finder.<TextView>castParam(p0, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo9, "field 'tvNo9' and method 'customKeyBoard'");
    target.tvNo9 = finder.castView(view, R.id.tvNo9, "field 'tvNo9'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.customKeyBoard(finder.<TextView>castParam(p0, "doClick", 0, "customKeyBoard", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.tvNo0, "field 'tvNo0' and method 'customKeyBoard'");
    target.tvNo0 = finder.castView(view, R.id.tvNo0, "field 'tvNo0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.customKeyBoard(finder.<TextView>castParam(p0, "doClick", 0, "customKeyBoard", 0));
      }
    });
    // resendOTP takes a plain View parameter, so the clicked view is passed through without
    // castParam.
    view = finder.findRequiredView(source, R.id.txtResendOTP, "field 'txtResendOTP' and method 'resendOTP'");
    target.txtResendOTP = finder.castView(view, R.id.txtResendOTP, "field 'txtResendOTP'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resendOTP(p0);
      }
    });
  }

  /**
   * Clears each field that bind assigned, in the same order, so the target stops holding
   * references to the views; the listeners set on the views are not touched.
   */
  @Override public void unbind(T target) {
    target.btnRegistration = null;
    target.txtDeleteTxt = null;
    target.rlOTPTimer = null;
    target.txtTimer = null;
    target.rlOTPEnterBox = null;
    target.txtManualMode = null;
    target.txtBackBtn = null;
    target.txtViewOTP = null;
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
    target.txtResendOTP = null;
  }
}
