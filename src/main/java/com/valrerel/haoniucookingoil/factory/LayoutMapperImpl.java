/*
 * Implements the layout mapping as a fixed one-to-one pairing. Each model type always gets a
 * single layout resource, and createHolder switches on that same ID to build the holder class for
 * it. None of the layout methods reads its model, so two items of one type never get different
 * layouts here. Each of the twenty IDs returned below appears exactly once as a case in
 * createHolder, so a layout added on one side needs its counterpart on the other.
 */
package com.valrerel.haoniucookingoil.factory;

import android.view.View;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.model.ItemAlarm;
import com.valrerel.haoniucookingoil.model.ItemAlarmDevice;
import com.valrerel.haoniucookingoil.model.ItemApplyInstall;
import com.valrerel.haoniucookingoil.model.ItemBindDevice;
import com.valrerel.haoniucookingoil.model.ItemCancelPop;
import com.valrerel.haoniucookingoil.model.ItemDeviceToClean;
import com.valrerel.haoniucookingoil.model.ItemImg;
import com.valrerel.haoniucookingoil.model.ItemMsg;
import com.valrerel.haoniucookingoil.model.ItemMyClean;
import com.valrerel.haoniucookingoil.model.ItemMyDevice;
import com.valrerel.haoniucookingoil.model.ItemNotice;
import com.valrerel.haoniucookingoil.model.ItemOrder;
import com.valrerel.haoniucookingoil.model.ItemPayDevice;
import com.valrerel.haoniucookingoil.model.ItemPicture;
import com.valrerel.haoniucookingoil.model.ItemPoiResult;
import com.valrerel.haoniucookingoil.model.ItemSelectCity;
import com.valrerel.haoniucookingoil.model.ItemSelectCompany;
import com.valrerel.haoniucookingoil.model.PopBean;
import com.valrerel.haoniucookingoil.model.PopSortBean;
import com.valrerel.haoniucookingoil.model.ShareItem;
import com.valrerel.haoniucookingoil.viewholder.AlarmDeviceViewHolder;
import com.valrerel.haoniucookingoil.viewholder.AlarmViewHolder;
import com.valrerel.haoniucookingoil.viewholder.ApplyInstallViewHolder;
import com.valrerel.haoniucookingoil.viewholder.BaseViewHolder2;
import com.valrerel.haoniucookingoil.viewholder.BindDeviceViewHolder;
import com.valrerel.haoniucookingoil.viewholder.CancelPopViewHolder;
import com.valrerel.haoniucookingoil.viewholder.CitySelectViewHolder;
import com.valrerel.haoniucookingoil.viewholder.CompanySelectViewHolder;
import com.valrerel.haoniucookingoil.viewholder.DeviceToCleanViewHolder;
import com.valrerel.haoniucookingoil.viewholder.ImgViewHolder;
import com.valrerel.haoniucookingoil.viewholder.MsgViewHolder;
import com.valrerel.haoniucookingoil.viewholder.MyCleanViewHolder;
import com.valrerel.haoniucookingoil.viewholder.MyDeviceViewHolder;
import com.valrerel.haoniucookingoil.viewholder.NoticeViewHolder;
import com.valrerel.haoniucookingoil.viewholder.OrderViewHolder;
import com.valrerel.haoniucookingoil.viewholder.PayDeviceViewHolder;
import com.valrerel.haoniucookingoil.viewholder.PictureViewHolder;
import com.valrerel.haoniucookingoil.viewholder.PoiResultViewHolder;
import com.valrerel.haoniucookingoil.viewholder.PopItemViewHolder;
import com.valrerel.haoniucookingoil.viewholder.PopSortViewHolder;
import com.valrerel.haoniucookingoil.viewholder.ShareViewHolder;

public class LayoutMapperImpl implements LayoutMapper {

    /**
     * Resolves the holder with a plain switch on the layout ID and passes the view unchanged to
     * that holder's constructor.
     */
    @Override
    public BaseViewHolder2 createHolder(int layoutId, View view) {
        switch (layoutId) {
            case R.layout.item_notice:
                return new NoticeViewHolder(view);
            case R.layout.item_order:
                return new OrderViewHolder(view);
            case R.layout.item_device_toclean:
                return new DeviceToCleanViewHolder(view);
            case R.layout.item_poi_result:
                return new PoiResultViewHolder(view);
            case R.layout.item_alarm_device:
                return new AlarmDeviceViewHolder(view);
            case R.layout.item_bind_device:
                return new BindDeviceViewHolder(view);
            case R.layout.item_my_clean:
                return new MyCleanViewHolder(view);
            case R.layout.item_my_device:
                return new MyDeviceViewHolder(view);
            case R.layout.item_popup_sort:
                return new PopSortViewHolder(view);
            case R.layout.item_select_city:
                return new CitySelectViewHolder(view);
            case R.layout.item_pay_device:
                return new PayDeviceViewHolder(view);
            case R.layout.item_img:
                return new ImgViewHolder(view);
            // PopBean items use the idverify popup layout with PopItemViewHolder, so here the
            // holder name does not follow the model name.
            case R.layout.item_popup_idverify:
                return new PopItemViewHolder(view);
            case R.layout.item_alarm:
                return new AlarmViewHolder(view);
            case R.layout.item_select_company:
                return new CompanySelectViewHolder(view);
            case R.layout.item_cancel_pop:
                return new CancelPopViewHolder(view);
            case R.layout.item_apply_install:
                return new ApplyInstallViewHolder(view);
            case R.layout.item_picture:
                return new PictureViewHolder(view);
            // The share layout is the only ID here without the item_ prefix, but it is paired with
            // ShareViewHolder in the same way.
            case R.layout.layout_share:
                return new ShareViewHolder(view);
            case R.layout.item_msg_center:
                return new MsgViewHolder(view);
        }
        // Any ID without a case, including 0 or a layout from outside this mapping, yields null
        // rather than an exception.
        return null;
    }

    /**
     * Ignores the model, so null is accepted; paired with NoticeViewHolder.
     */
    @Override
    public int noticeLayout(ItemNotice model) {
        return R.layout.item_notice;
    }

    /**
     * Ignores the model; paired with OrderViewHolder.
     */
    @Override
    public int orderLayout(ItemOrder model) {
        return R.layout.item_order;
    }

    /**
     * Ignores the model; paired with DeviceToCleanViewHolder.
     */
    @Override
    public int deviceToCleanLayout(ItemDeviceToClean model) {
        return R.layout.item_device_toclean;
    }

    /**
     * Ignores the model; paired with PoiResultViewHolder.
     */
    @Override
    public int poiResultLayout(ItemPoiResult model) {
        return R.layout.item_poi_result;
    }

    /**
     * Ignores the model; paired with AlarmDeviceViewHolder.
     */
    @Override
    public int alarmDeviceLayout(ItemAlarmDevice model) {
        return R.layout.item_alarm_device;
    }

    /**
     * Ignores the model; paired with BindDeviceViewHolder.
     */
    @Override
    public int bindDeviceLayout(ItemBindDevice model) {
        return R.layout.item_bind_device;
    }

    /**
     * Ignores the model; paired with MyCleanViewHolder.
     */
    @Override
    public int myCleanLayout(ItemMyClean model) {
        return R.layout.item_my_clean;
    }

    /**
     * Ignores the model; paired with MyDeviceViewHolder.
     */
    @Override
    public int myDeviceLayout(ItemMyDevice model) {
        return R.layout.item_my_device;
    }

    /**
     * Ignores the model; paired with PopSortViewHolder.
     */
    @Override
    public int popSortLayout(PopSortBean model) {
        return R.layout.item_popup_sort;
    }

    /**
     * Ignores the model; paired with CitySelectViewHolder.
     */
    @Override
    public int selectCityLayout(ItemSelectCity model) {
        return R.layout.item_select_city;
    }

    /**
     * Ignores the model; paired with PayDeviceViewHolder.
     */
    @Override
    public int payDeviceLayout(ItemPayDevice model) {
        return R.layout.item_pay_device;
    }

    /**
     * Ignores the model; paired with ImgViewHolder.
     */
    @Override
    public int imgLayout(ItemImg model) {
        return R.layout.item_img;
    }

    /**
     * Ignores the model; paired with PopItemViewHolder.
     */
    @Override
    public int idVerifyLayout(PopBean model) {
        return R.layout.item_popup_idverify;
    }

    /**
     * Ignores the model; paired with AlarmViewHolder.
     */
    @Override
    public int alarmLayout(ItemAlarm model) {
        return R.layout.item_alarm;
    }

    /**
     * Ignores the model; paired with CompanySelectViewHolder.
     */
    @Override
    public int selectCompanyLayout(ItemSelectCompany model) {
        return R.layout.item_select_company;
    }

    /**
     * Ignores the model; paired with CancelPopViewHolder.
     */
    @Override
    public int cancelPopLayout(ItemCancelPop model) {
        return R.layout.item_cancel_pop;
    }

    /**
     * Ignores the model; paired with ApplyInstallViewHolder.
     */
    @Override
    public int applyInstallLayout(ItemApplyInstall model) {
        return R.layout.item_apply_install;
    }

    /**
     * Ignores the model; paired with PictureViewHolder.
     */
    @Override
    public int pictureLayout(ItemPicture model) {
        return R.layout.item_picture;
    }

    /**
     * Ignores the model; paired with ShareViewHolder.
     */
    @Override
    public int shareLayout(ShareItem model) {
        return R.layout.layout_share;
    }

    /**
     * Ignores the model; paired with MsgViewHolder.
     */
    @Override
    public int msgCenterLayout(ItemMsg model) {
        return R.layout.item_msg_center;
    }
}
