package com.lanmetra.kupluk.xrb21.helpers;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Looks up the coordinates of a place name with the platform Geocoder, off the main thread.
 */
public class GeocodingLocation {
    public static final String FAILURE = "Unable to get Latitude and Longitude for this address location.";

    /**
     * Sends handler a Message with what = 1 and the bundle string "address": "latitude,longitude"
     * of the first match for "address, area", or FAILURE when there is none.
     */
    public static void getAddressFromLocation(final String address, final String area,
                                              final Context context, final Handler handler) {
        new Thread() {
            @Override
            public void run() {
                String result = FAILURE;
                String query = area == null ? address : address + ", " + area;
                try {
                    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                    List<Address> addressList = geocoder.getFromLocationName(query, 1);
                    if (addressList != null && addressList.size() > 0) {
                        Address found = addressList.get(0);
                        result = found.getLatitude() + "," + found.getLongitude();
                    }
                } catch (IOException e) {
                    Log.e("GeocodingLocation", "Unable to connect to Geocoder", e);
                }
                Message message = Message.obtain(handler, 1);
                Bundle bundle = new Bundle();
                bundle.putString("address", result);
                message.setData(bundle);
                message.sendToTarget();
            }
        }.start();
    }
}
