// Stand-in for Realm's io.realm.RealmObject (Realm is served by no registry): the models' base
// class. The stand-in keeps plain Java objects, which Realm counts as valid.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public static boolean isValid(RealmModel object) {
        return true;
    }
}
