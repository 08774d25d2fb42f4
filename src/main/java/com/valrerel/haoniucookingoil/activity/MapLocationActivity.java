/*
 * Shows a 2D AMap with its my-location layer and also starts a single AMapLocationClient fix that
 * asks for an address. The map's onMyLocationChange callback only logs the coordinates and the
 * error extras. The client's listener reads the city code on success, or shows a toast and logs
 * the error on failure. The lifecycle overrides pass onCreate, onResume, onPause and onDestroy on
 * to the MapView, and onDestroy also stops and destroys the client created in initViews.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.util.LogUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;

/**
 * 地图定位
 */
public class MapLocationActivity extends BaseActivity implements AMap.OnMyLocationChangeListener {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.map)
    MapView mMapView;

    /**
     * Created in initLocation: one fix only, with address lookup requested.
     */
    public AMapLocationClientOption locationOption;
    /**
     * Created with the application context in initLocation and released in onDestroy.
     */
    public AMapLocationClient locationClient;
    private Intent intent;

    /**
     * The listener is attached before startLocation so the first result reaches it.
     * setOnceLocation(true) asks for a single fix, so the listener handles one result per start.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * LOCATION_TYPE_LOCATE locates once and moves the view to that position. Enabling the layer
     * and setting this activity as listener sends each fix to onMyLocationChange.
     */
    private void initMap() {
        mTvToolbarTitle.setText("选择位置");
        AMap aMap = mMapView.getMap();
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(style);

        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);
    }

    /**
     * Set up as a field initializer, so it already exists when initViews calls initLocation and
     * registers it.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // Only LOCATION_SUCCESS counts as success; any other code shows the toast and logs
                // the code and error info.
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    location.getCityCode();
                } else {
                    ToastUtil.showCenteredMessage(context, "定位失败,请手动选择或稍后重试");
                    LogUtils.error(logTag, "location Error, ErrCode = "
                            + location.getErrorCode() + ", errInfo = "
                            + location.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_location;
    }

    @Override
    protected void initViews() {
        initMap();
        initLocation();
    }

    /**
     * Called by the map's own location layer, separately from the client listener. The extras
     * bundle, when present, carries errorCode, errorInfo and locationType, which are logged.
     */
    @Override
    public void onMyLocationChange(Location location) {

        if (location != null) {
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorInfo = bundle.getString("errorInfo");
                int locationType = bundle.getInt("locationType");

                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: " + errorInfo + " locationType: " + locationType);
            } else {
                Log.e("amap", "定位信息， bundle is null ");

            }

        } else {
            Log.e("amap", "定位失败");
        }
    }

    /**
     * mMapView is used right after super.onCreate, so the view must already be bound by then. The
     * MapView also needs the saved state passed to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);

    }

    /**
     * Location updates are stopped before the client is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        locationClient.stopLocation();
        locationClient.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }


}
