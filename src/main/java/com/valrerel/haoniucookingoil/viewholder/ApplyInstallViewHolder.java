/*
 * Copies an ItemApplyInstall's name, phone, remark, address, status text and time into the row's
 * text views. It sets no tag or click listener, so this bind gives the adapter's listener no
 * position for these rows.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemApplyInstall;

import java.util.List;

public class ApplyInstallViewHolder extends BaseViewHolder2<ItemApplyInstall> {

    public ApplyInstallViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemApplyInstall data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView nameTv = (TextView) getView(R.id.name);
        TextView phoneTv = (TextView) getView(R.id.phone);
        TextView remarkTv = (TextView) getView(R.id.remark);
        TextView addressTv = (TextView) getView(R.id.address);
        TextView timeTv = (TextView) getView(R.id.time);
        TextView statusTv = (TextView) getView(R.id.status);
        // The root view is looked up and cached, but bind does not set anything on it.
        View rootView = getView(R.id.root_view);
        nameTv.setText(data.getName());
        phoneTv.setText(data.getPhone());
        remarkTv.setText(data.getRemark());
        addressTv.setText(data.getAddress());
        statusTv.setText(data.getStatusStr());
        timeTv.setText(data.getTime());
    }
}
