/*
 * Binds one order card. It first copies the device, address, cleaning, time, alarm, price and
 * company fields from the order. It then chooses which action buttons, price and remark are shown
 * from the order status. Every action view, the call icon and the whole card get the row position
 * as their tag and the adapter's shared click listener, so one listener handles all of them and
 * finds the row from the tag. Each view is fetched with getView on every call.
 */
package com.valrerel.haoniucookingoil.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.model.ItemOrder;

import java.util.List;

public class OrderViewHolder extends BaseViewHolder2<ItemOrder> {
    public OrderViewHolder(View v) {
        super(v);
    }

    @Override
    public void bind(ItemOrder data, int position, VisitableAdapter adapter ,List<Integer> payloads) {
        TextView deviceName = (TextView)getView(R.id.device_name);
        View cleanerLayout = getView(R.id.cleaner_layout);
        View buttonContainer = getView(R.id.button_container);
        TextView companyName = (TextView)getView(R.id.clean_company_name);
        TextView companyNumber = (TextView)getView(R.id.clean_company_number);
        TextView useDays = (TextView)getView(R.id.use_days);
        TextView address = (TextView)getView(R.id.address);
        TextView cleanItem = (TextView)getView(R.id.clean_item);
        TextView time = (TextView)getView(R.id.time);
        TextView alarmType = (TextView)getView(R.id.alarm_type);
        TextView price = (TextView)getView(R.id.price);
        TextView deviceNum = (TextView)getView(R.id.device_num);

        TextView remark = (TextView)getView(R.id.remark);

        ImageView deviceImg = (ImageView) getView(R.id.device_img);
        ImageView call = (ImageView)getView(R.id.call);

        View rootView = getView(R.id.root_view);
        TextView delayBtn = (TextView)getView(R.id.delay_btn);
        TextView paidanDetail = (TextView)getView(R.id.paidan_detail);
        TextView confirmArrive = (TextView)getView(R.id.confirm_arrive);
        TextView confirmFinish = (TextView)getView(R.id.confirm_finish);
        TextView goPay = (TextView)getView(R.id.go_pay);
        TextView checkClean = (TextView)getView(R.id.check_clean);
        TextView payDetail = (TextView)getView(R.id.pay_detail);
        TextView deleteBtn = (TextView)getView(R.id.delete_btn);

        // These texts are set for every status, so a recycled card never keeps an earlier order's
        // details. The switch below changes only visibility and the remark text.
        deviceName.setText(data.getDeviceName());
        useDays.setText(data.getUseDays());
        address.setText(data.getAddress());
        cleanItem.setText(data.getCleanItem());
        time.setText(data.getTime());
        alarmType.setText(data.getAlrmType());
        deviceNum.setText(data.getDeviceNum());
        price.setText(data.getPrice());
        companyName.setText(data.getCompanyName());
        companyNumber.setText(data.getCompanyMobile());

        // Button visibility depends on the order status
        int status = data.getStatus();
        // Only statuses 4, 2, 0 and 5 change visibility here. Any other status keeps whatever each
        // view showed before. A status that shows buttons shows their container too.
        switch (status){
            // Status 4, marked as awaiting payment: pay and check-clean are the only buttons left
            // visible, inside a visible container, with the price shown and the remark hidden.
            case 4:
                //待支付
                delayBtn.setVisibility(View.GONE);
                paidanDetail.setVisibility(View.GONE);
                confirmArrive.setVisibility(View.GONE);
                confirmFinish.setVisibility(View.GONE);
                goPay.setVisibility(View.VISIBLE);
                checkClean.setVisibility(View.VISIBLE);
                payDetail.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.GONE);
                price.setVisibility(View.VISIBLE);
                remark.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.VISIBLE);
                break;
            // Status 2 hides the whole button container and shows the price and a remark. The
            // remark tells the user that cleaning is done and will be confirmed automatically
            // within 24 hours if they do not confirm it.
            case 2:
                buttonContainer.setVisibility(View.GONE);
                delayBtn.setVisibility(View.GONE);
                paidanDetail.setVisibility(View.GONE);
                confirmArrive.setVisibility(View.GONE);
                confirmFinish.setVisibility(View.VISIBLE);
                goPay.setVisibility(View.GONE);
                checkClean.setVisibility(View.GONE);
                payDetail.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.GONE);
                price.setVisibility(View.VISIBLE);
                remark.setVisibility(View.VISIBLE);
                remark.setText("已完成清洗,请您确认.如不确认,24小时内系统自动确认清洗完成");
                break;
            // Status 0 hides the container, the remark and most buttons, and makes the price
            // INVISIBLE so it keeps its space in the layout. This case does not touch paidanDetail
            // or confirmArrive.
            case 0:
                delayBtn.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.GONE);
                confirmFinish.setVisibility(View.GONE);
                goPay.setVisibility(View.GONE);
                checkClean.setVisibility(View.GONE);
                payDetail.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.GONE);
                remark.setVisibility(View.GONE);
                price.setVisibility(View.INVISIBLE);
                break;
            // Status 5, marked as paid: pay-detail and check-clean are the visible buttons, with
            // the price shown and the remark hidden.
            case 5:
                //已支付
                delayBtn.setVisibility(View.GONE);
                paidanDetail.setVisibility(View.GONE);
                confirmArrive.setVisibility(View.GONE);
                confirmFinish.setVisibility(View.GONE);
                goPay.setVisibility(View.GONE);
                payDetail.setVisibility(View.VISIBLE);
                checkClean.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.GONE);
                price.setVisibility(View.VISIBLE);
                remark.setVisibility(View.GONE);
                buttonContainer.setVisibility(View.VISIBLE);
                break;

        }


        // Tags and listeners are set after the switch, for every status and for every button,
        // including hidden ones. A click listener receives only the clicked View, so the shared
        // listener relies on the tag. Rewriting the tag on each bind keeps it correct when the
        // card is recycled for another position.
        rootView.setTag(position);
        rootView.setOnClickListener(adapter.getClickListener());
        delayBtn.setTag(position);
        delayBtn.setOnClickListener(adapter.getClickListener());
        paidanDetail.setTag(position);
        paidanDetail.setOnClickListener(adapter.getClickListener());
        confirmArrive.setTag(position);
        confirmArrive.setOnClickListener(adapter.getClickListener());
        confirmFinish.setTag(position);
        confirmFinish.setOnClickListener(adapter.getClickListener());
        checkClean.setTag(position);
        checkClean.setOnClickListener(adapter.getClickListener());
        goPay.setTag(position);
        goPay.setOnClickListener(adapter.getClickListener());
        // Here the listener is set before the tag. The order does not matter, because setting a
        // listener does not read the tag.
        payDetail.setOnClickListener(adapter.getClickListener());
        payDetail.setTag(position);
        deleteBtn.setTag(position);
        deleteBtn.setOnClickListener(adapter.getClickListener());
        call.setTag(position);
        call.setOnClickListener(adapter.getClickListener());

    }
}
