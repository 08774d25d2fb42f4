/*
 * Declares the lifecycle bridge between an Android host and a map. Setup goes through initialize
 * or setMapOptions with AMapOptions. The fragment-style callbacks run from onAttach through
 * onDestroy, plus onLowMemory and onSaveInstanceState. getMapDelegate reaches the IMapDelegate
 * behind it. Only setMapOptions and onAttach lack a RemoteException clause.
 */
package app.map.remote;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMapOptions;

public abstract interface IMapFragmentDelegate {
    public abstract IMapDelegate getMapDelegate() throws RemoteException;

    public abstract boolean isInitialized() throws RemoteException;

    /**
     * Takes the Activity, the AMapOptions and the saved Bundle together. isInitialized answers as
     * a boolean.
     */
    public abstract void initialize(Activity activity, AMapOptions options, Bundle savedInstanceState) throws RemoteException;

    public abstract void setMapOptions(AMapOptions options);

    public abstract void onCreate(Bundle savedInstanceState) throws RemoteException;

    /**
     * Returns the View to attach, and takes the inflater, the parent container and the saved
     * Bundle in the same order as Fragment.onCreateView.
     */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) throws RemoteException;

    public abstract void onAttach(Context context);

    public abstract void onStart() throws RemoteException;

    public abstract void onResume() throws RemoteException;

    public abstract void onPause() throws RemoteException;

    public abstract void onDestroy() throws RemoteException;

    public abstract void onLowMemory() throws RemoteException;

    public abstract void onSaveInstanceState(Bundle outState) throws RemoteException;
}
