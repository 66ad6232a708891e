/*
 * Checks HijriCalendar's conversion of Gregorian dates to Hijri ones: the formatted string gives
 * day, month name and year, and the number and name getters must give the same parts.
 */
package com.lanmetra.kupluk.xrb21.Calendar;

import com.lanmetra.kupluk.KuplukTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

@RunWith(KuplukTestRunner.class)
public class HijriCalendarTest {

    @Test
    public void convertsKnownDates() {
        HijriCalendar ramadhan = new HijriCalendar(2024, 3, 11);
        assertEquals("1 Ramadhan 1445", ramadhan.getHicriTakvim());
        assertEquals(1, ramadhan.getHijriDay());
        // The Hijri month number 9 and the name Ramadhan must agree with the month shown in the
        // formatted string above.
        assertEquals(9, ramadhan.getHijriMonth());
        assertEquals(1445, ramadhan.getHijriYear());
        assertEquals("Ramadhan", ramadhan.getHijriMonthName());

        // A second date in another month and year checks the formatted string alone.
        assertEquals("1 Sya'ban 1448", new HijriCalendar(2027, 1, 10).getHicriTakvim());
    }
}
