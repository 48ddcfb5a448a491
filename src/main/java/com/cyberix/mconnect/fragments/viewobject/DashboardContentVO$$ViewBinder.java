/*
 * Connects a DashboardContentVO to its layout. bind looks up each view by resource id through the
 * ButterKnife Finder, casts it to the field's type and stores it on the target. unbind clears the
 * same eleven fields. The menu list view also gets an item-click listener that forwards to the
 * target's onClick(AdapterView, View, int, long).
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.wfl.autolooppager.AutoLoopPager;

public class DashboardContentVO$$ViewBinder<T extends DashboardContentVO> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup only describes the field for the error ButterKnife raises
   * when a required view is absent, so bind stops at the first missing id and the fields after it
   * stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_flipper, "field 'myViewFlipper'");
    target.myViewFlipper = (ViewFlipper) finder.castView(view, R.id.view_flipper, "field 'myViewFlipper'");
    view = finder.findRequiredView(source, R.id.autoPager, "field 'autoPager'");
    target.autoPager = (AutoLoopPager) finder.castView(view, R.id.autoPager, "field 'autoPager'");
    view = finder.findRequiredView(source, R.id.view_flipper_layout, "field 'llFlipperView'");
    // No cast is needed here because the field is declared as a plain View.
    target.llFlipperView = view;
    // The description names both the field and the onClick method because this one view serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.lstMenuItem, "field 'expandableListView' and method 'onClick'");
    target.expandableListView = (ExpandableListView) finder.castView(view, R.id.lstMenuItem, "field 'expandableListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        target.onClick(parent, itemView, position, id);
      }
    });
    view = finder.findRequiredView(source, R.id.webViewDocumentContent, "field 'webViewDocumentContent'");
    target.webViewDocumentContent = (WebView) finder.castView(view, R.id.webViewDocumentContent, "field 'webViewDocumentContent'");
    view = finder.findRequiredView(source, R.id.txtPrev, "field 'txtPrev'");
    target.txtPrev = (TextView) finder.castView(view, R.id.txtPrev, "field 'txtPrev'");
    view = finder.findRequiredView(source, R.id.txtNext, "field 'txtNext'");
    target.txtNext = (TextView) finder.castView(view, R.id.txtNext, "field 'txtNext'");
    view = finder.findRequiredView(source, R.id.llLinkAadhar, "field 'llLinkAadhar'");
    target.llLinkAadhar = (LinearLayout) finder.castView(view, R.id.llLinkAadhar, "field 'llLinkAadhar'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.txtContent = (TextView) finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.promolayout, "field 'promolayout'");
    target.promolayout = (LinearLayout) finder.castView(view, R.id.promolayout, "field 'promolayout'");
    view = finder.findRequiredView(source, R.id.tvPromoTxt, "field 'tvPromoTxt'");
    target.tvPromoTxt = (TextView) finder.castView(view, R.id.tvPromoTxt, "field 'tvPromoTxt'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the target stop holding the views; the item-click listener set
    // in bind stays on the list view.
    target.myViewFlipper = null;
    target.autoPager = null;
    target.llFlipperView = null;
    target.expandableListView = null;
    target.webViewDocumentContent = null;
    target.txtPrev = null;
    target.txtNext = null;
    target.llLinkAadhar = null;
    target.txtContent = null;
    target.promolayout = null;
    target.tvPromoTxt = null;
  }
}
