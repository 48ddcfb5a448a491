/*
 * Tracks the device position through LocationManager, acting as its own LocationListener.
 * getLocation, which the constructor also runs, registers for network updates and, if no fix is
 * held yet, for GPS updates. It seeds the position from each provider's last known fix, and later
 * updates overwrite the same fields on the main thread. latitude and longitude stay 0 until a
 * first fix arrives, so canGetLocation only says a provider is on, not that a position exists.
 * Updates continue until stopUsingGPS removes the listener.
 */
package com.cyberix.mconnect.gps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.cyberix.mconnect.Utility.CustomLogger;

/**
 * Current position from LocationManager: the last known fix of the network or GPS provider,
 * kept up to date while updates are requested.
 */
public class GPSTracker implements LocationListener {

    /**
     * Passed to requestLocationUpdates as the minimum time and distance between updates: one
     * minute and 10 metres.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 10;

    private final Context context;
    private LocationManager locationManager;
    private Location location;
    /**
     * True when either provider is enabled; false when both are off or when a permission check
     * threw.
     */
    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        this.context = context;
        getLocation();
    }

    /**
     * Calling this again re-registers the same listener, and LocationManager replaces that
     * listener's earlier request for a provider rather than adding a second one.
     */
    public Location getLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            canGetLocation = gpsEnabled || networkEnabled;
            // Network is registered first, and GPS only when no fix is held yet. For example, if
            // network is on and has a cached fix, GPS is not registered even when it is enabled.
            if (networkEnabled) {
                useProvider(LocationManager.NETWORK_PROVIDER);
            }
            if (gpsEnabled && location == null) {
                useProvider(LocationManager.GPS_PROVIDER);
            }
        } catch (SecurityException e) {
            canGetLocation = false;
            CustomLogger.error("GPSTracker " + e.getMessage());
        }
        // May be null when neither provider had a last known fix.
        return location;
    }

    private void useProvider(String provider) throws SecurityException {
        // Using the main looper delivers callbacks on the main thread even when this runs on a
        // thread without a Looper.
        locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
        Location last = locationManager.getLastKnownLocation(provider);
        // A provider with no cached fix returns null, and the fields keep their old values until
        // an update arrives.
        if (last != null) {
            onLocationChanged(last);
        }
    }

    public void stopUsingGPS() {
        if (locationManager != null) {
            // removeUpdates drops this listener from every provider it was registered with.
            locationManager.removeUpdates(this);
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * Asks the user to turn location on; Settings opens the system location settings.
     */
    public void showSettingsAlert() {
        // The dialog needs an Activity context to show; with an application context, adding its
        // window fails.
        new AlertDialog.Builder(context)
                .setTitle("Location settings")
                .setMessage("Location is not enabled. Do you want to go to the settings menu?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This only opens the settings screen. The tracker is not refreshed on
                        // return, so getLocation must be called again afterwards.
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        // Runs for real updates and also directly from useProvider with a cached fix, so all three
        // fields always describe the same Location.
        location = newLocation;
        latitude = newLocation.getLatitude();
        longitude = newLocation.getLongitude();
    }

    /**
     * The provider callbacks do nothing, so a provider being turned on or off is noticed only when
     * getLocation runs again.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
