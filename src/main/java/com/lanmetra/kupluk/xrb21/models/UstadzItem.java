/*
 * Plain data holder rather than a RealmObject, storing six String fields behind plain getters and
 * setters. It has only the default constructor, so every field is null until set.
 */
package com.lanmetra.kupluk.xrb21.models;

public class UstadzItem {

    private String ustadz_id;
    private String ustadz_name;
    private String ustadz_address;
    private String ustadz_phone;
    /**
     * ustadz_gender and ustadz_status are free text, so the class accepts any value including
     * null, and comparisons against them must match the text exactly.
     */
    private String ustadz_gender;
    private String ustadz_status;

    public String getUstadz_id() {
        return ustadz_id;
    }

    public void setUstadz_id(String ustadz_id) {
        this.ustadz_id = ustadz_id;
    }

    public String getUstadz_name() {
        return ustadz_name;
    }

    public void setUstadz_name(String ustadz_name) {
        this.ustadz_name = ustadz_name;
    }

    public String getUstadz_address() {
        return ustadz_address;
    }

    public void setUstadz_address(String ustadz_address) {
        this.ustadz_address = ustadz_address;
    }

    public String getUstadz_phone() {
        return ustadz_phone;
    }

    public void setUstadz_phone(String ustadz_phone) {
        this.ustadz_phone = ustadz_phone;
    }

    public String getUstadz_gender() {
        return ustadz_gender;
    }

    public void setUstadz_gender(String ustadz_gender) {
        this.ustadz_gender = ustadz_gender;
    }

    public String getUstadz_status() {
        return ustadz_status;
    }

    public void setUstadz_status(String ustadz_status) {
        this.ustadz_status = ustadz_status;
    }
}
