/*
 * Cross-checks PerhitunganShalat against the adhan library for one fixed place and date, once for
 * each madhab. assertTimesMatch gives both calculators the same Subuh and Isya angles and madhab.
 * assertClose then turns each adhan Date into decimal hours of UTC+7 and compares it with
 * PerhitunganShalat's decimal-hour result.
 */
package com.lanmetra.kupluk.xrb21.jadwal;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.lanmetra.kupluk.KuplukTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** The times against an independent computation (the adhan library), to within two minutes. */
@RunWith(KuplukTestRunner.class)
public class PerhitunganShalatTest {

    @Test
    public void jakartaTimesMatchAdhanForTheSyafiiAndTheHanafiAsr() {
        // Jakarta, 11 March 2024, UTC+7: the sun is north of the city (|lintang - deklinasi| counts).
        assertTimesMatch(-6.2088, 106.8456, 20f, 18f, 1, Madhab.SHAFI);
        // The second run uses 17.5° and 19.5° with Hanafi, which PerhitunganShalat calls mazhab 2.
        assertTimesMatch(-6.2088, 106.8456, 17.5f, 19.5f, 2, Madhab.HANAFI);
    }

    private static void assertTimesMatch(double lat, double lng, float subuh, float isya, int mazhab, Madhab madhab) {
        // 7.0 is the UTC+7 offset, matching the GMT+07:00 zone that assertClose reads adhan's
        // times in; the date is given as day, month, year.
        PerhitunganShalat shalat = new PerhitunganShalat(lat, lng, 50.0, 7.0, 11, 3, 2024);
        shalat.setSudutSubuh(subuh);
        shalat.setSudutIsya(isya);
        shalat.setMazhab(mazhab);

        // The angles and madhab set next replace the method's own, so both sides use identical
        // parameters.
        CalculationParameters params = CalculationMethod.OTHER.getParameters();
        params.fajrAngle = subuh;
        params.ishaAngle = isya;
        params.madhab = madhab;
        PrayerTimes adhan = new PrayerTimes(new Coordinates(lat, lng), new DateComponents(2024, 3, 11), params);

        assertClose("Subuh " + madhab, adhan.fajr, shalat.getWaktuSubuh());
        assertClose("Zuhur " + madhab, adhan.dhuhr, shalat.getWaktuZuhur());
        assertClose("Ashar " + madhab, adhan.asr, shalat.getWaktuAshar());
        assertClose("Maghrib " + madhab, adhan.maghrib, shalat.getWaktuMaghrib());
        assertClose("Isya " + madhab, adhan.isha, shalat.getWaktuIsya());
    }

    /** Compares in decimal hours of UTC+7, to within two minutes. */
    private static void assertClose(String name, Date expected, double actual) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+07:00"));
        c.setTime(expected);
        // For example, 04:36:30 becomes 4 + 36/60 + 30/3600 = 4.6083 hours.
        double hours = c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) / 60.0 + c.get(Calendar.SECOND) / 3600.0;
        // The tolerance 2/60 is about 0.0333 hours.
        assertEquals(name, hours, actual, 2 / 60.0);
    }
}
