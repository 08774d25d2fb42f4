/*
 * Collects the details of a new device and sends them to the server. initViews starts a chain that
 * loads provinces. Each response fills its spinner, takes the first entry's id and loads the next
 * level: cities, then districts, then streets. A spinner selection restarts the same chain from
 * that level down. Five image toggles each enable or clear a remark field, and the address
 * picker's result supplies the coordinates. The add button validates the fields in a fixed order,
 * reads remarks only for selected components, and submitDevice posts everything, closing the
 * screen on code 200.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.util.AppUtils;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.model.ItemPoiResult;
import com.valrerel.haoniucookingoil.model.Province;
import com.valrerel.haoniucookingoil.model.ResultDO;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.angmarch.views.NiceSpinner;

public class AddDeviceActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.jiyanzhao_img)
    ImageView jiyanzhaoImg;
    @BindView(R.id.fengji_img)
    ImageView fengjiImg;
    @BindView(R.id.guandao_img)
    ImageView guandaoImg;
    @BindView(R.id.zaoyan_img)
    ImageView zaoyanImg;
    @BindView(R.id.jinghuaqi_img)
    ImageView jinghuaqiImg;
    @BindView(R.id.jiyanzhao_remark)
    ClearEditText jiyanzhaoRemark;
    @BindView(R.id.fengji_remark)
    ClearEditText fengjiRemark;
    @BindView(R.id.guandao_remark)
    ClearEditText guandaoRemark;
    @BindView(R.id.zaoyan_remark)
    ClearEditText zaoyanRemark;
    @BindView(R.id.jinghuaqi_remark)
    ClearEditText jinghuaqiRemark;
    @BindView(R.id.add_code)
    ClearEditText addCode;
    @BindView(R.id.wash_cycle)
    ClearEditText washCycle;
    @BindView(R.id.device_name)
    ClearEditText deviceName;
    @BindView(R.id.device_model)
    ClearEditText deviceModel;
    @BindView(R.id.spinner1)
    NiceSpinner spinner1;
    @BindView(R.id.spinner2)
    NiceSpinner spinner2;
    @BindView(R.id.spinner3)
    NiceSpinner spinner3;
    @BindView(R.id.spinner4)
    NiceSpinner spinner4;
    @BindView(R.id.detail_address)
    ClearEditText detailAddress;
    @BindView(R.id.device_code)
    ClearEditText deviceCode;
    @BindView(R.id.selected_address)
    TextView selectedAddress;

    /**
     * Reused only to launch the address picker with request code 1.
     */
    private Intent intent;
    /**
     * One flag per component image, flipped by its tap; submission needs at least one of the five
     * set and a non-empty remark for each set one.
     */
    private boolean guandaoSelected;
    private boolean jiyanzhaoSelected;
    private boolean jinghuaqiSelected;
    private boolean zaoyanSelected;
    private boolean fengjiSelected;
    /**
     * Region ids stay 0 until a level loads or is selected. Submission rejects a 0 province, city
     * or district, but streetId is not checked.
     */
    private long provinceId;
    private long cityId;
    private long districtId;
    private long streetId;
    /**
     * Each name list is built in the same order as its Province list, so a spinner position
     * indexes both. Position 2 in cityNames names cities.get(2).
     */
    private List<String> provinceNames = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    private List<Province> cities = new ArrayList<>();
    private List<String> districtNames = new ArrayList<>();
    private List<Province> districts = new ArrayList<>();
    private List<String> streetNames = new ArrayList<>();
    private List<Province> streets = new ArrayList<>();
    /**
     * Null until the first province response; the province spinner's listener indexes this list.
     */
    private List<Province> provinces;
    /**
     * Both stay null until an address is picked; the add button refuses to submit while either is
     * null.
     */
    private String longitudeText;
    private String latitudeText;

    /**
     * Remark texts are read only at submit for selected components and reset to null on deselect,
     * so unselected components are sent as null.
     */
    private String fengjiRemarkText;
    private String guandaoRemarkText;
    private String jinghuaqiRemarkText;
    private String jiyanzhaoRemarkText;
    private String zaoyanRemarkText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device;
    }

    /**
     * Reads the values cached by onClick, so it runs only after all validation passes.
     * washCycleText goes through Integer.valueOf before the request is built. A body code of 200
     * shows a toast and finishes the activity; any other code shows the server's message.
     */
    private void submitDevice() {
        ApiClient.getApiService().addDevice(deviceNameText, zaoyanRemarkText, deviceCodeText, jinghuaqiRemarkText, fengjiRemarkText, guandaoRemarkText, jiyanzhaoRemarkText, addCodeText, detailAddressText,
                Integer.valueOf(washCycleText), provinceId, cityId, districtId, streetId, latitudeText, longitudeText).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtil.parse(response.body(), "addDevice");
                if (response.body().getCode() == 200) {
                    ToastUtil.showCenteredMessage(AddDeviceActivity.this.context, "添加成功");
                    AddDeviceActivity.this.finish();
                } else {
                    ToastUtil.showCenteredToast(AddDeviceActivity.this.context, response.body().getMessage());
                }
            }
        });
    }

    // Fills the city spinner and preselects the first city.
    private void loadCities(long parentId) {
        // Network failures are ignored. A null body or a non-200 code leaves the spinner and ids
        // as they were.
        ApiClient.getApiService().getCities(parentId).enqueue(new Callback<ResultDO<List<Province>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                if (response.body() == null)
                    return;

                if (response.body().getCode() == 200) {
                    // Contents are replaced rather than the list reassigned, so the spinner
                    // listener keeps indexing the same list instance.
                    cities.clear();
                    cities.addAll(response.body().getResult());
                    cityNames.clear();
                    for (Province city : cities) {
                        cityNames.add(city.getName());
                    }

                    spinner2.attachDataSource(cityNames);
                    // An empty result keeps the previous cityId and skips loading districts, so
                    // lower levels keep their old values.
                    Province city = cities.isEmpty() ? null : cities.get(0);
                    if (city != null) {
                        cityId = city.getId();
                        // Continues the chain, so picking a province ends with district and street
                        // ids set to the first entries below it.
                        loadDistricts((int) cityId);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {

            }
        });
    }

    // Fills the district spinner and preselects the first district.
    private void loadDistricts(int parentId) {
        // Same pattern one level down: on 200 it refills districts and names, then preselects the
        // first district and loads its streets.
        ApiClient.getApiService().getDistricts(parentId).enqueue(new Callback<ResultDO<List<Province>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                if (response.body() == null)
                    return;

                if (response.body().getCode() == 200) {
                    districts.clear();
                    districts.addAll(response.body().getResult());
                    districtNames.clear();
                    for (Province district : districts) {
                        districtNames.add(district.getName());
                    }

                    spinner3.attachDataSource(districtNames);
                    Province district = districts.isEmpty() ? null : districts.get(0);
                    if (district != null) {
                        districtId = district.getId();
                        loadStreets((int) districtId);
                    }

                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {

            }
        });
    }

    /**
     * Assigns the result list itself rather than copying it. Names are appended without clearing,
     * which relies on this running only once, from initListeners.
     */
    private void loadProvinces() {
        ApiClient.getApiService().getProvinces().enqueue(new Callback<ResultDO<List<Province>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                if (response.body() == null)
                    return;

                if (response.body().getCode() == 200) {
                    provinces = response.body().getResult();
                    for (Province province : provinces) {
                        provinceNames.add(province.getName());
                    }
                    spinner1.attachDataSource(provinceNames);
                    // Seeds provinceId and starts the city chain, so the spinners show a full
                    // default region without user input.
                    Province province = provinces.isEmpty() ? null : provinces.get(0);
                    if (province != null) {
                        provinceId = province.getId();
                        loadCities(province.getId());
                    }

                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {
            }
        });
    }

    /**
     * Last level of the chain: it sets streetId from the first street and loads nothing further.
     */
    private void loadStreets(int parentId) {
        ApiClient.getApiService().getStreets(parentId).enqueue(new Callback<ResultDO<List<Province>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                if (response.body() == null)
                    return;

                if (response.body().getCode() == 200) {
                    streets.clear();
                    streets.addAll(response.body().getResult());
                    streetNames.clear();
                    for (Province street : streets) {
                        streetNames.add(street.getName());
                    }

                    spinner4.attachDataSource(streetNames);
                    Province street = streets.isEmpty() ? null : streets.get(0);
                    if (street != null) {
                        streetId = street.getId();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {

            }
        });
    }

    /**
     * Starts the province request and registers all four selection listeners. The request is
     * asynchronous, so the listeners are in place before any response fills the spinners.
     */
    private void initListeners() {
        mTvToolbarTitle.setText("添加");
        loadProvinces();

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position maps directly into provinces because provinceNames was built from it in
                // the same order.
                provinceId = provinces.get(position).getId();
                loadCities(provinces.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The districts request starts before cityId is stored. Until its response
                // arrives, districtId and streetId still hold values from the previous city.
                loadDistricts(cities.get(position).getId());
                cityId = cities.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a district reloads streets, which resets streetId to the new district's
                // first street.
                loadStreets(districts.get(position).getId());
                districtId = districts.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only records the id; streets have no further level to load.
                streetId = streets.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initViews() {
        initListeners();
    }

    private String deviceNameText;
    private String deviceModelText;
    private String deviceCodeText;
    private String washCycleText;
    private String addCodeText;
    private String detailAddressText;
    /**
     * One handler for the address picker, the five component toggles and the submit button,
     * dispatched on view id.
     */
    @OnClick({R.id.select_address_view,R.id.jiyanzhao_img, R.id.guandao_img, R.id.fengji_img, R.id.jinghuaqi_img, R.id.zaoyan_img, R.id.add_device_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_address_view:
                intent = new Intent(this, PoiSearchActivity.class);
                // Request code 1 pairs with the check in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.jiyanzhao_img:
                // Each toggle flips its flag, enables the remark field only while selected, clears
                // its text and swaps the image. On deselect the cached remark is also nulled.
                // Tapping twice leaves the flag false, the field disabled and empty, and the text
                // null.
                jiyanzhaoSelected = !jiyanzhaoSelected;
                jiyanzhaoRemark.setEnabled(jiyanzhaoSelected);
                jiyanzhaoRemark.setText("");
                jiyanzhaoImg.setImageResource(!jiyanzhaoSelected ? R.drawable.unselect : R.drawable.selected);

                if(!jiyanzhaoSelected){
                    jiyanzhaoRemarkText = null;
                }
                break;
            case R.id.fengji_img:
                fengjiSelected = !fengjiSelected;
                fengjiRemark.setEnabled(fengjiSelected);
                fengjiRemark.setText("");
                fengjiImg.setImageResource(!fengjiSelected ? R.drawable.unselect : R.drawable.selected);
                if(!fengjiSelected){
                    fengjiRemarkText = null;
                }
                break;
            case R.id.guandao_img:
                guandaoSelected = !guandaoSelected;
                guandaoRemark.setEnabled(guandaoSelected);
                guandaoRemark.setText("");
                guandaoImg.setImageResource(!guandaoSelected ? R.drawable.unselect : R.drawable.selected);
                if(!guandaoSelected){
                    guandaoRemarkText = null;
                }
                break;
            case R.id.zaoyan_img:
                zaoyanSelected = !zaoyanSelected;
                zaoyanRemark.setEnabled(zaoyanSelected);
                zaoyanRemark.setText("");
                zaoyanImg.setImageResource(!zaoyanSelected ? R.drawable.unselect : R.drawable.selected);
                if(!zaoyanSelected){
                    zaoyanRemarkText = null;
                }
                break;
            case R.id.jinghuaqi_img:
                jinghuaqiSelected = !jinghuaqiSelected;
                jinghuaqiRemark.setEnabled(jinghuaqiSelected);
                jinghuaqiRemark.setText("");
                jinghuaqiImg.setImageResource(!jinghuaqiSelected ? R.drawable.unselect : R.drawable.selected);
                if(!jinghuaqiSelected){
                    jinghuaqiRemarkText = null;
                }
                break;
            case R.id.add_device_btn:
                // Values are cached in fields, not locals, because submitDevice reads them after
                // this handler returns.
                deviceNameText = deviceName.getText().toString().trim();
                deviceModelText = deviceModel.getText().toString().trim();
                washCycleText = washCycle.getText().toString().trim();
                addCodeText = addCode.getText().toString().trim();
                detailAddressText = detailAddress.getText().toString().trim();
                deviceCodeText = deviceCode.getText().toString().trim();

                // Checks stop at the first failure and show its message. The order is name, wash
                // cycle, add code, device code, region, detailed address, component choice,
                // remarks for selected components, then coordinates.
                if (AppUtils.showMessageIfEmpty(context, deviceNameText, "请输入商户名称"))
                    return;

                if (AppUtils.showMessageIfEmpty(context, washCycleText, "请输入清洗周期"))
                    return;

                if (AppUtils.showMessageIfEmpty(context, addCodeText, "请输入添加码"))
                    return;

                if (AppUtils.showMessageIfEmpty(context, deviceCodeText, "请输入设备编号"))
                    return;

                // Any of these ids at 0 means that level never loaded or was never chosen.
                if(provinceId == 0||cityId==0||districtId==0){
                    ToastUtil.showCenteredMessage(context,"请选择省市区");
                    return;
                }

                if (AppUtils.showMessageIfEmpty(context, detailAddressText, "请输入详细地址"))
                    return;

                // At least one component must be selected before any remark is checked.
                if ((!jiyanzhaoSelected) && (!guandaoSelected) && (!fengjiSelected)&& (!jinghuaqiSelected)&& (!zaoyanSelected)) {
                    ToastUtil.showCenteredMessage(context,"至少勾选一个需要清洗的部件");
                    return;
                }

                if(jinghuaqiSelected){
                    // A remark is read only for a selected component; an empty remark for a
                    // selected one blocks submission with that component's message.
                    jinghuaqiRemarkText = jinghuaqiRemark.getText().toString().trim();
                    if("".equals(jinghuaqiRemarkText)){
                        ToastUtil.showCenteredMessage(context,"请输入净化器详细情况说明");
                        return;
                    }
                }

                if(fengjiSelected){
                    fengjiRemarkText = fengjiRemark.getText().toString().trim();
                    if("".equals(fengjiRemarkText)){
                        ToastUtil.showCenteredMessage(context,"请输入风机详细情况说明");
                        return;
                    }
                }

                if(guandaoSelected){
                    guandaoRemarkText = guandaoRemark.getText().toString().trim();
                    if("".equals(guandaoRemarkText)){
                        ToastUtil.showCenteredMessage(context,"请输入管道详细情况说明");
                        return;
                    }
                }

                if(jiyanzhaoSelected){
                    jiyanzhaoRemarkText = jiyanzhaoRemark.getText().toString().trim();
                    if("".equals(jiyanzhaoRemarkText)){
                        ToastUtil.showCenteredMessage(context,"请输入集烟罩详细情况说明");
                        return;
                    }
                }

                if(zaoyanSelected){
                    zaoyanRemarkText = zaoyanRemark.getText().toString().trim();
                    if("".equals(zaoyanRemarkText)){
                        ToastUtil.showCenteredMessage(context,"请输入灶眼详细情况说明");
                        return;
                    }
                }

                // Coordinates come only from the picker result, so this check fails until an
                // address has been picked, even when every other field is filled.
                if(longitudeText==null||latitudeText==null){
                    ToastUtil.showCenteredMessage(context,"请选择安装地址");
                    return;
                }

                // Reached only when every earlier check returned without stopping.
                submitDevice();
                break;
        }
    }

    // Receives the address picked in PoiSearchActivity.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1 with result code 1 is handled; any other result, such as the picker
        // closing without a choice, keeps the earlier address and coordinates.
        if(requestCode==1&&resultCode==1){
            // The picker must put an ItemPoiResult under the "poiResult" extra; the cast relies on
            // that.
            ItemPoiResult poiResult = (ItemPoiResult) data.getSerializableExtra("poiResult");
            selectedAddress.setText(poiResult.getAddress());
            // Coordinates are stored as text via String.valueOf and sent to addDevice in that
            // form.
            latitudeText = String.valueOf(poiResult.getLatitude());
            longitudeText = String.valueOf(poiResult.getLongitude());
        }
    }
}
