/*
 * Mutable holder for two parallel sets of record fields: the date and _id once, then dealer, POSM,
 * album and four images, and a second copy of those seven values with an _ol suffix. Callers can
 * fill it in one go through the sixteen-argument constructor, or build it empty and use the
 * setters. No method compares or links a field with its _ol counterpart, so that pairing exists
 * only in the names.
 */
package com.data;

public class SynchDataDisplay 
{

	private int _id;
	private String Date_;
	private String Dealer;
	private String POSM;
	private String Album;
	private String Image1;
	private String Image2;
	private String Image3;
	private String Image4;
	/**
	 * Each _ol field mirrors the plain field with the same stem, in the same order: dealer, POSM,
	 * album, then images one to four.
	 */
	private String Dealer_ol;
	private String POSM_ol;
	private String Album_ol;
	private String Image1_ol;
	private String Image2_ol;
	private String Image3_ol;
	private String Image4_ol;
	
	public String getDealer_ol() {
		return Dealer_ol;
	}
	public void setDealer_ol(String dealer_ol) {
		Dealer_ol = dealer_ol;
	}
	public String getPOSM_ol() {
		return POSM_ol;
	}
	public void setPOSM_ol(String pOSM_ol) {
		POSM_ol = pOSM_ol;
	}
	public String getAlbum_ol() {
		return Album_ol;
	}
	public void setAlbum_ol(String album_ol) {
		Album_ol = album_ol;
	}
	public String getImage1_ol() {
		return Image1_ol;
	}
	public void setImage1_ol(String image1_ol) {
		Image1_ol = image1_ol;
	}
	public String getImage2_ol() {
		return Image2_ol;
	}
	public void setImage2_ol(String image2_ol) {
		Image2_ol = image2_ol;
	}
	public String getImage3_ol() {
		return Image3_ol;
	}
	public void setImage3_ol(String image3_ol) {
		Image3_ol = image3_ol;
	}
	public String getImage4_ol() {
		return Image4_ol;
	}
	public void setImage4_ol(String image4_ol) {
		Image4_ol = image4_ol;
	}
	/**
	 * Argument order matters because every parameter after the first is a String, so swapping two
	 * of them compiles but stores values in the wrong fields.
	 */
	public SynchDataDisplay(int _id, String date_, String dealer, String pOSM,
			String album, String image1, String image2, String image3,
			String image4, String dealer_ol, String pOSM_ol, String album_ol,
			String image1_ol, String image2_ol, String image3_ol,
			String image4_ol) 
	{
		
		this._id = _id;
		Date_ = date_;
		Dealer = dealer;
		POSM = pOSM;
		Album = album;
		Image1 = image1;
		Image2 = image2;
		Image3 = image3;
		Image4 = image4;
		Dealer_ol = dealer_ol;
		POSM_ol = pOSM_ol;
		Album_ol = album_ol;
		Image1_ol = image1_ol;
		Image2_ol = image2_ol;
		Image3_ol = image3_ol;
		Image4_ol = image4_ol;
	}
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	/**
	 * Leaves _id at 0 and every String null until set.
	 */
	public SynchDataDisplay()
	{
		
	}
	public String getDate_() {
		return Date_;
	}
	public void setDate_(String date_) {
		Date_ = date_;
	}
	public String getDealer() {
		return Dealer;
	}
	public void setDealer(String dealer) {
		Dealer = dealer;
	}
	public String getPOSM() {
		return POSM;
	}
	public void setPOSM(String pOSM) {
		POSM = pOSM;
	}
	public String getAlbum() {
		return Album;
	}
	public void setAlbum(String album) {
		Album = album;
	}
	public String getImage1() {
		return Image1;
	}
	public void setImage1(String image1) {
		Image1 = image1;
	}
	public String getImage2() {
		return Image2;
	}
	public void setImage2(String image2) {
		Image2 = image2;
	}
	public String getImage3() {
		return Image3;
	}
	public void setImage3(String image3) {
		Image3 = image3;
	}
	public String getImage4() {
		return Image4;
	}
	public void setImage4(String image4) {
		Image4 = image4;
	}
	
	
}
