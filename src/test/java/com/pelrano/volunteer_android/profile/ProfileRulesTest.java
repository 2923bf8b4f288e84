/*
 * Drives each profile section screen against the backend and checks what the server keeps. Every
 * UI test reaches its section through section(), which signs in and opens the profile screen. It
 * waits for the loader to hide and then taps the section's button. Bad input is typed and saved,
 * and refused() confirms each rejection by the warning text on a screen that stays open. Accepted
 * saves are read back through held(), so the asserts check the server's stored profile rather than
 * the screen. The last test only round-trips the update model through a Parcel.
 */
package com.pelrano.volunteer_android.profile;

import static com.pelrano.volunteer_android.profile.ProfileJobsTest.pick;
import static com.pelrano.volunteer_android.profile.ProfileJobsTest.save;
import static com.pelrano.volunteer_android.profile.ProfileJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Parcel;
import android.view.View;

import com.pelrano.volunteer_android.Activities.UserProfile.EducationInfoActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.HealthInfoActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.ProfileAccountInfoActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.ProfileActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.SocialInfoActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.UserInfoActivity;
import com.pelrano.volunteer_android.AppTest;
import com.pelrano.volunteer_android.Models.ProfileModel;
import com.pelrano.volunteer_android.Models.UpdateProfileModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.repository.AccountRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Each profile section's checks, and what its update request carries to the server. */
public class ProfileRulesTest extends AppTest {

    /**
     * Returns the activity opened by tapping the given button on the profile screen. Waiting for
     * the loader to become GONE first makes the tap land after the profile has loaded. The cast is
     * unchecked, so T comes from the caller's variable, and a wrong button shows up only as a
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T section(int button) throws Exception {
        signIn();
        ProfileActivity profile = start(ProfileActivity.class);
        idleUntil(() -> profile.findViewById(R.id.loader).getVisibility() == View.GONE);
        click(profile.findViewById(button));
        return (T) next(profile);
    }

    /** Clicks save and asserts the screen stays open showing the warning. */
    private static void refused(Activity section, int warning) {
        click(section.findViewById(R.id.btn_update_profile));
        idleUntil(() -> shows(section, section.getString(warning)));
        // Without this assert, a screen that showed the warning and then closed would still pass.
        assertFalse(section.isFinishing());
    }

    /**
     * Sends its own GetProfile request and blocks for the first emitted response, so each call
     * sees the server's state after the preceding saves.
     */
    private static ProfileModel.ResultBean held() {
        return new AccountRepository().getProfile(AppConstants.BASE_URL + "AccountAPI/GetProfile").blockingFirst().getResult();
    }

    @Test
    public void accountChecksEmailAndMobileAndShowsServerRefusal() throws Exception {
        ProfileAccountInfoActivity account = section(R.id.btn_account_info);
        // Refused as an e-mail. The corrected address below lets the next refusals come from the
        // mobile check alone.
        type(account, R.id.ed_email, "mohammed@mail");
        refused(account, R.string.invalid_email);
        type(account, R.id.ed_email, "mohammed@mail.test");
        // Nine digits, one fewer than the values that follow, is refused.
        type(account, R.id.ed_mobile_number, "051234567");
        refused(account, R.string.invalid_mobile_number);
        // Ten digits starting with 06 is also refused, so the check covers the prefix as well as
        // the length.
        type(account, R.id.ed_mobile_number, "0612345678");
        refused(account, R.string.invalid_mobile_number);
        // the server refuses a mobile equal to the stored emergency number
        type(account, R.id.ed_mobile_number, "0500000001");
        // This number passes the screen's own checks, so the warning is the generic error_occurred
        // text rather than a field message.
        refused(account, R.string.error_occurred);
        // The refused save left the stored phone at its earlier value.
        assertEquals("0512345678", held().getPhoneNumber());
    }

    @Test
    public void personalInfoAsksForTeamNameOnlyWhenInATeam() throws Exception {
        UserInfoActivity info = section(R.id.btn_personal_info);
        // Waits until the loaded profile is bound, so the edits below are made on the loaded
        // values.
        idleUntil(() -> text(info, R.id.ed_city).equals("الرياض"));
        type(info, R.id.ed_team_name, "");
        refused(info, R.string.team_name_required);
        click(info.findViewById(R.id.btn_no_team));
        // With no team chosen, the same empty name is accepted and stored as an empty string.
        save(info);
        assertEquals("", held().getTeamName());

        UserInfoActivity again = section(R.id.btn_personal_info);
        idleUntil(() -> text(again, R.id.ed_city).equals("الرياض"));
        // The server derives hasTeam from a non-empty teamName, so after an empty one is saved the
        // reopened screen hides the team name field.
        assertEquals(View.GONE, again.findViewById(R.id.ed_team_name).getVisibility());
    }

    @Test
    public void healthChecksEmergencyNumberAndChosenDescriptions() throws Exception {
        HealthInfoActivity health = section(R.id.btn_health_info);
        // A single space counts as an empty emergency number.
        type(health, R.id.ed_emergency_number, " ");
        refused(health, R.string.emergency_number_required);
        type(health, R.id.ed_emergency_number, "0512345678");
        // This equals the account's stored mobile number, so it is refused.
        refused(health, R.string.emergency_number_should_not_same_as_phone_number);
        type(health, R.id.ed_emergency_number, "0555555555");
        click(health.findViewById(R.id.btn_yes_choronic_disease));
        refused(health, R.string.enter_chronic_disease_name);
        type(health, R.id.ed_choronic_disease, "سكري");
        click(health.findViewById(R.id.btn_yes_special_need));
        refused(health, R.string.specify_special_need);
        // a condition answered "no" is saved without its description
        click(health.findViewById(R.id.btn_no_special_need));
        save(health);

        // The disease answered yes keeps its text, while the special need answered no is stored as
        // an empty disability.
        ProfileModel.ResultBean held = held();
        assertEquals("0555555555", held.getEmergencyContactNumber());
        assertEquals("سكري", held.getChronicDisease());
        assertEquals("", held.getDisability());
        HealthInfoActivity again = section(R.id.btn_health_info);
        // The server reports hasChronicDisease and hasDisability from whether each stored text is
        // empty, and the reopened screen shows or hides each description field by them.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ed_choronic_disease).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ed_special_need).getVisibility());
    }

    @Test
    public void educationChecksHoursAndAtLeastThreeSkillsAndInterests() throws Exception {
        EducationInfoActivity education = section(R.id.btn_education_info);
        // Waits until both fields show the loaded selections instead of their placeholder strings.
        idleUntil(() -> !text(education, R.id.ed_skills).equals(education.getString(R.string.skills))
                && !text(education, R.id.ed_interests).equals(education.getString(R.string.interests)));
        // Zero and an empty field both give the same hours warning.
        type(education, R.id.ed_available_hours, "0");
        refused(education, R.string.available_hour_should_be_more_than_0);
        type(education, R.id.ed_available_hours, "");
        refused(education, R.string.available_hour_should_be_more_than_0);
        type(education, R.id.ed_available_hours, "2");

        // the first pick starts the selection over
        click(education.findViewById(R.id.ed_skills));
        pick("التواصل");
        pick("القيادة");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        // Two skills are refused.
        refused(education, R.string.skills_max_count_msg);
        click(education.findViewById(R.id.ed_skills));
        // A later opening adds to the two earlier picks, making three, so the skills check passes.
        // The next refusal is about interests, where the single pick replaced the stored ones.
        pick("البرمجة");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        click(education.findViewById(R.id.ed_interests));
        pick("الفعاليات");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        refused(education, R.string.interest_max_count_msg);
        // Every save was refused, so the stored hours are still 4, not the 2 typed.
        assertEquals(4, held().getAvailableDialyHours());
    }

    @Test
    public void eachSectionSendsItsOwnFieldsAndKeepsTheOthers() throws Exception {
        // account: the phone only, never the e-mail
        ProfileAccountInfoActivity account = section(R.id.btn_account_info);
        type(account, R.id.ed_email, "other@mail.test");
        type(account, R.id.ed_mobile_number, "0598765432");
        save(account);
        // The server copies only the keys an update body has, so these asserts show the account
        // save left every other section's stored values as they were.
        ProfileModel.ResultBean held = held();
        assertEquals("0598765432", held.getPhoneNumber());
        assertEquals("mohammed@mail.test", held.getEmailAddress());
        assertEquals("@mohammed", held.getTwitterAccount());
        assertEquals("mohammed", held.getLinkedInAccount());
        assertEquals(Integer.valueOf(1), held.getCityId());
        assertEquals(5, held.getBloodGroupType());
        assertEquals("0500000001", held.getEmergencyContactNumber());
        // The held skill and interest objects are turned into id lists to compare with the stored
        // ids.
        assertEquals(Arrays.asList(1, 2, 4), ProfileAccountInfoActivity.setSkillsToModel(held.getSkills()));
        assertEquals(Arrays.asList(1, 3, 5), ProfileAccountInfoActivity.setInterestsToModel(held.getInterests()));

        // social: handles trimmed, an emptied one sent empty
        SocialInfoActivity social = section(R.id.btn_social_info);
        // The surrounding spaces are trimmed before sending.
        type(social, R.id.ed_twitter, "  @x  ");
        type(social, R.id.ed_linkedin, "");
        save(social);
        held = held();
        assertEquals("@x", held.getTwitterAccount());
        assertEquals("", held.getLinkedInAccount());
        // The phone saved by the account step is still held after the social save.
        assertEquals("0598765432", held.getPhoneNumber());

        // education: each experience from its own field; untouched skills and interests kept
        EducationInfoActivity education = section(R.id.btn_education_info);
        // Waiting for the loaded selections matters here, because the save below sends whatever
        // the fields hold.
        idleUntil(() -> !text(education, R.id.ed_skills).equals(education.getString(R.string.skills))
                && !text(education, R.id.ed_interests).equals(education.getString(R.string.interests)));
        type(education, R.id.ed_year_experience, "8");
        type(education, R.id.ed_working_experience, "مبرمج");
        type(education, R.id.ed_practical_experience, "هلال أحمر");
        save(education);
        held = held();
        assertEquals(8, held.getYearsOfExperience());
        assertEquals("مبرمج", held.getWorkExperience());
        assertEquals("هلال أحمر", held.getVolunteeringExperience());
        // Skills and interests were not reopened, so the loaded selections went back unchanged.
        assertEquals(Arrays.asList(1, 2, 4), ProfileAccountInfoActivity.setSkillsToModel(held.getSkills()));
        assertEquals(Arrays.asList(1, 3, 5), ProfileAccountInfoActivity.setInterestsToModel(held.getInterests()));
        assertEquals("@x", held.getTwitterAccount());
    }

    @Test
    public void updateModelKeepsUnsetIdsThroughAParcel() {
        UpdateProfileModel model = new UpdateProfileModel();
        // Only this id is set, and the others stay null.
        model.setQualificationCategoryId(4);
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds the parcel so the creator reads from the start of what was written.
        parcel.setDataPosition(0);
        UpdateProfileModel read = UpdateProfileModel.CREATOR.createFromParcel(parcel);
        // Unset ids come back null rather than 0, so the parcel keeps unset apart from zero.
        assertNull(read.getCityId());
        assertNull(read.getQualificationId());
        assertEquals(Integer.valueOf(4), read.getQualificationCategoryId());
    }
}
