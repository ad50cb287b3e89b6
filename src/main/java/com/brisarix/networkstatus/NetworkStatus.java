/*
 * Reads the device's connectivity state and writes a matching label and colour into a
 * caller-supplied TextView. It also pulls the current user's name and ID out of a local database
 * cursor. SetNetwork picks the label on the calling thread and stores it in a shared field. It
 * then posts every view change to the activity's UI thread, so it may be called off the main
 * thread. Each user lookup opens the database, reads one column from the cursor, and closes the
 * cursor and database; it keeps an empty value when the cursor has no rows or a step throws.
 */
package com.brisarix.networkstatus;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.renriDex.FIU.Database;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NetworkStatus 
{
	/**
	 * Holds the label chosen by the latest SetNetwork call; the text-setting Runnable reads this
	 * field when it runs on the UI thread, not when it is posted.
	 */
	private String strConnection = "";
	
	/**
	 * Kept as an Activity rather than a plain Context because runOnUiThread is needed for every
	 * TextView update.
	 */
	Activity context;
	
	
	public NetworkStatus(Activity temp)
	{
		context = temp;
	}
	
	/**
	 * Colours: green for Wi-Fi, the 3G subtypes and LTE; blue for the 2G subtypes; red for an
	 * unlisted mobile subtype or no connection. Colour and text are set by separate Runnables,
	 * with the colour posted first.
	 */
	public void SetNetwork(final TextView txt_network)
	{
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);		
		NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			 // Wi-Fi is tested first, so when both Wi-Fi and mobile are connected the label is
			 // "Wifi Connected" and mobile is never examined.
			 if (wifi.isAvailable()&&wifi.getDetailedState()==DetailedState.CONNECTED) 
			 {
				 strConnection="Wifi Connected";			
				
				 context.runOnUiThread(new Runnable() {
						@Override
						public void run() 
						{
							txt_network.setTextColor(Color.GREEN);
						}
				    });
			 }
			 else if (mobile!=null&&mobile.isAvailable()&&mobile.getDetailedState()==DetailedState.CONNECTED) 
			 {
				 TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				 tm.getNetworkType();
				 // The subtype used by the switch is read from the active network info rather than
				 // from the mobile entry tested above.
				 NetworkInfo info = connMgr.getActiveNetworkInfo();	
				 // Examples: HSPA maps to "3G Connected" in green, EDGE to "2G Connected" in blue,
				 // and LTE to "4G Connected" in green.
				 int type = info.getSubtype();				
				 // Map the mobile network subtype to a 2G/3G/4G label
				 switch (type) 
				 {
				 case TelephonyManager.NETWORK_TYPE_1xRTT:
					 strConnection = "2G Connected"; 
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.BLUE);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_CDMA:
					 strConnection = "2G Connected"; 
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.BLUE);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_EDGE:
					 strConnection = "2G Connected";  
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.BLUE);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_EHRPD:
					 strConnection = "3G Connected";  
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.GREEN);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_EVDO_0:
					 strConnection = "3G Connected";  
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.GREEN);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_EVDO_A:
					 strConnection = "3G Connected"; 
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.GREEN);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_EVDO_B:
					 strConnection = "3G Connected"; 
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.GREEN);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_GPRS:
					 strConnection =  "2G Connected";  
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.BLUE);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_HSDPA:
					 strConnection =  "3G Connected";  
					 
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.GREEN);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_HSPA:
					 strConnection = "3G Connected";   
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.GREEN);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_HSPAP:
					 strConnection = "3G Connected";  
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.GREEN);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_HSUPA:
					 strConnection = "3G Connected";  
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.GREEN);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_IDEN:
					 strConnection = "2G Connected"; 
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.BLUE);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_LTE:
					 strConnection = "4G Connected";
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.GREEN);
							}
					    });
					 
					 break;
				 case TelephonyManager.NETWORK_TYPE_UMTS:
					 strConnection = "3G Connected"; 
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.GREEN);
							}
					    });
					 
					 break; 
				 // A connected mobile network whose subtype is unknown or not listed above is
				 // labelled "No Network" in red, the same as having no connection at all.
				 case TelephonyManager.NETWORK_TYPE_UNKNOWN:
				 default:
					 context.runOnUiThread(new Runnable() {
							@Override
							public void run() 
							{
								txt_network.setTextColor(Color.RED);
							}
					    });
							 
					 strConnection = "No Network";   
					 break;			 
				 }
			 }
			 else
			 {
				 context.runOnUiThread(new Runnable() {
						@Override
						public void run() 
						{
							txt_network.setTextColor(Color.RED);
						}
				    });
						 
				 strConnection = "No Network"; 
			 }
		// Posted after the branch's colour Runnable, so the text is set after the colour in
		// UI-thread order.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() 
			{
				txt_network.setText(strConnection);
			}
	    });
	}
	
	public String getCurrentDate()
	{
		// The pattern gives a two-digit day, the month's short name in the default locale and a
		// four-digit year, joined by hyphens.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		return sdf.format(new Date());
	}
	
	/**
	 * Returns "Welcome : " followed by column 1 of the cursor's current row, with the "x-" text
	 * stripped. If the cursor is empty or any step throws, the result is just "Welcome : ".
	 */
	public String getUserName()
	{
		String name = "";	
		
		Database dbase;	    		
		try 
		{
			dbase = new Database(context);
			try 
			{
				// If any call from here on throws, control jumps to the inner catch and the close
				// calls are skipped; name keeps whatever value it held at that point.
				dbase.openDataBase();
				Cursor Cur_User = dbase.getCurrentUser();
				int cnt = Cur_User.getCount();
				if(cnt>0)
				{
					name = Cur_User.getString(1);
					// replace removes every occurrence, not only a leading prefix: "x-abc" becomes
					// "abc", and "ax-b" becomes "ab".
					name = name.replace("x-", "");					
				}
				Cur_User.close();
				dbase.close();
			} 
			catch (Exception e) 
			{
				e.fillInStackTrace();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	    
		name = "Welcome : " + name;
		
		return name;
	}
	
	/**
	 * Uses the same lookup as getUserName but returns column 0 unchanged, with no prefix. It
	 * returns an empty string when the cursor has no rows or any step throws.
	 */
	public String getUserID()
	{
		String userID = "";
		
		Database dbase;	    		
		try 
		{
			dbase = new Database(context);
			try 
			{
				dbase.openDataBase();
				Cursor Cur_User = dbase.getCurrentUser();
				int cnt = Cur_User.getCount();
				if(cnt>0)
				{
					userID = Cur_User.getString(0);
				}
				Cur_User.close();
				dbase.close();
			} 
			catch (Exception e) 
			{
				e.fillInStackTrace();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		return userID;
	}
	
}
