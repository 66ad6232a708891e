// Stand-in for Realm's io.realm.internal.Row (Realm is served by no registry): one stored row as
// the generated proxies read and write it.
package io.realm.internal;

public interface Row {

    Table getTable();

    long getIndex();

    long getLong(long columnIndex);

    String getString(long columnIndex);

    void setLong(long columnIndex, long value);

    void setString(long columnIndex, String value);

    void setNull(long columnIndex);
}
