/*
 * Feeds offer banners to the auto-loop pager. Each OffersBean's image URL is loaded with Picasso
 * into an ImageView, and a tap opens the offer's link URL with an ACTION_VIEW intent. The link is
 * stored as the ImageView's tag at bind time, so the click listener reads the link of the item
 * bound to that view. mContext must be an Activity whose application is ApplicationClass, because
 * binding casts both.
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

import com.cyberix.mconnect.R;
import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.list.bean.OffersBean;
import com.cyberix.mconnect.service.ApplicationClass;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.wfl.autolooppager.RecycleAdapter;

import java.util.List;

public class FliperAdapter extends RecycleAdapter<FliperAdapter.ViewHolder> {
    public List<OffersBean> datas;
    LayoutInflater inflater = null;
    Context mContext;

    public FliperAdapter(Context context, List<OffersBean> datas) {
        mContext = context;
        this.datas = datas;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected int getCount() {

        // A null list gives zero pages, so nothing is bound.
        return datas == null ? 0 : datas.size();
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.flipper_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, int position) {
        OffersBean item = datas.get(position);

        holder.imageView.setTag(item.getLinkUrl());

        Activity activity = (Activity) mContext;
        ApplicationClass appClass = (ApplicationClass) activity.getApplication();
        // getPicassoBuilt is called before Picasso.with, and its return value is not used.
        appClass.getPicassoBuilt();

        // The mob01 drawable shows until the image loads. On success the view is set visible, and
        // on error nothing is done here.
        Picasso.with(activity).load(item.getImaUrl()).placeholder(R.drawable.mob01).into(holder.imageView, new Callback() {
            @Override
            public void onSuccess() {
                holder.imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {

            }
        });

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = v.getTag().toString();
                try {

                    // Text without "http" anywhere gets the http scheme prepended. A URL starting
                    // with https already contains "http" and is kept unchanged.
                    if (!url.contains("http")) {
                        url = "http://" + url;
                    }

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    // If no app handles the intent, startActivity throws
                    // ActivityNotFoundException, which is caught and logged.
                    mContext.startActivity(i);
                } catch (Exception e) {

                    CustomLogger.error(e.getMessage());
                }
            }
        });

    }

    @Override
    protected void onRecycleViewHolder(ViewHolder holder) {

    }

    public class ViewHolder extends RecycleAdapter.ViewHolder {
        ImageView imageView;

        protected ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }


    }

}
