// Stand-in for Realm's io.realm.RealmModel (Realm is served by no registry): the marker every
// stored model and generated proxy carries.
package io.realm;

public interface RealmModel {
}
