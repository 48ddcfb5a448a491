/*
 * Binds the screen's views to the fields of a MyServiceRequestHistoryVO and routes their events to
 * its handler methods. bind looks up each view by id, casts it into the matching field and
 * attaches a listener that calls the target method. The txtActive and txtClose views get listeners
 * but no fields. unbind clears the seven view fields again, so it pairs with bind over the
 * target's lifetime.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class MyServiceRequestHistoryVO$$ViewBinder<T extends com.cyberix.mconnect.fragments.viewobject.MyServiceRequestHistoryVO> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call must find its view, or ButterKnife throws; the quoted text names
   * the field or method in that error. Because the `view` local is reused, every listener is
   * attached to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spnLanAccount, "field 'spnLanAccount' and method 'lanAccountSelected'");
    target.spnLanAccount = finder.castView(view, R.id.spnLanAccount, "field 'spnLanAccount'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.lanAccountSelected();
      }
      @Override public void onNothingSelected(
        AdapterView<?> p0
      ) {
      }
    });
    view = finder.findRequiredView(source, R.id.lstSRList, "field 'lstSRList'");
    target.lstSRList = finder.castView(view, R.id.lstSRList, "field 'lstSRList'");
    view = finder.findRequiredView(source, R.id.txtIconActive, "field 'txtIconActive' and method 'activeSRList'");
    target.txtIconActive = finder.castView(view, R.id.txtIconActive, "field 'txtIconActive'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so one quick double tap toggles the filter only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.activeSRList(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtIconClose, "field 'txtIconClose' and method 'closeSRList'");
    target.txtIconClose = finder.castView(view, R.id.txtIconClose, "field 'txtIconClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.closeSRList(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtLeftheader, "field 'txtLeftheader' and method 'toMySRFrag'");
    target.txtLeftheader = finder.castView(view, R.id.txtLeftheader, "field 'txtLeftheader'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toMySRFrag(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.emptyElement, "field 'emptyElement'");
    target.emptyElement = finder.castView(view, R.id.emptyElement, "field 'emptyElement'");
    view = finder.findRequiredView(source, R.id.flexiCreditCheckbox, "field 'flexiCreditCheckbox' and method 'chkEnableClosedLan'");
    target.flexiCreditCheckbox = finder.castView(view, R.id.flexiCreditCheckbox, "field 'flexiCreditCheckbox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chkEnableClosedLan();
        }
      });
    // The txtActive label has no field and only a listener. It calls the same activeSRList as the
    // icon, so tapping either the text or the icon flips the same filter.
    view = finder.findRequiredView(source, R.id.txtActive, "method 'activeSRList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.activeSRList(p0);
        }
      });
    // The closed-list label also has no field and shares closeSRList with its icon.
    view = finder.findRequiredView(source, R.id.txtClose, "method 'closeSRList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.closeSRList(p0);
        }
      });
  }

  /**
   * Only the field references are nulled. The listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.spnLanAccount = null;
    target.lstSRList = null;
    target.txtIconActive = null;
    target.txtIconClose = null;
    target.txtLeftheader = null;
    target.emptyElement = null;
    target.flexiCreditCheckbox = null;
  }
}
