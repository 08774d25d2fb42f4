/*
 * Fills one over-limit row from an ItemExcessive, with the same view ids and display rules as the
 * history-reading row. It shows the upload time, three concentration readings, and an on/off word
 * and a current for both the purifier and the fan. Every view is rewritten on each bind, so a
 * recycled row carries nothing over.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemExcessive;

import java.util.List;

/**
 * One over-limit reading of a device: time, concentrations, purifier and fan state and current.
 */
public class ExcessiveViewHolder extends BaseViewHolder2<ItemExcessive> {

    public ExcessiveViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemExcessive data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        // The casts assume the row layout holds these eight ids as TextViews.
        TextView timeTv = (TextView) getView(R.id.time);
        TextView smokeDensityTv = (TextView) getView(R.id.smoke_density);
        TextView granularityTv = (TextView) getView(R.id.granularity);
        TextView nonMethThycarbTv = (TextView) getView(R.id.non_meth_thycarb);
        TextView jinghuaqiStatusTv = (TextView) getView(R.id.jinghuaqi_status);
        TextView jinghuaqiDianliuTv = (TextView) getView(R.id.jinghuaqi_dianliu_val);
        TextView fengjiStatusTv = (TextView) getView(R.id.fengji_status);
        TextView fengjiDianliuTv = (TextView) getView(R.id.fengji_dianliu_val);
        timeTv.setText(data.getUpTime());
        // A missing reading shows 0, as on the device page.
        smokeDensityTv.setText(data.getSmokeDensity() == null ? "0" : data.getSmokeDensity());
        // Only null falls back to 0; an empty string is shown as empty.
        granularityTv.setText(data.getGranularity() == null ? "0" : data.getGranularity());
        nonMethThycarbTv.setText(data.getNonMethThycarb() == null ? "0" : data.getNonMethThycarb());
        // Status 1 is on (开), anything else off (关).
        jinghuaqiStatusTv.setText(data.getJinghuaqiStatus() == 1 ? "开" : "关");
        // The current is concatenated unformatted, so 2.5 shows as 2.5 A.
        jinghuaqiDianliuTv.setText(data.getJinghuaqiCurrent() + " A");
        fengjiStatusTv.setText(data.getFengJiStatus() == 1 ? "开" : "关");
        fengjiDianliuTv.setText(data.getFengJiCurrent() + " A");
    }
}
