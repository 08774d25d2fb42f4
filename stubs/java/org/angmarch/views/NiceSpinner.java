/*
 * Stand-in for NiceSpinner (org.angmarch.views.NiceSpinner), which is not served here. A text view
 * showing the chosen one of the items given to attachDataSource (the first after attaching), with
 * a small arrow; a tap opens a drop-down list of the items, and choosing one there shows it and
 * reports its index to the AdapterView.OnItemSelectedListener. setSelectedIndex changes the choice
 * without telling the listener, as the library does.
 */
package org.angmarch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {

    private final List<Object> items = new ArrayList<>();
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private ListPopupWindow popupWindow;

    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrowPath = new Path();
    private final int arrowSize;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arrowSize = dp(8);
        arrowPaint.setColor(Color.GRAY);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setSingleLine(true);
        setPadding(getPaddingLeft() == 0 ? dp(12) : getPaddingLeft(), getPaddingTop(),
                getPaddingRight() + arrowSize + dp(16), getPaddingBottom());
        setClickable(true);
    }

    /** A tap opens the list. */
    @Override
    public boolean performClick() {
        super.performClick();
        showDropDown();
        return true;
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        setSelectedIndex(0);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Shows that item; the listener is not told. */
    public void setSelectedIndex(int position) {
        setText(position >= 0 && position < items.size() ? String.valueOf(items.get(position)) : "");
    }

    /** Opens the list of the attached items under the spinner. */
    public void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        popupWindow = new ListPopupWindow(getContext());
        popupWindow.setAnchorView(this);
        popupWindow.setModal(true);
        popupWindow.setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, new ArrayList<>(items)));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                dismissDropDown();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }
        });
        popupWindow.show();
    }

    public void dismissDropDown() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A small downward triangle at the right end.
        float right = getWidth() - dp(12);
        float centerY = getHeight() / 2f;
        arrowPath.reset();
        arrowPath.moveTo(right - arrowSize, centerY - arrowSize / 4f);
        arrowPath.lineTo(right, centerY - arrowSize / 4f);
        arrowPath.lineTo(right - arrowSize / 2f, centerY + arrowSize / 4f);
        arrowPath.close();
        canvas.drawPath(arrowPath, arrowPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        dismissDropDown();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
