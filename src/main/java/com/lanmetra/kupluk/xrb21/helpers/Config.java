/*
 * Holds fixed endpoint addresses and a few string constants as static finals. Most endpoints share
 * one script and choose the action with the mib query parameter. Those ending in "=" expect the
 * caller to append a value, such as a page number or an id.
 */
package com.lanmetra.kupluk.xrb21.helpers;

public class Config {
    public static final String URL_All_API = "http://portal.example/api/admin.php?";
    /**
     * A page number is appended after page=, so appending 2 makes the query end in page=2.
     */
    public static final String URL_Paging = "http://portal.example/api/admin.php?mib=doa-dan-dzikir&page=";
    public static final String URL_Lokasi = "http://portal.example/api/admin.php?mib=tb_lokasi";
    /**
     * The location id is appended after id_lokasi=.
     */
    public static final String URL_Area = "http://portal.example/api/admin.php?mib=tb_area&id_lokasi=";
    public static final String URL_Ustad = "http://portal.example/api/admin.php?mib=tb_ustadz";
    public static final String URL_Kajian_Hariini = "http://portal.example/api/admin.php?mib=kajian.hariini";
    public static final String URL_List_Kajian = "http://portal.example/api/admin.php?mib=kajian";
    public static final String URL_ByLokasi = "http://www.portal.example/api/admin.php?mib=kajian&id_lokasi=";
    public static final String URL_Kajian_Detail_byID = "http://portal.example/api/admin.php?mib=kajian.detail&id=";

    public static final String URL_Detail_Doa = "http://portal.example/api/admin.php?mib=baca-doa&id=";
    public static final String URL_Detail_Dzikir = "http://portal.example/api/admin.php?mib=baca-dzikir&id=";
    public static final String URL_Notifikasi_Kajian = "http://portal.example/api/admin.php?mib=kajian.notifikasi";
    public static final String URL_List_Doa = "http://portal.example/api/admin.php?mib=doa&page=";
    public static final String URL_List_Dzikir = "http://portal.example/api/admin.php?mib=dzikir&page=";
    public static final String URL_Notifikasi_Alert = "http://portal.example/mobileapps/getNotifikasi.php";
    public static final String URL_Detail_Hadits =  "http://portal.example/api/admin.php?mib=baca-kumpulan-hadits&id=";
    public static final String URL_List_Hadits = "http://portal.example/api/admin.php?mib=kumpulan-hadits&page=";


    /**
     * Uses a different script from the mib endpoints and selects the action with a mode parameter
     * instead.
     */
    public static final String URl_Kajian_Search = "http://portal.example/mobileapps/api.php?mode=search_kajian";
    /**
     * Base path that an image file name is appended to.
     */
    public static final String URL_IMG_PATH = "http://www.portal.example/uploads/dirimg_kajian_photo/";
    public static final String URL_Img_Upload = "http://www.portal.example/api/admin.php?mib=tb_kajian.upload";
    public static final String URL_Delete_Kajian = "http://www.portal.example/api/admin.php?mib=tb_kajian.delete&pk_id=";
    public static final String URL_IMG_PATH_SUNNAH_GO = "http://www.portal.example/";
    public static final String URL_Search_Ustad = "http://portal.example/api/admin.php?mib=tb_ustadz&ustadz_name=";
    /**
     * Fixed to page=0; the search text is appended as the judul value.
     */
    public static final String URL_Search = "http://portal.example/api/admin.php?mib=kajian&page=0&judul=";


    /**
     * Both are held as strings, not numbers, so callers compare or show them as text.
     */
    public static final String versi_update = "4";
    public static final String versi = "4.0";

    /**
     * Text used as is for a preference file name and an entry name.
     */
    public static final String PREF_FILE_NOTIKASI = "S4l4mD4kw4hN0t1f1kas1";
    public static final String PREF_ISI_NOTIFIKASI = "IsiS4l4mD4kw4hN0t1f1kas1";

}
