/*
 * Drives Home's opportunities tab and the screens it opens (detail, create enrollment,
 * organization, idea bank) under Robolectric, against the backend that AppTest provides. Each test
 * signs in, starts or builds activities, and uses idleUntil to wait for asynchronous answers. It
 * then checks shown views, the list adapter's items, or what the server now holds, read back
 * through repository calls. The helpers at the bottom locate views by their shown text: find
 * searches the view tree depth-first, and row climbs from the match to the direct child of a
 * RecyclerView.
 */
package com.pelrano.volunteer_android.opportunities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrano.volunteer_android.Activities.CreateEnrollmentActivity;
import com.pelrano.volunteer_android.Activities.HomeActivity;
import com.pelrano.volunteer_android.Activities.IdeaBankActivity;
import com.pelrano.volunteer_android.Activities.OpportunityDetailActivity;
import com.pelrano.volunteer_android.Activities.OrganizationDetailActivity;
import com.pelrano.volunteer_android.Adapters.OpportunityAdapter;
import com.pelrano.volunteer_android.AppTest;
import com.pelrano.volunteer_android.Models.RequestModels.LoginRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GetEnrollmentsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GetOpportunityResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.LoginResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.OpportunityDetailResponseModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;
import com.pelrano.volunteer_android.repository.AccountRepository;
import com.pelrano.volunteer_android.repository.OpportunitiesRepository;
import com.pelrano.volunteer_android.view_model.LookUpViewModel;
import com.pelrano.volunteer_android.view_model.OpportunitiesViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The jobs of Home's opportunities tab, through the screens against the server replacement. */
public class OpportunityJobsTest extends AppTest {

    @Test
    public void listLoadsPagesRefreshesSearchesAndShowsNoResult() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        // The list is empty until the first page arrives, so the test waits for a known name
        // before counting.
        idleUntil(() -> shows(home, "توزيع السلال الغذائية"));
        RecyclerView list = home.findViewById(R.id.list);
        // The first page holds ten items, so a later count of eleven means a one-item page was
        // added to them instead of replacing them.
        assertEquals(10, list.getAdapter().getItemCount());

        // Scrolling far past the end reaches the last row, which is expected to ask for the next
        // page.
        list.scrollBy(0, 100000);
        idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertTrue(listed(home).contains("نادي القراءة الصيفي"));

        // SwipeRefreshLayout keeps its refresh listener in the private field mListener and offers
        // no getter, so reflection reads it and calls onRefresh directly instead of simulating a
        // drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swipe_container))).onRefresh();
        // After the refresh the count drops from 11 back to 10, so the list reloads from the first
        // page and drops the appended item.
        idleUntil(() -> list.getAdapter().getItemCount() == 10);

        click(home.findViewById(R.id.btn_advancedSearch));
        ((EditText) home.findViewById(R.id.ed_opportunityNameFilter)).setText("الشاطئ");
        click(home.findViewById(R.id.btn_filter_by_name));
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shows(home, "تنظيف الشاطئ"));

        click(home.findViewById(R.id.btn_advancedSearch));
        ((EditText) home.findViewById(R.id.ed_opportunityNameFilter)).setText("");
        ((EditText) home.findViewById(R.id.ed_organization_NameFilter)).setText("الصحة المجتمعية");
        click(home.findViewById(R.id.btn_filter_by_organization));
        // Comparing with equals checks both the three names and the order in which the server
        // returns them.
        idleUntil(() -> listed(home).equals(Arrays.asList("حملة التوعية الصحية", "تنظيف الشاطئ", "التوعية بصحة المرأة")));

        click(home.findViewById(R.id.btn_advancedSearch));
        ((EditText) home.findViewById(R.id.ed_opportunityNameFilter)).setText("لا شيء");
        click(home.findViewById(R.id.btn_filter_by_name));
        // A search with no match both shows the no_result text and leaves the adapter with zero
        // items.
        idleUntil(() -> shows(home, home.getString(R.string.no_result)));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void failedListLoadHidesTheLoader() {
        signIn();
        // The test expects the list request to fail once the backend is reset after sign-in. It
        // then checks only that the loader goes away and the list stays empty.
        backend.reset();
        HomeActivity home = start(HomeActivity.class);
        // isShown is false when the view or any ancestor is not visible, so this wait holds
        // however the loader is hidden.
        idleUntil(() -> !home.findViewById(R.id.regular_loader).isShown());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void aSecondHomeLeavesTheFirstListItsOwnAndTheTabDropsItsObservers() {
        signIn();
        HomeActivity first = start(HomeActivity.class);
        idleUntil(() -> listed(first).size() == 10);
        // A second Home in the same process must not share list data with the first: filtering
        // here leaves the first Home's ten items untouched.
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.btn_advancedSearch));
        ((EditText) home.findViewById(R.id.ed_opportunityNameFilter)).setText("الشاطئ");
        click(home.findViewById(R.id.btn_filter_by_name));
        idleUntil(() -> listed(home).size() == 1);
        assertEquals(10, ((RecyclerView) first.findViewById(R.id.list)).getAdapter().getItemCount());

        // commitNow runs the detach synchronously, so the observer checks below see the state
        // after the tab's fragment is detached.
        home.getSupportFragmentManager().beginTransaction().detach(home.getSupportFragmentManager().findFragmentById(R.id.home_container)).commitNow();
        // Providers scoped to the activity hand back the view models that already exist for it, so
        // these checks see any observers the tab attached to them.
        LookUpViewModel lookUps = new ViewModelProvider(home).get(LookUpViewModel.class);
        assertFalse(new ViewModelProvider(home).get(OpportunitiesViewModel.class).returnOpportunities().hasObservers()
                || lookUps.getCitiesResponse().hasObservers() || lookUps.getFieldsResponse().hasObservers());
    }

    @Test
    public void shiftsOfOneDayAreChosenEachOnItsOwn() throws Exception {
        signIn();
        OpportunityDetailActivity detail = detail("زراعة الأشجار").get();
        click(detail.findViewById(R.id.btn_enroll));
        // The enroll tap starts the next screen asynchronously. peekNextStartedActivity polls
        // without taking the intent, and getNextStartedActivity below then takes it.
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The opportunity travels as a Parcelable extra, so seat counts can be edited here before
        // the screen starts, without touching the server's data.
        OpportunityDetailResponseModel.ResultBean result = intent.getParcelableExtra("Opportunity_info_key");
        // In the seeded data the 04:00 PM shift takes no taps, as
        // takenFullAndTooSmallShiftsCannotBeChosen checks. This raises a shift of the first group
        // to four seats so both shifts of the day can be tapped.
        result.getGroupedOpportunityShifts().get(0).get(1).setRemainingCapacity(4);
        Activity create = start(CreateEnrollmentActivity.class, intent);
        click(shift(create, "07:00 AM - 10:00 AM"));
        click(shift(create, "04:00 PM - 06:00 PM"));
        // Both shifts show white text after both taps, so choosing the second did not unselect the
        // first.
        for (String times : new String[]{"07:00 AM - 10:00 AM", "04:00 PM - 06:00 PM"})
            assertEquals(create.getColor(R.color.colorWhite), ((TextView) shift(create, times)).getCurrentTextColor());
    }

    @Test
    public void homeTabsKeepTheirState() {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        idleUntil(() -> shows(home, "توزيع السلال الغذائية"));
        click(home.findViewById(R.id.btn_advancedSearch));
        ((EditText) home.findViewById(R.id.ed_opportunityNameFilter)).setText("الأشجار");
        View list = home.findViewById(R.id.list);

        ViewGroup bar = home.findViewById(R.id.bottom_navigation);
        // Five tabs are expected; child 0 is the opportunities tab and child 1 is another tab.
        assertEquals(5, bar.getChildCount());
        click(bar.getChildAt(1));
        assertFalse(list.isShown());
        click(bar.getChildAt(0));
        assertTrue(list.isShown());
        // assertSame proves Home kept the tab's view instance on returning rather than inflating a
        // new one.
        assertSame(list, home.findViewById(R.id.list));
        assertEquals("الأشجار", ((EditText) home.findViewById(R.id.ed_opportunityNameFilter)).getText().toString());
        // The search panel that was opened before the switch is still expanded afterwards.
        assertTrue(home.findViewById(R.id.expandable_layout).isShown());
    }

    @Test
    public void detailShowsTheOpportunityAndItsProperties() {
        signIn();
        OpportunityDetailActivity detail = detail("زراعة الأشجار").get();
        assertTrue(shows(detail, "زراعة الأشجار"));
        assertTrue(shows(detail, "جمعية البر الخيرية"));
        assertTrue(shows(detail, "الرياض"));
        assertTrue(shows(detail, "زراعة الأشجار في الحدائق العامة."));
        assertTrue(shows(detail, "المهام"));
        assertTrue(shows(detail, "الحفر والزراعة والري"));
        // The seeded opportunity has five seats left, formatted through the opportunity_seats_left
        // string.
        assertTrue(shows(detail, detail.getString(R.string.opportunity_seats_left, 5)));
    }

    @Test
    public void enrollAloneShowsTheRequestOnTheDetail() throws Exception {
        // For this user the create screen gets no INFO_LEADER_TEAMS extra, so the enrollment goes
        // ahead without the team dialog.
        signInAs("2034567890");
        ActivityController<OpportunityDetailActivity> controller = detail("زراعة الأشجار");
        OpportunityDetailActivity detail = controller.get();
        click(detail.findViewById(R.id.btn_enroll));
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity create = next(detail);
        assertEquals(CreateEnrollmentActivity.class, create.getClass());
        assertFalse(create.getIntent().hasExtra("INFO_LEADER_TEAMS"));

        click(shift(create, "07:00 AM - 10:00 AM"));
        click(create.findViewById(R.id.btn_create_enrollment));
        idleUntil(() -> shows(create, create.getString(R.string.enrolled_success)));
        // Advancing the main looper clock one second runs work posted with a shorter delay, after
        // which the screen is expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(create.isFinishing());

        // The detail screen is taken through stop and restart as on returning to it, so it is
        // expected to reload and show the new request.
        controller.pause().stop().restart().start().resume();
        idleUntil(() -> shows(detail, "موافق عليه"));
        assertTrue(shows(detail, "07:00 AM"));
        // Seats left drop from 5 to 4 after this one enrollment.
        assertTrue(shows(detail, detail.getString(R.string.opportunity_seats_left, 4)));
    }

    @Test
    public void leaderEnrollsATeamWithChosenMembers() throws Exception {
        signIn();
        OpportunityDetailActivity detail = detail("زراعة الأشجار").get();
        click(detail.findViewById(R.id.btn_enroll));
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity create = next(detail);
        click(shift(create, "07:00 AM - 10:00 AM"));
        click(create.findViewById(R.id.btn_create_enrollment));

        // As a team leader, the create tap opens a dialog in which the team and then its members
        // are chosen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(row(dialog.getWindow().getDecorView(), "فريق همة"));
        click(row(dialog.getWindow().getDecorView(), "خالد"));
        click(dialog.findViewById(R.id.btn_enroll));
        idleUntil(() -> shows(create, create.getString(R.string.enrolled_success)));

        // The same opportunity holds a status per user: 7 for the signing-in leader, 11 for the
        // chosen member 1023456789, and none for 2034567890, who was not chosen.
        assertEquals(Collections.singletonList(7), statuses("opp-7"));
        signInAs("1023456789");
        assertEquals(Collections.singletonList(11), statuses("opp-7"));
        signInAs("2034567890");
        assertEquals(Collections.emptyList(), statuses("opp-7"));
    }

    @Test
    public void withdrawARequestAndAcceptAnInvitation() {
        signIn();
        OpportunityDetailActivity pending = detail("ورشة مهارات الحاسب").get();
        // The pending label appears only after the detail's enrollment data arrives.
        idleUntil(() -> shows(pending, "بالإنتظار"));
        click(pending.findViewById(R.id.rq_cancel_btn));
        idleUntil(() -> shows(pending, "منسحب"));
        assertTrue(shows(pending, pending.getString(R.string.withdraw_success)));
        // After the withdrawal, the single enrollment in opp-5 has status 5 on the server.
        assertEquals(Collections.singletonList(5), statuses("opp-5"));

        OpportunityDetailActivity invited = detail("تعليم الأطفال عن بعد").get();
        View accept = invited.findViewById(R.id.btn_accept_invitation);
        assertTrue(accept.isShown());
        click(accept);
        idleUntil(() -> shows(invited, "بالإنتظار"));
        assertFalse(accept.isShown());
        // Accepting the invitation hides the accept button, shows the pending label, and stores
        // status 6 for opp-4.
        assertEquals(Collections.singletonList(6), statuses("opp-4"));
    }

    @Test
    public void organizationShowsItsOpportunitiesAndFollowsAndUnfollows() throws Exception {
        signIn();
        OpportunityDetailActivity detail = detail("تعليم الأطفال عن بعد").get();
        click(detail.findViewById(R.id.opportunity_organization));
        Activity org = next(detail);
        assertEquals(OrganizationDetailActivity.class, org.getClass());
        // The organization's id goes as the tenantID extra; the default of 0 would mean the extra
        // is missing.
        assertEquals(3, org.getIntent().getIntExtra("tenantID", 0));
        idleUntil(() -> shows(org, "مؤسسة المعرفة للتعليم"));
        assertTrue(shows(org, "تعليم الأطفال عن بعد"));
        assertTrue(shows(org, "ورشة مهارات الحاسب"));

        click(org.findViewById(R.id.btn_follow_org));
        idleUntil(() -> shows(org, org.getString(R.string.org_followed_success)));
        // After following, the button changes to the org_followed_before label, and after
        // unfollowing it shows follow_organization again.
        assertTrue(shows(org, org.getString(R.string.org_followed_before)));
        click(org.findViewById(R.id.btn_follow_org));
        idleUntil(() -> shows(org, org.getString(R.string.org_unfollowed_success)));
        assertTrue(shows(org, org.getString(R.string.follow_organization)));
    }

    @Test
    public void ideaBankSendsAnIdeaWithRegionAndField() throws Exception {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        click(home.findViewById(R.id.iv_idea_bank));
        Activity idea = next(home);
        assertEquals(IdeaBankActivity.class, idea.getClass());
        // A 200-letter description lies inside the allowed range of 150 to 300 letters.
        fillIdea(idea, text(200));
        click(idea.findViewById(R.id.btn_region));
        // The regions arrive asynchronously, so the test waits until the latest dialog shows the
        // row before tapping it.
        idleUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "المنطقة الشرقية") != null);
        click(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "المنطقة الشرقية"));
        click(idea.findViewById(R.id.btn_field));
        idleUntil(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "التعليم") != null);
        click(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "التعليم"));
        click(idea.findViewById(R.id.btn_create_idea));
        idleUntil(() -> shows(idea, idea.getString(R.string.idea_success)));
    }

    @Test
    public void filtersByCityGenderFieldsAndStatusNarrowTheList() {
        signIn();
        HomeActivity home = start(HomeActivity.class);
        idleUntil(() -> listed(home).size() == 10);

        click(home.findViewById(R.id.btn_advancedSearch));
        click(home.findViewById(R.id.btn_city));
        pick("جدة");
        // The Jeddah filter alone narrows the ten items to these two, in this order.
        idleUntil(() -> listed(home).equals(Arrays.asList("تنظيف الشاطئ", "التوعية بصحة المرأة")));

        click(home.findViewById(R.id.btn_advancedSearch));
        click(home.findViewById(R.id.female_filter));
        idleUntil(() -> listed(home).equals(Collections.singletonList("التوعية بصحة المرأة")));

        // Picking the chosen city again clears it; the gender stays.
        click(home.findViewById(R.id.btn_advancedSearch));
        click(home.findViewById(R.id.btn_city));
        pick("جدة");
        // With the city cleared and the female filter kept, nine items remain and the beach
        // cleanup is no longer among them.
        idleUntil(() -> listed(home).size() == 9);
        assertFalse(listed(home).contains("تنظيف الشاطئ"));

        click(home.findViewById(R.id.btn_advancedSearch));
        click(home.findViewById(R.id.female_and_male_filter));
        click(home.findViewById(R.id.btn_select_fields));
        pick("التعليم");
        pick("التقنية");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        // With both genders allowed and the fields education and technology chosen, five items
        // remain.
        idleUntil(() -> listed(home).size() == 5);
        // The button joins the chosen field names, but the test does not rely on their order, so
        // they are sorted before comparing.
        assertEquals("التعليم, التقنية", sorted(((TextView) home.findViewById(R.id.btn_select_fields)).getText()));

        click(home.findViewById(R.id.btn_select_status));
        pick(home.getString(R.string.is_remote));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        // Adding the remote status narrows the five items to these two.
        idleUntil(() -> listed(home).equals(Arrays.asList("تعليم الأطفال عن بعد", "الدعم التقني عن بعد")));

        // Unticking a status drops its flag from the next request.
        click(home.findViewById(R.id.btn_select_status));
        pick(home.getString(R.string.is_remote));
        pick(home.getString(R.string.is_urgent));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        // Only the urgent flag is sent now, and no item matches it, so the no-result section
        // appears.
        idleUntil(() -> home.findViewById(R.id.no_result_section).isShown());
        assertEquals(home.getString(R.string.is_urgent), ((TextView) home.findViewById(R.id.btn_select_status)).getText().toString());
    }

    @Test
    public void takenFullAndTooSmallShiftsCannotBeChosen() throws Exception {
        signIn();
        // The first opportunity's all-day shift takes no taps, while the 09:00 AM shift does.
        Activity taken = create(detail("توزيع السلال الغذائية").get());
        assertFalse(shift(taken, "12:00 AM - 11:59 PM").hasOnClickListeners());
        assertTrue(shift(taken, "09:00 AM - 01:00 PM").hasOnClickListeners());

        OpportunityDetailActivity detail = detail("زراعة الأشجار").get();
        detail.findViewById(R.id.btn_enroll).performClick();
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        OpportunityDetailResponseModel.ResultBean result = intent.getParcelableExtra("Opportunity_info_key");
        // Lowering the first shift of the first group to two seats sets up the check below: the
        // leader and one member fit, and a second member does not.
        result.getGroupedOpportunityShifts().get(0).get(0).setRemainingCapacity(2);
        Activity create = start(CreateEnrollmentActivity.class, intent);
        assertFalse(shift(create, "04:00 PM - 06:00 PM").hasOnClickListeners());

        // The leader takes one of the two seats left, so only one member fits.
        click(shift(create, "07:00 AM - 10:00 AM"));
        click(create.findViewById(R.id.btn_create_enrollment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(row(dialog.getWindow().getDecorView(), "فريق همة"));
        click(row(dialog.getWindow().getDecorView(), "خالد"));
        // The third member tap would exceed the seats left, so a no_more_seats toast is shown and
        // the row's checkbox stays unchecked.
        click(row(dialog.getWindow().getDecorView(), "فهد"));
        assertEquals(create.getString(R.string.no_more_seats), ShadowToast.getTextOfLatestToast());
        CompoundButton second = row(dialog.getWindow().getDecorView(), "فهد").findViewById(R.id.member_check);
        assertFalse(second.isChecked());
    }

    @Test
    public void ideaDescriptionMustHoldBetween150And300Letters() {
        signIn();
        IdeaBankActivity idea = start(IdeaBankActivity.class);
        // Without a region and a field, a description of allowed length stops at the next check.
        assertMessage(idea, text(149), R.string.idea_des_less);
        assertMessage(idea, text(150), R.string.please_fill_all_fields);
        assertMessage(idea, text(300), R.string.please_fill_all_fields);
        assertMessage(idea, text(301), R.string.idea_des_more);
    }

    /** Signs in as another seeded user, the way AppTest.signIn does for the first. */
    private static void signInAs(String nationalId) {
        // Logs this user in directly through the repository, since blockingFirst waits for the
        // first answer. The three preference writes come after signIn so that they are the values
        // left stored.
        LoginRequestModel request = new LoginRequestModel();
        request.setUsernameOrEmailAddress(nationalId);
        request.setPassword(PASSWORD);
        LoginResponseModel.ResultBean bean = new AccountRepository().Login(request).blockingFirst().getResult();
        signIn();
        SharedPrefUtil.getInstance().setToken(bean.getAccessToken());
        SharedPrefUtil.getInstance().setUserId(bean.getUserId());
        SharedPrefUtil.getInstance().setNationalId(nationalId);
    }

    /** The detail screen opened from the opportunity's row on Home, after its data has arrived. */
    private static ActivityController<OpportunityDetailActivity> detail(String name) {
        HomeActivity home = start(HomeActivity.class);
        // listed reads the adapter data, so the name can be there before its row is laid out. The
        // scroll to its index and the wait for shows make the row visible to find.
        idleUntil(() -> listed(home).contains(name));
        ((RecyclerView) home.findViewById(R.id.list)).scrollToPosition(listed(home).indexOf(name));
        idleUntil(() -> shows(home, name));
        // Tapping the row records the detail intent instead of starting it. The test takes the
        // intent and builds the activity itself with buildActivity and setup.
        click(row(home, name));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OpportunityDetailActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<OpportunityDetailActivity> controller = Robolectric.buildActivity(OpportunityDetailActivity.class, intent).setup();
        // The scroll view is expected to be shown only once the opportunity's data has arrived, so
        // it serves as the ready signal.
        idleUntil(() -> controller.get().findViewById(R.id.scrollView).isShown());
        return controller;
    }

    /** The statuses of the signed-in user's enrollments in the opportunity, as the server holds them. */
    private static List<Integer> statuses(String opportunityId) {
        List<Integer> statuses = new ArrayList<>();
        // Reads the enrollments as whichever user is currently signed in, which lets the callers
        // switch users between checks. A user with no enrollment yields an empty list.
        for (GetEnrollmentsResponseModel.ResultBean row : new OpportunitiesRepository().getOpportunityEnrollments(opportunityId).blockingFirst().getResult()) {
            statuses.add(row.getEnrollmentStatus());
        }
        return statuses;
    }

    /** The names of the opportunities the list of the Home screen holds. */
    private static List<String> listed(Activity home) {
        List<String> names = new ArrayList<>();
        // mValues is the adapter's own item list, so this includes rows that are not laid out on
        // screen.
        for (GetOpportunityResponseModel.ResultBean.ItemsBean item : ((OpportunityAdapter) ((RecyclerView) home.findViewById(R.id.list)).getAdapter()).mValues) names.add(item.getName());
        return names;
    }

    /** Taps the row of the latest sheet that shows the text. */
    private static void pick(String text) {
        // The sheet is captured once, so both the wait and the tap search the dialog that was
        // latest when pick began.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        idleUntil(() -> find(sheet, text) != null);
        click(row(sheet, text));
    }

    private static String sorted(CharSequence names) {
        // Splitting on ", " and rejoining after a sort gives one fixed order, whatever order the
        // names came in.
        List<String> list = new ArrayList<>(Arrays.asList(names.toString().split(", ")));
        Collections.sort(list);
        return String.join(", ", list);
    }

    /** The create enrollment screen the detail's enroll button opens. */
    private static Activity create(OpportunityDetailActivity detail) throws ClassNotFoundException {
        click(detail.findViewById(R.id.btn_enroll));
        idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return next(detail);
    }

    private static void assertMessage(Activity idea, String description, int message) {
        fillIdea(idea, description);
        click(idea.findViewById(R.id.btn_create_idea));
        assertTrue(shows(idea, idea.getString(message)));
        // Each message is expected to vanish within three seconds of main-looper time, so each
        // call leaves the screen clear for the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(shows(idea, idea.getString(message)));
    }

    /** The time button of a shift on the create enrollment screen. */
    static View shift(Activity create, String times) {
        return find(create.findViewById(R.id.create_enrollment_recyclerView), times);
    }

    static String text(int length) {
        // A new char array holds only '\0', and replacing each one gives exactly length copies of
        // the letter, so text(150) has 150 characters.
        return new String(new char[length]).replace('\0', 'أ');
    }

    static void fillIdea(Activity idea, String description) {
        ((EditText) idea.findViewById(R.id.ed_idea_name)).setText("مكتبة الحي");
        ((EditText) idea.findViewById(R.id.ed_idea_description)).setText(description);
        ((EditText) idea.findViewById(R.id.ed_idea_goals)).setText("نشر القراءة");
        ((EditText) idea.findViewById(R.id.ed_targeted)).setText("الأطفال");
        ((EditText) idea.findViewById(R.id.et_period)).setText("شهر");
    }

    /** The list row that holds the shown text. */
    static View row(View root, String text) {
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    static View find(View view, String text) {
        // Only shown TextViews match, and contentEquals compares characters whatever CharSequence
        // type the view holds. Children are searched in order, so the first match found
        // depth-first wins.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
