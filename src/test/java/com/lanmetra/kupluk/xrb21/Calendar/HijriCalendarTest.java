package com.lanmetra.kupluk.xrb21.Calendar;

import com.lanmetra.kupluk.KuplukTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

@RunWith(KuplukTestRunner.class)
public class HijriCalendarTest {

    @Test
    public void convertsKnownDatesAndReadsDayZeroAsThePreviousMonthsLastDay() {
        HijriCalendar ramadhan = new HijriCalendar(2024, 3, 11);
        assertEquals("1 Ramadhan 1445", ramadhan.getHicriTakvim());
        assertEquals(1, ramadhan.getHijriDay());
        assertEquals(9, ramadhan.getHijriMonth());
        assertEquals(1445, ramadhan.getHijriYear());
        assertEquals("Ramadhan", ramadhan.getHijriMonthName());

        // The schedule passes today's day - 1, so day 0 comes on the first of a month.
        assertEquals(new HijriCalendar(2024, 2, 29).getHicriTakvim(), new HijriCalendar(2024, 3, 0).getHicriTakvim());
        assertEquals(new HijriCalendar(2023, 12, 31).getHicriTakvim(), new HijriCalendar(2024, 1, 0).getHicriTakvim());
    }
}
