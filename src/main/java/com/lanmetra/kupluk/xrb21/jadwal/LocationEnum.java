package com.lanmetra.kupluk.xrb21.jadwal;

import android.location.Location;

/**
 * Kota pilihan bila lokasi GPS tidak tersedia. Urutannya sama dengan R.array.state_names, dan id
 * (mulai dari 1) adalah nilai preferensi "pilihan_kota".
 */
public enum LocationEnum {

	MENU_AMBON(-3.6954, 128.1814),
	MENU_BANDA_ACEH(5.5483, 95.3238),
	MENU_BANDAR_LAMPUNG(-5.3971, 105.2668),
	MENU_BANDUNG(-6.9175, 107.6191),
	MENU_BANJARMASIN(-3.3186, 114.5944),
	MENU_BENGKULU(-3.7928, 102.2608),
	MENU_DENPASAR(-8.6705, 115.2126),
	MENU_GORONTALO(0.5435, 123.0568),
	MENU_JAKARTA(-6.2088, 106.8456),
	MENU_JAMBI(-1.6101, 103.6131),
	MENU_JAYAPURA(-2.5337, 140.7181),
	MENU_KENDARI(-3.9985, 122.5129),
	MENU_KUPANG(-10.1772, 123.607),
	MENU_MAKASSAR(-5.1477, 119.4327),
	MENU_MAMUJU(-2.6748, 118.8886),
	MENU_MANADO(1.4748, 124.8421),
	MENU_MANOKWARI(-0.8615, 134.062),
	MENU_MATARAM(-8.5833, 116.1167),
	MENU_MEDAN(3.5952, 98.6722),
	MENU_PADANG(-0.9471, 100.4172),
	MENU_PALANGKA_RAYA(-2.2161, 113.9135),
	MENU_PALEMBANG(-2.9761, 104.7754),
	MENU_PALU(-0.8917, 119.8707),
	MENU_PANGKAL_PINANG(-2.1316, 106.1169),
	MENU_PEKANBARU(0.5071, 101.4478),
	MENU_PONTIANAK(-0.0263, 109.3425),
	MENU_SAMARINDA(-0.5022, 117.1536),
	MENU_SEMARANG(-6.9667, 110.4167),
	MENU_SERANG(-6.12, 106.1503),
	MENU_SURABAYA(-7.2575, 112.7521),
	MENU_TANJUNG_PINANG(0.9186, 104.4554),
	MENU_TARAKAN(3.3, 117.6333),
	MENU_TERNATE(0.7893, 127.3773),
	MENU_YOGYAKARTA(-7.7956, 110.3695);

	private final double latitude, longitude;

	LocationEnum(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public int getId() {
		return ordinal() + 1;
	}

	public Location getLocation() {
		Location location = new Location(name());
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}
}
