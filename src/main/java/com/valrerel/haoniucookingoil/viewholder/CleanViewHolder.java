/*
 * Fills one list row from an ItemClean. The plain text fields go straight into TextViews, and
 * ShowImgViewHolder.showImages turns each of the two comma-separated image strings into its own
 * three-column image grid.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemClean;

import java.util.List;

/**
 * One cleaning record of a device: time, remark, and the photos before and after cleaning.
 */
public class CleanViewHolder extends BaseViewHolder2<ItemClean> {

    public CleanViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemClean data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        // The casts assume the item layout holds these ids with these view types.
        TextView deviceNoTv = (TextView) getView(R.id.device_no);
        TextView timeTv = (TextView) getView(R.id.time);
        TextView remarkTv = (TextView) getView(R.id.remark);
        RecyclerView beforeRv = (RecyclerView) getView(R.id.recycler_view);
        RecyclerView afterRv = (RecyclerView) getView(R.id.recycler_view1);
        deviceNoTv.setText(data.getDeviceNo());
        timeTv.setText(data.getCreateTime());
        // A missing remark is shown as "无".
        remarkTv.setText(data.getRemark() == null ? "无" : data.getRemark());
        //清洗前、清洗后图片
        ShowImgViewHolder.showImages(beforeRv, data.getBeforeWashImgs(), adapter.getContext());
        // Each bind builds fresh adapters for both grids, so a recycled row never keeps the
        // previous record's images.
        ShowImgViewHolder.showImages(afterRv, data.getAfterWashImgs(), adapter.getContext());
    }
}
