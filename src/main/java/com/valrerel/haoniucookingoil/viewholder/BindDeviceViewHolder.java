/*
 * Binds an ItemBindDevice row: four text fields plus a bind button whose image is device_bind or
 * device_unbind depending on isBind. bind sets no position tag or click listener.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemBindDevice;

import java.util.List;

public class BindDeviceViewHolder extends BaseViewHolder2<ItemBindDevice> {

    public BindDeviceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemBindDevice data, int position, VisitableAdapter adapter, List<Integer> payloads) {
        TextView deviceNameTv = (TextView) getView(R.id.device_name);
        TextView deviceModelTv = (TextView) getView(R.id.device_model);
        TextView addressTv = (TextView) getView(R.id.address);
        TextView timeTv = (TextView) getView(R.id.time);
        ImageView bindBtnIv = (ImageView) getView(R.id.bind_btn);
        View rootView = getView(R.id.root_view);
        deviceNameTv.setText(data.getDeviceName());
        deviceModelTv.setText(data.getDeviceModel());
        addressTv.setText(data.getAddress());
        timeTv.setText(data.getTime());
        // One of the two images is set on every bind, so a recycled row never keeps the previous
        // item's state.
        bindBtnIv.setImageResource(data.isBind()?R.drawable.device_bind:R.drawable.device_unbind);
    }
}
