/*
 * Holds one kajian record as plain strings plus an int id, with getters and setters and no logic
 * or validation of its own. Two constructors fill the kajian_* fields, one with the id and one
 * without; the one without leaves id_kajian at Java's default 0. The area and lokasi fields are
 * separate from kajian_area and kajian_lokasi: no constructor sets them, so they stay null until
 * setArea or setLokasi is called.
 */
package com.lanmetra.kupluk.xrb21.kajian;

public class KajianData {
	
    /**
     * Set only through setArea and read only through getArea; kajian_area is a different field
     * with its own accessors, so the two can hold different values.
     */
    private String area;

    private String lokasi;
	
	
	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getLokasi() {
		return lokasi;
	}

	public void setLokasi(String lokasi) {
		this.lokasi = lokasi;
	}

	/**
	 * These fields have no access modifier, so any class in this package can read and write them
	 * directly, without going through the setters.
	 */
	int id_kajian ;
	String kajian_tema;
	String kajian_ustadz_id;
	String kajian_ustadz;
	/**
	 * Dates and times are kept as raw strings; nothing here parses or checks their format.
	 */
	String kajian_dates;
	String kajian_times;
	String kajian_lokasi_id;
	String kajian_lokasi;
	String kajian_area_id;
	String kajian_area;
	String kajian_pic_name;
	String kajian_pic_phone;
	String kajian_created;
	String kajian_img;
	String kajian_tempat;
	
	/**
	 * Leaves every String null and id_kajian 0, for callers that fill the record field by field
	 * through the setters.
	 */
	public KajianData() {
		
	}

	
	
	/**
	 * Copies every argument as given, null included, with no checks or conversion.
	 */
	public KajianData(int id_kajian, String kajian_tema,
			String kajian_ustadz_id, String kajian_ustadz,
			String kajian_dates, String kajian_times,
			String kajian_lokasi_id, String kajian_lokasi,
			String kajian_area_id, String kajian_area, String kajian_pic_name,
			String kajian_pic_phone, String kajian_created, String kajian_img,
			String kajian_tempat) {
		
		this.id_kajian = id_kajian;
		this.kajian_tema = kajian_tema;
		this.kajian_ustadz_id = kajian_ustadz_id;
		this.kajian_ustadz = kajian_ustadz;
		this.kajian_dates = kajian_dates;
		this.kajian_times = kajian_times;
		this.kajian_lokasi_id = kajian_lokasi_id;
		this.kajian_lokasi = kajian_lokasi;
		this.kajian_area_id = kajian_area_id;
		this.kajian_area = kajian_area;
		this.kajian_pic_name = kajian_pic_name;
		this.kajian_pic_phone = kajian_pic_phone;
		this.kajian_created = kajian_created;
		this.kajian_img = kajian_img;
		this.kajian_tempat = kajian_tempat;
	}



	/**
	 * Same as the full constructor but without an id, so getId_kajian() returns 0 until
	 * setId_kajian is called.
	 */
	public KajianData(String kajian_tema,
			String kajian_ustadz_id, String kajian_ustadz,
			String kajian_dates, String kajian_times,
			String kajian_lokasi_id, String kajian_lokasi,
			String kajian_area_id, String kajian_area, String kajian_pic_name,
			String kajian_pic_phone, String kajian_created, String kajian_img,
			String kajian_tempat) {
		
		this.kajian_tema = kajian_tema;
		this.kajian_ustadz_id = kajian_ustadz_id;
		this.kajian_ustadz = kajian_ustadz;
		this.kajian_dates = kajian_dates;
		this.kajian_times = kajian_times;
		this.kajian_lokasi_id = kajian_lokasi_id;
		this.kajian_lokasi = kajian_lokasi;
		this.kajian_area_id = kajian_area_id;
		this.kajian_area = kajian_area;
		this.kajian_pic_name = kajian_pic_name;
		this.kajian_pic_phone = kajian_pic_phone;
		this.kajian_created = kajian_created;
		this.kajian_img = kajian_img;
		this.kajian_tempat = kajian_tempat;
	}



	/**
	 * Getters and setters below hand back and store the references as they are, with no copying or
	 * trimming.
	 */
	public int getId_kajian() {
		return id_kajian;
	}

	public void setId_kajian(int id_kajian) {
		this.id_kajian = id_kajian;
	}

	public String getKajian_tema() {
		return kajian_tema;
	}

	public void setKajian_tema(String kajian_tema) {
		this.kajian_tema = kajian_tema;
	}

	public String getKajian_ustadz_id() {
		return kajian_ustadz_id;
	}

	public void setKajian_ustadz_id(String kajian_ustadz_id) {
		this.kajian_ustadz_id = kajian_ustadz_id;
	}

	public String getKajian_ustadz() {
		return kajian_ustadz;
	}

	public void setKajian_ustadz(String kajian_ustadz) {
		this.kajian_ustadz = kajian_ustadz;
	}

	public String getKajian_dates() {
		return kajian_dates;
	}

	public void setKajian_dates(String kajian_dates) {
		this.kajian_dates = kajian_dates;
	}

	public String getKajian_times() {
		return kajian_times;
	}

	public void setKajian_times(String kajian_times) {
		this.kajian_times = kajian_times;
	}

	public String getKajian_lokasi_id() {
		return kajian_lokasi_id;
	}

	public void setKajian_lokasi_id(String kajian_lokasi_id) {
		this.kajian_lokasi_id = kajian_lokasi_id;
	}

	public String getKajian_lokasi() {
		return kajian_lokasi;
	}

	public void setKajian_lokasi(String kajian_lokasi) {
		this.kajian_lokasi = kajian_lokasi;
	}

	public String getKajian_area_id() {
		return kajian_area_id;
	}

	public void setKajian_area_id(String kajian_area_id) {
		this.kajian_area_id = kajian_area_id;
	}

	/**
	 * Reads kajian_area, not the area field that getArea returns.
	 */
	public String getKajian_area() {
		return kajian_area;
	}

	public void setKajian_area(String kajian_area) {
		this.kajian_area = kajian_area;
	}

	public String getKajian_pic_name() {
		return kajian_pic_name;
	}

	public void setKajian_pic_name(String kajian_pic_name) {
		this.kajian_pic_name = kajian_pic_name;
	}

	public String getKajian_pic_phone() {
		return kajian_pic_phone;
	}

	public void setKajian_pic_phone(String kajian_pic_phone) {
		this.kajian_pic_phone = kajian_pic_phone;
	}

	public String getKajian_created() {
		return kajian_created;
	}

	public void setKajian_created(String kajian_created) {
		this.kajian_created = kajian_created;
	}

	public String getKajian_img() {
		return kajian_img;
	}

	public void setKajian_img(String kajian_img) {
		this.kajian_img = kajian_img;
	}

	public String getKajian_tempat() {
		return kajian_tempat;
	}

	public void setKajian_tempat(String kajian_tempat) {
		this.kajian_tempat = kajian_tempat;
	}

	

}
