// Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt): logs nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
    }
}
