package com.renriDex.FIU;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import licenceservice.LicenceServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: with the licence-service stand-in running, launches the manifest's
 * launcher activity as the phone would and prints each view's id and text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** Starts the stand-in on a free port and points the app's "webservice.url" at it. */
    public static HttpServer startLicenceService() throws Exception {
        // Port 0 lets the system pick a free port; the port actually bound is read back from
        // getAddress.
        HttpServer server = LicenceServiceStandIn.start(0);
        System.setProperty("webservice.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + LicenceServiceStandIn.PATH);
        return server;
    }

    @Test
    public void start() throws Exception {
        HttpServer server = startLicenceService();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The package manager resolves the manifest's main launcher activity; if there is none
            // it returns null, and the next line then fails.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> screen =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            System.out.println("Screen: " + screen.getSimpleName());
            print(activity.findViewById(android.R.id.content));
        } finally {
            server.stop(0);
        }
    }

    private static void print(View view) {
        // Views without an id are skipped, since getResourceEntryName needs a real resource id.
        // EditText and Button print as well, because they extend TextView.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId())
                    + ": \"" + ((TextView) view).getText() + "\"");
        }
        // Children are visited in layout order, each subtree in full before the next.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
