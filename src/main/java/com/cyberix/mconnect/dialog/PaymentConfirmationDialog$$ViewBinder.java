/*
 * Connects the payment confirmation dialog's fields to its layout views and sends clicks from its
 * three controls to the dialog's handlers. A missing view or a wrong type makes the Finder throw,
 * and unbind nulls the same five fields.
 */
package com.cyberix.mconnect.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class PaymentConfirmationDialog$$ViewBinder<T extends PaymentConfirmationDialog> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The skip text and the cancel button both call cancelUpdateContact, so either one closes
		// the dialog without confirming.
		view = finder.findRequiredView(source, R.id.txtPaymentSkip, "field 'txtPaymentSkip' and method 'cancelUpdateContact'");
		target.txtPaymentSkip = finder.castView(view, R.id.txtPaymentSkip, "field 'txtPaymentSkip'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.cancelUpdateContact(v);
				}
			});
		target.txtPaymentSubHeading = finder.castView(finder.findRequiredView(source, R.id.txtPaymentSubHeading, "field 'txtPaymentSubHeading'"), R.id.txtPaymentSubHeading, "field 'txtPaymentSubHeading'");
		view = finder.findRequiredView(source, R.id.btnPaymentCancel, "field 'btnPaymentCancel' and method 'cancelUpdateContact'");
		target.btnPaymentCancel = finder.castView(view, R.id.btnPaymentCancel, "field 'btnPaymentCancel'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.cancelUpdateContact(v);
				}
			});
		// The view with id btnPaymentConfirm is stored in the field btnConfirm, and its clicks
		// call confirmContact.
		view = finder.findRequiredView(source, R.id.btnPaymentConfirm, "field 'btnConfirm' and method 'confirmContact'");
		target.btnConfirm = finder.castView(view, R.id.btnPaymentConfirm, "field 'btnConfirm'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.confirmContact(v);
				}
			});
		target.txtDialogHeader = finder.castView(finder.findRequiredView(source, R.id.txtDialogHeader, "field 'txtDialogHeader'"), R.id.txtDialogHeader, "field 'txtDialogHeader'");
	}

	@Override public void unbind(T target) {
		target.txtPaymentSkip = null;
		target.txtPaymentSubHeading = null;
		target.btnPaymentCancel = null;
		target.btnConfirm = null;
		target.txtDialogHeader = null;
	}
}
