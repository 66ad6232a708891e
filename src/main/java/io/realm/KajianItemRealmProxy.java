/*
 * Maps the KajianItem model onto a Realm table named class_KajianItem, with nineteen nullable
 * string columns and one non-nullable integer column, hariIni. The nested column-info class
 * resolves each column's index once, and every proxy instance keeps that object to read and write
 * its row by index. The static half of the class first creates or checks the table schema
 * (initTable, validateTable). It then builds managed objects from a JSONObject or a streaming
 * JsonReader, copies unmanaged objects into a Realm (copyOrUpdate, copy) and copies managed rows
 * back out as unmanaged objects (createDetachedCopy). Every per-instance accessor checks that the
 * Realm is still usable before it touches the row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lanmetra.kupluk.xrb21.models.KajianItem;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of KajianItem: field access is redirected to a Realm row through the
 * realmGet$/realmSet$ pairs, so the inherited Java fields are not where the data lives. equals,
 * hashCode and toString all work from the row's Realm path, table name and row index, not from
 * field values held in memory.
 */
public class KajianItemRealmProxy extends KajianItem
    implements RealmObjectProxy, KajianItemRealmProxyInterface {

    /**
     * Holds the column index of each of the 20 KajianItem columns for one opened table.
     * validateTable builds it, and the proxy constructor receives it, so the indexes are looked up
     * once per schema and not once per field access.
     */
    static final class KajianItemColumnInfo extends ColumnInfo {
        /**
         * Each index field is final and set only in the constructor, so a proxy never sees an
         * index change while it lives; if the table layout changes, a new column-info object has
         * to be built.
         */
        public final long kajian_idIndex;
        public final long kajian_user_idIndex;
        public final long kajian_temaIndex;
        public final long kajian_ustadz_idIndex;
        public final long kajian_tempatIndex;
        public final long kajian_pic_idIndex;
        public final long img_kajian_photoIndex;
        public final long kajian_statusIndex;
        public final long kajian_datesIndex;
        public final long createdIndex;
        public final long createdbyIndex;
        public final long updatedIndex;
        public final long updatedbyIndex;
        public final long pic_nameIndex;
        public final long pic_phoneIndex;
        public final long ustadz_nameIndex;
        public final long nameIndex;
        public final long areaIndex;
        public final long lokasiIndex;
        /**
         * The only index that points at an INTEGER column; the other nineteen point at STRING
         * columns.
         */
        public final long hariIniIndex;

        /**
         * Looks up each column by its name in the given table through getValidColumnIndex, passing
         * path and the class name "KajianItem" along. Each result is stored twice: in a final
         * field that the accessors use directly, and in a name-to-index map that is handed to the
         * base class for lookups by name.
         */
        KajianItemColumnInfo(String path, Table table) {
            // Sized for the 20 entries put below, which matches the column count that
            // validateTable insists on.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(20);
            this.kajian_idIndex = getValidColumnIndex(path, table, "KajianItem", "kajian_id");
            indicesMap.put("kajian_id", this.kajian_idIndex);
            this.kajian_user_idIndex = getValidColumnIndex(path, table, "KajianItem", "kajian_user_id");
            indicesMap.put("kajian_user_id", this.kajian_user_idIndex);
            this.kajian_temaIndex = getValidColumnIndex(path, table, "KajianItem", "kajian_tema");
            indicesMap.put("kajian_tema", this.kajian_temaIndex);
            this.kajian_ustadz_idIndex = getValidColumnIndex(path, table, "KajianItem", "kajian_ustadz_id");
            indicesMap.put("kajian_ustadz_id", this.kajian_ustadz_idIndex);
            this.kajian_tempatIndex = getValidColumnIndex(path, table, "KajianItem", "kajian_tempat");
            indicesMap.put("kajian_tempat", this.kajian_tempatIndex);
            this.kajian_pic_idIndex = getValidColumnIndex(path, table, "KajianItem", "kajian_pic_id");
            indicesMap.put("kajian_pic_id", this.kajian_pic_idIndex);
            this.img_kajian_photoIndex = getValidColumnIndex(path, table, "KajianItem", "img_kajian_photo");
            indicesMap.put("img_kajian_photo", this.img_kajian_photoIndex);
            this.kajian_statusIndex = getValidColumnIndex(path, table, "KajianItem", "kajian_status");
            indicesMap.put("kajian_status", this.kajian_statusIndex);
            this.kajian_datesIndex = getValidColumnIndex(path, table, "KajianItem", "kajian_dates");
            indicesMap.put("kajian_dates", this.kajian_datesIndex);
            this.createdIndex = getValidColumnIndex(path, table, "KajianItem", "created");
            indicesMap.put("created", this.createdIndex);
            this.createdbyIndex = getValidColumnIndex(path, table, "KajianItem", "createdby");
            indicesMap.put("createdby", this.createdbyIndex);
            this.updatedIndex = getValidColumnIndex(path, table, "KajianItem", "updated");
            indicesMap.put("updated", this.updatedIndex);
            this.updatedbyIndex = getValidColumnIndex(path, table, "KajianItem", "updatedby");
            indicesMap.put("updatedby", this.updatedbyIndex);
            this.pic_nameIndex = getValidColumnIndex(path, table, "KajianItem", "pic_name");
            indicesMap.put("pic_name", this.pic_nameIndex);
            this.pic_phoneIndex = getValidColumnIndex(path, table, "KajianItem", "pic_phone");
            indicesMap.put("pic_phone", this.pic_phoneIndex);
            this.ustadz_nameIndex = getValidColumnIndex(path, table, "KajianItem", "ustadz_name");
            indicesMap.put("ustadz_name", this.ustadz_nameIndex);
            this.nameIndex = getValidColumnIndex(path, table, "KajianItem", "name");
            indicesMap.put("name", this.nameIndex);
            this.areaIndex = getValidColumnIndex(path, table, "KajianItem", "area");
            indicesMap.put("area", this.areaIndex);
            this.lokasiIndex = getValidColumnIndex(path, table, "KajianItem", "lokasi");
            indicesMap.put("lokasi", this.lokasiIndex);
            this.hariIniIndex = getValidColumnIndex(path, table, "KajianItem", "hariIni");
            indicesMap.put("hariIni", this.hariIniIndex);

            // Publishes the name-to-index map to the ColumnInfo base class; it has to run after
            // all 20 puts, or lookups by name would find only part of the columns.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared with every proxy created from the same validated table; getters and setters read
     * their column index from it on each call.
     */
    private final KajianItemColumnInfo columnInfo;
    /**
     * Ties this object to its Realm and row; every accessor goes through it, and copyOrUpdate
     * reads the Realm from it to decide between returning and copying.
     */
    private final ProxyState proxyState;
    /**
     * Names in the same order as the columns are added in initTable and resolved in
     * KajianItemColumnInfo; getFieldNames hands out this list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("kajian_id");
        fieldNames.add("kajian_user_id");
        fieldNames.add("kajian_tema");
        fieldNames.add("kajian_ustadz_id");
        fieldNames.add("kajian_tempat");
        fieldNames.add("kajian_pic_id");
        fieldNames.add("img_kajian_photo");
        fieldNames.add("kajian_status");
        fieldNames.add("kajian_dates");
        fieldNames.add("created");
        fieldNames.add("createdby");
        fieldNames.add("updated");
        fieldNames.add("updatedby");
        fieldNames.add("pic_name");
        fieldNames.add("pic_phone");
        fieldNames.add("ustadz_name");
        fieldNames.add("name");
        fieldNames.add("area");
        fieldNames.add("lokasi");
        fieldNames.add("hariIni");
        // Wrapped as unmodifiable so a caller of getFieldNames cannot add or remove names from the
        // shared static list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must in fact be a KajianItemColumnInfo, or the cast on the next line throws
     * ClassCastException; the ProxyState starts with this proxy as its model, and its Realm and
     * row are not set by anything in this class.
     */
    KajianItemRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (KajianItemColumnInfo) columnInfo;
        this.proxyState = new ProxyState<KajianItem>(KajianItem.class, this);
    }

    /**
     * Each string getter follows one pattern: check the Realm, then read the cell at the column's
     * index from the bound row; a null cell comes back as a Java null, so callers must expect null
     * for any of the nineteen string fields.
     */
    @SuppressWarnings("cast")
    public String realmGet$kajian_id() {
        // Called before the row is touched so that access to a closed Realm, or one from another
        // thread, fails here instead of reading stale or foreign data.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kajian_idIndex);
    }

    /**
     * Each string setter maps a Java null to setNull and any other value to setString; this only
     * works because initTable and validateTable require these columns to be nullable.
     */
    public void realmSet$kajian_id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kajian_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kajian_idIndex, (String) value);
        }
    }

    /**
     * Reads kajian_user_id through the second index resolved in the column info; null if the cell
     * is null.
     */
    @SuppressWarnings("cast")
    public String realmGet$kajian_user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kajian_user_idIndex);
    }

    /**
     * Writes kajian_user_id, storing null through setNull rather than as an empty string.
     */
    public void realmSet$kajian_user_id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kajian_user_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kajian_user_idIndex, (String) value);
        }
    }

    /**
     * Reads kajian_tema; same check-then-read path as the other string columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$kajian_tema() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kajian_temaIndex);
    }

    /**
     * Writes kajian_tema; with no Realm write transaction open, the row write on either branch is
     * expected to be refused by Realm.
     */
    public void realmSet$kajian_tema(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kajian_temaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kajian_temaIndex, (String) value);
        }
    }

    /**
     * Reads kajian_ustadz_id as stored text; nothing here links it to any other table or object.
     */
    @SuppressWarnings("cast")
    public String realmGet$kajian_ustadz_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kajian_ustadz_idIndex);
    }

    /**
     * Writes kajian_ustadz_id; the value is stored as given, with no trimming or format check.
     */
    public void realmSet$kajian_ustadz_id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kajian_ustadz_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kajian_ustadz_idIndex, (String) value);
        }
    }

    /**
     * Reads kajian_tempat from its own column index.
     */
    @SuppressWarnings("cast")
    public String realmGet$kajian_tempat() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kajian_tempatIndex);
    }

    /**
     * Writes kajian_tempat; null and non-null values take the two branches shown.
     */
    public void realmSet$kajian_tempat(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kajian_tempatIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kajian_tempatIndex, (String) value);
        }
    }

    /**
     * Reads kajian_pic_id, kept as a plain string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$kajian_pic_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kajian_pic_idIndex);
    }

    /**
     * Writes kajian_pic_id, with the same null handling as the other string setters.
     */
    public void realmSet$kajian_pic_id(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kajian_pic_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kajian_pic_idIndex, (String) value);
        }
    }

    /**
     * Reads img_kajian_photo as a string; the stored text is returned unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$img_kajian_photo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.img_kajian_photoIndex);
    }

    /**
     * Writes img_kajian_photo; any string, including an empty one, is stored with setString.
     */
    public void realmSet$img_kajian_photo(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.img_kajian_photoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.img_kajian_photoIndex, (String) value);
        }
    }

    /**
     * Reads kajian_status as text, so any set of allowed values is not enforced in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$kajian_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kajian_statusIndex);
    }

    /**
     * Writes kajian_status without checking it against a list of values.
     */
    public void realmSet$kajian_status(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kajian_statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kajian_statusIndex, (String) value);
        }
    }

    /**
     * Reads kajian_dates as raw text; no date parsing happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$kajian_dates() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.kajian_datesIndex);
    }

    /**
     * Writes kajian_dates as a string column, so its format is whatever the caller provides.
     */
    public void realmSet$kajian_dates(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kajian_datesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kajian_datesIndex, (String) value);
        }
    }

    /**
     * Reads created; it is a string column, not a date or integer column.
     */
    @SuppressWarnings("cast")
    public String realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdIndex);
    }

    /**
     * Writes created; no value is filled in on creation, so a new row keeps its default until this
     * is called.
     */
    public void realmSet$created(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createdIndex, (String) value);
        }
    }

    /**
     * Reads createdby from its column.
     */
    @SuppressWarnings("cast")
    public String realmGet$createdby() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdbyIndex);
    }

    /**
     * Writes createdby; a null argument clears the cell.
     */
    public void realmSet$createdby(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdbyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.createdbyIndex, (String) value);
        }
    }

    /**
     * Reads updated as text.
     */
    @SuppressWarnings("cast")
    public String realmGet$updated() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedIndex);
    }

    /**
     * Writes updated; no code in this class sets it on other writes, so it changes only when this
     * setter is called.
     */
    public void realmSet$updated(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updatedIndex, (String) value);
        }
    }

    /**
     * Reads updatedby from its column.
     */
    @SuppressWarnings("cast")
    public String realmGet$updatedby() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updatedbyIndex);
    }

    /**
     * Writes updatedby with the usual null-to-setNull rule.
     */
    public void realmSet$updatedby(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedbyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.updatedbyIndex, (String) value);
        }
    }

    /**
     * Reads pic_name from its column.
     */
    @SuppressWarnings("cast")
    public String realmGet$pic_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pic_nameIndex);
    }

    /**
     * Writes pic_name; null clears the cell.
     */
    public void realmSet$pic_name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pic_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pic_nameIndex, (String) value);
        }
    }

    /**
     * Reads pic_phone as a string, so leading zeros or a plus sign survive, unlike in a numeric
     * column.
     */
    @SuppressWarnings("cast")
    public String realmGet$pic_phone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pic_phoneIndex);
    }

    /**
     * Writes pic_phone as text, with no digit or length check.
     */
    public void realmSet$pic_phone(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pic_phoneIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.pic_phoneIndex, (String) value);
        }
    }

    /**
     * Reads ustadz_name from its column.
     */
    @SuppressWarnings("cast")
    public String realmGet$ustadz_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ustadz_nameIndex);
    }

    /**
     * Writes ustadz_name; null is stored as a null cell.
     */
    public void realmSet$ustadz_name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ustadz_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ustadz_nameIndex, (String) value);
        }
    }

    /**
     * Reads the column called name, resolved through nameIndex like the others.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes the name column.
     */
    public void realmSet$name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nameIndex, (String) value);
        }
    }

    /**
     * Reads area from its column.
     */
    @SuppressWarnings("cast")
    public String realmGet$area() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.areaIndex);
    }

    /**
     * Writes area; null clears the cell.
     */
    public void realmSet$area(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.areaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.areaIndex, (String) value);
        }
    }

    /**
     * Reads lokasi, the last of the nineteen string columns.
     */
    @SuppressWarnings("cast")
    public String realmGet$lokasi() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lokasiIndex);
    }

    /**
     * Writes lokasi with the same null handling as the other string setters.
     */
    public void realmSet$lokasi(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lokasiIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lokasiIndex, (String) value);
        }
    }

    /**
     * The INTEGER column is read as a long and narrowed to int; because realmSet$hariIni only ever
     * writes int values, the round trip is exact, e.g. set 3 then get 3. A long written by other
     * means outside int range would wrap, e.g. 4294967297 reads back as 1.
     */
    public int realmGet$hariIni() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hariIniIndex);
    }

    /**
     * The parameter is a primitive int, so there is no null branch; the value is widened to long
     * for the INTEGER column, e.g. -1 is stored as -1L.
     */
    public void realmSet$hariIni(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hariIniIndex, (long) value);
    }

    /**
     * Creates class_KajianItem with all 20 columns only when the transaction has no such table
     * yet, in the order of FIELD_NAMES. The third addColumn argument makes the string columns
     * nullable and hariIni not nullable, which is exactly what validateTable later requires.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_KajianItem")) {
            Table table = transaction.getTable("class_KajianItem");
            table.addColumn(RealmFieldType.STRING, "kajian_id", true);
            table.addColumn(RealmFieldType.STRING, "kajian_user_id", true);
            table.addColumn(RealmFieldType.STRING, "kajian_tema", true);
            table.addColumn(RealmFieldType.STRING, "kajian_ustadz_id", true);
            table.addColumn(RealmFieldType.STRING, "kajian_tempat", true);
            table.addColumn(RealmFieldType.STRING, "kajian_pic_id", true);
            table.addColumn(RealmFieldType.STRING, "img_kajian_photo", true);
            table.addColumn(RealmFieldType.STRING, "kajian_status", true);
            table.addColumn(RealmFieldType.STRING, "kajian_dates", true);
            table.addColumn(RealmFieldType.STRING, "created", true);
            table.addColumn(RealmFieldType.STRING, "createdby", true);
            table.addColumn(RealmFieldType.STRING, "updated", true);
            table.addColumn(RealmFieldType.STRING, "updatedby", true);
            table.addColumn(RealmFieldType.STRING, "pic_name", true);
            table.addColumn(RealmFieldType.STRING, "pic_phone", true);
            table.addColumn(RealmFieldType.STRING, "ustadz_name", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "area", true);
            table.addColumn(RealmFieldType.STRING, "lokasi", true);
            table.addColumn(RealmFieldType.INTEGER, "hariIni", false);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as-is, with no column checks; validateTable is where a
        // mismatched layout is found.
        return transaction.getTable("class_KajianItem");
    }

    /**
     * Checks the stored table against this model in a fixed order and throws
     * RealmMigrationNeededException at the first mismatch: table present, exactly 20 columns, then
     * for each field its presence, its type and its nullability. On success it returns the
     * resolved column indexes that proxies are built with.
     */
    public static KajianItemColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_KajianItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The KajianItem class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_KajianItem");
        // Any count other than 20 fails before names are looked at, e.g. a table with 21 columns
        // gives "expected 20 but was 21" even if all 20 expected names are present.
        if (table.getColumnCount() != 20) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 20 but was " + table.getColumnCount());
        }
        // Maps column name to column type so each field can be checked by name, wherever it sits
        // among the 20 positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Safe to loop to 20 only because the count check above passed; with fewer columns these
        // index lookups would run past the end.
        for (long i = 0; i < 20; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below read the resolved
        // indexes from it.
        final KajianItemColumnInfo columnInfo = new KajianItemColumnInfo(transaction.getPath(), table);

        // Each string field gets three checks in turn: present, of type STRING, and nullable; the
        // first one that fails decides the message.
        if (!columnTypes.containsKey("kajian_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kajian_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kajian_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kajian_id' in existing Realm file.");
        }
        // String fields must be nullable in the file, because the setters store a Java null with
        // setNull; a non-nullable column here makes this throw.
        if (!table.isColumnNullable(columnInfo.kajian_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kajian_id' is required. Either set @Required to field 'kajian_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("kajian_user_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kajian_user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kajian_user_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kajian_user_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kajian_user_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kajian_user_id' is required. Either set @Required to field 'kajian_user_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("kajian_tema")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kajian_tema' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kajian_tema") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kajian_tema' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kajian_temaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kajian_tema' is required. Either set @Required to field 'kajian_tema' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("kajian_ustadz_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kajian_ustadz_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kajian_ustadz_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kajian_ustadz_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kajian_ustadz_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kajian_ustadz_id' is required. Either set @Required to field 'kajian_ustadz_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("kajian_tempat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kajian_tempat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kajian_tempat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kajian_tempat' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kajian_tempatIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kajian_tempat' is required. Either set @Required to field 'kajian_tempat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("kajian_pic_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kajian_pic_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kajian_pic_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kajian_pic_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kajian_pic_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kajian_pic_id' is required. Either set @Required to field 'kajian_pic_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("img_kajian_photo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'img_kajian_photo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("img_kajian_photo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'img_kajian_photo' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.img_kajian_photoIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'img_kajian_photo' is required. Either set @Required to field 'img_kajian_photo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("kajian_status")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kajian_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kajian_status") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kajian_status' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kajian_statusIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kajian_status' is required. Either set @Required to field 'kajian_status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("kajian_dates")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'kajian_dates' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("kajian_dates") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'kajian_dates' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.kajian_datesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'kajian_dates' is required. Either set @Required to field 'kajian_dates' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("created")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'created' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("created") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'created' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'created' is required. Either set @Required to field 'created' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createdby")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'createdby' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createdby") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'createdby' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createdbyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'createdby' is required. Either set @Required to field 'createdby' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updated")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updated") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'updated' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updatedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updated' is required. Either set @Required to field 'updated' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updatedby")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'updatedby' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updatedby") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'updatedby' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updatedbyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'updatedby' is required. Either set @Required to field 'updatedby' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pic_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pic_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pic_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pic_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pic_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pic_name' is required. Either set @Required to field 'pic_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pic_phone")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'pic_phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pic_phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'pic_phone' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pic_phoneIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'pic_phone' is required. Either set @Required to field 'pic_phone' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ustadz_name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ustadz_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ustadz_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ustadz_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ustadz_nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ustadz_name' is required. Either set @Required to field 'ustadz_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("area")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'area' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("area") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'area' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.areaIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'area' is required. Either set @Required to field 'area' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lokasi")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lokasi' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lokasi") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lokasi' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lokasiIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lokasi' is required. Either set @Required to field 'lokasi' or migrate using RealmObjectSchema.setNullable().");
        }
        // hariIni gets the same presence check, but its expected type is INTEGER rather than
        // STRING.
        if (!columnTypes.containsKey("hariIni")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hariIni' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hariIni") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'hariIni' in existing Realm file.");
        }
        // The reverse of the string rule: hariIni must not be nullable, since the primitive int
        // accessor has no way to represent a null cell.
        if (table.isColumnNullable(columnInfo.hariIniIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hariIni' does support null values in the existing Realm file. Use corresponding boxed type for field 'hariIni' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all 20 fields passed every check.
        return columnInfo;
    }

    /**
     * The same table name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_KajianItem";
    }

    /**
     * Returns the shared unmodifiable list, not a new copy per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always creates a new row with realm.createObject, which requires an open write transaction,
     * and then applies JSON keys one by one. A key that is absent leaves the new row's column
     * untouched, and a key with JSON null writes null.
     */
    @SuppressWarnings("cast")
    public static KajianItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created before any key is read, so if a later key throws, the fields set
        // up to that point stay on the new object, as far as this method goes.
        KajianItem obj = realm.createObject(KajianItem.class);
        // has and isNull are tested separately: for {} kajian_id is not written at all, while for
        // {"kajian_id": null} it is written as null.
        if (json.has("kajian_id")) {
            if (json.isNull("kajian_id")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_id(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_id((String) json.getString("kajian_id"));
            }
        }
        if (json.has("kajian_user_id")) {
            if (json.isNull("kajian_user_id")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_user_id(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_user_id((String) json.getString("kajian_user_id"));
            }
        }
        if (json.has("kajian_tema")) {
            if (json.isNull("kajian_tema")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_tema(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_tema((String) json.getString("kajian_tema"));
            }
        }
        if (json.has("kajian_ustadz_id")) {
            if (json.isNull("kajian_ustadz_id")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_ustadz_id(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_ustadz_id((String) json.getString("kajian_ustadz_id"));
            }
        }
        if (json.has("kajian_tempat")) {
            if (json.isNull("kajian_tempat")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_tempat(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_tempat((String) json.getString("kajian_tempat"));
            }
        }
        if (json.has("kajian_pic_id")) {
            if (json.isNull("kajian_pic_id")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_pic_id(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_pic_id((String) json.getString("kajian_pic_id"));
            }
        }
        if (json.has("img_kajian_photo")) {
            if (json.isNull("img_kajian_photo")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$img_kajian_photo(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$img_kajian_photo((String) json.getString("img_kajian_photo"));
            }
        }
        if (json.has("kajian_status")) {
            if (json.isNull("kajian_status")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_status(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_status((String) json.getString("kajian_status"));
            }
        }
        if (json.has("kajian_dates")) {
            if (json.isNull("kajian_dates")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_dates(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$kajian_dates((String) json.getString("kajian_dates"));
            }
        }
        if (json.has("created")) {
            if (json.isNull("created")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$created(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$created((String) json.getString("created"));
            }
        }
        if (json.has("createdby")) {
            if (json.isNull("createdby")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$createdby(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$createdby((String) json.getString("createdby"));
            }
        }
        if (json.has("updated")) {
            if (json.isNull("updated")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$updated(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$updated((String) json.getString("updated"));
            }
        }
        if (json.has("updatedby")) {
            if (json.isNull("updatedby")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$updatedby(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$updatedby((String) json.getString("updatedby"));
            }
        }
        if (json.has("pic_name")) {
            if (json.isNull("pic_name")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$pic_name(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$pic_name((String) json.getString("pic_name"));
            }
        }
        if (json.has("pic_phone")) {
            if (json.isNull("pic_phone")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$pic_phone(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$pic_phone((String) json.getString("pic_phone"));
            }
        }
        if (json.has("ustadz_name")) {
            if (json.isNull("ustadz_name")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$ustadz_name(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$ustadz_name((String) json.getString("ustadz_name"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("area")) {
            if (json.isNull("area")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$area(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$area((String) json.getString("area"));
            }
        }
        if (json.has("lokasi")) {
            if (json.isNull("lokasi")) {
                ((KajianItemRealmProxyInterface) obj).realmSet$lokasi(null);
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$lokasi((String) json.getString("lokasi"));
            }
        }
        // hariIni has no null branch: an explicit JSON null throws IllegalArgumentException
        // instead of writing anything, while an absent key leaves the column as it is.
        if (json.has("hariIni")) {
            if (json.isNull("hariIni")) {
                // Thrown after the string fields above have already been written to the new
                // object.
                throw new IllegalArgumentException("Trying to set non-nullable field hariIni to null.");
            } else {
                ((KajianItemRealmProxyInterface) obj).realmSet$hariIni((int) json.getInt("hariIni"));
            }
        }
        // The returned object is the managed one from createObject, so later writes to it go to
        // the row.
        return obj;
    }

    /**
     * Streaming counterpart of createOrUpdateUsingJsonObject: the reader must be positioned just
     * before an object's opening brace. This method consumes that whole object, keys in any order,
     * and stops after its closing brace.
     */
    public static KajianItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created before reading starts, so the same write transaction rule applies, and fields
        // read before a failure stay set.
        KajianItem obj = realm.createObject(KajianItem.class);
        reader.beginObject();
        // One pass over the object's keys; a key that appears twice is simply written twice, so
        // {"area":"A","area":"B"} leaves area as B.
        while (reader.hasNext()) {
            // Key matching is exact and case-sensitive, so "Kajian_id" is not treated as kajian_id
            // and falls through to the skip branch.
            String name = reader.nextName();
            if (name.equals("kajian_id")) {
                // A JSON null has to be consumed with skipValue before the next nextName call, or
                // the reader would still be sitting on the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_id(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_id((String) reader.nextString());
                }
            } else if (name.equals("kajian_user_id")) {
                // Same null-consume-then-store pattern for kajian_user_id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_user_id(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_user_id((String) reader.nextString());
                }
            } else if (name.equals("kajian_tema")) {
                // Same pattern for kajian_tema.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_tema(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_tema((String) reader.nextString());
                }
            } else if (name.equals("kajian_ustadz_id")) {
                // Same pattern for kajian_ustadz_id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_ustadz_id(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_ustadz_id((String) reader.nextString());
                }
            } else if (name.equals("kajian_tempat")) {
                // Same pattern for kajian_tempat.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_tempat(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_tempat((String) reader.nextString());
                }
            } else if (name.equals("kajian_pic_id")) {
                // Same pattern for kajian_pic_id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_pic_id(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_pic_id((String) reader.nextString());
                }
            } else if (name.equals("img_kajian_photo")) {
                // Same pattern for img_kajian_photo.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$img_kajian_photo(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$img_kajian_photo((String) reader.nextString());
                }
            } else if (name.equals("kajian_status")) {
                // Same pattern for kajian_status.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_status(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_status((String) reader.nextString());
                }
            } else if (name.equals("kajian_dates")) {
                // Same pattern for kajian_dates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_dates(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$kajian_dates((String) reader.nextString());
                }
            } else if (name.equals("created")) {
                // Same pattern for created.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$created(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$created((String) reader.nextString());
                }
            } else if (name.equals("createdby")) {
                // Same pattern for createdby.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$createdby(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$createdby((String) reader.nextString());
                }
            } else if (name.equals("updated")) {
                // Same pattern for updated.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$updated(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$updated((String) reader.nextString());
                }
            } else if (name.equals("updatedby")) {
                // Same pattern for updatedby.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$updatedby(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$updatedby((String) reader.nextString());
                }
            } else if (name.equals("pic_name")) {
                // Same pattern for pic_name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$pic_name(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$pic_name((String) reader.nextString());
                }
            } else if (name.equals("pic_phone")) {
                // Same pattern for pic_phone.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$pic_phone(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$pic_phone((String) reader.nextString());
                }
            } else if (name.equals("ustadz_name")) {
                // Same pattern for ustadz_name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$ustadz_name(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$ustadz_name((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                // Same pattern for name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("area")) {
                // Same pattern for area.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$area(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$area((String) reader.nextString());
                }
            } else if (name.equals("lokasi")) {
                // Same pattern for lokasi, the last string key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((KajianItemRealmProxyInterface) obj).realmSet$lokasi(null);
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$lokasi((String) reader.nextString());
                }
            } else if (name.equals("hariIni")) {
                // For hariIni a JSON null is still consumed, but it then leads to an exception
                // instead of a stored value.
                if (reader.peek() == JsonToken.NULL) {
                    // Skipping before the throw leaves the reader past the null token, although
                    // the object's remaining keys and closing brace are not read.
                    reader.skipValue();
                    // Matches the JSONObject path: a null for the non-nullable int field throws
                    // IllegalArgumentException.
                    throw new IllegalArgumentException("Trying to set non-nullable field hariIni to null.");
                } else {
                    ((KajianItemRealmProxyInterface) obj).realmSet$hariIni((int) reader.nextInt());
                }
            } else {
                // Unknown keys are ignored; skipValue skips the whole value, including a nested
                // object or array, so an extra key such as {"extra":{"a":1}} does no harm.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is left just after this object, e.g.
        // ready for the next element of an array.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the given object itself when it is already managed by a Realm with the same path,
     * and makes a new managed copy otherwise. An object that is not a RealmObjectProxy, or one
     * whose ProxyState has no Realm, always goes to copy.
     */
    public static KajianItem copyOrUpdate(Realm realm, KajianItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Objects managed by a Realm on another thread are rejected, comparing threadId of both
        // Realm instances, before anything is read from them.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this Realm, so it is handed back unchanged
        // with no new row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates one new row and copies all 20 fields into it from the source object through the
     * proxy interface getters and setters. No lookup of an existing row is made here, so copying
     * the same unmanaged object twice yields two rows.
     */
    public static KajianItem copy(Realm realm, KajianItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        KajianItem realmObject = realm.createObject(KajianItem.class);
        // The source is registered in the cache before its fields are copied, so the caller's
        // cache maps it to this new row from here on.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((KajianItemRealmProxyInterface) realmObject).realmSet$kajian_id(((KajianItemRealmProxyInterface) newObject).realmGet$kajian_id());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$kajian_user_id(((KajianItemRealmProxyInterface) newObject).realmGet$kajian_user_id());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$kajian_tema(((KajianItemRealmProxyInterface) newObject).realmGet$kajian_tema());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$kajian_ustadz_id(((KajianItemRealmProxyInterface) newObject).realmGet$kajian_ustadz_id());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$kajian_tempat(((KajianItemRealmProxyInterface) newObject).realmGet$kajian_tempat());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$kajian_pic_id(((KajianItemRealmProxyInterface) newObject).realmGet$kajian_pic_id());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$img_kajian_photo(((KajianItemRealmProxyInterface) newObject).realmGet$img_kajian_photo());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$kajian_status(((KajianItemRealmProxyInterface) newObject).realmGet$kajian_status());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$kajian_dates(((KajianItemRealmProxyInterface) newObject).realmGet$kajian_dates());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$created(((KajianItemRealmProxyInterface) newObject).realmGet$created());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$createdby(((KajianItemRealmProxyInterface) newObject).realmGet$createdby());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$updated(((KajianItemRealmProxyInterface) newObject).realmGet$updated());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$updatedby(((KajianItemRealmProxyInterface) newObject).realmGet$updatedby());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$pic_name(((KajianItemRealmProxyInterface) newObject).realmGet$pic_name());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$pic_phone(((KajianItemRealmProxyInterface) newObject).realmGet$pic_phone());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$ustadz_name(((KajianItemRealmProxyInterface) newObject).realmGet$ustadz_name());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$name(((KajianItemRealmProxyInterface) newObject).realmGet$name());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$area(((KajianItemRealmProxyInterface) newObject).realmGet$area());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$lokasi(((KajianItemRealmProxyInterface) newObject).realmGet$lokasi());
        ((KajianItemRealmProxyInterface) realmObject).realmSet$hariIni(((KajianItemRealmProxyInterface) newObject).realmGet$hariIni());
        // Returns the managed copy; the source object is not changed by the copy.
        return realmObject;
    }

    /**
     * Produces an unmanaged KajianItem holding the current values of a managed one, using the
     * cache to reuse copies already made in the same pass. currentDepth and maxDepth limit how
     * deep the copy goes, and the cache entry records the smallest depth at which this object was
     * copied.
     */
    public static KajianItem createDetachedCopy(KajianItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Too deep or null input yields null: with maxDepth 0, a call at currentDepth 0 copies and
        // a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looked up by the managed object, so the same row reached twice in one pass maps to one
        // unmanaged instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        KajianItem unmanagedObject;
        if (cachedObject != null) {
            // A copy already made at the same or a smaller depth is reused as-is, e.g. cached
            // minDepth 1 and current depth 2 returns it without copying again.
            if (currentDepth >= cachedObject.minDepth) {
                return (KajianItem)cachedObject.object;
            }
            // Cached at a greater depth than now, e.g. minDepth 2 and current depth 1: the same
            // instance is refilled below and minDepth drops to 1.
            unmanagedObject = (KajianItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain new KajianItem, not bound to any Realm, so its fields can be read after the
            // Realm closes.
            unmanagedObject = new KajianItem();
            // Registered before the field copy, recording the depth of this first visit.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$kajian_id(((KajianItemRealmProxyInterface) realmObject).realmGet$kajian_id());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$kajian_user_id(((KajianItemRealmProxyInterface) realmObject).realmGet$kajian_user_id());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$kajian_tema(((KajianItemRealmProxyInterface) realmObject).realmGet$kajian_tema());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$kajian_ustadz_id(((KajianItemRealmProxyInterface) realmObject).realmGet$kajian_ustadz_id());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$kajian_tempat(((KajianItemRealmProxyInterface) realmObject).realmGet$kajian_tempat());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$kajian_pic_id(((KajianItemRealmProxyInterface) realmObject).realmGet$kajian_pic_id());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$img_kajian_photo(((KajianItemRealmProxyInterface) realmObject).realmGet$img_kajian_photo());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$kajian_status(((KajianItemRealmProxyInterface) realmObject).realmGet$kajian_status());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$kajian_dates(((KajianItemRealmProxyInterface) realmObject).realmGet$kajian_dates());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$created(((KajianItemRealmProxyInterface) realmObject).realmGet$created());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$createdby(((KajianItemRealmProxyInterface) realmObject).realmGet$createdby());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$updated(((KajianItemRealmProxyInterface) realmObject).realmGet$updated());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$updatedby(((KajianItemRealmProxyInterface) realmObject).realmGet$updatedby());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$pic_name(((KajianItemRealmProxyInterface) realmObject).realmGet$pic_name());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$pic_phone(((KajianItemRealmProxyInterface) realmObject).realmGet$pic_phone());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$ustadz_name(((KajianItemRealmProxyInterface) realmObject).realmGet$ustadz_name());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$name(((KajianItemRealmProxyInterface) realmObject).realmGet$name());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$area(((KajianItemRealmProxyInterface) realmObject).realmGet$area());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$lokasi(((KajianItemRealmProxyInterface) realmObject).realmGet$lokasi());
        ((KajianItemRealmProxyInterface) unmanagedObject).realmSet$hariIni(((KajianItemRealmProxyInterface) realmObject).realmGet$hariIni());
        // Every field, including hariIni, now holds the value read from the row at copy time;
        // later changes to the row do not reach this object.
        return unmanagedObject;
    }

    /**
     * Builds a one-line text form of all 20 fields in column order, reading each from the row.
     */
    @Override
    public String toString() {
        // Checked first because the getters would otherwise throw on an invalid object; in that
        // case the fixed text "Invalid object" is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result looks like KajianItem =
        // [{kajian_id:A},{kajian_user_id:null},...,{hariIni:3}], with a comma between the braced
        // entries.
        StringBuilder stringBuilder = new StringBuilder("KajianItem = [");
        stringBuilder.append("{kajian_id:");
        // Each getter is called twice, once for the null test and once for the value; a null cell
        // prints as the text null.
        stringBuilder.append(realmGet$kajian_id() != null ? realmGet$kajian_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kajian_user_id:");
        stringBuilder.append(realmGet$kajian_user_id() != null ? realmGet$kajian_user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kajian_tema:");
        stringBuilder.append(realmGet$kajian_tema() != null ? realmGet$kajian_tema() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kajian_ustadz_id:");
        stringBuilder.append(realmGet$kajian_ustadz_id() != null ? realmGet$kajian_ustadz_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kajian_tempat:");
        stringBuilder.append(realmGet$kajian_tempat() != null ? realmGet$kajian_tempat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kajian_pic_id:");
        stringBuilder.append(realmGet$kajian_pic_id() != null ? realmGet$kajian_pic_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img_kajian_photo:");
        stringBuilder.append(realmGet$img_kajian_photo() != null ? realmGet$img_kajian_photo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kajian_status:");
        stringBuilder.append(realmGet$kajian_status() != null ? realmGet$kajian_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kajian_dates:");
        stringBuilder.append(realmGet$kajian_dates() != null ? realmGet$kajian_dates() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created() != null ? realmGet$created() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdby:");
        stringBuilder.append(realmGet$createdby() != null ? realmGet$createdby() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated:");
        stringBuilder.append(realmGet$updated() != null ? realmGet$updated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedby:");
        stringBuilder.append(realmGet$updatedby() != null ? realmGet$updatedby() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pic_name:");
        stringBuilder.append(realmGet$pic_name() != null ? realmGet$pic_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pic_phone:");
        stringBuilder.append(realmGet$pic_phone() != null ? realmGet$pic_phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ustadz_name:");
        stringBuilder.append(realmGet$ustadz_name() != null ? realmGet$ustadz_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{area:");
        stringBuilder.append(realmGet$area() != null ? realmGet$area() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lokasi:");
        stringBuilder.append(realmGet$lokasi() != null ? realmGet$lokasi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hariIni:");
        // hariIni is an int with no null case, so it is appended directly, e.g. 0 for a row whose
        // value is 0.
        stringBuilder.append(realmGet$hariIni());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's ProxyState; copyOrUpdate reads the owning Realm through this method to
     * choose between return and copy.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: Realm path, table name and row index,
     * combined with the 17 and 31 scheme, so two proxies of the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Start value 17, each part multiplied in with 31; a null path or table name adds 0
        // instead of failing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves, e.g. index 5
        // gives 5 and index 4294967296 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same class, same Realm path, same
     * table name and same row index; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain unmanaged KajianItem is never equal to
        // a proxy, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        KajianItemRealmProxy aKajianItem = (KajianItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aKajianItem.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aKajianItem.proxyState.getRow$realm().getTable().getName();
        // Same null-safe comparison for table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, once path and table already match.
        if (proxyState.getRow$realm().getIndex() != aKajianItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
