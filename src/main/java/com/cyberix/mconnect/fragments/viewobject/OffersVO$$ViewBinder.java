/*
 * Connects the views of an OffersVO screen to its fields and clears them again. bind looks up each
 * required view by ID in the source and casts it into the matching field, and unbind sets the same
 * five fields back to null.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;

public class OffersVO$$ViewBinder<T extends com.cyberix.mconnect.fragments.viewobject.OffersVO>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lstOfferList, "field 'lstOfferList'");
    target.lstOfferList = finder.castView(view, R.id.lstOfferList, "field 'lstOfferList'");
    // The spinner also gets an item-selected listener that passes every selection on to
    // onAccntSelection with the same four arguments.
    view = finder.findRequiredView(source, R.id.spnLanAccount, "field 'spnLanAccount' and method 'onAccntSelection'");
    target.spnLanAccount = finder.castView(view, R.id.spnLanAccount, "field 'spnLanAccount'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onAccntSelection(p0, p1, p2, p3);
      }

      // Clearing the selection is ignored, so no offer request is made for it.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.emptyElement, "field 'emptyElement'");
    target.emptyElement = finder.castView(view, R.id.emptyElement, "field 'emptyElement'");
    view = finder.findRequiredView(source, R.id.flexiCreditCheckbox, "field 'flexiCreditCheckbox'");
    target.flexiCreditCheckbox = finder.castView(view, R.id.flexiCreditCheckbox, "field 'flexiCreditCheckbox'");
    // The closedLans view is stored in the field named linearLayout.
    view = finder.findRequiredView(source, R.id.closedLans, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.closedLans, "field 'linearLayout'");
  }

  /**
   * The target's views are released here, so none of these fields may be used after this call.
   */
  @Override public void unbind(T target) {
    target.lstOfferList = null;
    target.spnLanAccount = null;
    target.emptyElement = null;
    target.flexiCreditCheckbox = null;
    target.linearLayout = null;
  }
}
