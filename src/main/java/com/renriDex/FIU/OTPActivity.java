/*
 * Checks the one-time code for a login reply passed in by Login. onCreate splits the reply in the
 * "Value" extra into company, license and owner fields, and shows the owner's mobile with all but
 * three digits masked. Each tap on the login button compares the typed code with field 6 of the
 * reply. A match stores the license key and opens the main screen, and after three wrong codes the
 * user is sent back to Login.
 */
package com.renriDex.FIU;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renriDex.R;

public class OTPActivity extends Activity {
    String SOAP_ACTION = "http://vendor.example/";
    String NAMESPACE = "http://vendor.example/";
    String URL = "http://adminwebservice.vendor.example/services/service.asmx";
    String Value = "";
    //this variable stores the Company ID
    String CompId = "";
    //this variable stores Company Name
    String CompName = "";
    //this variable stores the license key from the login response
    String LicenseKey = "";
    //this variable stores the Owner Name
    String ownerName = "";
    //this variable stores the Owner Mobile Number
    String OwnerMobile = "";
    //this variable stores the OTP number
    String otpNo = "";


    TextView lblCompName;
    TextView lblClientName;
    TextView lblClientMobile;

    EditText txtOTPNo;
    Button getOTP;
    private ProgressDialog progressDialog;
    private Boolean exit = false;
    String StringOTPNo = "";
    /**
     * Counts wrong codes only; blank input or no connection does not increase it.
     */
    int LoginButtonCount = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        txtOTPNo = findViewById(R.id.txtOTPNo);
        getOTP = findViewById(R.id.btn_CheckOTP);

        lblCompName = findViewById(R.id.lblOTPCompanyName);
        lblClientName = findViewById(R.id.lblOTPClientName);
        lblClientMobile = findViewById(R.id.lblOTPClientMobile);

        // The labels are cleared first, so they stay empty if the extras are missing or cannot be
        // parsed.
        lblCompName.setText("");
        lblClientName.setText("");
        lblClientMobile.setText("");


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                Value = extras.getString("Value");
                String[] CompInfoArr = Value.split("\\|"); // split the server response into its fields
                // Fields 1 to 6 are read by position, so a reply with fewer than seven fields
                // throws and its message is shown as a toast.
                CompId = CompInfoArr[1];
                CompName = CompInfoArr[2];
                LicenseKey = CompInfoArr[3];
                ownerName = CompInfoArr[4];
                OwnerMobile = CompInfoArr[5];
                otpNo = CompInfoArr[6];
                //keep only digits 8 to 10 of the mobile number for display
                String encryptMobile = OwnerMobile.substring(7,10);

                lblCompName.setText(CompName);
                lblClientName.setText(ownerName);
                // For the mobile "9876543210", substring(7,10) gives "210" and the label reads
                // "******210"; a number shorter than ten characters throws and the toast shows
                // instead.
                lblClientMobile.setText("******" + encryptMobile);



            }catch (Exception ex){
                showToast(ex.getMessage());
            }
        }
    }

    public void Login(View v) {
        try {

            // The database is opened on every tap, before the attempt count is checked.
            final Database dbase = new Database(OTPActivity.this);
            dbase.openDataBase();
            // The code is checked while the count is 0, 1 or 2, so three wrong codes give a count
            // of 3 and the next tap goes back to Login.
            if(LoginButtonCount<=2) {
                StringOTPNo = txtOTPNo.getText().toString();
                if (isOnline()) {
                    if (StringOTPNo.equals("")) {
                        showToast("OTP can't be blank");
                    } else {
                        if (StringOTPNo.equals(otpNo)) {
                            // store the verified license key before moving on
                            dbase.UpdateLicenseKey(LicenseKey);
                            Intent i = new Intent(OTPActivity.this, MainActivity.class);
                            // The task is cleared so that back from the main screen does not
                            // return here or to Login.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK );
                            i.putExtra("Value", Value);
                            startActivity(i);
                        } else {
                            // Only a non-blank code that differs from the server's code counts as
                            // a wrong attempt.
                            LoginButtonCount++;
                            showToast("Wrong OTP");

                        }
                    }

                }else {
                    showToast("No Internet, Check your data connection");
                }
            }else{
                showToast("Wrong OTP entered 3 times, login again");
                // This screen stays on the back stack under the new Login screen, and the count is
                // not reset.
                Intent i = new Intent(OTPActivity.this, Login.class);
                startActivity(i);

            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }


    public boolean isOnline() { //Check Internet Connectivity
        ConnectivityManager cm = (ConnectivityManager) OTPActivity.this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connection that is still being set up also counts as online.
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    private void showToast(String toast)
    {
        Toast.makeText(OTPActivity.this, toast, Toast.LENGTH_LONG).show();
    }



}
