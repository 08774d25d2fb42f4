/*
 * Declares a text label painted onto a Canvas at a LatLng, shifted by an int pixel offset. It
 * carries font size, color and typeface, background and stroke colors, alignment, rotation,
 * visibility and z-order, plus an attached user Object. No method here declares RemoteException.
 */
package app.map.remote;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.amap.api.maps2d.model.LatLng;

public abstract interface ITextDelegate {
    /**
     * Paints the label onto the Canvas it is given, so the caller decides when and where drawing
     * happens.
     */
    public abstract void draw(Canvas canvas);

    public abstract void remove();

    public abstract String getText();

    public abstract int getStrokeColor();

    public abstract void setStrokeColor(int color);

    public abstract void setOffset(int offsetX, int offsetY);

    public abstract void setPosition(LatLng position);

    public abstract LatLng getPosition();

    public abstract void setText(String text);

    public abstract float getStrokeWidth();

    public abstract void setObject(Object object);

    public abstract Object getObject();

    /**
     * The setter takes a float, while getZIndex returns an int.
     */
    public abstract void setZIndex(float zIndex);

    public abstract int getZIndex();

    public abstract boolean isVisible();

    public abstract void setVisible(boolean visible);

    public abstract int getAlignment();

    public abstract int getBackgroundColor();

    public abstract int getFontColor();

    public abstract int getFontSize();

    public abstract void setBackgroundColor(int color);

    public abstract void setFontColor(int color);

    public abstract void setFontSize(int size);

    public abstract Typeface getTypeface();

    public abstract void setTypeface(Typeface typeface);

    public abstract float getRotateAngle();

    public abstract void setRotateAngle(float angle);
}
