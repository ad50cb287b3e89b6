/*
 * Plain holder for one ActivityLog table row with an int Id and a log string, which
 * ActivityLogImpl maps to and from columns of the same names.
 */
package com.data;

public class ActivityLogData 
{
	private int Id;
	private String ActivityLog;
	
	public ActivityLogData(int Id, String ActivityLog) 
	{		
        this.Id = Id;
        this.ActivityLog = ActivityLog;
     }
	public ActivityLogData() { }	
    public String TableName() { return "ActivityLog"; }
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getActivityLog() {
		return ActivityLog;
	}
	public void setActivityLog(String activityLog) {
		ActivityLog = activityLog;
	}	
    	    
}
