/*
 * Binds an ItemDeviceToClean row. Seven text fields (name, number, use days, address, clean item,
 * time and alarm type) are filled from the item. The root view gets the position tag and the
 * adapter's click listener.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemDeviceToClean;

import java.util.List;

public class DeviceToCleanViewHolder extends BaseViewHolder2<ItemDeviceToClean> {

    public DeviceToCleanViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemDeviceToClean data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView deviceNameTv = (TextView) getView(R.id.device_name);
        TextView deviceNoTv = (TextView) getView(R.id.device_no);
        TextView useDaysTv = (TextView) getView(R.id.use_days);
        TextView addressTv = (TextView) getView(R.id.address);
        TextView cleanItemTv = (TextView) getView(R.id.clean_item);
        TextView timeTv = (TextView) getView(R.id.time);
        TextView alarmTypeTv = (TextView) getView(R.id.alarm_type);
        ImageView deviceImgIv = (ImageView) getView(R.id.device_img);
        View rootView = getView(R.id.root_view);
        deviceNameTv.setText(data.getDeviceName());
        deviceNoTv.setText(data.getDeviceNo());
        useDaysTv.setText(data.getUseDays());
        addressTv.setText(data.getAddress());
        cleanItemTv.setText(data.getCleanItem());
        timeTv.setText(data.getTime());
        alarmTypeTv.setText(data.getAlrmType());

        // The listener is shared by all rows. The tag, rewritten on every bind, is what carries
        // the tapped position.
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getOnClickListener());
    }
}
