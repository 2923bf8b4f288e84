/*
 * Exercises Home and the screens its dashboard opens against the test backend, with a stored
 * session set up before every test. Most tests reach a screen through fromDashboard, which starts
 * Home, selects the dashboard tab through the bottom bar and follows one link. They then wait for
 * RecyclerView rows, located by the texts they show. Attendance tests place the device with
 * deviceAt and read each enrollment's status back through OpportunitiesRepository with statusOf. A
 * few tests read private fields of views or of the backend's store by reflection. The qualifier
 * gives a tall 400 by 2000 dp window, so list rows are laid out as children, where row can find
 * them.
 */
package com.pelrano.volunteer_android.dashboard;

import com.pelrano.volunteer_android.Adapters.MyEnrollmentAttendanceRecyclerViewAdapter;
import android.os.Looper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelrano.volunteer_android.Activities.CancelledEnrollmentsActivity;
import com.pelrano.volunteer_android.Activities.CompletedEnrollmentsActivity;
import com.pelrano.volunteer_android.Activities.HelpActivity;
import com.pelrano.volunteer_android.Activities.HomeActivity;
import com.pelrano.volunteer_android.Activities.InProgressEnrollmentsActivity;
import com.pelrano.volunteer_android.Activities.JoinRequestsActivity;
import com.pelrano.volunteer_android.Activities.LoginActivity;
import com.pelrano.volunteer_android.Activities.OpportunityDetailActivity;
import com.pelrano.volunteer_android.Activities.RateEnrollmentActivity;
import com.pelrano.volunteer_android.Activities.SocialNeedsActivity;
import com.pelrano.volunteer_android.Activities.UserProfile.ProfileActivity;
import com.pelrano.volunteer_android.AppTest;
import com.pelrano.volunteer_android.Fragments.EnrollmentAttendanceFragment;
import com.pelrano.volunteer_android.Fragments.EnrollmentFragment;
import com.pelrano.volunteer_android.Models.RequestModels.AttendanceRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.WithdrawEnrollmentRequestModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.Models.ResponseModels.GetEnrollmentsResponseModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;
import com.pelrano.volunteer_android.repository.AccountRepository;
import com.pelrano.volunteer_android.repository.OpportunitiesRepository;
import com.pelrano.volunteer_android.view_model.AccountViewModel;
import com.pelrano.volunteer_android.view_model.OpportunitiesViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** The dashboard's jobs and the attendance tab, each run from Home against the server replacement. */
@Config(qualifiers = "w400dp-h2000dp-xxhdpi")
public class DashboardJobsTest extends AppTest {

    /**
     * This is the device position the attendance tests use as the shift site. The radius test
     * offsets latitude from it.
     */
    private static final double SHIFT_LAT = 24.7136, SHIFT_LNG = 46.6753;

    @Before
    public void session() {
        // Each test starts with a stored session, so HomeActivity loads without going through
        // login.
        signIn();
    }

    @Test
    public void dashboardShowsStatisticsOpensItsLinksAndLogsOut() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        View dashboard = dashboard(home);
        // These figures come from the backend's seed data, so changing the seed changes the
        // expected statistics.
        assertEquals("7", text(dashboard, R.id.total_no_of_hours));
        assertEquals("1", text(dashboard, R.id.no_of_completed_enrollments));
        assertEquals("6", text(dashboard, R.id.no_of_enrolled_enrollments));
        assertEquals("محمد أحمد العتيبي", text(dashboard, R.id.tv_userstats_username));
        int[] links = {R.id.iv_enrollments, R.id.iv_enrollments_certificates, R.id.iv_enrollments_cancelled,
                R.id.btn_user_profile, R.id.btn_add_social_need, R.id.btn_requests, R.id.help};
        Class<?>[] screens = {InProgressEnrollmentsActivity.class, CompletedEnrollmentsActivity.class, CancelledEnrollmentsActivity.class,
                ProfileActivity.class, SocialNeedsActivity.class, JoinRequestsActivity.class, HelpActivity.class};
        // links and screens are parallel arrays. Each click must start the matching screen, and
        // getNextStartedActivity removes that intent, so the next link is checked on its own.
        for (int i = 0; i < links.length; i++) {
            click(dashboard.findViewById(links[i]));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        click(dashboard.findViewById(R.id.btn_logout));
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedPrefUtil.getInstance().getLogin());
        assertEquals(AppConstants.BASE_URL, SharedPrefUtil.getInstance().getBaseApiUrl());
        // After logout, the base URL is switched back to the logged-in one. The statistics call
        // then goes to the protected endpoint and must fail with 401, showing the old session no
        // longer authorizes.
        SharedPrefUtil.getInstance().setBaseApiUrl(AppConstants.BASE_URL_AFTER_LOGIN);
        assertTrue(failsUnauthorized(() -> new AccountRepository().getUserStatistics().blockingFirst()));
    }

    @Test
    public void inProgressListsStatusesAndOpensPendingOpportunity() throws Exception {
        Activity list = fromDashboard(R.id.iv_enrollments);
        RecyclerView rv = loadedList(list);
        assertTrue(rowOf(rv, "ورشة مهارات الحاسب").contains("قيد الانتظار"));
        assertTrue(rowOf(rv, "توزيع السلال الغذائية").contains("موافق عليه"));
        // Tapping an approved enrollment starts nothing, while a pending one opens its opportunity
        // detail with the ID opp-5.
        click(row(rv, "توزيع السلال الغذائية"));
        assertNull(shadowOf(list).getNextStartedActivity());
        click(row(rv, "ورشة مهارات الحاسب"));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(OpportunityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("opp-5", detail.getStringExtra(list.getString(R.string.opportunity_id)));
    }

    @Test
    public void completedShowsCertificateSavedAfterPermissionAndOpensRating() throws Exception {
        Activity list = fromDashboard(R.id.iv_enrollments_certificates);
        RecyclerView rv = loadedList(list);
        click(row(rv, "إفطار صائم").findViewById(R.id.tv_action));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(visibleTexts(sheet.getWindow().getDecorView()).contains("إفطار صائم"));
        click(sheet.findViewById(R.id.btn_take_screenshot));
        // The screenshot first asks for storage permission. grantStorage then answers that request
        // so the save can go on.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(list).getLastRequestedPermission().requestedPermissions[0]);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // The content resolver shadow captures whatever is written to image URI 1, so the saved
        // bytes can be checked afterwards.
        shadowOf(list.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), image);
        grantStorage(list);
        assertEquals(list.getString(R.string.certificate_downloaded_success), ShadowToast.getTextOfLatestToast());
        // Bytes 1 to 3 of a PNG file, after the first signature byte, are the ASCII letters PNG.
        // This shows the certificate was saved as PNG.
        assertEquals("PNG", new String(image.toByteArray(), 1, 3, "US-ASCII"));
        assertFalse(sheet.isShowing());
        // The other completed row's action opens rating instead of the certificate, with
        // enrollmentId opp-10.
        click(row(rv, "فعالية العيد للأطفال").findViewById(R.id.tv_action));
        Intent rate = shadowOf(list).getNextStartedActivity();
        assertEquals(RateEnrollmentActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("opp-10", rate.getStringExtra("enrollmentId"));
    }

    @Test
    public void ratingAllCriteriaMovesEnrollmentToCompleted() throws Exception {
        Activity rate = openRating();
        RecyclerView rv = rate.findViewById(R.id.recyclerview_layout);
        // The three criteria are rated thumbs up on rows 0 and 2 and thumbs down on row 1.
        for (int i = 0; i < 3; i++) click(rv.getChildAt(i).findViewById(i == 1 ? R.id.iv_thumbsDown : R.id.iv_thumbsUp));
        click(rate.findViewById(R.id.btn_rate));
        // The screen finishing is taken as the sign the rating was accepted. statusOf must then
        // read 3.
        idleUntil(rate::isFinishing);
        assertEquals(3, statusOf("opp-10"));
    }

    @Test
    public void cancelledListsCancelledOnesAndShowsTheirSheet() throws Exception {
        Activity list = fromDashboard(R.id.iv_enrollments_cancelled);
        RecyclerView rv = loadedList(list);
        // The seed data has exactly one cancelled enrollment.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(rowOf(rv, "تنظيف الشاطئ").contains("ملغي"));
        click(row(rv, "تنظيف الشاطئ").findViewById(R.id.tv_action));
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("تنظيف الشاطئ"));
    }

    @Test
    public void attendanceChecksInAndOutByGpsAndShowsQrCode() throws Exception {
        // The location is placed before Home is built, so it is already known when the attendance
        // tab starts.
        deviceAt(SHIFT_LAT, SHIFT_LNG);
        // Home is built through a controller instead of start, so recreate can be called later for
        // the rotation check.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        RecyclerView rv = attendance(home);
        View gps = row(rv, "توزيع السلال الغذائية");
        click(gps.findViewById(R.id.btn_checkIn));
        // The check-in button leaving its check-in label marks the server's answer as applied to
        // the row.
        idleUntil(() -> !text(row(rv, "توزيع السلال الغذائية"), R.id.btn_checkIn).equals(home.getString(R.string.check_in)));
        click(row(rv, "توزيع السلال الغذائية").findViewById(R.id.btn_checkOut));
        idleUntil(() -> !text(row(rv, "توزيع السلال الغذائية"), R.id.btn_checkOut).equals(home.getString(R.string.check_out)));
        // After both a check-in and a check-out, the enrollment's status reads 9.
        assertEquals(9, statusOf("opp-1"));

        click(row(rv, "حملة التوعية الصحية").findViewById(R.id.btn_checkIn));
        // Checking in to this second shift opens a dialog fragment tagged dialog, found through
        // the fragment manager.
        DialogFragment qr = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        View qrView = qr.getDialog().getWindow().getDecorView();
        assertTrue(visibleTexts(qrView).contains("حملة التوعية الصحية"));
        // The QR bitmap is decoded with ZXing and must give the check-in URL carrying the user,
        // opportunity and enrollment IDs.
        String code = decode(((BitmapDrawable) ((ImageView) qrView.findViewById(R.id.qrCodeView)).getDrawable()).getBitmap());
        assertEquals(AppConstants.QR_BASE_URL + "Enrollments/CheckIn?userId=7&opportunityId=opp-2&enrollmentId=enr-2", code);
        // Rotated, the screen brings the code back.
        controller.recreate();
        qr = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(visibleTexts(qr.getDialog().getWindow().getDecorView()).contains("حملة التوعية الصحية"));
    }

    @Test
    public void locationUpdatesStopOnceAFixArrives() {
        deviceAt(SHIFT_LAT, SHIFT_LNG);
        Activity help = start(HelpActivity.class);
        LocationManager manager = (LocationManager) help.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // getGpsStatus then getCurrentLocation must leave location listeners registered. One
        // simulated network fix and an idle must then remove them all.
        MyLib.LOCATION_FUNCTION.getGpsStatus(help);
        MyLib.LOCATION_FUNCTION.getCurrentLocation(help);
        assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        shadowOf(manager).simulateLocation(new Location(LocationManager.NETWORK_PROVIDER));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void failedCheckInAndOutHideTheLoaderAndRowsFollowTheirNewState() throws Exception {
        deviceAt(SHIFT_LAT, SHIFT_LNG);
        HomeActivity home = start(HomeActivity.class);
        RecyclerView rv = attendance(home);
        EnrollmentAttendanceFragment tab = openTab(home, EnrollmentAttendanceFragment.class);
        // Checked in meanwhile on another device, so the server refuses the tap.
        OpportunitiesRepository server = new OpportunitiesRepository();
        // Checking in first through the repository makes the later tap on the stale row fail. The
        // test expects the error toast and a hidden loader.
        server.checkIn(new AttendanceRequestModel("enr-1")).blockingFirst();
        click(row(rv, "توزيع السلال الغذائية").findViewById(R.id.btn_checkIn));
        idleUntil(() -> home.getString(R.string.error_occurred).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tab.regular_loader.isShown());

        // The SwipeRefreshLayout listener is private, so reflection reads mListener and calls
        // onRefresh the way a pull-to-refresh would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.swipe_container)).onRefresh();
        idleUntil(() -> rv.isShown() && !text(row(rv, "توزيع السلال الغذائية"), R.id.btn_checkIn).equals(home.getString(R.string.check_in)));
        View gps = row(rv, "توزيع السلال الغذائية");
        // Once the row shows the checked-in state, its check-in button has no click listener and
        // check-out is not drawn in the dark gray color.
        assertFalse(gps.findViewById(R.id.btn_checkIn).hasOnClickListeners());
        assertNotEquals(home.getColor(R.color.colorDarkGray), ((Button) gps.findViewById(R.id.btn_checkOut)).getCurrentTextColor());

        server.checkOut(new AttendanceRequestModel("enr-1")).blockingFirst();
        // Checking out through the repository makes the tap fail as well. The toast record is
        // reset first, so the wait sees the new error and not the earlier one.
        ShadowToast.reset();
        click(gps.findViewById(R.id.btn_checkOut));
        idleUntil(() -> home.getString(R.string.error_occurred).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(tab.regular_loader.isShown());
    }

    @Test
    public void attendanceAndDashboardDropTheirObserversWithTheirViews() {
        HomeActivity home = start(HomeActivity.class);
        attendance(home);
        dashboard(home);
        FragmentManager fragments = home.getSupportFragmentManager();
        for (Fragment f : fragments.getFragments())
            if (f instanceof EnrollmentAttendanceFragment || f instanceof EnrollmentFragment) fragments.beginTransaction().detach(f).commitNow();
        OpportunitiesViewModel attendance = new ViewModelProvider(home).get(OpportunitiesViewModel.class);
        AccountViewModel account = new ViewModelProvider(home).get(AccountViewModel.class);
        assertFalse(attendance.returnAttendance().hasObservers() || attendance.returnCheckInResponse().hasObservers()
                || attendance.returnCheckOutResponse().hasObservers());
        assertFalse(account.getUserStatisticsResponse().hasObservers() || account.getLogoutResponse().hasObservers());
    }

    @Test
    public void joinRequestAcceptedThroughDialogJoinsTenant() throws Exception {
        Activity requests = fromDashboard(R.id.btn_requests);
        RecyclerView rv = requests.findViewById(R.id.requests_rv);
        // Three join requests are expected: one accepted, one rejected and one that can still be
        // joined.
        idleUntil(() -> rv.getChildCount() == 3);
        assertTrue(rowOf(rv, "جمعية البر الخيرية").contains(requests.getString(R.string.accepted)));
        assertTrue(rowOf(rv, "مؤسسة المعرفة للتعليم").contains(requests.getString(R.string.rejected)));
        click(row(rv, "جمعية الصحة المجتمعية").findViewById(R.id.btn_enroll));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming in the dialog sends the join request. The success toast and the row turning
        // accepted are awaited, then the dialog must be closed.
        click(dialog.findViewById(R.id.btn_sure));
        idleUntil(() -> requests.getString(R.string.joined_tenant_succuss).equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> rowOf(rv, "جمعية الصحة المجتمعية").contains(requests.getString(R.string.accepted)));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void socialNeedIsCreatedWithCityFieldAndPickedLocation() throws Exception {
        // Fine location is granted before the form is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FragmentActivity form = (FragmentActivity) fromDashboard(R.id.btn_add_social_need);
        click(form.findViewById(R.id.btn_create_social_need));
        // Submitting the empty form must first show the description rule.
        assertTrue(shows(form, form.getString(R.string.social_need_description_required)));
        ((EditText) form.findViewById(R.id.ed_social_description)).setText("نقص في الحدائق العامة");
        ((EditText) form.findViewById(R.id.ed_social_solution)).setText("زراعة الأشجار");
        pick(form, R.id.btn_city, "الرياض");
        pick(form, R.id.btn_field, "البيئة");
        click(form.findViewById(R.id.location));
        View map = form.findViewById(R.id.map);
        idleUntil(() -> form.findViewById(R.id.btn_get_location).isShown());
        // A touch 100 pixels right of the map's center, on its horizontal mid-line, must keep the
        // latitude at SHIFT_LAT and move the longitude more than 0.001 above SHIFT_LNG.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f + 100, map.getHeight() / 2f, 0));
        click(form.findViewById(R.id.btn_get_location));
        // Confirming the location must close the map container and return to the form.
        assertFalse(form.findViewById(R.id.fragment_main_container).isShown());
        click(form.findViewById(R.id.btn_create_social_need));
        idleUntil(() -> shows(form, form.getString(R.string.social_need_success)));
        // The created need is read from the backend's private store, following the fields store, s
        // and socialNeeds. The first entry of that list is checked.
        JsonObject need = ((List<JsonObject>) storeField(storeField(backend, "store"), "s", "socialNeeds")).get(0);
        assertEquals("زراعة الأشجار", need.get("solution").getAsString());
        // The city picked by name must be stored as city id 1.
        assertEquals(1, need.get("cityid").getAsInt());
        assertEquals(SHIFT_LAT, Double.parseDouble(need.get("latitude").getAsString()), 1e-9);
        assertTrue(Double.parseDouble(need.get("longitude").getAsString()) > SHIFT_LNG + 0.001);
    }

    @Test
    public void socialNeedSheetsTappedBeforeTheirListsOpenNothing() throws Exception {
        // The form is started and both buttons are clicked while the test holds the backend
        // store's monitor. Neither button may open a dialog.
        synchronized (storeField(backend, "store")) {
            Activity form = start(SocialNeedsActivity.class);
            click(form.findViewById(R.id.btn_city));
            click(form.findViewById(R.id.btn_field));
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void helpLinksOpenTheirTargets() throws Exception {
        Activity help = fromDashboard(R.id.help);
        int[] ids = {R.id.faq, R.id.twitter, R.id.complains, R.id.contact_us};
        // The first three links must open their URLs with ACTION_VIEW. The contact link must dial
        // a tel: URI instead.
        String[] targets = {AppConstants.FAQ_URL, AppConstants.TWITTER_ACCOUNT, AppConstants.COMPLAINS_URL, "tel:" + AppConstants.CONTACT_US_NUMBER};
        for (int i = 0; i < ids.length; i++) {
            click(help.findViewById(ids[i]));
            Intent intent = shadowOf(help).getNextStartedActivity();
            assertEquals(i < 3 ? Intent.ACTION_VIEW : Intent.ACTION_DIAL, intent.getAction());
            assertEquals(targets[i], intent.getDataString());
        }
    }

    // ---- rules

    @Test
    public void checkInNeedsTheShiftRadius() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        RecyclerView rv = attendance(home);
        // At about 111 km per degree, 0.0054 degrees of latitude is roughly 600 m north of the
        // site, and 0.0040 is roughly 445 m. The first tap must be refused with status still 7,
        // and the second accepted, moving the status to 2.
        deviceAt(SHIFT_LAT + 0.0054, SHIFT_LNG);
        click(row(rv, "توزيع السلال الغذائية").findViewById(R.id.btn_checkIn));
        assertEquals(home.getString(R.string.out_of_area), ShadowToast.getTextOfLatestToast());
        assertEquals(7, statusOf("opp-1"));
        deviceAt(SHIFT_LAT + 0.0040, SHIFT_LNG);
        click(row(rv, "توزيع السلال الغذائية").findViewById(R.id.btn_checkIn));
        idleUntil(() -> statusOf("opp-1") == 2);
    }

    @Test
    public void checkInWaitsForTheShiftStart() throws Exception {
        deviceAt(SHIFT_LAT, SHIFT_LNG);
        HomeActivity home = start(HomeActivity.class);
        RecyclerView rv = attendance(home);
        // The row's adapter position is needed to reach its ViewHolder and to rebind only that
        // item after its start time is edited.
        int position = rv.getChildAdapterPosition(row(rv, "توزيع السلال الغذائية"));
        // A shift starting late this evening; shown again, its start must still read as PM.
        ((MyEnrollmentAttendanceRecyclerViewAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(position)).mItem.setEnrollmentStartTime("11:59 PM");
        rv.getAdapter().notifyItemChanged(position);
        shadowOf(Looper.getMainLooper()).idle();
        click(row(rv, "توزيع السلال الغذائية").findViewById(R.id.btn_checkIn));
        // With a start time of 11:59 PM the shift has not begun, so the tap must show the wait
        // message and leave the status at 7.
        assertEquals(home.getString(R.string.wait_for_shift), ShadowToast.getTextOfLatestToast());
        assertEquals(7, statusOf("opp-1"));
    }

    @Test
    public void listsKeepTheirOwnStatuses() throws Exception {
        // Withdrawing enr-9 adds a second cancelled entry, shown as withdrawn. Completed must keep
        // its two rows, and in-progress must show neither of them.
        new OpportunitiesRepository().withdrawOpportunityEnrollment(new WithdrawEnrollmentRequestModel("enr-9")).blockingFirst();
        RecyclerView cancelled = loadedList(fromDashboard(R.id.iv_enrollments_cancelled));
        assertEquals(2, cancelled.getAdapter().getItemCount());
        assertTrue(rowOf(cancelled, "ورشة مهارات الحاسب").contains("منسحب"));
        RecyclerView completed = loadedList(fromDashboard(R.id.iv_enrollments_certificates));
        assertEquals(2, completed.getAdapter().getItemCount());
        assertNotNull(row(completed, "إفطار صائم"));
        assertNotNull(row(completed, "فعالية العيد للأطفال"));
        RecyclerView inProgress = loadedList(fromDashboard(R.id.iv_enrollments));
        assertNull(row(inProgress, "إفطار صائم"));
        assertNull(row(inProgress, "فعالية العيد للأطفال"));
        assertNotNull(row(inProgress, "توزيع السلال الغذائية"));
    }

    @Test
    public void ratingIsSentOnlyWhenEveryCriterionIsRated() throws Exception {
        Activity rate = openRating();
        RecyclerView rv = rate.findViewById(R.id.recyclerview_layout);
        // With nothing rated, the must-rate-all message shows. Rating only two of the three rows
        // must still not send, so the screen stays open and the status stays 9.
        click(rate.findViewById(R.id.btn_rate));
        assertTrue(shows(rate, rate.getString(R.string.must_rate_all)));
        click(rv.getChildAt(0).findViewById(R.id.iv_thumbsUp));
        click(rv.getChildAt(2).findViewById(R.id.iv_thumbsDown));
        click(rate.findViewById(R.id.btn_rate));
        assertFalse(rate.isFinishing());
        assertEquals(9, statusOf("opp-10"));
    }

    // ---- helpers

    private static String text(View parent, int id) {
        // Assumes the view with this id is a TextView, since the cast throws otherwise.
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    private static View dashboard(HomeActivity home) {
        EnrollmentFragment fragment = openTab(home, EnrollmentFragment.class);
        // The username being filled in is taken as the sign the statistics have loaded.
        idleUntil(() -> !text(fragment.getView(), R.id.tv_userstats_username).isEmpty());
        return fragment.getView();
    }

    private static RecyclerView attendance(HomeActivity home) {
        EnrollmentAttendanceFragment fragment = openTab(home, EnrollmentAttendanceFragment.class);
        RecyclerView rv = fragment.getView().findViewById(R.id.recyclerview_layout);
        // The seed data is expected to give exactly two attendance rows before the list is
        // returned.
        idleUntil(() -> rv.getChildCount() == 2);
        return rv;
    }

    /** Clicks through the bottom bar until the tab showing the given fragment is selected. */
    private static <T extends Fragment> T openTab(HomeActivity home, Class<T> type) {
        ViewGroup bar = home.findViewById(R.id.bottom_navigation);
        // Returns right after the first click that makes a fragment of the type visible, so later
        // tabs are not clicked. If no tab does, it fails with an AssertionError naming the type.
        for (int i = 0; i < bar.getChildCount(); i++) {
            click(bar.getChildAt(i));
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError("no tab shows " + type.getSimpleName());
    }

    private static Activity fromDashboard(int link) throws Exception {
        HomeActivity home = start(HomeActivity.class);
        click(dashboard(home).findViewById(link));
        // next reads the activity Home started from that link.
        return next(home);
    }

    private static Activity openRating() throws Exception {
        Activity list = fromDashboard(R.id.iv_enrollments_certificates);
        click(row(loadedList(list), "فعالية العيد للأطفال").findViewById(R.id.tv_action));
        Activity rate = next(list);
        RecyclerView rv = rate.findViewById(R.id.recyclerview_layout);
        // The test waits for three criteria rows, so callers can index children 0 to 2.
        idleUntil(() -> rv.getChildCount() == 3);
        return rate;
    }

    private static RecyclerView loadedList(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.list);
        // The list counts as loaded once it has an adapter and every item has a child view, which
        // holds only while all rows fit the tall test window.
        idleUntil(() -> rv.getAdapter() != null && rv.getChildCount() == rv.getAdapter().getItemCount());
        return rv;
    }

    /**
     * Only laid-out children are searched. A row that is not laid out gives null.
     */
    private static View row(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getChildCount(); i++)
            if (visibleTexts(rv.getChildAt(i)).contains(name)) return rv.getChildAt(i);
        return null;
    }

    private static List<String> rowOf(RecyclerView rv, String name) {
        return visibleTexts(row(rv, name));
    }

    /** Clicks the button, then the row of the sheet it opened that shows the given name. */
    private static void pick(Activity form, int button, String name) {
        // This version selects the sheet row by its shown name, not by position.
        click(form.findViewById(button));
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_layout);
        click(row(rv, name));
    }

    private static void deviceAt(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled and network disabled, and the last known GPS fix is stamped with the
        // current wall-clock and elapsed-realtime times.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static void grantStorage(Activity activity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission callback is called directly with request code 110 and a granted result,
        // just as the system would after the dialog.
        activity.onRequestPermissionsResult(110, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private static int statusOf(String opportunityId) {
        // Enrollment types 0 and 1 are searched in turn. The first matching opportunity's status
        // is returned, or -1 when the opportunity is in neither list.
        for (int type = 0; type < 2; type++)
            for (GetEnrollmentsResponseModel.ResultBean row : new OpportunitiesRepository().getEnrollments(type).blockingFirst().getResult())
                if (row.getOpportunityId().equals(opportunityId))
                    return row.getEnrollmentStatus();
        return -1;
    }

    private static boolean failsUnauthorized(Runnable call) {
        try {
            call.run();
            return false;
        } catch (RuntimeException e) {
            // Any RuntimeException counts as a failure, and 401 is looked for in its message.
            // String.valueOf keeps a null message from throwing.
            return String.valueOf(e.getMessage()).contains("401");
        }
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // ZXing reads packed ARGB ints, so the pixels are copied with a row stride equal to the
        // width. A 300 by 300 bitmap, for example, fills 90,000 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Reads a private field of the server replacement, following the given names. */
    private static Object storeField(Object from, String... names) throws Exception {
        for (String name : names) {
            // Each name is looked up among the declared fields of the current object's runtime
            // class, so a field inherited from a superclass is not found.
            Field field = from.getClass().getDeclaredField(name);
            field.setAccessible(true);
            from = field.get(from);
        }
        return from;
    }
}
