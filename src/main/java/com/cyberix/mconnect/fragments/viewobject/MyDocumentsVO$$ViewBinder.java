/*
 * Finds MyDocumentsVO's five views by layout id and assigns them to its fields, casting each to
 * its widget type. It also sends the account spinner's selections to lanAccountSelected. unbind
 * sets the same five fields back to null.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;

public class MyDocumentsVO$$ViewBinder<T extends MyDocumentsVO> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;

        // findRequiredView fails with this description if the id is missing from the layout, so
        // each of these views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.spnLanAccount, "field 'spnLanAccount' and method 'lanAccountSelected'");
        target.spnLanAccount = (Spinner) finder.castView(view, R.id.spnLanAccount, "field 'spnLanAccount'");
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> parent, View view, int position, long id) {
                target.lanAccountSelected(parent, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        view = finder.findRequiredView(source, R.id.lstDocumentsDetail, "field 'lstDocumentsDetail'");
        target.lstDocumentsDetail = (ListView) finder.castView(view, R.id.lstDocumentsDetail, "field 'lstDocumentsDetail'");


        view = finder.findRequiredView(source, R.id.rlTop, "field 'rlTop'");
        target.rlTop = (RelativeLayout) finder.castView(view, R.id.rlTop, "field 'rlTop'");

        view = finder.findRequiredView(source, R.id.flexiCreditCheckbox, "field 'flexiCreditCheckbox'");
        target.flexiCreditCheckbox = (CheckBox) finder.castView(view, R.id.flexiCreditCheckbox, "field 'flexiCreditCheckbox'");

        //setup for moratorium

        view = finder.findRequiredView(source, R.id.txtMoratInfo, "field 'txtMoratInfo'");
        target.txtMoratInfo = (TextView) finder.castView(view, R.id.txtMoratInfo, "field 'txtMoratInfo'");


    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the selection listener stays attached to the spinner view.
        target.spnLanAccount = null;
        target.lstDocumentsDetail = null;
        target.rlTop = null;
        target.flexiCreditCheckbox = null;
        target.txtMoratInfo=null;
    }
}
