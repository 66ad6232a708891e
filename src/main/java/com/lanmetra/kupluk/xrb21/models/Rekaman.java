/*
 * Plain data holder rather than a RealmObject, with only the default constructor. Each getter
 * returns its field as last set, each field is null until then, and no setter checks its input.
 */
package com.lanmetra.kupluk.xrb21.models;

public class Rekaman {

    /**
     * idRekaman and rekamaPKID are two separate String fields with their own accessors, so setting
     * one never changes the other.
     */
    private String idRekaman;
    private String rekamaPKID;
    private String rekamanJudul;
    private String rekamanTanggal;
    private String rekamanUstad;
    private String rekamanFile;
    private String rekamanIdUstad;
    /**
     * rekamanIsUstad is a String rather than a boolean, so a check on it must compare text, and a
     * null value has to be handled before equals is called on it.
     */
    private String rekamanIsUstad;
    private String rekamanLokasi;

    public String getRekamanIdUstad() {
        return rekamanIdUstad;
    }

    public void setRekamanIdUstad(String rekamanIdUstad) {
        this.rekamanIdUstad = rekamanIdUstad;
    }

    public String getRekamanIsUstad() {
        return rekamanIsUstad;
    }

    public void setRekamanIsUstad(String rekamanIsUstad) {
        this.rekamanIsUstad = rekamanIsUstad;
    }

    public String getRekamanLokasi() {
        return rekamanLokasi;
    }

    public void setRekamanLokasi(String rekamanLokasi) {
        this.rekamanLokasi = rekamanLokasi;
    }

    public String getIdRekaman() {
        return idRekaman;
    }

    public void setIdRekaman(String idRekaman) {
        this.idRekaman = idRekaman;
    }

    public String getRekamanJudul() {
        return rekamanJudul;
    }

    public void setRekamanJudul(String rekamanJudul) {
        this.rekamanJudul = rekamanJudul;
    }

    public String getRekamanTanggal() {
        return rekamanTanggal;
    }

    public void setRekamanTanggal(String rekamanTanggal) {
        this.rekamanTanggal = rekamanTanggal;
    }

    public String getRekamanUstad() {
        return rekamanUstad;
    }

    public void setRekamanUstad(String rekamanUstad) {
        this.rekamanUstad = rekamanUstad;
    }

    public String getRekamanFile() {
        return rekamanFile;
    }

    public void setRekamanFile(String rekamanFile) {
        this.rekamanFile = rekamanFile;
    }

    /**
     * Returns whatever setRekamaPKID last stored, independent of getIdRekaman.
     */
    public String getRekamaPKID() {
        return rekamaPKID;
    }

    public void setRekamaPKID(String rekamaPKID) {
        this.rekamaPKID = rekamaPKID;
    }



}
