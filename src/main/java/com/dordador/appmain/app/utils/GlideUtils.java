package com.dordador.appmain.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image into a view with Glide, from JPEG bytes or from a URL.
 */
public class GlideUtils {

    public static void setImg(Context context, byte[] bytes, ImageView imageView) {
        Glide.with(context).load(bytes).into(imageView);
    }

    public static void setImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
