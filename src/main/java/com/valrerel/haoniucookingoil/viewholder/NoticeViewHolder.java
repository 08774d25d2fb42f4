/*
 * Binds an ItemNotice row's alarm content, title and time, and gives the root view the adapter's
 * shared click listener with the position as its tag, so taps can be mapped back to the item.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemNotice;

import java.util.List;

public class NoticeViewHolder extends BaseViewHolder2<ItemNotice> {

    public NoticeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemNotice data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView alarmContentTv = (TextView) getView(R.id.alarm_content);
        TextView titleTv = (TextView) getView(R.id.title);
        TextView timeTv = (TextView) getView(R.id.time);
        ImageView readIv = (ImageView) getView(R.id.read_img);
        View rootView = getView(R.id.root_view);
        alarmContentTv.setText(data.getAlarmContent());
        timeTv.setText(data.getTime());
        titleTv.setText(data.getTitle());

        // Reset on every bind because recycled holders move between positions.
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getOnClickListener());
    }
}
