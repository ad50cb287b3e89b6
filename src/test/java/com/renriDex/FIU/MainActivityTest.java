/*
 * Stores "KEY-9" through the application context before MainActivity is built, so its welcome text
 * can read the key. Under Robolectric's default connectivity the network label reads "2G
 * Connected".
 */
package com.renriDex.FIU;

import static com.renriDex.FIU.LoginTest.text;
import static org.junit.Assert.assertEquals;

import com.renriDex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void welcomesTheStoredKeyAndShowsTheNetwork() {
        LoginTest.store(new Database(RuntimeEnvironment.getApplication()), "KEY-9");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Welcome : KEY-9", text(main, R.id.txtWelcome));
        assertEquals("2G Connected", text(main, R.id.txt_network));
    }
}
