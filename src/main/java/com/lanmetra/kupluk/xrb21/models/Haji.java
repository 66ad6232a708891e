/*
 * Holds the six text fields of one entry as getter and setter pairs. It extends no base class, and
 * each setter stores its argument as given, with no checks or copying.
 */
package com.lanmetra.kupluk.xrb21.models;

/**
 * Plain holder for one Haji entry, filled by DataHaji. hajiImage is a file name under the assets'
 * haji/ folder.
 */
public class Haji {

    /**
     * Every field starts null, so a getter called before its setter returns null; callers must set
     * all six before use.
     */
    private String idHaji;
    private String hajiImage;
    private String hajiMukaddimah;
    private String hajiJudul;
    private String hajiDoa;
    private String hajiArti;

    public String getIdHaji() {
        return idHaji;
    }

    public void setIdHaji(String idHaji) {
        this.idHaji = idHaji;
    }

    public String getHajiImage() {
        return hajiImage;
    }

    public void setHajiImage(String hajiImage) {
        this.hajiImage = hajiImage;
    }

    public String getHajiMukaddimah() {
        return hajiMukaddimah;
    }

    public void setHajiMukaddimah(String hajiMukaddimah) {
        this.hajiMukaddimah = hajiMukaddimah;
    }

    public String getHajiJudul() {
        return hajiJudul;
    }

    public void setHajiJudul(String hajiJudul) {
        this.hajiJudul = hajiJudul;
    }

    public String getHajiDoa() {
        return hajiDoa;
    }

    public void setHajiDoa(String hajiDoa) {
        this.hajiDoa = hajiDoa;
    }

    public String getHajiArti() {
        return hajiArti;
    }

    public void setHajiArti(String hajiArti) {
        this.hajiArti = hajiArti;
    }
}
