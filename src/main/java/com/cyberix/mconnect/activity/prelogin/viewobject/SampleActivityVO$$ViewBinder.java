/*
 * Looks up txtSampleText in the source by id and stores it on the SampleActivityVO. Its debounced
 * clicks are routed to onSampleClick after the clicked view is cast to TextView. A missing id
 * makes bind fail with the given description, and unbind clears the field.
 */
package com.cyberix.mconnect.activity.prelogin.viewobject;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class SampleActivityVO$$ViewBinder<T extends com.cyberix.mconnect.activity.prelogin.viewobject.SampleActivityVO> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtSampleText, "field 'txtSampleText' and method 'onSampleClick'");
    target.txtSampleText = finder.castView(view, R.id.txtSampleText, "field 'txtSampleText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSampleClick(finder.<TextView>castParam(p0, "doClick", 0, "onSampleClick", 0));
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtSampleText = null;
  }
}
