/*
 * A lazily created singleton logger that sends each message, tagged with a numeric level, to e_2.a
 * and, if d_2.a.a(c_2.b, level) accepts that level, also to the writer b. The static methods a, b,
 * c, d and e use levels 1, 2, 4, 8 and 16, and the throwable overloads use 2 and 16. The first
 * message after an instance is created is preceded by a level-32 header line. Calling b() shuts
 * the writer down and drops the instance, so the next a() builds a fresh one.
 */
package com.tencent.open.a;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class f_2 {
    protected static final b_2 c;
    private static boolean d;
    public static f_2 a_4;
    /**
     * Each instance builds its writer from the shared static settings c, and d() sets it to null.
     */
    protected a b = new a(f_2.c);

    private f_2() {
    }

    /**
     * Setting d to true here makes the next message written through this new instance emit the
     * header first.
     */
    public static f_2 a() {
        if (a_4 == null) {
            synchronized (f_2.class) {
                if (a_4 == null) {
                    a_4 = new f_2();
                    d = true;
                }
            }
        }
        return a_4;
    }

    public static final void a(String tag, String message) {
        a().a(1, tag, message, null);
    }

    public static final void b(String tag, String message) {
        a().a(2, tag, message, null);
    }

    public static final void c(String tag, String message) {
        a().a(4, tag, message, null);
    }

    public static final void d(String tag, String message) {
        a().a(8, tag, message, null);
    }

    public static final void e(String tag, String message) {
        a().a(16, tag, message, null);
    }

    public static final void b(String tag, String message, Throwable throwable) {
        a().a(16, tag, message, throwable);
    }

    /**
     * Uses external storage only when d_2.b_2.b() returns a non-null result whose c() exceeds
     * c_2.f; a null result or any throwable falls back to e_2.c(), and both paths use the
     * subdirectory c_2.d.
     */
    protected static File c() {
        boolean useExternal = false;
        String dirName = c_2.d;
        try {
            d_2.c_2 storageInfo = d_2.b_2.b();
            if (storageInfo != null && storageInfo.c() > c_2.f) {
                useExternal = true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (useExternal) {
            return new File(Environment.getExternalStorageDirectory(), dirName);
        }
        return new File(com.tencent.open.utils.e_2.c(), dirName);
    }

    protected void d() {
        if (this.b != null) {
            this.b.a();
            this.b.b();
            this.b = null;
        }
    }

    /**
     * The next a() after this call creates a new instance with a new writer and sets d again, so
     * the header is written once more.
     */
    public static void b() {
        synchronized (f_2.class) {
            a().d();
            if (a_4 != null) {
                a_4 = null;
            }
        }
    }

    protected void a(int level, String tag, String message, Throwable throwable) {
        // The first message after creation is preceded by a header line with the SDK version
        if (d) {
            String header = com.tencent.open.utils.e_2.b();
            if (!TextUtils.isEmpty(header)) {
                header = new StringBuilder(String.valueOf(header)).append(" SDK_VERSION:").append("3.3.0.lite").toString();
                // A missing writer returns here, so d stays set and the message itself is not sent
                // to e_2.a either.
                if (this.b == null) {
                    return;
                }
                e_2.a.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);
                this.b.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);
                d = false;
            }
        }
        e_2.a.b(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, throwable);
        // Only the writer is behind this level filter; e_2.a above receives every level.
        if (d_2.a.a(c_2.b, level)) {
            i_2 writer = this.b;
            if (writer == null) {
                return;
            }
            writer.b(level, Thread.currentThread(), System.currentTimeMillis(), tag, message, throwable);
        }
    }

    public static final void a(String tag, String message, Throwable throwable) {
        a().a(2, tag, message, throwable);
    }

    static {
        // Runs once when the class loads, so the log directory from c() is chosen a single time
        // and every later instance shares it.
        int intSetting = c_2.m;
        long longSetting = c_2.n;
        File logDir = c();
        c = new b_2(logDir, intSetting, c_2.g, c_2.h, c_2.c, c_2.i, 10, c_2.e, longSetting);
    }
}
