// Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt): shows nothing and
// sends nothing; it keeps the last content it was asked to show so that can be read back.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {

    private static ShareLinkContent lastShown;

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<?> contentType) {
        return true;
    }

    public void show(ShareLinkContent content) {
        lastShown = content;
    }

    /** The content of the last show() (not in the real API; for tests). */
    public static ShareLinkContent getLastShown() {
        return lastShown;
    }
}
