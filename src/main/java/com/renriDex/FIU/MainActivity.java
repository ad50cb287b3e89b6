/*
 * Shows a welcome screen whose two text views are filled from a NetworkStatus object built on this
 * activity.
 */
package com.renriDex.FIU;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.renriDex.R;
import com.brisarix.networkstatus.NetworkStatus;

public class MainActivity extends Activity {
    TextView txtWelcome;
    TextView txt_network;
    NetworkStatus networkStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        networkStatus = new NetworkStatus(this);
        // These lookups work only after setContentView above; before it they would return null.
        txtWelcome = findViewById(R.id.txtWelcome);
        txt_network = findViewById(R.id.txt_network);

        txtWelcome.setText(networkStatus.getUserName());
        // Passes the view itself, so any text it shows is set inside NetworkStatus rather than
        // here.
        networkStatus.SetNetwork(txt_network);
    }
}
