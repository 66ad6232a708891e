/*
 * Field accessors for DoaItem: a getter and setter for the string fields id, judul, tanggal and
 * the int field isDoa, which DoaItemRealmProxy implements.
 */
package io.realm;

public interface DoaItemRealmProxyInterface
{
	public abstract String realmGet$id();
	public abstract int realmGet$isDoa();
	public abstract String realmGet$judul();
	public abstract String realmGet$tanggal();
	public abstract void realmSet$id(String id);
	public abstract void realmSet$isDoa(int isDoa);
	public abstract void realmSet$judul(String judul);
	public abstract void realmSet$tanggal(String tanggal);
}
