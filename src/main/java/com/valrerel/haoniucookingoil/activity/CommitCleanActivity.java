/*
 * Lets the user book a cleaning order for their devices. On start it fills in three pickable dates
 * and loads the device list from the confirm-order request. It then collects a contact name, a
 * phone number and a cleaning company, and submits the order. The company comes back through
 * onActivityResult from SelectCompanyActivity and is kept in companyId, which stays 0 until one is
 * chosen. The submitting flag is set by the commit click and cleared on every callback path of
 * createOrder, so at most one order request is pending at a time.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.event.CreateOrderEvent;
import com.valrerel.haoniucookingoil.event.RefreshOrderEvent;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.util.DialogUtil;
import com.valrerel.haoniucookingoil.util.NetworkUtil;
import com.valrerel.haoniucookingoil.util.PasswordValidator;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.AppUtils;
import com.valrerel.haoniucookingoil.model.ItemDeviceToClean;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.view.ClearEditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommitCleanActivity extends BaseActivity {


    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backs the adapter created in setupViews. loadDeviceList appends to this same list and then
     * notifies the adapter, so the field must not be replaced with a new list.
     */
    private List<Visitable> visitables = new ArrayList<>();
    Intent companyIntent;

    @BindView(R.id.device_count)
    TextView mDeviceCount;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.real_name)
    ClearEditText realName;
    @BindView(R.id.link_phone)
    ClearEditText linkPhone;
    @BindView(R.id.company_name)
    TextView companyName;

    @BindView(R.id.date_text1)
    TextView dateText1;
    @BindView(R.id.time1)
    ImageView time1;
    @BindView(R.id.time2)
    ImageView time2;

    @BindView(R.id.date_text2)
    TextView dateText2;
    @BindView(R.id.time3)
    ImageView time3;
    @BindView(R.id.time4)
    ImageView time4;
    @BindView(R.id.date_text3)
    TextView dateText3;
    @BindView(R.id.time5)
    ImageView time5;
    @BindView(R.id.time6)
    ImageView time6;

    /**
     * Holds the six slot images in the order time1 to time6, so array index i is the index that
     * the matching click case passes to selectTime.
     */
    @BindViews({R.id.time1, R.id.time2, R.id.time3, R.id.time4, R.id.time5, R.id.time6})
    ImageView[] timeArr;

    private String dateValue1, dateValue2, dateValue3, reserveTime;//预约的时间

    //预约的联系人姓名, 电话
    private String userName, phone;
    private int companyId;//选择的公司id
    /**
     * The two ranges repeated three times, one entry per slot image, so timeSlots[i] is the range
     * for slot index i; for example index 3 gives "14:00-18:00".
     */
    private String[] timeSlots = {
            "8:00-12:00", "14:00-18:00",
            "8:00-12:00", "14:00-18:00",
            "8:00-12:00", "14:00-18:00",
    };
    /**
     * -1 means no slot has been tapped yet; selectTime sets it to a value from 0 to 5.
     */
    private int selectedTimeIndex = -1;
    /**
     * True from the commit click until createOrder's callback finishes; a commit click while it is
     * true returns without sending anything.
     */
    boolean submitting;

    /**
     * Gives the chosen image the selected drawable and every other image the unselected one, so at
     * most one slot shows as selected; for example index 2 highlights time3 and resets the other
     * five.
     */
    private void selectTime(int index) {
        selectedTimeIndex = index;
        for (int i = 0; i < timeArr.length; i++) {
            timeArr[i].setImageResource(i == index ? R.drawable.select_time : R.drawable.unselect_time);
        }
    }

    /**
     * Sends the chosen company and the trimmed contact name and phone. The request runs
     * asynchronously, and its callback decides whether the screen closes.
     */
    private void createOrder() {
        //用户确认下单
        Call<ResultDto> call = ApiClient.getApiService().createWashOrder(companyId, userName, phone);
        call.enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // A response with no body ends the attempt without a message; clearing submitting
                // lets the user press commit again.
                if(response.body() == null) {
                    submitting = false;
                    return ;
                }
                JsonUtil.parse(response.body(), "createOrder");
                // Code 200 means success: both events are posted and then the screen closes. Any
                // other code shows the server's message and keeps the form open for another try.
                if(response.body().getCode() == 200) {
                    EventBus.getDefault().post(new CreateOrderEvent());
                    EventBus.getDefault().post(new RefreshOrderEvent());
                    finish();
                } else {
                    ToastUtil.showCenteredMessage(context, response.body().getMessage());
                }
                // Reached from both the success and the error branch, so the flag never stays set
                // after a reply that has a body.
                submitting = false;
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                // Every failure reopens submission, but a message appears only when the device
                // reports no network; other failures give no feedback.
                submitting = false;
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    DialogUtil.showMessageOnce(context, "请检查网络连接");
                }
            }
        });
    }

    /**
     * Turns each entry of data.alarmList in the confirm-order reply into a list row. It appends
     * rather than clears, and it is called once, from setupViews, after the adapter exists.
     */
    private void loadDeviceList() {
        //进入确认下单界面
        Call<ResultDto> call = ApiClient.getApiService().confirmOrder();
        call.enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = JsonUtil.parse(response.body(), "confirmOrder");
                if(response.body().getCode() == 200) {
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("alarmList");
                    int size = jsonArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject device = jsonArray.getJSONObject(i);
                        ItemDeviceToClean deviceToClean = new ItemDeviceToClean();
                        String fengji = device.getString("fengji");
                        String guandao = device.getString("guandao");
                        String jiyanzao = device.getString("jiyanzao");
                        String jinghuaqi = device.getString("jinghuaqi");
                        String zaoyan = device.getString("zaoyan");
                        // Joins five parts with single spaces in the order fengji, guandao,
                        // jiyanzao, zaoyan, jinghuaqi, each passed through defaultIfNull with an
                        // empty fallback so the separators always remain; for example, only fengji
                        // = "A" gives "A" followed by four spaces.
                        deviceToClean.setCleanItem(AppUtils.defaultIfNull(fengji, "") + " "
                                + AppUtils.defaultIfNull(guandao, "") + " "
                                + AppUtils.defaultIfNull(jiyanzao, "") + " "
                                + AppUtils.defaultIfNull(zaoyan, "") + " "
                                + AppUtils.defaultIfNull(jinghuaqi, ""));
                        // Every row on this screen gets the same fixed alarm-type label, whatever
                        // the device data contains.
                        deviceToClean.setAlrmType("油烟清洗");
                        deviceToClean.setDeviceName(device.getString("brand"));
                        deviceToClean.setUseDays(device.getString("useDay"));
                        deviceToClean.setDeviceNo(device.getString("deviceNo"));
                        deviceToClean.setAddress(device.getString("wholeAddress"));
                        deviceToClean.setTime(device.getString("time"));
                        visitables.add(deviceToClean);
                    }
                    // The adapter reads the visitables list itself, so this refresh is what makes
                    // the new rows appear; the count label shows the size of the whole list.
                    adapter.notifyDataSetChanged();
                    mDeviceCount.setText(String.valueOf(visitables.size()));
                } else {
                    ToastUtil.showCenteredMessage(context, response.body().getMessage());
                    finish();
                }
            }
        });
    }

    /**
     * Wires up the list, shows the three dates and starts the device load. The load comes last
     * because its callback uses the adapter created here.
     */
    private void setupViews() {
        mTvToolbarTitle.setText("设备待清洗");
        adapter = new VisitableAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Pattern yyyy-MM-dd zero-pads months and days below 10 to two digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);//明天开始选取时间
        dateValue1 = sdf.format(calendar.getTime());
        dateText1.setText(dateValue1);
        // Each further add moves one more day, so the three labels show the next three consecutive
        // days. Calendar.add rolls over month and year ends, so the day after the last day of a
        // month is shown as the 1st of the next month.
        calendar.add(Calendar.DATE, 1);
        dateValue2 = sdf.format(calendar.getTime());
        dateText2.setText(dateValue2);
        calendar.add(Calendar.DATE, 1);
        dateValue3 = sdf.format(calendar.getTime());
        dateText3.setText(dateValue3);

        loadDeviceList();
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    /**
     * Request code 1 matches the startActivityForResult call in onClick, and result code 1 is the
     * value taken from the company picker. A missing companyId extra reads as 0, which the commit
     * check treats as no company chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 && resultCode == 1) {
            String cname = data.getStringExtra("companyName");
            companyId = data.getIntExtra("companyId", 0);
            companyName.setText(cname);
        }
    }

    /**
     * The six slot images select indexes 0 through 5, select_company opens the picker, and
     * commit_btn validates the form before ordering; any other id does nothing.
     */
    @OnClick({R.id.time1, R.id.time2, R.id.time3, R.id.time4, R.id.time5, R.id.time6,   R.id.commit_btn, R.id.select_company})
    void onClick(View view) {

        switch (view.getId()) {
            default:
                break;
            case R.id.time1:
                selectTime(0);
                break;
            case R.id.time2:
                selectTime(1);
                break;
            case R.id.time3:
                selectTime(2);
                break;
            case R.id.time4:
                selectTime(3);
                break;
            case R.id.time5:
                selectTime(4);
                break;
            case R.id.time6:
                selectTime(5);
                break;
            case R.id.select_company: {
                // The current companyId, 0 if none has been chosen yet, is passed to the picker;
                // its reply arrives in onActivityResult with request code 1.
                companyIntent = new Intent(context, SelectCompanyActivity.class);
                companyIntent.putExtra("companyId", companyId);
                startActivityForResult(companyIntent, 1);
                break;
            }
            case R.id.commit_btn:
                // Both inputs are trimmed before the checks, so a field containing only spaces
                // counts as empty.
                userName = realName.getText().toString().trim();
                phone = linkPhone.getText().toString().trim();

                // The checks run in this order and stop at the first failure, showing a message:
                // name present, name valid, phone present, phone in mobile format, company chosen.
                // Only after all of them is the pending-request flag checked.
                if(userName.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请填写您的姓名");
                    return ;
                }

                if(!PasswordValidator.isValidName(userName)) {
                    ToastUtil.showCenteredMessage(context, "请正确填写您的姓名");
                    return ;
                }

                if(phone.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请填写您的联系电话");
                    return ;
                }

                if(!PasswordValidator.isMobile(phone)) {
                    ToastUtil.showCenteredMessage(this, "手机号码格式不正确");
                    return ;
                }

                if(companyId == 0) {
                    ToastUtil.showCenteredMessage(context, "请选择清洗公司");
                    return;
                }

                // A commit while a request is still pending is ignored without a message. The flag
                // is set before createOrder runs, so a second tap cannot start another request.
                if(submitting) {
                    return ;
                }
                submitting = true;
                createOrder();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_clean;
    }


}
