/*
 * Extends IOverlayDelegate with a line through a List of LatLng points, plus its width, its color,
 * and dotted and geodesic flags.
 */
package app.map.remote;

import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public abstract interface IPolylineDelegate extends IOverlayDelegate {
    public abstract void setPoints(List<LatLng> points) throws RemoteException;

    public abstract List<LatLng> getPoints() throws RemoteException;

    public abstract void setWidth(float width) throws RemoteException;

    public abstract float getWidth() throws RemoteException;

    public abstract void setColor(int color) throws RemoteException;

    public abstract int getColor() throws RemoteException;

    public abstract void setDottedLine(boolean dotted) throws RemoteException;

    /**
     * isDottedLine, setGeodesic and isGeodesic declare no RemoteException. setDottedLine and the
     * width, color and point calls above do declare it.
     */
    public abstract boolean isDottedLine();

    public abstract void setGeodesic(boolean geodesic);

    public abstract boolean isGeodesic();
}
