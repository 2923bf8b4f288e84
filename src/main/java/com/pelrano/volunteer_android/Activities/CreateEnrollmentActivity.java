/*
 * Lets a volunteer pick shifts of one opportunity and enroll in them, either alone or with members
 * of a team they lead. The opportunity and an optional team list arrive as intent extras. The
 * opportunity's shifts, grouped by day, are copied into mValues and shown in the main list. Two
 * bottom sheets pick days and time ranges, and closing either one rebuilds mValues through
 * applyFilter. Checked shifts collect in selectedShifts. The create button then either sends an
 * individual enrollment or opens a two-step team and member dialog, and both requests report back
 * through ViewModel observers registered in onCreate.
 */
package com.pelrano.volunteer_android.Activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.volunteer_android.Adapters.LeaderTeamsAdapter;
import com.pelrano.volunteer_android.Adapters.MembersAdapter;
import com.pelrano.volunteer_android.Adapters.OpportunityShiftsRecyclerViewAdapter;
import com.pelrano.volunteer_android.Adapters.ShiftDaysAdapter;
import com.pelrano.volunteer_android.Adapters.ShiftsAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.KeyValue;
import com.pelrano.volunteer_android.Models.RequestModels.CreateEnrollmentRequestModel;
import com.pelrano.volunteer_android.Models.RequestModels.CreateTeamEnrollmentRequest;
import com.pelrano.volunteer_android.Models.ResponseModels.GetTeamsByLeaderIdResponse;
import com.pelrano.volunteer_android.Models.ResponseModels.OpportunityDetailResponseModel;
import com.pelrano.volunteer_android.Models.Shift;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.view_model.OpportunitiesViewModel;
import com.pelrano.volunteer_android.view_model.TeamsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback for LeaderTeamsAdapter and MembersAdapter, so team and member clicks in the
 * selection dialog land in teamClicked and memberClicked.
 */
public class CreateEnrollmentActivity extends BaseActivity implements LeaderTeamsAdapter.TeamsRecyclerViewAdapterCallBack, MembersAdapter.MembersRecyclerViewAdapterCallBack {

    //region Init
    @BindView(R.id.create_enrollment_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_days)
    Button btn_days;
    @BindView(R.id.btn_shifts)
    Button btn_shifts;
    @BindView(R.id.scrollView3)
    ScrollView scrollView3;
    @BindView(R.id.btn_create_enrollment)
    Button btn_create_enrollment;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    /**
     * Built only when the opportunity has at least one day group (see setRecyclerView), and
     * otherwise left null.
     */
    private BottomSheetDialog daysDialog, shiftsDialog;
    public OpportunityShiftsRecyclerViewAdapter shiftsRecyclerViewAdapter;
    /**
     * Null until the first shift is checked; each entry keeps the shift id and its remaining
     * capacity, which later caps the member count.
     */
    private List<Shift> selectedShifts;
    private OpportunityDetailResponseModel.ResultBean opportunity;
    private RecyclerView daysRecyclerView, shiftsRecyclerView;
    /**
     * Time ranges chosen in the shifts sheet; each name has the form "start - end", and
     * applyFilter compares that name with each shift's times.
     */
    private final List<KeyValue> selectedFilterShifts = new ArrayList<>();
    /**
     * Per-day shift groups currently listed. It is the list handed to shiftsRecyclerViewAdapter,
     * so it is final and refilled in place instead of being replaced.
     */
    private final ArrayList<List<OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean>> mValues = new ArrayList<>();
    /**
     * Days chosen in the days sheet; the name is the date string of the day's first shift and the
     * id is the day's index in getGroupedOpportunityShifts().
     */
    private final List<KeyValue> selectedFilterDays = new ArrayList<>();
    private Dialog dialog;
    /**
     * Null when the intent carries no team list; that null is what makes apiCallCreateEnrollment
     * send an individual enrollment.
     */
    private List<GetTeamsByLeaderIdResponse.Result> teams;
    private CreateTeamEnrollmentRequest request;
    private RecyclerView teamsRv, membersRv;
    private TextView stepTv, headerTv;
    private Button enrollBtn, backBtn;
    /**
     * Ids of the members checked in step 2, recreated empty each time a team is chosen.
     */
    private List<Long> selectedMembers;
    private ProgressBar progressBar;
    private OpportunitiesViewModel opportunitiesViewModel;
    private TeamsViewModel teamsViewModel;
    //endregion

    //region Override Methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_enrollment);
        // The observers only react to responses, so registering them before the views are filled
        // has no effect on the initial screen.
        initListeners();
        initView();
    }

//endregion

    //region Listeners
    @OnClick(R.id.iv_close_create_enrollment)
    public void close(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btn_days)
    public void openDayDialog(View view) {
        daysDialog.show();

    }

    @OnClick(R.id.btn_shifts)
    public void openShiftsDialog(View view) {
        shiftsDialog.show();
    }

    @OnClick(R.id.btn_create_enrollment)
    public void create(View view) {
        apiCallCreateEnrollment();
    }
//endregion

    //region Init Listeners & Views

    private void initListeners() {
        opportunitiesViewModel = new ViewModelProvider(this).get(OpportunitiesViewModel.class);
        teamsViewModel = new ViewModelProvider(this).get(TeamsViewModel.class);

        // A null response counts as failure. On success the screen closes 800 ms after the success
        // message is shown.
        opportunitiesViewModel.getCreateEnrollmentResponse().observe(this, response -> {
            hideFullScreenLoader();

            if (response != null) {
                feedbackMessage(this, getResources().getString(R.string.enrolled_success), AppConstants.NotificationType.SUCCESS);
                new Handler(Looper.getMainLooper()).postDelayed(this::onBackPressed, 800);
            } else {
                feedbackMessage(this, getResources().getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
            }
        });

        teamsViewModel.getCreateTeamInvitationResponse().observe(this, response -> {
            progressBar.setVisibility(View.GONE);

            // The team request needs both a response and its success flag. On failure the dialog
            // stays open with the progress bar hidden, so the user can press enroll again.
            if (response != null && response.getSuccess()) {
                dialog.dismiss();
                feedbackMessage(this, getResources().getString(R.string.enrolled_success), AppConstants.NotificationType.SUCCESS);
                new Handler(Looper.getMainLooper()).postDelayed(this::onBackPressed, 800);
            } else {
                Toast.makeText(this, R.string.error_occurred, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initView() {
        scrollView3.smoothScrollTo(0, 0);
        // opportunity must be loaded before setRecyclerView reads it.
        setDataReceived();
        setRecyclerView();
    }

    public void initDaysModalBottomSheet() {
        // No parent is passed because the BottomSheetDialog provides the container when
        // setContentView is called.
        @SuppressLint("InflateParams") View sheetView = getLayoutInflater().inflate(R.layout.fields_bottom_sheet, null);

        daysDialog = new BottomSheetDialog(this);
        daysDialog.setContentView(sheetView);
        // Neither sheet can be dismissed by an outside touch or back press, so the close button is
        // the only way out, and it always runs applyFilter.
        daysDialog.setCanceledOnTouchOutside(false);
        daysDialog.setCancelable(false);

        ImageView closeButton = daysDialog.findViewById(R.id.close);
        TextView tvTitle = daysDialog.findViewById(R.id.tv_title);
        TextView btnDescription = daysDialog.findViewById(R.id.bt_description);
        tvTitle.setText(getResources().getString(R.string.days));
        btnDescription.setText(getResources().getString(R.string.select_day));

        closeButton.setOnClickListener(view -> {
            applyFilter();
            daysDialog.dismiss();
        });
        daysRecyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerview_layout);
        daysRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Must run after daysRecyclerView gets its layout manager, since setDays attaches the
        // adapter to it.
        setDays();
    }

    public void initShiftsModalBottomSheet() {
        @SuppressLint("InflateParams") View sheetView = getLayoutInflater().inflate(R.layout.fields_bottom_sheet, null);

        shiftsDialog = new BottomSheetDialog(this);
        shiftsDialog.setContentView(sheetView);
        shiftsDialog.setCanceledOnTouchOutside(false);
        shiftsDialog.setCancelable(false);

        TextView tvTitle = shiftsDialog.findViewById(R.id.tv_title);
        TextView btnDescription = shiftsDialog.findViewById(R.id.bt_description);
        tvTitle.setText(getResources().getString(R.string.times));
        btnDescription.setText(getResources().getString(R.string.select_time));

        ImageView closeButton = shiftsDialog.findViewById(R.id.close);
        closeButton.setOnClickListener(view -> {
            applyFilter();
            shiftsDialog.dismiss();
        });
        shiftsRecyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerview_layout);
        shiftsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        setShifts();
    }

    /**
     * Each range is kept once, tagged with the index of the first day that has it. For example, if
     * days 0 and 1 both have "09:00 - 12:00" and only day 1 has "13:00 - 15:00", the list is those
     * two names with ids 0 and 1.
     */
    private void setShifts() {
        // distinct "start - end" time ranges over all days
        final List<KeyValue> availableShifts = new ArrayList<>();
        int i = 0;
        for (List<OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean> availableShiftList : opportunity.getGroupedOpportunityShifts()) {
            for (OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean availableShift : availableShiftList) {

                KeyValue keyValue = new KeyValue(availableShift.getStartTime() + " - " + availableShift.getEndTime(), i);

                boolean exist = availableShifts.stream().anyMatch(existing -> existing.getName().equals(keyValue.getName()));
                if (!exist) {
                    availableShifts.add(keyValue);
                }
            }
            // i counts days, not shifts, so it advances once per inner list.
            i++;
        }


        // Toggling a range only edits selectedFilterShifts; the list changes when the sheet is
        // closed.
        ShiftsAdapter shiftsAdapter = new ShiftsAdapter((keyValue, isAdd) -> {
            if (isAdd) {
                selectedFilterShifts.add(keyValue);
            } else {
                selectedFilterShifts.remove(keyValue);
            }
        }, availableShifts, this);
        shiftsRecyclerView.setAdapter(shiftsAdapter);
    }

    private void setDays() {

        // index is the day's position in the grouped shifts, and it becomes the KeyValue id that
        // applyFilter uses to fetch that day again.
        ShiftDaysAdapter daysAdapter = new ShiftDaysAdapter((index, shifts, isAdd) -> {
            if (isAdd) {
                selectedFilterDays.add(new KeyValue(shifts.get(0).getDateString(), index));
            } else {
                // Unchecking looks the day up by the date string of the group at index and removes
                // only the first match.
                for (int i = 0; i < selectedFilterDays.size(); i++) {
                    if (selectedFilterDays.get(i).getName().equals(opportunity.getGroupedOpportunityShifts().get(index).get(0).getDateString())) {
                        selectedFilterDays.remove(selectedFilterDays.get(i));
                        break;
                    }
                }
            }
        }, opportunity.getGroupedOpportunityShifts(), this);

        daysRecyclerView.setAdapter(daysAdapter);

    }

    private void setDataReceived() {
        // The activity needs this extra; every later step reads opportunity.
        opportunity = getIntent().getParcelableExtra(SharedPrefKeyConstants.Opportunity_info_key);
        // Starts with every day shown, matching an empty filter.
        mValues.addAll(opportunity.getGroupedOpportunityShifts());
        teams = (List<GetTeamsByLeaderIdResponse.Result>) getIntent().getSerializableExtra(SharedPrefKeyConstants.INFO_LEADER_TEAMS);
    }
//endregion

    //region Api Calls

    private void apiCallCreateEnrollment() {
        // Also covers the case where shifts were checked and then all unchecked, which leaves an
        // empty but non-null list.
        if (selectedShifts == null || selectedShifts.size() <= 0) {
            feedbackMessage(this, getResources().getString(R.string.select_time_to_enroll), AppConstants.NotificationType.WARNING);
            return;
        }

        if (teams == null) {
            CreateEnrollmentRequestModel request = new CreateEnrollmentRequestModel();
            // Team id 0 is sent for an individual enrollment; the opportunity id and the checked
            // shift ids complete the request.
            request.setTeamId(0);
            request.setOpportunityId(opportunity.getOpportunityId());
            List<Integer> shiftIds = new ArrayList<>();
            for (Shift shift : selectedShifts) {
                shiftIds.add(shift.getId());
            }
            request.setOpportunityShiftIds(shiftIds);
            // The loader is hidden again by the getCreateEnrollmentResponse observer, whether or
            // not the request succeeded.
            showFullScreenLoader();
            opportunitiesViewModel.createEnrollment(request);
        } else {
            showSelectTeamDialog();
        }
    }
    //endregion

    //region Recycler View Adapter

    private void setRecyclerView() {

        // The adapter, the filter sheets and the create button exist only when there is at least
        // one day group. With none, shiftsRecyclerViewAdapter stays null and the list gets no
        // adapter.
        if (opportunity.getGroupedOpportunityShifts().size() > 0) {
            shiftsRecyclerViewAdapter = new OpportunityShiftsRecyclerViewAdapter((checkedShift, isChecked) -> {
                if (!isChecked) {
                    // Shifts are matched by id. The break stops the loop right after the removal,
                    // since continuing a for-each over a list just changed would throw
                    // ConcurrentModificationException.
                    for (Shift shift : selectedShifts) {
                        if (shift.getId() == checkedShift.getId()) {
                            selectedShifts.remove(shift);
                            break;
                        }
                    }
                } else {
                    if (selectedShifts == null) {
                        selectedShifts = new ArrayList<>();
                    }
                    // The remaining capacity is stored with the id because memberClicked later
                    // limits the team size by it.
                    selectedShifts.add(new Shift(checkedShift.getId(), checkedShift.getRemainingCapacity()));
                }
            }, mValues, this);


            setNoResult(false);
            initDaysModalBottomSheet();
            initShiftsModalBottomSheet();

        } else {
            setNoResult(true);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shiftsRecyclerViewAdapter);

    }

    /**
     * Toggles the empty-state section against the create button and the filter row. They are
     * always shown in opposite states.
     */
    private void setNoResult(boolean isNoResult) {
        if (isNoResult) {
            findViewById(R.id.no_result_section).setVisibility(View.VISIBLE);
            btn_create_enrollment.setVisibility(View.GONE);
            filter_layout.setVisibility(View.GONE);
        } else {
            findViewById(R.id.no_result_section).setVisibility(View.GONE);
            btn_create_enrollment.setVisibility(View.VISIBLE);
            filter_layout.setVisibility(View.VISIBLE);
        }
    }

    //endregion

    //region help Methods
    @SuppressLint("NotifyDataSetChanged")
    private void applyFilter() {

        // Rebuilt from opportunity on every close of either sheet, so the result depends only on
        // the current day and range selections.
        mValues.clear();

        // Four cases. Days and ranges together keep, for each chosen day, its shifts matching each
        // chosen range. Days alone keep those days whole. Ranges alone scan every day. No
        // selection restores all days. Days or ranges with no match are dropped. For example, day
        // 2 with "09:00 - 12:00" gives one group holding only day 2's shifts with those times.
        if (selectedFilterDays.size() > 0) {
            if (selectedFilterShifts.size() > 0) {
                for (KeyValue day : selectedFilterDays) {
                    ArrayList<OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean> daysShift = new ArrayList<>();
                    for (KeyValue shift : selectedFilterShifts) {
                        // day.getId() is the day index stored by setDays, so it reads straight
                        // back into getGroupedOpportunityShifts().
                        for (OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean opportunityShiftsBean : opportunity.getGroupedOpportunityShifts().get(day.getId())) {
                            if (shift.getName().equals(opportunityShiftsBean.getStartTime() + " - " + opportunityShiftsBean.getEndTime())) {
                                daysShift.add(opportunityShiftsBean);
                                // Takes at most one shift per range in a day, the first whose
                                // times match.
                                break;
                            }
                        }
                    }
                    if (!daysShift.isEmpty()) {
                        mValues.add(daysShift);
                    }
                }
            } else {
                for (KeyValue day : selectedFilterDays) {
                    mValues.add(opportunity.getGroupedOpportunityShifts().get(day.getId()));
                }
            }
        } else if (selectedFilterShifts.size() > 0) {
            for (List<OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean> daysShift : opportunity.getGroupedOpportunityShifts()) {
                ArrayList<OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean> filterShiftList = new ArrayList<>();
                for (KeyValue shift : selectedFilterShifts) {
                    for (OpportunityDetailResponseModel.ResultBean.GroupedOpportunityShiftsBean opportunityShiftsBean : daysShift) {
                        if (shift.getName().equals(opportunityShiftsBean.getStartTime() + " - " + opportunityShiftsBean.getEndTime())) {
                            filterShiftList.add(opportunityShiftsBean);
                            break;
                        }
                    }
                }
                if (!filterShiftList.isEmpty()) {
                    mValues.add(filterShiftList);
                }
            }
        } else {
            // Output groups keep the order of selectedFilterDays, which is the order in which days
            // were checked, not date order.
            mValues.addAll(opportunity.getGroupedOpportunityShifts());
        }

        if (mValues.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            findViewById(R.id.no_result_section).setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.no_result_section).setVisibility(View.GONE);
            // The adapter is non-null here, because applyFilter runs only from the sheets, which
            // exist only when setRecyclerView built the adapter.
            shiftsRecyclerViewAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Step 2 of the team dialog swaps the team list for the chosen team's members and shows the
     * enroll and back buttons.
     */
    @Override
    public void teamClicked(GetTeamsByLeaderIdResponse.Result item) {
        teamsRv.setVisibility(View.GONE);
        membersRv.setVisibility(View.VISIBLE);
        headerTv.setText(R.string.choose_members);
        stepTv.setText(R.string.step_2);
        enrollBtn.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);
        // A new list per team, so members checked under an earlier team are not carried over.
        selectedMembers = new ArrayList<>();

        MembersAdapter adapter = new MembersAdapter(this, item.getMembers());
        membersRv.setAdapter(adapter);

        // Back returns to step 1 through showSelectTeamDialog, which reuses the same dialog.
        backBtn.setOnClickListener(v -> showSelectTeamDialog());
        enrollBtn.setOnClickListener(v -> {
            // Enrolling needs at least one member. The request carries the team id, opportunity
            // id, every checked shift id and the member ids, and the progress bar stays up until
            // the invitation observer answers.
            if (selectedMembers.size() < 1) {
                Toast.makeText(this, getString(R.string.choose_members), Toast.LENGTH_SHORT).show();
            } else {
                List<Integer> shiftIds = new ArrayList<>();
                for (Shift shift : selectedShifts) {
                    shiftIds.add(shift.getId());
                }
                request = new CreateTeamEnrollmentRequest();
                request.setTeamId(item.getId());
                request.setOpportunityId(opportunity.getOpportunityId());
                request.setOpportunityShiftIds(shiftIds);
                request.setTeamMembers(selectedMembers);

                progressBar.setVisibility(View.VISIBLE);
                teamsViewModel.createTeamInvitation(request);
            }
        });

    }

    /**
     * Adds or removes the member id as the box is checked or unchecked. A check that would go past
     * the limit is undone at once, and the box is cleared.
     */
    @Override
    public void memberClicked(GetTeamsByLeaderIdResponse.Result.Member item, Boolean isChecked, AppCompatCheckBox checkBox) {

        if (isChecked) {
            selectedMembers.add(item.getId());
            // selectedShifts was sorted ascending, so index 0 is the tightest shift, and at most
            // capacity minus one members may be chosen. With capacity 5, a fifth check makes the
            // size 5, which is greater than 4, so it is undone.
            if (selectedMembers.size() > selectedShifts.get(0).getRemainingCapacity() - 1) {
                selectedMembers.remove(item.getId());
                checkBox.setChecked(false);
                Toast.makeText(this, getString(R.string.no_more_seats), Toast.LENGTH_SHORT).show();
            }
        } else selectedMembers.remove(item.getId());
    }

    /**
     * Entered from the create button and from the back button. Each call re-sorts the shifts and
     * resets the dialog to step 1.
     */
    private void showSelectTeamDialog() {
        // smallest remaining capacity first; memberClicked limits members by the first shift
        selectedShifts.sort((shift, other) -> shift.getRemainingCapacity() - other.getRemainingCapacity());
        LeaderTeamsAdapter adapter = new LeaderTeamsAdapter(this, teams);
        // The dialog and its views are created once and cached in fields, so later calls only
        // reset what is visible.
        if (dialog == null) {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_select_team_members);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(true);
            teamsRv = dialog.findViewById(R.id.rv_teams);
            teamsRv.setAdapter(adapter);
            stepTv = dialog.findViewById(R.id.tv_step);
            headerTv = dialog.findViewById(R.id.tv_header);
            membersRv = dialog.findViewById(R.id.rv_members);
            enrollBtn = dialog.findViewById(R.id.btn_enroll);
            backBtn = dialog.findViewById(R.id.btn_back);
            progressBar = dialog.findViewById(R.id.progress_bar);
        }

        teamsRv.setVisibility(View.VISIBLE);
        membersRv.setVisibility(View.GONE);
        headerTv.setText(R.string.please_choose_a_team);
        stepTv.setText(R.string.step_1);
        enrollBtn.setVisibility(View.GONE);
        backBtn.setVisibility(View.GONE);

        dialog.show();
    }
    //endregion

}
