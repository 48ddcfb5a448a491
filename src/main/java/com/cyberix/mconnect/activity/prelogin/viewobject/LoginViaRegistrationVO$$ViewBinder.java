/*
 * Generated ButterKnife binder that connects a LoginViaRegistrationVO to its layout. bind looks up
 * each view by resource ID in the source, casts it, and stores it in a package-visible field of
 * the target. For click targets it also attaches a DebouncingOnClickListener that forwards the
 * click to one of the target's methods. unbind later clears the stored fields, so bind must run
 * before the target reads any of them.
 */
package com.cyberix.mconnect.activity.prelogin.viewobject;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;
import com.wfl.autolooppager.AutoLoopPager;

public class LoginViaRegistrationVO$$ViewBinder<T extends LoginViaRegistrationVO> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the layout lacks an ID, so every ID listed here must exist in the
   * bound layout. Each view is looked up once and reused for both the field and its click
   * listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtTxtCustId, "field 'edtTxtCustId'");
    target.edtTxtCustId = (EditText) finder.castView(view, R.id.edtTxtCustId, "field 'edtTxtCustId'");
    view = finder.findRequiredView(source, R.id.edtPin, "field 'edtPin'");
    target.edtPin = (EditText) finder.castView(view, R.id.edtPin, "field 'edtPin'");
    view = finder.findRequiredView(source, R.id.txtBot, "field 'txtBot'");
    target.txtBot = (TextView) finder.castView(view, R.id.txtBot, "field 'txtBot'");
    view = finder.findRequiredView(source, R.id.imgChangeLang, "field 'imgChangeLang'");
    target.imgChangeLang = (ImageView) finder.castView(view, R.id.imgChangeLang, "field 'imgChangeLang'");
    // The Gmail and Facebook containers both forward to socialLoginPressed with the clicked view.
    // That method tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.llSubmitGmail, "field 'llSubmitGmail' and method 'socialLoginPressed'");
    target.llSubmitGmail = (LinearLayout) finder.castView(view, R.id.llSubmitGmail, "field 'llSubmitGmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.socialLoginPressed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.autoPager, "field 'autoPager'");
    target.autoPager = (AutoLoopPager) finder.castView(view, R.id.autoPager, "field 'autoPager'");
    view = finder.findRequiredView(source, R.id.llSubmitFacebook, "field 'llSubmitFacebook' and method 'socialLoginPressed'");
    target.llSubmitFacebook = (LinearLayout) finder.castView(view, R.id.llSubmitFacebook, "field 'llSubmitFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.socialLoginPressed(p0);
      }
    });
    // The view with ID btnlogin is stored in the field btnButton, so the field name and the layout
    // ID differ. Clicks go to credentialLogin(View), not to the no-argument overload.
    view = finder.findRequiredView(source, R.id.btnlogin, "field 'btnButton' and method 'credentialLogin'");
    target.btnButton = (Button) finder.castView(view, R.id.btnlogin, "field 'btnButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.credentialLogin(p0);
      }
    });
    // signUp and newUser take no arguments, so the clicked view p0 is dropped.
    view = finder.findRequiredView(source, R.id.txtSignup, "field 'txtSignup' and method 'signUp'");
    target.txtSignup = (TextView) finder.castView(view, R.id.txtSignup, "field 'txtSignup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.signUp();
      }
    });
    view = finder.findRequiredView(source, R.id.txtNewuser, "field 'txtNewuser' and method 'newUser'");
    target.txtNewuser = (TextView) finder.castView(view, R.id.txtNewuser, "field 'txtNewuser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.newUser();
      }
    });
    view = finder.findRequiredView(source, R.id.txtPolicy, "field 'txtPolicy'");
    target.txtPolicy = (TextView) finder.castView(view, R.id.txtPolicy, "field 'txtPolicy'");
    view = finder.findRequiredView(source, R.id.chkPolicy, "field 'chkPolicy'");
    target.chkPolicy = (CheckBox) finder.castView(view, R.id.chkPolicy, "field 'chkPolicy'");
    // The FAQ text, the sign-up button and the forgot-PIN text get only click listeners. They have
    // no target field, so unbind leaves them alone.
    view = finder.findRequiredView(source, R.id.txtfaqnew, "method 'showGenericFaq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showGenericFaq();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSignup, "method 'onSignUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSignUp();
      }
    });
    view = finder.findRequiredView(source, R.id.txtForgetPin, "method 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.forgetPassword();
      }
    });
  }

  /**
   * Only the twelve fields assigned in bind are cleared here. Listeners set on the views stay
   * attached to them.
   */
  @Override public void unbind(T target) {
    target.edtTxtCustId = null;
    target.edtPin = null;
    target.txtBot = null;
    target.imgChangeLang = null;
    target.llSubmitGmail = null;
    target.autoPager = null;
    target.llSubmitFacebook = null;
    target.btnButton = null;
    target.txtSignup = null;
    target.txtNewuser = null;
    target.txtPolicy = null;
    target.chkPolicy = null;
  }
}
