/*
 * Binds an ItemMyDevice row and highlights the current device. When isCurrent is true, every text
 * is white on the appcolor background; otherwise it is black on white. The status reads online or
 * offline from isOn. The clean button and the root view both take the adapter's shared listener
 * with the same position tag, so the tag alone cannot tell the two taps apart.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemMyDevice;

import java.util.List;

public class MyDeviceViewHolder extends BaseViewHolder2<ItemMyDevice> {

    public MyDeviceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemMyDevice data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView businessNameTv = (TextView) getView(R.id.business_name);
        TextView businessTv = (TextView) getView(R.id.business_text);
        TextView deviceNameTv = (TextView) getView(R.id.device_name);
        TextView deviceTv = (TextView) getView(R.id.device_text);
        TextView useDaysTv = (TextView) getView(R.id.use_days);
        TextView useDaysTextTv = (TextView) getView(R.id.use_days_text);
        TextView addressTv = (TextView) getView(R.id.address);
        TextView timeTv = (TextView) getView(R.id.time);
        TextView timeTextTv = (TextView) getView(R.id.time_text);
        TextView statusTv = (TextView) getView(R.id.status);
        TextView applyCleanTv = (TextView) getView(R.id.clean_btn);
        View rootView = getView(R.id.root_view);
        businessNameTv.setText(data.getDeviceName());
        deviceNameTv.setText(data.getDeviceNo());
        useDaysTv.setText(data.getUseDays());
        addressTv.setText(data.getAddress());
        timeTv.setText(data.getTime());
        // The two literals mean online and offline.
        statusTv.setText(data.isOn() ? "在线" : "离线");

        // Both branches set all ten text colours and the background, so a recycled holder drops
        // the previous row's highlight.
        if (data.isCurrent()) {
            businessNameTv.setTextColor(Color.WHITE);
            businessTv.setTextColor(Color.WHITE);
            deviceNameTv.setTextColor(Color.WHITE);
            deviceTv.setTextColor(Color.WHITE);
            useDaysTv.setTextColor(Color.WHITE);
            useDaysTextTv.setTextColor(Color.WHITE);
            addressTv.setTextColor(Color.WHITE);
            timeTv.setTextColor(Color.WHITE);
            timeTextTv.setTextColor(Color.WHITE);
            statusTv.setTextColor(Color.WHITE);
            // The colour is resolved through adapter.getContext(), so the adapter needs a context
            // before binding.
            rootView.setBackgroundColor(adapter.getContext().getResources().getColor(R.color.appcolor));
        } else {
            businessNameTv.setTextColor(Color.BLACK);
            businessTv.setTextColor(Color.BLACK);
            deviceNameTv.setTextColor(Color.BLACK);
            deviceTv.setTextColor(Color.BLACK);
            useDaysTv.setTextColor(Color.BLACK);
            useDaysTextTv.setTextColor(Color.BLACK);
            addressTv.setTextColor(Color.BLACK);
            timeTv.setTextColor(Color.BLACK);
            timeTextTv.setTextColor(Color.BLACK);
            statusTv.setTextColor(Color.BLACK);
            rootView.setBackgroundColor(adapter.getContext().getResources().getColor(R.color.white));
        }

        // Same position as the root view's tag, so the listener must use the clicked view, not the
        // tag, to tell a clean request from a row tap.
        applyCleanTv.setTag(position);
        applyCleanTv.setOnClickListener(adapter.getOnClickListener());

        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getOnClickListener());
    }
}
