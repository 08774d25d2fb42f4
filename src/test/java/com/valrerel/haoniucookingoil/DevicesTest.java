/*
 * Drives the device screens as a logged-in member against the server replacement, checking what
 * each screen shows once the app's own requests come back. Three tests start from owner(), which
 * registers one member on first use and binds two seed devices through the API directly, so later
 * tests reuse that member and its devices through the static ownerPhone. Helpers open the device
 * tab, simulate a pull-down gesture and run API calls synchronously. The tests tap views, feed
 * activity results back with receiveResult and wait on the main looper until the expected text or
 * toast appears.
 */
package com.valrerel.haoniucookingoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.smtt.sdk.WebView;
import com.valrerel.haoniucookingoil.activity.AddDeviceActivity;
import com.valrerel.haoniucookingoil.activity.BindDeviceActivity;
import com.valrerel.haoniucookingoil.activity.CloseDeviceActivity;
import com.valrerel.haoniucookingoil.activity.CloseDeviceDetailActivity;
import com.valrerel.haoniucookingoil.activity.DeviceDataActivity;
import com.valrerel.haoniucookingoil.activity.DeviceToCheanActivity;
import com.valrerel.haoniucookingoil.activity.H5Activity;
import com.valrerel.haoniucookingoil.activity.MapLocationActivity;
import com.valrerel.haoniucookingoil.activity.MyDeviceActivity;
import com.valrerel.haoniucookingoil.activity.PoiSearchActivity;
import com.valrerel.haoniucookingoil.activity.SelectCityActivity;
import com.valrerel.haoniucookingoil.activity.UploadMyPicActivity;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ApiService;
import com.valrerel.haoniucookingoil.model.ItemPoiResult;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.util.JsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Current device, my devices, add device, the device screens nothing starts. */
public class DevicesTest extends AppTestBase {

    /** A member holding seed devices HN20210001 (一号店, wash cycle 100 days) and HN20210002 (二号店, 1 day). */
    private static String ownerPhone;

    /**
     * Returns the same ApiService the screens use, so direct calls reach the server replacement
     * that the base class set through api.base.url.
     */
    private static ApiService api() {
        return ApiClient.getApiService();
    }

    /**
     * Runs the Retrofit call synchronously on the test thread and returns the parsed body; an I/O
     * failure becomes an unchecked exception, so tests need no throws clause. For a non-2xx reply
     * Retrofit's body() is null.
     */
    private static ResultDto call(retrofit2.Call<ResultDto> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Binds a seed device to the logged-in member as AddDeviceActivity does. */
    private static void addDevice(String no, String name, int washCycle) {
        // The add code is "10000" plus the device number from index 9 on: for HN20210001,
        // substring(9) is "1", which gives "100001", the same add code
        // addDeviceChecksEachFieldInOrder types for that device.
        ResultDto r = call(api().addDevice(name, null, no, "净化器油污较多", null, null, null, "10000" + no.substring(9),
                "解放路88号", washCycle, 370000L, 370100L, 370102L, 370102001L, "36.66", "117.02"));
        // The server's message is the assertion text, so a refused binding shows its reason.
        assertEquals(r.getMessage(), 200, r.getCode());
    }

    /** Logs the owner in (made on first use) and returns the MainActivity the login opened. */
    private static MainActivity owner() {
        // first governs both the registration before login and the binding after it; the binding
        // must come after login because addDevice binds to the logged-in member.
        boolean first = ownerPhone == null;
        if (first) {
            ownerPhone = newPhone();
            registerMember(ownerPhone, "abc123");
        }
        MainActivity main = next(login(ownerPhone, "abc123"), MainActivity.class);
        if (first) {
            // The order matters: HN20210002 is bound last, and the tab test expects it to be the
            // current device.
            addDevice("HN20210001", "一号店", 100);
            addDevice("HN20210002", "二号店", 1);
        }
        return main;
    }

    /** Opens tab 1 (设备) and waits until it shows the device or the empty state; returns its view. */
    private static View deviceTab(MainActivity main) {
        // click idles the main looper, so the tab's fragment is attached before it is looked up by
        // its tag.
        click(main, R.id.rb_tab_one);
        View tab = main.getSupportFragmentManager().findFragmentByTag("IndexFragment1").getView();
        // Either panel counts as loaded: the info panel for a member with devices, the empty panel
        // for a new member; waitUntil fails after 10 s if neither shows.
        waitUntil(() -> tab.findViewById(R.id.ll_device_info).getVisibility() == View.VISIBLE
                || tab.findViewById(R.id.ll_device_empty).getVisibility() == View.VISIBLE);
        return tab;
    }

    /** Pulls the refresh layout down as a finger would. */
    private static void pull(View layout) {
        // All four events share one down time t and are spaced 50 ms apart, so the layout reads
        // them as one drag from y 40 to 500 at x 200.
        long t = SystemClock.uptimeMillis();
        float[] ys = {40, 200, 500, 500};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, actions[i], 200, ys[i], 0));
        }
        // With a condition that already holds, waitUntil skips its loop but still idles the main
        // looper once, which runs the refresh the release posted.
        waitUntil(() -> true);
    }


    @Test
    public void currentDeviceShowsReadingsBannerRefreshAndDetailPage() throws Exception {
        MainActivity main = owner();
        View tab = deviceTab(main);
        // the last device of the list is the current one, with its seed readings and alarm states
        assertEquals("HN20210002", text(tab, R.id.device_no));
        assertEquals("二号店", text(tab, R.id.device_name));
        assertEquals("1天", text(tab, R.id.use_cycle));
        assertEquals("10天", text(tab, R.id.use_days));
        // Only smoke_density is waited for; the other readings are read at once, so they must be
        // filled in by the time it is.
        waitUntil(() -> "2.85".equals(text(tab, R.id.smoke_density)));
        assertEquals("6.06", text(tab, R.id.granularity));
        assertEquals("3.52", text(tab, R.id.methane_diameter));
        assertEquals("开", text(tab, R.id.jinghuaqi_status));
        assertEquals("2.57 A", text(tab, R.id.fengji_dianliu_val));
        // states and labels are parallel arrays: index i pairs a label view with its expected
        // text.
        String[] states = {"在线", "报警", "报警", "报警", "正常"};
        int[] labels = {R.id.online_status, R.id.alarm_status, R.id.mgalarm_status, R.id.timeout_status, R.id.jhq_timeout_status};
        for (int i = 0; i < labels.length; i++) {
            TextView label = tab.findViewById(labels[i]);
            assertEquals(states[i], label.getText().toString());
            // Each label that reads 报警 must be red and every other state gray.
            assertEquals(ContextCompat.getColor(main, "报警".equals(states[i]) ? R.color.red : R.color.gray), label.getCurrentTextColor());
        }

        // banner: the server's images, a tap opens the link of the tapped one
        waitForReplies();
        // The banner's pages are found by scanning its direct children for a ViewPager; the last
        // match wins.
        ViewGroup banner = tab.findViewById(R.id.banner);
        ViewPager pages = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) pages = (ViewPager) banner.getChildAt(i);
        }
        assertEquals(2, pages.getAdapter().getCount());
        pages.getChildAt(0).performClick();
        // getNextStartedActivity also removes the link intent from the queue, so the later wait on
        // main sees only the detail page's start.
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(server.baseUrl() + "news.html?newsId=1"), link.getData());

        // pull to refresh reads the device's state again
        call(api().deviceOffline("HN20210002"));
        pull(tab.findViewById(R.id.srl_fragment_me));
        waitUntil(() -> "离线".equals(text(tab, R.id.online_status)));
        // Puts the device back online, because the owner and its devices carry over to the class's
        // other tests through ownerPhone.
        call(api().deviceOnline("HN20210002"));

        // the detail page: the server's line.html for this device, through the setting
        tap(tab, R.id.device_detail_btn);
        // peek leaves the intent queued for the getNextStartedActivity call on the next line.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The controller is kept so the test can drive pause, stop and destroy itself.
        ActivityController<H5Activity> opened = Robolectric.buildActivity(H5Activity.class, shadowOf(main).getNextStartedActivity()).setup();
        H5Activity page = opened.get();
        assertEquals("设备详情", text(page, R.id.tv_toolbar_title));
        String url = ((WebView) page.findViewById(R.id.web_view)).getUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "line.html?token=") && url.endsWith("&deviceNo=HN20210002"));
        // A separate OkHttpClient fetches the page, so the app client's running-call count, which
        // the base class waits on, is unaffected.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(html.contains("二号店 (HN20210002)"));
        // closed as the page ends loading: the web view is destroyed, the bar's late hide finds no view
        android.webkit.WebView inner = (android.webkit.WebView) ((WebView) page.findViewById(R.id.web_view)).getView();
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // RxJava errors with nowhere to go are collected in crashes instead of reaching the
        // default handler, so a failure after the destroy becomes an assertion here.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        shadowOf(inner).getWebChromeClient().onProgressChanged(inner, 100);
        opened.pause().stop().destroy();
        assertTrue(shadowOf(inner).wasDestroyCalled());
        // The sleep and the idle let delayed work posted by the progress callback run after the
        // destroy; the handler is reset before the assertion so it does not leak into other tests.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        io.reactivex.plugins.RxJavaPlugins.reset();
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void myDevicesSwitchOnlineOfflineAndClean() {
        MainActivity main = owner();
        View tab = deviceTab(main);
        tap(tab, R.id.switch_device);
        MyDeviceActivity my = next(main, MyDeviceActivity.class);
        // Both rows are bound before the colour checks: the row at position 1 has appcolor as its
        // background and the row at position 0 does not.
        View first = row(my.findViewById(R.id.recycler_view), 0);
        View second = row(my.findViewById(R.id.recycler_view), 1);
        assertEquals("一号店", text(first, R.id.business_name));
        int appColor = ContextCompat.getColor(my, R.color.appcolor);
        assertEquals(appColor, ((ColorDrawable) second.findViewById(R.id.root_view).getBackground()).getColor());
        assertFalse(appColor == ((ColorDrawable) first.findViewById(R.id.root_view).getBackground()).getColor());

        // the online/offline switch in the row's dialog
        tap(first, R.id.root_view);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("设备: 一号店", text(dialog.getWindow().getDecorView(), R.id.device_name));
        assertEquals("设备下线", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        // The neutral button toggles the state, and its label names the action it takes, so after
        // going offline it offers to come back online.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The row is looked up again on each check, since the list may bind new views after the
        // status changes.
        waitUntil(() -> "离线".equals(text(row(my.findViewById(R.id.recycler_view), 0), R.id.status)));
        tap(row(my.findViewById(R.id.recycler_view), 0), R.id.root_view);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("设备上线", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitUntil(() -> "在线".equals(text(row(my.findViewById(R.id.recycler_view), 0), R.id.status)));

        // the clean button opens photo upload for that device
        tap(row(my.findViewById(R.id.recycler_view), 0), R.id.clean_btn);
        // The clean button's start is queued by tap's idle, so it is read without waiting; the
        // device number travels as the deviceNo extra.
        Intent clean = shadowOf(my).getNextStartedActivity();
        assertEquals(UploadMyPicActivity.class.getName(), clean.getComponent().getClassName());
        assertEquals("HN20210001", clean.getStringExtra("deviceNo"));

        // confirm the switch: the tab then shows the chosen device and its readings
        tap(row(my.findViewById(R.id.recycler_view), 0), R.id.root_view);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.confirm_btn);
        assertTrue(my.isFinishing());
        // Robolectric does not deliver the finished screen's result by itself: the test hands main
        // the result code and intent, matched through the intent that started my.
        shadowOf(main).receiveResult(my.getIntent(), shadowOf(my).getResultCode(), shadowOf(my).getResultIntent());
        assertEquals("HN20210001", text(tab, R.id.device_no));
        assertEquals("一号店", text(tab, R.id.current_device));
        assertEquals("100天", text(tab, R.id.use_cycle));
        assertEquals("正常", text(tab, R.id.timeout_status));
        // The chosen device's readings come from a request and are waited for, while the labels
        // above are already set when the result is handled.
        waitUntil(() -> "0.53".equals(text(tab, R.id.smoke_density)));
        assertEquals("正常", text(tab, R.id.alarm_status));
    }

    @Test
    public void addedDeviceAppearsOnTheTabAndInMyDevices() {
        MainActivity main = loggedIn();
        View tab = deviceTab(main);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_device_empty).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_device_info).getVisibility());
        tap(tab, R.id.tv_toolbar_right);
        AddDeviceActivity add = next(main, AddDeviceActivity.class);
        // The fourth spinner shows a street only once the default region chain has loaded;
        // choosing before that would act on empty lists.
        waitUntil(() -> "解放路街道".equals(text(add, R.id.spinner4)));

        // region cascade: each level reloads the levels below it from the server
        choose(add, R.id.spinner1, 1);
        waitUntil(() -> "新街口街道".equals(text(add, R.id.spinner4)));
        assertEquals("南京市", text(add, R.id.spinner2));
        assertEquals("玄武区", text(add, R.id.spinner3));
        choose(add, R.id.spinner2, 1);
        waitUntil(() -> "平江街道".equals(text(add, R.id.spinner4)));
        assertEquals("姑苏区", text(add, R.id.spinner3));
        choose(add, R.id.spinner4, 1);

        type(add, R.id.device_name, "小吃店");
        type(add, R.id.wash_cycle, "30");
        type(add, R.id.add_code, "100003");
        type(add, R.id.device_code, "HN20210003");
        type(add, R.id.detail_address, "平江路5号");
        // Ticking a part makes its remark required, as the order test below shows.
        click(add, R.id.zaoyan_img);
        type(add, R.id.zaoyan_remark, "灶眼积油");
        click(add, R.id.select_address_view);
        Intent search = shadowOf(add).getNextStartedActivity();
        assertEquals(PoiSearchActivity.class.getName(), search.getComponent().getClassName());
        ItemPoiResult place = new ItemPoiResult();
        place.setAddress("平江路");
        place.setLatitude(31.32);
        place.setLongitude(120.63);
        // Answers the address search as the search screen would, with result code 1 and the place
        // in the poiResult extra.
        shadowOf(add).receiveResult(search, 1, new Intent().putExtra("poiResult", place));
        assertEquals("平江路", text(add, R.id.selected_address));
        click(add, R.id.add_device_btn);
        // waitForToast clears the recorded toasts, so later waits see only newer ones.
        waitForToast("添加成功");
        assertTrue(add.isFinishing());

        // The add screen does not refresh the tab; the pull reads the device list again, and the
        // device added last becomes current.
        pull(tab.findViewById(R.id.srl_fragment_me));
        waitUntil(() -> "HN20210003".equals(text(tab, R.id.device_no)));
        assertEquals("小吃店", text(tab, R.id.device_name));
        assertEquals("30天", text(tab, R.id.use_cycle));
        tap(tab, R.id.switch_device);
        MyDeviceActivity my = next(main, MyDeviceActivity.class);
        // The address joins the chosen province, city, district and street with the typed detail
        // address.
        assertEquals("江苏省苏州市姑苏区双塔街道平江路5号", text(row(my.findViewById(R.id.recycler_view), 0), R.id.address));
    }

    @Test
    public void addDeviceChecksEachFieldInOrder() {
        loggedIn();
        // Without visible(), the click below runs before the region replies are handled; visible()
        // is called only after the first check.
        ActivityController<AddDeviceActivity> controller = Robolectric.buildActivity(AddDeviceActivity.class).create().start().resume();
        AddDeviceActivity add = controller.get();
        type(add, R.id.device_name, "小吃店");
        type(add, R.id.wash_cycle, "30");
        type(add, R.id.add_code, "100001");
        type(add, R.id.device_code, "HN20210001");
        // before the regions have come from the server
        add.findViewById(R.id.add_device_btn).performClick();
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        controller.visible();
        waitUntil(() -> "解放路街道".equals(text(add, R.id.spinner4)));

        // Each required field is blanked to a single space, which must be refused as empty, and
        // then restored; the sequence of messages shows the order in which the screen checks the
        // fields.
        int[] fields = {R.id.device_name, R.id.wash_cycle, R.id.add_code, R.id.device_code};
        String[] messages = {"请输入商户名称", "请输入清洗周期", "请输入添加码", "请输入设备编号"};
        for (int i = 0; i < fields.length; i++) {
            String typed = text(add, fields[i]);
            type(add, fields[i], " ");
            click(add, R.id.add_device_btn);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            type(add, fields[i], typed);
        }
        click(add, R.id.add_device_btn);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(add, R.id.detail_address, "解放路88号");
        click(add, R.id.add_device_btn);
        assertEquals("至少勾选一个需要清洗的部件", ShadowToast.getTextOfLatestToast());

        // each chosen part needs its own remark
        int[] parts = {R.id.jinghuaqi_img, R.id.fengji_img, R.id.guandao_img, R.id.jiyanzhao_img, R.id.zaoyan_img};
        int[] remarks = {R.id.jinghuaqi_remark, R.id.fengji_remark, R.id.guandao_remark, R.id.jiyanzhao_remark, R.id.zaoyan_remark};
        String[] names = {"净化器", "风机", "管道", "集烟罩", "灶眼"};
        // All five parts are ticked first; each click then reports the first part still lacking a
        // remark, and typing that remark moves the check on to the next.
        for (int part : parts) click(add, part);
        for (int i = 0; i < parts.length; i++) {
            click(add, R.id.add_device_btn);
            assertEquals("请输入" + names[i] + "详细情况说明", ShadowToast.getTextOfLatestToast());
            type(add, remarks[i], names[i] + "需清洗");
        }
        click(add, R.id.add_device_btn);
        assertEquals("请选择安装地址", ShadowToast.getTextOfLatestToast());

        // with every field filled the server's answer is shown: here a wrong add code
        ItemPoiResult place = new ItemPoiResult();
        place.setAddress("泉城广场");
        click(add, R.id.select_address_view);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), 1, new Intent().putExtra("poiResult", place));
        type(add, R.id.add_code, "999999");
        type(add, R.id.wash_cycle, "12345678901"); // more digits than the field holds
        click(add, R.id.add_device_btn);
        waitForToast("添加码错误");
        // A refused add leaves the screen open with what the user typed.
        assertFalse(add.isFinishing());

        // a district without streets leaves the street list empty
        choose(add, R.id.spinner1, 2);
        waitUntil(() -> "长安区".equals(text(add, R.id.spinner3)));
        choose(add, R.id.spinner3, 1);
        waitForReplies();
        // After the empty street reply, the district spinner keeps the district that was picked.
        assertEquals("桥西区", text(add, R.id.spinner3));
    }

    /**
     * Points the intent at cls and runs the full lifecycle, for screens that no code in these
     * tests starts; the caller's intent is changed in place.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    @Test
    public void screensNothingStartsOpenAndDoWhatTheirCodeDoes() {
        owner();
        // the devices of a wash order
        String orderNo = JsonUtil.parse(call(api().createWashOrder(1, "张三", "13912345678")), "createOrder")
                .getJSONObject("data").getString("orderNo");
        DeviceToCheanActivity toClean = open(DeviceToCheanActivity.class, new Intent().putExtra("orderNo", orderNo));
        assertEquals("待清洗设备", text(toClean, R.id.tv_toolbar_title));
        assertEquals("二号店", text(row(toClean.findViewById(R.id.recycler_view), 0), R.id.device_name));
        assertTrue(text(row(toClean.findViewById(R.id.recycler_view), 0), R.id.address).startsWith("山东省济南市历下区"));

        // a device page in a WebView
        String url = server.baseUrl() + "line.html?deviceNo=" + "HN20210001";
        DeviceDataActivity page = open(DeviceDataActivity.class, new Intent().putExtra("url", url));
        assertEquals("设备详情", text(page, R.id.tv_toolbar_title));
        // The page loads the URL exactly as given, with no token added.
        assertEquals(url, ((android.webkit.WebView) page.findViewById(R.id.webview)).getUrl());

        // close a device -> submitted
        CloseDeviceActivity close = open(CloseDeviceActivity.class, new Intent());
        assertEquals("关闭设备", text(close, R.id.tv_toolbar_title));
        click(close, R.id.commit_btn);
        assertEquals("提交成功", text(next(close, CloseDeviceDetailActivity.class), R.id.tv_toolbar_title));

        // binding: sample rows, three more on each refresh; 添加 opens AddDeviceActivity
        BindDeviceActivity bind = open(BindDeviceActivity.class, new Intent());
        RecyclerView rows = bind.findViewById(R.id.recycler_view);
        // The rows are local samples, not server data: 3 at first, 6 after one pull, which
        // completes synchronously through pull's final idle.
        assertEquals(3, rows.getAdapter().getItemCount());
        pull(bind.findViewById(R.id.srl_fragment_me));
        assertEquals(6, rows.getAdapter().getItemCount());
        click(bind, R.id.tv_toolbar_right);
        assertEquals(AddDeviceActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

        // city picker: a province lists its cities, a city goes back with its name (result code 1)
        int shown = ShadowDialog.getShownDialogs().size();
        SelectCityActivity city = open(SelectCityActivity.class, new Intent());
        assertEquals("城市选择", text(city, R.id.tv_toolbar_title));
        View shandong = row(city.findViewById(R.id.recycler_view1), 0);
        // A raw performClick without an idle, then tap, gives two taps before the first reply is
        // handled; every loading dialog they show must be closed once the replies are in.
        shandong.findViewById(R.id.name).performClick(); // tapped again before its cities come
        tap(shandong, R.id.name);
        View qingdao = row(city.findViewById(R.id.recycler_view2), 1);
        assertEquals("青岛市", text(qingdao, R.id.name));
        waitForReplies();
        for (android.app.Dialog loading : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertFalse(loading.isShowing());
        }
        tap(qingdao, R.id.name);
        // A picked city ends the screen with result code 1 and its name in the cityName extra.
        assertEquals(1, shadowOf(city).getResultCode());
        assertEquals("青岛市", shadowOf(city).getResultIntent().getStringExtra("cityName"));
    }

    @Test
    public void mapScreensReportThatAMapGivesNoPlaceHere() {
        MapLocationActivity map = open(MapLocationActivity.class, new Intent());
        assertEquals("选择位置", text(map, R.id.tv_toolbar_title));
        // No location result arrives in this environment, so each map screen reports failure with
        // its own toast.
        waitForLocation("定位失败,请手动选择或稍后重试");

        PoiSearchActivity search = open(PoiSearchActivity.class, new Intent());
        assertEquals("选择地址", text(search, R.id.tv_toolbar_title));
        waitForLocation("定位失败,请检查定位权限是否开启");
        type(search, R.id.input_text, "平江路");
        // A search here yields only the error toast and leaves the result list empty.
        waitForToast("error");
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** AMap's location thread posts delayed messages: the clock must move for its answer. */
    private static void waitForLocation(String toast) {
        // The limit is 20 s of wall-clock time, while each pass moves the looper clock forward 50
        // ms.
        long end = System.currentTimeMillis() + 20000;
        while (!toast.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            // idleFor advances the looper's clock and runs the messages that fall due, which
            // idle() alone would not do for delayed posts.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
