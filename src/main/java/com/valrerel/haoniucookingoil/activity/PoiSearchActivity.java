/*
 * Lets the user pick an address by typing a keyword. Each text change in inputText starts an
 * asynchronous AMap POI search. Its hits become ItemPoiResult rows in visitables, which the
 * RecyclerView shows. A one-shot location fix, started from initViews, fills cityCode, and every
 * later search is limited to that city. Tapping a row returns that row's ItemPoiResult to the
 * caller and closes the screen.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemPoiResult;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.input_text)
    ClearEditText inputText;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private VisitableAdapter adapter;
    /**
     * Shared with the adapter from initViews onward, so every clear or add here must be followed
     * by adapter.notifyDataSetChanged() to keep the list in step.
     */
    private List<Visitable> visitables = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private String keyword = ""; // 搜索关键字
    /**
     * Replaced on every search; onPoiSearched compares incoming results against it, so only the
     * most recent query's response is shown.
     */
    private PoiSearch.Query poiQuery;// Poi查询条件类
    private PoiResult poiResult; // poi返回的结果
    private PoiSearch poiSearch;
    /**
     * Reset to 0 by doPoiSearch on every search, so only the first page is ever requested.
     */
    private int pageNum = 0;// 第一页开始
    private Intent intent;
    /**
     * Empty until locationListener receives a successful fix; searches made before that pass the
     * empty string as the city.
     */
    private String cityCode = "";
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi_search;
    }

    @Override
    protected void initViews() {
        // The adapter is built on the same list instance that onPoiSearched mutates, so the list
        // must never be reassigned.
        adapter = new VisitableAdapter(visitables, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.root_view:
                        // The clicked row's tag is cast to an int and used as its position in
                        // visitables, then cast back to ItemPoiResult; every row in this list is
                        // created as one in onPoiSearched.
                        int index = (int) view.getTag();
                        ItemPoiResult itemPoiResult = (ItemPoiResult) visitables.get(index);
                        Intent intent = new Intent();
                        intent.putExtra("poiResult", itemPoiResult);
                        // The caller receives result code 1 with the chosen item under the extra
                        // "poiResult".
                        setResult(1, intent);
                        finish();
                        break;
                }
            }
        });

        initSearchInput();
        // 定位当前城市，搜索限定在该城市
        initLocation();
    }

    private void initSearchInput() {
        mTvToolbarTitle.setText("选择地址");
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so each keystroke issues a new search; a stale reply is
                // later dropped by the query check in onPoiSearched.
                keyword = editable.toString();
                // Whitespace-only input counts as empty: the list is cleared instead of searching,
                // e.g. "  " shows no rows.
                if (keyword.trim().equals("")) {
                    visitables.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    doPoiSearch();
                }
            }
        });
    }


    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                int code = location.getErrorCode();
                // Only a successful fix updates cityCode; any other error code leaves the previous
                // value, initially empty, in place.
                if (code == AMapLocation.LOCATION_SUCCESS) {//定位成功后回调信息，设置相关消息
                    cityCode = location.getCityCode();
                } else {
                    ToastUtil.showCenteredMessage(context, "定位失败,请检查定位权限是否开启");
                }
            }
        }
    };

    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // A single fix is requested, so cityCode is set at most once per screen unless the client
        // is started again.
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles the reply to searchPOIAsyn: on success it rebuilds visitables from the returned
     * POIs; an empty result or a failure code shows a toast.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // A reply whose query is not the current poiQuery belongs to an older keystroke
                // and is ignored without any message.
                if (result.getQuery().equals(poiQuery)) {
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();
                    List<SuggestionCity> suggestionCities = poiResult.getSearchSuggestionCitys();
                    // With no POIs, the old rows stay on screen; "暂无结果" is shown only when there
                    // are also no suggested cities, and suggestions alone produce no feedback.
                    if (poiItems != null && poiItems.size() > 0) {
                        visitables.clear();
                        for (PoiItem item : poiItems) {
                            ItemPoiResult itemPoiResult = new ItemPoiResult();
                            // The POI title is stored as the address and its snippet as the
                            // street.
                            itemPoiResult.setAddress(item.getTitle());
                            itemPoiResult.setProvince(item.getProvinceName());
                            itemPoiResult.setCity(item.getCityName());
                            itemPoiResult.setDistrict(item.getAdName());
                            itemPoiResult.setStreet(item.getSnippet());
                            itemPoiResult.setLatitude(item.getLatLonPoint().getLatitude());
                            itemPoiResult.setLongitude(item.getLatLonPoint().getLongitude());
                            visitables.add(itemPoiResult);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (suggestionCities == null || suggestionCities.size() <= 0) {
                        ToastUtil.showCenteredMessage(context, "暂无结果");
                    }
                }
            } else {
                ToastUtil.showCenteredMessage(context, "暂无结果");
            }
        } else {
            ToastUtil.showCenteredMessage(context, "error");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * Builds a fresh query from the current keyword and cityCode, with 40 results per page, page 0
     * and results restricted to the city. The reply arrives in onPoiSearched.
     */
    protected void doPoiSearch() {
        pageNum = 0;
        poiQuery = new PoiSearch.Query(keyword, "", cityCode);
        poiQuery.setPageSize(40);
        poiQuery.setPageNum(pageNum);
        poiQuery.setCityLimit(true);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

}
