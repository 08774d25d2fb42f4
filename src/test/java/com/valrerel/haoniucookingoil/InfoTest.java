/*
 * Drives the info side of the app in Robolectric against the test `server` that the base class
 * provides. Each test logs in or registers, taps the same views a user would, waits with waitUntil
 * for the server's replies, and then checks the text, started intents, dialogs and toasts that
 * result. The private helpers at the bottom do the repeated steps. meTab switches to the fourth
 * tab, and tapUntil retaps a view until the intent it starts passes a predicate. choosePhotoSource
 * and takeCroppedPhoto walk the photo popup, and member reads the stored member back through the
 * app's own API client.
 */
package com.valrerel.haoniucookingoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoil.activity.AboutusActivity;
import com.valrerel.haoniucookingoil.activity.ApplyInstallActivity;
import com.valrerel.haoniucookingoil.activity.ApplyListActivity;
import com.valrerel.haoniucookingoil.activity.HelpCenterActivity;
import com.valrerel.haoniucookingoil.activity.LinkCustomerActivity;
import com.valrerel.haoniucookingoil.activity.LinkusActivity;
import com.valrerel.haoniucookingoil.activity.MsgCenterActivity;
import com.valrerel.haoniucookingoil.activity.MsgDetailActivity;
import com.valrerel.haoniucookingoil.activity.MyinfoActivity;
import com.valrerel.haoniucookingoil.activity.NoticeDetailActivity;
import com.valrerel.haoniucookingoil.activity.PdfActivity;
import com.valrerel.haoniucookingoil.activity.PrivacyPolicyActivity;
import com.valrerel.haoniucookingoil.activity.RenzhengActivity;
import com.valrerel.haoniucookingoil.activity.SettingsActivity;
import com.valrerel.haoniucookingoil.activity.ShareActivity;
import com.valrerel.haoniucookingoil.activity.ShowBigImgActivity;
import com.valrerel.haoniucookingoil.activity.WebViewActivity;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.fragment.ZixunFragment;
import com.valrerel.haoniucookingoil.util.JsonUtil;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.Predicate;

/** Notices, news, the Me tab, profile, certification, install applications and info pages. */
public class InfoTest extends AppTestBase {

    /** Tab 2 lists the server's notices, a pull reloads them once, a tap shows the notice. */
    @Test
    public void infoNoticesRefreshAndDetail() {
        MainActivity main = loggedIn();
        click(main, R.id.rb_tab_two);
        // The tab must be clicked first: getView() returns the fragment's view only once the
        // fragment tagged "IndexFragment2" has been added and created.
        View tab = main.getSupportFragmentManager().findFragmentByTag("IndexFragment2").getView();
        RecyclerView list = tab.findViewById(R.id.recycler_view1);
        // The server holds three notices, so a count of 3 means the first load has finished.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, tab.findViewById(R.id.empty_view).getVisibility());
        ((SmartRefreshLayout) tab.findViewById(R.id.srl_fragment_me)).autoRefresh();
        list.getChildAt(1).findViewById(R.id.root_view).performClick(); // the old rows answer until the reload comes
        NoticeDetailActivity detail = next(main, NoticeDetailActivity.class);
        assertEquals("清洗记录上传提醒", ((TextView) detail.findViewById(R.id.mTitle)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.content)).getText().toString().startsWith("请各商户"));
        // At least two logged requests are needed: one from the first load and one from the pull.
        waitUntil(() -> server.log().stream().filter(l -> l.contains("/message/getMessages")).count() >= 2);
        // The count is 3 again and not 6, so the reload replaces the rows instead of appending to
        // them.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    /** Tab 4 shows the member, dials the company phone, opens the manual and its five rows. */
    @Test
    public void infoMeTabShowsMemberAndOpensItsRows() {
        // A fresh phone number gives a member with no earlier state, so the tab shows only what
        // registration stored.
        String phone = newPhone();
        registerMember(phone, "abc123");
        MainActivity main = next(login(phone, "abc123"), MainActivity.class);
        View tab = meTab(main);
        // The profile arrives from the server, so the phone text is polled instead of read at
        // once.
        waitUntil(() -> phone.equals(text(tab, R.id.phone)));
        assertEquals("测试用户", text(tab, R.id.nick_name));
        // The predicate rejects a dial of tel:10000000000, so tapUntil keeps tapping until the
        // dial carries the number the server supplied.
        assertEquals("tel:400-600-8899", tapUntil(main, tab.findViewById(R.id.link_customer_view),
                i -> Intent.ACTION_DIAL.equals(i.getAction()) && !i.getDataString().equals("tel:10000000000")).getDataString());
        // The "url" extra is empty until the needed reply has arrived, so only a tap made after
        // that reply is accepted.
        Intent manual = tapUntil(main, tab.findViewById(R.id.manual_view), i -> !i.getStringExtra("url").isEmpty());
        // Robolectric records started intents but does not launch them, so the web screen is built
        // here from the captured intent.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, manual).setup().get();
        assertEquals("操作手册", text(web.getWindow().getDecorView(), R.id.tv_toolbar_title));
        assertEquals(server.baseUrl() + "doc.html?type=1", ((android.webkit.WebView) web.findViewById(R.id.webview)).getUrl());
        // This array and rows are read in parallel: rows[i] must open opens[i], so a new row needs
        // an entry at the same index in both arrays.
        Class<?>[] opens = {SettingsActivity.class, AboutusActivity.class, MyinfoActivity.class, ApplyInstallActivity.class, RenzhengActivity.class};
        int[] rows = {R.id.settings_view, R.id.aboutus_view, R.id.myinfo_view, R.id.apply_install_view, R.id.renzheng_view};
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            // The condition is already true when waitUntil checks it.
            waitUntil(() -> true);
            // getNextStartedActivity removes the intent it returns, so each click is checked only
            // against the intent that click started.
            assertEquals(opens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A new nickname shows in My info and, through the event, in tab 4; a camera photo becomes the avatar. */
    @Test
    public void infoMyinfoNicknameAndAvatar() {
        MainActivity main = loggedIn();
        View tab = meTab(main);
        tab.findViewById(R.id.myinfo_view).performClick();
        MyinfoActivity info = next(main, MyinfoActivity.class);
        // The username field fills in after a server reply; "测试用户" is the nickname the member
        // starts with.
        waitUntil(() -> "测试用户".equals(text(info.getWindow().getDecorView(), R.id.username)));
        click(info, R.id.username_view);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.nick_edittext)).setText("  ");
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertTrue("a blank name keeps the dialog open", dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.nick_edittext)).setText(" 老王烧烤 ");
        dialog.findViewById(R.id.confirm_btn).performClick();
        waitForToast("修改成功");
        assertEquals("老王烧烤", text(info.getWindow().getDecorView(), R.id.username));
        // Tab 4 is never reloaded here, so this wait passes only if the event updates the tab's
        // nickname.
        waitUntil(() -> "老王烧烤".equals(text(tab, R.id.nick_name)));

        // a picture from a cloud album has no file to crop: the app says so
        Robolectric.setupContentProvider(CloudPhotos.class, "cloud.photos");
        // Popup entry 0 is the album choice: it leads to the ACTION_PICK request checked next.
        choosePhotoSource(info, info.findViewById(R.id.headimg_view), 0);
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked URI is fed back as a RESULT_OK reply to the pick request; the app can find no
        // file for it and shows the error toast.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://cloud.photos/1")));
        waitForToast("选择图片发生错误，图片可能已经移位或删除");

        takeCroppedPhoto(info, info.findViewById(R.id.headimg_view));
        waitForToast("头像上传成功");
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((ImageView) info.findViewById(R.id.headimg)).getDrawable()).getBitmap();
        // Only the pixel count is compared: 64 × 48 = 3072. A bitmap of that size means the
        // cropped file was shown, not the raw camera picture.
        assertEquals("the cropped photo", 64 * 48, shown.getWidth() * shown.getHeight());
        // The avatar is read back from the server: its logo URL must point into the server's
        // files/ area.
        assertTrue(member().getString("logo").startsWith(server.baseUrl() + "files/"));
    }

    /** All three photos are required; once sent, tab 4 passes the stored URLs back in. */
    @Test
    public void infoCertificationNeedsThreePhotos() {
        MainActivity main = loggedIn();
        View tab = meTab(main);
        // The predicate accepts the first intent, because only the screen class matters here.
        Intent open = tapUntil(main, tab.findViewById(R.id.renzheng_view), i -> true);
        RenzhengActivity renzheng = Robolectric.buildActivity(RenzhengActivity.class, open).setup().get();
        int[] photos = {R.id.businesslicense_img, R.id.healthpermit_img, R.id.business_shop_img};
        // missing[i] is the toast expected while photos[i] is still empty, so the form must check
        // the licence, then the permit, then the shop photo.
        String[] missing = {"请上传营业执照", "请上传卫生许可证", "请上传商户门头照片"};
        for (int i = 0; i < 3; i++) {
            click(renzheng, R.id.commit_btn);
            assertEquals(missing[i], org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            ImageView slot = renzheng.findViewById(photos[i]);
            takeCroppedPhoto(renzheng, slot);
            // Only slots 0 and 1 have a following slot to tap.
            if (i < 2) { // the next slot is tapped while this photo's upload is in flight
                renzheng.findViewById(photos[i + 1]).performClick();
            }
            // The slot gets a drawable once its upload has finished; waiting here keeps each
            // round's submit check in order.
            waitUntil(() -> slot.getDrawable() != null);
        }
        click(renzheng, R.id.commit_btn);
        waitForToast("提交成功");
        // A successful submit closes the screen.
        assertTrue(renzheng.isFinishing());
        JSONObject m = member();
        // The member is read before this tap, and the predicate waits until tab 4 passes a
        // non-empty businessImg, meaning the tab has reloaded the member and now holds the stored
        // URLs.
        Intent again = tapUntil(main, tab.findViewById(R.id.renzheng_view), i -> !i.getStringExtra("businessImg").isEmpty());
        assertTrue(m.getString("businessLicense").startsWith(server.baseUrl() + "files/"));
        assertEquals(m.getString("businessLicense"), again.getStringExtra("businessLicenseUrl"));
        assertEquals(m.getString("healthPermit"), again.getStringExtra("healthPermitUrl"));
        assertEquals(m.getString("businessImg"), again.getStringExtra("businessImg"));
        // The screen is reopened with the stored URLs and no new photos; its submit must still
        // succeed and finish the screen.
        RenzhengActivity reopened = Robolectric.buildActivity(RenzhengActivity.class, again).setup().get();
        click(reopened, R.id.commit_btn);
        waitUntil(reopened::isFinishing);
    }

    /** The news page, hosted in a plain activity, lists the news, reloads on a pull, and a row shows its HTML. */
    @Test
    public void infoNewsListRefreshAndDetail() {
        MainActivity main = loggedIn();
        // The fragment is hosted in a bare AppCompatActivity. commitNow adds it synchronously, so
        // getView() is usable on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ZixunFragment news = new ZixunFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        RecyclerView list = news.getView().findViewById(R.id.recycler_view1);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        ((SmartRefreshLayout) news.getView().findViewById(R.id.srl_fragment_me)).autoRefresh();
        // The trailing space in "/news/getNews " matches only that exact path in a log line, not a
        // longer path that begins with it.
        waitUntil(() -> server.log().stream().filter(l -> l.contains("/news/getNews ")).count() >= 2);
        // Besides the count, row 2 must have a view holder, meaning it has been laid out, before
        // its views are read.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("油烟净化器多久清洗一次？", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.title));
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.root_view).performClick();
        MsgDetailActivity detail = next(host, MsgDetailActivity.class);
        android.webkit.WebView page = detail.findViewById(R.id.webview);
        // The shadow records the HTML passed to loadDataWithBaseURL; the value is null until the
        // page has loaded it.
        waitUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // The detail HTML must carry the news title and a width: 100% style.
        assertTrue(html.contains("油烟净化器多久清洗一次？") && html.contains("style=\"width: 100%\""));

        // The message centre (nothing opens it) shows the sample rows its code makes, three a page.
        MsgCenterActivity center = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        RecyclerView rows = center.findViewById(R.id.recycler_view);
        // The three rows are present at once with no wait, so this screen makes them without a
        // server request.
        assertEquals(3, rows.getAdapter().getItemCount());
        ((SmartRefreshLayout) center.findViewById(R.id.srl_fragment_me)).autoLoadMore();
        // Loading more adds a second page of three: 3 + 3 = 6.
        waitUntil(() -> rows.getAdapter().getItemCount() == 6);
    }

    /** The form checks, the region cascade, then the application shows in the list. */
    @Test
    public void infoApplyInstallFormAndList() {
        MainActivity main = loggedIn();
        meTab(main).findViewById(R.id.apply_install_view).performClick();
        ApplyInstallActivity apply = next(main, ApplyInstallActivity.class);
        View form = apply.getWindow().getDecorView();
        // The region spinners fill in from the server, and "历下区" as the third level shows that all
        // three levels have loaded.
        waitUntil(() -> "历下区".equals(text(form, R.id.spinner3)));
        // These three arrays are read in parallel. Each round clicks apply with the next field
        // still empty, expects that field's toast, and then fills the field. The form therefore
        // checks name, phone and address in that order.
        String[] fields = {"请输入姓名", "请输入手机号", "请输入详细地址"};
        int[] ids = {R.id.user_name, R.id.user_phone, R.id.detail_address};
        String[] values = {"张三", "13800001111", "新街口1号"};
        for (int i = 0; i < 3; i++) {
            click(apply, R.id.apply_btn);
            assertEquals(fields[i], ShadowToast.getTextOfLatestToast());
            type(apply, ids[i], values[i]);
        }
        // Choosing province index 1 cascades: the city and district reset to "南京市" and "玄武区" once
        // their lists arrive.
        choose(apply, R.id.spinner1, 1);
        waitUntil(() -> "南京市".equals(text(form, R.id.spinner2)) && "玄武区".equals(text(form, R.id.spinner3)));
        // District index 1 is "秦淮区", which is what the stored address shows below.
        choose(apply, R.id.spinner3, 1);
        click(apply, R.id.tv_toolbar_right);
        // The records intent is taken before submitting, because the list screen is built from it
        // after the form has finished.
        Intent records = shadowOf(apply).getNextStartedActivity();
        click(apply, R.id.apply_btn);
        waitForToast("提交成功");
        assertTrue(apply.isFinishing());
        ApplyListActivity list = Robolectric.buildActivity(ApplyListActivity.class, records).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("张三 13800001111", text(row, R.id.name) + " " + text(row, R.id.phone));
        // The address is built as province + city + district + detail: "江苏省" + "南京市" + "秦淮区" +
        // "新街口1号".
        assertEquals("江苏省南京市秦淮区新街口1号", text(row, R.id.address));
        assertEquals("备注: 无 未处理", text(row, R.id.remark) + " " + text(row, R.id.status));
    }

    /**
     * Robolectric's ImageDecoder (legacy graphics, SDK 35) cannot open a file, which Android's
     * insertImage(path) does first; this decodes the file as Android would and goes on with
     * Android's own insertImage(bitmap).
     */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStoreImages {
        @Implementation
        protected static String insertImage(android.content.ContentResolver cr, String imagePath, String name, String description) {
            // The decoded bitmap goes to the bitmap overload, which is not shadowed and so runs as
            // Android's.
            return MediaStore.Images.Media.insertImage(cr, android.graphics.BitmapFactory.decodeFile(imagePath), name, description);
        }
    }

    /** The info pages open and do what their code does. */
    @Test
    @Config(shadows = DecodingMediaStoreImages.class)
    public void infoPages() {
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        click(about, R.id.privacy_policy2);
        PrivacyPolicyActivity privacy = next(about, PrivacyPolicyActivity.class);
        // The privacy page loads the server's PrivacyPolicy.html.
        assertEquals(server.baseUrl() + "PrivacyPolicy.html", ((android.webkit.WebView) privacy.findViewById(R.id.webview)).getUrl());
        // Both pages are checked only for the toolbar back arrow finishing the screen.
        for (Class<? extends Activity> page : java.util.Arrays.asList(HelpCenterActivity.class, LinkCustomerActivity.class)) {
            Activity a = Robolectric.buildActivity(page).setup().get();
            click(a, R.id.iv_toolbar_left);
            assertTrue(a.isFinishing());
        }
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class).setup().get();
        assertEquals("蓝海培训中心介绍", text(pdf.getWindow().getDecorView(), R.id.tv_toolbar_title));

        // The session comes first; the contact screen's phone is then polled until it shows the
        // server's "400-600-8899".
        loggedIn();
        LinkusActivity linkus = Robolectric.buildActivity(LinkusActivity.class).setup().get();
        waitUntil(() -> "400-600-8899".equals(text(linkus.getWindow().getDecorView(), R.id.link_phone)));
        click(linkus, R.id.link_phone_view);
        assertEquals("tel:400-600-8899", shadowOf(linkus).getNextStartedActivity().getDataString());
        click(linkus, R.id.link_wx_view);
        // Tapping the WeChat row opens the big-image viewer.
        ShowBigImgActivity big = next(linkus, ShowBigImgActivity.class);
        assertEquals(View.VISIBLE, big.findViewById(R.id.long_click_tv).getVisibility());
        ViewPager pager = big.findViewById(R.id.show_view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        // The pager adds its single child only after a layout pass, so the count is polled.
        waitUntil(() -> pager.getChildCount() == 1);
        // Saving goes through MediaStore's insertImage with a file path, which the @Config shadow
        // above answers in this test; success shows a toast and closes the viewer.
        pager.getChildAt(0).findViewById(R.id.view_image).performLongClick();
        waitForToast("图片保存成功");
        assertTrue(big.isFinishing());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        click(share, R.id.copy_text);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(share, R.id.share_view);
        // The share targets are a RecyclerView set as the latest popup's content view.
        RecyclerView targets = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil(() -> targets.findViewHolderForAdapterPosition(0) != null);
        View weixin = targets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.weixin);
        weixin.performClick();
        assertEquals("邀请码获取失败", ShadowToast.getTextOfLatestToast());
    }

    private static View meTab(MainActivity main) {
        click(main, R.id.rb_tab_four);
        return main.getSupportFragmentManager().findFragmentByTag("IndexFragment4").getView();
    }

    /** Taps v until the screen asks for an intent that matches (the reply it needs may still be on its way). */
    private static Intent tapUntil(Activity from, View v, Predicate<Intent> wanted) {
        // A one-slot array lets the lambda store the intent it finds so the method can return it.
        Intent[] got = new Intent[1];
        waitUntil(() -> {
            // The tap is repeated on every poll, because a tap made before the screen's reply
            // arrives starts an intent the predicate rejects.
            v.performClick();
            // Reading the next started intent also removes it, so a rejected intent does not
            // linger for later checks.
            got[0] = shadowOf(from).getNextStartedActivity();
            return got[0] != null && wanted.test(got[0]);
        });
        return got[0];
    }

    /** The logged-in member as the server keeps it. */
    private static JSONObject member() {
        try {
            // The call runs synchronously with execute(); the reply body is parsed with JsonUtil
            // under the key "test", and its "data" object is the member.
            return JsonUtil.parse(ApiClient.getApiService().getMember().execute().body(), "test").getJSONObject("data");
        } catch (IOException e) {
            // The IOException is wrapped, so tests can call member() without declaring throws.
            throw new RuntimeException(e);
        }
    }

    /**
     * Taps a photo slot, grants the permissions as Android would, picks "相机拍照", then writes the
     * image where the camera and then the cropper would and hands their results back; like most
     * croppers, this one returns no data, only the file it wrote.
     */
    private static void takeCroppedPhoto(Activity screen, View slot) {
        // Entry 1 is the camera choice. The camera reply must be given before the crop reply,
        // because the crop request follows the capture.
        choosePhotoSource(screen, slot, 1);
        answerWithPicture(screen, MediaStore.ACTION_IMAGE_CAPTURE, null);
        answerWithPicture(screen, "com.android.camera.action.CROP", null);
    }

    /** Taps a photo slot, grants the permissions as Android would and picks a popup entry. */
    private static void choosePhotoSource(Activity screen, View slot, int entry) {
        slot.performClick();
        // Request code 1 is passed with CAMERA and WRITE_EXTERNAL_STORAGE both granted, straight
        // to the screen's callback, so no permission prompt is involved.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView items = (RecyclerView) pop.getContentView();
        // The popup's rows are laid out asynchronously; the wait ensures row `entry` has a view
        // holder before it is clicked.
        waitUntil(() -> items.findViewHolderForAdapterPosition(entry) != null);
        items.findViewHolderForAdapterPosition(entry).itemView.findViewById(R.id.root_view).performClick();
    }

    /** A photo app whose pictures stay in the cloud: a picked picture has no file path. */
    public static class CloudPhotos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // The cursor gets exactly the columns the caller asked for.
            MatrixCursor row = new MatrixCursor(columns);
            // A single row of nulls means a picked item resolves, but every column, including any
            // file-path column, reads as null.
            row.addRow(new Object[columns.length]);
            return row;
        }
        /**
         * Every URI reports image/jpeg, so the item passes as a picture.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

}
