/*
 * Connects the ResetPassword dialog's views to the target object. bind looks up each required view
 * by id in source and stores it in the target's matching field. It also gives txtSkip, btnCancel
 * and btnConfirm click listeners that forward to the target's handlers. unbind clears the same
 * five fields.
 */
package com.cyberix.mconnect.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class ResetPassword$$ViewBinder<T extends ResetPassword> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the handler, for the error raised when
        // the id is missing. The same view object is then reused to attach the listener.
        view = finder.findRequiredView(source, R.id.txtSkip, "field 'txtSkip' and method 'cancelUpdateContact'");
        target.txtSkip = finder.castView(view, R.id.txtSkip, "field 'txtSkip'");
        // DebouncingOnClickListener drops rapid repeat taps, so one press reaches
        // cancelUpdateContact once. btnCancel below forwards to the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.cancelUpdateContact(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancelUpdateContact'");
        target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.cancelUpdateContact(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirm'");
        target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field 'btnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onConfirm(p0);
            }
        });
        // The header and subheader are only stored and get no listener.
        target.txtDialogHeader = finder.castView((View) finder.findRequiredView(source, R.id.txtDialogHeader, "field 'txtDialogHeader'"), R.id.txtDialogHeader, "field 'txtDialogHeader'");
        target.txtSubheader = finder.castView((View) finder.findRequiredView(source, R.id.txtSubheader, "field 'txtSubheader'"), R.id.txtSubheader, "field 'txtSubheader'");
    }

    /**
     * Dropping these references stops the target from holding on to the bound views after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.txtSkip = null;
        target.btnCancel = null;
        target.btnConfirm = null;
        target.txtDialogHeader = null;
        target.txtSubheader = null;
    }
}
