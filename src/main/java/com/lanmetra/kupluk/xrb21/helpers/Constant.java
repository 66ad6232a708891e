/*
 * Static request codes and string keys shared across screens.
 */
package com.lanmetra.kupluk.xrb21.helpers;

public class Constant{
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 100;
    public static final int PERMISSIONS_REQUEST_GPS = 101;
    /**
     * Same text as the "posisi" extra that the Haji screens write as a literal.
     */
    public static final String POSISI = "posisi";
    public static final String USTAD = "ustad";
    public static final String TEMA = "tema";
    public static final String LOKASI = "lokasiKajian";

    public static final String IS_USTAD = "isUstad";
    public static final String ID_USTAD = "idUstad";
}
