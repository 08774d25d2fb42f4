/*
 * Shows a swipeable, full-screen pager of images whose URLs come in the launching intent, opening
 * at a given index. readIntentData reads the extras and builds one inflated page per URL, loading
 * each one with Glide, and a tap on any image closes the screen. When the caller sets
 * longClickSave, a hint is shown. A long press then snapshots the shown image, writes it as a PNG
 * to external storage, registers it with the media store and closes the screen.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.ImagePagerAdapter;
import com.valrerel.haoniucookingoil.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShowBigImgActivity extends BaseActivity {

    private ViewPager viewPager;
    private Intent intent;
    private int startPosition;

    private List<View> viewList = null;
    private int currentPage = 0;
    private List<String> imageList = null;
    private ImagePagerAdapter adapter;
    private boolean longClickSave;
    private TextView longClickTip;

    @Override
    protected void initViews() {
        // findViews must run first, because readIntentData sets the hint's visibility straight
        // away.
        findViews();
        readIntentData();
    }

    private void readIntentData() {
        viewList = new ArrayList<View>();
        // Extras: id is the starting page (default 0), imageList holds the URLs, and longClickSave
        // turns on saving (default false).
        startPosition = getIntent().getIntExtra("id", 0);
        imageList = getIntent().getStringArrayListExtra("imageList");
        longClickSave = getIntent().getBooleanExtra("longClickSave",false);
        longClickTip.setVisibility(longClickSave?View.VISIBLE:View.GONE);
        populateViewPager();
    }

    private void findViews() {
        viewPager = findViewById(R.id.show_view_pager);
        longClickTip = findViewById(R.id.long_click_tv);

    }

    private void populateViewPager() {
        // With a null or empty list no adapter is set, and the pager stays blank.
        if (imageList != null && imageList.size() > 0) {

            for (int i = 0; i < imageList.size(); i++) {
                final View view = LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.view_pager_item, null);
                final ImageView imageView = view.findViewById(R.id.view_image);

                // Glide loads asynchronously, so a page can be shown before its image arrives.
                Glide.with(context)
                        .load(imageList.get(i))
                        .into(imageView);

                viewList.add(view);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                if(longClickSave){
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            // The drawing cache is copied with createBitmap before caching is
                            // turned off, because switching caching off lets the cache bitmap go.
                            // The copy is what gets saved.
                            imageView.setDrawingCacheEnabled(true);
                            Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
                            imageView.setDrawingCacheEnabled(false);
                            saveBitmap(bitmap);
                            finish();
                            return false;
                        }
                    });
                }
            }

            adapter = new ImagePagerAdapter(viewList);
            viewPager.setAdapter(adapter);

            viewPager.setOnPageChangeListener(new PageChangeListener());
            // Called after the adapter is set so the index maps to a page. ViewPager clamps an
            // index past the last page.
            viewPager.setCurrentItem(startPosition);

        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
        }
    }

    /**
     * Returns the full path of the written PNG, or an empty string if writing failed with an
     * IOException.
     */
    public String saveBitmap(Bitmap bmp) {
        String fileName = "";
        try {
            File dir = new File(Environment.getExternalStorageDirectory()
                    .getPath());
            File[] files = dir.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    fileName = files[i].getName();

                }
            }
            // The file goes at the root of external storage, named by the current time in
            // milliseconds, as in <root>/<millis>.png.
            fileName = Environment.getExternalStorageDirectory().getPath() + "/"
                    + System.currentTimeMillis() + ".png";
            File file = new File(fileName);
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // insertImage adds a copy to the media store under the title twocode.png. The scan
            // broadcast then asks the media scanner to index the written file itself.
            MediaStore.Images.Media.insertImage(this.getContentResolver(),
                    file.getAbsolutePath(), "twocode.png", null);
            Uri uri = Uri.fromFile(file);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            Toast.makeText(this, "图片保存成功", Toast.LENGTH_SHORT).show();
        } catch (IOException ex) {
            ex.printStackTrace();
            fileName = "";
        }
        return fileName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_showbigimg;
    }


}
