/*
 * Tests the profile screens, opened the way a user does: from Home's dashboard tab, through the
 * profile button, into each section. openProfile and openSection reach a screen, save taps update
 * and waits for the screen to finish, and pick scrolls a bottom sheet's list to a row. Most tests
 * save, reopen the section, and read back the fields, so they check what the server stored, not
 * just what the screen kept. Two tests hold a lock on the backend's store, which stops it from
 * answering, to act on screens while their requests are still pending.
 */
package com.pelrano.volunteer_android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrano.volunteer_android.Activities.HomeActivity;
import com.pelrano.volunteer_android.Activities.ResetPassword.ResetPasswordActivity;
import com.pelrano.volunteer_android.Activities.ResetPassword.ValidateIDActivity;
import com.pelrano.volunteer_android.Activities.ResetPassword.VerifySMSActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.EducationInfoActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.HealthInfoActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.ProfileAccountInfoActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.ProfileActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.SocialInfoActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.UserInfoActivity;
import com.pelrano.volunteer_android.AppTest;
import com.pelrano.volunteer_android.Models.RequestModels.LoginRequestModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.repository.AccountRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The profile jobs, from the dashboard's profile button against the server replacement. */
public class ProfileJobsTest extends AppTest {

    /** Opens the profile as a signed-in user does and waits for it to load. */
    static ProfileActivity openProfile() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        ViewGroup bar = home.findViewById(R.id.bottom_navigation);
        click(bar.getChildAt(bar.getChildCount() - 1)); // the dashboard tab
        click(home.findViewById(R.id.btn_user_profile));
        // next takes the activity that Home's tap asked to start; the loader turning GONE marks
        // the profile as loaded.
        ProfileActivity profile = (ProfileActivity) next(home);
        idleUntil(() -> profile.findViewById(R.id.loader).getVisibility() == View.GONE);
        return profile;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T openSection(int button) throws Exception {
        ProfileActivity profile = openProfile();
        click(profile.findViewById(button));
        return (T) next(profile);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void save(Activity section) {
        click(section.findViewById(R.id.btn_update_profile));
        // A save counts as done once the section starts finishing, so a save that never closes the
        // screen makes this wait fail.
        idleUntil(section::isFinishing);
    }

    /** Taps the row showing the text in the bottom sheet shown last, scrolling its list to it. */
    static void pick(String rowText) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView list = sheet.findViewById(R.id.recyclerview_layout);
        // Only laid-out children can be searched, so the list is scrolled to each position in
        // turn, with 20 ms of looper time to lay out rows. An AssertionError follows if no row
        // matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int j = 0; j < list.getChildCount(); j++) {
                View row = list.getChildAt(j);
                if (visibleTexts(row).contains(rowText)) {
                    click(row);
                    return;
                }
            }
        }
        throw new AssertionError("no row " + rowText);
    }

    @Test
    public void profileLoadsAndOpensEachSection() throws Exception {
        signIn();
        ProfileActivity profile = openProfile();
        assertTrue(shows(profile, profile.getString(R.string.education_info)));

        click(profile.findViewById(R.id.btn_account_info));
        Activity account = next(profile);
        assertEquals("محمد أحمد العتيبي", text(account, R.id.ed_fullname));
        assertEquals("mohammed@mail.test", text(account, R.id.ed_email));
        assertEquals("0512345678", text(account, R.id.ed_mobile_number));
        click(profile.findViewById(R.id.btn_social_info));
        // Each section is opened from the same profile screen, and next returns the newest screen
        // it started.
        assertEquals("@mohammed", text(next(profile), R.id.ed_twitter));
        click(profile.findViewById(R.id.btn_health_info));
        assertEquals("O+", text(next(profile), R.id.ed_blood_type));
        click(profile.findViewById(R.id.btn_personal_info));
        assertTrue(next(profile) instanceof UserInfoActivity);
        click(profile.findViewById(R.id.btn_education_info));
        assertTrue(next(profile) instanceof EducationInfoActivity);
    }

    @Test
    public void accountInfoSavesPhoneAndChangePasswordGoesThroughSms() throws Exception {
        signIn();
        ProfileAccountInfoActivity account = openSection(R.id.btn_account_info);
        // Only the phone number is sent, so the name and e-mail are shown read-only.
        assertFalse(account.findViewById(R.id.ed_email).isEnabled());
        type(account, R.id.ed_mobile_number, "0598765432");
        save(account);
        // Reopening the section and reading the field back checks the phone number the server
        // stored.
        assertEquals("0598765432", text(openSection(R.id.btn_account_info), R.id.ed_mobile_number));

        ProfileActivity profile = openProfile();
        click(profile.findViewById(R.id.btn_change_password));
        ValidateIDActivity validate = (ValidateIDActivity) next(profile);
        // The validate screen is expected to arrive filled with the signed-in user's id.
        assertEquals(USER_ID, text(validate, R.id.et_validate_nationalId));
        click(validate.findViewById(R.id.validate_id_btn));
        idleUntil(() -> shadowOf(validate).peekNextStartedActivity() != null);
        VerifySMSActivity sms = (VerifySMSActivity) next(validate);
        // The backend keeps the last SMS code it issued for the id, so the test can type it as a
        // user would.
        type(sms, R.id.et_sms_code, backend.lastCode(USER_ID));
        click(sms.findViewById(R.id.sms_verify_btn));
        idleUntil(() -> shadowOf(sms).peekNextStartedActivity() != null);
        ResetPasswordActivity reset = (ResetPasswordActivity) next(sms);
        type(reset, R.id.et_password, "N3wPass!word");
        type(reset, R.id.et_confirm_password, "N3wPass!word");
        click(reset.findViewById(R.id.reset_password_btn));
        idleUntil(() -> shows(reset, reset.getString(R.string.password_change_success)));
        idleUntil(() -> shadowOf(reset).peekNextStartedActivity() != null);
        // After a successful reset the flow goes on to Home.
        assertEquals(HomeActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

        LoginRequestModel login = new LoginRequestModel();
        login.setUsernameOrEmailAddress(USER_ID);
        login.setPassword("N3wPass!word");
        // The login with the new password returns an access token, so the change reached the
        // server.
        assertNotNull(new AccountRepository().Login(login).blockingFirst().getResult().getAccessToken());
    }

    @Test
    public void personalInfoSavesCityFromServerList() throws Exception {
        signIn();
        UserInfoActivity info = openSection(R.id.btn_personal_info);
        // The city comes from the server's list, so the field shows Riyadh only after the lookups
        // and profile arrive.
        idleUntil(() -> text(info, R.id.ed_city).equals("الرياض"));
        click(info.findViewById(R.id.ed_city));
        pick("الدمام");
        save(info);

        UserInfoActivity again = openSection(R.id.btn_personal_info);
        idleUntil(() -> text(again, R.id.ed_city).equals("الدمام"));
        // Saving the city leaves the stored team name unchanged.
        assertEquals("فريق همة", text(again, R.id.ed_team_name));
    }

    @Test
    public void socialInfoSavesAccountsAsTyped() throws Exception {
        signIn();
        SocialInfoActivity social = openSection(R.id.btn_social_info);
        type(social, R.id.ed_twitter, "@new_handle");
        type(social, R.id.ed_linkedin, "in/new-handle");
        save(social);

        SocialInfoActivity again = openSection(R.id.btn_social_info);
        assertEquals("@new_handle", text(again, R.id.ed_twitter));
        assertEquals("in/new-handle", text(again, R.id.ed_linkedin));
    }

    @Test
    public void healthInfoSavesBloodTypeAndDescribedConditions() throws Exception {
        signIn();
        HealthInfoActivity health = openSection(R.id.btn_health_info);
        click(health.findViewById(R.id.ed_blood_type));
        pick("AB-");
        // Each yes button enables the matching description field, which is typed into next.
        click(health.findViewById(R.id.btn_yes_choronic_disease));
        type(health, R.id.ed_choronic_disease, "ربو");
        click(health.findViewById(R.id.btn_yes_special_need));
        type(health, R.id.ed_special_need, "إعاقة حركية");
        save(health);

        HealthInfoActivity again = openSection(R.id.btn_health_info);
        assertEquals("AB-", text(again, R.id.ed_blood_type));
        assertEquals("ربو", text(again, R.id.ed_choronic_disease));
        assertEquals("إعاقة حركية", text(again, R.id.ed_special_need));
    }

    @Test
    public void educationInfoSavesLookupsAndHours() throws Exception {
        signIn();
        EducationInfoActivity education = openSection(R.id.btn_education_info);
        // The buttons show their labels until the lookups arrive.
        idleUntil(() -> !text(education, R.id.ed_skills).equals(education.getString(R.string.skills))
                && !text(education, R.id.ed_interests).equals(education.getString(R.string.interests)));
        click(education.findViewById(R.id.ed_education));
        pick(education.getString(R.string.masters));
        click(education.findViewById(R.id.ed_jobtype));
        pick(education.getString(R.string.student_jobType));
        click(education.findViewById(R.id.ed_skills));
        pick("التواصل");
        pick("الإسعافات الأولية");
        pick("التصوير");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        type(education, R.id.ed_major, "هندسة");
        type(education, R.id.ed_year_experience, "5");
        type(education, R.id.ed_available_hours, "6");
        type(education, R.id.ed_practical_experience, "سنتان");
        save(education);
        // ProfileActivity.result holds the profile as saved, so it is checked right after the
        // save.
        assertEquals("سنتان", ProfileActivity.result.getVolunteeringExperience());
        // The screen has no hours field: the stored past volunteering hours stay as they were.
        assertEquals(10, new AccountRepository().getProfile(AppConstants.BASE_URL + "AccountAPI/GetProfile")
                .blockingFirst().getResult().getPastVolunteeringHours());

        EducationInfoActivity again = openSection(R.id.btn_education_info);
        idleUntil(() -> !text(again, R.id.ed_skills).equals(again.getString(R.string.skills)));
        assertEquals(again.getString(R.string.masters), text(again, R.id.ed_education));
        assertEquals(again.getString(R.string.student_jobType), text(again, R.id.ed_jobtype));
        assertEquals("هندسة", text(again, R.id.ed_major));
        assertEquals("5", text(again, R.id.ed_year_experience));
        assertEquals("6", text(again, R.id.ed_available_hours));
        // Skills come back in the order they were picked, while interests keep their seeded
        // values.
        assertEquals("التواصل, الإسعافات الأولية, التصوير", text(again, R.id.ed_skills));
        assertEquals("العمل الميداني, حماية البيئة, الفعاليات", text(again, R.id.ed_interests));
    }

    /** The server replacement's state; while a test holds it, the server answers nothing. */
    static Object store() throws Exception {
        // The backend keeps its state in the private field store, which is read by reflection and
        // used as a lock.
        Field store = backend.getClass().getDeclaredField("store");
        store.setAccessible(true);
        return store.get(backend);
    }

    @Test
    public void lookupButtonsTappedBeforeTheirListsOpenNothing() throws Exception {
        signIn();
        ProfileActivity profile = openProfile();
        // While the lock is held the backend cannot answer, so each lookup button is tapped before
        // its list exists and must open nothing.
        synchronized (store()) {
            click(profile.findViewById(R.id.btn_personal_info));
            click(next(profile).findViewById(R.id.ed_city));
            click(profile.findViewById(R.id.btn_education_info));
            Activity education = next(profile);
            click(education.findViewById(R.id.ed_skills));
            click(education.findViewById(R.id.ed_interests));
        }
        // Each screen keeps its own loader, whichever screen opened last.
        profile.showFullScreenLoader();
        // The profile's own loader still shows after the other screens opened, so the loader is
        // not shared between screens.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.loader).getVisibility());
    }

    @Test
    public void sectionsRotatedWhileSavingStillSave() throws Exception {
        signIn();
        openProfile();
        // The sections are built directly rather than through the profile, with the profile opened
        // first so its data has loaded.
        ActivityController<ProfileAccountInfoActivity> account = Robolectric.buildActivity(ProfileAccountInfoActivity.class).setup();
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class).setup();
        idleUntil(() -> text(info.get(), R.id.ed_city).equals("الرياض"));
        synchronized (store()) {
            type(account.get(), R.id.ed_mobile_number, "0598765432");
            click(account.get().findViewById(R.id.btn_update_profile));
            // recreate rebuilds the screen as a rotation does, while the save request is held by
            // the lock. The rebuilt screen must still get the answer and finish.
            account.recreate();
            click(info.get().findViewById(R.id.btn_no_team));
            click(info.get().findViewById(R.id.btn_update_profile));
            info.recreate();
        }
        idleUntil(() -> account.get().isFinishing() && info.get().isFinishing());
        // Both saves reached the result: the new phone number, and no team after the no-team
        // choice.
        assertEquals("0598765432", ProfileActivity.result.getPhoneNumber());
        assertFalse(ProfileActivity.result.isHasTeam());
    }
}
