/*
 * Shows the logged-in member's shop details and kitchen-equipment profile on a home screen, and
 * opens two list screens from buttons. initView sets the toolbar, stores the member id from
 * getMember and then requests the member detail for MyApplication.getMemberId(). The callback
 * copies each field of the returned record
 * into the bound TextViews and loads the door image into the banner. All view fields are assigned
 * and later cleared by IndexFragment0_ViewBinding, so this code relies on them being bound when it
 * runs.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.activity.RemouldListActivity;
import com.valrerel.haoniucookingoil.activity.SelfCleanListActivity;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseFragment;
import com.valrerel.haoniucookingoil.config.MyApplication;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.SpUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.model.MemberDetailBean;
import com.valrerel.haoniucookingoil.model.ResultDto;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class IndexFragment0 extends BaseFragment {

    /**
     * Holds the last Intent built for the remould-record screen; it is overwritten on every such
     * click and read nowhere else.
     */
    private Intent intent;

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.link_man)
    TextView link_man;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.shop_address)
    TextView shop_address;
    @BindView(R.id.wash_cycle)
    TextView wash_cycle;
    @BindView(R.id.jinghuaqi_brand)
    TextView jinghuaqi_brand;
    @BindView(R.id.jinghuaqi_model)
    TextView jinghuaqi_model;
    @BindView(R.id.jinghuaqi_efficiency)
    TextView jinghuaqi_efficiency;
    @BindView(R.id.jinghuaqi_wind)
    TextView jinghuaqi_wind;
    @BindView(R.id.jinghuaqi_power)
    TextView jinghuaqi_power;
    @BindView(R.id.fengji_brand)
    TextView fengji_brand;
    @BindView(R.id.fengji_model)
    TextView fengji_model;
    @BindView(R.id.fengji_wind)
    TextView fengji_wind;
    @BindView(R.id.fengji_power)
    TextView fengji_power;
    @BindView(R.id.jiyanzhao_width)
    TextView jiyanzhao_width;
    @BindView(R.id.jiyanzhao_length)
    TextView jiyanzhao_length;
    @BindView(R.id.zaoyan_num)
    TextView zaoyan_num;
    @BindView(R.id.chufang_area)
    TextView chufang_area;
    @BindView(R.id.chufang_work_time)
    TextView chufang_work_time;
    @BindView(R.id.banner)
    ImageView banner;




    /**
     * Overrides onDestroyView only to call the superclass version; nothing extra is done here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 初始化Toolbar及数据
     */
    private void initToolbarAndData() {
        tvToolbarTitle.setText("首页");
        ivToolbarLeft.setVisibility(View.GONE);
        // The request is sent every time initView runs, so the shown values are refreshed on each
        // call rather than cached.
        loadMemberId();
    }

    /**
     * 获取会员id（getMember），保存后加载会员信息
     */
    private void loadMemberId() {
        ApiClient.getApiService().getMember().enqueue(new ResultCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject json = JsonUtil.parse(response.body(), "getMember");
                if (response.body().getCode() == 200) {
                    SpUtils.putInt(activity, "sp_user_info", "key_user_id", json.getJSONObject("data").getIntValue("id"));
                    loadMemberDetail();
                } else {
                    ToastUtil.showCenteredToast(activity, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 加载会员信息
     */
    private void loadMemberDetail() {
        // Only onSuccess is overridden in this callback, so any other outcome is left to
        // ResultCallback's own handling.
        ApiClient.getApiService().getConstructionMember(MyApplication.getMemberId()).enqueue(new ResultCallback<ResultDto<MemberDetailBean>>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto<MemberDetailBean>> call, Response<ResultDto<MemberDetailBean>> response) {
                // The value from response.body() is logged under the tag getMemberDetail before its
                // code is checked.
                JsonUtil.parse(response.body(), "getMemberDetail");
                // A code of 200 fills the screen; any other code shows that result's message as a
                // centered short toast and leaves the current texts unchanged.
                if (response.body().getCode() == 200) {
                    // Each getter result goes straight into setText without formatting, so the
                    // text shown is exactly what the record holds.
                    MemberDetailBean record = response.body().getData();
                    shop_name.setText(record.getName()); //店铺名称
                    phone.setText(record.getMobile()); //联系电话
                    link_man.setText(record.getRealName()); //联系人
                    shop_address.setText(record.getDetailAddress()); //店铺地址
                    jinghuaqi_brand.setText(record.getPurifierBrand()); //净化器
                    jinghuaqi_model.setText(record.getPurifierModel()); //型号
                    jinghuaqi_efficiency.setText(record.getPurifierEfficiency()); //效率
                    jinghuaqi_power.setText(record.getPurifierPower()); //电机功率
                    jinghuaqi_wind.setText(record.getPurifierWind()); //风量
                    fengji_brand.setText(record.getFanBrand()); //风机
                    fengji_model.setText(record.getFanModel()); //型号
                    fengji_power.setText(record.getFanPower()); //电机功率
                    fengji_wind.setText(record.getFanWind()); //风量
                    jiyanzhao_length.setText(record.getSmokeCollectLength()); //集烟罩尺寸-长
                    jiyanzhao_width.setText(record.getSmokeCollectWidth()); //集烟罩尺寸-宽
                    zaoyan_num.setText(record.getStoveNumber()); //灶台数量
                    chufang_area.setText(record.getKitchenArea());  //厨房面积
                    chufang_work_time.setText(record.getDayWorkTime()); //厨房日工作用时
                    // The wash cycle gets the 天 suffix by string concatenation, for example a
                    // value of 7 shows as 7天.
                    wash_cycle.setText(record.getWashCycle()+"天"); //清洗周期
                    // Glide is given getActivity() and loads the getDoorImg() value into the banner
                    // ImageView.
                    Glide.with(getActivity()).load(record.getDoorImg()).into(banner);
                } else {
                    ToastUtil.showCenteredToast(IndexFragment0.this.activity, response.body().getMessage());
                }
            }
        });
    }


    @Override
    protected void initView() {
        initToolbarAndData();
    }

    /**
     * Both buttons share this handler and are told apart by view id; the binding class routes
     * their clicks here through a debouncing listener.
     */
    @OnClick({R.id.device_self_clean, R.id.remould_record})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.remould_record: //改造记录
                // Remould records open through a plain Intent, while the self-clean list uses its
                // companion start helper with an empty string argument.
                intent = new Intent(activity, RemouldListActivity.class);
                startActivity(intent);
                break;
            case R.id.device_self_clean: //设备自清洗
                SelfCleanListActivity.Companion.start(activity,"");
                break;
        }
    }

    /**
     * Supplies fragment_index0 as the layout, which must contain every id bound above, since the
     * binding class looks each one up as required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index0;
    }
}
