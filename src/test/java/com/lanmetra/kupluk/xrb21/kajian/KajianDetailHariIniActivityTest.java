/*
 * Robolectric tests that open the kajian detail screen from today's list, from a location list and
 * from the saved list, then check its texts, poster size, map marker, share intent and alarm
 * intent. The nested Geocoder shadow answers place-name lookups from a static map that setUp
 * refills before each test, next to a fixed last-known GPS fix, so the map shows either a geocoded
 * place or the device position. Static helpers build the detail from the intent a list tap started
 * and drive its options menu by hand, reading back whatever activity it then starts.
 */
package com.lanmetra.kupluk.xrb21.kajian;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.AlarmClock;
import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.Screens;
import com.lanmetra.kupluk.xrb21.helpers.DatabaseHandler;
import com.lanmetra.kupluk.xrb21.kajian.fragment.KajianHariIniFragment;
import com.lanmetra.kupluk.xrb21.kajian.fragment.ListInputKajianFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.BULAN;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.TODAY;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.list;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.open;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.tap;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.titles;
import static com.lanmetra.kupluk.xrb21.kajian.KajianListByLokasiActivityTest.SURABAYA;
import static com.lanmetra.kupluk.xrb21.kajian.KajianListByLokasiActivityTest.openLokasi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A kajian's detail, opened from each of the three lists. */
@RunWith(KuplukTestRunner.class)
@Config(shadows = KajianDetailHariIniActivityTest.ShadowPlaces.class)
public class KajianDetailHariIniActivityTest {

    /**
     * The platform geocoder's answers for the place names it knows. Robolectric's ShadowGeocoder
     * keeps its answers per Geocoder object and does not serve getFromLocationName(String, int).
     */
    @Implements(Geocoder.class)
    public static class ShadowPlaces {
        /**
         * Keyed by the exact string the lookup receives, with index 0 the latitude and index 1 the
         * longitude. Being static it outlives a single test, which is why setUp clears it before
         * adding entries.
         */
        static final Map<String, double[]> PLACES = new HashMap<>();

        /**
         * A known name yields a one-element list holding an Address with those coordinates, and an
         * unknown name yields an empty list; max is never read, so at most one result comes back.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            double[] p = PLACES.get(name);
            if (p == null) {
                // The empty answer is what the location-list test relies on to keep the map at the
                // device's own position.
                return Collections.emptyList();
            }
            Address address = new Address(Locale.getDefault());
            address.setLatitude(p[0]);
            address.setLongitude(p[1]);
            return Collections.singletonList(address);
        }
    }

    /**
     * The device position, installed as the GPS last-known location in setUp; the detail's marker
     * lands exactly here when the place name does not geocode.
     */
    static final LatLng HERE = new LatLng(-6.9175, 107.6191);

    @Before
    public void setUp() {
        // Deletes the default Realm file so that no data from an earlier test is read.
        Realm.deleteRealm(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
        ShadowPlaces.PLACES.clear();
        // Only this name geocodes, so "Masjid Ampel" in the location test gets no coordinates.
        ShadowPlaces.PLACES.put("Masjid Agung Al-Azhar, Jakarta Selatan", new double[] {-6.2355, 106.7990});
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(HERE.latitude);
        fix.setLongitude(HERE.longitude);
        // Both providers report enabled, but only GPS is given a last-known fix.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void fromTodaysListShowsPosterAndPlaceOnTheMapSharesAndSetsTheAlarm() throws Exception {
        KajianActivity kajian = open();
        ListView list = list(kajian, KajianHariIniFragment.class);
        Screens.waitFor(() -> titles(list).equals(TODAY));
        // The row to tap is found by the title's position in TODAY, so a change in that list's
        // order does not break the test.
        Intent tapped = tap(kajian, list, TODAY.indexOf("Fiqih Shalat Berjamaah"));
        assertEquals("2", tapped.getStringExtra("kajian_ustadz_id"));
        KajianDetailHariIniActivity detail = detail(tapped);

        // Today's date in the detail's own format plus the kajian's time; the same string is
        // reused in the share text and the alarm message.
        String when = date(LocalDate.now()) + " 19:30";
        assertEquals(Arrays.asList("Waktu : " + when + " WIB", "Abdul Hakim", "\nTema: Fiqih Shalat Berjamaah",
                        "\nLokasi: Masjid Agung Al-Azhar", "\nCP Ikhwan : 081200001002\nCP Akhwat : 081300001002"),
                Screens.texts(detail.findViewById(android.R.id.content)));
        assertPoster(detail, 120, 160);
        GoogleMap map = map(detail);
        // The marker is drawn after an asynchronous lookup, so the test polls until exactly one
        // marker titled "Lokasi Kajian" exists; both marker and camera must then sit on the
        // geocoded coordinates.
        Screens.waitFor(() -> markers(map).equals(Collections.singletonList("Lokasi Kajian")));
        assertEquals(new LatLng(-6.2355, 106.7990), map.getMarkers().get(0).getPosition());
        assertEquals(new LatLng(-6.2355, 106.7990), map.getCameraPosition().target);

        Intent shared = share(detail, new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"));
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.whatsapp.ContactPicker", shared.getComponent().getClassName());
        String text = shared.getStringExtra(Intent.EXTRA_TEXT);
        // Only the start and end of the share text are pinned; whatever stands between "Dikirim
        // Dari App " and " download" is not checked.
        assertTrue(text, text.startsWith("Info Kajian Kajianhub \n\nTema : Fiqih Shalat Berjamaah\nPemateri : Abdul Hakim\nWaktu : " + when
                        + "\nTempat : Masjid Agung Al-Azhar\nCP : 081200001002"
                        + "\nDetail : http://kajianhub.example/mobileapps/kajian.php?id=2\n\nDikirim Dari App ")
                && text.endsWith(" download untuk Android anda di http://download.kajianhub.example/app"));

        // With time 19:30 the alarm must carry hour 19 and minutes 30.
        Intent alarm = alarm(detail);
        assertEquals(19, alarm.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(30, alarm.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
        assertEquals("Fiqih Shalat Berjamaah Bersama Ustadz Abdul Hakim Lokasi Masjid Agung Al-Azhar(" + when + ")",
                alarm.getStringExtra(AlarmClock.EXTRA_MESSAGE));
    }

    @Test
    public void fromLocationListAPlaceTheGeocoderDoesNotKnowLeavesYourPosition() throws Exception {
        // Surabaya's list shows its first ten of twelve kajian before any scrolling.
        KajianListByLokasiActivity surabaya = openLokasi(open(), "Surabaya");
        ListView list = (ListView) surabaya.findViewById(R.id.listKajian);
        Screens.waitFor(() -> titles(list).equals(SURABAYA.subList(0, 10)));
        Intent tapped = tap(surabaya, list, 0);
        assertEquals("4", tapped.getStringExtra("kajian_ustadz_id"));
        KajianDetailHariIniActivity detail = detail(tapped);

        // This row's date is yesterday, built the same way as the detail's date.
        assertEquals(Arrays.asList("Waktu : " + date(LocalDate.now().minusDays(1)) + " 15:30 WIB", "Hasan Basri",
                        "\nTema: Zakat dan Sedekah", "\nLokasi: Masjid Ampel", "\nCP Ikhwan : 081200001012\nCP Akhwat : 081300001012"),
                Screens.texts(detail.findViewById(android.R.id.content)));
        assertPoster(detail, 120, 160);
        GoogleMap map = map(detail);
        // "Masjid Ampel" is not in PLACES, so the single marker is "Posisi Anda" at HERE.
        Screens.waitFor(() -> markers(map).equals(Collections.singletonList("Posisi Anda")));
        assertEquals(HERE, map.getMarkers().get(0).getPosition());
    }

    @Test
    public void fromSavedListShowsTheLocalPosterTimeAndAlarm() throws Exception {
        // A blank 1000x1200 PNG in the app's files directory; the saved row's poster path points
        // at it.
        File poster = new File(RuntimeEnvironment.getApplication().getFilesDir(), "poster.png");
        ImageIO.write(new BufferedImage(1000, 1200, BufferedImage.TYPE_INT_RGB), "png", poster);
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addKajianData(new KajianData(1, "Tadabbur Surat Yasin", "", "Ustadz Salim", "2027-01-15", "19:30:00", "",
                "Bandung", "", "Coblong", "Ummu Salma", "0811222333", "2026-01-01 08:00:00", poster.getPath(), "Masjid Al-Ikhlas"));
        KajianActivity kajian = open();
        ListView list = list(kajian, ListInputKajianFragment.class);
        KajianDetailHariIniActivity detail = detail(tap(kajian, list, 0));

        assertEquals(Arrays.asList("Waktu : 15 Januari 2027 19:30 WIB", "Ustadz Salim", "\nTema: Tadabbur Surat Yasin",
                        "\nLokasi: Masjid Al-Ikhlas", "\nCP Ikhwan : 0811222333\nCP Akhwat : Ummu Salma"),
                Screens.texts(detail.findViewById(android.R.id.content)));
        // Decoded at half size: the largest power of two that keeps both sides at least 480.
        assertPoster(detail, 500, 600);
        assertTrue(share(detail, new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"))
                .getStringExtra(Intent.EXTRA_TEXT).contains("\nDetail : http://kajianhub.example/mobileapps/kajian.php?id=1\n"));
        Intent alarm = alarm(detail);
        assertEquals(19, alarm.getIntExtra(AlarmClock.EXTRA_HOUR, -1));
        assertEquals(30, alarm.getIntExtra(AlarmClock.EXTRA_MINUTES, -1));
    }

    /**
     * Fails unless the tap started the detail class, then runs the detail through setup() with
     * that same intent so its extras are what it reads.
     */
    static KajianDetailHariIniActivity detail(Intent started) {
        assertEquals(KajianDetailHariIniActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(KajianDetailHariIniActivity.class, started).setup().get();
    }

    /** "18 Desember 2026": the detail's date. */
    static String date(LocalDate d) {
        // getMonthValue is 1 to 12, so subtracting one indexes BULAN from zero: 15 January 2027
        // gives "15 " + BULAN[0] + " 2027", which the saved test expects as "15 Januari 2027". The
        // day is not zero-padded.
        return d.getDayOfMonth() + " " + BULAN[d.getMonthValue() - 1] + " " + d.getYear();
    }

    /**
     * Polls until the poster's drawable is a bitmap, since it loads asynchronously, then compares
     * "WxH" strings so that a failure shows both sides at once.
     */
    static void assertPoster(KajianDetailHariIniActivity detail, int width, int height) throws Exception {
        ImageView poster = (ImageView) detail.findViewById(R.id.imgPoster);
        Screens.waitFor(() -> poster.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) poster.getDrawable()).getBitmap();
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /** The map the detail's map fragment hands out. */
    static GoogleMap map(KajianDetailHariIniActivity detail) throws Exception {
        // A one-element array lets the callback lambda store the map; the poll waits until that
        // callback has run.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Screens.waitFor(() -> map[0] != null);
        return map[0];
    }

    /**
     * Marker titles in the order getMarkers returns them, for comparison with a list.
     */
    static List<String> markers(GoogleMap map) {
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    /** Shares through the share item's list of targets, choosing that app; returns what started. */
    static Intent share(KajianDetailHariIniActivity detail, ComponentName target) throws Exception {
        // Registers the target activity with an ACTION_SEND, text/plain, default-category filter
        // so that it turns up among the share item's targets.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(target, filter);
        MenuBuilder menu = new MenuBuilder(detail);
        detail.onCreateOptionsMenu(menu);
        // Acting on the share item first gives its submenu entries to search; the loop then
        // performs each entry whose title equals the target's class name. If none matches, nothing
        // is chosen and the returned intent is whatever the detail started next, if anything.
        menu.performIdentifierAction(R.id.menu_share, 0);
        MenuItem share = menu.findItem(R.id.menu_share);
        for (int i = 0; i < share.getSubMenu().size(); i++) {
            MenuItem item = share.getSubMenu().getItem(i);
            if (item.getTitle().toString().equals(target.getClassName())) {
                share.getSubMenu().performIdentifierAction(item.getItemId(), 0);
            }
        }
        return shadowOf(detail).getNextStartedActivity();
    }

    /**
     * Builds the menu on a fresh MenuBuilder and passes the alarm item straight to
     * onOptionsItemSelected, then insists that the started intent is ACTION_SET_ALARM.
     */
    static Intent alarm(KajianDetailHariIniActivity detail) {
        MenuBuilder menu = new MenuBuilder(detail);
        detail.onCreateOptionsMenu(menu);
        detail.onOptionsItemSelected(menu.findItem(R.id.menu_alarm));
        Intent alarm = shadowOf(detail).getNextStartedActivity();
        assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
        return alarm;
    }
}
