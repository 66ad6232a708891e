package com.lanmetra.kupluk.xrb21.models;

import io.realm.DoaItemRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Realm model for one doa or dzikir title. Both lists share this class and are told apart by
 * isDoa: 1 for a doa, 0 for a dzikir.
 */
public class DoaItem extends RealmObject implements DoaItemRealmProxyInterface {

    private String id;
    private String judul;
    private String tanggal;
    private int isDoa;

    /**
     * Realm needs a public no-argument constructor to create instances, so this must stay.
     */
    public DoaItem() {
    }

    public DoaItem(String id, String judul, String tanggal, int isDoa) {
        this.id = id;
        this.judul = judul;
        this.tanggal = tanggal;
        this.isDoa = isDoa;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public int getIsDoa() {
        return isDoa;
    }

    public void setIsDoa(int isDoa) {
        this.isDoa = isDoa;
    }

    /*
     * The accessors of DoaItemRealmProxyInterface, which the generated proxy's copy code calls on
     * a plain DoaItem.
     */

    public String realmGet$id() {
        return id;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public String realmGet$judul() {
        return judul;
    }

    public void realmSet$judul(String judul) {
        this.judul = judul;
    }

    public String realmGet$tanggal() {
        return tanggal;
    }

    public void realmSet$tanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public int realmGet$isDoa() {
        return isDoa;
    }

    public void realmSet$isDoa(int isDoa) {
        this.isDoa = isDoa;
    }
}
