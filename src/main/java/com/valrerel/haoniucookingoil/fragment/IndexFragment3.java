package com.valrerel.haoniucookingoil.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;
import androidx.fragment.app.m_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.activity.AlarmDeviceActivity;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.RetrofitClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseFragment;
import com.valrerel.haoniucookingoil.event.CreateOrderEvent;
import com.valrerel.haoniucookingoil.model.ItemAlarm;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import e.a.a.e_2;

import java.util.ArrayList;
import java.util.List;

import m.Call;
import m.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Orders tab with one page per order state. It also loads an alarm-count item.
 */
public class IndexFragment3 extends BaseFragment {

    private List<Visitable> items = new ArrayList<>();
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    Intent intent;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * titles and pageTypes are parallel arrays. Tab i shows titles[i] and passes pageTypes[i] as
     * "type", e.g. tab 2 "待付款" gets type 4. getCount uses titles.length, so pageTypes must be at
     * least as long.
     */
    String[] titles = new String[]{"待接单", "清洗中", "待付款", "已完成"};
    int[] pageTypes = new int[]{0, 2, 4, 5};


    private void loadAlarmCount() {
        RetrofitClient.getApiService().getAlarmCount().K(new ResultCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                e_2 resultObj = JsonUtil.parseBody(response.a(), "getAlarmCount");
                if (response.a().getCode() == 200) {
                    e_2 dataObj = resultObj.K0("data");
                    int count = dataObj.I0("count");
                    ItemAlarm item = new ItemAlarm();
                    item.setAlarmType("油烟报警");
                    item.setDeviceNum(dataObj.R0("count"));
                    // When count is 0, "recently" is never read and the time is set to 0.
                    item.setTimeLong(count == 0 ? 0 : dataObj.L0("recently"));
                    // Each call adds one item, so a reload must clear items first, as
                    // onCreateOrderEvent does.
                    items.add(item);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showCenteredToast(activity, response.a().getMessage());
                }
            }
        });
    }

    private void setupViewPager() {
        viewPager.setAdapter(new OrderPagerAdapter(m()));
        tabLayout.setupWithViewPager(viewPager);
        // A limit equal to the tab count (4) keeps every order page alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.j_2() {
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
        layoutManager.j3(LinearLayoutManager.HORIZONTAL);

        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.detail_btn) {
                    intent = new Intent(activity, AlarmDeviceActivity.class);
                    d2(intent);
                }
            }
        });

        // Runs after the adapter exists, because the callback notifies it.
        loadAlarmCount();
        setupViewPager();
    }

    public class OrderPagerAdapter extends m_2 {
        public OrderPagerAdapter(h_2 fm) {
            super(fm);
        }

        @Override
        public Fragment a(int position) {
                // Each call builds a new fragment and passes its order type in the arguments
                // bundle.
                Fragment fragment = new OrderFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", pageTypes[position]);
            fragment.I1(bundle);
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
    public void A0() {
        EventBus.f().A(this);
        super.A0();

    }

    @Override
    protected int getLayoutId() {
        // The EventBus call here is paired with the one in A0, and onCreateOrderEvent depends on
        // the pair. Move both together or neither.
        EventBus.f().v(this);
        return R.layout.fragment_index3;
    }

    @Override
    protected void initView() {
        initViews();
    }

    @Subscribe
    public void onCreateOrderEvent(CreateOrderEvent event){
        // Clearing first leaves one alarm item per load instead of one more per event.
        items.clear();
        loadAlarmCount();
    }
}
