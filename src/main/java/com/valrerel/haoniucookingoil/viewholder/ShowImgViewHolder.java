package com.valrerel.haoniucookingoil.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.activity.ShowBigImgActivity;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemShowImg;
import com.valrerel.haoniucookingoil.model.Visitable;

import java.util.ArrayList;
import java.util.List;

/**
 * One image of a record's image list (清洗/改造/检测记录); a tap opens the big-image viewer.
 */
public class ShowImgViewHolder extends BaseViewHolder2<ItemShowImg> {

    public ShowImgViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemShowImg data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        ImageView imgIv = (ImageView) getView(R.id.img);
        Glide.with(adapter.getContext()).load(data.getImg()).into(imgIv);
        // The position tag tells the listener which image was tapped.
        imgIv.setTag(position);
        imgIv.setOnClickListener(adapter.getOnClickListener());
    }

    /**
     * 显示图片列表: imgs is a comma-separated list of URLs (empty parts are skipped), shown three
     * to a row in recyclerView; a tap opens ShowBigImgActivity at that image.
     */
    public static void showImages(RecyclerView recyclerView, String imgs, final Context context) {
        final ArrayList<String> imageList = new ArrayList<>();
        List<Visitable> items = new ArrayList<>();
        if (imgs != null) {
            for (String img : imgs.split(",")) {
                if (!img.trim().equals("")) {
                    imageList.add(img.trim());
                    items.add(new ItemShowImg(img.trim()));
                }
            }
        }
        VisitableAdapter adapter = new VisitableAdapter(items, context);
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看大图
                Intent intent = new Intent(context, ShowBigImgActivity.class);
                intent.putExtra("id", (int) view.getTag());
                intent.putStringArrayListExtra("imageList", imageList);
                context.startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(adapter);
    }
}
