/*
 * Extends IOverlayDelegate with a polygon's vertex list, stroke and fill styling, and a point
 * containment test. The styling calls match those of ICircleDelegate, with a List of LatLng points
 * in place of a center and radius.
 */
package app.map.remote;

import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public abstract interface IPolygonDelegate extends IOverlayDelegate {
    /**
     * The vertices go in and come out as a List of LatLng.
     */
    public abstract void setPoints(List<LatLng> points) throws RemoteException;

    public abstract List<LatLng> getPoints() throws RemoteException;

    public abstract void setStrokeWidth(float width) throws RemoteException;

    public abstract float getStrokeWidth() throws RemoteException;

    public abstract void setStrokeColor(int color) throws RemoteException;

    public abstract int getStrokeColor() throws RemoteException;

    public abstract void setFillColor(int color) throws RemoteException;

    public abstract int getFillColor() throws RemoteException;

    public abstract boolean contains(LatLng point) throws RemoteException;
}
