/*
 * ButterKnife ViewBinder for FormsAndDocumentsVO: bind fills lstDocumentsDetail and txtBackBtn
 * from required views and wires clicks on txtBackBtn and rlParent to the target's onPressBackBtn
 * and onParentClick; unbind nulls only the two fields and leaves the listeners in place.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class FormsAndDocumentsVO$$ViewBinder<T extends FormsAndDocumentsVO> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lstDocumentsDetail, "field 'lstDocumentsDetail'");
    target.lstDocumentsDetail = finder.castView(view, R.id.lstDocumentsDetail, "field 'lstDocumentsDetail'");
    view = finder.findRequiredView(source, R.id.txtBackBtn, "field 'txtBackBtn' and method 'onPressBackBtn'");
    target.txtBackBtn = finder.castView(view, R.id.txtBackBtn, "field 'txtBackBtn'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap on back runs onPressBackBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onPressBackBtn(clickedView);
      }
    });
    // rlParent gets no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rlParent, "method 'onParentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onParentClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.lstDocumentsDetail = null;
    target.txtBackBtn = null;
  }
}
