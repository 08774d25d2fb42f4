/*
 * Declares the calls shared by a basic overlay handle: removal, visibility, z-order, identity,
 * comparison and refresh. None of its methods declares a checked exception.
 */
package app.map.remote;

public abstract interface IBaseOverlayDelegate {
    public abstract void remove();

    public abstract float getZIndex();

    public abstract void setVisible(boolean visible);

    public abstract boolean isVisible();

    public abstract void setZIndex(float zIndex);

    public abstract boolean equalsOverlay(IBaseOverlayDelegate other);

    public abstract String getId();

    public abstract int getNativeId();

    public abstract void refresh();
}
