/*
 * Robolectric tests of the prayer-schedule screen, always opened through the start screen's
 * button. Each test compares the shown times with PerhitunganShalat run directly on the same
 * coordinates, angles and mazhab, and where asserted also checks the hour and minute the screen
 * stores in the "jadwal" preferences. The city comes from a geocoded GPS fix, from the
 * "pilihan_kota" setting when the geocoder fails or there is no fix, or from the settings screen.
 * The last test follows the periodic job that the start screen schedules, through the service it
 * starts, back to those stored times. setUp pins the default zone to UTC+8 and empties
 * AlamatGeocoder's static answer, and tearDown restores the zone.
 */
package com.lanmetra.kupluk.xrb21.jadwal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v21.PlatformJobService;
import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.Calendar.HijriCalendar;
import com.lanmetra.kupluk.xrb21.MainActivity;
import com.lanmetra.kupluk.xrb21.evernote.DemoJob;
import com.lanmetra.kupluk.xrb21.evernote.DemoJobCreator;
import com.lanmetra.kupluk.xrb21.helpers.KuplukService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(KuplukTestRunner.class)
public class JadwalShalatActivityTest {

    /**
     * These are the five time views, in the same order as SIMPAN and as jadwal() returns its
     * times, so index i pairs them all up.
     */
    private static final int[] WAKTU = {R.id.tvJadwalShubuh, R.id.tvJadwalDzuhur, R.id.tvJadwalAshar,
            R.id.tvJadwalMagrib, R.id.tvJadwalIsya};
    /**
     * Each time is stored as two ints: "j" plus the name for the hour and "m" plus the name for
     * the minute, for example "jSubuh" and "mSubuh".
     */
    private static final String[] SIMPAN = {"Subuh", "Zuhur", "Ashar", "Maghrib", "Isya"};

    /**
     * This holds the JVM default zone from before setUp, so that tearDown can put it back and
     * later tests in the same JVM are not shifted.
     */
    private TimeZone zonaAsli;
    private Context app;

    @Before
    public void setUp() {
        // The device is in WITA (UTC+8), whatever the city.
        zonaAsli = TimeZone.getDefault();
        // The zone is fixed to UTC+8 to match the 8.0 offset jadwal() passes, so expected and
        // shown times agree on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Makassar"));
        app = RuntimeEnvironment.getApplication();
        // The answer is static, so it must be reset for each test; a test that sets none gets a
        // throwing geocoder wherever the shadow is applied.
        AlamatGeocoder.alamat = null;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zonaAsli);
    }

    /**
     * The platform Geocoder answering with one address, or failing like an offline device
     * (Robolectric's ShadowGeocoder keeps its answer per instance, and the screen makes its own).
     */
    @Implements(Geocoder.class)
    public static class AlamatGeocoder {
        /**
         * Every Geocoder instance shares this one address, since the screen creates its own
         * geocoder; null makes the lookup throw.
         */
        static Address alamat;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) throws IOException {
            if (alamat == null) {
                // IOException is the checked failure Geocoder.getFromLocation declares, which the
                // screen has to handle.
                throw new IOException("grpc failed");
            }
            // The same address is returned whatever the coordinates and the max count.
            return Arrays.asList(alamat);
        }
    }

    @Test
    @Config(shadows = AlamatGeocoder.class)
    public void withALocationFixShowsTheAddressAndTheTimesThere() {
        AlamatGeocoder.alamat = new Address(Locale.getDefault());
        AlamatGeocoder.alamat.setAddressLine(0, "Jl. Pajajaran");
        AlamatGeocoder.alamat.setAddressLine(1, "Bogor");
        AlamatGeocoder.alamat.setAddressLine(2, "Indonesia");
        // The fix is for Bogor, the same coordinates used below to compute the expected times.
        setFix(-6.5971, 106.8060);

        JadwalShalatActivity jadwal = bukaDariLayarAwal();

        // The city shown is the second address line, not the street or the country.
        assertEquals("Bogor", teks(jadwal, R.id.tvJadwalKota));
        Calendar now = Calendar.getInstance();
        String[] hari = {"Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jum'at", "Sabtu"};
        // The weekday name is looked up from DAY_OF_WEEK, where 1 means Sunday, which maps to
        // index 0, "Minggu". The Gregorian date uses dd MMM yyyy in the default locale, and
        // HijriCalendar takes a 1-based month, hence the +1.
        assertEquals(hari[now.get(Calendar.DAY_OF_WEEK) - 1] + ", "
                        + new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(now.getTime()) + " / "
                        + new HijriCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                                now.get(Calendar.DAY_OF_MONTH)).getHicriTakvim(),
                teks(jadwal, R.id.tvJadwalTanggal));
        // With no saved settings the defaults apply: Subuh at 20°, Isya at 18°, and mazhab 1.
        List<String> diharapkan = jadwal(-6.5971, 106.8060, 20f, 18f, 1);
        assertEquals(diharapkan, tampil(jadwal));
        // The screen also stores the times it shows, to the minute.
        assertStored(diharapkan);
    }

    @Test
    @Config(shadows = AlamatGeocoder.class)
    public void aFailingGeocoderFallsBackToTheChosenCity() {
        // The fix is set, but the geocoder throws because its address was left null in setUp, so
        // the city comes from "pilihan_kota", stored as the city id in string form.
        setFix(-6.5971, 106.8060);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pilihan_kota", "" + LocationEnum.MENU_SURABAYA.getId()).commit();

        JadwalShalatActivity jadwal = bukaDariLayarAwal();

        // The times are computed at the chosen city's coordinates, not at the fix's.
        assertEquals("Surabaya", teks(jadwal, R.id.tvJadwalKota));
        Location kota = LocationEnum.MENU_SURABAYA.getLocation();
        assertEquals(jadwal(kota.getLatitude(), kota.getLongitude(), 20f, 18f, 1), tampil(jadwal));
    }

    @Test
    public void settingsChooseCityMethodAndMazhabAndTheScheduleFollows() {
        // No fix: the city comes from the settings, Jakarta until one is chosen.
        JadwalShalatActivity jadwal = bukaDariLayarAwal();
        // With no fix and no saved city, Jakarta is the default.
        assertEquals("Jakarta", teks(jadwal, R.id.tvJadwalKota));
        Location jakarta = LocationEnum.MENU_JAKARTA.getLocation();
        assertEquals(jadwal(jakarta.getLatitude(), jakarta.getLongitude(), 20f, 18f, 1), tampil(jadwal));

        jadwal.findViewById(R.id.ivJadwalSetting).performClick();
        Intent intent = shadowOf(jadwal).getNextStartedActivity();
        assertEquals(Pengaturan.class.getName(), intent.getComponent().getClassName());
        Pengaturan pengaturan = Robolectric.buildActivity(Pengaturan.class, intent).setup().get();
        // pilih picks by visible label, so each label must match an entry exactly.
        pilih(pengaturan, R.string.state_location_pref_key, "Surabaya");
        pilih(pengaturan, R.string.metode_pref_key, "Otoritas Survei Mesir (Subuh 17,5°, Isya 19,5°)");
        pilih(pengaturan, R.string.mazhab_pref_key, "Hanafi (bayangan 2 kali)");

        // Back from the settings screen starts a new schedule screen, and that intent is asserted
        // next.
        pengaturan.onBackPressed();
        intent = shadowOf(pengaturan).getNextStartedActivity();
        assertEquals(JadwalShalatActivity.class.getName(), intent.getComponent().getClassName());
        jadwal = Robolectric.buildActivity(JadwalShalatActivity.class, intent).setup().get();

        assertEquals("Surabaya", teks(jadwal, R.id.tvJadwalKota));
        Location surabaya = LocationEnum.MENU_SURABAYA.getLocation();
        // The chosen method and mazhab give Subuh 17.5°, Isya 19.5° and setMazhab(2).
        List<String> diharapkan = jadwal(surabaya.getLatitude(), surabaya.getLongitude(), 17.5f, 19.5f, 2);
        assertEquals(diharapkan, tampil(jadwal));
        assertStored(diharapkan);
    }

    @Test
    public void aCityChosenWithoutAFixStoresItsTimesWithTheChosenMethodAndMazhab() {
        // The stored values are strings. The expected times at 331 show that method "5" gives
        // 17.5° and 19.5°, and mazhab "1" gives setMazhab(2).
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.metode_pref_key), "5")
                .putString(app.getString(R.string.mazhab_pref_key), "1").commit();
        JadwalShalatActivity jadwal = bukaDariLayarAwal();

        // The city is saved after the screen is already open and the screen is not rebuilt, so the
        // asserts below pass only if the screen reacts to the preference change.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pilihan_kota", "" + LocationEnum.MENU_SURABAYA.getId()).commit();

        assertEquals("Surabaya", teks(jadwal, R.id.tvJadwalKota));
        Location surabaya = LocationEnum.MENU_SURABAYA.getLocation();
        // Only the stored times are checked here, not the shown ones.
        assertStored(jadwal(surabaya.getLatitude(), surabaya.getLongitude(), 17.5f, 19.5f, 2));
    }

    @Test
    public void startSchedulesTheJobWhichStartsTheServiceThatLoadsTheStoredTimes() throws Exception {
        JadwalShalatActivity jadwal = bukaDariLayarAwal();
        // Each start sends the receiver its broadcast: the job is replaced, not added again.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Idling the main looper delivers the pending broadcasts before the job requests are
        // counted.
        shadowOf(getMainLooper()).idle();

        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag(DemoJob.TAG);
        // One request after two broadcasts shows that scheduling replaces the request rather than
        // adding another.
        assertEquals(1, jobs.size());
        JobRequest job = jobs.iterator().next();
        assertTrue(job.isPeriodic());
        // The period is the library's shortest allowed interval.
        assertEquals(JobRequest.MIN_INTERVAL, job.getIntervalMs());
        // MainActivity keeps the id of the job it scheduled in a static field.
        assertEquals(job.getJobId(), MainActivity.mLastJobId);

        // Run it the way the library's job service does.
        PlatformJobService jobService = Robolectric.setupService(PlatformJobService.class);
        assertEquals(Job.Result.SUCCESS,
                new JobProxy.Common(jobService, new JobCat("test"), job.getJobId()).executeJobRequest(job, null));
        // The job's work is to start KuplukService, which shows up as the application's next
        // started service.
        Intent started = shadowOf((android.app.Application) app).getNextStartedService();
        assertEquals(KuplukService.class.getName(), started.getComponent().getClassName());

        // create() followed by startCommand() lets the service load the stored hours and minutes
        // into its public fields.
        KuplukService service = Robolectric.buildService(KuplukService.class, started).create().startCommand(0, 1).get();
        List<String> dimuat = Arrays.asList(jamMenit(service.jSubuh, service.mSubuh), jamMenit(service.jZuhur, service.mZuhur),
                jamMenit(service.jAshar, service.mAshar), jamMenit(service.jMaghrib, service.mMaghrib),
                jamMenit(service.jIsya, service.mIsya));
        List<String> tampil = new ArrayList<>();
        for (String t : tampil(jadwal)) {
            // The screen shows HH:mm:ss; the first five characters, HH:mm, are what the service
            // loads.
            tampil.add(t.substring(0, 5));
        }
        assertEquals(tampil, dimuat);

        // The creator returns null for an unknown tag, so the manager has no job to run for it.
        assertNull(new DemoJobCreator().create("another_tag"));

        // The receiver also answers the system's boot broadcast.
        JobManager.instance().cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(DemoJob.TAG).size());
    }

    private static JadwalShalatActivity bukaDariLayarAwal() {
        // A fresh MainActivity is built on each call, and its setup also sends the receiver
        // broadcast.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnJadwal).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(JadwalShalatActivity.class, intent).setup().get();
    }

    private void setFix(double lat, double lng) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix is stamped with the current time, so it counts as recent.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Both providers are enabled, but only GPS holds a last known location.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Opens a setting's list, as a tap does, and taps the entry. */
    private static void pilih(Pengaturan pengaturan, int key, String entry) {
        // The preference is looked up by its key string, then its row in the settings list is
        // found by identity below.
        ListPreference pref = (ListPreference) pengaturan.findPreference(pengaturan.getString(key));
        ListView list = pengaturan.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == pref) {
                // The click passes a null view and opens the preference's choice dialog.
                list.performItemClick(null, i, i);
            }
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // indexOf gives -1 for a label that is not among the entries.
        int index = Arrays.asList(pref.getEntries()).indexOf(entry);
        shadowOf(getMainLooper()).idle(); // the list is on screen before it is tapped
        dialog.getListView().performItemClick(null, index, index);
        shadowOf(getMainLooper()).idle();
        // The summary showing the chosen label confirms the choice was applied.
        assertEquals(entry, pref.getSummary());
    }

    /** The five times PerhitunganShalat gives for today in UTC+8, as HH:mm:ss. */
    private static List<String> jadwal(double lat, double lng, float subuh, float isya, int mazhab) {
        // Today's date here is in the default zone, which setUp fixes to UTC+8.
        Calendar c = Calendar.getInstance();
        // 8.0 is the UTC+8 offset named in the doc comment. Calendar months are 0-based, so March
        // is 2 and passes as 3.
        PerhitunganShalat shalat = new PerhitunganShalat(lat, lng, 50.0, 8.0,
                c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
        shalat.setSudutSubuh(subuh);
        shalat.setSudutIsya(isya);
        shalat.setMazhab(mazhab);
        double[] waktu = {shalat.getWaktuSubuh(), shalat.getWaktuZuhur(), shalat.getWaktuAshar(),
                shalat.getWaktuMaghrib(), shalat.getWaktuIsya()};
        List<String> out = new ArrayList<>();
        for (double w : waktu) {
            FormatWaktu f = new FormatWaktu(w);
            // Locale.US keeps the digits ASCII whatever the default locale, with two digits per
            // field as the screen shows them.
            out.add(String.format(Locale.US, "%02d:%02d:%02d", f.getJam(), f.getMenit(), f.getDetik()));
        }
        return out;
    }

    private static List<String> tampil(JadwalShalatActivity jadwal) {
        List<String> out = new ArrayList<>();
        for (int id : WAKTU) {
            out.add(teks(jadwal, id));
        }
        return out;
    }

    private void assertStored(List<String> shown) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences data = app.getSharedPreferences("jadwal", 0);
        for (int i = 0; i < SIMPAN.length; i++) {
            // A missing value defaults to -1 and formats as "-1:-1", so the assert fails with the
            // prayer's name as its message.
            assertEquals(SIMPAN[i], shown.get(i).substring(0, 5),
                    jamMenit(data.getInt("j" + SIMPAN[i], -1), data.getInt("m" + SIMPAN[i], -1)));
        }
    }

    private static String jamMenit(int jam, int menit) {
        // %02d pads each field to two digits: hour 4 and minute 5 give "04:05".
        return String.format(Locale.US, "%02d:%02d", jam, menit);
    }

    private static String teks(JadwalShalatActivity jadwal, int id) {
        return ((TextView) jadwal.findViewById(id)).getText().toString();
    }
}
