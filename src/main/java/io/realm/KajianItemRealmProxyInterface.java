/*
 * Declares a realmGet$ getter and a realmSet$ setter for each KajianItem field. Code can then read
 * and write the fields through this one type, whether it holds a plain object or the proxy.
 * hariIni is the only int field; the rest are strings.
 */
package io.realm;

/**
 * The accessors of KajianItem's 20 fields, in the same form as DoaItemRealmProxyInterface; the
 * proxy implements them and the copy and JSON code casts to this type.
 */
public interface KajianItemRealmProxyInterface
{
	/**
	 * Getters come first, sorted by field name, and the setters follow in the same order. Keep
	 * both lists matching when a field is added or renamed.
	 */
	public abstract String realmGet$area();
	public abstract String realmGet$created();
	public abstract String realmGet$createdby();
	/**
	 * Unlike the String accessors, this int cannot be null, so a missing value has to be shown by
	 * a number.
	 */
	public abstract int realmGet$hariIni();
	public abstract String realmGet$img_kajian_photo();
	public abstract String realmGet$kajian_dates();
	public abstract String realmGet$kajian_id();
	public abstract String realmGet$kajian_pic_id();
	public abstract String realmGet$kajian_status();
	public abstract String realmGet$kajian_tema();
	public abstract String realmGet$kajian_tempat();
	public abstract String realmGet$kajian_user_id();
	public abstract String realmGet$kajian_ustadz_id();
	public abstract String realmGet$lokasi();
	public abstract String realmGet$name();
	public abstract String realmGet$pic_name();
	public abstract String realmGet$pic_phone();
	public abstract String realmGet$updated();
	public abstract String realmGet$updatedby();
	public abstract String realmGet$ustadz_name();
	public abstract void realmSet$area(String area);
	public abstract void realmSet$created(String created);
	public abstract void realmSet$createdby(String createdby);
	/**
	 * This is the only setter that takes an int, and it matches the return type of
	 * realmGet$hariIni.
	 */
	public abstract void realmSet$hariIni(int hariIni);
	public abstract void realmSet$img_kajian_photo(String img_kajian_photo);
	public abstract void realmSet$kajian_dates(String kajian_dates);
	public abstract void realmSet$kajian_id(String kajian_id);
	public abstract void realmSet$kajian_pic_id(String kajian_pic_id);
	public abstract void realmSet$kajian_status(String kajian_status);
	public abstract void realmSet$kajian_tema(String kajian_tema);
	public abstract void realmSet$kajian_tempat(String kajian_tempat);
	public abstract void realmSet$kajian_user_id(String kajian_user_id);
	public abstract void realmSet$kajian_ustadz_id(String kajian_ustadz_id);
	public abstract void realmSet$lokasi(String lokasi);
	public abstract void realmSet$name(String name);
	public abstract void realmSet$pic_name(String pic_name);
	public abstract void realmSet$pic_phone(String pic_phone);
	public abstract void realmSet$updated(String updated);
	public abstract void realmSet$updatedby(String updatedby);
	public abstract void realmSet$ustadz_name(String ustadz_name);
}
