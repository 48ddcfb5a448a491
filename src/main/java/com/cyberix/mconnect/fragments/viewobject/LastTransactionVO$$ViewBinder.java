/*
 * Binds the LAN-account spinner, the transaction list and its empty-message view into
 * LastTransactionVO. It also forwards spinner selections to itemSelected.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;

public class LastTransactionVO$$ViewBinder<T extends LastTransactionVO> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The spinner is both stored in a field and given a selection listener. Each selection passes
    // parent, row view, position and id straight to itemSelected, while "nothing selected" is
    // ignored.
    view = finder.findRequiredView(source, R.id.spnLanAccount, "field 'spnLanAccount' and method 'itemSelected'");
    target.spnLanAccount = finder.castView(view, R.id.spnLanAccount, "field 'spnLanAccount'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.itemSelected(p0, p1, p2, p3);
      }

      @Override public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // ListView or TextView.
    view = finder.findRequiredView(source, R.id.lstTransactionList, "field 'lstTransactionList'");
    target.lstTransactionList = finder.castView(view, R.id.lstTransactionList, "field 'lstTransactionList'");
    view = finder.findRequiredView(source, R.id.emptyElement, "field 'emptyElement'");
    target.emptyElement = finder.castView(view, R.id.emptyElement, "field 'emptyElement'");
  }

  /**
   * Clearing the three fields keeps the target from holding views after the layout is released.
   */
  @Override public void unbind(T target) {
    target.spnLanAccount = null;
    target.lstTransactionList = null;
    target.emptyElement = null;
  }
}
