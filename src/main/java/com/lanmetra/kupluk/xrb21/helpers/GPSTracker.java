package com.lanmetra.kupluk.xrb21.helpers;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position from the GPS provider, or else the network provider. The
 * manifest targets SDK 22, so the location permissions are granted at install.
 */
public class GPSTracker {
    private final Location location;

    public GPSTracker(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last == null) {
            last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        location = last;
    }

    /** The last known location, or null when there is no fix. */
    public Location getLocations() {
        return location;
    }

    /** 0 when there is no fix. */
    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    /** 0 when there is no fix. */
    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }
}
