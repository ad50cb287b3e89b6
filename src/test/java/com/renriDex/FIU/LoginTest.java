package com.renriDex.FIU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.renriDex.R;
import com.sun.net.httpserver.HttpServer;

import licenceservice.LicenceServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static Login start() {
        // setup() runs create, start and resume, so whatever Login does in onResume has already
        // happened when this returns.
        return Robolectric.buildActivity(Login.class).setup().get();
    }

    /**
     * openDataBase must come first, because UpdateLicenseKey uses the handle it sets.
     */
    static void store(Database dbase, String licenseKey) {
        dbase.openDataBase();
        dbase.UpdateLicenseKey(licenseKey);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startsWithNetworkLabelAndFillsStoredKeyOnResume() {
        Login login = start();
        assertEquals("", text(login, R.id.txtLicenseKey));
        assertEquals("2G Connected", text(login, R.id.txt_network));

        store(new Database(login), "KEY-1");
        // A freshly started Login picks up the key stored after the first one started.
        assertEquals("KEY-1", text(start(), R.id.txtLicenseKey));
    }

    @Test
    public void blankKeyOrPasswordIsRefused() {
        Login login = start();
        ((EditText) login.findViewById(R.id.txtLicenseKey)).setText("KEY-1");
        // The password field is left empty, which is enough for the blank check.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("License Key or Password can't be blank", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showPasswordTogglesThePasswordField() {
        Login login = start();
        EditText password = login.findViewById(R.id.txtUPwd);
        login.findViewById(R.id.chkShowPassword).performClick();
        // The first click makes the password readable as plain text, and the second click restores
        // masking. Both are compared as exact combined flags.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        login.findViewById(R.id.chkShowPassword).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }

    @Test
    public void backClosesLogin() {
        Login login = start();
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void licenceServiceRefusalIsShown() throws Exception {
        HttpServer server = StartApp.startLicenceService();
        try {
            Login login = start();
            ((EditText) login.findViewById(R.id.txtLicenseKey)).setText("ANY-KEY");
            ((EditText) login.findViewById(R.id.txtUPwd)).setText("secret");
            login.findViewById(R.id.btnLogin).performClick();

            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            // The progress dialog is already showing when the click returns, before any answer has
            // arrived.
            assertEquals("Checking License Key...", shadowOf(progress).getTitle());

            CountDownLatch done = new CountDownLatch(1);
            // The latch is counted down only after tasks queued earlier on the serial AsyncTask
            // executor have finished, which includes the login request. The wait is capped at 20
            // seconds.
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            assertTrue(done.await(20, TimeUnit.SECONDS));
            // Runs what the finished request posted to the main thread; only after this are the
            // dialog dismissed and the toast shown.
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(progress.isShowing());
            assertEquals(LicenceServiceStandIn.ERROR_MSG, ShadowToast.getTextOfLatestToast());
            // On a refusal no next screen is started.
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            System.clearProperty("webservice.url");
            server.stop(0);
        }
    }
}
