/*
 * Connects the OTP dialog's fields to views in its layout and sends their clicks and long clicks
 * to its handler methods. bind looks up each view in source by id, casts it to the field's type
 * and stores it on target. unbind later sets the same fields back to null. A missing view or a
 * wrong type makes the Finder throw with the quoted description, so every one of these ids must
 * exist in the bound layout. Each click listener is a DebouncingOnClickListener, which drops
 * clicks that arrive before the next frame after an accepted one, so a fast double tap is handled
 * once.
 */
package com.cyberix.mconnect.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

/**
 * T lets the same binder serve OfferLeadOTPDialog and its subclasses, because every field and
 * handler it touches is declared on OfferLeadOTPDialog.
 */
public class OfferLeadOTPDialog$$ViewBinder<T extends OfferLeadOTPDialog> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// view is reused for each control that also gets a listener, so the listener is set on the
		// same view the field holds.
		View view;
		// A click on the confirm button passes the pressed view to OTPValidation unchanged.
		view = finder.findRequiredView(source, R.id.btnConfirmed, "field 'btnConfirmed' and method 'OTPValidation'");
		target.btnConfirmed = finder.castView(view, R.id.btnConfirmed, "field 'btnConfirmed'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.OTPValidation(v);
				}
			});
		// The delete control has two handlers: a tap removes one character through deleteText, and
		// a long press clears everything through clearText.
		view = finder.findRequiredView(source, R.id.txtDeleteTxt, "field 'txtDeleteTxt', method 'deleteText', and method 'clearText'");
		target.txtDeleteTxt = finder.castView(view, R.id.txtDeleteTxt, "field 'txtDeleteTxt'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					// castParam casts the clicked view to TextView for deleteText's parameter. If
					// the view is of another type, it throws and names the method and parameter
					// position.
					target.deleteText(finder.<TextView>castParam(v, "doClick", 0, "deleteText", 0));
				}
			});
		// This long-click listener is not debounced. Its result is clearText's return value, which
		// is false, so the press is not consumed and the release can still deliver a tap to
		// deleteText. deleteText then finds the text empty and does nothing.
		view.setOnLongClickListener(
			new View.OnLongClickListener() {
				@Override public boolean onLongClick(
					View v
				) {
					return target.clearText(v);
				}
			});
		// These five views have no handlers, so each is looked up, cast and stored in one step
		// without using view.
		target.txtViewOTP = finder.castView(finder.findRequiredView(source, R.id.txtViewOTP, "field 'txtViewOTP'"), R.id.txtViewOTP, "field 'txtViewOTP'");
		target.rlOTPTimer = finder.castView(finder.findRequiredView(source, R.id.rlOTPTimer, "field 'rlOTPTimer'"), R.id.rlOTPTimer, "field 'rlOTPTimer'");
		target.txtTimer = finder.castView(finder.findRequiredView(source, R.id.txtTimer, "field 'txtTimer'"), R.id.txtTimer, "field 'txtTimer'");
		target.rlOTPEnterBox = finder.castView(finder.findRequiredView(source, R.id.rlOTPEnterBox, "field 'rlOTPEnterBox'"), R.id.rlOTPEnterBox, "field 'rlOTPEnterBox'");
		target.txtManualMode = finder.castView(finder.findRequiredView(source, R.id.txtManualMode, "field 'txtManualMode'"), R.id.txtManualMode, "field 'txtManualMode'");
		// All ten digit keys share customKeyBoard, which tells them apart by the id of the view it
		// receives, so each key's id must also appear as a case there.
		view = finder.findRequiredView(source, R.id.tvNo1, "field 'tvNo1' and method 'customKeyBoard'");
		target.tvNo1 = finder.castView(view, R.id.tvNo1, "field 'tvNo1'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.customKeyBoard(finder.<TextView>castParam(v, "doClick", 0, "customKeyBoard", 0));
				}
			});
		view = finder.findRequiredView(source, R.id.tvNo2, "field 'tvNo2' and method 'customKeyBoard'");
		target.tvNo2 = finder.castView(view, R.id.tvNo2, "field 'tvNo2'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.customKeyBoard(finder.<TextView>castParam(v, "doClick", 0, "customKeyBoard", 0));
				}
			});
		view = finder.findRequiredView(source, R.id.tvNo3, "field 'tvNo3' and method 'customKeyBoard'");
		target.tvNo3 = finder.castView(view, R.id.tvNo3, "field 'tvNo3'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.customKeyBoard(finder.<TextView>castParam(v, "doClick", 0, "customKeyBoard", 0));
				}
			});
		view = finder.findRequiredView(source, R.id.tvNo4, "field 'tvNo4' and method 'customKeyBoard'");
		target.tvNo4 = finder.castView(view, R.id.tvNo4, "field 'tvNo4'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.customKeyBoard(finder.<TextView>castParam(v, "doClick", 0, "customKeyBoard", 0));
				}
			});
		view = finder.findRequiredView(source, R.id.tvNo5, "field 'tvNo5' and method 'customKeyBoard'");
		target.tvNo5 = finder.castView(view, R.id.tvNo5, "field 'tvNo5'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.customKeyBoard(finder.<TextView>castParam(v, "doClick", 0, "customKeyBoard", 0));
				}
			});
		view = finder.findRequiredView(source, R.id.tvNo6, "field 'tvNo6' and method 'customKeyBoard'");
		target.tvNo6 = finder.castView(view, R.id.tvNo6, "field 'tvNo6'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.customKeyBoard(finder.<TextView>castParam(v, "doClick", 0, "customKeyBoard", 0));
				}
			});
		view = finder.findRequiredView(source, R.id.tvNo7, "field 'tvNo7' and method 'customKeyBoard'");
		target.tvNo7 = finder.castView(view, R.id.tvNo7, "field 'tvNo7'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.customKeyBoard(finder.<TextView>castParam(v, "doClick", 0, "customKeyBoard", 0));
				}
			});
		view = finder.findRequiredView(source, R.id.tvNo8, "field 'tvNo8' and method 'customKeyBoard'");
		target.tvNo8 = finder.castView(view, R.id.tvNo8, "field 'tvNo8'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.customKeyBoard(finder.<TextView>castParam(v, "doClick", 0, "customKeyBoard", 0));
				}
			});
		view = finder.findRequiredView(source, R.id.tvNo9, "field 'tvNo9' and method 'customKeyBoard'");
		target.tvNo9 = finder.castView(view, R.id.tvNo9, "field 'tvNo9'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.customKeyBoard(finder.<TextView>castParam(v, "doClick", 0, "customKeyBoard", 0));
				}
			});
		view = finder.findRequiredView(source, R.id.tvNo0, "field 'tvNo0' and method 'customKeyBoard'");
		target.tvNo0 = finder.castView(view, R.id.tvNo0, "field 'tvNo0'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.customKeyBoard(finder.<TextView>castParam(v, "doClick", 0, "customKeyBoard", 0));
				}
			});
		target.txtDialogHeader = finder.castView(finder.findRequiredView(source, R.id.txtDialogHeader, "field 'txtDialogHeader'"), R.id.txtDialogHeader, "field 'txtDialogHeader'");
		target.txtClose = finder.castView(finder.findRequiredView(source, R.id.txtClose, "field 'txtClose'"), R.id.txtClose, "field 'txtClose'");
	}

	/**
	 * Clears every field that bind set, so target no longer holds references to the views.
	 */
	@Override public void unbind(T target) {
		target.btnConfirmed = null;
		target.txtDeleteTxt = null;
		target.txtViewOTP = null;
		target.rlOTPTimer = null;
		target.txtTimer = null;
		target.rlOTPEnterBox = null;
		target.txtManualMode = null;
		target.tvNo1 = null;
		target.tvNo2 = null;
		target.tvNo3 = null;
		target.tvNo4 = null;
		target.tvNo5 = null;
		target.tvNo6 = null;
		target.tvNo7 = null;
		target.tvNo8 = null;
		target.tvNo9 = null;
		target.tvNo0 = null;
		target.txtDialogHeader = null;
		target.txtClose = null;
	}
}
