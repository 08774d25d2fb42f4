/*
 * Holds a snapshot of the map camera and viewport in public mutable fields, with a
 * CameraUpdateType naming the kind of camera change it describes. The constructor sets updateType
 * to none, changeFinished to false and screenCenter to null. Every other field keeps the Java
 * default of zero or null.
 */
package app.map.remote;

import android.graphics.Point;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLngBounds;

public abstract class MapStatus {
    public CameraPosition cameraPosition;
    public LatLngBounds latLngBounds;
    public float zoomLevel;
    public float bearingAngle;
    public float tiltAngle;
    public float rotationAngle;
    public CameraUpdateType updateType;
    public boolean changeFinished;
    public int mapHeight;
    public int mapWidth;
    /**
     * Four int edge margins, in the order left, top, right, bottom.
     */
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;
    public Point screenCenter;

    public MapStatus() {
        this.updateType = CameraUpdateType.none;
        this.changeFinished = false;
        this.screenCenter = null;
    }

    /**
     * Twelve kinds of camera update. The first, none, is the default the constructor assigns.
     */
    public static enum CameraUpdateType {
        none,
        zoomIn,
        changeCenter,
        changeGeoCenterZoom,
        zoomOut,
        zoomTo,
        zoomBy,
        scrollBy,
        newCameraPosition,
        newLatLngBounds,
        newLatLngBoundsWithSize,
        changeGeoCenterZoomTiltBearing
    }
}
