/*
 * Declares the calls shared by the circle, polygon and polyline delegates: visibility, z-index,
 * String id, removal, and remote equality and hashing. Every method except destroy declares
 * RemoteException.
 */
package app.map.remote;

import android.os.RemoteException;

public abstract interface IOverlayDelegate {
    public abstract boolean isVisible() throws RemoteException;

    public abstract void setVisible(boolean visible) throws RemoteException;

    /**
     * Takes another IOverlayDelegate and is separate from Object.equals, so Java collections do
     * not use it on their own.
     */
    public abstract boolean equalsRemote(IOverlayDelegate other) throws RemoteException;

    public abstract String getId() throws RemoteException;

    public abstract void setZIndex(float zIndex) throws RemoteException;

    public abstract float getZIndex() throws RemoteException;

    public abstract void remove() throws RemoteException;

    public abstract int hashCodeRemote() throws RemoteException;

    public abstract void destroy();
}
