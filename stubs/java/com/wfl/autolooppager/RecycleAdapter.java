// Stand-in for the AutoLoopPager library (not served here): pages built from ViewHolders that are
// recycled once their page leaves the pager.
package com.wfl.autolooppager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayDeque;

public abstract class RecycleAdapter<VH extends RecycleAdapter.ViewHolder> {
    private final ArrayDeque<VH> recycled = new ArrayDeque<>();

    final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return RecycleAdapter.this.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((ViewHolder) object).itemView == view;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            VH holder = recycled.isEmpty() ? onCreateViewHolder(container) : recycled.pop();
            onBindViewHolder(holder, position);
            container.addView(holder.itemView);
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void destroyItem(ViewGroup container, int position, Object object) {
            VH holder = (VH) object;
            container.removeView(holder.itemView);
            onRecycleViewHolder(holder);
            recycled.push(holder);
        }
    };

    protected abstract int getCount();

    protected abstract VH onCreateViewHolder(ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, int position);

    protected abstract void onRecycleViewHolder(VH holder);

    public static class ViewHolder {
        final View itemView;

        protected ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
