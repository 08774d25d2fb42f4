/*
 * Extends IOverlayDelegate with a circle's geometry and styling: a LatLng center, a double radius,
 * a float stroke width, int stroke and fill colors, and a point containment test. Every method
 * here may throw RemoteException.
 */
package app.map.remote;

import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;

public abstract interface ICircleDelegate extends IOverlayDelegate {
    public abstract void setCenter(LatLng center) throws RemoteException;

    public abstract LatLng getCenter() throws RemoteException;

    /**
     * The radius is a double, while the stroke width is a float.
     */
    public abstract void setRadius(double radius) throws RemoteException;

    public abstract double getRadius() throws RemoteException;

    public abstract void setStrokeWidth(float width) throws RemoteException;

    public abstract float getStrokeWidth() throws RemoteException;

    public abstract void setStrokeColor(int color) throws RemoteException;

    public abstract int getStrokeColor() throws RemoteException;

    public abstract void setFillColor(int color) throws RemoteException;

    public abstract int getFillColor() throws RemoteException;

    /**
     * Answers with a boolean for the given LatLng, and is declared the same way as
     * IPolygonDelegate.contains.
     */
    public abstract boolean contains(LatLng point) throws RemoteException;
}
