/*
 * Binds an ItemAlarmDevice row. Name, use days, address, time and alarm type go into text views
 * found through the cached getView, and the root view gets the adapter's shared click listener.
 * The row position is stored as the root view's tag, so that listener can tell which item was
 * tapped.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemAlarmDevice;

import java.util.List;

public class AlarmDeviceViewHolder extends BaseViewHolder2<ItemAlarmDevice> {

    public AlarmDeviceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemAlarmDevice data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView deviceNameTv = (TextView) getView(R.id.device_name);
        TextView useDaysTv = (TextView) getView(R.id.use_days);
        TextView addressTv = (TextView) getView(R.id.address);
        TextView timeTv = (TextView) getView(R.id.time);
        TextView alarmTypeTv = (TextView) getView(R.id.alarm_type);
        ImageView deviceImgIv = (ImageView) getView(R.id.device_img);
        View rootView = getView(R.id.root_view);
        deviceNameTv.setText(data.getDeviceName());
        useDaysTv.setText(data.getUseDays());
        addressTv.setText(data.getAddress());
        timeTv.setText(data.getTime());
        alarmTypeTv.setText(data.getAlrmType());

        // Rewritten on every bind because a holder is reused at other positions, and a stale tag
        // would point the listener at the wrong item.
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getOnClickListener());
    }
}
