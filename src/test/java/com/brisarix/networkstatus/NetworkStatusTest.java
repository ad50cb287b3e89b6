/*
 * Tests NetworkStatus on a Robolectric activity. The label and colour come from the state of the
 * shadowed ConnectivityManager, the user name and id from the Database row, and the date from the
 * clock. JUnit builds a new instance for each test, so each test gets a fresh activity and
 * NetworkStatus.
 */
package com.brisarix.networkstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.widget.TextView;

import com.renriDex.FIU.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final NetworkStatus networkStatus = new NetworkStatus(activity);

    /**
     * A new TextView each time, so the text and colour checked come only from this SetNetwork
     * call.
     */
    private void assertLabel(String label, int colour) {
        TextView view = new TextView(activity);
        networkStatus.SetNetwork(view);
        assertEquals(label, view.getText().toString());
        assertEquals(colour, view.getCurrentTextColor());
    }

    private void set(int type, DetailedState state) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The coarse state is CONNECTED only when the detailed state is CONNECTED, so the two
        // never disagree; the entry is marked available in both cases.
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(state, type, 0, true,
                state == DetailedState.CONNECTED ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void labelsWifiMobileAndNoNetwork() {
        // Robolectric's default connectivity gives blue "2G Connected". A disconnected mobile
        // entry, and then no mobile entry at all, both give red "No Network". Setting a connected
        // wifi entry last gives green "Wifi Connected".
        assertLabel("2G Connected", Color.BLUE);
        set(ConnectivityManager.TYPE_MOBILE, DetailedState.DISCONNECTED);
        assertLabel("No Network", Color.RED);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertLabel("No Network", Color.RED);
        set(ConnectivityManager.TYPE_WIFI, DetailedState.CONNECTED);
        assertLabel("Wifi Connected", Color.GREEN);
    }

    @Test
    public void userNameAndIdComeFromTheStoredUser() {
        // With no stored row, the name is just the prefix and the id is empty.
        assertEquals("Welcome : ", networkStatus.getUserName());
        assertEquals("", networkStatus.getUserID());

        Database dbase = new Database(activity);
        dbase.openDataBase();
        dbase.UpdateLicenseKey("x-KEY-1");
        // The stored key "x-KEY-1" must appear as "KEY-1" after the prefix.
        assertEquals("Welcome : KEY-1", networkStatus.getUserName());
        // Compared with the UserId the insert actually got, not with a fixed number.
        assertEquals(dbase.getCurrentUser().getString(0), networkStatus.getUserID());
    }

    @Test
    public void currentDateIsDayMonthYear() {
        // Two-digit day, three-letter month and four-digit year, joined by hyphens.
        assertTrue(networkStatus.getCurrentDate().matches("\\d{2}-[A-Za-z]{3}-\\d{4}"));
    }
}
