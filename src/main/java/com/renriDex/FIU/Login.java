/*
 * Runs the license login screen: it draws a one-time code, sends it to the web service with the
 * typed license key and password, and chooses the next screen from the reply. onCreate draws the
 * code once and binds the views, and onResume refills the license key from the local database.
 * onSubmit reads the stored OTP status for that key and then starts AsyncLoginCheck. Its
 * background step fills the shared Value field, and its UI-thread step reads Value to route to the
 * OTP screen or the main screen.
 */
package com.renriDex.FIU;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renriDex.R;
import com.brisarix.networkstatus.NetworkStatus;
import com.norratec.Webservice;

import java.io.IOException;
import java.security.SecureRandom;

public class Login extends Activity {
    private EditText txtLicenseKey;
    private EditText txtPassword;
    CheckBox chkShowPwd;
    Webservice wcf;
    Database dbase;
    NetworkStatus networkStatus;
    TextView txt_network;
    TextView txtWelcome;
    private static SharedPreferences mediaPrefs = null;
    int range = 9; // each digit is drawn from 0..8
    int length = 4;// by default length is 4
    int randomNumber; // storing the generated otp code
    private ProgressDialog progressDialog;
    private Boolean exit = false;
    //this variable stores Company Name
    String CompName = "";
    //this variable stores the Owner Name
    String ownerName = "";
    //this variable stores the Owner Mobile Number
    String OwnerMobile = "";
    //this variable stores the OTP status of the stored user, sent with the login attempt
    String OTPStatus = "";
    //this variable stores the return value from server
    String Value;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The preferences handle is static, so every instance of this activity shares it.
            mediaPrefs = getSharedPreferences("FIU", Context.MODE_WORLD_READABLE);
            wcf = new Webservice();
            // The code is drawn once per activity instance, so every login attempt from this
            // screen sends the same number until the activity is created again.
            generateRandomNumber();


            setContentView(R.layout.login);


            dbase = new Database(this);
            networkStatus = new NetworkStatus(this);

            txtLicenseKey = findViewById(R.id.txtLicenseKey);
            txt_network = findViewById(R.id.txt_network);
            txtPassword = findViewById(R.id.txtUPwd);
            chkShowPwd = findViewById(R.id.chkShowPassword);
            // NetworkStatus gets the label it reports connection state into.
            networkStatus.SetNetwork(txt_network);
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }

    //when user clicks Login button, send the license key, password and generated OTP code to the server
    public void onSubmit(View v) {
        try {

            final String LicenseKey = txtLicenseKey.getText().toString();
            final String Password = txtPassword.getText().toString();

            // The check runs before any database or network work, so an empty field only shows a
            // toast.
            if(txtLicenseKey.getText().toString().equalsIgnoreCase("") || txtPassword.getText().toString().equalsIgnoreCase("")) {
                showToastMessage("License Key or Password can't be blank");
            }else {
                Database dbase = new Database(Login.this);
                dbase.openDataBase();
                try {

                    // Column index 2 of the stored user row is the OTP status sent to the server;
                    // "0" is used when the key has no row or when the read throws before the
                    // status is set.
                    Cursor cursor_Login = dbase.getCurrentUserOTPStatus(LicenseKey);
                    int cnt = cursor_Login.getCount();
                    if (cnt > 0) {
                        OTPStatus = cursor_Login.getString(2);
                    }
                    else{ OTPStatus = "0";}
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                //start doing background process for checking the license and Password
                AsyncLoginCheck loginCheck = new AsyncLoginCheck(LicenseKey, Password);
                // The network call runs off the UI thread, and its result comes back through the
                // shared Value field.
                loginCheck.execute();


            }

        }



        catch (Exception ex) {
            ex.printStackTrace();

        }

    }
    //to populate a OTP code
    public void generateRandomNumber() {

        SecureRandom secureRandom = new SecureRandom();
        String number = "";

        // When i is reset to -1, the loop's i++ brings it back to 0, so a leading zero is drawn
        // again rather than kept. For example, the draws 0,3,5,7,2 give "3572", and any result
        // lies between 1000 and 8888.
        for (int i = 0; i < length; i++) {
            int num = secureRandom.nextInt(range);

            if (num == 0 && i == 0) {
                i = -1; // the first digit must not be 0, draw it again
            } else {
                number = number + num;
            }
        }
        // Four digits always fit in an int, so parseInt cannot overflow here.
        randomNumber = Integer.parseInt(number);
    }

    @Override
    protected void onResume() {
        try {
            Database dbase = new Database(Login.this);
            try {
                // The database is created or checked on every resume, before the stored user is
                // read.
                dbase.createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }


            // The fields are null if onCreate failed before binding the views, so the refill is
            // skipped in that case.
            if (txtLicenseKey != null && txtPassword != null) {
                fillUName_Pwd();
            }

            super.onResume();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void fillUName_Pwd() {


        try {
            Database dbase = new Database(Login.this);
            try {
                dbase.openDataBase();
                Cursor cursor_Login = dbase.getCurrentUser();
                int cnt = cursor_Login.getCount();
                if (cnt > 0) {
                    // Column index 1 of the current user row holds the saved license key; the
                    // password field is not refilled.
                    txtLicenseKey.setText(cursor_Login.getString(1));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isOnline() {  //this will check whether connection is on and available to use
        ConnectivityManager cm = (ConnectivityManager) Login.this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connection that is still being set up also counts as online.
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    public void ShowPassword(View v) { //this will toggle password characters, what you typed is visible to you
        if (chkShowPwd.isChecked()) {
            // The input type is replaced as a whole, so the text class must be set again with each
            // password variation.
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            txtPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    public void showToastMessage(String msg){
        Toast.makeText(Login.this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen without any other check.
        finish();
    }
    /**
     * Runs one login request. onPreExecute shows a blocking spinner, doInBackground fills Value
     * and the company fields, and onPostExecute hides the spinner and routes on the first field of
     * Value.
     */
    class  AsyncLoginCheck extends AsyncTask<Void, Void, Void> {

        private final String LicenseKey;
        private final String Password;

        AsyncLoginCheck(String LicenseKey, String Password) {
            this.LicenseKey = LicenseKey;
            this.Password = Password;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // configure progressdialog here , display process is loading
                progressDialog = new ProgressDialog(Login.this);
                progressDialog.setTitle("Checking License Key...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                // The dialog cannot be cancelled, so the user waits until onPostExecute dismisses
                // it.
                progressDialog.setCancelable(false);
                progressDialog.show();
            } catch (Exception ex) {
                Toast.makeText(Login.this,ex.toString() , Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            try {
                if (progressDialog != null) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }


                String[] CompInfoArr = Value.split("\\|"); // split the server response into its fields
                // The first field is the status: "0" shows the server message in field 1, "1" asks
                // for the OTP, and "2" opens the main screen. Any other status does nothing, and a
                // null Value throws here and is only logged.
                if(CompInfoArr[0].equalsIgnoreCase("0")){
                    showToastMessage(CompInfoArr[1]);
                }else if(CompInfoArr[0].equalsIgnoreCase("1")){
                    showToastMessage("Please Enter OTP");
                    Intent i = new Intent(Login.this, OTPActivity.class);
                    // The whole raw reply is passed on, and OTPActivity splits it again itself.
                    i.putExtra("Value",Value);
                    startActivity(i);
                }else if(CompInfoArr[0].equalsIgnoreCase("2")){
                    Intent i = new Intent(Login.this, MainActivity.class);
                    // Clearing the task removes this login screen from the back stack.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK );
                    i.putExtra("Value", Value);
                    startActivity(i);
                }


            }catch (Exception e){
                e.printStackTrace();
            }



        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The code is sent as decimal text, together with the OTP status read in onSubmit.
                Value = wcf.loginAttempt(LicenseKey, Password, String.valueOf(randomNumber), OTPStatus);
                String[] CompInfoArr = Value.split("\\|"); // split the server response into its fields
                // Company name, owner name and mobile are read from fields 2, 4 and 5 only when
                // the status is not "0", so a reply with fewer than six fields throws here and is
                // only logged.
                if(!CompInfoArr[0].equalsIgnoreCase("0")){
                    CompName = CompInfoArr[2];
                    ownerName = CompInfoArr[4];
                    OwnerMobile = CompInfoArr[5];

                }
            }catch (Exception ex){
                ex.printStackTrace();
            }

            return null;
        }
    }

}
