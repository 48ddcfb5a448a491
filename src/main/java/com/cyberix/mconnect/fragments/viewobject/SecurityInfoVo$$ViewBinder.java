/*
 * Binds SecurityInfoVo to its layout when ButterKnife binds it: bind looks up the spinner, stores
 * it in the target's spnLanAccount field and forwards every item selection to the target's
 * itemSelected. unbind sets that field back to null.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;

public class SecurityInfoVo$$ViewBinder<T extends com.cyberix.mconnect.fragments.viewobject.SecurityInfoVo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using this description, if the layout has no such view, so the
    // field and the listener are set together or not at all.
    view = (View) finder.findRequiredView(source, R.id.spnLanAccount, "field 'spnLanAccount' and method 'itemSelected'");
    target.spnLanAccount = (Spinner) finder.castView(view, R.id.spnLanAccount, "field 'spnLanAccount'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        target.itemSelected(parent, selectedView, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.spnLanAccount = null;
  }
}
