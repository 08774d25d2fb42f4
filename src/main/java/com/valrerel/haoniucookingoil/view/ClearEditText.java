/*
 * Behaves exactly as AppCompatEditText; its single constructor takes the attributes that XML
 * inflation passes in.
 */
package com.valrerel.haoniucookingoil.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 输入框：布局和界面把它当作普通EditText使用
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
