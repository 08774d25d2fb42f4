/*
 * Builds the orders screen: a horizontal alarm summary list above a tab bar whose pages are
 * OrderFragment instances, one page per title. loadAlarmCount requests getAlarmCount and appends
 * one ItemAlarm to items, so each call adds a row. onCreateOrderEvent clears items first, so a
 * new-order event replaces the row instead of adding a second one. Registration in getLayoutId and
 * removal in onDestroyView mark the span in which the fragment receives those events. A tap on a
 * row's detail button opens AlarmDeviceActivity.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.activity.AlarmDeviceActivity;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseFragment;
import com.valrerel.haoniucookingoil.event.CreateOrderEvent;
import com.valrerel.haoniucookingoil.model.ItemAlarm;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IndexFragment3 extends BaseFragment {

    /**
     * Shared by the adapter, by loadAlarmCount, which appends to it, and by onCreateOrderEvent,
     * which clears it.
     */
    private List<Visitable> items = new ArrayList<>();
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    Intent intent;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * titles and pageTypes are parallel by index: tab position 1 shows the second title, and its
     * OrderFragment gets type 2. The two arrays must have the same length, because getCount uses
     * titles.length while getItem indexes pageTypes.
     */
    String[] titles = new String[]{"待接单", "清洗中", "待付款", "已完成"};
    int[] pageTypes = new int[]{0, 2, 4, 5};


    private void loadAlarmCount() {
        ApiClient.getApiService().getAlarmCount().enqueue(new ResultCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject resultObj = JsonUtil.parse(response.body(), "getAlarmCount");
                if (response.body().getCode() == 200) {
                    JSONObject dataObj = resultObj.getJSONObject("data");
                    // The count is read as an int only to choose the time below; the row's device
                    // number keeps the same value as a string.
                    int count = dataObj.getInteger("count");
                    ItemAlarm item = new ItemAlarm();
                    item.setAlarmType("油烟报警");
                    item.setDeviceNum(dataObj.getString("count"));
                    // With a count of 0 the time is 0 and recently is never read; for any other
                    // count, recently becomes the row's time.
                    item.setTimeLong(count == 0 ? 0 : dataObj.getLong("recently"));
                    // This appends rather than replaces, so a caller that wants a single row must
                    // clear items first, as onCreateOrderEvent does.
                    items.add(item);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showCenteredToast(activity, response.body().getMessage());
                }
            }
        });
    }

    private void setupViewPager() {
        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        viewPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the page count, so once all four pages exist they stay alive and
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViews() {
        adapter = new VisitableAdapter(items, activity);
        layoutManager = new LinearLayoutManager(activity);
        // Horizontal, so alarm rows sit side by side instead of stacking.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.detail_btn) {
                    intent = new Intent(activity, AlarmDeviceActivity.class);
                    startActivity(intent);
                }
            }
        });

        // The adapter already exists when this runs, so the reply can notify it whether it arrives
        // before or after the pager is set up.
        loadAlarmCount();
        setupViewPager();
    }

    /**
     * getItem makes a new OrderFragment each time, with its page type under the key "type";
     * FragmentPagerAdapter calls getItem only when a position has no existing fragment.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
                Fragment fragment = new OrderFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", pageTypes[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Override
    protected int getLayoutId() {
        // The EventBus call here is paired with the one in onDestroyView, and onCreateOrderEvent depends on
        // the pair. Move both together or neither.
        EventBus.getDefault().register(this);
        return R.layout.fragment_index3;
    }

    @Override
    protected void initView() {
        initViews();
    }

    /**
     * Any CreateOrderEvent reloads the alarm summary; clearing first keeps the list at one row per
     * reply.
     */
    @Subscribe
    public void onCreateOrderEvent(CreateOrderEvent event){
        items.clear();
        loadAlarmCount();
    }
}
