/*
 * Walks first start, registration, forgot PIN and social sign-in through the screens, checking the
 * back end's customer records, the OTP fields filled from SMS, the toasts, and the user stored
 * locally. Most tests start from a fresh launch on the first-start screen, and the device field
 * keeps that launch so the After hook can stop its back end and clear the Facebook test account.
 * Helpers type into named fields and report a refusal by the last toast and whether a dialog is
 * open. Waits poll the toasts or the back end's log with fixed pauses.
 */
package com.cyberix.mconnect.activity.prelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cyberix.mconnect.HostDevice;
import com.cyberix.mconnect.R;
import com.cyberix.mconnect.activity.postlogin.Dashboard;
import com.cyberix.mconnect.database.helper.HelperImplementation;
import com.cyberix.mconnect.database.model.Users;
import com.facebook.login.LoginManager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import backend.Backend;
import backend.Customer;

/** First start, registration, forgot PIN and social sign-in, through the screens against the replacement back end. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * Set by toFirstStart or by the test itself; null when a test fails before launching.
     */
    private HostDevice device;

    @After
    public void freshBackEnd() {
        // Clears the Facebook test account so the next test's LoginManager starts without one.
        LoginManager.setTestAccount(null, null, null);
        // Stops this launch's back end, so the next test starts with another.
        if (device != null) device.backend.stop();
    }

    @Test
    public void firstStartWithAUserNameSetsTheMissingPasswordAndStoresTheUser() throws Exception {
        toFirstStart();
        device.waitSeconds(1);
        device.tap("imageView");
        // Tapping the logo must leave a browser VIEW intent in device.show().
        assertTrue(device.show().contains("act=android.intent.action.VIEW dat=https://www.lender.example/"));
        // A login id with its PIN on first start, followed by the set-password dialog for a
        // customer who has no password yet.
        login("ravikumar2", "654321");
        setPassword("Ravi@2026");

        assertTrue(device.waitForScreen(Login.class, 20));
        Customer ravi = device.backend.customer("100002");
        assertTrue(ravi.passwordSet() && ravi.checkSecret("Ravi@2026"));
        // Exactly one user is stored locally, carrying the back end's mDate, and the local check
        // accepts only the PIN typed at login, not a transposed one.
        Users user = storedUser();
        assertEquals("100002", user.getCustId());
        assertEquals(ravi.mDate, user.getmDate());
        assertTrue(helper().checkUserCredential(device.current(), "654321"));
        assertFalse(helper().checkUserCredential(device.current(), "654312"));
    }

    @Test
    public void firstStartFormChecksRefusalsAndTheSetPasswordChecks() throws Exception {
        toFirstStart();
        // Each refused form must show its message as the last toast and open no dialog.
        assertTrue(refused("", "123456", R.string.cust_id_not_empty));
        assertTrue(refused("12345", "123456", R.string.message_valid_custid));
        assertTrue(refused("asha_rao_01", "123456", R.string.message_invalid_username));
        assertTrue(refused("100001", "", R.string.pin_cannot_empty));
        assertTrue(refused("100001", "12ab", R.string.message_valid_pin));
        assertTrue(refused("100001", "password", R.string.message_valid_password));
        // The policy box is tapped once to uncheck it and once more to check it again.
        device.tap("chkPolicy");
        assertTrue(refused("100001", "123456", R.string.pleaseaccept));
        device.tap("chkPolicy");

        login("asharao01", "654321");
        assertTrue(waitToast(R.string.pleasecheck));
        // A refused login must store no user.
        assertTrue(storedUsers().isEmpty());

        login("100002", "654321");
        // Customer 100002 has no password yet and reaches the set-password dialog; each bad
        // password keeps the dialog open with its message, and the back end never marks a password
        // set.
        assertTrue(device.waitFor("edtTxtConfirmPin", 15));
        assertTrue(passwordRefused("Ab@1", "Ab@1", R.string.message_password_length_gr_8));
        assertTrue(passwordRefused("password1", "password1", R.string.message_invalid_password));
        assertTrue(passwordRefused("Ravi@2026", "Ravi@2027", R.string.message_password_not_equal));
        assertFalse(device.backend.customer("100002").passwordSet());
    }

    @Test
    public void newCustomerRegistersWithTheOtpOfAResentSmsAndSetsAPassword() throws Exception {
        toFirstStart();
        device.tap("btnSignup");
        fillRegistration("100003", "meenaiyer3", "246810", "246810");
        chooseDestination("******6655");
        assertTrue(device.waitForScreen(RegistrationStep2.class, 15));
        // No log line may contain the PIN chosen at registration.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) assertFalse(line.msg, line.msg.contains("246810"));
        String first = device.backend.lastOtp();
        device.tap("txtResendOTP");
        device.waitSeconds(2);
        // Resending must issue a new OTP; the SMS carrying the latest one fills txtViewOTP.
        assertFalse(first.equals(device.backend.lastOtp()));
        device.sms("FICCL", device.backend.lastOtp() + " is your OTP");
        assertEquals(device.backend.lastOtp(), ((TextView) device.find("txtViewOTP")).getText().toString());
        device.tap("btnCompleteRegistration");
        assertTrue(device.waitFor("md_buttonDefaultPositive", 15));
        device.tap("md_buttonDefaultPositive");
        setPassword("Meena@2026");

        assertTrue(device.waitForScreen(Login.class, 20));
        Customer meena = device.backend.customer("100003");
        // The back end must hold the registration, the PIN, the password and the chosen login id.
        assertTrue(meena.registered && meena.checkMpin("246810") && meena.passwordSet());
        assertEquals("meenaiyer3", meena.loginId);
        assertEquals("100003", storedUser().getCustId());
        assertTrue(helper().checkUserCredential(device.current(), "246810"));
    }

    @Test
    public void registrationFormChecksTakenIdsAndWrongOtps() throws Exception {
        toFirstStart();
        device.tap("btnSignup");
        assertTrue(registrationRefused("", "meenaiyer3", "246810", "246810", R.string.cust_id_not_empty));
        assertTrue(registrationRefused("12345", "meenaiyer3", "246810", "246810", R.string.message_valid_custid));
        // An eleven-digit id gets the LAN message rather than the customer-id one.
        assertTrue(registrationRefused("10000300000", "meenaiyer3", "246810", "246810", R.string.message_valid_lanid));
        assertTrue(registrationRefused("100003", "meenaiyer3", "", "", R.string.pin_cannot_empty));
        assertTrue(registrationRefused("100003", "meena", "246810", "246810", R.string.message_user_name_length));
        assertTrue(registrationRefused("100003", "12345678", "246810", "246810", R.string.message_invalid_username));
        assertTrue(registrationRefused("100003", "meenaiyer3", "246810", "246811", R.string.different_pin));
        assertTrue(registrationRefused("100003", "meenaiyer3", "24681", "24681", R.string.message_pin_length));
        // A taken login id and an already registered customer id are refused at the back end, each
        // with its own toast.
        fillRegistration("100003", "asharao01", "246810", "246810");
        assertTrue(waitToast(R.string.user_exist));
        fillRegistration("100001", "meenaiyer3", "246810", "246810");
        assertTrue(waitToast(R.string.already_registerd_id));

        fillRegistration("100003", "meenaiyer3", "246810", "246810");
        assertTrue(device.waitFor("btnSubmitOTPDest", 15));
        device.tap("btnSubmitOTPDest");
        // Submitting before a destination is chosen is refused.
        assertTrue(lastToastIs(R.string.message_select_otp_destination));
        chooseDestination("******9090");
        assertTrue(device.waitForScreen(RegistrationStep2.class, 15));
        device.tap("btnCompleteRegistration");
        assertTrue(lastToastIs(R.string.message_empty_otp));
        // Keys three digits on the on-screen pad to reach the OTP length check.
        for (char digit : "123".toCharArray()) device.tap("tvNo" + digit);
        device.tap("btnCompleteRegistration");
        assertTrue(lastToastIs(R.string.message_otp_length));
        // A six-digit code that differs from the real OTP, so every attempt fails whatever the
        // back end sent.
        String wrong = device.backend.lastOtp().equals("123456") ? "123457" : "123456";
        for (int attempt = 1; attempt <= 3; attempt++) {
            device.sms("FICCL", wrong);
            device.tap("btnCompleteRegistration");
            // Waits for the back end's answer to this attempt; the first two leave step 2 open,
            // and the third ends with Invalid OTP, a return to step 1 and an unregistered
            // customer.
            answered("devicevalidateotp", attempt);
            if (attempt < 3) assertTrue(device.current() instanceof RegistrationStep2);
        }
        assertTrue(device.toasts().contains("Invalid OTP"));
        assertTrue(device.waitForScreen(RegistrationStep1.class, 5));
        assertFalse(device.backend.customer("100003").registered);
    }

    @Test
    public void forgotPinFromLoginSetsTheNewPinAtTheBackEnd() throws Exception {
        Activity any = Robolectric.buildActivity(Activity.class).setup().get();
        Customer asha = Backend.start().customer("100001");
        HelperImplementation stored = new HelperImplementation();
        stored.onCreate(any);
        // A user stored before launch makes the app open on Login rather than first start; the PIN
        // checks at the end read the record of the back end started here, so the launched device
        // must use it.
        stored.saveUser(any, "100001", asha.name(), asha.pinPattern, true, true, asha.mDate, "");
        device = HostDevice.launch();
        assertTrue(device.waitForScreen(Login.class, 20));

        device.tap("txtForgetPin");
        // Identifies the customer by an account number rather than the customer id.
        forgotPin("501234567890", "445566", "445566");
        chooseDestination("******3210");
        assertTrue(device.waitForScreen(RegistrationStep2.class, 15));
        device.sms("FICCL", device.backend.lastOtp() + " is your OTP");
        device.tap("btnCompleteRegistration");

        // Success returns to the first-start screen with the update toast, and the back end then
        // accepts only the new PIN.
        assertTrue(device.waitForScreen(LoginViaRegistration.class, 15));
        assertTrue(device.toasts().contains(device.current().getString(R.string.message_mpin_successfully_updated)));
        assertTrue(asha.checkMpin("445566"));
        assertFalse(asha.checkMpin("123456"));
    }

    @Test
    public void forgotPinOnTheFirstStartChecksTheFormUnknownIdsAndWrongOtps() throws Exception {
        toFirstStart();
        device.tap("txtForgetPin");
        assertTrue(forgotPinRefused("", "445566", "445566", R.string.cust_id_not_empty));
        assertTrue(forgotPinRefused("asharao01", "445566", "445566", R.string.message_valid_custid));
        assertTrue(forgotPinRefused("12345678901234567", "445566", "445566", R.string.message_invalid_username));
        assertTrue(forgotPinRefused("100001", "", "", R.string.pin_cannot_empty));
        assertTrue(forgotPinRefused("100001", "44556", "44556", R.string.message_pin_length));
        assertTrue(forgotPinRefused("100001", "445566", "445567", R.string.different_pin));
        // Id 999999 gets Invalid Credentials; the form is then opened again from txtForgetPin.
        forgotPin("999999", "445566", "445566");
        assertTrue(waitToastText("Invalid Credentials"));

        device.tap("txtForgetPin");
        forgotPin("100001", "445566", "445566");
        chooseDestination("******3210");
        assertTrue(device.waitForScreen(RegistrationStep2.class, 15));
        String otp = device.backend.lastOtp();
        // A wrong code different from the real one either way; the refusal keeps step 2 open and
        // the old PIN, and the right code sent afterwards still succeeds.
        device.sms("FICCL", (otp.equals("111111") ? "222222" : "111111") + " is your OTP");
        device.tap("btnCompleteRegistration");
        assertTrue(waitToast(R.string.invalid_opt));
        assertTrue(device.current() instanceof RegistrationStep2);
        assertTrue(device.backend.customer("100001").checkMpin("123456"));

        device.sms("FICCL", otp + " is your OTP");
        device.tap("btnCompleteRegistration");
        assertTrue(waitToast(R.string.message_mpin_successfully_updated));
        assertTrue(device.backend.customer("100001").checkMpin("445566"));
    }

    @Test
    public void facebookActivatesTheDeviceAndLogsInWhileGoogleHandsOverToPlayServices() throws Exception {
        toFirstStart();
        device.tap("llSubmitGmail");
        device.tap("md_buttonDefaultPositive");
        device.allow();
        // Google sign-in ends by handing over to a Play Services account chooser intent, seen in
        // device.show(); the test follows it no further.
        assertTrue(device.show().contains("com.google.android.gms.common.account.CHOOSE_ACCOUNT"));

        LoginManager.setTestAccount("fb.unknown.9", "Someone", "someone@example.com");
        device.tap("llSubmitFacebook");
        device.tap("md_buttonDefaultPositive");
        // A Facebook account not linked to any customer is refused with the please-check toast.
        assertTrue(waitToast(R.string.pleasecheck));

        LoginManager.setTestAccount("fb.asha.1001", "Asha Rao", "asha.rao@example.com");
        device.tap("llSubmitFacebook");
        device.tap("md_buttonDefaultPositive");
        assertTrue(device.waitForScreen(Login.class, 20));
        assertEquals("100001", storedUser().getCustId());
        device.tap("llSubmitFacebook");
        // A linked Facebook account stores customer 100001 and lands on Login; a second Facebook
        // tap there reaches the Dashboard with no dialog to confirm.
        assertTrue(device.waitForScreen(Dashboard.class, 20));
    }

    private void toFirstStart() throws Exception {
        device = HostDevice.launch();
        assertTrue(device.waitForScreen(LoginViaRegistration.class, 20));
    }

    /**
     * Fills the first-start form, submits it and confirms the dialog that follows.
     */
    private void login(String id, String secret) {
        device.type("edtTxtCustId", id);
        device.type("edtPin", secret);
        device.tap("btnlogin");
        device.tap("md_buttonDefaultPositive");
    }

    private boolean refused(String id, String secret, int message) {
        device.type("edtTxtCustId", id);
        device.type("edtPin", secret);
        device.tap("btnlogin");
        // Submits without confirming, so a refusal must arrive as the last toast with no dialog
        // shown.
        return lastToastIs(message) && device.dialog() == null;
    }

    private void setPassword(String password) throws Exception {
        assertTrue(device.waitFor("edtTxtConfirmPin", 15));
        // Passing 0 makes the result false without reading toasts; the dialog is only waited for,
        // filled and confirmed.
        passwordRefused(password, password, 0);
    }

    /** Types the password and its confirmation in the set-password dialog and confirms; true when it stays with the message. */
    private boolean passwordRefused(String password, String confirm, int message) {
        device.type("edtTxtPin", password);
        device.type("edtTxtConfirmPin", confirm);
        device.tap("md_buttonDefaultPositive");
        return message != 0 && lastToastIs(message) && device.dialog() != null;
    }

    private void fillRegistration(String custId, String loginId, String pin, String confirm) {
        device.type("edtTxtCustId", custId);
        device.type("edtTxtUserName", loginId);
        device.type("edtTxtPin", pin);
        device.type("edtTxtConfirmPin", confirm);
        // A six-character confirmation skips the proceed button, and the form is then expected to
        // move on by itself; any other length taps it to reach the refusal message.
        if (confirm.length() != 6) device.tap("btnProceedStep2");
    }

    private boolean registrationRefused(String custId, String loginId, String pin, String confirm, int message) {
        fillRegistration(custId, loginId, pin, confirm);
        return lastToastIs(message);
    }

    private void chooseDestination(String mobile) throws Exception {
        // The destination is a masked mobile number shown on screen; waits up to the limit before
        // tapping it.
        assertTrue(device.waitFor(mobile, 15));
        device.tap(mobile);
        device.tap("btnSubmitOTPDest");
    }

    private void forgotPin(String id, String pin, String confirm) {
        device.type("edtTxtUserIdentifier", id);
        device.type("edtTxtPin", pin);
        device.type("edtTxtConfirmPin", confirm);
        device.tap("btnResetMPin");
    }

    private boolean forgotPinRefused(String id, String pin, String confirm, int message) {
        forgotPin(id, pin, confirm);
        return lastToastIs(message);
    }

    /** Waits until the back end has answered the key that many times, then lets the app handle the answer. */
    private void answered(String key, int times) throws Exception {
        // Counts log lines containing the key between a slash and a space, so a longer path that
        // starts with it does not match; for example attempt 2 waits for the second
        // devicevalidateotp line, polling up to 100 times at 0.2 seconds, about 20 seconds.
        for (int i = 0; i < 100 && device.backend.log().stream().filter(l -> l.contains("/" + key + " ")).count() < times; i++) {
            device.waitSeconds(0.2);
        }
        device.waitSeconds(0.5);
    }

    private boolean lastToastIs(int message) {
        List<String> toasts = device.toasts();
        // Only the latest toast counts, so an earlier toast with the same text cannot pass a later
        // check; an empty list gives false.
        return !toasts.isEmpty() && toasts.get(toasts.size() - 1).equals(device.current().getString(message));
    }

    private boolean waitToast(int message) throws Exception {
        return waitToastText(device.current().getString(message));
    }

    private boolean waitToastText(String text) throws Exception {
        // Any toast seen so far counts, polled up to 75 times at 0.2 seconds, about 15 seconds.
        for (int i = 0; i < 75 && !device.toasts().contains(text); i++) device.waitSeconds(0.2);
        return device.toasts().contains(text);
    }

    private HelperImplementation helper() {
        // A new helper on each call, opened on the current activity.
        HelperImplementation helper = new HelperImplementation();
        helper.onCreate(device.current());
        return helper;
    }

    private List<Users> storedUsers() {
        return helper().getUser(device.current());
    }

    private Users storedUser() {
        List<Users> users = storedUsers();
        // Exactly one stored user is required before it is returned.
        assertEquals(1, users.size());
        return users.get(0);
    }
}
