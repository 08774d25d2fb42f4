/*
 * Declares a marker handle. It covers position, a single icon or an icon list with a period,
 * anchor, title and snippet, info window control, dragging, rotation, flat and clickable flags,
 * z-order, size, and an attached user Object. It does not extend IOverlayDelegate. Only some
 * methods declare RemoteException, among them remove, setRotateAngle, isInfoWindowShown and the
 * icon-list and period calls.
 */
package app.map.remote;

import android.os.RemoteException;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;

public abstract interface IMarkerDelegate {
    public abstract float getZIndex();

    public abstract boolean isVisible();

    public abstract String getId();

    public abstract LatLng getPosition();

    public abstract void setIcon(BitmapDescriptor icon);

    public abstract void setAnchor(float anchorU, float anchorV);

    public abstract void setPosition(LatLng position);

    public abstract void setTitle(String title);

    public abstract String getTitle();

    public abstract void setSnippet(String snippet);

    public abstract String getSnippet();

    public abstract void setDraggable(boolean draggable);

    public abstract void showInfoWindow();

    public abstract void hideInfoWindow();

    public abstract boolean isInfoWindowShown() throws RemoteException;

    public abstract void setVisible(boolean visible);

    /**
     * Comparison and hashing are declared as their own methods rather than as overrides of
     * Object.equals and hashCode. Java collections that hold delegates therefore never call them
     * on their own.
     */
    public abstract boolean equalsRemote(IMarkerDelegate other);

    public abstract int hashCodeRemote();

    /**
     * destroy returns void and declares no exception. remove, further down, returns a boolean and
     * may throw RemoteException.
     */
    public abstract void destroy();

    /**
     * Stores any caller Object, which getObject hands back. The interface puts no type on it.
     */
    public abstract void setObject(Object object);

    public abstract Object getObject();

    public abstract void setRotateAngle(float angle) throws RemoteException;

    public abstract boolean isClickable();

    public abstract void setZIndex(float zIndex);

    public abstract boolean isFlat();

    public abstract int getPeriod() throws RemoteException;

    public abstract void setPeriod(int period) throws RemoteException;

    /**
     * The icon list uses ArrayList, not List, in both the getter and the setter, so callers must
     * pass that concrete type.
     */
    public abstract ArrayList<BitmapDescriptor> getIcons() throws RemoteException;

    public abstract void setIcons(ArrayList<BitmapDescriptor> icons) throws RemoteException;

    public abstract void setInfoWindowOffset(int offsetX, int offsetY) throws RemoteException;

    public abstract LatLng getLatLngOnScreen();

    public abstract boolean remove() throws RemoteException;

    public abstract int getHeight();

    public abstract int getWidth();
}
