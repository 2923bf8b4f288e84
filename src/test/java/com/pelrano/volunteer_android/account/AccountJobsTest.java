/*
 * Runs the account flows end to end through their screens against the backend inherited from
 * AppTest. The flows are session routing at launch, login with an SMS code, a wrong and then a
 * resent code, password reset, and six-step registration. Tests move between screens with next,
 * typing into fields and clicking buttons, and read the codes the server issued with
 * backend.lastCode. Where a step waits for a server reply, idleUntil holds the test until the
 * expected activity start or view state shows up before next is called. AccountRulesTest imports
 * the static helpers launch, login, loginFails, verify, pick and splashTarget.
 */
package com.pelrano.volunteer_android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Activities.HomeActivity;
import com.pelrano.volunteer_android.Activities.LoginActivity;
import com.pelrano.volunteer_android.Activities.Register.RegisterFinalStepActivity;
import com.pelrano.volunteer_android.Activities.Register.RegisterStep1Activity;
import com.pelrano.volunteer_android.Activities.Register.RegisterStep2Activity;
import com.pelrano.volunteer_android.Activities.Register.RegisterStep3Activity;
import com.pelrano.volunteer_android.Activities.Register.RegisterStep4Activity;
import com.pelrano.volunteer_android.Activities.Register.RegisterStep5Activity;
import com.pelrano.volunteer_android.Activities.Register.RegisterStep6Activity;
import com.pelrano.volunteer_android.Activities.ResetPassword.ResetPasswordActivity;
import com.pelrano.volunteer_android.Activities.ResetPassword.ValidateIDActivity;
import com.pelrano.volunteer_android.Activities.ResetPassword.VerifySMSActivity;
import com.pelrano.volunteer_android.Activities.SplashActivity;
import com.pelrano.volunteer_android.AppTest;
import com.pelrano.volunteer_android.Models.ProfileModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;
import com.pelrano.volunteer_android.repository.AccountRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The account jobs of the app, each run through its screens from the start. */
public class AccountJobsTest extends AppTest {

    @Test
    public void launchOpensLoginWithoutSessionAndHomeWithOne() throws Exception {
        // With nothing stored, the splash leads to login. After signIn, the same splash start
        // targets HomeActivity, which is checked on the intent only, so Home is never built.
        assertEquals(LoginActivity.class, launch().getClass());
        signIn();
        assertEquals(HomeActivity.class.getName(), splashTarget().getComponent().getClassName());
    }

    @Test
    public void loginWithSmsCodeOpensHome() throws Exception {
        Activity sms = login((LoginActivity) launch(), USER_ID, PASSWORD);
        // FROM_ACTIVITY is LOGIN on this path. On the reset path below it is VALIDATE, which is
        // what tells the SMS screen where to go next.
        assertEquals("LOGIN", sms.getIntent().getStringExtra("FROM_ACTIVITY"));
        verify(sms, backend.lastCode(USER_ID));
        assertEquals(HomeActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
        // The login flag and national ID are expected in shared preferences only after the code is
        // verified.
        assertTrue(SharedPrefUtil.getInstance().getLogin());
        assertEquals(USER_ID, SharedPrefUtil.getInstance().getNationalId());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndResentCodeWorks() throws Exception {
        Activity sms = login((LoginActivity) launch(), USER_ID, PASSWORD);
        String first = backend.lastCode(USER_ID);
        // This picks a code certain to differ from the issued one: 0000, or 1111 when the issued
        // code is itself 0000.
        verify(sms, first.equals("0000") ? "1111" : "0000");
        assertTrue(shows(sms, sms.getString(R.string.invalid_sms_code)));
        View resend = sms.findViewById(R.id.btnResendCode);
        // The resend button starts disabled. Sixty seconds of looper time then pass, after which
        // it must be enabled again.
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isEnabled());
        click(resend);
        // The button turning disabled again is taken as the sign the resend was handled, so
        // lastCode afterwards reads the second code.
        idleUntil(() -> !resend.isEnabled());
        String second = backend.lastCode(USER_ID);
        verify(sms, second);
        assertEquals(HomeActivity.class.getName(), shadowOf(sms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSetsNewPassword() throws Exception {
        LoginActivity login = (LoginActivity) launch();
        type(login, R.id.et_login_nationalId, USER_ID);
        click(login.findViewById(R.id.tv_forget_password));
        // The ID typed on the login screen is not typed again on the validate screen, so this flow
        // depends on it being carried over.
        ValidateIDActivity validate = (ValidateIDActivity) next(login);
        click(validate.findViewById(R.id.validate_id_btn));
        idleUntil(() -> shadowOf(validate).peekNextStartedActivity() != null);
        Activity sms = next(validate);
        assertEquals("VALIDATE", sms.getIntent().getStringExtra("FROM_ACTIVITY"));
        verify(sms, backend.lastCode(USER_ID));
        ResetPasswordActivity reset = (ResetPasswordActivity) next(sms);
        type(reset, R.id.et_password, "N3w@Secret");
        type(reset, R.id.et_confirm_password, "N3w@Secret");
        click(reset.findViewById(R.id.reset_password_btn));
        idleUntil(() -> shadowOf(reset).peekNextStartedActivity() != null);
        LoginActivity again = (LoginActivity) next(reset);
        // After the reset, the old password must fail while the new one must reach the SMS screen.
        loginFails(again, USER_ID, PASSWORD);
        login(again, USER_ID, "N3w@Secret");
    }

    @Test
    public void registrationCreatesUserWhoCanLogIn() throws Exception {
        LoginActivity login = (LoginActivity) launch();
        click(login.findViewById(R.id.register_now));
        RegisterStep1Activity step1 = (RegisterStep1Activity) next(login);
        type(step1, R.id.et_validate_nationalId, "1098765432");
        click(step1.findViewById(R.id.ed_date_of_birth_hijri));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first NumberPicker in the date dialog is found, and its parent is taken as the row
        // of wheels. Children 0, 1 and 2 are then set to 1420, 0 and 7, in that order.
        ViewGroup wheels = (ViewGroup) ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(1420);
        ((NumberPicker) wheels.getChildAt(1)).setValue(0);
        ((NumberPicker) wheels.getChildAt(2)).setValue(7);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        click(step1.findViewById(R.id.validate_id_btn));
        idleUntil(() -> shadowOf(step1).peekNextStartedActivity() != null);
        VerifySMSActivity sms = (VerifySMSActivity) next(step1);
        verify(sms, backend.lastCode("1098765432"));

        RegisterStep2Activity step2 = (RegisterStep2Activity) next(sms);
        type(step2, R.id.ed_email, "abdulrahman@mail.sa");
        type(step2, R.id.ed_mobile_number, "0545678901");
        type(step2, R.id.ed_password, "Vol@2024x");
        type(step2, R.id.ed_confirm_password, "Vol@2024x");
        click(step2.findViewById(R.id.btn_update_profile));

        RegisterStep3Activity step3 = (RegisterStep3Activity) next(step2);
        click(step3.findViewById(R.id.ed_city));
        // Row 0 of the city sheet is picked. pick waits until the sheet's list has laid out that
        // row.
        pick(ShadowDialog.getLatestDialog(), 0);
        click(step3.findViewById(R.id.btn_no_team));
        click(step3.findViewById(R.id.btn_update_profile));

        RegisterStep4Activity step4 = (RegisterStep4Activity) next(step3);
        type(step4, R.id.ed_twitter, "@abdulrahman");
        click(step4.findViewById(R.id.btn_update_profile));

        RegisterStep5Activity step5 = (RegisterStep5Activity) next(step4);
        click(step5.findViewById(R.id.ed_blood_type));
        pick(ShadowDialog.getLatestDialog(), 4);
        type(step5, R.id.ed_emergency_number, "0500000009");
        click(step5.findViewById(R.id.btn_no_choronic_disease));
        click(step5.findViewById(R.id.btn_no_special_need));
        click(step5.findViewById(R.id.btn_update_profile));

        RegisterStep6Activity step6 = (RegisterStep6Activity) next(step5);
        click(step6.findViewById(R.id.ed_education));
        pick(ShadowDialog.getLatestDialog(), 4);
        click(step6.findViewById(R.id.ed_jobtype));
        pick(ShadowDialog.getLatestDialog(), 1);
        type(step6, R.id.ed_year_experience, "3");
        type(step6, R.id.ed_working_experience, "محاسب");
        type(step6, R.id.ed_practical_experience, "توزيع السلال");
        type(step6, R.id.ed_available_hours, "4");
        // Skills and interests open the same kind of sheet. Its first three rows are picked, then
        // its close button dismisses it before the next field.
        for (int id : new int[]{R.id.ed_skills, R.id.ed_interests}) {
            click(step6.findViewById(id));
            Dialog sheet = ShadowDialog.getLatestDialog();
            for (int row = 0; row < 3; row++) pick(sheet, row);
            click(sheet.findViewById(R.id.close));
        }
        click(step6.findViewById(R.id.btn_update_profile));

        RegisterFinalStepActivity last = (RegisterFinalStepActivity) next(step6);
        click(last.findViewById(R.id.btn_update_profile));
        // The success message is awaited first. A further 1500 ms of looper time then lets the
        // final screen start the login screen that next reads.
        idleUntil(() -> shows(last, last.getString(R.string.register_success)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        login((LoginActivity) next(last), "1098765432", "Vol@2024x");
        // The profile is fetched through the repository after the new user's login. This checks
        // that the step 6 free-text answers reached the server.
        ProfileModel.ResultBean profile = new AccountRepository().getProfile(AppConstants.BASE_URL + "AccountAPI/GetProfile").blockingFirst().getResult();
        assertEquals("محاسب", profile.getWorkExperience());
        assertEquals("توزيع السلال", profile.getVolunteeringExperience());
    }

    /** Starts the launcher activity (the splash) and the screen it leads to. */
    static Activity launch() throws Exception {
        // The 1800 ms idle lets the splash delay pass before next reads the activity the splash
        // started.
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        return next(splash);
    }

    /**
     * Works like launch but returns the splash's intent without building its target. Routing to
     * Home can then be checked without Home loading data. getNextStartedActivity also takes the
     * intent off the splash's queue.
     */
    static Intent splashTarget() {
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Logs in on the login screen and returns the SMS screen it opens, once that has sent its code. */
    static Activity login(LoginActivity login, String nationalId, String password) throws Exception {
        type(login, R.id.et_login_nationalId, nationalId);
        type(login, R.id.et_login_password, password);
        click(login.findViewById(R.id.loading_btn));
        // Each poll advances the main looper by 100 ms, so work posted with a delay gets to run,
        // not only work that is already due.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(login).peekNextStartedActivity() != null;
        });
        Activity sms = next(login);
        // The countdown becoming visible is taken as the sign that the code was requested, so
        // backend.lastCode is current when the caller reads it.
        idleUntil(() -> sms.findViewById(R.id.countdown).isShown());
        return sms;
    }

    static void loginFails(LoginActivity login, String nationalId, String password) {
        type(login, R.id.et_login_nationalId, nationalId);
        type(login, R.id.et_login_password, password);
        View button = login.findViewById(R.id.loading_btn);
        click(button);
        // The button is enabled again once the login attempt has ended. One more second then lets
        // any delayed start appear before the test asserts that none happened.
        idleUntil(button::isEnabled);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /** Enters the code on the SMS screen and waits for the server's answer. */
    static void verify(Activity sms, String code) {
        type(sms, R.id.et_sms_code, code);
        click(sms.findViewById(R.id.sms_verify_btn));
        // The loader turning GONE marks the verify call as answered, whether the code was accepted
        // or refused.
        idleUntil(() -> sms.findViewById(R.id.loader).getVisibility() == View.GONE);
    }

    /** Clicks a row of the list in a bottom sheet. */
    static void pick(Dialog sheet, int row) {
        RecyclerView list = sheet.findViewById(R.id.recyclerview_layout);
        // The row index must be below the child count, so picking row 4 waits for at least five
        // laid-out children.
        idleUntil(() -> list.getChildCount() > row);
        click(list.getChildAt(row));
    }

    /**
     * A depth-first search that checks the root before its children. It returns the first view of
     * the given type, or null when the tree has none.
     */
    static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
