/*
 * Builds a popup whose whole content is a vertical, white RecyclerView over the given adapter,
 * sized by the width and height passed in.
 */
package com.valrerel.haoniucookingoil.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;

/**
 * 底部选择弹窗：用列表显示adapter里的选项(拍照、相册、分享平台等)，点击外部或返回键关闭
 */
public class SelectPopupWindow extends PopupWindow {

    public SelectPopupWindow(Activity activity, VisitableAdapter adapter, int width, int height, boolean focusable) {
        super(createListView(activity, adapter), width, height, focusable);
        // Lets touches outside the content reach the popup so that they can dismiss it.
        setOutsideTouchable(true);
        // A background lets a touch outside or the back key dismiss the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * This method is static because it runs as an argument to the super constructor, before the
     * instance exists.
     */
    private static View createListView(Activity activity, VisitableAdapter adapter) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(Color.WHITE);
        return recyclerView;
    }
}
