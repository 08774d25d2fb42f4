package com.valrerel.haoniucookingoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.valrerel.haoniucookingoil.activity.LoginActivity;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ApiService;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.util.Md5Utils;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.Backend;

/**
 * Runs the app under Robolectric against the server replacement on a loopback port: the server is
 * started once per class loader and the app's setting api.base.url points at it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static Backend server;
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 10000));

    @Before
    public void startServer() {
        if (server == null) {
            server = Backend.start();
            System.setProperty("api.base.url", server.baseUrl());
        }
        // ButterKnife's click debouncing is a static flag turned back on by a message on the main
        // looper; a test that ended before that message ran must not leave it off for this one.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A mobile number no other test has used in this run. */
    protected static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet());
    }

    /** Lets the main looper and the app's network threads run until cond holds (at most 10 s). */
    protected static void waitUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        boolean reached = cond.getAsBoolean();
        while (!reached && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            reached = cond.getAsBoolean();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached in time", reached);
    }

    /** Waits until every request the app sent has been answered and its reply handled. */
    protected static void waitForReplies() {
        waitUntil(() -> runningCalls() == 0);
    }

    /**
     * Lets the requests still running end before the next test starts, without handling their
     * replies: a reply handled in the next test would act on that test's screens.
     */
    @After
    public void dropLateReplies() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (runningCalls() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    private static int runningCalls() {
        OkHttpClient http = httpClient();
        return http == null ? 0 : http.dispatcher().runningCallsCount();
    }

    /** The app's HTTP client (null before the first request). */
    protected static OkHttpClient httpClient() {
        try {
            Field client = ApiClient.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            return (OkHttpClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the toast with this text. */
    protected static void waitForToast(String text) {
        // any toast since the last match counts: a late reply's toast may follow it
        waitUntil(() -> ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    /** Starts the activity that from asked for, as Android would, and checks its class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list to bind this row and returns its view. */
    protected static View row(RecyclerView rv, int position) {
        waitUntil(() -> rv.getAdapter().getItemCount() > position && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks an item of a NiceSpinner through its drop-down list. */
    protected static void choose(Activity activity, int spinner, int index) {
        activity.findViewById(spinner).performClick();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, index, index);
        waitUntil(() -> true);
    }

    /** Creates a member through the server's own calls (the SMS code is read from its log). */
    protected static void registerMember(String phone, String password) {
        try {
            ApiService api = ApiClient.getApiService();
            api.sendMessageCode(phone, 0).execute();
            ResultDto reply = api.register(phone, Md5Utils.md5(password), server.smsCode(phone), "测试用户", 0).execute().body();
            assertEquals(200, reply.getCode());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs in through the login screen; returns the login activity after it asked for MainActivity. */
    protected static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, phone);
        type(login, R.id.login_password, password);
        click(login, R.id.login_btn);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** A fresh member, logged in: returns the MainActivity the login opened. */
    protected static MainActivity loggedIn() {
        String phone = newPhone();
        registerMember(phone, "abc123");
        return next(login(phone, "abc123"), MainActivity.class);
    }

    /**
     * Adds a photo as the user does: the grid's add cell, "相机拍照" in the popup (after "相册获取"),
     * the permission prompt if the screen asks, and the camera writing a JPEG to the FileProvider Uri
     * it was given.
     */
    protected static void takePhoto(Activity a, RecyclerView grid) {
        int before = grid.getAdapter().getItemCount();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        tap(row(grid, before - 1), R.id.add_btn);
        RecyclerView menu = (RecyclerView) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("相册获取", text(row(menu, 0), R.id.pop_item)); // the album is offered too
        int camera = 0;
        while (!"相机拍照".equals(text(row(menu, camera), R.id.pop_item))) {
            camera++;
        }
        tap(row(menu, camera), R.id.root_view);
        ShadowActivity.PermissionsRequest now = shadowOf(a).getLastRequestedPermission();
        if (now != null && now != asked) {
            a.onRequestPermissionsResult(now.requestCode, now.requestedPermissions, new int[now.requestedPermissions.length]);
        }
        assertEquals("content", answerWithPicture(a, MediaStore.ACTION_IMAGE_CAPTURE, null).getScheme());
        waitUntil(() -> grid.getAdapter().getItemCount() == before + 1);
    }

    /**
     * FileProvider keeps its roots in a static cache, but each test gets a new files directory: a
     * root kept from an earlier test would refuse this test's camera files.
     */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The camera or cropper the app asked for with this action: writes a 64x48 JPEG to the Uri
     * the app handed it (EXTRA_OUTPUT), answers RESULT_OK with data and returns that Uri.
     */
    protected static Uri answerWithPicture(Activity screen, String action, Intent data) {
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(action, asked.getAction());
        Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream os = screen.getContentResolver().openOutputStream(out)) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", os);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, data);
        return out;
    }
}
