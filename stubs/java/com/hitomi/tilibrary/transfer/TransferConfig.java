/*
 * Stand-in for Transferee's com.hitomi.tilibrary.transfer.TransferConfig and its Builder (the
 * library is not served here): what the image viewer shows (the image URLs and the one to open
 * at), how it loads them and the thumbnail list it opens from.
 */
package com.hitomi.tilibrary.transfer;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.IIndexIndicator;
import com.hitomi.tilibrary.style.IProgressIndicator;

import java.util.ArrayList;
import java.util.List;

public class TransferConfig {

    List<String> sourceUrlList = new ArrayList<>();
    IProgressIndicator progressIndicator;
    IIndexIndicator indexIndicator;
    ImageLoader imageLoader;
    RecyclerView recyclerView;
    int imageId;
    int nowThumbnailIndex;

    public static Builder build() {
        return new Builder();
    }

    /** The image the viewer opens at. */
    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public static class Builder {

        private final TransferConfig config = new TransferConfig();

        public Builder setSourceUrlList(List<String> sourceUrlList) {
            config.sourceUrlList = sourceUrlList != null ? sourceUrlList : new ArrayList<String>();
            return this;
        }

        public Builder setProgressIndicator(IProgressIndicator progressIndicator) {
            config.progressIndicator = progressIndicator;
            return this;
        }

        public Builder setIndexIndicator(IIndexIndicator indexIndicator) {
            config.indexIndicator = indexIndicator;
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        /** The app passes false: the thumbnail stays shown while the viewer shows, as it always does here. */
        public Builder enableHideThumb(boolean hideThumb) {
            return this;
        }

        /** The list whose rows hold the thumbnails (view imageId) of the images, in order. */
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, @IdRes int imageId) {
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }
    }
}
