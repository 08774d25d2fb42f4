/*
 * Declares conversions between LatLng and screen pixels, either as an integer Point or a float
 * PointF. It also converts back from a Point and returns the visible region. Every method may
 * throw RemoteException.
 */
package app.map.remote;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.VisibleRegion;

public abstract interface IProjectionDelegate {
    public abstract Point toScreenLocation(LatLng latLng) throws RemoteException;

    public abstract PointF toScreenLocationF(LatLng latLng) throws RemoteException;

    /**
     * The reverse conversion takes only an integer Point.
     */
    public abstract LatLng fromScreenLocation(Point point) throws RemoteException;

    public abstract VisibleRegion getVisibleRegion() throws RemoteException;
}
