/*
 * Gives every model type exactly one fixed layout and maps each such layout id back to its own
 * holder class. The getters never look at the item they receive, so all items of one model type
 * share a row layout, and createViewHolder is a plain switch on the id. The two halves line up one
 * to one: each of the 26 ids returned below has exactly one case in the switch. Adding a model
 * type means adding a getter here, a matching case, and the method on ItemLayoutFactory.
 */
package com.valrerel.haoniucookingoil.factory;

import android.view.View;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.viewholder.AlarmDeviceViewHolder;
import com.valrerel.haoniucookingoil.viewholder.AlarmViewHolder;
import com.valrerel.haoniucookingoil.viewholder.ApplyInstallViewHolder;
import com.valrerel.haoniucookingoil.viewholder.BaseViewHolder2;
import com.valrerel.haoniucookingoil.viewholder.BindDeviceViewHolder;
import com.valrerel.haoniucookingoil.viewholder.CancelPopViewHolder;
import com.valrerel.haoniucookingoil.viewholder.CleanViewHolder;
import com.valrerel.haoniucookingoil.viewholder.DeviceDataViewHolder;
import com.valrerel.haoniucookingoil.viewholder.DeviceToCleanViewHolder;
import com.valrerel.haoniucookingoil.viewholder.ExamineViewHolder;
import com.valrerel.haoniucookingoil.viewholder.ExcessiveViewHolder;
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
import com.valrerel.haoniucookingoil.viewholder.RemouldViewHolder;
import com.valrerel.haoniucookingoil.viewholder.CitySelectViewHolder;
import com.valrerel.haoniucookingoil.viewholder.CompanySelectViewHolder;
import com.valrerel.haoniucookingoil.viewholder.ShareViewHolder;
import com.valrerel.haoniucookingoil.viewholder.ShowImgViewHolder;
import com.valrerel.haoniucookingoil.model.ItemAlarm;
import com.valrerel.haoniucookingoil.model.ItemAlarmDevice;
import com.valrerel.haoniucookingoil.model.ItemApplyInstall;
import com.valrerel.haoniucookingoil.model.ItemBindDevice;
import com.valrerel.haoniucookingoil.model.ItemCancelPop;
import com.valrerel.haoniucookingoil.model.ItemClean;
import com.valrerel.haoniucookingoil.model.ItemDeviceData;
import com.valrerel.haoniucookingoil.model.ItemDeviceToClean;
import com.valrerel.haoniucookingoil.model.ItemExamine;
import com.valrerel.haoniucookingoil.model.ItemExcessive;
import com.valrerel.haoniucookingoil.model.ItemImg;
import com.valrerel.haoniucookingoil.model.ItemMsg;
import com.valrerel.haoniucookingoil.model.ItemMyClean;
import com.valrerel.haoniucookingoil.model.ItemMyDevice;
import com.valrerel.haoniucookingoil.model.ItemNotice;
import com.valrerel.haoniucookingoil.model.ItemOrder;
import com.valrerel.haoniucookingoil.model.ItemPayDevice;
import com.valrerel.haoniucookingoil.model.ItemPicture;
import com.valrerel.haoniucookingoil.model.ItemPoiResult;
import com.valrerel.haoniucookingoil.model.ItemRemould;
import com.valrerel.haoniucookingoil.model.ItemSelectCity;
import com.valrerel.haoniucookingoil.model.ItemSelectCompany;
import com.valrerel.haoniucookingoil.model.ItemShowImg;
import com.valrerel.haoniucookingoil.model.PopBean;
import com.valrerel.haoniucookingoil.model.PopSortBean;
import com.valrerel.haoniucookingoil.model.ShareItem;

/**
 * 默认Item布局工厂实现
 * 
 */
public class DefaultItemLayoutFactory implements ItemLayoutFactory {
    /**
     * The view is handed unchanged to the chosen holder's constructor, so it should be the view
     * inflated from layoutId itself.
     */
    @Override
    public BaseViewHolder2 createViewHolder(int layoutId, View view) {
        // Switching on R.layout fields requires them to be compile-time constants. That holds for
        // the R class generated in an application module; in a library module these fields are not
        // final and this switch would not compile.
        switch (layoutId) {
            case R.layout.item_alarm:
                return new AlarmViewHolder(view);
            case R.layout.item_alarm_device:
                return new AlarmDeviceViewHolder(view);
            case R.layout.item_apply_install:
                return new ApplyInstallViewHolder(view);
            case R.layout.item_bind_device:
                return new BindDeviceViewHolder(view);
            case R.layout.item_cancel_pop:
                return new CancelPopViewHolder(view);
            case R.layout.item_clean:
                return new CleanViewHolder(view);
            case R.layout.item_device_data:
                return new DeviceDataViewHolder(view);
            case R.layout.item_device_toclean:
                return new DeviceToCleanViewHolder(view);
            case R.layout.item_examine:
                return new ExamineViewHolder(view);
            case R.layout.item_excessive:
                return new ExcessiveViewHolder(view);
            case R.layout.item_img:
                return new ImgViewHolder(view);
            case R.layout.item_msg_center:
                return new MsgViewHolder(view);
            case R.layout.item_my_clean:
                return new MyCleanViewHolder(view);
            case R.layout.item_my_device:
                return new MyDeviceViewHolder(view);
            case R.layout.item_notice:
                return new NoticeViewHolder(view);
            case R.layout.item_order:
                return new OrderViewHolder(view);
            case R.layout.item_pay_device:
                return new PayDeviceViewHolder(view);
            case R.layout.item_picture:
                return new PictureViewHolder(view);
            case R.layout.item_poi_result:
                return new PoiResultViewHolder(view);
            case R.layout.item_popup_idverify:
                return new PopItemViewHolder(view);
            case R.layout.item_popup_sort:
                return new PopSortViewHolder(view);
            case R.layout.item_remould:
                return new RemouldViewHolder(view);
            case R.layout.item_select_city:
                return new CitySelectViewHolder(view);
            case R.layout.item_select_company:
                return new CompanySelectViewHolder(view);
            case R.layout.item_show_img:
                return new ShowImgViewHolder(view);
            case R.layout.layout_share:
                return new ShareViewHolder(view);
        }
        // Any id not listed above, including 0, falls through to null, so a caller passing an id
        // from elsewhere gets no holder rather than an exception.
        return null;
    }

    /**
     * Ignores item; every ItemClean uses item_clean, which the switch maps to CleanViewHolder.
     */
    @Override
    public int getCleanLayoutId(ItemClean item) {
        return R.layout.item_clean;
    }

    /**
     * All notices share item_notice, paired with NoticeViewHolder.
     */
    @Override
    public int getNoticeLayoutId(ItemNotice item) {
        return R.layout.item_notice;
    }

    /**
     * Every order gets item_order and OrderViewHolder.
     */
    @Override
    public int getOrderLayoutId(ItemOrder item) {
        return R.layout.item_order;
    }

    /**
     * Device data always uses item_device_data and DeviceDataViewHolder.
     */
    @Override
    public int getDeviceDataLayoutId(ItemDeviceData item) {
        return R.layout.item_device_data;
    }

    /**
     * The layout name is spelled item_device_toclean; it pairs with DeviceToCleanViewHolder.
     */
    @Override
    public int getDeviceToCleanLayoutId(ItemDeviceToClean item) {
        return R.layout.item_device_toclean;
    }

    /**
     * Every ItemPoiResult gets item_poi_result and so PoiResultViewHolder.
     */
    @Override
    public int getPoiResultLayoutId(ItemPoiResult item) {
        return R.layout.item_poi_result;
    }

    /**
     * Same layout for every ItemShowImg, handled by ShowImgViewHolder.
     */
    @Override
    public int getShowImgLayoutId(ItemShowImg item) {
        return R.layout.item_show_img;
    }

    /**
     * item_alarm_device is distinct from item_alarm returned by getAlarmLayoutId, so the two get
     * different holders.
     */
    @Override
    public int getAlarmDeviceLayoutId(ItemAlarmDevice item) {
        return R.layout.item_alarm_device;
    }

    /**
     * Fixed item_bind_device, mapped to BindDeviceViewHolder.
     */
    @Override
    public int getBindDeviceLayoutId(ItemBindDevice item) {
        return R.layout.item_bind_device;
    }

    /**
     * Every ItemRemould maps to item_remould and RemouldViewHolder.
     */
    @Override
    public int getRemouldLayoutId(ItemRemould item) {
        return R.layout.item_remould;
    }

    /**
     * item_my_clean is separate from item_clean, so ItemMyClean rows get MyCleanViewHolder rather
     * than CleanViewHolder.
     */
    @Override
    public int getMyCleanLayoutId(ItemMyClean item) {
        return R.layout.item_my_clean;
    }

    /**
     * Likewise item_my_device pairs with MyDeviceViewHolder.
     */
    @Override
    public int getMyDeviceLayoutId(ItemMyDevice item) {
        return R.layout.item_my_device;
    }

    /**
     * The model here is PopSortBean rather than an Item class; item_popup_sort maps to
     * PopSortViewHolder.
     */
    @Override
    public int getPopSortLayoutId(PopSortBean item) {
        return R.layout.item_popup_sort;
    }

    /**
     * Fixed item_excessive, mapped to ExcessiveViewHolder.
     */
    @Override
    public int getExcessiveLayoutId(ItemExcessive item) {
        return R.layout.item_excessive;
    }

    /**
     * The argument is named itemSelectCity but is ignored like the others; the result pairs with
     * CitySelectViewHolder.
     */
    @Override
    public int getSelectCityLayoutId(ItemSelectCity itemSelectCity) {
        return R.layout.item_select_city;
    }

    /**
     * Every ItemPayDevice gets item_pay_device and PayDeviceViewHolder.
     */
    @Override
    public int getPayDeviceLayoutId(ItemPayDevice item) {
        return R.layout.item_pay_device;
    }

    /**
     * Fixed item_examine, handled by ExamineViewHolder.
     */
    @Override
    public int getExamineLayoutId(ItemExamine item) {
        return R.layout.item_examine;
    }

    /**
     * item_img differs from item_show_img and item_picture; each of the three has its own holder.
     */
    @Override
    public int getImgLayoutId(ItemImg itemImg) {
        return R.layout.item_img;
    }

    /**
     * Takes a PopBean, and item_popup_idverify is the only layout this factory returns for one;
     * the switch hands it to PopItemViewHolder.
     */
    @Override
    public int getPopIdVerifyLayoutId(PopBean popBean) {
        return R.layout.item_popup_idverify;
    }

    /**
     * Fixed item_alarm, mapped to AlarmViewHolder.
     */
    @Override
    public int getAlarmLayoutId(ItemAlarm item) {
        return R.layout.item_alarm;
    }

    /**
     * Every ItemSelectCompany uses item_select_company and CompanySelectViewHolder.
     */
    @Override
    public int getSelectCompanyLayoutId(ItemSelectCompany item) {
        return R.layout.item_select_company;
    }

    /**
     * Fixed item_cancel_pop, mapped to CancelPopViewHolder.
     */
    @Override
    public int getCancelPopLayoutId(ItemCancelPop item) {
        return R.layout.item_cancel_pop;
    }

    /**
     * Every ItemApplyInstall uses item_apply_install and ApplyInstallViewHolder.
     */
    @Override
    public int getApplyInstallLayoutId(ItemApplyInstall item) {
        return R.layout.item_apply_install;
    }

    /**
     * Fixed item_picture, mapped to PictureViewHolder.
     */
    @Override
    public int getPictureLayoutId(ItemPicture item) {
        return R.layout.item_picture;
    }

    /**
     * The only layout here without the item_ prefix; layout_share still has its own case, mapped
     * to ShareViewHolder.
     */
    @Override
    public int getShareLayoutId(ShareItem item) {
        return R.layout.layout_share;
    }

    /**
     * The model is ItemMsg but the layout is item_msg_center, which the switch hands to
     * MsgViewHolder.
     */
    @Override
    public int getMsgCenterLayoutId(ItemMsg item) {
        return R.layout.item_msg_center;
    }
}
