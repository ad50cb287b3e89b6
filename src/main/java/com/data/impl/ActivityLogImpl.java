/*
 * Stores and reads activity-log records, each an Id and an ActivityLog text, in SQLite. The
 * constructor opens a writable database once, and every later call reuses it. Writes go through
 * getContentValues, which maps a record's two fields to the Id and ActivityLog columns. Updates
 * and deletes given an object match the row on its Id. getActivityLog reads every row of the table
 * named "ActivityLog" back into data objects.
 */
package com.data.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.data.ActivityLogData;

import in.database.DatabaseHelper;
import in.database.DatabaseOperation;

import java.util.ArrayList;
import java.util.List;

public class ActivityLogImpl implements DatabaseOperation
{
	SQLiteDatabase database;	
	
	    public ActivityLogImpl(Context context) 
	    {
	            DatabaseHelper databasehelper = DatabaseHelper.getInstance(context);
	            database = databasehelper.getWritableDatabase();
	    }
	    
	    public long insert(Object object)
	    {
	    	ActivityLogData table = (ActivityLogData) object;
	        // Android's insert returns the new row id, or -1 if the row could not be written.
	        long result = database.insert(table.TableName(), null, getContentValues(object));
	        return result;
	    }
	    
	    public void insertAll(ArrayList<ActivityLogData> objects)
	    {
	            // The transaction commits all the rows together instead of once per insert.
	            database.beginTransaction();
	            for(ActivityLogData object : objects)
	            {
	                database.insert(object.TableName(), null, getContentValues(object));
	            }
	            database.setTransactionSuccessful();
	            database.endTransaction();
	    }
	    
	    public int update(Object object)
	    {
	    	ActivityLogData table = (ActivityLogData) object;
	        String[] args = {String.valueOf(table.getId())};
	        // The call delegates to the general update, so only the row whose Id matches the
	        // record's Id is overwritten.
	        return update(object, "Id = ?", args);
	    }
	    	    
	    public int update(Object object, String where, String[] whereArgs)
	    {
	    	ActivityLogData table = (ActivityLogData) object;
	        int result = database.update(table.TableName(), getContentValues(object), where, whereArgs);
	        return result;
	    }
	    
	    public int delete(Object object)
	    {
	    	ActivityLogData table = (ActivityLogData) object;
	            String[] args = {String.valueOf(table.getId())};
	            int result = database.delete(table.TableName() , "Id = ?", args);
	            return result;
	    }
	    
	    public ContentValues getContentValues(Object object)
	    {
	    	ActivityLogData table = (ActivityLogData) object;
	            ContentValues contentValues = new ContentValues();

	            contentValues.put("Id", table.getId());
	            contentValues.put("ActivityLog", table.getActivityLog());	            
	            
	            return contentValues;
	    }
   
	    public List getActivityLog()
	    {
	            List <ActivityLogData> activityLogList = new ArrayList<ActivityLogData>();
	            // The single string lists both columns, and SQLite reads it as the column list
	            // Id,ActivityLog.
	            String[] columns = new String[] { "Id,ActivityLog" };
	            Cursor cur = database.query("ActivityLog", columns, null, null, null, null, null);
	            // This check skips moveToFirst on an empty table, because the do-while reads the
	            // current row before it tests moveToNext.
	            if(cur.getCount() > 0)
	            {
	                    cur.moveToFirst();
	                    do {
	                    	ActivityLogData activityLog = new ActivityLogData();
	                            activityLog.setId(cur.getInt(cur.getColumnIndex("Id")));
	                            activityLog.setActivityLog(cur.getString(cur.getColumnIndex("ActivityLog")));	                            
	                            activityLogList.add(activityLog);
	                    } while (cur.moveToNext());
	            }
	            cur.close();
	            return activityLogList;
	    }
	    /**
	     * This deletes by a bare numeric id and needs no data object, unlike delete(Object).
	     */
	    public void delete_list_position(int Id) 
	    {
        	try
        	{
        		database.delete("ActivityLog", "Id=" + Id, null);
        	}
        	catch (Exception e) 
        	{
			}
            
        }
}
