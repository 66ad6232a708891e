/*
 * Holds one record as a Realm-persisted object. Extending RealmObject lets Realm store and query
 * instances, and Realm builds them through the public no-argument constructor. Every value is kept
 * as a String except hariIni, which is an int. Each accessor reads or writes one field with no
 * checks, so nulls and any text format pass straight through. Callers fill an instance either
 * through the long constructor or through setters, and area and lokasi can only be filled through
 * their setters.
 */
package com.lanmetra.kupluk.xrb21.models;

import io.realm.RealmObject;

public class KajianItem extends RealmObject{



    /**
     * The id fields are Strings, so any comparison between records is textual with no numeric
     * ordering; for example "10" sorts before "9".
     */
    private String kajian_id;
    private String kajian_user_id;
    private String kajian_tema;
    private String kajian_ustadz_id;
    private String kajian_tempat;
    private String kajian_pic_id;
    private String img_kajian_photo;
    private String kajian_status;
    /**
     * Dates and the created and updated stamps are kept as raw Strings with no parsing here, so
     * their format is whatever the source supplied and ordering by them is lexical.
     */
    private String kajian_dates;
    private String created;
    private String createdby;
    private String updated;
    private String updatedby;
    private String pic_name;
    private String ustadz_name;
    private String name;
    private String pic_phone;
    private String area;
    private String lokasi;
    /**
     * As a primitive int this starts at 0 when the no-argument constructor is used or it is never
     * set, whereas the String fields start as null.
     */
    private int hariIni;

    /**
     * Realm needs this public no-argument constructor to create instances itself, so it must stay
     * whatever other constructors are added.
     */
    public KajianItem() {
    }

    /**
     * Copies each argument into its field in declaration order. area and lokasi have no parameter
     * and stay null, so code that relies on them must call setArea and setLokasi afterwards.
     */
    public KajianItem(String kajian_id, String kajian_user_id, String kajian_tema, String kajian_ustadz_id, String kajian_tempat, String kajian_pic_id, String img_kajian_photo, String kajian_status, String kajian_dates, String created, String createdby, String updated, String updatedby, String pic_name, String ustadz_name, String name, String pic_phone, int hariIni) {
        this.kajian_id = kajian_id;
        this.kajian_user_id = kajian_user_id;
        this.kajian_tema = kajian_tema;
        this.kajian_ustadz_id = kajian_ustadz_id;
        this.kajian_tempat = kajian_tempat;
        this.kajian_pic_id = kajian_pic_id;
        this.img_kajian_photo = img_kajian_photo;
        this.kajian_status = kajian_status;
        this.kajian_dates = kajian_dates;
        this.created = created;
        this.createdby = createdby;
        this.updated = updated;
        this.updatedby = updatedby;
        this.pic_name = pic_name;
        this.ustadz_name = ustadz_name;
        this.name = name;
        this.pic_phone = pic_phone;
        this.hariIni = hariIni;
    }

    public int getHariIni() {
        return hariIni;
    }

    /**
     * On an instance already managed by Realm, this setter and every other setter must run inside
     * a write transaction or Realm throws. An unmanaged instance can be changed freely.
     */
    public void setHariIni(int hariIni) {
        this.hariIni = hariIni;
    }

    public String getKajian_id() {
        return kajian_id;
    }

    public void setKajian_id(String kajian_id) {
        this.kajian_id = kajian_id;
    }

    public String getKajian_user_id() {
        return kajian_user_id;
    }

    public void setKajian_user_id(String kajian_user_id) {
        this.kajian_user_id = kajian_user_id;
    }

    public String getKajian_ustadz_id() {
        return kajian_ustadz_id;
    }

    public void setKajian_ustadz_id(String kajian_ustadz_id) {
        this.kajian_ustadz_id = kajian_ustadz_id;
    }

    public String getKajian_tema() {
        return kajian_tema;
    }

    public void setKajian_tema(String kajian_tema) {
        this.kajian_tema = kajian_tema;
    }

    public String getKajian_tempat() {
        return kajian_tempat;
    }

    public void setKajian_tempat(String kajian_tempat) {
        this.kajian_tempat = kajian_tempat;
    }

    public String getKajian_pic_id() {
        return kajian_pic_id;
    }

    public void setKajian_pic_id(String kajian_pic_id) {
        this.kajian_pic_id = kajian_pic_id;
    }

    public String getImg_kajian_photo() {
        return img_kajian_photo;
    }

    public void setImg_kajian_photo(String img_kajian_photo) {
        this.img_kajian_photo = img_kajian_photo;
    }

    public String getKajian_status() {
        return kajian_status;
    }

    public void setKajian_status(String kajian_status) {
        this.kajian_status = kajian_status;
    }

    public String getKajian_dates() {
        return kajian_dates;
    }

    public void setKajian_dates(String kajian_dates) {
        this.kajian_dates = kajian_dates;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getUpdatedby() {
        return updatedby;
    }

    public void setUpdatedby(String updatedby) {
        this.updatedby = updatedby;
    }

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public String getUstadz_name() {
        return ustadz_name;
    }

    public void setUstadz_name(String ustadz_name) {
        this.ustadz_name = ustadz_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic_phone() {
        return pic_phone;
    }

    public void setPic_phone(String pic_phone) {
        this.pic_phone = pic_phone;
    }

    public String getArea() {
        return area;
    }

    /**
     * area is written only here, just as lokasi is written only by setLokasi, and never by the
     * long constructor.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }
}
