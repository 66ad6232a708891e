// Stand-in for Realm's io.realm.ProxyState (Realm is served by no registry): links a generated
// proxy to its Realm and row. Only the generated proxies use it, and the stand-in Realm makes no
// proxies, so nothing sets its Realm or row.
package io.realm;

import io.realm.internal.Row;

public final class ProxyState<E extends RealmModel> {

    private final Class<? extends RealmModel> clazz;
    private final E model;
    private Realm realm;
    private Row row;

    public ProxyState(Class<? extends RealmModel> clazz, E model) {
        this.clazz = clazz;
        this.model = model;
    }

    public Realm getRealm$realm() {
        return realm;
    }

    public Row getRow$realm() {
        return row;
    }
}
