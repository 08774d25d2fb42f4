/*
 * Static helpers for Android dialogs: one shared loading dialog, confirm dialogs with custom or
 * fixed buttons, and plain message dialogs. The loading dialog and the one-at-a-time message keep
 * static state. Because of that, showLoading is paired with dismissLoading, and showMessageOnce
 * relies on its own dismiss listener before it allows the next message.
 */
package com.valrerel.haoniucookingoil.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.valrerel.haoniucookingoil.R;

/**
 * 对话框相关处理
 */
public class DialogUtil {

	/**
	 * Holds the latest loading dialog and, through it, the context it was built with, until it is
	 * replaced.
	 */
	private static Dialog dialog ;
	/**
	 * True from show until the dismiss listener runs; while true, new messages are dropped, not
	 * queued.
	 */
	private static boolean messageShowing;
	private static AlertDialog.Builder messageBuilder;
	public static void showLoading(Context context) {
		// Only one loading dialog is kept, so one still showing is closed first.
		dismissLoading();
		dialog = new Dialog(context);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.dialog_loading);
	    if(dialog.getWindow()!=null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
	    dialog.show();
	}
	public static void dismissLoading() {
        try{
            // The isShowing check makes repeat calls, and calls before any showLoading, do
            // nothing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
	}
	/**
	 * 弹出二次确认对话框
	 * @param cx
	 * @param msg
	 * @param leftBtnText
	 * @param rightBtnText
	 * @param leftListener
	 * @param rightListener
	 */
	public static void showConfirm(Context cx,
								   String msg,
			String leftBtnText,String rightBtnText,
			DialogInterface.OnClickListener leftListener,
			DialogInterface.OnClickListener rightListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(cx);
		builder.setMessage(msg);
		// Left text goes on the negative button and right text on the positive button, so
		// rightListener is the confirming action.
		builder.setNegativeButton(leftBtnText, leftListener);
		builder.setPositiveButton(rightBtnText, rightListener);
		builder.show();
	}
	public static void showConfirmWithCancel(Context cx, DialogInterface.OnClickListener rightListener,String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(cx);
		builder.setMessage(msg);
		// The empty listener still produces a cancel button, and AlertDialog closes itself after
		// any button click.
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.setPositiveButton("确定", rightListener);
		builder.show();
	}
	public static void showMessage(Context cx,String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(cx);
		builder.setMessage(msg);
		builder.setPositiveButton("我已知晓", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
			}
		});
		builder.show();
	}

	public static void showMessageOnce(Context cx, String msg){
		if(messageShowing){
			return;
		}
		// The builder is made again for this screen and message.
		messageBuilder = new AlertDialog.Builder(cx);
		messageBuilder.setMessage(msg);
		messageBuilder.setPositiveButton("我已知晓", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
			}
		});
		messageBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				messageShowing = false;
			}
		});
		messageBuilder.show();
		// Set only after show, so the flag covers the dialog while it is on screen and is cleared
		// by the listener above.
		messageShowing = true;
	}
}
