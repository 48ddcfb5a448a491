/*
 * Builds a full-width, title-less dialog from a layout resource, with a transparent background and
 * a dimmed backdrop. It then injects its dependencies through the application component, reports a
 * screen view under the given class name and applies fonts to its content through UbuntuTypeFace.
 * Injection must run before the analytics and font steps, since both read injected fields. Each
 * layout used must contain a view with id txtClose, whose click dismisses the dialog.
 */
package com.cyberix.mconnect.Utility;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.dagger.DIImplementor;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import javax.inject.Inject;

public class CustomDialog extends Dialog implements DIImplementor {
    @Inject
    Context context;
    @Inject
    UbuntuTypeFace ubuntuTypeFace;
    String className = "";

    public CustomDialog(final Context context) {
        // Passes -1 as the layout resource and an empty class name to the three-argument
        // constructor.
        this(context, -1,"");
    }

    public CustomDialog(Context context, int resId, String className) {
        super(context);
        this.className = className;
        // Copies the window's current attributes so that only width and height are overridden when
        // the attributes are applied below.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(resId);
        final View parentView = getWindow().getDecorView()
                .findViewById(android.R.id.content);
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ((ApplicationClass) context.getApplicationContext()).getComponent().inject(this);
        analyticsTrackDialog();
        CustomLogger.error("ParentView " + parentView.toString() + " contxt " + context.toString());
        getUbuntuTypeFace().overrideFonts(context, parentView,"");
        // Taps outside the dialog do not close it; it closes through txtClose or a call to
        // dismiss.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.txtClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Same setup as the three-argument constructor, except that mathparent set to true makes the
     * window fill the screen height instead of wrapping its content.
     */
    public CustomDialog(final Context context, int resId, boolean mathparent, String className) {
        super(context);
        this.className = className;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        if (mathparent) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        new WindowManager.LayoutParams();
        setContentView(resId);
        final View parentView = getWindow().getDecorView().findViewById(
                android.R.id.content);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(0.5f);
        ((ApplicationClass) context.getApplicationContext()).getComponent().inject(this);
        analyticsTrackDialog();
        CustomLogger.error("ParentView " + parentView.toString() + " contxt " + context.toString());
        getUbuntuTypeFace().overrideFonts(context, parentView,"");
        setCanceledOnTouchOutside(false);
        findViewById(R.id.txtClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    public void dismiss() {
        // Closes the window first, then asks ButterKnife to release any bindings made on this
        // dialog.
        super.dismiss();
        ButterKnife.unbind(this);

    }

    /**
     * Of the DIImplementor getters, only getUbuntuTypeFace returns a value here; this one and the
     * other getters below return null.
     */
    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return ubuntuTypeFace;
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return null;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return null;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    @Override
    public BaseDao getBaseDao() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }

    /**
     * Uses the injected context field rather than the constructor argument, so it must run after
     * injection; className is empty when the one-argument constructor is used.
     */
    private void analyticsTrackDialog() {
        ((ApplicationClass) context.getApplicationContext()).trackScreenView(className);
    }
}
