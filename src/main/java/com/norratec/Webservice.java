/*
 * Calls the CheckLicencekeyNew SOAP 1.1 operation with the licence key, OTP, password and
 * OTP-verified flag, and turns the returned DataSet into a pipe-separated string. The endpoint
 * comes from the webservice.url system property or a built-in default. The SOAP action is the
 * namespace followed by the operation name.
 */
package com.norratec;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Webservice 
{
	
	String SOAP_ACTION = "http://vendor.example/";
	String NAMESPACE = "http://vendor.example/";
	// a run or a test points the property "webservice.url" at the licence-service stand-in
	String URL = System.getProperty("webservice.url", "https://adminwebservice.vendor.example/services/service.asmx");
	
	
	public String loginAttempt(String LicenseKey,String Password,String OTP,String IsOTPVerified)
	{
		String result = "";
		
		SoapObject request = new SoapObject(NAMESPACE, "CheckLicencekeyNew");
		
		request.addProperty("Licencekey",LicenseKey);
		request.addProperty("OTPNo",OTP);
		request.addProperty("Password",Password);
		request.addProperty("isOTPVerified",IsOTPVerified);
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		
		// Serialises the request in the form that a .NET web service expects.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);	
		
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try 
		{
			androidHttpTransport.call(SOAP_ACTION+"CheckLicencekeyNew", envelope);
			SoapObject response = (SoapObject)envelope.getResponse();

			// The response wraps a .NET diffgram whose first child is the data table, and each
			// property of that table is one row.
			SoapObject diffgram = (SoapObject)response.getProperty("diffgram");
			
			SoapObject table = (SoapObject)diffgram.getProperty(0);
			
			// Result is "status|..." built from the last row of the returned table
			for(int i = 0; i<table.getPropertyCount(); i++) 
			{
				SoapObject row = (SoapObject)table.getProperty(i);				
				String status = row.getProperty("isSuccess").toString();
				// Status 0 gives 0|ErrorMsg. Status 1 or 2 gives seven fields, e.g.
				// 1|CompId|CompName|LicenseKey|ownerName|OwnerMobile|OTP, with the caller's OTP
				// echoed last. Any other status leaves the result unchanged, and an empty table
				// returns an empty string.
				if(status.equals("0"))
					result = "0"+"|"+row.getProperty("ErrorMsg").toString();
				else if(status.equals("1"))
					result = "1"+"|"+row.getProperty("CompId").toString()+"|"+row.getProperty("CompName").toString()+"|"+row.getProperty("LicenseKey").toString()+"|"+row.getProperty("ownerName").toString()+"|"+row.getProperty("OwnerMobile").toString()+"|"+OTP;
				else if(status.equals("2"))
					result = "2"+"|"+row.getProperty("CompId").toString()+"|"+row.getProperty("CompName").toString()+"|"+row.getProperty("LicenseKey").toString()+"|"+row.getProperty("ownerName").toString()+"|"+row.getProperty("OwnerMobile").toString()+"|"+OTP;
			}			
		} 			
		catch (Exception ex) 
		{
			ex.printStackTrace();
			// Any transport or parsing failure returns a bare 0 with no message.
			result = "0";
		}
		
		return result;
	}
	

}
