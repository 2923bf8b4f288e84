/*
 * Checks the validation and session rules the account flows depend on. Most tests start a single
 * screen directly with a prepared intent instead of walking there from the splash.
 * messageAfterClick is the common probe: it lets earlier notifications lapse, clicks, and requires
 * exactly one message in the notification view. Covered are national ID format and registry
 * checks, mobile and emergency numbers, password format and confirmation, SMS code entry, and how
 * the splash treats stored token expiry. The flow helpers come from AccountJobsTest by static
 * import, and the session helpers and backend come from AppTest.
 */
package com.pelrano.volunteer_android.account;

import static com.pelrano.volunteer_android.account.AccountJobsTest.login;
import static com.pelrano.volunteer_android.account.AccountJobsTest.loginFails;
import static com.pelrano.volunteer_android.account.AccountJobsTest.pick;
import static com.pelrano.volunteer_android.account.AccountJobsTest.splashTarget;
import static com.pelrano.volunteer_android.account.AccountJobsTest.verify;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pelrano.volunteer_android.Activities.HomeActivity;
import com.pelrano.volunteer_android.Activities.LoginActivity;
import com.pelrano.volunteer_android.Activities.Register.RegisterStep1Activity;
import com.pelrano.volunteer_android.Activities.Register.RegisterStep2Activity;
import com.pelrano.volunteer_android.Activities.Register.RegisterStep5Activity;
import com.pelrano.volunteer_android.Activities.ResetPassword.ResetPasswordActivity;
import com.pelrano.volunteer_android.Activities.ResetPassword.ValidateIDActivity;
import com.pelrano.volunteer_android.Activities.ResetPassword.VerifySMSActivity;
import com.pelrano.volunteer_android.AppTest;
import com.pelrano.volunteer_android.Models.RequestModels.RegisterRequestModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The rules the account jobs rest on. */
public class AccountRulesTest extends AppTest {

    @Test
    public void nationalIdNeedsTenDigitsFromOneOrTwoAndTheCivilRegistry() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // These are three malformed IDs: one starting with 3, one of nine digits, and one with a
        // leading 0. Each ID is also the assertion message, so a failure names the case.
        for (String id : new String[]{"3234567890", "123456789", "0123456789"}) {
            type(login, R.id.et_login_nationalId, id);
            assertEquals(id, login.getString(R.string.invalid_nationalId), messageAfterClick(login, R.id.loading_btn));
        }
        ValidateIDActivity validate = start(ValidateIDActivity.class);
        type(validate, R.id.et_validate_nationalId, "3234567890");
        click(validate.findViewById(R.id.validate_id_btn));
        // The validate screen reports the same rule as an error on its EditText instead of as a
        // notification.
        assertEquals(validate.getString(R.string.invalid_nationalId), ((EditText) validate.findViewById(R.id.et_validate_nationalId)).getError().toString());

        RegisterStep1Activity step1 = start(RegisterStep1Activity.class);
        type(step1, R.id.et_validate_nationalId, "323456789");
        assertEquals(step1.getString(R.string.invalid_nationalId), messageAfterClick(step1, R.id.validate_id_btn));
        // Well formed, but not a registry entry, or with another birth date than today's.
        for (String id : new String[]{"1234567890", "1098765432"}) {
            type(step1, R.id.et_validate_nationalId, id);
            // Both IDs pass the format check, so the test waits for the button to be enabled again
            // after the server's answer, then requires that no SMS screen was started.
            View button = step1.findViewById(R.id.validate_id_btn);
            click(button);
            idleUntil(button::isEnabled);
            assertNull(id, shadowOf(step1).getNextStartedActivity());
        }
        // Residents give no birth date.
        click(step1.findViewById(R.id.btn_non_saudi_national));
        // Choosing non-Saudi hides the birth date field. An ID starting with 2 must then pass to
        // the SMS screen without a date.
        assertFalse(step1.findViewById(R.id.ed_date_of_birth_hijri).isShown());
        type(step1, R.id.et_validate_nationalId, "2076543210");
        click(step1.findViewById(R.id.validate_id_btn));
        idleUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);
        Intent sms = shadowOf(step1).getNextStartedActivity();
        assertEquals(VerifySMSActivity.class.getName(), sms.getComponent().getClassName());
        // The register model travels as a Serializable extra. Appending an empty string turns its
        // national ID into text, whatever type getNationalId returns, so it can be compared.
        assertEquals("2076543210", ((RegisterRequestModel) sms.getSerializableExtra(SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL)).getNationalId() + "");
    }

    @Test
    public void mobileAndEmergencyNumbersAreChecked() {
        // registerIntent supplies the model that earlier steps would fill in, with phone
        // 0556789012.
        RegisterStep2Activity step2 = start(RegisterStep2Activity.class, registerIntent(RegisterStep2Activity.class));
        type(step2, R.id.ed_email, "reem@mail.sa");
        type(step2, R.id.ed_password, PASSWORD);
        type(step2, R.id.ed_confirm_password, PASSWORD);
        // The rejected mobiles are ten digits without the leading 0, nine digits, and a 06 prefix.
        // The accepted 0556789012 has ten digits and starts with 05.
        for (String mobile : new String[]{"5512345678", "051234567", "0612345678"}) {
            type(step2, R.id.ed_mobile_number, mobile);
            assertEquals(mobile, step2.getString(R.string.invalid_mobile_number), messageAfterClick(step2, R.id.btn_update_profile));
        }
        type(step2, R.id.ed_mobile_number, "0556789012");
        click(step2.findViewById(R.id.btn_update_profile));
        assertEquals("0556789012", ((RegisterRequestModel) shadowOf(step2).getNextStartedActivity()
                .getSerializableExtra(SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL)).getPhoneNumber());

        RegisterStep5Activity step5 = start(RegisterStep5Activity.class, registerIntent(RegisterStep5Activity.class));
        // Step 5 reports its problems one at a time in a fixed order: blood type, then a missing
        // emergency number, then an emergency number equal to the phone. Fixing each one exposes
        // the next message.
        assertEquals(step5.getString(R.string.blood_type_required), messageAfterClick(step5, R.id.btn_update_profile));
        click(step5.findViewById(R.id.ed_blood_type));
        pick(ShadowDialog.getLatestDialog(), 0);
        assertEquals(step5.getString(R.string.emergency_number_required), messageAfterClick(step5, R.id.btn_update_profile));
        // The test expects the spaces around the number to be trimmed, so it still matches the
        // phone 0556789012.
        type(step5, R.id.ed_emergency_number, " 0556789012 ");
        assertEquals(step5.getString(R.string.emergency_number_should_not_same_as_phone_number), messageAfterClick(step5, R.id.btn_update_profile));
        assertNull(shadowOf(step5).getNextStartedActivity());
    }

    @Test
    public void passwordRulesAndWrongPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        loginFails(login, USER_ID, "Passw0rd?");
        // After the refused password, the button text must be the single failure character and no
        // token may be stored.
        assertEquals("\u2715", ((android.widget.Button) login.findViewById(R.id.loading_btn)).getText().toString());
        assertNull(SharedPrefUtil.getInstance().getToken());

        RegisterStep2Activity step2 = start(RegisterStep2Activity.class, registerIntent(RegisterStep2Activity.class));
        type(step2, R.id.ed_email, "reem@mail.sa");
        type(step2, R.id.ed_mobile_number, "0556789012");
        // The reset screen reads nationalID and code from its intent, so it can be started here
        // without the SMS step.
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra("nationalID", USER_ID).putExtra("code", "0000"));
        // Too short, no special character (a hyphen is none), no capital, a space.
        for (String password : new String[]{"P@ssw0r", "N3w-Secret", "passw0rd!", "Pass w0rd!"}) {
            // Each bad password is tried on both screens, which must reject it with the same
            // message.
            for (Activity screen : new Activity[]{step2, reset}) {
                type(screen, screen == step2 ? R.id.ed_password : R.id.et_password, password);
                type(screen, screen == step2 ? R.id.ed_confirm_password : R.id.et_confirm_password, password);
                assertEquals(password, screen.getString(R.string.invalid_Passwod_format),
                        messageAfterClick(screen, screen == step2 ? R.id.btn_update_profile : R.id.reset_password_btn));
            }
        }
        // Two passwords that are each well formed but differ by a trailing ! must give the
        // mismatch message instead of the format message.
        for (Activity screen : new Activity[]{step2, reset}) {
            type(screen, screen == step2 ? R.id.ed_password : R.id.et_password, "N3w@Secret");
            type(screen, screen == step2 ? R.id.ed_confirm_password : R.id.et_confirm_password, "N3w@Secret!");
            assertEquals(screen.getString(R.string.confirm_password_does_not_match),
                    messageAfterClick(screen, screen == step2 ? R.id.btn_update_profile : R.id.reset_password_btn));
        }
        // Neither loop may have moved step 2 on to the next screen.
        assertNull(shadowOf(step2).getNextStartedActivity());
    }

    @Test
    public void smsCodeChecks() throws Exception {
        // For an unknown national ID, the SMS screen's own code request fails on start and shows
        // the invalid ID message without any click.
        VerifySMSActivity unknown = start(VerifySMSActivity.class, smsIntent("1087654321"));
        idleUntil(() -> !messages(unknown).isEmpty());
        assertEquals(unknown.getString(R.string.invalid_nationalId), messages(unknown).get(0));

        VerifySMSActivity sms = start(VerifySMSActivity.class, smsIntent(USER_ID));
        idleUntil(() -> sms.findViewById(R.id.countdown).isShown());
        // An empty code gives the required message, and three digits give the four-digit message.
        assertEquals(sms.getString(R.string.required), messageAfterClick(sms, R.id.sms_verify_btn));
        type(sms, R.id.et_sms_code, "123");
        assertEquals(sms.getString(R.string.sms_code_should_be_4_digits), messageAfterClick(sms, R.id.sms_verify_btn));
        String first = backend.lastCode(USER_ID);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        click(sms.findViewById(R.id.btnResendCode));
        idleUntil(() -> !sms.findViewById(R.id.btnResendCode).isEnabled());
        // This part runs only if the resend issued a new code. If both codes were equal, the first
        // one would still be valid and proving it refused would be impossible.
        if (!first.equals(backend.lastCode(USER_ID))) {
            // Three seconds let the earlier notification lapse, so the first message read is the
            // answer to this verify.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            verify(sms, first);
            assertEquals(sms.getString(R.string.invalid_sms_code), messages(sms).get(0));
            assertNull(shadowOf(sms).getNextStartedActivity());
        }
    }

    @Test
    public void splashKeepsOnlyUnexpiredSessions() throws Exception {
        SharedPrefUtil prefs = SharedPrefUtil.getInstance();
        signIn();
        // An expiry one second in the past must send the splash to login, clear the login flag and
        // set the base URL back to BASE_URL.
        prefs.setTokenExpiryDate(System.currentTimeMillis() - 1000);
        assertEquals(LoginActivity.class.getName(), splashTarget().getComponent().getClassName());
        assertFalse(prefs.getLogin());
        assertEquals(AppConstants.BASE_URL, prefs.getBaseApiUrl());

        signIn();
        // An expiry 60 seconds ahead is still valid, so Home is the target.
        prefs.setTokenExpiryDate(System.currentTimeMillis() + 60_000);
        assertEquals(HomeActivity.class.getName(), splashTarget().getComponent().getClassName());

        // A login whose SMS code was not entered is no session; its token counts one day less than the server gives.
        prefs.clearSharedPreferences();
        prefs.setBaseApiUrl(AppConstants.BASE_URL);
        long before = System.currentTimeMillis();
        login(start(LoginActivity.class), USER_ID, PASSWORD);
        // The expiry is measured from just before login and must lie between 6 days and 6 days
        // plus 60 seconds. In milliseconds that is 518,400,000 to 518,460,000, with the margin
        // covering the time the login took.
        long expiry = prefs.getTokenExpiryDate() - before;
        assertTrue(expiry >= 6 * 86_400_000L && expiry < 6 * 86_400_000L + 60_000);
        // Without the SMS step there is still no session, so the splash must go to login.
        assertEquals(LoginActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    /**
     * Builds a registration step intent whose model has only a name and phone set, which is enough
     * for the steps started directly here.
     */
    private static Intent registerIntent(Class<?> step) {
        RegisterRequestModel model = new RegisterRequestModel();
        model.setFullName("ريم عبدالعزيز المطيري");
        model.setPhoneNumber("0556789012");
        return new Intent(RuntimeEnvironment.getApplication(), step).putExtra(SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL, model);
    }

    /**
     * Starts the SMS screen on the login path for the given ID. The screen then requests its code
     * on its own.
     */
    private static Intent smsIntent(String nationalId) {
        return new Intent(RuntimeEnvironment.getApplication(), VerifySMSActivity.class)
                .putExtra("FROM_ACTIVITY", "LOGIN").putExtra("nationalID", nationalId);
    }

    /**
     * Returns the texts shown inside the notification view, in the order visibleTexts gives them.
     */
    private static List<String> messages(Activity activity) {
        return visibleTexts(activity.findViewById(R.id.notification));
    }

    /** Lets earlier messages go, clicks the view and returns the one message it shows. */
    private static String messageAfterClick(Activity activity, int id) {
        // Three seconds of looper time are let pass before the click, so the size check counts
        // only the message this click causes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        click(activity.findViewById(id));
        List<String> shown = messages(activity);
        // Exactly one message is required. The list itself is the failure text, so extra or
        // missing messages show up in the report.
        assertEquals(shown.toString(), 1, shown.size());
        return shown.get(0);
    }
}
