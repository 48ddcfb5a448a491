/*
 * Connects BranchLocatorDialog's view fields and handlers to the views of a bound layout through
 * ButterKnife. bind looks up each id in the source and stores the cast view in the matching field.
 * It also attaches listeners: selections on the state and company spinners call onSelectState and
 * onSelectCompany, and clicks on the two buttons call findLocation and nearByLocation. unbind
 * clears the stored field references.
 */
package com.cyberix.mconnect.dialog;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class BranchLocatorDialog$$ViewBinder<T extends com.cyberix.mconnect.dialog.BranchLocatorDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids makes bind fail before the later
   * fields are set. The description string names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtDialogHeader, "field 'txtDialogHeader'");
    target.txtDialogHeader = finder.castView(view, R.id.txtDialogHeader, "field 'txtDialogHeader'");
    view = finder.findRequiredView(source, R.id.txtSubHeading, "field 'txtSubHeading'");
    target.txtSubHeading = finder.castView(view, R.id.txtSubHeading, "field 'txtSubHeading'");
    view = finder.findRequiredView(source, R.id.txtClose, "field 'txtClose'");
    target.txtClose = finder.castView(view, R.id.txtClose, "field 'txtClose'");
    // The same view is both stored and given a listener, so each selection in the state spinner
    // rebuilds the city spinner through onSelectState.
    view = finder.findRequiredView(source, R.id.spnState, "field 'spnState' and method 'onSelectState'");
    target.spnState = finder.castView(view, R.id.spnState, "field 'spnState'");
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onSelectState(p0, p1, p2, p3);
        }

        // Clearing the selection does nothing, so the dependent spinners stay as they were.
        @Override public void onNothingSelected(
          AdapterView<?> p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.spnCompany, "field 'spnCompany' and method 'onSelectCompany'");
    target.spnCompany = finder.castView(view, R.id.spnCompany, "field 'spnCompany'");
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onSelectCompany(p0, p1, p2, p3);
        }

        @Override public void onNothingSelected(
          AdapterView<?> p0
        ) {
        }
      });
    // The city spinner gets no listener; its choice is read only when findLocation runs.
    view = finder.findRequiredView(source, R.id.spnCity, "field 'spnCity'");
    target.spnCity = finder.castView(view, R.id.spnCity, "field 'spnCity'");
    view = finder.findRequiredView(source, R.id.btnFindLocation, "field 'btnFindLocation' and method 'findLocation'");
    target.btnFindLocation = finder.castView(view, R.id.btnFindLocation, "field 'btnFindLocation'");
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so one tap runs findLocation once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.findLocation();
        }
      });
    // This button gets only a listener and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnFindNearBy, "method 'nearByLocation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.nearByLocation();
        }
      });
  }

  /**
   * Only field references are nulled; the listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.txtDialogHeader = null;
    target.txtSubHeading = null;
    target.txtClose = null;
    target.spnState = null;
    target.spnCompany = null;
    target.spnCity = null;
    target.btnFindLocation = null;
  }
}
