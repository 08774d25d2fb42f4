/*
 * Binds an ItemMyClean row's status text, device number and remark, and sends taps on the root
 * view to the adapter's shared listener, tagged with the position.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemMyClean;

import java.util.List;

public class MyCleanViewHolder extends BaseViewHolder2<ItemMyClean> {

    public MyCleanViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemMyClean data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView statusTv = (TextView) getView(R.id.status);
        TextView deviceNoTv = (TextView) getView(R.id.device_no);
        TextView remarkTv = (TextView) getView(R.id.remark);
        View rootView = getView(R.id.root_view);
        statusTv.setText(data.getStatusStr());
        deviceNoTv.setText(data.getDeviceNo());
        remarkTv.setText(data.getRemark());
        // The tag is the only thing bind sets that ties the view to its position.
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getOnClickListener());
    }
}
