/*
 * Declares the two halves of a layout lookup for list rows. Each get…LayoutId method receives one
 * model item and answers with a layout resource id. createViewHolder later turns such an id, plus
 * its view, into a BaseViewHolder2. An implementation must keep both halves consistent: every id a
 * getter can return needs a matching case in createViewHolder, or that row gets no holder.
 */
package com.valrerel.haoniucookingoil.factory;

import android.view.View;

import com.valrerel.haoniucookingoil.viewholder.BaseViewHolder2;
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
 * Item布局工厂
 *
 */
public interface ItemLayoutFactory {

    /**
     * Each getter receives the item itself, so an implementation may pick a layout per item rather
     * than per model type. The returned int is the id later passed to createViewHolder.
     */
    int getCleanLayoutId(ItemClean item);

    int getNoticeLayoutId(ItemNotice item);

    int getOrderLayoutId(ItemOrder item);

    int getDeviceDataLayoutId(ItemDeviceData item);

    /**
     * Expects an id previously returned by one of the getters, together with the view for that
     * layout. The result is typed only as BaseViewHolder2, so a caller that needs a specific
     * holder must cast it.
     */
    BaseViewHolder2 createViewHolder(int layoutId, View view);

    int getDeviceToCleanLayoutId(ItemDeviceToClean item);

    int getPoiResultLayoutId(ItemPoiResult item);

    int getShowImgLayoutId(ItemShowImg item);

    int getAlarmDeviceLayoutId(ItemAlarmDevice item);

    int getBindDeviceLayoutId(ItemBindDevice item);

    int getRemouldLayoutId(ItemRemould item);

    int getMyCleanLayoutId(ItemMyClean item);

    int getMyDeviceLayoutId(ItemMyDevice item);

    int getPopSortLayoutId(PopSortBean item);

    int getExcessiveLayoutId(ItemExcessive item);

    int getSelectCityLayoutId(ItemSelectCity itemSelectCity);

    int getPayDeviceLayoutId(ItemPayDevice item);

    int getExamineLayoutId(ItemExamine item);

    int getImgLayoutId(ItemImg itemImg);

    int getPopIdVerifyLayoutId(PopBean popBean);

    int getAlarmLayoutId(ItemAlarm item);

    int getSelectCompanyLayoutId(ItemSelectCompany item);

    int getCancelPopLayoutId(ItemCancelPop item);

    int getApplyInstallLayoutId(ItemApplyInstall item);

    int getPictureLayoutId(ItemPicture item);

    int getShareLayoutId(ShareItem item);

    int getMsgCenterLayoutId(ItemMsg item);
}
