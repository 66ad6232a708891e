/*
 * Shows the given text in an AlertDialog whose one OK button only dismisses it; show() returns at
 * once and does not wait for the user to answer.
 */
package com.lanmetra.kupluk.xrb21.rekam;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class NotificationUtils {

    public static void showInfoDialog(Context context, String info) {
        new AlertDialog.Builder(context)
                .setMessage(info)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
