/*
 * Drives the wash-order flow end to end in Robolectric. Tests bind a seed device through the app's
 * API client and open the service tab's order screen. They then follow an order from waiting
 * through washing to unpaid, checking the rows, detail screens, photo viewer and payment screens
 * at each step. Server state is changed partly by taps and partly by direct calls through api(),
 * and progress is shown by counting exact lines in server.log(). Helpers find an OrderFragment
 * page by its "type" argument, switch tabs, and hand a picker's result back to the form that asked
 * for it.
 */
package com.valrerel.haoniucookingoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.valrerel.haoniucookingoil.activity.AlarmDeviceActivity;
import com.valrerel.haoniucookingoil.activity.ApplyDelayActivity;
import com.valrerel.haoniucookingoil.activity.CheckCleanActivity;
import com.valrerel.haoniucookingoil.activity.CleanOrderActivity;
import com.valrerel.haoniucookingoil.activity.CleanRulesActivity;
import com.valrerel.haoniucookingoil.activity.CommitCleanActivity;
import com.valrerel.haoniucookingoil.activity.PaidanDetailActivity;
import com.valrerel.haoniucookingoil.activity.PayDetailActivity;
import com.valrerel.haoniucookingoil.activity.PayOrderActivity;
import com.valrerel.haoniucookingoil.activity.SelectCompanyActivity;
import com.valrerel.haoniucookingoil.activity.UploadPicActivity;
import com.valrerel.haoniucookingoil.activity.WaitDelayActivity;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ApiService;
import com.valrerel.haoniucookingoil.fragment.OrderFragment;
import com.valrerel.haoniucookingoil.model.ItemAlarm;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.viewholder.BaseViewHolder2;
import com.valrerel.haoniucookingoil.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Wash orders, alarms and payment. Each test binds its own seed device (HN20210011..13,
 * kept for these tests) to a fresh member through addDevice, as AddDeviceActivity does.
 */
public class OrdersTest extends AppTestBase {

    private static ApiService api() {
        return ApiClient.getApiService();
    }

    private static void addDevice(String deviceNo, String addCode) throws Exception {
        // The device is bound with fixed details and the given add code, so every test using it
        // sees the same name and address.
        ResultDto reply = api().addDevice("好牛净化器", "灶眼", deviceNo, "净化器", "风机", "管道", "集烟罩", addCode,
                "解放路88号", 30, 370000L, 370100L, 370102L, 370102001L, "36.66", "117.02").execute().body();
        // The server's message is the assertion text, so a rejected bind shows the reason; only
        // code 200 passes.
        assertEquals(reply.getMessage(), 200, reply.getCode());
    }

    /** Service tab -> "清洗订单". */
    private static CleanOrderActivity openOrders(MainActivity main) {
        click(main, R.id.rb_tab_three);
        click(main, R.id.clean_order_view);
        return next(main, CleanOrderActivity.class);
    }

    /** The order list of the OrderFragment page for this status. */
    private static RecyclerView page(CleanOrderActivity orders, int status) {
        // The order pages are child fragments of the fragment in fl_container, not of the activity
        // itself.
        Fragment host = orders.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            // A page is matched by its "type" argument; the tests ask for types 0, 2 and 4.
            if (f instanceof OrderFragment && f.getArguments().getInt("type") == status) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        // Failing here, instead of returning null, names the missing status.
        throw new AssertionError("no page " + status);
    }

    private static void selectTab(CleanOrderActivity orders, int index) {
        ((TabLayout) orders.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // Idling the main looper runs the queued work of the tab change before a page is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static long calls(String logLine) {
        // Only whole lines equal to logLine are counted, e.g. "POST /pay/wxPayOrder -> code 200".
        return server.log().stream().filter(logLine::equals).count();
    }

    private static void clickFor(Activity activity, int id, String toast) {
        click(activity, id);
        waitForToast(toast);
    }

    private static void pickCompany(CommitCleanActivity commit, int index) {
        click(commit, R.id.select_company);
        SelectCompanyActivity picker = next(commit, SelectCompanyActivity.class);
        tap(row(list(picker), index), R.id.root_view);
        assertTrue(picker.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // picker's code and intent are delivered to the form by hand.
        shadowOf(commit).receiveResult(new Intent(commit, SelectCompanyActivity.class),
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Add button -> "相机拍照"; the picture is written to the FileProvider URI as the camera would. */
    @Test
    public void alarmScreenOrdersAWashAndTheListsRefresh() throws Exception {
        MainActivity main = loggedIn();
        addDevice("HN20210011", "100011");
        CleanOrderActivity orders = openOrders(main);
        RecyclerView alarmCount = list(orders);
        View alarm = row(alarmCount, 0);
        assertEquals("1", text(alarm, R.id.device_num));
        // The countdown reads as 19 or 20 days followed by hh:mm:ss; both day counts are accepted.
        assertTrue(text(alarm, R.id.count_timer), text(alarm, R.id.count_timer).matches("(19|20)天\\d\\d:\\d\\d:\\d\\d"));
        RecyclerView waiting = page(orders, 0);
        View empty = ((View) waiting.getParent().getParent()).findViewById(R.id.empty_view);
        // The waiting page shows its empty view before any order exists.
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);

        tap(alarm, R.id.detail_btn);
        AlarmDeviceActivity alarms = next(orders, AlarmDeviceActivity.class);
        View device = row(list(alarms), 0);
        assertEquals("好牛净化器", text(device, R.id.device_name));
        assertEquals("山东省济南市历下区解放路街道解放路88号", text(device, R.id.address));
        assertEquals("油烟报警", text(device, R.id.alarm_type));
        click(alarms, R.id.iv_toolbar_right);
        next(alarms, CleanRulesActivity.class);

        click(alarms, R.id.commit_btn);
        CommitCleanActivity commit = next(alarms, CommitCleanActivity.class);
        // The row is fetched only so that the device list has loaded before the count is read.
        row(list(commit), 0);
        assertEquals("1", text(commit, R.id.device_count));
        click(commit, R.id.time3);
        type(commit, R.id.real_name, "张三");
        type(commit, R.id.link_phone, "13912345678");
        pickCompany(commit, 1);
        assertEquals("青岛蓝天环保工程有限公司", text(commit, R.id.company_name));
        click(commit, R.id.commit_btn);
        // Submitting closes the form and also the alarm screen that opened it.
        waitUntil(alarms::isFinishing);
        assertTrue(commit.isFinishing());

        View order = row(waiting, 0);
        assertEquals("青岛蓝天环保工程有限公司", text(order, R.id.clean_company_name));
        // "x1" is the device count on the new order.
        assertEquals("x1", text(order, R.id.device_num));
        // The row is looked up again on each poll, because the refreshed list may bind a different
        // view.
        waitUntil(() -> "暂无报警".equals(text(row(alarmCount, 0), R.id.remark)));
    }

    @Test
    public void commitChecksRunInOrderThenTheServerAnswers() {
        MainActivity main = loggedIn();
        click(main, R.id.rb_tab_three);
        // A baseline count is taken first, so a rise proves the form made its own load.
        long loads = calls("POST /washOrder/confirmOrder -> code 200");
        click(main, R.id.wait_clean_view);
        CommitCleanActivity commit = next(main, CommitCleanActivity.class);
        waitUntil(() -> calls("POST /washOrder/confirmOrder -> code 200") > loads);
        assertEquals("0", text(commit, R.id.device_count));
        // Each case is {name, phone, expected toast}, and each fixes one more field. Empty name,
        // then "张3", then empty phone, then the short "1391234", then no company show the checks
        // run in that order.
        String[][] cases = {{"", "", "请填写您的姓名"}, {"张3", "", "请正确填写您的姓名"}, {"张三", "", "请填写您的联系电话"},
                {"张三", "1391234", "手机号码格式不正确"}, {"张三", "13912345678", "请选择清洗公司"}};
        for (String[] c : cases) {
            type(commit, R.id.real_name, c[0]);
            type(commit, R.id.link_phone, c[1]);
            clickFor(commit, R.id.commit_btn, c[2]);
        }
        pickCompany(commit, 0);
        // With every field valid but no devices waiting, the server's refusal keeps the form open.
        clickFor(commit, R.id.commit_btn, "暂无待清洗设备");
        assertFalse(commit.isFinishing());
    }

    /** A row that showed a timed-out alarm, bound again to a running countdown, shows the countdown. */
    @Test
    public void alarmRowReboundToARunningCountdown() {
        ItemAlarm late = new ItemAlarm();
        late.setDeviceNum("1");
        // A negative time marks an alarm that has timed out; 3600000 ms below is one hour left.
        late.setTimeLong(-1000);
        ItemAlarm running = new ItemAlarm();
        running.setDeviceNum("1");
        running.setTimeLong(3600000);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VisitableAdapter adapter = new VisitableAdapter(Arrays.<Visitable>asList(late, running), host);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // One holder is bound to both items in turn. The second bind must replace the "已超时" remark
        // and make the timer visible again.
        BaseViewHolder2 holder = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertEquals("已超时", text(holder.itemView, R.id.count_timer_remark));
        adapter.bindViewHolder(holder, 1);
        assertEquals("距离停机：", text(holder.itemView, R.id.count_timer_remark));
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.count_timer).getVisibility());
    }

    @Test
    public void orderMovesFromWaitingToWashingToUnpaid() throws Exception {
        MainActivity main = loggedIn();
        addDevice("HN20210012", "100012");
        CleanOrderActivity orders = openOrders(main);
        // This device's alarm has already timed out when the list first shows.
        assertEquals("已超时", text(row(list(orders), 0), R.id.count_timer_remark));
        // The order is created through the API, and the waiting page is refreshed to show it.
        assertEquals(200, api().createWashOrder(3, "李四", "13912345678").execute().body().getCode());
        RecyclerView waiting = page(orders, 0);
        ((SmartRefreshLayout) waiting.getParent()).autoRefresh();
        View order = row(waiting, 0);
        assertTrue(order.findViewById(R.id.confirm_arrive).isShown());

        ((SmartRefreshLayout) waiting.getParent()).autoRefresh(); // the row answers until the reply comes
        tap(order, R.id.paidan_detail);
        PaidanDetailActivity paidan = next(orders, PaidanDetailActivity.class);
        waitUntil(() -> "南京净风厨房设备清洗服务部".equals(text(paidan, R.id.company_name)));
        assertEquals("025-84005566", text(paidan, R.id.link_phone));
        // The dispatch detail lists one device.
        assertEquals(1, list(paidan).getAdapter().getItemCount());
        tap(order, R.id.call);
        assertEquals("tel:025-84005566", shadowOf(orders).getNextStartedActivity().getDataString());
        // 删除 is hidden in every status by the given holder; its confirm dialog changes nothing.
        tap(order, R.id.delete_btn);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要取消该订单?", shadowOf(confirm).getMessage().toString());
        // The positive button runs the cancel action; the flow below goes on with the same order.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        tap(order, R.id.confirm_arrive);
        // Confirming arrival moves the order out of the waiting page.
        waitUntil(() -> waiting.getAdapter().getItemCount() == 0);
        // Tab 1 holds the status-2 (washing) page, and tab 2 below holds status 4 (unpaid).
        selectTab(orders, 1);
        RecyclerView washing = page(orders, 2);
        tap(row(washing, 0), R.id.confirm_finish);
        UploadPicActivity upload = next(orders, UploadPicActivity.class);
        assertEquals("南京净风厨房设备清洗服务部", text(upload, R.id.company_name));
        // The remark is checked before the photos: an empty form shows "请输入评价" first.
        clickFor(upload, R.id.commit_btn, "请输入评价");
        type(upload, R.id.remark, "清洗干净");
        clickFor(upload, R.id.commit_btn, "请上传图片");
        takePhoto(upload, list(upload));
        click(upload, R.id.commit_btn);
        waitUntil(upload::isFinishing);
        waitUntil(() -> washing.getAdapter().getItemCount() == 0);

        selectTab(orders, 2);
        View unpaid = row(page(orders, 4), 0);
        assertEquals("¥100", text(unpaid, R.id.price));
        assertTrue(unpaid.findViewById(R.id.go_pay).isShown());
    }

    @Test
    public void unpaidOrderShowsPhotosAndStaysUnpaid() throws Exception {
        MainActivity main = loggedIn();
        addDevice("HN20210013", "100013");
        // The order number is read from the create reply's data map.
        String orderNo = (String) ((Map<?, ?>) api().createWashOrder(2, "王五", "13912345678").execute().body().getData()).get("orderNo");
        // The order is moved on without the screens: arrival, then a finished wash with two
        // comma-joined photo URLs.
        api().confirmArrive(orderNo).execute();
        String photos = server.baseUrl() + "files/door.png," + server.baseUrl() + "files/qrcode.png";
        assertEquals(200, api().finishWash(orderNo, photos, "清洗干净").execute().body().getCode());
        CleanOrderActivity orders = openOrders(main);
        selectTab(orders, 2);
        View unpaid = row(page(orders, 4), 0);

        tap(unpaid, R.id.check_clean);
        CheckCleanActivity check = next(orders, CheckCleanActivity.class);
        // Tapping the second photo opens a two-page viewer already on page 1.
        tap(row(check.findViewById(R.id.recycler_view1), 1), R.id.image);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The pager is the first child of the first child of the dialog's content view.
        ViewPager viewer = (ViewPager) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(2, viewer.getAdapter().getCount());
        assertEquals(1, viewer.getCurrentItem());

        tap(unpaid, R.id.go_pay);
        PayOrderActivity pay = next(orders, PayOrderActivity.class);
        waitUntil(() -> "¥150".equals(text(pay, R.id.total_price)));
        assertEquals("1", text(pay, R.id.device_num));
        // With no payment method chosen yet, submit shows "支付失败".
        clickFor(pay, R.id.commit_btn, "支付失败");
        click(pay, R.id.wxpay_view);
        long payCalls = calls("POST /pay/wxPayOrder -> code 200");
        click(pay, R.id.commit_btn);
        // The pay request is confirmed by the log count rising above the baseline taken before
        // submit; the screen stays open.
        waitUntil(() -> calls("POST /pay/wxPayOrder -> code 200") > payCalls);
        assertFalse(pay.isFinishing());
        // The server still lists the order as unpaid after the pay request.
        List<?> unpaidOrders = (List<?>) api().getOrders(4).execute().body().getData();
        assertEquals(orderNo, ((Map<?, ?>) unpaidOrders.get(0)).get("orderNo"));

        // 支付详情 shows only for paid orders, which the payment stand-ins never make: its row action is run here.
        tap(unpaid, R.id.pay_detail);
        PayDetailActivity detail = next(orders, PayDetailActivity.class);
        waitUntil(() -> "微信".equals(text(detail, R.id.pay_type)));
        assertEquals(orderNo, text(detail, R.id.order_no));
        assertEquals("¥150", text(detail, R.id.price));
    }

    /** WXPayEntryActivity started as WeChat starts it with a pay result (checksum from the SDK's own channel code). */
    private static WXPayEntryActivity weChatResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle result = new Bundle();
        // The pay response's fields go into the bundle as the SDK writes them, and become the
        // intent's extras.
        resp.toBundle(result);
        String content = "weixin://sendresp?appid=" + com.valrerel.haoniucookingoil.wxapi.WXConstants.APP_ID;
        Intent intent = new Intent().putExtras(result).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm").putExtra("_wxapi_command_type", 5)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 638058496, "com.tencent.mm"));
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void weChatResultsCancelFailOrSucceed() {
        loggedIn();
        // "XD0" names no order, so the pay screen shows "订单不存在". It stays open so its finishing
        // can be checked after each WeChat result.
        PayOrderActivity pay = Robolectric.buildActivity(PayOrderActivity.class, new Intent().putExtra("orderNo", "XD0")).setup().get();
        waitForToast("订单不存在");
        WXPayEntryActivity cancelled = weChatResult(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        WXPayEntryActivity failed = weChatResult(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment leaves both the result screen and the pay screen open.
        assertFalse(failed.isFinishing());
        assertFalse(pay.isFinishing());
        WXPayEntryActivity paid = weChatResult(BaseResp.ErrCode.ERR_OK);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(paid.isFinishing());
        // Only a successful result closes the separate pay screen as well.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void delayRequestNeedsARemark() {
        // The row's 申请延期 is hidden in every status by the given holder: started as the row starts it.
        ApplyDelayActivity apply = Robolectric.buildActivity(ApplyDelayActivity.class,
                new Intent().putExtra("orderNo", "XD0")).setup().get();
        // A delay time is chosen, so the remark is the only field left empty.
        click(apply, R.id.time4);
        clickFor(apply, R.id.commit_btn, "请填写延期说明");
        type(apply, R.id.delay_remark, "店里装修");
        click(apply, R.id.commit_btn);
        // A submit with a remark moves on to the waiting screen, whose call button dials the
        // number checked next.
        WaitDelayActivity waitDelay = next(apply, WaitDelayActivity.class);
        click(waitDelay, R.id.call_phone_btn);
        assertEquals("tel:0571-8888888888888", shadowOf(waitDelay).getNextStartedActivity().getDataString());
    }
}
