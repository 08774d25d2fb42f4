/*
 * The shop's profile as getConstructionMember returns it in "data". Every value is kept as the
 * text the server sends and is shown as it is.
 */
package com.valrerel.haoniucookingoil.model;

/**
 * Description : 会员详情
 */

public class MemberDetailBean {
    private String name;//店铺名称
    private String mobile;//联系电话
    private String realName;//联系人
    private String detailAddress;//店铺地址
    private String purifierBrand;//净化器品牌
    private String purifierModel;//净化器型号
    private String purifierEfficiency;//净化器效率
    private String purifierPower;//净化器电机功率
    private String purifierWind;//净化器风量
    private String fanBrand;//风机品牌
    private String fanModel;//风机型号
    private String fanPower;//风机电机功率
    private String fanWind;//风机风量
    private String smokeCollectLength;//集烟罩尺寸-长
    private String smokeCollectWidth;//集烟罩尺寸-宽
    private String stoveNumber;//灶台数量
    private String kitchenArea;//厨房面积
    private String dayWorkTime;//厨房日工作用时
    private String washCycle;//清洗周期
    private String doorImg;//门头照片

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealName() {
        return realName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getPurifierBrand() {
        return purifierBrand;
    }

    public String getPurifierModel() {
        return purifierModel;
    }

    public String getPurifierEfficiency() {
        return purifierEfficiency;
    }

    public String getPurifierPower() {
        return purifierPower;
    }

    public String getPurifierWind() {
        return purifierWind;
    }

    public String getFanBrand() {
        return fanBrand;
    }

    public String getFanModel() {
        return fanModel;
    }

    public String getFanPower() {
        return fanPower;
    }

    public String getFanWind() {
        return fanWind;
    }

    public String getSmokeCollectLength() {
        return smokeCollectLength;
    }

    public String getSmokeCollectWidth() {
        return smokeCollectWidth;
    }

    public String getStoveNumber() {
        return stoveNumber;
    }

    public String getKitchenArea() {
        return kitchenArea;
    }

    public String getDayWorkTime() {
        return dayWorkTime;
    }

    public String getWashCycle() {
        return washCycle;
    }

    public String getDoorImg() {
        return doorImg;
    }
}
