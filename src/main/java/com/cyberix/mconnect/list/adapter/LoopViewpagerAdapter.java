/*
 * Supplies offer banner pages to a ViewPager. instantiateItem inflates flipper_list_item, loads
 * the offer image with Picasso, makes a tap open the offer's link, adds the page to the container
 * and returns the page view as its key. destroyItem removes that same view, and isViewFromObject
 * matches by identity because the key is the view. The context must be an Activity whose
 * application is ApplicationClass, because instantiateItem casts both.
 */
package com.cyberix.mconnect.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.list.bean.OffersBean;
import com.cyberix.mconnect.service.ApplicationClass;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LoopViewpagerAdapter extends PagerAdapter {
    public List<OffersBean> datas;
    LayoutInflater inflater = null;
    Context mContext;

    public LoopViewpagerAdapter(Context context, List<OffersBean> datas) {
        mContext = context;
        this.datas = datas;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final OffersBean item = datas.get(position);

        // Inflated with the container only for layout params and not attached, because addView
        // below attaches it; attaching here as well would give the view a parent twice and fail.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.flipper_list_item, container, false);

        final ImageView imageView = (ImageView) rootView.findViewById(R.id.imageView);
        // The link URL is kept on the tag, so the click listener reads it from the clicked view.
        imageView.setTag(item.getLinkUrl());

        Activity activity = (Activity) mContext;
        ApplicationClass appClass = (ApplicationClass) activity.getApplication();
        appClass.getPicassoBuilt();

        Picasso.with(activity).load(item.getImaUrl()).placeholder(R.drawable.mob01).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {

            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = v.getTag().toString();
                try {

                    // Text without "http" anywhere gets the http scheme prepended, while https
                    // links already contain it and are kept.
                    if (!url.contains("http")) {
                        url = "http://" + url;
                    }

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    // A missing handler app makes startActivity throw ActivityNotFoundException,
                    // which is caught and logged below.
                    mContext.startActivity(i);
                } catch (Exception e) {

                    CustomLogger.error(e.getMessage());
                }
            }
        });

        ((ViewPager) container).addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count is the list size at each call, so datas must be non-null, and
        // notifyDataSetChanged must follow any change to the list.
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
