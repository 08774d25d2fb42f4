/*
 * Fills one retrofit row from an ItemRemould: the device number and time as text, then two image
 * grids. The grids are fed from getBeforeWashImgs and getAfterWashImgs and show the photos before
 * the retrofit and after acceptance.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemRemould;

import java.util.List;

/**
 * One retrofit record: device, time, and the photos before the retrofit and after acceptance.
 */
public class RemouldViewHolder extends BaseViewHolder2<ItemRemould> {

    public RemouldViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemRemould data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        // The casts assume the row layout holds these ids with these view types.
        TextView deviceNoTv = (TextView) getView(R.id.device_no);
        TextView timeTv = (TextView) getView(R.id.time);
        RecyclerView beforeRv = (RecyclerView) getView(R.id.recycler_view);
        RecyclerView afterRv = (RecyclerView) getView(R.id.recycler_view1);
        deviceNoTv.setText(data.getDeviceNo());
        timeTv.setText(data.getCreateTime());
        //改造前、验收后图片
        ShowImgViewHolder.showImages(beforeRv, data.getBeforeWashImgs(), adapter.getContext());
        // showImages installs a new adapter and a three-column layout manager on each bind, so a
        // recycled row shows only this record's photos.
        ShowImgViewHolder.showImages(afterRv, data.getAfterWashImgs(), adapter.getContext());
    }
}
