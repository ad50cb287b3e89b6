/*
 * Mutable holder for one record with an int _id, a date, dealer, POSM, album and four image
 * strings. It carries the same set as CoverageDataDisplay minus that class's web report and POSM
 * ids.
 */
package com.data;

public class SynchData 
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
	 * Sets all nine fields at once, whereas the no-argument constructor below leaves every String
	 * null and _id at 0 until the setters fill them.
	 */
	public SynchData(int _id, String date_, String dealer, String pOSM,
			String album, String image1, String image2, String image3,
			String image4) 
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
	}
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public SynchData()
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
	/**
	 * The four image fields are independent slots, and nothing here requires them to be filled in
	 * order or at all.
	 */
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
