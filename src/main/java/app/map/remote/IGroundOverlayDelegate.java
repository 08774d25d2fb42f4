/*
 * Declares control of an image laid on the map. It is placed either by a LatLng position with a
 * width and height, or by LatLngBounds, and it is tuned by bearing, transparency, anchor and
 * z-index. It does not extend IOverlayDelegate, so it declares its own setZIndex. Every method
 * here may throw RemoteException.
 */
package app.map.remote;

import android.os.RemoteException;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public abstract interface IGroundOverlayDelegate {
    public abstract void setDimensions(float width, float height) throws RemoteException;

    public abstract void setPosition(LatLng position) throws RemoteException;

    public abstract LatLng getPosition() throws RemoteException;

    public abstract void setImage(BitmapDescriptor image) throws RemoteException;

    /**
     * Places the image from one bounding box, instead of from a point and the two floats given to
     * setDimensions.
     */
    public abstract void setPositionFromBounds(LatLngBounds bounds) throws RemoteException;

    public abstract LatLngBounds getBounds() throws RemoteException;

    public abstract float getBearing() throws RemoteException;

    public abstract void setBearing(float bearing) throws RemoteException;

    public abstract void setTransparency(float transparency) throws RemoteException;

    public abstract float getTransparency() throws RemoteException;

    public abstract float getWidth() throws RemoteException;

    public abstract float getHeight() throws RemoteException;

    public abstract void setZIndex(float zIndex) throws RemoteException;

    /**
     * Takes the anchor as two floats, u then v, in the same order as IMarkerDelegate.setAnchor.
     */
    public abstract void setAnchor(float anchorU, float anchorV) throws RemoteException;
}
