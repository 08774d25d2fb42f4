package com.valrerel.haoniucookingoil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.valrerel.haoniucookingoil.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/**
 * The start (README): runs the app the way Android would, with Robolectric as its host and the
 * server replacement on a loopback port. It launches the launcher activity, lets the looper run,
 * answers the system's permission prompts as a user who grants them, starts each activity that
 * the app asks to start and writes a PNG of each screen it reaches to
 * target/screens/. Run alone: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend server = Backend.start();
        System.setProperty("api.base.url", server.baseUrl());
        System.out.println("server replacement at " + server.baseUrl());
        File screens = new File("target/screens");
        screens.mkdirs();
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long quietSince = System.currentTimeMillis();
        int shot = 0;
        ShadowActivity.PermissionsRequest answered = null;
        while (System.currentTimeMillis() - quietSince < 8000) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // The system's permission prompt: the user grants what the app asks for.
            ShadowActivity.PermissionsRequest asked = shadowOf(current).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                shadowOf(current.getApplication()).grantPermissions(asked.requestedPermissions);
                current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                continue;
            }
            save(current, new File(screens, (++shot) + "-" + current.getClass().getSimpleName() + ".png"));
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("starting " + cls.getSimpleName());
            current = Robolectric.buildActivity(cls, next).setup().get();
            quietSince = System.currentTimeMillis();
        }
        save(current, new File(screens, (++shot) + "-" + current.getClass().getSimpleName() + ".png"));
        server.stop();
    }

    private static void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + file);
    }
}
