/*
 * Mutable holder for a photo record whose TableName reports the Album table, with the photo name,
 * report id, Usr_EntDt and Id all kept as strings.
 */
package com.data;

public class TEMPAlbum 
{
	private String Status;
	private String PhotoName;
	private String ReportId;
	private String Usr_EntDt;
	private String Id; 
	
	/**
	 * The parameter order is photo name, report id, Usr_EntDt, then Id, and because all are
	 * Strings a swap compiles silently.
	 */
	public TEMPAlbum(String Photoname,String ReportId,String Usr_EntDt, String Id) 
	{		
        this.PhotoName = Photoname;
        this.ReportId = ReportId;
        this.Usr_EntDt = Usr_EntDt;
        this.Id = Id;
     }
	
    public String TableName() { return "Album"; }
	public String getPhotoname() {
		return PhotoName;
	}
	public void setPhotoname(String photoname) {
		PhotoName = photoname;
	}
	public String getReportId() {
		return ReportId;
	}
	public void setReportId(String reportId) {
		ReportId = reportId;
	}
		
	
	public String getUsr_EntDt() {
		return Usr_EntDt;
	}
	public void setUsr_EntDt(String usr_EntDt) {
		Usr_EntDt = usr_EntDt;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}	
	public TEMPAlbum()
	{
		
	}
}
