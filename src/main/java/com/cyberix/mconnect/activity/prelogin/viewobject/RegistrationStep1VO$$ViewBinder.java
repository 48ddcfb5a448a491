/*
 * Connects the views of a RegistrationStep1VO layout to its fields and sends clicks to its
 * methods. bind looks up each id in the source view, casts it into the matching field, and for
 * four views also attaches a click listener that calls a target method. unbind clears the eight
 * view fields. findRequiredView fails when an id is absent, so the layout must contain all nine
 * ids.
 */
package com.cyberix.mconnect.activity.prelogin.viewobject;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class RegistrationStep1VO$$ViewBinder<T extends com.cyberix.mconnect.activity.prelogin.viewobject.RegistrationStep1VO> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up once in the local view, cast into its field, and then given its
   * listener where one is declared, so the field and the listener always refer to the same view.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edtTxtPin, "field 'edtTxtPin'");
    target.edtTxtPin = finder.castView(view, R.id.edtTxtPin, "field 'edtTxtPin'");
    view = finder.findRequiredView(source, R.id.edtTxtConfirmPin, "field 'edtTxtConfirmPin'");
    target.edtTxtConfirmPin = finder.castView(view, R.id.edtTxtConfirmPin, "field 'edtTxtConfirmPin'");
    view = finder.findRequiredView(source, R.id.edtTxtCustId, "field 'edtTxtCustId'");
    target.edtTxtCustId = finder.castView(view, R.id.edtTxtCustId, "field 'edtTxtCustId'");
    view = finder.findRequiredView(source, R.id.edtTxtUserName, "field 'edtTxtUserName'");
    target.edtTxtUserName = finder.castView(view, R.id.edtTxtUserName, "field 'edtTxtUserName'");
    view = finder.findRequiredView(source, R.id.txtLogin, "field 'txtLogin' and method 'registerViaLogin'");
    target.txtLogin = finder.castView(view, R.id.txtLogin, "field 'txtLogin'");
    // The debouncing listener drops a second tap that arrives in quick succession, so
    // registerViaLogin does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.registerViaLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.txtNewUser, "field 'txtNewUser' and method 'newUSer'");
    target.txtNewUser = finder.castView(view, R.id.txtNewUser, "field 'txtNewUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.newUSer();
      }
    });
    view = finder.findRequiredView(source, R.id.txtPreFAQ, "field 'txtPreFAQ' and method 'PreFAQ'");
    target.txtPreFAQ = finder.castView(view, R.id.txtPreFAQ, "field 'txtPreFAQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.PreFAQ();
      }
    });
    view = finder.findRequiredView(source, R.id.txtBot, "field 'txtBot'");
    target.txtBot = finder.castView(view, R.id.txtBot, "field 'txtBot'");
    // The proceed button gets only a click listener and no field, which is why unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.btnProceedStep2, "method 'validateLoginId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.validateLoginId();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.edtTxtPin = null;
    target.edtTxtConfirmPin = null;
    target.edtTxtCustId = null;
    target.edtTxtUserName = null;
    target.txtLogin = null;
    target.txtNewUser = null;
    target.txtPreFAQ = null;
    target.txtBot = null;
  }
}
