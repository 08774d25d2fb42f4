/*
 * Collects a contact name, phone, detailed address, optional remark and a province/city/district
 * choice, then posts them through applyInstall to create an installation request. The three
 * NiceSpinner widgets form a cascade: loading provinces fills spinner1 and then fetches cities for
 * the first province, which fills spinner2 and fetches districts for the first city into spinner3.
 * Each selection change reloads the levels below it and records the chosen id in provinceId,
 * cityId or districtId, which submitApply later sends with the text fields. The toolbar's
 * right-hand text opens ApplyListActivity to show past requests.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;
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

public class ApplyInstallActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;
    @BindView(R.id.user_name)
    ClearEditText userName;
    @BindView(R.id.user_phone)
    ClearEditText userPhone;
    @BindView(R.id.spinner1)
    NiceSpinner spinner1;
    @BindView(R.id.spinner2)
    NiceSpinner spinner2;
    @BindView(R.id.spinner3)
    NiceSpinner spinner3;
    @BindView(R.id.detail_address)
    ClearEditText detailAddress;
    @BindView(R.id.remark)
    ClearEditText remark;
    @BindView(R.id.apply_btn)
    TextView applyBtn;
    private Intent intent;
    private List<Province> provinces;
    /**
     * remarkText starts as 无, and onClick resets it to 无 whenever the remark field is left blank,
     * so the request never carries an empty remark.
     */
    private String phone, name, address,remarkText="无";
    /**
     * Region ids sent by submitApply; each stays 0 until a load or spinner selection sets it.
     */
    private long provinceId,cityId,districtId;
    /**
     * Each names list matches its Province list position for position, so the index a spinner
     * reports can index cities, districts or provinces directly.
     */
    private List<String> provinceNames = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    private List<Province> cities = new ArrayList<>();
    private List<String> districtNames = new ArrayList<>();
    private List<Province> districts = new ArrayList<>();

    /**
     * 申请安装
     */
    private void submitApply() {
        // Sends the values onClick has just read and validated, plus the three region ids last set
        // by the loads or spinner selections.
        Call<ResultDto> call = ApiClient.getApiService().applyInstall(
                name, phone, remarkText, address,
                provinceId,cityId,districtId);

        // Only the success path is handled here: a code of 200 is taken as success and closes the
        // screen, and any other code shows the server's message instead.
        call.enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtil.parse(response.body(),"apply");
                if (response.body().getCode() == 200) {
                    ToastUtil.showCenteredMessage(context, "提交成功");
                    finish();
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Fetches the cities of one province, replaces both cities and cityNames, and rebinds
     * spinner2. It then preselects the first city, storing its id and chaining to loadDistricts so
     * the district spinner matches. With an empty result, cityId keeps its previous value and
     * districts are not reloaded; a null body or a failed call changes nothing.
     */
    private void loadCities(long provinceId){
        Call<ResultDO<List<Province>>> call = ApiClient.getApiService().getCities(provinceId);
        call.enqueue(new Callback<ResultDO<List<Province>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                if (response.body() == null) return;
                if (response.body().getCode() == 200) {
                    // Clearing before adding stops the previous province's cities from piling up
                    // when the user switches provinces.
                    cities.clear();
                    cities.addAll(response.body().getResult());
                    cityNames.clear();
                    for (Province bean : cities) {
                        cityNames.add(bean.getName());
                    }
                    spinner2.attachDataSource(cityNames);
                    Province firstCity = cities.isEmpty() ? null : cities.get(0);
                    if (firstCity != null) {
                        cityId = firstCity.getId();
                        loadDistricts((int) cityId);
                    }
                }
            }
            @Override
            public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {
            }
        });
    }

    /**
     * The same pattern one level down: it replaces districts and districtNames, rebinds spinner3
     * and sets districtId to the first district. This is the last step of the cascade and triggers
     * no further load.
     */
    private void loadDistricts(int cityId){
        Call<ResultDO<List<Province>>> call = ApiClient.getApiService().getDistricts(cityId);
        call.enqueue(new Callback<ResultDO<List<Province>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                if (response.body() == null) return;
                if (response.body().getCode() == 200) {
                    districts.clear();
                    districts.addAll(response.body().getResult());
                    districtNames.clear();
                    for (Province bean : districts) {
                        districtNames.add(bean.getName());
                    }
                    spinner3.attachDataSource(districtNames);
                    Province firstDistrict = districts.isEmpty() ? null : districts.get(0);
                    if (firstDistrict != null) {
                        districtId = firstDistrict.getId();
                    }
                }
            }
            @Override
            public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {
            }
        });
    }

    /**
     * Runs once from initView. It assigns the returned list directly to provinces and appends
     * names to provinceNames. It then preselects the first province and starts the city load.
     * provinces stays null until this response arrives, and spinner1's listener indexes it.
     */
    private void loadProvinces(){
        Call<ResultDO<List<Province>>> call = ApiClient.getApiService().getProvinces();
        call.enqueue(new Callback<ResultDO<List<Province>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                if (response.body() == null) return;
                if (response.body().getCode() == 200) {
                    provinces = response.body().getResult();
                    for(Province bean : provinces){
                        provinceNames.add(bean.getName());
                    }
                    spinner1.attachDataSource(provinceNames);
                    Province firstProvince = provinces.get(0);
                    if(firstProvince != null) {
                        provinceId = firstProvince.getId();
                        loadCities(firstProvince.getId());
                    }
                }
            }
            @Override
            public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {
            }
        });

    }

    /**
     * Sets the toolbar texts, starts the province load and registers the three spinner listeners.
     * The listeners index the Province lists by position, so each spinner's data must have been
     * built from the list it indexes.
     */
    private void initView() {
        mTvToolbarTitle.setText("预约安装");
        mTvToolbarRight.setText("预约记录");

        loadProvinces();

        // spinner监听事件
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Example: picking position 2 stores provinces.get(2)'s id and reloads cities,
                // whose callback then resets cityId, and through loadDistricts districtId, to the
                // first entries of the new lists.
                provinceId = provinces.get(position).getId();
                loadCities(provinces.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Selecting a city reloads its districts, which resets districtId to the first new
                // district.
                loadDistricts(cities.get(position).getId());
                cityId = cities.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // District is the lowest level, so this only records the id and reloads nothing.
                districtId = districts.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_install;
    }

    /**
     * Handles both bound views. The submit branch reads and trims all four fields and puts 无 in
     * place of an empty remark. It stops at the first empty required field, checked in the order
     * name, phone, address, and shows a toast for it. submitApply runs only when all three are
     * non-empty.
     */
    @OnClick({R.id.tv_toolbar_right, R.id.apply_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                // Opens the list of installation requests made earlier.
                intent = new Intent(context, ApplyListActivity.class);
                startActivity(intent);
                break;
            case R.id.apply_btn:
                phone = userPhone.getText().toString().trim();
                name = userName.getText().toString().trim();
                address = detailAddress.getText().toString().trim();
                remarkText = remark.getText().toString().trim();
                if(remarkText.equals("")) remarkText="无";
                if(name.equals("")){
                    ToastUtil.showCenteredToast(context,"请输入姓名");
                    return;
                }
                if(phone.equals("")){
                    ToastUtil.showCenteredToast(context,"请输入手机号");
                    return;
                }
                if(address.equals("")){
                    ToastUtil.showCenteredToast(context,"请输入详细地址");
                    return;
                }
                submitApply();
                break;
        }
    }

}
