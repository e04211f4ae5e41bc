/*
 * Wraps one Glide request that loads a drawable resource into an ImageView with rounded corners;
 * the class has only this static method and cannot be instantiated.
 */
package com.garvevex.qns.user.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.mivinia.xjlutils.tools.SizeUtil;

/**
 * Glide shortcuts.
 */
public final class GlideUtil {

    private GlideUtil() {
    }

    /**
     * Centre-cropped image with rounded corners; radius in dp.
     */
    public static void loadRoundCorner(Context context, @DrawableRes int resId, int radius, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the edges of the
        // cropped image.
        Glide.with(context)
                .load(resId)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtil.dp2px(radius)))
                .into(imageView);
    }
}
