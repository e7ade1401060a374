/*
 * Loads images into ImageViews with Glide in plain, circle-cropped or rounded-corner form, each
 * with a placeholder drawable that the shorter overloads fill in. Two methods are data-binding
 * adapters, so layouts can set an image URL through the showHeader and showActionImg attributes.
 */
package com.garnorio.parent.tool.utils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.common.module.image.GlideApp;
import com.garnorio.parent.tool.R;

public class ImageLoadUtil {
    public static void loadImage(ImageView iv, String imgUrl) {
        loadImage(iv, imgUrl, R.drawable.shape_color_ededed);
    }

    public static void loadImage(ImageView iv, String imgUrl, @DrawableRes int def) {
        // The request is tied to the view's context, so Glide follows that context's lifecycle.
        GlideApp.with(iv.getContext()).load(imgUrl).placeholder(def).into(iv);
    }

    public static void loadCircleImage(ImageView iv, String url) {
        loadCircleImage(iv, url, R.drawable.img_profile_default);
    }

    public static void loadCircleImage(ImageView iv, String imgUrl, @DrawableRes int def) {
        Context context = iv.getContext();
        GlideApp.with(context).load(imgUrl).placeholder(def).circleCrop().into(iv);
    }

    @BindingAdapter({"android:showHeader"})
    public static void showHeader(ImageView imageView, String imgUrl) {
        loadCircleImage(imageView, imgUrl);
    }


    @BindingAdapter({"android:showActionImg"})
    public static void showActionImg(ImageView iv, String url) {
        // A 5 dp radius, matching the rounded placeholder shape.
        loadRoundImage(iv, url, 5, R.drawable.shape_round_eeeeee_radius5);
    }

    public static void loadRoundImage(ImageView iv, String imgUrl, int radius) {
        loadRoundImage(iv, imgUrl, radius, R.drawable.shape_color_ededed);
    }

    public static void loadRoundImage(ImageView iv, String imgUrl, int radius, @DrawableRes int def) {
        Context context = iv.getContext();
        // radius is in dp and converted to pixels, e.g. 5 dp becomes 15 px on a density-3 screen.
        GlideApp.with(context).load(imgUrl).transform(new RoundedCorners(SizeUtils.dp2px(radius)))
                .placeholder(def).into(iv);
    }
}
