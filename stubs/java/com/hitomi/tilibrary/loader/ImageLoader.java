/*
 * Stand-in for Transferee's com.hitomi.tilibrary.loader.ImageLoader (the library is not served
 * here): draws one image of the viewer and tells when it starts and when it is shown.
 */
package com.hitomi.tilibrary.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {

    int STATUS_DISPLAY_SUCCESS = 1;
    int STATUS_DISPLAY_FAILED = 2;

    void showImage(String imageUrl, ImageView imageView, Drawable placeholder, SourceCallback callback);

    interface SourceCallback {
        void onStart();

        void onDelivered(int status);
    }
}
