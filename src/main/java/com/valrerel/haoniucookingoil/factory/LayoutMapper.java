/*
 * Declares a two-way mapping between item models and layouts. One method per model type returns
 * the layout resource ID for that model, and createHolder turns a view inflated from such an ID
 * into a matching view holder. The layout methods receive the model, so an implementation could
 * pick a layout from its contents. createHolder must then recognise every ID those methods can
 * return, so an implementation has to keep both sides in step.
 */
package com.valrerel.haoniucookingoil.factory;

import android.view.View;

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
import com.valrerel.haoniucookingoil.viewholder.BaseViewHolder2;

public interface LayoutMapper {

    /**
     * Receives an ID produced by one of the methods below, together with the view already inflated
     * from that layout, and returns the holder type written for it.
     */
    BaseViewHolder2 createHolder(int layoutId, View view);


    /**
     * Each method below takes its model only as input for the choice and returns a layout resource
     * ID.
     */
    int noticeLayout(ItemNotice model);

    int orderLayout(ItemOrder model);

    int deviceToCleanLayout(ItemDeviceToClean model);

    int poiResultLayout(ItemPoiResult model);

    int alarmDeviceLayout(ItemAlarmDevice model);

    int bindDeviceLayout(ItemBindDevice model);

    int myCleanLayout(ItemMyClean model);

    int myDeviceLayout(ItemMyDevice model);

    int popSortLayout(PopSortBean model);

    int selectCityLayout(ItemSelectCity model);

    int payDeviceLayout(ItemPayDevice model);

    int imgLayout(ItemImg model);

    int idVerifyLayout(PopBean model);

    int alarmLayout(ItemAlarm model);

    int selectCompanyLayout(ItemSelectCompany model);

    int cancelPopLayout(ItemCancelPop model);

    int applyInstallLayout(ItemApplyInstall model);

    int pictureLayout(ItemPicture model);

    int shareLayout(ShareItem model);

    int msgCenterLayout(ItemMsg model);
}
