/*
 * Shows two three-column grids of photos, the "before" and "after" sets, from two comma-separated
 * URL strings passed as intent extras. initViews splits each string once. The same array feeds
 * both the grid items and a Transferee viewer config bound to that grid, so a tapped grid position
 * opens the full-screen viewer at the matching image. One Transferee instance serves both grids
 * and is destroyed in onDestroy.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemPicture;
import com.valrerel.haoniucookingoil.model.Visitable;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.vansz.glideimageloader.GlideImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CheckCleanActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.recycler_view1)
    RecyclerView mRecyclerView1;

    /**
     * Grid items for each set, built once in initViews in the same order as the split URL arrays.
     */
    private List<Visitable> beforeList = new ArrayList<Visitable>();
    private List<Visitable> afterList = new ArrayList<>();

    /**
     * Shared by both viewers; apply swaps in whichever config belongs to the tapped grid before
     * show.
     */
    private Transferee transferee;

    private VisitableAdapter beforeAdapter;
    private VisitableAdapter afterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_clean;
    }

    /**
     * Launches the screen with a fixed list of four identical sample URLs for each extra, so the
     * layout can be viewed without real data.
     */
    public static void startDemo(Context context) {
        Intent intent = new Intent(context, CheckCleanActivity.class);
        intent.putExtra("beforeImage",
                "https://img-blog.csdnimg.cn/20200507205641343.png," +
                        "https://img-blog.csdnimg.cn/20200507205641343.png," +
                        "https://img-blog.csdnimg.cn/20200507205641343.png," +
                        "https://img-blog.csdnimg.cn/20200507205641343.png");

        intent.putExtra("afterImage",
                "https://img-blog.csdnimg.cn/20200507205641343.png," +
                        "https://img-blog.csdnimg.cn/20200507205641343.png," +
                        "https://img-blog.csdnimg.cn/20200507205641343.png," +
                        "https://img-blog.csdnimg.cn/20200507205641343.png");
        context.startActivity(intent);
    }

    /**
     * Both arguments must be comma-separated URL strings; initViews splits them without a null
     * check.
     */
    public static void startWithImages(Context context, String beforeImage, String afterImage) {
        Intent intent = new Intent(context, CheckCleanActivity.class);
        intent.putExtra("beforeImage", beforeImage);
        intent.putExtra("afterImage", afterImage);
        context.startActivity(intent);
    }


    @Override
    protected void initViews() {
        transferee = Transferee.getDefault(this);
        mTitle.setText("查看清洗");
        Intent intent = getIntent();
        String beforeImage = intent.getStringExtra("beforeImage");
        String afterImage = intent.getStringExtra("afterImage");

        // For example, "a,b,c" gives three items. A trailing comma adds nothing, because split
        // drops trailing empty strings, while an empty extra gives one empty-string item.
        String[] beforeImageUrls = beforeImage.split(",");
        String[] afterImageUrls = afterImage.split(",");

        for (int i = 0; i < beforeImageUrls.length; i++) {
            beforeList.add(new ItemPicture(beforeImageUrls[i]));
        }

        for (int i = 0; i < afterImageUrls.length; i++) {
            afterList.add(new ItemPicture(afterImageUrls[i]));
        }

        // Built from the same array as beforeList, so grid index i and viewer index i always refer
        // to the same URL. R.id.image names the thumbnail view inside each grid cell that the
        // viewer binds to.
        TransferConfig beforePhotoViewer = TransferConfig.build()
                .setSourceUrlList(Arrays.asList(beforeImageUrls))
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(getApplicationContext()))
                .enableHideThumb(false)
                .bindRecyclerView(mRecyclerView, R.id.image);

        beforeAdapter = new VisitableAdapter(beforeList, context);
        // With 3 columns, four images fill one full row plus one cell of a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3); //第二个参数就是列数
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(beforeAdapter);

        beforeAdapter.setOnItemClickListener(v -> {
            // The adapter must tag each clicked view with its Integer position; the cast unboxes
            // it and fails if the tag is missing.
            int position = (int) v.getTag();
            beforePhotoViewer.setNowThumbnailIndex(position);
            transferee.apply(beforePhotoViewer).show();
        });


        // Mirrors the before-set setup, but for the second grid and afterImageUrls.
        TransferConfig afterPhotoViewer = TransferConfig.build()
                .setSourceUrlList(Arrays.asList(afterImageUrls))
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(getApplicationContext()))
                .enableHideThumb(false)
                .bindRecyclerView(mRecyclerView1, R.id.image);

        afterAdapter = new VisitableAdapter(afterList, context);
        GridLayoutManager gridLayoutManager1= new GridLayoutManager(context, 3); //第二个参数就是列数
        mRecyclerView1.setLayoutManager(gridLayoutManager1);
        mRecyclerView1.setAdapter(afterAdapter);

        afterAdapter.setOnItemClickListener(v -> {
            int position = (int) v.getTag();
            afterPhotoViewer.setNowThumbnailIndex(position);
            transferee.apply(afterPhotoViewer).show();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared viewer after the activity itself is torn down.
        transferee.destroy();
    }
}
