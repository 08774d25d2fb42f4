/*
 * Robolectric tests that drive the records screens as the member who owns the seed device DEVICE,
 * and check what each screen shows against data on the test server. ownerMain registers that
 * member, logs them in and binds DEVICE only on its first call, keeping the phone in the static
 * owner field. Every later call and every test therefore reuses one account and one device. Tests
 * reach screens by tapping on MainActivity or on the current-device tab through onDeviceTab. They
 * poll rows until asynchronous loads arrive, then lay out lists with list before reading child
 * rows. api seeds or reads server state directly and fails the test on any non-200 reply.
 */
package com.valrerel.haoniucookingoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoil.activity.AddSelfCleanActivity;
import com.valrerel.haoniucookingoil.activity.CleanListActivity;
import com.valrerel.haoniucookingoil.activity.DataRecordActivity;
import com.valrerel.haoniucookingoil.activity.ExamineCommitActivity;
import com.valrerel.haoniucookingoil.activity.ExcessiveRecordActivity;
import com.valrerel.haoniucookingoil.activity.MyCleanRecordActivity;
import com.valrerel.haoniucookingoil.activity.MyDeviceActivity;
import com.valrerel.haoniucookingoil.activity.RemouldListActivity;
import com.valrerel.haoniucookingoil.activity.SelfCleanDetailActivity;
import com.valrerel.haoniucookingoil.activity.SelfCleanListActivity;
import com.valrerel.haoniucookingoil.activity.UploadMyPicActivity;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ApiService;
import com.valrerel.haoniucookingoil.model.ItemSelfClean;
import com.valrerel.haoniucookingoil.model.ResultDto;

import org.junit.Test;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Shop profile, record screens, cleaning photos, self-clean. */
public class RecordsTest extends AppTestBase {
    /** The seed device the records member owns (with readings over the limits and a retrofit record). */
    private static final String DEVICE = "HN20210005";
    /**
     * Phone of the records member; null until the first ownerMain call, then reused so
     * registration and device binding happen once per class load.
     */
    private static String owner;

    /** Logs in the member who owns DEVICE (registered and given the device once) and returns MainActivity. */
    private static MainActivity ownerMain() {
        // Only the first call registers and binds the device; that first MainActivity is finished
        // and a fresh login follows, so every caller gets a main screen that loaded after DEVICE
        // was bound.
        if (owner == null) {
            owner = newPhone();
            registerMember(owner, "abc123");
            MainActivity main = next(login(owner, "abc123"), MainActivity.class);
            // Binds DEVICE to the member through the API instead of the UI; api fails the test
            // here if the server refuses.
            api(() -> ApiClient.getApiService().addDevice("一号店", "灶眼", DEVICE, "净化器", "风机", "管道", "集烟罩",
                    "100005", "经十路1号", 3, 370000L, 370100L, 370102L, 370102001L, "36.66", "117.02").execute().body());
            main.finish();
        }
        return next(login(owner, "abc123"), MainActivity.class);
    }

    /**
     * Lets api take a lambda around a blocking execute() that may throw IOException.
     */
    interface Call0 {
        ResultDto call() throws IOException;
    }

    /**
     * Fails the test with the server's message as the assertion text unless the code is 200, and
     * returns the untyped data payload. IOException is rethrown unchecked, so callers need no
     * throws clause.
     */
    private static Object api(Call0 c) {
        try {
            ResultDto r = c.call();
            assertEquals(r.getMessage(), 200, r.getCode());
            return r.getData();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Measures the list at 1080 px wide and up to 20000 px tall (AT_MOST lets it size to its
     * content), then lays it out. Without this pass, rows are never bound to child views and
     * getChildAt finds nothing.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /**
     * Counts adapter items, not child views, so it works without a layout pass. It gives 0 while
     * no adapter is set, which lets waitUntil poll it as a screen loads.
     */
    private static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    /** Opens the current-device tab, waits for DEVICE to show there and taps the view id on it. */
    private static void onDeviceTab(MainActivity main, int id) {
        // The click shows the fragment tagged IndexFragment1; waiting for DEVICE's number there
        // makes the tap land on a tab that has loaded the device.
        click(main, R.id.rb_tab_one);
        View tab = main.getSupportFragmentManager().findFragmentByTag("IndexFragment1").getView();
        waitUntil(() -> DEVICE.equals(text(tab, R.id.device_no)));
        tab.findViewById(id).performClick();
    }

    /**
     * The two paged screens, data and excessive records, share this refresh layout id;
     * autoLoadMore and autoRefresh on it trigger their paging.
     */
    private static SmartRefreshLayout refresh(Activity a) {
        return a.findViewById(R.id.srl_fragment_me);
    }

    @Test
    public void recordsShopProfileShowsMemberDetailAndOpensLists() {
        MainActivity main = ownerMain();
        // zaoyan_num reading 4 marks that the profile reply has been applied, so the other fields
        // can be read.
        waitUntil(() -> text(main.getWindow().getDecorView(), R.id.zaoyan_num).equals("4"));
        View v = main.getWindow().getDecorView();
        // ids and want are parallel arrays, with want[i] the expected text of ids[i]; keep both in
        // the same order and length when adding a field.
        int[] ids = {R.id.shop_name, R.id.phone, R.id.link_man, R.id.jinghuaqi_brand, R.id.jinghuaqi_model,
                R.id.jinghuaqi_efficiency, R.id.jinghuaqi_power, R.id.jinghuaqi_wind, R.id.fengji_brand,
                R.id.fengji_model, R.id.fengji_power, R.id.fengji_wind, R.id.jiyanzhao_length, R.id.jiyanzhao_width,
                R.id.zaoyan_num, R.id.chufang_area, R.id.chufang_work_time, R.id.wash_cycle};
        String[] want = {"测试用户", owner, "测试用户", "好牛环保", "HN-JD-10000", "95%", "0.35kW", "8000m³/h", "九洲风机",
                "HTFC-I-18", "2.2kW", "9000m³/h", "3.2m", "1.2m", "4", "60㎡", "10小时", "3天"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(want[i], text(v, ids[i]));
        }
        // Only the street given to addDevice is checked, as a suffix of the shown address.
        assertTrue(text(v, R.id.shop_address).endsWith("经十路1号"));
        // The banner image is set asynchronously, so the test waits for a drawable rather than
        // checking at once.
        waitUntil(() -> ((ImageView) v.findViewById(R.id.banner)).getDrawable() != null);

        click(main, R.id.remould_record);
        RemouldListActivity remould = next(main, RemouldListActivity.class);
        // DEVICE has exactly one retrofit record in the seed data.
        waitUntil(() -> rows(remould, R.id.recycler_view) == 1);
        assertEquals(DEVICE, text(list(remould, R.id.recycler_view).getChildAt(0), R.id.device_no));

        click(main, R.id.device_self_clean);
        SelfCleanListActivity selfClean = next(main, SelfCleanListActivity.class);
        // Opened from the profile, the self-clean list gets an empty string extra, not a missing
        // one.
        assertEquals("", selfClean.getIntent().getStringExtra("extra"));
    }

    @Test
    public void recordsDeviceScreensShowTheDevicesOwnRecords() throws Exception {
        MainActivity main = ownerMain();
        ApiService api = ApiClient.getApiService();
        // Takes a wash order through create, arrive and finish on the server, so the clean list
        // gets one record with the remark and a single photo.
        Object order = api(() -> api.createWashOrder(1, "张三", owner).execute().body());
        String orderNo = (String) ((Map<?, ?>) order).get("orderNo");
        api(() -> api.confirmArrive(orderNo).execute().body());
        api(() -> api.finishWash(orderNo, server.baseUrl() + "files/door.png", "已清洗").execute().body());
        onDeviceTab(main, R.id.rl_clean_record);
        CleanListActivity clean = next(main, CleanListActivity.class);
        waitUntil(() -> rows(clean, R.id.recycler_view) == 1);
        View row = list(clean, R.id.recycler_view).getChildAt(0);
        assertEquals(DEVICE, text(row, R.id.device_no));
        assertEquals("已清洗", text(row, R.id.remark));
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.recycler_view1)).getAdapter().getItemCount());

        onDeviceTab(main, R.id.rl_excessive_record);
        ExcessiveRecordActivity excessive = next(main, ExcessiveRecordActivity.class);
        // The 8 over-limit readings are fewer than one page, so the load-more below gets the
        // no-more-data toast and the count stays at 8.
        waitUntil(() -> rows(excessive, R.id.recycler_view) == 8);
        View limits = excessive.getWindow().getDecorView();
        // The three limit values are joined with spaces, so one assertion checks all of them.
        assertEquals("2.0 5.0 10.0", text(limits, R.id.smoke_density_up) + " " + text(limits, R.id.granularity_up)
                + " " + text(limits, R.id.non_meth_thycarb_up));
        assertEquals("2.85", text(list(excessive, R.id.recycler_view).getChildAt(0), R.id.smoke_density));
        assertTrue(refresh(excessive).autoLoadMore());
        waitForToast("没有更多数据了");
        assertEquals(8, rows(excessive, R.id.recycler_view));
    }

    @Test
    public void recordsHistoryIsPagedByTwenty() {
        MainActivity main = ownerMain();
        onDeviceTab(main, R.id.rl_data_record);
        DataRecordActivity data = next(main, DataRecordActivity.class);
        // Pages hold 20 rows, and the seed history has 36: the first load-more adds 16 to reach
        // 36, the next one finds nothing, and a refresh drops back to the first 20.
        waitUntil(() -> rows(data, R.id.recycler_view) == 20);
        assertEquals("2.85", text(list(data, R.id.recycler_view).getChildAt(0), R.id.smoke_density));
        assertTrue(refresh(data).autoLoadMore());
        waitUntil(() -> rows(data, R.id.recycler_view) == 36);
        assertTrue(refresh(data).autoLoadMore());
        waitForToast("没有更多数据了");
        assertEquals(36, rows(data, R.id.recycler_view));
        assertTrue(refresh(data).autoRefresh());
        waitUntil(() -> rows(data, R.id.recycler_view) == 20);
    }

    @Test
    public void recordsExamineNeedsAPhotoAndSendsTheRemark() throws Exception {
        MainActivity main = ownerMain();
        onDeviceTab(main, R.id.examine_commit_btn);
        ExamineCommitActivity examine = next(main, ExamineCommitActivity.class);
        // Submitting with no photo must only show the required-image toast.
        click(examine, R.id.commit_btn);
        waitForToast("请上传检测图片");
        takePhoto(examine, list(examine, R.id.recycler_view));
        type(examine, R.id.remark, "油烟检测合格");
        click(examine, R.id.commit_btn);
        waitForToast("提交成功");
        // After a successful submit, the history list recycler_view1 shows the new entry, while
        // the photo grid still holds its one picture.
        waitUntil(() -> rows(examine, R.id.recycler_view1) == 1);
        View row = list(examine, R.id.recycler_view1).getChildAt(0);
        assertEquals("油烟检测合格", text(row, R.id.remark));
        assertEquals(DEVICE, text(row, R.id.device_no));
        assertEquals(1, rows(examine, R.id.recycler_view));
    }

    @Test
    public void recordsCleaningPhotosAreUploadedWithTypeAndRemark() throws Exception {
        MainActivity main = ownerMain();
        onDeviceTab(main, R.id.switch_device);
        MyDeviceActivity devices = next(main, MyDeviceActivity.class);
        waitUntil(() -> rows(devices, R.id.recycler_view) == 1);
        list(devices, R.id.recycler_view).getChildAt(0).findViewById(R.id.clean_btn).performClick();
        UploadMyPicActivity upload = next(devices, UploadMyPicActivity.class);
        // Committing with no photo gives the required-image toast and leaves the screen open.
        click(upload, R.id.commit_btn);
        waitForToast("请上传图片");
        // Two pictures are added, so the server record must list two URLs.
        takePhoto(upload, list(upload, R.id.recycler_view));
        takePhoto(upload, list(upload, R.id.recycler_view));
        // Chooses the after-cleaning type, which the comment below ties to the pics field.
        click(upload, R.id.after_type);
        type(upload, R.id.remark, "清洗完毕");
        click(upload, R.id.commit_btn);
        waitForToast("提交成功");
        assertTrue(upload.isFinishing());
        // Type 清洗后 puts the photos in pics; each is the camera's picture, stored by the server.
        Map<?, ?> sent = (Map<?, ?>) ((List<?>) api(() -> ApiClient.getApiService().uploadWashList(DEVICE).execute().body())).get(0);
        String[] pics = ((String) sent.get("pics")).split(",");
        assertEquals(2, pics.length);
        // Fetching pics[1] over HTTP and decoding it checks that the stored URL serves the image
        // itself, 64 px wide.
        assertEquals(64, ImageIO.read(new URL(pics[1])).getWidth());

        // The toolbar's right action opens the member's clean records, where the new upload waits
        // for approval.
        click(upload, R.id.tv_toolbar_right);
        MyCleanRecordActivity records = next(upload, MyCleanRecordActivity.class);
        waitUntil(() -> rows(records, R.id.recycler_view) > 0);
        View row = list(records, R.id.recycler_view).getChildAt(0);
        assertEquals("审核中", text(row, R.id.status));
        assertEquals("清洗完毕", text(row, R.id.remark));
    }

    @Test
    public void recordsSelfCleanBeforeThenAfterPhotos() throws Exception {
        MainActivity main = ownerMain();
        onDeviceTab(main, R.id.device_self_clean);
        SelfCleanListActivity list = next(main, SelfCleanListActivity.class);
        click(list, R.id.mCommitButton);
        // The start intent is peeked before next consumes it, because receiveResult below needs it
        // to deliver AddSelfCleanActivity's result by hand.
        Intent asked = shadowOf(list).peekNextStartedActivity();
        AddSelfCleanActivity add = next(list, AddSelfCleanActivity.class);
        click(add, R.id.commit_btn);
        waitForToast("请上传清洗前图片");
        takePhoto(add, list(add, R.id.recycler_view));
        click(add, R.id.commit_btn);
        // The add screen finishes itself once the before-photo upload succeeds.
        waitUntil(add::isFinishing);
        // Hands the add screen's result back to the list, which then reloads and shows the new
        // record.
        shadowOf(list).receiveResult(asked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitUntil(() -> rows(list, R.id.mRecyclerView) == 1);
        assertEquals("待补充", text(list(list, R.id.mRecyclerView).getChildAt(0), R.id.status));
        ItemSelfClean made = list.getMList().get(0);
        assertEquals(DEVICE, made.getDeviceNo());

        list(list, R.id.mRecyclerView).getChildAt(0).performClick();
        Intent asked2 = shadowOf(list).peekNextStartedActivity();
        AddSelfCleanActivity after = next(list, AddSelfCleanActivity.class);
        // Tapping a pending record reopens the same add screen, with the record id as a string
        // extra, so it fills in the after photos.
        assertEquals(String.valueOf(made.getId()), after.getIntent().getStringExtra("washId"));
        click(after, R.id.commit_btn);
        waitForToast("请上传清洗后图片");
        // After photos go to the second grid, recycler_view1.
        takePhoto(after, list(after, R.id.recycler_view1));
        click(after, R.id.commit_btn);
        waitUntil(after::isFinishing);
        shadowOf(list).receiveResult(asked2, shadowOf(after).getResultCode(), shadowOf(after).getResultIntent());
        list(list, R.id.mRecyclerView).getChildAt(0).performClick(); // the old row answers until the reload comes
        // The click must still start the add screen; getNextStartedActivity takes that request off
        // the queue, so the detail screen opened later is the next one.
        assertEquals(AddSelfCleanActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        waitUntil(() -> rows(list, R.id.mRecyclerView) == 1
                && "审核中".equals(text(list(list, R.id.mRecyclerView).getChildAt(0), R.id.status)));
        list(list, R.id.mRecyclerView).getChildAt(0).performClick();
        SelfCleanDetailActivity detail = next(list, SelfCleanDetailActivity.class);
        // The detail shows the single before picture and the single after picture in its two
        // lists.
        assertEquals(1, rows(detail, R.id.mRecyclerView));
        assertEquals(1, rows(detail, R.id.mRecyclerView1));
    }
}
