/*
 * Sets up the left drawer header of a drawer activity. It looks up the drawer layout and a loading
 * indicator once and keeps them in fields. It then attaches tap handlers that open the left
 * drawer, show a language dialog, start the chat activity, push the profile screen, or report a
 * download in progress. NavDrawer creates the Header and forwards closeDrawer and the indicator
 * show and hide calls to it, which rely on the fields cached here.
 */
package com.cyberix.mconnect.navdrawer;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.activity.BaseActivityDrawer;
import com.cyberix.mconnect.activity.postlogin.BotChatActivity;
import com.cyberix.mconnect.dialog.LocalizeDialog;
import com.cyberix.mconnect.fragments.MyProfile;
import com.cyberix.mconnect.navigation.Navigate;
import com.cyberix.mconnect.service.gson.PayloadLanUserInfoRes;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * This class contains left drawer header implementation
 */

public class Header{
    Activity activity;
    DrawerLayout mDrawerLayout;
    AVLoadingIndicatorView avLoadingIndicatorView;

    public Header(Activity activity) {
        setActivity(activity);
        implement();
    }

    private void implement() {
        // Cached so that openDrawer and closeDrawer can act on the drawer later without another
        // lookup.
        mDrawerLayout =  (DrawerLayout)getActivity().findViewById(R.id.drawer_layout);
        avLoadingIndicatorView = (AVLoadingIndicatorView) getActivity().findViewById(R.id.avi);
        TextView txtDrawer = (TextView) getActivity().findViewById(R.id.txtDrawer);


        TextView txtUserDetail = (TextView) getActivity().findViewById(R.id.txtUserDetail);




        TextView txtBot = getActivity().findViewById(R.id.txtBot);
        // The text is an icon glyph, so it renders as the chat icon only when paired with the icon
        // typeface set on the next line.
        txtBot.setText(getActivity().getResources().getString(R.string.icon_chat));
        txtBot.setTypeface(UbuntuTypeFace.fontAwesomeTypeFace_new);


        ImageView imgChangeLang = getActivity().findViewById(R.id.imgChangeLang);
        imgChangeLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LocalizeDialog(getActivity(), false);
            }
        });

        txtBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, BotChatActivity.class);
                activity.startActivity(intent);
            }
        });

        ImageView imgViewFullertonIcon = (ImageView) getActivity().findViewById(R.id.imgViewFullertonIcon);

        imgViewFullertonIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the icon image and the drawer text open the same left drawer.
                openDrawer(Gravity.LEFT);
            }
        });

        txtDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer(Gravity.LEFT);
            }
        });

        txtUserDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyProfile myProfile = new MyProfile();
                // No active-fragment check is made here, so each tap asks Navigate to show a new
                // MyProfile under the tag "stack".
                Navigate.toFragment(getActivity(), myProfile, R.id.fragContent, "stack");
            }
        });

        // The cast needs a BaseActivityDrawer, and NavDrawer builds a Header only for such
        // activities.
        avLoadingIndicatorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivityDrawer)getActivity()).downloadingInProgress();
            }
        });
    }



    public void updateUserInfo(PayloadLanUserInfoRes payloadUserInfoRes) {
    }

    /**
     * hide() stops the animation, and GONE also removes the indicator from layout so it takes no
     * space. showIndicator reverses both steps.
     */
    public void hideIndicator(){
        avLoadingIndicatorView.hide();
        avLoadingIndicatorView.setVisibility(View.GONE);
    }

    public void showIndicator(){
        avLoadingIndicatorView.show();
        avLoadingIndicatorView.setVisibility(View.VISIBLE);
    }



    /**
     * drawer is a Gravity value such as Gravity.LEFT, naming the side the drawer slides from.
     */
    private void openDrawer(int drawer) {
        mDrawerLayout.openDrawer(drawer);
    }

    public void closeDrawer(int drawer) {
        mDrawerLayout.closeDrawer(drawer);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
