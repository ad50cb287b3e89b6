/*
 * Starts OTPActivity with a pipe-separated "Value" extra and checks the screen text, the blank and
 * wrong-OTP handling, and the success path. On success the key is stored and the same extra is
 * passed on to MainActivity.
 */
package com.renriDex.FIU;

import static com.renriDex.FIU.LoginTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.renriDex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OTPActivityTest {
    /**
     * Fields by position: the third is the company, the fourth the licence key, the fifth the
     * client name, the sixth the mobile number and the seventh the OTP that counts as right.
     */
    static final String VALUE = "1|7|Acme Traders|KEY-9|Ravi Kumar|9876543210|4321";

    private OTPActivity start() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class);
        i.putExtra("Value", VALUE);
        return Robolectric.buildActivity(OTPActivity.class, i).setup().get();
    }

    private String press(OTPActivity otp, String otpNo) {
        ((EditText) otp.findViewById(R.id.txtOTPNo)).setText(otpNo);
        otp.findViewById(R.id.btn_CheckOTP).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsCompanyOwnerAndMaskedMobile() {
        OTPActivity otp = start();
        assertEquals("Acme Traders", text(otp, R.id.lblOTPCompanyName));
        assertEquals("Ravi Kumar", text(otp, R.id.lblOTPClientName));
        // The ten-digit mobile number is shown as six asterisks followed by its last three digits.
        assertEquals("******210", text(otp, R.id.lblOTPClientMobile));
    }

    @Test
    public void blankThenThreeWrongOtpsSendBackToLogin() {
        OTPActivity otp = start();
        assertEquals("OTP can't be blank", press(otp, ""));
        for (int i = 0; i < 3; i++) {
            assertEquals("Wrong OTP", press(otp, "1111"));
        }
        // After three wrong entries even the right OTP is refused, and Login is started again; the
        // earlier blank entry does not take one of the three tries.
        assertEquals("Wrong OTP entered 3 times, login again", press(otp, "4321"));
        assertEquals(Login.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rightOtpStoresKeyAndOpensMain() {
        OTPActivity otp = start();
        press(otp, "4321");
        Intent main = shadowOf(otp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity receives the whole extra unchanged.
        assertEquals(VALUE, main.getStringExtra("Value"));
        Login login = LoginTest.start();
        assertEquals("KEY-9", text(login, R.id.txtLicenseKey));
        Database dbase = new Database(login);
        dbase.openDataBase();
        // The stored row's third column, OTPStatus, is "1".
        assertEquals("1", dbase.getCurrentUserOTPStatus("KEY-9").getString(2));
    }
}
