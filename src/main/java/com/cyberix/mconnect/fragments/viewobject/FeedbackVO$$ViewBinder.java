/*
 * Connects a FeedbackVO to its layout. bind finds each view by resource id in source through the
 * ButterKnife finder, casts it to the field's type and stores it on the target. It then attaches
 * listeners that pass button clicks, list item clicks and spinner selections to the target's
 * handler methods. unbind clears the same seventeen fields. The fields must stay non-private in
 * FeedbackVO, because this class in the same package assigns them directly.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class FeedbackVO$$ViewBinder<T extends FeedbackVO> implements ButterKnife.ViewBinder<T> {
  /**
   * The order matters only for listeners: each listener is attached right after its view is found,
   * so every handler can reach the target's fields once bind returns.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source, and its message uses the quoted
    // description. A layout without any one of these ids makes the whole bind fail.
    view = finder.findRequiredView(source, R.id.rateBarQues1, "field 'rateBarQues1'");
    target.rateBarQues1 = finder.castView(view, R.id.rateBarQues1, "field 'rateBarQues1'");
    view = finder.findRequiredView(source, R.id.rateBarQues2, "field 'rateBarQues2'");
    target.rateBarQues2 = finder.castView(view, R.id.rateBarQues2, "field 'rateBarQues2'");
    view = finder.findRequiredView(source, R.id.txtQuestion1, "field 'txtQuestion1'");
    target.txtQuestion1 = finder.castView(view, R.id.txtQuestion1, "field 'txtQuestion1'");
    view = finder.findRequiredView(source, R.id.txtQuestion2, "field 'txtQuestion2'");
    target.txtQuestion2 = finder.castView(view, R.id.txtQuestion2, "field 'txtQuestion2'");
    view = finder.findRequiredView(source, R.id.txtQuestion3, "field 'txtQuestion3'");
    target.txtQuestion3 = finder.castView(view, R.id.txtQuestion3, "field 'txtQuestion3'");
    view = finder.findRequiredView(source, R.id.txtDisLikeQuestion, "field 'txtDisLikeQuestion'");
    target.txtDisLikeQuestion = finder.castView(view, R.id.txtDisLikeQuestion, "field 'txtDisLikeQuestion'");
    view = finder.findRequiredView(source, R.id.txtQuestion5, "field 'txtQuestion5'");
    target.txtQuestion5 = finder.castView(view, R.id.txtQuestion5, "field 'txtQuestion5'");
    view = finder.findRequiredView(source, R.id.txtRatingValue1, "field 'txtRatingValue1'");
    target.txtRatingValue1 = finder.castView(view, R.id.txtRatingValue1, "field 'txtRatingValue1'");
    view = finder.findRequiredView(source, R.id.txtRatingValue2, "field 'txtRatingValue2'");
    target.txtRatingValue2 = finder.castView(view, R.id.txtRatingValue2, "field 'txtRatingValue2'");
    // The description names both the field and the click method, because this one view supplies
    // the field and the confirm handler.
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'confirmPressed'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself, so
    // a quick double tap runs confirmPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmPressed();
      }
    });
    // The list view gets an item click listener, not a click listener. A tap on a row reaches
    // checkBoxListClicked with the row position.
    view = finder.findRequiredView(source, R.id.lstQuestion5, "field 'lstQuestion5' and method 'checkBoxListClicked'");
    target.lstQuestion5 = finder.castView(view, R.id.lstQuestion5, "field 'lstQuestion5'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // All four callback arguments are passed through unchanged. FeedbackVO uses the position
          // to index its own list of options.
          target.checkBoxListClicked(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.llQuestion5, "field 'llQuestion5'");
    target.llQuestion5 = finder.castView(view, R.id.llQuestion5, "field 'llQuestion5'");
    view = finder.findRequiredView(source, R.id.spnQuestion3, "field 'spnQuestion3' and method 'spnItemSelected'");
    target.spnQuestion3 = finder.castView(view, R.id.spnQuestion3, "field 'spnQuestion3'");
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        // Android also reports the initial selection when the spinner first lays out, so
        // spnItemSelected runs once without any user action.
        @Override public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
          target.spnItemSelected();
        }
        // Clearing the selection has no effect on the form.
        @Override public void onNothingSelected(AdapterView<?> p0) {
        }
      });
    view = finder.findRequiredView(source, R.id.spnDislike, "field 'spnDislike' and method 'spnDisLikeSelected'");
    target.spnDislike = finder.castView(view, R.id.spnDislike, "field 'spnDislike'");
    ((AdapterView<?>) view).setOnItemSelectedListener(
      new AdapterView.OnItemSelectedListener() {
        // Only the target method is called. spnDisLikeSelected reads the current item from the
        // spinner itself, not from these arguments.
        @Override public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
          target.spnDisLikeSelected();
        }
        @Override public void onNothingSelected(AdapterView<?> p0) {
        }
      });
    view = finder.findRequiredView(source, R.id.edtOtherQuestion, "field 'edtOtherQuestion'");
    target.edtOtherQuestion = finder.castView(view, R.id.edtOtherQuestion, "field 'edtOtherQuestion'");
    view = finder.findRequiredView(source, R.id.edtQuestion4, "field 'edtQuestion4'");
    target.edtQuestion4 = finder.castView(view, R.id.edtQuestion4, "field 'edtQuestion4'");
    view = finder.findRequiredView(source, R.id.edtQuestion5, "field 'edtQuestion5'");
    target.edtQuestion5 = finder.castView(view, R.id.edtQuestion5, "field 'edtQuestion5'");
  }

  /**
   * This only nulls the target's fields. Listeners attached in bind stay on the views, and the
   * views keep their reference to the target.
   */
  @Override public void unbind(T target) {
    target.rateBarQues1 = null;
    target.rateBarQues2 = null;
    target.txtQuestion1 = null;
    target.txtQuestion2 = null;
    target.txtQuestion3 = null;
    target.txtDisLikeQuestion = null;
    target.txtQuestion5 = null;
    target.txtRatingValue1 = null;
    target.txtRatingValue2 = null;
    target.btnConfirm = null;
    target.lstQuestion5 = null;
    target.llQuestion5 = null;
    target.spnQuestion3 = null;
    target.spnDislike = null;
    target.edtOtherQuestion = null;
    target.edtQuestion4 = null;
    target.edtQuestion5 = null;
  }
}
