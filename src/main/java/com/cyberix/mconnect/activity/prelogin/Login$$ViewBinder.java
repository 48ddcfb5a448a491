/*
 * Connects the Login screen's forgot-PIN text view to Login.forgetPassword through ButterKnife.
 * bind looks the view up by id in the source and installs a debouncing click listener, and unbind
 * releases nothing.
 */
package com.cyberix.mconnect.activity.prelogin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class Login$$ViewBinder<T extends Login> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtForgetPin, "method 'forgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgetPassword();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
