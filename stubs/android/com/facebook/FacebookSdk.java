// Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt): nothing to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
