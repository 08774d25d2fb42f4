/*
 * Declares switches for map controls and gestures: zoom buttons, compass, my-location button,
 * scale control, and the scroll, zoom, tilt and rotate gestures. It also sets int positions for
 * the logo and zoom controls and a logo margin. Most methods declare RemoteException, but
 * isRotateGesturesEnabled, setScaleControlsEnabled and setLogoMargin do not.
 */
package app.map.remote;

import android.os.RemoteException;

public abstract interface IUiSettingsDelegate {
    public abstract void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    public abstract void setCompassEnabled(boolean enabled) throws RemoteException;

    public abstract void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    public abstract void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

    public abstract void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    public abstract void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

    public abstract void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

    public abstract boolean isRotateGesturesEnabled();

    /**
     * Both this and IMapDelegate.setLogoPosition take an int position, but only this one declares
     * RemoteException.
     */
    public abstract void setLogoPosition(int position) throws RemoteException;

    public abstract void setZoomPosition(int position) throws RemoteException;

    public abstract boolean isZoomControlsEnabled() throws RemoteException;

    public abstract boolean isCompassEnabled() throws RemoteException;

    public abstract boolean isScaleControlsEnabled() throws RemoteException;

    public abstract void setScaleControlsEnabled(boolean enabled);

    public abstract boolean isMyLocationButtonEnabled() throws RemoteException;

    public abstract boolean isScrollGesturesEnabled() throws RemoteException;

    public abstract boolean isZoomGesturesEnabled() throws RemoteException;

    public abstract int getLogoPosition() throws RemoteException;

    public abstract int getZoomPosition() throws RemoteException;

    /**
     * Takes two int margins, x then y.
     */
    public abstract void setLogoMargin(int marginX, int marginY);
}
