// Stand-in for Realm's io.realm.RealmFieldType (Realm is served by no registry): the column types
// the generated proxies name.
package io.realm;

public enum RealmFieldType {
    INTEGER, STRING
}
