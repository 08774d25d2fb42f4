/*
 * Fills one inspection row from an ItemExamine. The device number, the sender's name and mobile,
 * the time and the remark go into TextViews. The comma-separated image string becomes a
 * three-column grid, and tapping an image opens the large-image viewer.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemExamine;

import java.util.List;

/**
 * One submitted inspection: device, who sent it, time, remark and the inspection photos.
 */
public class ExamineViewHolder extends BaseViewHolder2<ItemExamine> {

    public ExamineViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemExamine data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        // The casts assume the row layout holds these ids with these view types.
        TextView deviceNoTv = (TextView) getView(R.id.device_no);
        TextView upNameTv = (TextView) getView(R.id.up_name);
        TextView upMobileTv = (TextView) getView(R.id.up_mobile);
        TextView timeTv = (TextView) getView(R.id.time);
        TextView remarkTv = (TextView) getView(R.id.remark);
        RecyclerView imgRv = (RecyclerView) getView(R.id.recycler_view);
        deviceNoTv.setText(data.getDeviceNo());
        upNameTv.setText(data.getUpName());
        upMobileTv.setText(data.getUpMobile());
        timeTv.setText(data.getCreateTime());
        // Only null becomes 无; an empty remark string shows nothing.
        remarkTv.setText(data.getRemark() == null ? "无" : data.getRemark());
        //检测图片
        ShowImgViewHolder.showImages(imgRv, data.getExaminingImg(), adapter.getContext());
    }
}
