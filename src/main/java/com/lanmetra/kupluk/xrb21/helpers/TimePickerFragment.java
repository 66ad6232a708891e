/*
 * A dialog fragment that opens a 24-hour time picker preset to the current time. When a time is
 * chosen, it passes the hour and minute to setWaktu, but only if the hosting activity is
 * InputKajianActivity.
 */
package com.lanmetra.kupluk.xrb21.helpers;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.TimePicker;

import com.lanmetra.kupluk.xrb21.kajian.InputKajianActivity;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment  implements  TimePickerDialog.OnTimeSetListener{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY gives 0–23, which matches the true is24HourView argument below.
        int jam=c.get(Calendar.HOUR_OF_DAY);
        int menit=c.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), this, jam, menit, true);
        timePickerDialog.setTitle("Set Waktu");
        return timePickerDialog;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int jam, int menit) {
        // If the fragment is hosted by any other activity, the picked time is silently dropped.
        if (getActivity() instanceof InputKajianActivity) {
            ((InputKajianActivity) getActivity()).setWaktu(jam, menit);
        }
    }
}
