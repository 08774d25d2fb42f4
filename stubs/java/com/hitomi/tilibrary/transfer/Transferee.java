/*
 * Stand-in for Transferee's com.hitomi.tilibrary.transfer.Transferee (the library is not served
 * here): show() opens a full-screen viewer of the applied config's images at its thumbnail index;
 * the pages swipe, each image is drawn by the config's ImageLoader (the thumbnail from the bound
 * list is the placeholder), the indicators show progress and "current/count", and a tap or back
 * closes it.
 */
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hitomi.tilibrary.loader.ImageLoader;

public class Transferee {

    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    /**
     * Opens the viewer at once, with no transition from the thumbnail, unlike Transferee, which
     * animates the image out of its thumbnail.
     */
    public void show() {
        if (config == null || (dialog != null && dialog.isShowing())) {
            return;
        }
        final TransferConfig shown = config;
        final FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return shown.sourceUrlList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(context);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(imageView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (shown.progressIndicator != null) {
                    shown.progressIndicator.attach(position, page);
                }
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                loadPage(shown, position, imageView);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        int index = Math.max(0, Math.min(shown.nowThumbnailIndex, shown.sourceUrlList.size() - 1));
        viewPager.setCurrentItem(index, false);
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (shown.indexIndicator != null) {
            shown.indexIndicator.attach(root);
            shown.indexIndicator.onShow(viewPager);
        }

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (shown.indexIndicator != null) {
                    shown.indexIndicator.onRemove();
                }
            }
        });
        dialog.show();
    }

    private void loadPage(final TransferConfig shown, final int position, ImageView imageView) {
        if (shown.imageLoader == null) {
            return;
        }
        shown.imageLoader.showImage(shown.sourceUrlList.get(position), imageView,
                thumbnail(shown, position), new ImageLoader.SourceCallback() {
                    @Override
                    public void onStart() {
                        if (shown.progressIndicator != null) {
                            shown.progressIndicator.onStart(position);
                        }
                    }

                    @Override
                    public void onDelivered(int status) {
                        if (shown.progressIndicator != null) {
                            shown.progressIndicator.onFinish(position);
                        }
                    }
                });
    }

    /** The bound list's thumbnail of that image, when its row is on screen. */
    private View thumbnailView(TransferConfig shown, int position) {
        RecyclerView recyclerView = shown.recyclerView;
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return null;
        }
        View row = recyclerView.getLayoutManager().findViewByPosition(position);
        return row != null ? row.findViewById(shown.imageId) : null;
    }

    private Drawable thumbnail(TransferConfig shown, int position) {
        View thumb = thumbnailView(shown, position);
        Drawable drawable = thumb instanceof ImageView ? ((ImageView) thumb).getDrawable() : null;
        return drawable != null && drawable.getConstantState() != null
                ? drawable.getConstantState().newDrawable() : drawable;
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Closes the viewer, if open; called when the screen that uses it goes away. */
    public void destroy() {
        dismiss();
        dialog = null;
    }
}
