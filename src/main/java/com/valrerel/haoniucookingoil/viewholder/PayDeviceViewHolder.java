/*
 * Binds one device line in a payment list by copying the device name, number, days of use, work
 * count, cleaning item and price into their text views. No tag or click listener is set, so this
 * row does not report clicks through the adapter.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemPayDevice;

import java.util.List;

public class PayDeviceViewHolder extends BaseViewHolder2<ItemPayDevice> {
    public PayDeviceViewHolder(View v) {
        super(v);
    }

    @Override
    public void bind(ItemPayDevice data, int position, VisitableAdapter adapter ,List<Integer> payloads) {
        TextView deviceName = (TextView)getView(R.id.device_name);
        TextView deviceNo = (TextView)getView(R.id.device_no);
        TextView useDays = (TextView)getView(R.id.use_days);
        TextView workNum = (TextView)getView(R.id.work_num);
        TextView cleanItem = (TextView)getView(R.id.clean_item);
        TextView price = (TextView)getView(R.id.price);
        View rootView = getView(R.id.root_view);
        // All six values are set on every bind, so a recycled row shows only the current item's
        // data.
        deviceName.setText(data.getDeviceName());
        deviceNo.setText(data.getDeviceNo());
        useDays.setText(data.getUseDays());
        workNum.setText(data.getWorkNum());
        cleanItem.setText(data.getCleanItem());
        price.setText(data.getPrice());



    }
}
