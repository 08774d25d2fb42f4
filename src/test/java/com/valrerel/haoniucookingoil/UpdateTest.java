/*
 * Checks the app's update flow against a test server whose reported version each test sets. Each
 * test opens MainActivity (after registering and logging in a fresh phone) or LoginActivity, waits
 * for the version request to show in the server log, then reads the shown AlertDialog through
 * Robolectric shadows. Where the positive button is clicked, the test expects the apk file, the
 * completion toast and an install intent. The check count must be taken before the activity
 * starts, because starting it is what sends the request.
 */
package com.valrerel.haoniucookingoil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoil.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Update check: MainActivity.checkVersion (XUpdate, UpdateParser, UpdatePrompter) and LoginActivity's dialog. */
public class UpdateTest extends AppTestBase {

    /**
     * Restores the reply that the same-version checks expect no prompt for, so a newer version set
     * by one test does not prompt in the next.
     */
    @After
    public void putBackCurrentVersion() {
        server.setVersion(27, "2.1.6", "1.优化设备数据显示\n2.修复已知问题", false);
    }

    /** Waits until the app has had the reply to its n-th version check of this test. */
    private static void awaitVersionChecks(long before, int n) {
        // The log only proves the request arrived; e.g. with before 3 and n 1 this waits for a
        // fourth logged check, then a fixed half second lets the app handle the reply.
        waitUntil(() -> versionChecks() >= before + n);
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end); // the reply reaches the app
    }

    private static long versionChecks() {
        // Counts every logged check so far, not only this test's, which is why callers snapshot
        // the count before starting an activity.
        return server.log().stream().filter(l -> l.contains("/update/getVersion")).count();
    }

    /** The shown update prompt of MainActivity (title "检测到新版本..."), or null. */
    private static AlertDialog prompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Shown dialogs stay listed after they close, so isShowing and the title prefix select
            // the live prompt; String.valueOf turns a missing title into text that cannot match.
            if (d instanceof AlertDialog && d.isShowing()
                    && String.valueOf(shadowOf((AlertDialog) d).getTitle()).startsWith("检测到新版本")) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static MainActivity mainAfterLogin() {
        String phone = newPhone();
        registerMember(phone, "abc123");
        LoginActivity login = login(phone, "abc123");
        // Taken before MainActivity starts, since starting it sends the check.
        long before = versionChecks();
        MainActivity main = next(login, MainActivity.class);
        awaitVersionChecks(before, 1);
        return main;
    }

    private static void assertDownloadedAndInstallAsked(Activity from) {
        waitForToast("下载完成");
        // A non-empty file here is what shows the download was written.
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/ExampleApp.apk");
        assertTrue(apk.length() > 0);
        // Fails with a NullPointerException if nothing was started after the download.
        Intent install = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void mainPromptsNewerVersionAndDownloads() {
        server.setVersion(28, "2.1.7", "新增清洗提醒", false);
        MainActivity main = mainAfterLogin();
        AlertDialog dialog = prompt();
        assertNotNull(dialog);
        assertEquals("检测到新版本2.1.7", shadowOf(dialog).getTitle().toString());
        // The message is the size line, then the notes after 更新内容:; the 18.6M size comes from the
        // server, not from setVersion's arguments.
        assertEquals("新版本大小: 18.6M\n更新内容:新增清洗提醒", shadowOf(dialog).getMessage().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        // The download directory is made before the click so the apk can be written there.
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertDownloadedAndInstallAsked(main);
        assertTrue(server.log().stream().anyMatch(l -> l.contains("/apk/haoniu-2.1.7.apk")));
    }

    @Test
    public void mainSameVersionNoPromptForcedCannotBeDismissed() {
        mainAfterLogin();
        assertNull(prompt());

        server.setVersion(30, "2.2.0", "", true);
        // A second login with a fresh phone starts a new MainActivity, which checks again and gets
        // the forced 2.2.0 reply.
        mainAfterLogin();
        AlertDialog dialog = prompt();
        // With empty notes the message holds only the size line.
        assertEquals("新版本大小: 18.6M", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void loginDialogForNewerForcedAndSameVersion() {
        long before = versionChecks();
        Robolectric.buildActivity(LoginActivity.class).setup();
        awaitVersionChecks(before, 1);
        assertNull(updateLog());

        server.setVersion(28, "2.1.7", "新增清洗提醒", false);
        // Clears the shown-dialog list so updateLog finds only the new LoginActivity's dialog.
        ShadowDialog.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits for the dialog itself rather than for the log count.
        waitUntil(() -> updateLog() != null);
        AlertDialog dialog = updateLog();
        assertEquals("检测到新版本2.1.7", text(dialog, R.id.tv_new_version_code));
        assertEquals("新版本大小: 18.6M", text(dialog, R.id.tv_new_version_size));
        assertEquals("更新内容:新增清洗提醒", text(dialog, R.id.tv_new_version_log));
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs queued main-thread work so the dismissal takes effect before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        server.setVersion(29, "2.1.8", "", true);
        ShadowDialog.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> updateLog() != null);
        dialog = updateLog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Empty notes hide the log line in this layout.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_new_version_log).getVisibility());
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertDownloadedAndInstallAsked(login);
        assertTrue(server.log().stream().anyMatch(l -> l.contains("/apk/haoniu-2.1.8.apk")));
    }

    /** The shown layout_app_update_log dialog of LoginActivity, or null. */
    private static AlertDialog updateLog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Found by the custom layout's version-code view rather than by title, unlike
            // prompt().
            if (d instanceof AlertDialog && d.isShowing() && d.findViewById(R.id.tv_new_version_code) != null) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static String text(Dialog d, int id) {
        // A missing view gives a NullPointerException, failing the test.
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
