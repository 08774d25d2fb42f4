/*
 * Loads the province list from the API when the screen opens. Tapping a province fetches its
 * cities into the second list, and tapping a city finishes the screen with result code 1 and the
 * name under the extra "cityName". Every request shows the loading dialog, and RegionCallback
 * closes it whether the call succeeds or fails. initSelectCity must create both adapters before
 * loadCities runs, because each RegionCallback captures an adapter reference when it is built.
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
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemSelectCity;
import com.valrerel.haoniucookingoil.model.Province;
import com.valrerel.haoniucookingoil.model.ResultDO;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two-list city picker. Tapping a row in recyclerView1 calls selectCity with its id. Tapping a row
 * in recyclerView2 returns that name to the caller. The provinces fill recyclerView1 and a chosen
 * province's cities fill recyclerView2.
 */
public class SelectCityActivity extends BaseActivity {
	@BindView(R.id.tv_toolbar_title)  TextView mTvToolbarTitle;
	@BindView(R.id.recycler_view1)  RecyclerView recyclerView1;
	@BindView(R.id.recycler_view2)  RecyclerView recyclerView2;
	private VisitableAdapter adapter;
	private VisitableAdapter subAdapter;
	/**
	 * RegionCallback clears and refills this list object in place. Replacing it with a new list
	 * would leave the adapter showing the old one.
	 */
	private List<Visitable> cityList = new ArrayList<>();
	private List<Visitable> subCityList = new ArrayList<>();
	private LinearLayoutManager layoutManager;
	private LinearLayoutManager subLayoutManager;
	private Intent intent;
	private int textColor;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_city;
	}

	/**
	 * Runs as the last step of initSelectCity, so the adapter field is already set when the
	 * callback captures it.
	 */
	private void loadCities(){
	  DialogUtil.showLoading(context);
	  ApiClient.getApiService().getProvinces().enqueue(new RegionCallback(cityList, adapter, 0));
	}

	private void selectCity(long cityId){
	  DialogUtil.showLoading(context);
	  // Each province tap reuses subCityList, so the cities of the last province to answer replace
	  // the earlier ones.
	  ApiClient.getApiService().getCities(cityId).enqueue(new RegionCallback(subCityList, subAdapter, 1));
	}

	/** Replaces one list's rows with the regions of a reply and closes the loading dialog. */
	private static class RegionCallback implements Callback<ResultDO<List<Province>>> {
		private final List<Visitable> list;
		private final VisitableAdapter listAdapter;
		/**
		 * Copied into every ItemSelectCity as its level: 0 for province rows and 1 for city rows.
		 * The class is static, so it holds no reference to the activity.
		 */
		private final int level;

		RegionCallback(List<Visitable> list, VisitableAdapter listAdapter, int level) {
			this.list = list;
			this.listAdapter = listAdapter;
			this.level = level;
		}

		@Override
		public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
			DialogUtil.dismissLoading();
			// The dialog is closed before this check so it closes in every case. A null body
			// (Retrofit returns none for non-2xx HTTP) or a code other than 200 leaves the list
			// unchanged.
			if (response.body() == null || response.body().getCode() != 200) return;
			// Clearing first means a reply with 3 regions leaves exactly rows 0 to 2, even if the
			// list held 5 before.
			list.clear();
			for (Province region : response.body().getResult()) {
				list.add(new ItemSelectCity(region.getId(), region.getName(), level));
			}
			listAdapter.notifyDataSetChanged();
		}

		@Override
		public void onFailure(Call<ResultDO<List<Province>>> call, Throwable t) {
			// A network failure only closes the dialog, and the list keeps its previous rows.
			DialogUtil.dismissLoading();
		}
	}

	@Override
	protected void initViews() {
		initSelectCity();
	}

	private void initSelectCity() {
		mTvToolbarTitle.setText("城市选择");
		textColor = getResources().getColor(R.color.white);
		adapter = new VisitableAdapter(cityList, context);
		layoutManager = new LinearLayoutManager(context);
		recyclerView1.setLayoutManager(layoutManager);
		recyclerView1.setAdapter(adapter);
		adapter.setItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(view.getId() == R.id.name){
					// The tag is read as a row index into cityList, which is why the index lookup
					// on the next line works.
					int tag = (int) view.getTag();
					ItemSelectCity itemCityName = (ItemSelectCity) cityList.get(tag);
					selectCity(itemCityName.getId());
				}
			}
		});

		subAdapter = new VisitableAdapter(subCityList, context);
		subLayoutManager = new LinearLayoutManager(context);
		recyclerView2.setLayoutManager(subLayoutManager);
		recyclerView2.setAdapter(subAdapter);
		subAdapter.setItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(view.getId() == R.id.name){
					int tag = (int) view.getTag();
					ItemSelectCity itemCityName = (ItemSelectCity) subCityList.get(tag);
					Intent intent = new Intent();
					intent.putExtra("cityName", itemCityName.getName());
					// Result code 1 is used rather than RESULT_OK (which is -1), so the caller
					// must check for 1.
					setResult(1, intent);
					finish();
				}
			}
		});

		loadCities();
	}

}
