/*
 * Downloads a file from a URL to a fixed external-storage path on a background thread, then opens
 * it with the system package installer. onPreExecute takes a partial wake lock and shows the
 * caller's progress dialog. doInBackground then streams the response in 4096-byte chunks and
 * publishes percentages. Afterwards, onPostExecute or onCancelled releases the lock and dismisses
 * the dialog. A null result from doInBackground means success and any string is an error message,
 * which decides between an error toast and the install screen.
 */
package com.valrerel.haoniucookingoil.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask extends AsyncTask<String, Integer, String> {
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Created in onPreExecute; both finishing callbacks release it, so they rely on onPreExecute
     * having run first, which execute() ensures.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Every run writes to this same path, truncating any earlier download, and onPostExecute
     * reopens the file by this same string.
     */
    private String apkPath = Environment.getExternalStorageDirectory().getPath() + "/Download/ExampleApp.apk";

    public ApkDownloadTask(Context context, ProgressDialog progressDialog) {
        this.context = context;
        this.progressDialog = progressDialog;
    }

    @Override
    protected String doInBackground(String... strings) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        HttpURLConnection connection = null;

        try {
            // Only the first argument is read, as the URL; a malformed URL lands in the catch and
            // comes back as its exception text.
            URL url = new URL(strings[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // 非 200 响应视为下载失败
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            // 这将是下载文件的总大小
            int fileLength = connection.getContentLength();

            // 输入文件，并通过网络接受文件
            inputStream = connection.getInputStream();
            outputStream = new FileOutputStream(apkPath);

            byte[] data = new byte[4096];
            // Kept as a long so that total * 100 cannot overflow int on large files; for example,
            // 2048 bytes of 8192 publishes 25.
            long total = 0;
            int count;
            while ((count = inputStream.read(data)) != -1) {
                // 如果取消后台任务，则忽略
                if (isCancelled()) {
                    inputStream.close();
                    return null;
                }
                total += count;
                // 通知更新进度
                if (fileLength > 0) {
                    // Reached only when a length is known; a server that sends none gives -1, so
                    // no progress is published and the dialog keeps its initial mode.
                    publishProgress((int) (total * 100 / fileLength));
                }
                // 写入数据
                outputStream.write(data, 0, count);
            }
        } catch (Exception e) {
            // Any failure, whether I/O or otherwise, is returned as text for the failure toast
            // instead of being thrown.
            return e.toString();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException ignored) {
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    //当doInBackground() 完成之后，系统会调用onPostExecute()更新UI。
    //这个方法的参数是后台操作的返回值。
    @Override
    protected void onPostExecute(String result) {
        wakeLock.release();
        progressDialog.dismiss();
        if (result != null) {
            Toast.makeText(context, "下载失败 " + result, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
            File apkFile = new File(apkPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //判断版本是否在7.0以上
                //参数1：上下文，参数2：Provider主机地址，参数3：共享的文件
                Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // This MIME type is what routes the intent to the package installer.
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //在新任务中启动安装界面
            context.startActivity(intent);  //打开一个Activity用来安装APK
        }
    }

    // A cancelled task skips onPostExecute, so the lock and the dialog are released here.
    @Override
    protected void onCancelled() {
        wakeLock.release();
        progressDialog.dismiss();
    }

    //当运行publishProgress() 后，系统会调用这个方法。在该例子中，它更新了进度条
    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Each update switches the dialog to determinate mode with a fixed range of 0 to 100,
        // matching the percentages computed in the loop.
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgress(progress[0]);
    }

    /**
     * 在后台任务开始前获取唤醒锁并显示进度对话框
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        //PowerManager：android中供电管理类，用于访问电源相关的服务
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial lock keeps the CPU running during the download while letting the screen turn
        // off.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ApkDownloadTask.class.getName());
        wakeLock.acquire();
        progressDialog.show();
    }

}
