/*
 * Looks up each required view of the survey layout by resource id, casts it into the matching
 * field of a SurveyDialog, and attaches listeners that forward clicks, list-item clicks and
 * spinner selections to the dialog's handlers. SurveyDialog's constructor calls ButterKnife.bind
 * right after creating its CustomDialog, so bind must finish before the dialog reads any of these
 * fields. unbind clears the same seventeen fields that bind assigns.
 */
package com.cyberix.mconnect.dialog;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

/**
 * Assigns the target's fields and calls its handlers directly, which works because SurveyDialog
 * declares them package-private and this class is in the same package.
 */
public class SurveyDialog$$ViewBinder<T extends com.cyberix.mconnect.dialog.SurveyDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the object the finder searches for views; SurveyDialog passes its CustomDialog.
   * A missing view or a view of the wrong type throws at once, and the description string is used
   * in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing txtSkip view reports
    // both of the things that depend on it.
    view = finder.findRequiredView(source, R.id.txtSkip, "field 'txtSkip' and method 'cancelUpdateContact'");
    target.txtSkip = finder.castView(view, R.id.txtSkip, "field 'txtSkip'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click has been handled on the main thread, so a double tap calls cancelUpdateContact once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelUpdateContact(p0);
      }
    });
    target.rateBarQues1 = finder.castView(finder.findRequiredView(source, R.id.rateBarQues1, "field 'rateBarQues1'"), R.id.rateBarQues1, "field 'rateBarQues1'");
    target.rateBarQues2 = finder.castView(finder.findRequiredView(source, R.id.rateBarQues2, "field 'rateBarQues2'"), R.id.rateBarQues2, "field 'rateBarQues2'");
    target.txtQuestion1 = finder.castView(finder.findRequiredView(source, R.id.txtQuestion1, "field 'txtQuestion1'"), R.id.txtQuestion1, "field 'txtQuestion1'");
    target.txtQuestion2 = finder.castView(finder.findRequiredView(source, R.id.txtQuestion2, "field 'txtQuestion2'"), R.id.txtQuestion2, "field 'txtQuestion2'");
    target.txtQuestion3 = finder.castView(finder.findRequiredView(source, R.id.txtQuestion3, "field 'txtQuestion3'"), R.id.txtQuestion3, "field 'txtQuestion3'");
    target.txtQuestion5 = finder.castView(finder.findRequiredView(source, R.id.txtQuestion5, "field 'txtQuestion5'"), R.id.txtQuestion5, "field 'txtQuestion5'");
    target.txtSubHeading = finder.castView(finder.findRequiredView(source, R.id.txtSubHeading, "field 'txtSubHeading'"), R.id.txtSubHeading, "field 'txtSubHeading'");
    // One lookup serves both the field and the two click methods bound to this button.
    view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm', method 'confirmPressed', and method 'confirmContact'");
    target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
    // Order matters: confirmPressed builds and sends the survey first, then confirmContact
    // dismisses the dialog and notifies the caller.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmPressed();
        target.confirmContact(p0);
      }
    });
    target.txtDialogHeader = finder.castView(finder.findRequiredView(source, R.id.txtDialogHeader, "field 'txtDialogHeader'"), R.id.txtDialogHeader, "field 'txtDialogHeader'");
    view = finder.findRequiredView(source, R.id.lstQuestion5, "field 'lstQuestion5' and method 'checkBoxListClicked'");
    target.lstQuestion5 = finder.castView(view, R.id.lstQuestion5, "field 'lstQuestion5'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Passes all four arguments on unchanged; checkBoxListClicked uses the position as an index
      // into its own list.
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.checkBoxListClicked(p0, p1, p2, p3);
      }
    });
    target.llQuestion5 = finder.castView(finder.findRequiredView(source, R.id.llQuestion5, "field 'llQuestion5'"), R.id.llQuestion5, "field 'llQuestion5'");
    view = finder.findRequiredView(source, R.id.spnQuestion3, "field 'spnQuestion3' and method 'spnItemSelected'");
    target.spnQuestion3 = finder.castView(view, R.id.spnQuestion3, "field 'spnQuestion3'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Drops the arguments; spnItemSelected reads the current position back from spnQuestion3
      // itself.
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.spnItemSelected();
      }

      // Clearing the selection takes no action, so edtQuestion4 keeps its last state.
      @Override
      public void onNothingSelected(
        AdapterView<?> p0
      ) {
      }
    });
    view = finder.findRequiredView(source, R.id.spnDislike, "field 'spnDislike' and method 'spnDisLikeSelected'");
    target.spnDislike = finder.castView(view, R.id.spnDislike, "field 'spnDislike'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Drops the arguments; spnDisLikeSelected reads the selected item back from spnDislike.
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.spnDisLikeSelected();
      }

      // Clearing the selection takes no action, so edtOtherQuestion keeps its last state.
      @Override
      public void onNothingSelected(
        AdapterView<?> p0
      ) {
      }
    });
    target.edtQuestion4 = finder.castView(finder.findRequiredView(source, R.id.edtQuestion4, "field 'edtQuestion4'"), R.id.edtQuestion4, "field 'edtQuestion4'");
    target.edtOtherQuestion = finder.castView(finder.findRequiredView(source, R.id.edtOtherQuestion, "field 'edtOtherQuestion'"), R.id.edtOtherQuestion, "field 'edtOtherQuestion'");
    target.edtQuestion5 = finder.castView(finder.findRequiredView(source, R.id.edtQuestion5, "field 'edtQuestion5'"), R.id.edtQuestion5, "field 'edtQuestion5'");
  }

  /**
   * Sets each field to null so the target stops referring to its views; the listeners added in
   * bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.txtSkip = null;
    target.rateBarQues1 = null;
    target.rateBarQues2 = null;
    target.txtQuestion1 = null;
    target.txtQuestion2 = null;
    target.txtQuestion3 = null;
    target.txtQuestion5 = null;
    target.txtSubHeading = null;
    target.btnConfirm = null;
    target.txtDialogHeader = null;
    target.lstQuestion5 = null;
    target.llQuestion5 = null;
    target.spnQuestion3 = null;
    target.spnDislike = null;
    target.edtQuestion4 = null;
    target.edtOtherQuestion = null;
    target.edtQuestion5 = null;
  }
}
