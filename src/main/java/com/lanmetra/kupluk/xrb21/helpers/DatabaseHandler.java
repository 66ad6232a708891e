/*
 * Keeps a local SQLite database with two tables: one row per kajian record and one per saved
 * recording. SQLiteOpenHelper opens the database on the first getReadableDatabase or
 * getWritableDatabase call. It runs onCreate on a new file and onUpgrade when the stored version
 * is lower than DATABASE_VERSION. The kajian methods insert, read, update, delete and count rows
 * keyed by the record's own id. The recording methods let SQLite assign the id and later fill in
 * pkID through updateRekaman. The list readers read columns by position, so they depend on the
 * column order written in onCreate.
 */
package com.lanmetra.kupluk.xrb21.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanmetra.kupluk.xrb21.kajian.KajianData;
import com.lanmetra.kupluk.xrb21.models.Rekaman;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    private static final int DATABASE_VERSION = 6;

    // Database Name
    private static final String DATABASE_NAME = "SalamDakwahDB";

    // Table names
    private static final String TABLE_KAJIAN = "tb_kajian";
    private static final String TABLE_REKAMAN = "tabel_rekaman";

    // Column names
    private static final String KEY_ID = "id";
    /**
     * KEY_TEMA, KEY_USTADZ, KEY_DATES and KEY_LOKASI name columns in both tables.
     */
    private static final String KEY_TEMA = "tema";
    private static final String KEY_USTADZ_ID = "ustadz_id";
    private static final String KEY_USTADZ = "ustadz";
    private static final String KEY_DATES = "dates";
    private static final String KEY_TIMES = "times";
    private static final String KEY_LOKASI_ID = "lokasi_id";
    private static final String KEY_LOKASI = "lokasi";
    private static final String KEY_AREA_ID = "area_id";
    private static final String KEY_AREA = "area";
    private static final String KEY_PIC_NAME = "pic_name";
    private static final String KEY_PIC_PHONE = "pic_phone";
    private static final String KEY_CREATED = "created";
    private static final String KEY_IMG = "img_photo";
    private static final String KEY_TEMPAT = "tempat";

    /**
     * IS_USTAD and ID_USTAD hold the same text as the matching keys in Constant; here they serve
     * as column names.
     */
    private static final String ID_REKAMAN = "id_rekaman";
    private static final String REKAMAN_FILE = "file";
    private static final String IS_USTAD = "isUstad";
    private static final String ID_USTAD = "idUstad";
    private static final String PK_ID = "pkID";


    /**
     * Passes version 6; opening with a higher version later runs onUpgrade, which drops both
     * tables and their rows.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the indexes that getAllKajianData reads, 0 for id through 14 for
        // tempat. id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid, and addKajianData
        // supplies its value from the record.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_KAJIAN + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_TEMA + " TEXT,"
                + KEY_USTADZ_ID + " TEXT,"
                + KEY_USTADZ + " TEXT,"
                + KEY_DATES + " TEXT,"
                + KEY_TIMES + " TEXT,"
                + KEY_LOKASI_ID + " TEXT,"
                + KEY_LOKASI + " TEXT,"
                + KEY_AREA_ID + " TEXT,"
                + KEY_AREA + " TEXT,"
                + KEY_PIC_NAME + " TEXT,"
                + KEY_PIC_PHONE + " TEXT,"
                + KEY_CREATED + " TEXT,"
                + KEY_IMG + " TEXT,"
                + KEY_TEMPAT + " TEXT" + ")";

        // This order gives getDataRekaman its indexes 0 to 8; id_rekaman is filled by SQLite when
        // an insert leaves it out.
        String CREATE_REKAMAN = "CREATE TABLE " + TABLE_REKAMAN + "("
                + ID_REKAMAN + " INTEGER PRIMARY KEY,"
                + KEY_TEMA + " TEXT,"
                + KEY_USTADZ + " TEXT,"
                + KEY_DATES + " TEXT,"
                + REKAMAN_FILE + " TEXT,"
                + KEY_LOKASI + " TEXT,"
                + PK_ID + " TEXT,"
                + IS_USTAD + " TEXT,"
                + ID_USTAD + " TEXT"
                + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);
        db.execSQL(CREATE_REKAMAN);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_KAJIAN);
        // Both tables are dropped, not migrated, so every saved kajian and recording is lost
        // before onCreate rebuilds them.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_REKAMAN);

        // Create tables again
        onCreate(db);
    }

    /**
     * Stores the record under its own id. A second insert with an existing id breaks the primary
     * key, so insert returns -1, and the caller is not told.
     */
    public void addKajianData(KajianData kajian) {
        SQLiteDatabase db = this.getWritableDatabase();
        
        ContentValues values = new ContentValues();
        values.put(KEY_TEMA, kajian.getKajian_tema());
        values.put(KEY_USTADZ_ID, kajian.getKajian_ustadz_id());
        values.put(KEY_USTADZ, kajian.getKajian_ustadz());
        values.put(KEY_DATES, kajian.getKajian_dates());
        values.put(KEY_TIMES, kajian.getKajian_times());
        values.put(KEY_LOKASI_ID, kajian.getKajian_lokasi_id());
        values.put(KEY_LOKASI, kajian.getKajian_lokasi());
        values.put(KEY_AREA_ID, kajian.getKajian_area_id());
        values.put(KEY_AREA, kajian.getKajian_area());
        values.put(KEY_PIC_NAME, kajian.getKajian_pic_name());
        values.put(KEY_PIC_PHONE, kajian.getKajian_pic_phone());
        values.put(KEY_CREATED, kajian.getKajian_created());
        values.put(KEY_IMG, kajian.getKajian_img());
        values.put(KEY_TEMPAT, kajian.getKajian_tempat());
        values.put(KEY_ID, kajian.getId_kajian());

        // Inserting Row
        db.insert(TABLE_KAJIAN, null, values);
        db.close(); // Closing database connection
    }

    // Getting single kajian
    public KajianData getKajianData(int id) {
        // Looks up one row by id. If none matches, moveToFirst returns false and the first
        // getString throws, so the id must already exist.
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_KAJIAN, new String[] { KEY_ID, KEY_TEMA, KEY_USTADZ_ID, KEY_USTADZ,
                KEY_DATES, KEY_TIMES, KEY_LOKASI_ID, KEY_LOKASI, KEY_AREA_ID, KEY_AREA, KEY_PIC_NAME, KEY_PIC_PHONE,
                KEY_CREATED, KEY_IMG, KEY_TEMPAT }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        KajianData kajian = new KajianData();
        // Columns are found by name here, so this read does not depend on the column order; the id
        // is stored as an integer and parsed back from its text.
        kajian.setId_kajian(Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID))));
        kajian.setKajian_ustadz_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USTADZ_ID)));
        kajian.setKajian_ustadz(cursor.getString(cursor.getColumnIndexOrThrow(KEY_USTADZ)));
        kajian.setKajian_dates(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DATES)));
        kajian.setKajian_times(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TIMES)));
        kajian.setKajian_lokasi_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LOKASI_ID)));
        kajian.setKajian_lokasi(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LOKASI)));
        kajian.setKajian_area_id(cursor.getString(cursor.getColumnIndexOrThrow(KEY_AREA_ID)));
        kajian.setKajian_area(cursor.getString(cursor.getColumnIndexOrThrow(KEY_AREA)));
        kajian.setKajian_pic_name(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PIC_NAME)));
        kajian.setKajian_pic_phone(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PIC_PHONE)));
        kajian.setKajian_tempat(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEMPAT)));
        kajian.setKajian_created(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED)));
        kajian.setKajian_img(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IMG)));
        kajian.setKajian_tema(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEMA)));
        cursor.close();

        // return kajian
        return kajian;
    }

    // Getting all kajian
    public List<KajianData> getAllKajianData() {
        // Returns an empty list for an empty table, since the do-while runs only after moveToFirst
        // finds a first row.
        List<KajianData> kajianList = new ArrayList<KajianData>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_KAJIAN;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                KajianData kajian = new KajianData();
                // Indexes follow the CREATE TABLE order: 0 is id, 1 tema, 13 img_photo, 14 tempat.
                kajian.setId_kajian(Integer.parseInt(cursor.getString(0)));
                kajian.setKajian_tema(cursor.getString(1));
                kajian.setKajian_ustadz_id(cursor.getString(2));
                kajian.setKajian_ustadz(cursor.getString(3));
                kajian.setKajian_dates(cursor.getString(4));
                kajian.setKajian_times(cursor.getString(5));
                kajian.setKajian_lokasi_id(cursor.getString(6));
                kajian.setKajian_lokasi(cursor.getString(7));
                kajian.setKajian_area_id(cursor.getString(8));
                kajian.setKajian_area(cursor.getString(9));
                kajian.setKajian_pic_name(cursor.getString(10));
                kajian.setKajian_pic_phone(cursor.getString(11));
                kajian.setKajian_created(cursor.getString(12));
                kajian.setKajian_img(cursor.getString(13));
                kajian.setKajian_tempat(cursor.getString(14));

                // Adding kajian to list
                kajianList.add(kajian);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return kajian list
        return kajianList;
    }

    // Updating single kajian
    public int updateKajianData(KajianData kajian) {
        // Rewrites every column except id for the row whose id matches; returns the number of rows
        // changed, 0 when the id is absent.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TEMA, kajian.getKajian_tema());
        values.put(KEY_USTADZ_ID, kajian.getKajian_ustadz_id());
        values.put(KEY_USTADZ, kajian.getKajian_ustadz());
        values.put(KEY_DATES, kajian.getKajian_dates());
        values.put(KEY_TIMES, kajian.getKajian_times());
        values.put(KEY_LOKASI_ID, kajian.getKajian_lokasi_id());
        values.put(KEY_LOKASI, kajian.getKajian_lokasi());
        values.put(KEY_AREA_ID, kajian.getKajian_area_id());
        values.put(KEY_AREA, kajian.getKajian_area());
        values.put(KEY_PIC_NAME, kajian.getKajian_pic_name());
        values.put(KEY_PIC_PHONE, kajian.getKajian_pic_phone());
        values.put(KEY_CREATED, kajian.getKajian_created());
        values.put(KEY_IMG, kajian.getKajian_img());
        values.put(KEY_TEMPAT, kajian.getKajian_tempat());

        // updating row
        return db.update(TABLE_KAJIAN, values, KEY_ID + " = ?",
                new String[] { String.valueOf(kajian.getId_kajian()) });
    }

    // Deleting single kajian
    public void deleteKajianData(KajianData kajian) {
        // Removes the row with this record's id; with no match the table is left unchanged.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_KAJIAN, KEY_ID + " = ?",
                new String[] { String.valueOf(kajian.getId_kajian()) });
        db.close();
    }

    // Deleting single kajian by id
    public void deleteKajian(String idkajian) {
        // Same delete keyed by an id given as text; String.valueOf turns a null argument into
        // "null", which matches no integer id.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_KAJIAN, KEY_ID + " = ?",
                new String[] { String.valueOf(idkajian)});
        db.close();
    }


    // Getting kajian count
    public int getKajianDataCount() {
        // Counts by loading every row with SELECT * and reading the cursor's row count.
        String countQuery = "SELECT  * FROM " + TABLE_KAJIAN;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /**
     * Leaves out id_rekaman so SQLite picks the next id, stamps the date with
     * RbHelper.tglJamSekarang and starts pkID as an empty string for updateRekaman to set later.
     * Returns true only for a positive row id; insert gives -1 on failure.
     */
    public boolean addRekaman(Rekaman x){
        SQLiteDatabase  db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_TEMA, x.getRekamanJudul());
        values.put(KEY_USTADZ, x.getRekamanUstad());
        values.put(KEY_DATES, RbHelper.tglJamSekarang());
        values.put(REKAMAN_FILE, x.getRekamanFile());
        values.put(KEY_LOKASI, x.getRekamanLokasi());
        values.put(PK_ID, "");
        values.put(IS_USTAD, x.getRekamanIsUstad());
        values.put(ID_USTAD, x.getRekamanIdUstad());

        long rc = db.insert(TABLE_REKAMAN, null, values);
        return rc > 0;

    }

    /**
     * Changes only the pkID column of the row whose id_rekaman equals the recording's id; returns
     * true when at least one row changed.
     */
    public boolean updateRekaman(Rekaman x){
        SQLiteDatabase sqdb =this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PK_ID, x.getRekamaPKID());
        return sqdb.update(TABLE_REKAMAN, values, ID_REKAMAN+" = ?",new String[]{String.valueOf(x.getIdRekaman())}) > 0;
    }

    /**
     * Returns the number of rows deleted: 1 for an existing id, since id_rekaman is the primary
     * key, and 0 otherwise.
     */
    public int deleteRekaman(String id){
        SQLiteDatabase db = this.getWritableDatabase();
        return db.delete(TABLE_REKAMAN, ID_REKAMAN + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Lists recordings newest id first, e.g. ids 3, 2, 1; an empty table gives an empty list.
     */
    public ArrayList<Rekaman> getDataRekaman(){
        ArrayList<Rekaman> kajianList = new ArrayList<Rekaman>();
        // Select All Query
        String selectQuery = "SELECT  * FROM "+TABLE_REKAMAN+" ORDER BY "+ID_REKAMAN+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Rekaman x = new Rekaman();
                // The integer id is kept as a string, e.g. 7 becomes "7", which updateRekaman and
                // deleteRekaman bind back as the where argument.
                x.setIdRekaman(String.valueOf(cursor.getInt(0)));
                x.setRekamanJudul(cursor.getString(1));
                x.setRekamanUstad(cursor.getString(2));
                x.setRekamanTanggal(cursor.getString(3));
                x.setRekamanFile(cursor.getString(4));
                x.setRekamanLokasi(cursor.getString(5));
                // Index 6 is pkID, an empty string until updateRekaman sets it.
                x.setRekamaPKID(cursor.getString(6));
                x.setRekamanIsUstad(cursor.getString(7));
                x.setRekamanIdUstad(cursor.getString(8));

                // Adding recording to list
                kajianList.add(x);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return kajianList;
    }
}
