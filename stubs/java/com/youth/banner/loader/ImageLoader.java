/*
 * Stand-in for youth Banner's com.youth.banner.loader.ImageLoader (the library is not served here):
 * the app's subclass draws each banner image into the ImageView the Banner creates here.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
