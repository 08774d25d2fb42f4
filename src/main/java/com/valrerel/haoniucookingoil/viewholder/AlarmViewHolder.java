/*
 * Binds an ItemAlarm row and picks one of four display states from getTimeLong and getDeviceNum.
 * The CountDownView always receives the stop time, but it is shown only while that value is
 * positive. Zero means either no alarm or a stopped device, and a negative value means time has
 * run out. The detail button carries the position tag and the adapter's click listener.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemAlarm;
import com.valrerel.haoniucookingoil.view.CountDownView;

import java.util.List;

public class AlarmViewHolder extends BaseViewHolder2<ItemAlarm> {

    public AlarmViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemAlarm data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView deviceNumTv = (TextView) getView(R.id.device_num);
        TextView alarmTypeTv = (TextView) getView(R.id.alarm_type);
        TextView detailTv = (TextView) getView(R.id.detail_btn);
        TextView remarkTv = (TextView) getView(R.id.remark);
        TextView countTimerRemarkTv = (TextView) getView(R.id.count_timer_remark);
        View timeView = getView(R.id.time_view);
        CountDownView countTimerTv = (CountDownView) getView(R.id.count_timer);
        View rootView = getView(R.id.root_view);
        deviceNumTv.setText(data.getDeviceNum());
        alarmTypeTv.setText(data.getAlarmType());


        // Set before the branch, so the countdown has its stop time even in the states that hide
        // it.
        countTimerTv.setStopTime(data.getTimeLong());
        countTimerTv.setTextColor(Color.WHITE);
        // Zero with device number "0" hides the time row and shows only the no-alarm remark. Zero
        // with any other number shows the time row with the device-stopped text and hides the
        // countdown.
        if (data.getTimeLong() == 0) {
            // getDeviceNum must not be null here, since equals is called on it.
            if (data.getDeviceNum().equals("0")) {
                timeView.setVisibility(View.GONE);
                remarkTv.setText("暂无报警");
                remarkTv.setVisibility(View.VISIBLE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                remarkTv.setVisibility(View.GONE);
                countTimerRemarkTv.setText("设备已停机");
                countTimerTv.setVisibility(View.GONE);
            }
        } else if (data.getTimeLong() < 0) {
            timeView.setVisibility(View.VISIBLE);
            remarkTv.setVisibility(View.GONE);
            countTimerRemarkTv.setText("已超时");
            countTimerTv.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            remarkTv.setVisibility(View.GONE);
            countTimerRemarkTv.setText("距离停机：");
            countTimerTv.setVisibility(View.VISIBLE);
        }
        // Only the detail button is tagged and clickable, not the whole row.
        detailTv.setTag(position);
        detailTv.setOnClickListener(adapter.getOnClickListener());
    }
}
