/*
 * Plain data holder rather than a RealmObject, so Realm never stores it. It has only the default
 * constructor, every field starts null until its setter runs, and no setter checks its value.
 */
package com.lanmetra.kupluk.xrb21.models;

public class Masjid {
    private String idMasjid;
    private String masjidNama;
    private String masjidAlamat;
    /**
     * masjidLat and masjidLng are Strings, so a caller must parse them before using them as
     * numbers. For example, Double.parseDouble("-6.2") gives -6.2, while a null or non-numeric
     * value makes that parse throw.
     */
    private String masjidLat;
    private String masjidLng;
    /**
     * masjidJarak is also a String, so sorting by it is textual unless it is parsed first.
     */
    private String masjidJarak;
    private String masjidIcon;
    private String masjidDesc;

    public String getIdMasjid() {
        return idMasjid;
    }

    public void setIdMasjid(String idMasjid) {
        this.idMasjid = idMasjid;
    }

    public String getMasjidNama() {
        return masjidNama;
    }

    public void setMasjidNama(String masjidNama) {
        this.masjidNama = masjidNama;
    }

    public String getMasjidAlamat() {
        return masjidAlamat;
    }

    public void setMasjidAlamat(String masjidAlamat) {
        this.masjidAlamat = masjidAlamat;
    }

    public String getMasjidLat() {
        return masjidLat;
    }

    public void setMasjidLat(String masjidLat) {
        this.masjidLat = masjidLat;
    }

    public String getMasjidLng() {
        return masjidLng;
    }

    public void setMasjidLng(String masjidLng) {
        this.masjidLng = masjidLng;
    }

    public String getMasjidJarak() {
        return masjidJarak;
    }

    public void setMasjidJarak(String masjidJarak) {
        this.masjidJarak = masjidJarak;
    }

    public String getMasjidIcon() {
        return masjidIcon;
    }

    public void setMasjidIcon(String masjidIcon) {
        this.masjidIcon = masjidIcon;
    }

    public String getMasjidDesc() {
        return masjidDesc;
    }

    public void setMasjidDesc(String masjidDesc) {
        this.masjidDesc = masjidDesc;
    }
}
