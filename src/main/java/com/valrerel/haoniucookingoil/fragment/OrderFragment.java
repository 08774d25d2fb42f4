/*
 * Shows one status tab of orders in a pull-to-refresh list and sends each row button tap to
 * another screen, a dialer, a dialog or the arrival request. lazyLoad maps the "type" argument to
 * status and tabIndex. loadOrders then fetches the orders for that status, rebuilds orderList as
 * ItemOrder rows, and updates the adapter and the empty view. initView has to run before lazyLoad
 * can fetch, because the initialized flag gates the fetch and initView builds the adapter that the
 * reply notifies. Pull refresh, a RefreshOrderEvent and a successful arrival confirmation all
 * reload the whole list through loadOrders.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.activity.AlarmDeviceActivity;
import com.valrerel.haoniucookingoil.activity.ApplyDelayActivity;
import com.valrerel.haoniucookingoil.activity.CheckCleanActivity;
import com.valrerel.haoniucookingoil.activity.PaidanDetailActivity;
import com.valrerel.haoniucookingoil.activity.PayDetailActivity;
import com.valrerel.haoniucookingoil.activity.PayOrderActivity;
import com.valrerel.haoniucookingoil.activity.UploadPicActivity;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.LazyFragment;
import com.valrerel.haoniucookingoil.event.PullRefreshEvent;
import com.valrerel.haoniucookingoil.event.RefreshOrderEvent;
import com.valrerel.haoniucookingoil.model.ItemOrder;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.DialogUtil;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.RefreshUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Order list for one status tab. Rows are fetched only through lazyLoad after initView, and every
 * reply replaces orderList, so the old rows stay until it comes.
 */
public class OrderFragment extends LazyFragment {

    private LinearLayoutManager layoutManager;
    private VisitableAdapter orderAdapter;
    /**
     * Set in initView once the adapter exists; lazyLoad fetches nothing while this is false.
     */
    private boolean initialized;
    /**
     * loadOrders clears and refills this one instance and then notifies the adapter, which
     * initView built with it.
     */
    private List<Visitable> orderList = new ArrayList<>();
    private int pageNum = 1;
    private int type;
    private String[] statusLabels = {"待清洗", "清洗完成", "待付款", "完成记录"};
    /**
     * Status sent to getOrders and stamped on every row. It is null until lazyLoad sets it, and it
     * keeps its previous value if type is none of 0, 2, 4 or 5.
     */
    private Integer status;
    /**
     * Written by the row click listener before any action runs, so confirmArrive always works on
     * the order in the most recently tapped row.
     */
    private int clickedPosition;
    private String selectedOrderNo;
    private Intent pendingIntent;
    /**
     * Tab position derived from type in lazyLoad: 0→0, 2→1, 4→2, 5→3.
     */
    private int tabIndex;

    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    @BindView(R.id.srl_no_data)
    SmartRefreshLayout srlNoData;

    /**
     * Built in initView and handed to the cancel confirmation dialog; when the dialog fires it, it
     * runs cancelOrder.
     */
    DialogInterface.OnClickListener cancelListener;

    //region 下拉刷新，上拉加载

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Other subscribers hear of the pull first; the reply replaces the rows.
            EventBus.getDefault().post(new PullRefreshEvent());
            loadOrders();
        }
    };


    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // getOrders takes no page, so the reply replaces the rows like any other.
            pageNum += 1;
            loadOrders();
        }
    };

    //endregion

    //region 订单列表接口

    private void loadOrders() {
        // onSuccess decides on the body's own code: 200 rebuilds the list, and any other code
        // shows the body's message as a centered toast.
        ApiClient.getApiService().getOrders(status).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = JsonUtil.parse(response.body(), "getOrder");
                if (response.body().getCode() == 200) {
                    JSONArray ordersArray = jsonObject.getJSONArray("data");
                    // The rows are cleared only after a 200 reply, so a failed reply leaves the
                    // previous rows on screen.
                    orderList.clear();
                    int length = ordersArray.size();
                    for (int i = 0; i < length; i++) {
                        JSONObject orderJson = ordersArray.getJSONObject(i);
                        ItemOrder order = new ItemOrder();
                        order.setOrderNo(orderJson.getString("orderNo"));
                        order.setDeviceName(orderJson.getString("orderNo"));
                        order.setAddress(orderJson.getString("address"));
                        order.setTime(orderJson.getString("createTime"));
                        order.setCleanItem(orderJson.getString("machInfo"));
                        order.setTaskName(orderJson.getString("taskName"));
                        order.setUpdateTime(orderJson.getString("updateTime"));
                        // Every row gets the same fixed alarm type string. Price and count get a
                        // prefix: money "120" becomes "¥120" and num 3 becomes "x3".
                        order.setAlrmType("油烟清洗");
                        order.setPrice("¥" + orderJson.getString("money"));
                        order.setDeviceNum("x" + orderJson.getInteger("num"));
                        // The status comes from the tab, not from the reply, so every row in one
                        // tab carries the same status.
                        order.setStatus(status);
                        String washMemberName = orderJson.getString("washMemberName");
                        String washMemberMobile = orderJson.getString("washMemberMobile");
                        // The wash member's name and mobile are used only when both are present.
                        // If either one is null, both come from the company fields, so the name
                        // and the number always come from the same source.
                        if (washMemberName != null && washMemberMobile != null) {
                            order.setCompanyName(washMemberName);
                            order.setCompanyMobile(washMemberMobile);
                        } else {
                            order.setCompanyName(orderJson.getString("companyName"));
                            order.setCompanyMobile(orderJson.getString("companyMobile"));
                        }
                        order.setWashImgs(orderJson.getString("washImgs"));
                        order.setWashAgoImg(orderJson.getString("washAgoImg"));
                        orderList.add(order);
                    }
                    // The adapter is notified once, after the whole list is rebuilt. The refresh
                    // header is then finished as successful, and the empty view shows only when
                    // the reply held no orders.
                    orderAdapter.notifyDataSetChanged();
                    RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                    if (orderList.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                    // On a non-200 code the header is finished as failed, and the rows and the
                    // empty view stay as they were.
                    RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, false);
                }
            }
        });
    }

    //endregion

    private void cancelOrder() {
        // 空操作
    }

    //region 确认到达接口

    private void confirmArrive() {
        // Sends selectedOrderNo, which the row click listener sets just before it calls this
        // method.
        ApiClient.getApiService().confirmArrive(selectedOrderNo).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtil.parse(response.body(), "confirmArrive");
                if (response.body().getCode() == 200) {
                    // A confirmed arrival changes the order, so the list is reloaded rather than
                    // patched.
                    loadOrders();
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }
    //endregion

    @Override
    public void onDestroyView() {
        // Pairs with the register call in getLayoutId; without it EventBus keeps this fragment as
        // a subscriber after onDestroyView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void initView() {

        // Flags that the views and the adapter now exist, which lets lazyLoad start fetching.
        initialized = true;

        orderAdapter = new VisitableAdapter(orderList, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(orderAdapter);

        // Only pull-to-refresh is attached to the refresh layout here.
        mSrlFragmentMe.setOnRefreshListener(refreshListener);

        cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelOrder();
            }
        };

        // Each clickable view in a row carries its row position as its tag. The listener looks up
        // the order in orderList by that position, stores the position and order number for later
        // calls, and then chooses the action by view id.
        orderAdapter.setClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(final android.view.View v) {
                clickedPosition = (Integer) v.getTag();
                ItemOrder order = (ItemOrder) orderList.get(clickedPosition);
                selectedOrderNo = order.getOrderNo();
                Intent intent;
                switch (v.getId()) {
                    // The row body opens the alarm device screen without passing any order data.
                    case R.id.root_view:
                        intent = new Intent(context, AlarmDeviceActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.go_pay:
                        intent = new Intent(context, PayOrderActivity.class);
                        intent.putExtra("orderNo", order.getOrderNo());
                        startActivity(intent);
                        break;
                    case R.id.delay_btn:
                        intent = new Intent(context, ApplyDelayActivity.class);
                        intent.putExtra("orderNo", order.getOrderNo());
                        startActivity(intent);
                        break;

                    case R.id.delete_btn:
                        // This only opens a confirmation dialog; cancelListener runs cancelOrder
                        // when the dialog fires it.
                        DialogUtil.showConfirmWithCancel(context, cancelListener, "确定要取消该订单?");
                        break;

                    case R.id.call:
                        // ACTION_DIAL opens the dialer with the number filled in rather than
                        // placing the call. The number is the wash member's mobile or the
                        // company's, depending on what loadOrders picked.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + order.getCompanyMobile()));
                        startActivity(callIntent);
                        break;

                    case R.id.confirm_arrive:
                        // The arrival request is sent right away, with no confirmation dialog.
                        confirmArrive();
                        break;

                    case R.id.confirm_finish:
                        intent = new Intent(context, UploadPicActivity.class);
                        intent.putExtra("orderNo", order.getOrderNo());
                        intent.putExtra("companyName", order.getCompanyName());
                        startActivity(intent);
                        break;
                    case R.id.check_clean:
                        // The screen receives both the before-wash image and the after-wash images
                        // of this order.
                        CheckCleanActivity.startWithImages(context, order.getWashAgoImg(), order.getWashImgs());
                        break;
                    case R.id.pay_detail:
                        intent = new Intent(context, PayDetailActivity.class);
                        intent.putExtra("orderNo", order.getOrderNo());
                        // The whole ItemOrder goes in as an extra, so putExtra only accepts it if
                        // ItemOrder is Serializable or Parcelable.
                        intent.putExtra("orderInfo", order);
                        startActivity(intent);
                        break;
                    case R.id.paidan_detail:
                        intent = new Intent(context, PaidanDetailActivity.class);
                        intent.putExtra("orderNo", order.getOrderNo());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The base class runs first; the fetch below happens only after initView has run.
        super.lazyLoad();
        if (initialized) {
            // getInt returns 0 when the key is absent, so a missing "type" selects the first tab,
            // status 0.
            type = getArguments().getInt("type");
            // For example, type 4 gives status 4 and tabIndex 2. Types 1 and 3 have no case, so
            // status keeps its previous value and loadOrders still runs with it.
            switch (type) {
                case 0:
                    status = 0;
                    tabIndex = 0;
                    break;
                case 2:
                    status = 2;
                    tabIndex = 1;
                    break;
                case 4:
                    status = 4;
                    tabIndex = 2;
                    break;
                case 5:
                    status = 5;
                    tabIndex = 3;
                    break;
            }
            // Every lazyLoad call after initialization fetches again and replaces the rows.
            loadOrders();
        }
    }

    @Override
    protected int getLayoutId() {
        // Registration happens each time the layout id is asked for; EventBus rejects a second
        // register of the same object, so this must run once per onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_order;
    }

    @Subscribe
    public void onRefreshOrderEvent(RefreshOrderEvent event) {
        // Any RefreshOrderEvent reloads the list; with no thread mode given, it runs on the posting
        // thread.
        loadOrders();
    }

}
