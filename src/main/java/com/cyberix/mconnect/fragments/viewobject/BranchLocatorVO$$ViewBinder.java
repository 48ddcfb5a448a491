/*
 * Connects the branch locator screen's views to its view object and routes clicks on them to its
 * handler methods. The bind method finds each required view by id in the source, casts it and
 * stores it in the target's field. Clickable views then get a debouncing listener that forwards
 * the clicked view to onClickView or onPressBackBtn, so the target can switch on the view id. The
 * unbind method clears the four stored fields.
 */
package com.cyberix.mconnect.fragments.viewobject;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyberix.mconnect.R;

public class BranchLocatorVO$$ViewBinder<T extends BranchLocatorVO> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent from the layout,
        // so every id listed here must exist in the inflated view.
        view = finder.findRequiredView(source, R.id.txtBranchLocMessage, "field 'txtBranchLocMessage'");
        target.txtBranchLocMessage = finder.castView(view, R.id.txtBranchLocMessage, "field 'txtBranchLocMessage'");
        view = finder.findRequiredView(source, R.id.txtLocationList, "field 'txtLocationList' and method 'onClickView'");
        target.txtLocationList = finder.castView(view, R.id.txtLocationList, "field 'txtLocationList'");
        // The list and map tabs share onClickView, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.txtLocationMap, "field 'txtLocationMap' and method 'onClickView'");
        target.txtLocationMap = finder.castView(view, R.id.txtLocationMap, "field 'txtLocationMap'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.txtBackBtn, "field 'txtBackBtn' and method 'onPressBackBtn'");
        target.txtBackBtn = finder.castView(view, R.id.txtBackBtn, "field 'txtBackBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onPressBackBtn(clicked);
            }
        });
        // The search view gets only a click listener; the target keeps no field for it, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.txtSearchLocation, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.txtBranchLocMessage = null;
        target.txtLocationList = null;
        target.txtLocationMap = null;
        target.txtBackBtn = null;
    }
}
