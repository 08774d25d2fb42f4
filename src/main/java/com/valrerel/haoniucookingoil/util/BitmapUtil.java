/*
 * Decodes the image a Uri points to into a Bitmap, reading file: Uris straight from their path and
 * any other scheme through the app's ContentResolver.
 */
package com.valrerel.haoniucookingoil.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.valrerel.haoniucookingoil.config.MyApplication;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片解码工具类
 */
public class BitmapUtil {

    /**
     * 从Uri解码图片
     *
     * @return 图片；文件不存在或不是图片时返回null
     */
    public static Bitmap decodeUri(Uri uri) {
        // The stream is closed after decoding, whether or not decoding succeeds.
        try (InputStream in = ContentResolver.SCHEME_FILE.equals(uri.getScheme())
                ? new FileInputStream(uri.getPath())
                : MyApplication.getAppContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
