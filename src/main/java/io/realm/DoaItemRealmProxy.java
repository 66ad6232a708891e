/*
 * Maps the DoaItem model onto a Realm table named "class_DoaItem" with three nullable string
 * columns (id, judul, tanggal) and one non-nullable integer column (isDoa). Static helpers copy
 * plain objects into a Realm, build unmanaged snapshots of managed ones, fill new rows from JSON,
 * and create or check the table schema. validateTable yields the DoaItemColumnInfo that the
 * constructor needs, and every instance accessor reads or writes the row in its ProxyState through
 * those column indices. Each accessor first calls checkIfValid on the owning Realm, so a proxy
 * only works while that Realm is usable.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.lanmetra.kupluk.xrb21.models.DoaItem;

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

public class DoaItemRealmProxy extends DoaItem
    implements RealmObjectProxy, DoaItemRealmProxyInterface
{

    /**
     * Column names in schema order, filled once by the static initializer and returned by
     * getFieldNames as an unmodifiable list.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Column indices shared by every accessor; they must belong to the same table as the row held
     * by proxyState.
     */
    private final DoaItemColumnInfo columnInfo;
    private final ProxyState proxyState;

    /**
     * The column info passed in must be a DoaItemColumnInfo, or the cast throws
     * ClassCastException.
     */
    DoaItemRealmProxy(ColumnInfo columnInfo)
    {
        this.columnInfo = (DoaItemColumnInfo)columnInfo;
        proxyState = new ProxyState(DoaItem.class, this);
    }

    /**
     * Creates a new managed row and copies all four fields from newObject into it; the update flag
     * and any existing row with the same id play no part here.
     */
    public static DoaItem copy(Realm realm, DoaItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache)
    {
        DoaItem realmObject = (DoaItem)realm.createObject(DoaItem.class);
        // The source is put in the cache before its fields are copied, so the cache already maps
        // it to its managed counterpart.
        cache.put(newObject, (RealmObjectProxy)realmObject);
        DoaItemRealmProxyInterface source = (DoaItemRealmProxyInterface)newObject;
        DoaItemRealmProxyInterface target = (DoaItemRealmProxyInterface)realmObject;
        target.realmSet$id(source.realmGet$id());
        target.realmSet$judul(source.realmGet$judul());
        target.realmSet$tanggal(source.realmGet$tanggal());
        target.realmSet$isDoa(source.realmGet$isDoa());
        return realmObject;
    }

    /**
     * Throws if object is managed by a Realm on another thread, returns object itself if it is
     * already managed by a Realm with the same path, and otherwise delegates to copy.
     */
    public static DoaItem copyOrUpdate(Realm realm, DoaItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache)
    {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId)
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        // Objects already managed by this Realm are returned as they are
        if(!(object instanceof RealmObjectProxy) || ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            return copy(realm, object, update, cache);
        else
            return object;
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the input is null; the cache records, for
     * each managed object, its detached copy and the shallowest depth at which it was filled.
     */
    public static DoaItem createDetachedCopy(DoaItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache)
    {
        if(currentDepth > maxDepth || realmObject == null)
            return null;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DoaItem unmanagedObject;
        if(cachedObject == null)
        {
            unmanagedObject = new DoaItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else
        {
            // A copy first filled at depth 2 and met again at depth 2 or deeper is returned as is;
            // met at depth 1, it is refilled below and its minDepth drops to 1.
            if(currentDepth >= cachedObject.minDepth)
                return (DoaItem)cachedObject.object;
            unmanagedObject = (DoaItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        DoaItemRealmProxyInterface target = (DoaItemRealmProxyInterface)unmanagedObject;
        DoaItemRealmProxyInterface source = (DoaItemRealmProxyInterface)realmObject;
        target.realmSet$id(source.realmGet$id());
        target.realmSet$judul(source.realmGet$judul());
        target.realmSet$tanggal(source.realmGet$tanggal());
        target.realmSet$isDoa(source.realmGet$isDoa());
        return unmanagedObject;
    }

    /**
     * Always creates a new row; keys missing from json leave that column at its default, and a
     * JSON null for a string key stores null.
     */
    public static DoaItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException
    {
        DoaItem obj = (DoaItem)realm.createObject(DoaItem.class);
        if(json.has("id"))
            if(json.isNull("id"))
                ((DoaItemRealmProxyInterface)obj).realmSet$id(null);
            else
                ((DoaItemRealmProxyInterface)obj).realmSet$id(json.getString("id"));
        if(json.has("judul"))
            if(json.isNull("judul"))
                ((DoaItemRealmProxyInterface)obj).realmSet$judul(null);
            else
                ((DoaItemRealmProxyInterface)obj).realmSet$judul(json.getString("judul"));
        if(json.has("tanggal"))
            if(json.isNull("tanggal"))
                ((DoaItemRealmProxyInterface)obj).realmSet$tanggal(null);
            else
                ((DoaItemRealmProxyInterface)obj).realmSet$tanggal(json.getString("tanggal"));
        // A null isDoa throws only after the row was created and its earlier fields were set.
        if(json.has("isDoa"))
            if(json.isNull("isDoa"))
            {
                throw new IllegalArgumentException("Trying to set non-nullable field isDoa to null.");
            } else
            {
                ((DoaItemRealmProxyInterface)obj).realmSet$isDoa(json.getInt("isDoa"));
                return obj;
            }
        else
            return obj;
    }

    /**
     * Reads one JSON object from the stream into a new row, skipping any key other than the four
     * model fields.
     */
    public static DoaItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException
    {
        DoaItem obj = (DoaItem)realm.createObject(DoaItem.class);
        reader.beginObject();
        while(reader.hasNext())
        {
            String name = reader.nextName();
            if(name.equals("id"))
            {
                // Peeking first lets a JSON null be consumed with skipValue instead of nextString.
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    ((DoaItemRealmProxyInterface)obj).realmSet$id(null);
                } else
                {
                    ((DoaItemRealmProxyInterface)obj).realmSet$id(reader.nextString());
                }
            } else
            if(name.equals("judul"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    ((DoaItemRealmProxyInterface)obj).realmSet$judul(null);
                } else
                {
                    ((DoaItemRealmProxyInterface)obj).realmSet$judul(reader.nextString());
                }
            } else
            if(name.equals("tanggal"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    reader.skipValue();
                    ((DoaItemRealmProxyInterface)obj).realmSet$tanggal(null);
                } else
                {
                    ((DoaItemRealmProxyInterface)obj).realmSet$tanggal(reader.nextString());
                }
            } else
            if(name.equals("isDoa"))
            {
                if(reader.peek() == JsonToken.NULL)
                {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field isDoa to null.");
                }
                ((DoaItemRealmProxyInterface)obj).realmSet$isDoa(reader.nextInt());
            } else
            {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    public static String getTableName()
    {
        return "class_DoaItem";
    }

    /**
     * Adds the columns only when the table is new, in the order id, judul, tanggal, isDoa; the
     * boolean passed to addColumn marks the three strings as nullable and isDoa as not nullable.
     */
    public static Table initTable(ImplicitTransaction transaction)
    {
        Table table;
        if(!transaction.hasTable("class_DoaItem"))
        {
            table = transaction.getTable("class_DoaItem");
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "judul", true);
            table.addColumn(RealmFieldType.STRING, "tanggal", true);
            table.addColumn(RealmFieldType.INTEGER, "isDoa", false);
            table.setPrimaryKey("");
        } else
        {
            table = transaction.getTable("class_DoaItem");
        }
        return table;
    }

    /**
     * Checks an existing table against the model and throws RealmMigrationNeededException on the
     * first mismatch, in this order: table missing, column count, then name, type and nullability
     * for each field.
     */
    public static DoaItemColumnInfo validateTable(ImplicitTransaction transaction)
    {
        if(!transaction.hasTable("class_DoaItem"))
            throw new RealmMigrationNeededException(transaction.getPath(), "The DoaItem class is missing from the schema for this Realm.");
        Table table = transaction.getTable("class_DoaItem");
        // The table must have exactly 4 columns; one added or removed column already fails here.
        if(table.getColumnCount() != 4L)
            throw new RealmMigrationNeededException(transaction.getPath(), (new StringBuilder()).append("Field count does not match - expected 4 but was ").append(table.getColumnCount()).toString());
        // Maps each column name to its type so each field below can be looked up by name whatever
        // its position.
        HashMap<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for(long i = 0L; i < 4L; i++)
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));

        // The column info is built before the per-field checks, and those checks read its indices
        // for the nullability tests.
        DoaItemColumnInfo columnInfo = new DoaItemColumnInfo(transaction.getPath(), table);
        if(!columnTypes.containsKey("id"))
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("id") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        if(!table.isColumnNullable(columnInfo.idIndex))
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("judul"))
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'judul' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("judul") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'judul' in existing Realm file.");
        if(!table.isColumnNullable(columnInfo.judulIndex))
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'judul' is required. Either set @Required to field 'judul' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("tanggal"))
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'tanggal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("tanggal") != RealmFieldType.STRING)
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'tanggal' in existing Realm file.");
        if(!table.isColumnNullable(columnInfo.tanggalIndex))
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'tanggal' is required. Either set @Required to field 'tanggal' or migrate using RealmObjectSchema.setNullable().");
        if(!columnTypes.containsKey("isDoa"))
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'isDoa' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        if(columnTypes.get("isDoa") != RealmFieldType.INTEGER)
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'isDoa' in existing Realm file.");
        // Unlike the three strings, isDoa must not be nullable, so the test here is reversed.
        if(table.isColumnNullable(columnInfo.isDoaIndex))
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'isDoa' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDoa' or migrate using RealmObjectSchema.setNullable().");
        else
            return columnInfo;
    }

    /**
     * Two proxies are equal when they share a Realm path, table name and row index; an unmanaged
     * DoaItem is never equal to a proxy because the classes differ.
     */
    public boolean equals(Object o)
    {
        if(this != o)
        {
            if(o == null || getClass() != o.getClass())
                return false;
            DoaItemRealmProxy aDoaItem = (DoaItemRealmProxy)o;
            String path = proxyState.getRealm$realm().getPath();
            String otherPath = aDoaItem.proxyState.getRealm$realm().getPath();
            // Two null paths count as equal, just as two null table names do below.
            if(path == null ? otherPath != null : !path.equals(otherPath))
                return false;
            String tableName = proxyState.getRow$realm().getTable().getName();
            String otherTableName = aDoaItem.proxyState.getRow$realm().getTable().getName();
            if(tableName != null)
            {
                if(!tableName.equals(otherTableName))
                    return false;
            } else
            if(otherTableName != null)
                return false;
            if(proxyState.getRow$realm().getIndex() != aDoaItem.proxyState.getRow$realm().getIndex())
                return false;
        }
        return true;
    }

    public static List<String> getFieldNames()
    {
        return FIELD_NAMES;
    }

    /**
     * Combines the same three values that equals compares, so equal proxies hash alike.
     */
    public int hashCode()
    {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();
        int realmHash;
        int tableHash;
        if(realmName != null)
            realmHash = realmName.hashCode();
        else
            realmHash = 0;
        if(tableName != null)
            tableHash = tableName.hashCode();
        else
            tableHash = 0;
        // Expands to ((17*31 + realmHash)*31 + tableHash)*31 + rowHash; with both hashes 0 and row
        // index 5 this gives 527*31*31 + 5 = 506452.
        return (int)(rowIndex ^ rowIndex >>> 32) + ((realmHash + 527) * 31 + tableHash) * 31;
    }

    public String realmGet$id()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    public int realmGet$isDoa()
    {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long, and the int cast keeps only its low 32 bits.
        return (int)proxyState.getRow$realm().getLong(columnInfo.isDoaIndex);
    }

    public String realmGet$judul()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.judulIndex);
    }

    public ProxyState realmGet$proxyState()
    {
        return proxyState;
    }

    public String realmGet$tanggal()
    {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tanggalIndex);
    }

    /**
     * A null value is written with setNull, which the nullable column created by initTable
     * accepts.
     */
    public void realmSet$id(String value)
    {
        proxyState.getRealm$realm().checkIfValid();
        if(value == null)
        {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
            return;
        } else
        {
            proxyState.getRow$realm().setString(columnInfo.idIndex, value);
            return;
        }
    }

    /**
     * The int widens to long on storage, so any int round-trips through realmGet$isDoa unchanged.
     */
    public void realmSet$isDoa(int value)
    {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isDoaIndex, value);
    }

    public void realmSet$judul(String value)
    {
        proxyState.getRealm$realm().checkIfValid();
        if(value == null)
        {
            proxyState.getRow$realm().setNull(columnInfo.judulIndex);
            return;
        } else
        {
            proxyState.getRow$realm().setString(columnInfo.judulIndex, value);
            return;
        }
    }

    public void realmSet$tanggal(String value)
    {
        proxyState.getRealm$realm().checkIfValid();
        if(value == null)
        {
            proxyState.getRow$realm().setNull(columnInfo.tanggalIndex);
            return;
        } else
        {
            proxyState.getRow$realm().setString(columnInfo.tanggalIndex, value);
            return;
        }
    }

    /**
     * A valid row prints as, for example, DoaItem = [{id:a},{judul:null},{tanggal:b},{isDoa:1}],
     * with a null string shown as the text null.
     */
    public String toString()
    {
        if(!RealmObject.isValid(this))
            return "Invalid object";
        StringBuilder stringBuilder = (new StringBuilder("DoaItem = [")).append("{id:");
        String id;
        String judul;
        String tanggal;
        // Each getter is called twice, once to test for null and once to read, and both calls
        // check the Realm again.
        if(realmGet$id() != null)
            id = realmGet$id();
        else
            id = "null";
        stringBuilder = stringBuilder.append(id).append("}").append(",").append("{judul:");
        if(realmGet$judul() != null)
            judul = realmGet$judul();
        else
            judul = "null";
        stringBuilder = stringBuilder.append(judul).append("}").append(",").append("{tanggal:");
        if(realmGet$tanggal() != null)
            tanggal = realmGet$tanggal();
        else
            tanggal = "null";
        stringBuilder = stringBuilder.append(tanggal).append("}").append(",").append("{isDoa:");
        return stringBuilder.append(realmGet$isDoa()).append("}").append("]").toString();
    }

    static 
    {
        ArrayList<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("judul");
        fieldNames.add("tanggal");
        fieldNames.add("isDoa");
        // Wrapping the list keeps callers of getFieldNames from changing it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Holds the column index of each DoaItem field in one table and registers the same
     * name-to-index pairs with the base class through setIndicesMap.
     */
    static final class DoaItemColumnInfo extends ColumnInfo
    {

        public final long idIndex;
        public final long isDoaIndex;
        public final long judulIndex;
        public final long tanggalIndex;

        DoaItemColumnInfo(String path, Table table)
        {
            // Each index is resolved by name through getValidColumnIndex, so the fields hold each
            // column's position whatever order the columns are in.
            HashMap<String, Long> indicesMap = new HashMap<String, Long>(4);
            idIndex = getValidColumnIndex(path, table, "DoaItem", "id");
            indicesMap.put("id", Long.valueOf(idIndex));
            judulIndex = getValidColumnIndex(path, table, "DoaItem", "judul");
            indicesMap.put("judul", Long.valueOf(judulIndex));
            tanggalIndex = getValidColumnIndex(path, table, "DoaItem", "tanggal");
            indicesMap.put("tanggal", Long.valueOf(tanggalIndex));
            isDoaIndex = getValidColumnIndex(path, table, "DoaItem", "isDoa");
            indicesMap.put("isDoa", Long.valueOf(isDoaIndex));
            setIndicesMap(indicesMap);
        }
    }

}
