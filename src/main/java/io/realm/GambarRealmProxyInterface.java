/*
 * String getter and setter pairs for the six Gambar fields: judul, idGambar, tgl, image, createdBy
 * and created; its implementation does not appear here.
 */
package io.realm;

public interface GambarRealmProxyInterface {
	public  String realmGet$judul();
	public  String realmGet$idGambar();
	public  String realmGet$tgl();
	public  String realmGet$image();
	public  String realmGet$createdBy();
	public  String realmGet$created();
	public  void realmSet$judul(String judul);
	public  void realmSet$idGambar(String idGambar);
	public  void realmSet$tgl(String tgl);
	public  void realmSet$image(String image);
	public  void realmSet$createdBy(String createdBy);
	public  void realmSet$created(String created);
}
