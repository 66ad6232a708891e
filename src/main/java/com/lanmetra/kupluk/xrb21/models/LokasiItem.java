/*
 * Realm-persisted record that pairs an id with a nama and adds create, update and updateby text
 * fields, each reached through a plain getter and setter.
 */
package com.lanmetra.kupluk.xrb21.models;

import io.realm.RealmObject;

public class LokasiItem extends RealmObject{

    private String nama;
    private String id;
    private String create;
    private String update;
    private String updateby;

    public LokasiItem() {
    }

    /**
     * Sets only id and nama, so create, update and updateby stay null until their setters are
     * called. id has no primary-key annotation, so Realm does not stop two items from sharing one.
     */
    public LokasiItem(String id, String nama) {
        this.id = id;
        this.nama = nama;
    }

    public String getNama() {
        return nama;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
