// Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException (Realm is served by no
// registry): a stored schema that does not match the models. The stand-in keeps no schema, so
// only the generated proxies' table checks throw it.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
