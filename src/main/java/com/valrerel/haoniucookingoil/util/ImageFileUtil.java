/*
 * Supports picking, cropping and saving photos. It builds unique JPEG paths under the app's
 * external Pictures folder, looks up the file path behind a gallery Uri, starts the system crop
 * activity with the result written to a given file, and compresses a Bitmap into a new file.
 * compressToFile gets its path from createImagePath, so every saved image receives a fresh name.
 */
package com.valrerel.haoniucookingoil.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.valrerel.haoniucookingoil.config.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件工具类：生成图片路径、裁剪、压缩保存
 */
public class ImageFileUtil {

    /**
     * 同一毫秒内生成的路径靠它区分
     */
    private static int fileCount = 0;

    /**
     * 生成一个新的图片文件路径(应用外部存储的Pictures目录)
     */
    public static synchronized String createImagePath() {
        File dir = MyApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            // mkdirs creates the Pictures folder and any missing parent folders the first time.
            dir.mkdirs();
        }
        // The counter is raised under the class lock, so two calls in the same millisecond still
        // differ, for example IMG_1000_3.jpg followed by IMG_1000_4.jpg.
        fileCount++;
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + fileCount + ".jpg").getPath();
    }

    /**
     * 相册选中图片的文件路径(DATA列)，裁剪要用File；没有文件路径(如云端图片)或查不到这一行时返回null
     */
    public static String queryImagePath(Activity activity, Uri uri) {
        // managedQuery ties the cursor to the Activity's lifecycle, so the cursor is not closed
        // here.
        Cursor cursor = activity.managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        // moveToFirst is false when no row matched, and that case returns null.
        return cursor.moveToFirst() ? cursor.getString(index) : null;
    }

    /**
     * 调用系统裁剪，裁剪结果写入outputFile，在onActivityResult的requestCode里取回
     */
    public static void cropImage(Activity activity, File inputFile, File outputFile, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri inputUri;
        // From Android 7.0 a file: Uri handed to another app throws FileUriExposedException. This
        // branch therefore passes a content Uri from the FileProvider with the package-name
        // authority and grants the crop app read permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Android7.0以上,使用FileProvider获取Uri
            inputUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", inputFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            inputUri = Uri.fromFile(inputFile);
        }
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // With return-data set to false, the crop activity writes its result to EXTRA_OUTPUT
        // instead of returning a bitmap inside the Intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 按质量压缩图片并保存为jpg
     *
     * @param quality 0-100
     * @return 保存的文件路径
     */
    public static String compressToFile(Bitmap bitmap, int quality) {
        String path = createImagePath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            // quality runs from 0 to 100; lower values give a smaller JPEG with more loss.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }
}
