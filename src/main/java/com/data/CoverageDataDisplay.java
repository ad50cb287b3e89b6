/*
 * Mutable holder for one record that pairs a date, dealer, POSM and album with up to four image
 * strings, plus a web report id and a POSM id. Every value is a string except the int _id, and
 * nothing here validates or converts them.
 */
package com.data;

public class CoverageDataDisplay 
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
	private String webReportId;
	private String POSMid;
	
	
	
	/**
	 * webReportId and POSMid are the two fields SynchData lacks, and the constructor sets them
	 * last.
	 */
	public String getWebReportId() {
		return webReportId;
	}
	public void setWebReportId(String webReportId) {
		this.webReportId = webReportId;
	}
	public String getPOSMid() {
		return POSMid;
	}
	public void setPOSMid(String pOSMid) {
		POSMid = pOSMid;
	}
	/**
	 * This is the only constructor and it takes every field at once in this order, so callers must
	 * supply all eleven values, passing null for any they lack; the setters can change them
	 * afterwards.
	 */
	public CoverageDataDisplay(int _id, String date_, String dealer,
			String pOSM, String album, String image1, String image2,
			String image3, String image4,String webReportId,String POSMid) {
		super();
		this._id = _id;
		Date_ = date_;
		Dealer = dealer;
		POSM = pOSM;
		Album = album;
		Image1 = image1;
		Image2 = image2;
		Image3 = image3;
		Image4 = image4;
		this.webReportId=webReportId;
		this.POSMid=POSMid;
	}
	
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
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
