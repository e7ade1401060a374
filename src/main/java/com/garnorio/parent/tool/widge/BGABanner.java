/*
 * Image carousel built in code. The constructor adds a full-size ViewPager with an adapter that
 * reads mImageUrls, so setData only has to replace the list and notify. Each page is a new
 * ImageView loaded through ImageLoadUtil, and a tap reports that page's position to the listener,
 * if one is set.
 */
package com.garnorio.parent.tool.widge;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：一个 ViewPager，每页一张按地址加载的图片，点击某页时通知监听器。可在布局 XML 中使用。
 */
public class BGABanner extends FrameLayout {

    private ViewPager mViewPager;
    /**
     * An owned list: setData copies the urls into it, so later changes to the caller's list do not
     * reach the pager until setData is called again.
     */
    private List<String> mImageUrls = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public BGABanner(Context context) {
        // Delegates to the two-argument constructor, so views built in code and views inflated
        // from XML are set up the same way.
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The adapter is set once here; setData depends on getAdapter() never being null.
        mViewPager.setAdapter(new ImagePagerAdapter());
    }

    /**
     * Replaces the pages with one image per url and shows the first one; null or empty clears it.
     */
    public void setData(List<String> imageUrls) {
        mImageUrls.clear();
        if (imageUrls != null) {
            mImageUrls.addAll(imageUrls);
        }
        // The notify must follow every change to the list, since ViewPager throws when the
        // adapter's count changes without one.
        mViewPager.getAdapter().notifyDataSetChanged();
        // The false means the pager jumps to the first page with no scroll animation.
        mViewPager.setCurrentItem(0, false);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its ImageView, so this identity test is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Loaded on every instantiation, since a removed page's view is discarded, not reused.
            ImageLoadUtil.loadImage(imageView, mImageUrls.get(position));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // Reports the index captured when the page was created; setData rebuilds
                        // all pages, so the index matches the current list.
                        mItemClickListener.onItemClick(position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the ImageView that instantiateItem returned as the key.
            container.removeView((View) object);
        }

        /**
         * Every page is rebuilt after setData, since the urls behind a position may have changed.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
