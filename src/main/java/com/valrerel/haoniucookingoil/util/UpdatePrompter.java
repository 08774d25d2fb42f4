/*
 * Shows the XUpdate prompt as an AlertDialog with the version name, size and change log. "立即更新"
 * starts an ApkDownloadTask with a horizontal, non-cancellable progress dialog. Optional updates
 * also get a "下次再说" button and can be dismissed with back or an outside tap. Forced updates get
 * neither, so the dialog stays until the user chooses to download.
 */
package com.valrerel.haoniucookingoil.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.util.Locale;

/**
 * 版本更新提示：弹窗显示新版本信息，“立即更新”下载安装包，非强制更新可“下次再说”
 */
public class UpdatePrompter implements IUpdatePrompter {

    @Override
    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
        final Context context = updateProxy.getContext();
        final String downloadUrl = updateEntity.getDownloadUrl();

        // getSize is in KB, so dividing by 1024 gives M; 2560 KB shows as "2.5M".
        String message = "新版本大小: " + String.format(Locale.getDefault(), "%.1f", updateEntity.getSize() / 1024f) + "M";
        String updateContent = updateEntity.getUpdateContent();
        // An empty or missing change log leaves out the "更新内容" line.
        if (updateContent != null && !updateContent.equals("")) {
            message += "\n更新内容:" + updateContent;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("检测到新版本" + updateEntity.getVersionName());
        builder.setMessage(message);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ProgressDialog pd = new ProgressDialog(context);    //进度条对话框
                pd.setMessage("正在下载...");
                pd.setIndeterminate(true);
                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd.setCancelable(false);
                new ApkDownloadTask(context, pd).execute(downloadUrl);
            }
        });
        // Forced updates keep cancelable off; the branch below turns it back on only for optional
        // updates.
        builder.setCancelable(false);
        // 非强制更新可以取消
        if (!updateEntity.isForce()) {
            builder.setCancelable(true);
            // The empty listener is enough, because an AlertDialog button dismisses the dialog
            // after its click.
            builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        builder.create().show();
    }
}
