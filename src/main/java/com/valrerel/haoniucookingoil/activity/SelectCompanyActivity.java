/*
 * Shows the companies returned by the API in one list. The row whose id equals the "companyId"
 * extra is marked as selected. Tapping a row finishes the screen with result code 1 and the extras
 * "companyName" and "companyId". initSelectCompany reads the extra and builds the adapter before
 * loadCompanies, because the success callback compares rows with selectedCompanyId and then
 * notifies that adapter. The reply is turned into a JSONObject by JsonUtil, and each entry of its
 * "data" array becomes one ItemSelectCompany.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemSelectCompany;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SelectCompanyActivity extends BaseActivity {
	@BindView(R.id.tv_toolbar_title)
	TextView mTvToolbarTitle;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	private VisitableAdapter adapter;
	private List<Visitable> companyList = new ArrayList<>();
	private LinearLayoutManager layoutManager;
	Intent intent;
	/**
	 * Defaults to 0 when the extra is absent, so in that case only a company whose id is 0 would
	 * be marked selected.
	 */
	private int selectedCompanyId;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_recycler_view;
	}

	private void loadCompanies() {
		ApiClient.getApiService().getWashCompanyList().enqueue(new ResultCallback<ResultDto>(context, null) {
			@Override
			public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
				JSONObject jsonObject = JsonUtil.parse(response.body(), "getWashCompanyList");
				if (response.body().getCode() == 200) {
					JSONArray dataArray = jsonObject.getJSONArray("data");
					int size = dataArray.size();
					// Rows are appended to companyList without clearing it first.
					for (int i = 0; i < size; i++) {
						JSONObject carWashCompanyDto = dataArray.getJSONObject(i);
						ItemSelectCompany itemSelectCompany = new ItemSelectCompany();
						itemSelectCompany.setCompanyName(carWashCompanyDto.getString("companyName"));
						itemSelectCompany.setId(carWashCompanyDto.getInteger("id"));
						itemSelectCompany.setRecentFlag(false);
						// For example, with the extra 7 and rows whose ids are 3 and 7, only the
						// row with id 7 is marked selected.
						itemSelectCompany.setSelected(carWashCompanyDto.getInteger("id").intValue() == selectedCompanyId);
						companyList.add(itemSelectCompany);
					}
					adapter.notifyDataSetChanged();
				} else {
					// For a code other than 200 the server's message is shown and no rows are
					// added.
					ToastUtil.showCenteredToast(context, response.body().getMessage());
				}
			}
		});
	}

	@Override
	protected void initViews() {
		initSelectCompany();
	}

	private void initSelectCompany() {
		mTvToolbarTitle.setText("选择公司");
		selectedCompanyId = getIntent().getIntExtra("companyId", 0);
		adapter = new VisitableAdapter(companyList, context);
		layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		adapter.setItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only a tap on the view with id root_view selects a company; taps on other child
				// views are ignored.
				if (view.getId() == R.id.root_view) {
					int tag = (int) view.getTag();
					ItemSelectCompany itemSelectCompany = (ItemSelectCompany) companyList.get(tag);
					Intent intent = new Intent();
					intent.putExtra("companyName", itemSelectCompany.getCompanyName());
					intent.putExtra("companyId", itemSelectCompany.getId());
					// Result code 1, not RESULT_OK, tells the caller that a company was chosen.
					setResult(1, intent);
					finish();
				}
			}
		});
		loadCompanies();
	}

}
