/*
 * Declares the control surface of a map instance. It adds overlays (markers, polylines, polygons,
 * circles, ground overlays, tile overlays and text), each built from its options type and returned
 * as the matching model object. It also reads and moves the camera, registers listeners and
 * adapters, switches display settings and forwards lifecycle calls. Most methods declare
 * RemoteException, but several do not, such as getZoomLevel, getMapType, setLogoPosition, onPause
 * and destroy, so callers need no try block for those.
 */
package app.map.remote;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.GroundOverlay;
import com.amap.api.maps2d.model.GroundOverlayOptions;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.maps2d.model.Text;
import com.amap.api.maps2d.model.TextOptions;
import com.amap.api.maps2d.model.TileOverlay;
import com.amap.api.maps2d.model.TileOverlayOptions;

import java.util.List;

public abstract interface IMapDelegate {
    public abstract Marker addMarker(MarkerOptions options) throws RemoteException;

    public abstract void setOnMarkerClickListener(com.amap.api.maps2d.e_2 listener) throws RemoteException;

    public abstract void setOnMarkerDragListener(com.amap.api.maps2d.e_2 listener) throws RemoteException;

    public abstract void setOnMapLongClickListener(com.amap.api.maps2d.a.g_2 listener) throws RemoteException;

    public abstract void setOnMapLongPressListener(com.amap.api.maps2d.a.h_2 listener) throws RemoteException;

    public abstract void setOnInfoWindowClickListener(com.amap.api.maps2d.h_2 listener) throws RemoteException;

    public abstract void setInfoWindowAdapter(com.amap.api.maps2d.a.d_2 adapter) throws RemoteException;

    public abstract void setOnMarkerInfoWindowAdapter(com.amap.api.maps2d.a.k_2 adapter) throws RemoteException;

    public abstract com.amap.api.maps2d.a.d_2 getInfoWindowAdapter() throws RemoteException;

    public abstract Polyline addPolyline(PolylineOptions options) throws RemoteException;

    public abstract void setMyLocationEnabled(boolean enabled) throws RemoteException;

    public abstract boolean isMyLocationEnabled() throws RemoteException;

    public abstract void setMyLocationStyle(MyLocationStyle style) throws RemoteException;

    public abstract Location getMyLocation() throws RemoteException;

    public abstract void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

    public abstract void setMapTextEnabled(boolean enabled) throws RemoteException;

    public abstract CameraPosition getCameraPosition() throws RemoteException;

    public abstract void moveCamera(com.amap.api.maps2d.e_2 update, com.amap.api.maps2d.a.a_2 callback) throws RemoteException;

    /**
     * Takes the same update and callback as moveCamera, plus a long duration between them.
     */
    public abstract void animateCamera(com.amap.api.maps2d.e_2 update, long durationMs, com.amap.api.maps2d.a.a_2 callback) throws RemoteException;

    public abstract void setZoom(float zoom) throws RemoteException;

    /**
     * The zoom getters here, and getMinZoomLevel and getMaxZoomLevel below, return a float without
     * declaring RemoteException, unlike setZoom.
     */
    public abstract float getZoomLevel();

    public abstract float getScalePerPixel();

    public abstract LatLngBounds getLatLngBounds();

    public abstract void setOnCameraChangeListener(com.amap.api.maps2d.a.b_2 listener) throws RemoteException;

    public abstract void setOnCameraChangeFinishListener(com.amap.api.maps2d.a.f_2 listener) throws RemoteException;

    public abstract void setOnPolylineClickListener(com.amap.api.maps2d.a.l_2 listener) throws RemoteException;

    public abstract com.amap.api.maps2d.m_2 getUiSettings() throws RemoteException;

    public abstract com.amap.api.maps2d.k_2 getProjection() throws RemoteException;

    public abstract GroundOverlay addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

    public abstract TileOverlay addTileOverlay(TileOverlayOptions options) throws RemoteException;

    public abstract void setOnMapTouchListener(com.amap.api.maps2d.a.c_2 listener) throws RemoteException;

    public abstract void clear() throws RemoteException;

    public abstract void reloadMap() throws RemoteException;

    public abstract void setMapType(int mapType) throws RemoteException;

    /**
     * The map type is an int in both directions: setMapType takes it and getMapType returns it.
     */
    public abstract int getMapType();

    public abstract void setLogoPosition(int position);

    public abstract void setLogoEnabled(boolean enabled);

    public abstract int getLogoPosition();

    public abstract void setOnMapLoadedListener(com.amap.api.maps2d.a.e_2 listener) throws RemoteException;

    public abstract Text addText(TextOptions options) throws RemoteException;

    public abstract void setOnTextClickListener(com.amap.api.maps2d.a.j_2 listener) throws RemoteException;

    /**
     * Returns an android View, which the host can place in its own layout.
     */
    public abstract View getView() throws RemoteException;

    public abstract Polygon addPolygon(PolygonOptions options) throws RemoteException;

    public abstract Circle addCircle(CircleOptions options) throws RemoteException;

    public abstract void hideAllInfoWindows();

    /**
     * Exposes an android.os.Handler, through which callers can post work to that handler's thread.
     */
    public abstract Handler getMainHandler();

    public abstract void deactivateMyLocation() throws RemoteException;

    /**
     * Takes a Location and declares no exception, while getMyLocation declares RemoteException.
     */
    public abstract void setMyLocation(Location location);

    public abstract void resetMap();

    public abstract void setMapStyleMode(int mode);

    public abstract void setCustomMapStyleId(String styleId) throws RemoteException;

    /**
     * onPause, onResume and destroy declare no RemoteException here. The lifecycle methods of
     * IMapFragmentDelegate do declare it.
     */
    public abstract void onPause();

    public abstract void onResume();

    public abstract void destroy();

    public abstract void setTrafficEnabled(boolean enabled);

    public abstract boolean isTrafficEnabled() throws RemoteException;

    public abstract int getMapMode();

    public abstract void setMapMode(int mode);

    public abstract void setOnMarkerInfoWindowListener(com.amap.api.maps2d.a.i_2 listener);

    public abstract void setIndoorEnabled(boolean enabled);

    public abstract void setBuildingsEnabled(boolean enabled);

    public abstract float getMinZoomLevel();

    public abstract int getCameraChangeCount() throws RemoteException;

    /**
     * Returns Marker model objects, not IMarkerDelegate handles.
     */
    public abstract List<Marker> getMapScreenMarkers() throws RemoteException;

    public abstract float getMaxZoomLevel();

    /**
     * hasOverlayById and removeOverlayById take a String id, the same type that getId returns in
     * the overlay delegates. Both answer with a boolean, but only removeOverlayById declares
     * RemoteException.
     */
    public abstract boolean hasOverlayById(String overlayId);

    public abstract boolean removeOverlayById(String overlayId) throws RemoteException;

    public abstract void setOnMapCenterChangeListener(com.amap.api.maps2d.a.m_2 listener) throws RemoteException;
}
