package com.lanmetra.kupluk.xrb21.models;

import io.realm.RealmObject;

/**
 * Realm model for one hadith title in the list; the text itself is fetched by id when opened.
 */
public class HaditsItem extends RealmObject {

    private String id;
    private String judul;
    private String tanggal;

    /**
     * Realm needs a public no-argument constructor to create instances, so this must stay.
     */
    public HaditsItem() {
    }

    public HaditsItem(String id, String judul, String tanggal) {
        this.id = id;
        this.judul = judul;
        this.tanggal = tanggal;
    }

    public String getId() {
        return id;
    }

    public String getJudul() {
        return judul;
    }

    public String getTanggal() {
        return tanggal;
    }
}
