/*
 * Lets the user edit the education and work part of the shared profile held in
 * ProfileActivity.result, then send it to the server. onCreate fills the text fields from that
 * profile and builds fixed education-level and job-type lists with bottom-sheet pickers. It also
 * requests the interest and skill lookups, whose LiveData observers build the two multi-select
 * sheets once data arrives. Adapter callbacks update the selected ids held in fields, validData
 * gates the save, and apiCallUpdateProfile fills an UpdateProfileModel and posts it. On a
 * successful response the observer copies the saved values back into ProfileActivity.result and
 * closes the screen.
 */
package com.pelrano.volunteer_android.Activities.UserProfile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.volunteer_android.Adapters.InterestsAdapter;
import com.pelrano.volunteer_android.Adapters.JobTypeAdapter;
import com.pelrano.volunteer_android.Adapters.KeyValuePairAdapter;
import com.pelrano.volunteer_android.Adapters.SkillsAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.KeyValue;
import com.pelrano.volunteer_android.Models.ProfileModel;
import com.pelrano.volunteer_android.Models.ResponseModels.InterestsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.SkillsResponseModel;
import com.pelrano.volunteer_android.Models.UpdateProfileModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.view_model.AccountViewModel;
import com.pelrano.volunteer_android.view_model.LookUpViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EducationInfoActivity extends BaseActivity implements KeyValuePairAdapter.CallBack, JobTypeAdapter.CallBack, InterestsAdapter.CallBack, SkillsAdapter.CallBack {

    @BindView(R.id.ed_available_hours)
    public EditText ed_available_hours;

    @BindView(R.id.ed_major)
    public EditText ed_major;

    @BindView(R.id.ed_working_experience)
    public EditText ed_working_experience;

    @BindView(R.id.ed_year_experience)
    public EditText ed_year_experience;

    @BindView(R.id.ed_practical_experience)
    public EditText ed_practical_experience;

    @BindView(R.id.ed_education)
    public Button ed_education;

    /**
     * Hours per day as parsed from ed_available_hours by validData; empty text gives 0, which
     * validData then rejects.
     */
    private int availableHoursPerDay;

    @BindView(R.id.ed_skills)
    public Button ed_skills;

    @BindView(R.id.ed_interests)
    public Button ed_interests;

    @BindView(R.id.ed_jobtype)
    public Button ed_job_type;


    /**
     * The education and job-type sheets are built in onCreate, so these two handlers need no null
     * check, unlike the skills and interests sheets.
     */
    @OnClick(R.id.ed_education)
    public void ed_education(View v) {
        educationLevelDialog.show();
    }

    @OnClick(R.id.ed_interests)
    public void ed_interests(View v) {
        // The interests sheet exists only after the lookup response arrives with a positive total
        // count; until then a tap does nothing.
        if (interestDialog != null)
            interestDialog.show();
    }

    @OnClick(R.id.ed_skills)
    public void ed_skills(View v) {
        if (skillsDialog != null)
            skillsDialog.show();
    }

    @OnClick(R.id.ed_jobtype)
    public void ed_job_type(View v) {
        jobTypeDialog.show();
    }

    @OnClick(R.id.back)
    public void back(View view) {
        onBackPressed();
    }


    @OnClick(R.id.btnUpdate)
    public void updateProfile(View view) {
        apiCallUpdateProfile();
    }

    /**
     * Maps each selected id to its getArName text. The key sets are what get sent on save and the
     * sizes are what validData counts; setInitialSkills and setInitialInterests seed them from the
     * profile.
     */
    private HashMap<Integer, String> skillsItemsBean = new HashMap<>();
    private HashMap<Integer, String> interestItemsBean = new HashMap<>();

    private LookUpViewModel lookUpViewModel;
    private AccountViewModel accountViewModel;
    private UpdateProfileModel model;

    /**
     * Zero means nothing is chosen, which validData rejects. Both are set from the profile when
     * each sheet is built, then replaced by the adapter callbacks.
     */
    public int educationLevelId;
    public int jobTypeID;

    private BottomSheetDialog educationLevelDialog;
    private BottomSheetDialog interestDialog;
    private BottomSheetDialog skillsDialog;
    private BottomSheetDialog jobTypeDialog;

    private SkillsAdapter skillsAdapter;
    private InterestsAdapter interestsAdapter;

    private RecyclerView skillsRecyclerView;
    private RecyclerView interestsRecyclerView;

    private List<KeyValue> educationLevels;

    /**
     * These lists follow the map above in the profile's own model shape, so a successful save can
     * store them straight into ProfileActivity.result.
     */
    private List<ProfileModel.ResultBean.SkillsBean> skillsSelected;
    private List<ProfileModel.ResultBean.InterestsBean> interestsSelected;
    private List<KeyValue> jobTypeList;

    /**
     * Each counter only ever moves from 0 to 1, marking whether the first toggle has already
     * cleared the selection taken from the profile.
     */
    private int skillChangeCount=0;
    private int interestChangeCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_info);
        // initListeners must come first: it creates the view models that the lookup calls below
        // use, and it registers the observers that build the skills and interests sheets.
        initListeners();
        setReceivedData();
        // Builds the list and then its sheet, which also sets the initial label and
        // educationLevelId from the profile; setJobType follows the same pattern.
        setEducationLevel();
        lookUpViewModel.getInterests(AppConstants.BASE_URL_AFTER_LOGIN + "Lookups/GetInterests");
        lookUpViewModel.getSkills(AppConstants.BASE_URL_AFTER_LOGIN + "Lookups/GetSkills");

        setJobType();
    }

    private void initListeners() {
        lookUpViewModel = new ViewModelProvider(this).get(LookUpViewModel.class);
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        model = accountViewModel.getUpdateProfileModel();

        lookUpViewModel.getSkillsResponse().observe(this, bean -> {
            if (bean != null) {
                // An empty or null result leaves skillsDialog null, so the skills button stays
                // inert. The sheet is built before the adapter because initSkillsModalBottomSheet
                // is what assigns skillsRecyclerView.
                if (bean.getTotalCount() > 0) {
                    initSkillsModalBottomSheet();
                    skillsAdapter = new SkillsAdapter(this, bean.getItems());
                    skillsRecyclerView.setAdapter(skillsAdapter);
                    setInitialSkills(bean.getItems());
                }
            }
        });

        lookUpViewModel.getInterestsResponse().observe(this, bean -> {
            if (bean != null) {
                if (bean.getTotalCount() > 0) {
                    initInterestModalBottomSheet();
                    interestsAdapter = new InterestsAdapter(this, bean.getItems());
                    interestsRecyclerView.setAdapter(interestsAdapter);
                    setInitialInterests(bean.getItems());
                }
            }
        });

        // The loader shown in apiCallUpdateProfile is hidden on either outcome. On success the
        // values just sent, plus the skill and interest bean lists, are copied into the shared
        // profile before the screen closes.
        accountViewModel.getUpdateProfileResponse().observe(this, success -> {
            hideFullScreenLoader();
            if (success) {
                ProfileActivity.result.setEducationLevel(model.getEducationLevel());
                ProfileActivity.result.setMajor(model.getMajor());
                ProfileActivity.result.setJobType(model.getJobType());
                ProfileActivity.result.setYearsOfExperience(model.getYearOfExperience());
                ProfileActivity.result.setWorkExperience(model.getWorkExperience());
                ProfileActivity.result.setVolunteeringExperience(model.getVolunteeringExperience());
                ProfileActivity.result.setAvailableDialyHours(model.getAvailableDailyHours());
                ProfileActivity.result.setPastVolunteeringHours(model.getPastVolunteeringHours());
                ProfileActivity.result.setSkills(skillsSelected);
                ProfileActivity.result.setInterests(interestsSelected);
                onBackPressed();
            } else {
                feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
            }
        });
    }

    /**
     * Numeric values go through String.valueOf because setText with an int is taken as a string
     * resource id.
     */
    private void setReceivedData() {
        ed_major.setText(ProfileActivity.result.getMajor());
        ed_year_experience.setText(String.valueOf(ProfileActivity.result.getYearsOfExperience()));
        ed_working_experience.setText(ProfileActivity.result.getWorkExperience());
        ed_practical_experience.setText(ProfileActivity.result.getVolunteeringExperience());
        ed_available_hours.setText(String.valueOf(ProfileActivity.result.getAvailableDialyHours()));

        // These lists start as whatever the profile holds; the first toggle in updateBySkills or
        // updateByInterest replaces them.
        skillsSelected = ProfileActivity.result.getSkills();
        interestsSelected = ProfileActivity.result.getInterests();
    }

    private void setEducationLevel() {

        // Ids 1 to 8 are fixed here. setInitialEducationLevel looks up the label by these ids, so
        // a stored id outside 1 to 8 leaves the button text as it was.
        educationLevels = new ArrayList<>();

        KeyValue primary = new KeyValue();

        primary.setId(1);
        primary.setName(getResources().getString(R.string.primary));

        educationLevels.add(primary);

        KeyValue intermediate = new KeyValue();

        intermediate.setId(2);
        intermediate.setName(getResources().getString(R.string.intermediate));

        educationLevels.add(intermediate);

        KeyValue secondary = new KeyValue();

        secondary.setId(3);
        secondary.setName(getResources().getString(R.string.secondary));

        educationLevels.add(secondary);


        KeyValue diploma = new KeyValue();

        diploma.setId(4);
        diploma.setName(getResources().getString(R.string.diploma));

        educationLevels.add(diploma);

        KeyValue bachelor = new KeyValue();

        bachelor.setId(5);
        bachelor.setName(getResources().getString(R.string.bachelor));

        educationLevels.add(bachelor);


        KeyValue masters = new KeyValue();

        masters.setId(6);
        masters.setName(getResources().getString(R.string.masters));

        educationLevels.add(masters);


        KeyValue doc = new KeyValue();

        doc.setId(7);
        doc.setName(getResources().getString(R.string.phd));

        educationLevels.add(doc);

        KeyValue others = new KeyValue();

        others.setId(8);
        others.setName(getResources().getString(R.string.other));

        educationLevels.add(others);

        initEducationLevelModalBottomSheet();
    }

    private void initEducationLevelModalBottomSheet() {
        // The sheet is a single-choice list; the adapter reports a pick through update(), which
        // also dismisses the sheet.
        View modalBottomSheet = getLayoutInflater().inflate(R.layout.city_filter_bottom_sheet, null);
        educationLevelDialog = new BottomSheetDialog(this);
        educationLevelDialog.setContentView(modalBottomSheet);
        // With cancelling disabled, the sheet closes only through the close icon or a selection.
        educationLevelDialog.setCanceledOnTouchOutside(false);
        educationLevelDialog.setCancelable(false);

        TextView tv_title = educationLevelDialog.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.education_info));

        ImageView close = educationLevelDialog.findViewById(R.id.close);

        close.setOnClickListener(view -> educationLevelDialog.dismiss());

        RecyclerView recyclerView = modalBottomSheet.findViewById(R.id.recyclerview_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new KeyValuePairAdapter(this, educationLevels, this));

        // This must run after educationLevels is filled, because it searches that list for the
        // stored id.
        setInitialEducationLevel(ProfileActivity.result.getEducationLevel());

    }

    public void initInterestModalBottomSheet() {
        View modalBottomSheet = getLayoutInflater().inflate(R.layout.fields_bottom_sheet, null);
        interestDialog = new BottomSheetDialog(this);
        interestDialog.setContentView(modalBottomSheet);
        interestDialog.setCanceledOnTouchOutside(false);
        interestDialog.setCancelable(false);

        TextView tv_title = interestDialog.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.interests));

        ImageView close = interestDialog.findViewById(R.id.close);

        // Only this icon dismisses the sheet, so the label is synced here. The order comes from
        // the HashMap, and an empty selection shows the label again.
        close.setOnClickListener(view -> {
            if (interestItemsBean.size() > 0) {
                String result = TextUtils.join(", ", interestItemsBean.values());
                ed_interests.setText(result);
            } else
                ed_interests.setText(getResources().getString(R.string.interests));
            interestDialog.dismiss();
        });
        // No adapter is set here; the interests observer attaches one once the items arrive.
        interestsRecyclerView = modalBottomSheet.findViewById(R.id.recyclerview_layout);
        interestsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Marks lookup items that are already in the profile. For each lookup item it scans the
     * profile interests by id, adding each match to the map and to the label list. The label keeps
     * lookup order: lookup [A, B, C] with profile [C, A] gives "A, C".
     */
    private void setInitialInterests(List<InterestsResponseModel.ResultBean.ItemsBean> initialList) {
        List<String> selectedItems = new ArrayList<>();
        // With no profile interests the map stays empty and the button keeps its layout text.
        if (ProfileActivity.result.getInterests() != null) {
            for (InterestsResponseModel.ResultBean.ItemsBean bean : initialList) {
                for (ProfileModel.ResultBean.InterestsBean profileInterest : ProfileActivity.result.getInterests()) {
                    if (profileInterest.getInterest().getId() == bean.getInterest().getId()) {
                        selectedItems.add(bean.getInterest().getArName());
                        interestItemsBean.put(bean.getInterest().getId(), bean.getInterest().getArName());
                    }
                }
            }

            if (selectedItems.size() > 0) {
                String result = TextUtils.join(", ", selectedItems);
                ed_interests.setText(result);
            }
        }
    }

    public void initSkillsModalBottomSheet() {
        View modalBottomSheet = getLayoutInflater().inflate(R.layout.fields_bottom_sheet, null);
        skillsDialog = new BottomSheetDialog(this);
        skillsDialog.setContentView(modalBottomSheet);
        skillsDialog.setCanceledOnTouchOutside(false);
        skillsDialog.setCancelable(false);

        TextView tv_title = skillsDialog.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.skills));

        ImageView close = skillsDialog.findViewById(R.id.close);

        // The dialog is not cancelable, so this icon is the only way out, and the label is always
        // refreshed here. The text follows HashMap value order, not the order of checking. If
        // nothing is selected, the label shows again.
        close.setOnClickListener(view -> {
            if (skillsItemsBean.size() > 0) {
                String result = TextUtils.join(", ", skillsItemsBean.values());
                ed_skills.setText(result);
            } else
                ed_skills.setText(getResources().getString(R.string.skills));
            skillsDialog.dismiss();
        });
        skillsRecyclerView = modalBottomSheet.findViewById(R.id.recyclerview_layout);
        skillsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Uses the same matching as setInitialInterests, applied to skills. A profile skill id missing
     * from the lookup never enters skillsItemsBean, so it is not in the ids sent on save.
     */
    private void setInitialSkills(List<SkillsResponseModel.ResultBean.ItemsBean> initialList) {
        List<String> selectedItems = new ArrayList<>();
        if (ProfileActivity.result.getSkills() != null) {
            for (SkillsResponseModel.ResultBean.ItemsBean bean : initialList) {
                for (ProfileModel.ResultBean.SkillsBean profileSkill : ProfileActivity.result.getSkills()) {
                    if (profileSkill.getSkill().getId() == bean.getSkill().getId()) {
                        selectedItems.add(bean.getSkill().getArName());
                        skillsItemsBean.put(bean.getSkill().getId(), bean.getSkill().getArName());
                    }
                }
            }

            if (selectedItems.size() > 0) {
                String result = TextUtils.join(", ", selectedItems);
                ed_skills.setText(result);
            }
        }
    }

    private void setJobType() {
        // Job-type ids 1 to 7 are fixed here; setInitialJobType matches the profile's stored job
        // type against them.
        jobTypeList = new ArrayList<>();

        KeyValue govtEmp = new KeyValue();

        govtEmp.setId(1);
        govtEmp.setName(getResources().getString(R.string.government_jobType));

        jobTypeList.add(govtEmp);

        KeyValue privateEmp = new KeyValue();

        privateEmp.setId(2);
        privateEmp.setName(getResources().getString(R.string.private_jobType));

        jobTypeList.add(privateEmp);

        KeyValue nonProfit = new KeyValue();

        nonProfit.setId(3);
        nonProfit.setName(getResources().getString(R.string.nonprofit_jobType));

        jobTypeList.add(nonProfit);

        KeyValue student = new KeyValue();

        student.setId(4);
        student.setName(getResources().getString(R.string.student_jobType));
        jobTypeList.add(student);

        KeyValue retired = new KeyValue();

        retired.setId(5);
        retired.setName(getResources().getString(R.string.retired_jobType));

        jobTypeList.add(retired);

        KeyValue ownBus = new KeyValue();

        ownBus.setId(6);
        ownBus.setName(getResources().getString(R.string.ownbusiness_jobType));
        jobTypeList.add(ownBus);

        KeyValue others = new KeyValue();

        others.setId(7);
        others.setName(getResources().getString(R.string.other));
        jobTypeList.add(others);

        initJobTypeModalBottomSheet();
    }

    public void initJobTypeModalBottomSheet() {
        View modalBottomSheet = getLayoutInflater().inflate(R.layout.city_filter_bottom_sheet, null);
        jobTypeDialog = new BottomSheetDialog(this);
        jobTypeDialog.setContentView(modalBottomSheet);
        jobTypeDialog.setCanceledOnTouchOutside(false);
        jobTypeDialog.setCancelable(false);

        TextView tv_title = jobTypeDialog.findViewById(R.id.tv_title);
        tv_title.setText(getResources().getString(R.string.jobType));

        ImageView close = jobTypeDialog.findViewById(R.id.close);

        close.setOnClickListener(view -> jobTypeDialog.dismiss());

        RecyclerView recyclerView = modalBottomSheet.findViewById(R.id.recyclerview_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new JobTypeAdapter(this, jobTypeList, this));
        // jobTypeID is set from the profile even when no entry matches, so a stored 0 stays 0 and
        // validData then asks for a choice.
        setInitialJobType(ProfileActivity.result.getJobType());
    }

    /**
     * The scan does not break early, but the ids in jobTypeList are distinct, so at most one label
     * is set.
     */
    private void setInitialJobType(int JobtypeId) {
        this.jobTypeID = JobtypeId;
        for (int i = 0; i < jobTypeList.size(); i++) {
            if (jobTypeList.get(i).getId() == JobtypeId) {
                ed_job_type.setText(jobTypeList.get(i).getName());
            }
        }
    }


    private void setInitialEducationLevel(int EducationLevelId) {
        this.educationLevelId = EducationLevelId;
        for (int i = 0; i < educationLevels.size(); i++) {
            if (educationLevels.get(i).getId() == EducationLevelId) {
                ed_education.setText(educationLevels.get(i).getName());
            }
        }
    }

    /**
     * Nothing is sent unless validData passes. validData also parses the hours value that is read
     * below.
     */
    private void apiCallUpdateProfile() {
        if (validData()) {
            // A null model from the view model is replaced so the setters below have a target; the
            // response observer later reads this same field.
            if (model == null)
                model = new UpdateProfileModel();
            model.setEducationLevel(educationLevelId);
            model.setMajor(ed_major.getText().toString().trim());
            model.setJobType(jobTypeID);
            // Empty text becomes 0; any other text goes to Integer.parseInt as it is.
            model.setYearOfExperience(ed_year_experience.getText().toString().equals("") ? 0 : Integer.parseInt(ed_year_experience.getText().toString()));
            model.setVolunteeringExperience(ed_practical_experience.getText().toString().trim());
            model.setWorkExperience(ed_working_experience.getText().toString().trim());
            // Parsed earlier by validData, so validData must run before this value is read.
            model.setAvailableDailyHours(availableHoursPerDay);
            // Past volunteering hours cannot be edited on this screen, so the profile's value is
            // sent back unchanged.
            model.setPastVolunteeringHours(ProfileActivity.result.getPastVolunteeringHours());

            // The ids come from the map key sets, so each id is sent once, in HashMap order.
            model.setSkillIds(new ArrayList<>(skillsItemsBean.keySet()));
            model.setInterestIds(new ArrayList<>(interestItemsBean.keySet()));

            accountViewModel.updateProfile(AppConstants.BASE_URL + "AccountAPI/UpdateProfile", model);
            // The update-response observer in initListeners hides this loader.
            showFullScreenLoader();
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one warning shows.
     * Example: education chosen, job type chosen, 4 hours and 2 skills gives the skills warning,
     * and interests are never checked.
     */
    private boolean validData() {

        // Hours are parsed before any check so that apiCallUpdateProfile can read the field
        // afterwards.
        availableHoursPerDay = ed_available_hours.getText().toString().equals("") ? 0 : Integer.parseInt(ed_available_hours.getText().toString());

        if (educationLevelId == 0) {
            feedbackMessage(this, getString(R.string.education_level_required), AppConstants.NotificationType.WARNING);
            return false;
        } else if (jobTypeID == 0) {
            feedbackMessage(this, getResources().getString(R.string.jobType_required), AppConstants.NotificationType.WARNING);
            return false;
        } else if (availableHoursPerDay <= 0) {
            feedbackMessage(this, getString(R.string.available_hour_should_be_more_than_0), AppConstants.NotificationType.WARNING);
            return false;
        } else if (skillsItemsBean.size() < 3) {
            feedbackMessage(this, getString(R.string.skills_max_count_msg), AppConstants.NotificationType.WARNING);
            return false;
        } else if (interestItemsBean.size() < 3) {
            feedbackMessage(this, getString(R.string.interest_max_count_msg), AppConstants.NotificationType.WARNING);
            return false;
        } else {
            return true;
        }
    }

    /**
     * isChecked is ignored: the education level is a single choice, and picking one closes the
     * sheet.
     */
    @Override
    public void update(KeyValue educationLevel, boolean isChecked) {
        this.educationLevelId = educationLevel.getId();
        ed_education.setText(educationLevel.getName());
        educationLevelDialog.dismiss();
    }

    @Override
    public void updateJobType(KeyValue jobTypeBean, boolean isChecked) {
        this.jobTypeID = jobTypeBean.getId();
        ed_job_type.setText(jobTypeBean.getName());
        jobTypeDialog.dismiss();
    }

    /**
     * Keeps interestItemsBean, which holds the ids sent, in step with interestsSelected, which is
     * written back on success, for each toggle.
     */
    @Override
    public void updateByInterest(InterestsResponseModel.ResultBean.ItemsBean interestListBean, boolean isChecked) {

        // the first change discards the selection loaded from the profile
        if (interestChangeCount == 0) {
            ++interestChangeCount;
            // Both collections are replaced, so after the first toggle only items checked from
            // then on are kept. Example: a profile with 4 interests where the user unchecks one
            // leaves both empty, and validData then needs three fresh checks.
            interestItemsBean = new HashMap<>();
            interestsSelected = new ArrayList<>();
        }
        if (!isChecked) {
            // Removal goes through the iterator so the map is not modified outside it while the
            // loop runs.
            for (Iterator<Map.Entry<Integer, String>> iterator = interestItemsBean.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<Integer, String> entry = iterator.next();
                Integer key = entry.getKey();
                if (key == interestListBean.getInterest().getId()) {
                    iterator.remove();
                }
            }

            // At most one bean is removed, and the loop breaks right after, so the for-each never
            // advances over the changed list.
            for (ProfileModel.ResultBean.InterestsBean bean : interestsSelected) {
                if (bean.getInterest().getId() == interestListBean.getInterest().getId()) {
                    interestsSelected.remove(bean);
                    break;
                }
            }

        } else {
            // put overwrites, so checking an id that is already present keeps a single map entry,
            // while interestsSelected still gets a new bean.
            interestItemsBean.put(interestListBean.getInterest().getId(), interestListBean.getInterest().getArName());

            // A profile-shaped bean is built from the lookup item so the list can be stored into
            // ProfileActivity.result as it is.
            ProfileModel.ResultBean.InterestsBean interestsBean = new ProfileModel.ResultBean.InterestsBean();
            ProfileModel.ResultBean.InterestsBean.InterestBean interestBean = new ProfileModel.ResultBean.InterestsBean.InterestBean();

            interestBean.setArName(interestListBean.getInterest().getArName());
            interestBean.setEnName(interestListBean.getInterest().getEnName());
            interestBean.setId(interestListBean.getInterest().getId());
            interestsBean.setInterest(interestBean);

            interestsSelected.add(interestsBean);
        }
    }

    /**
     * Works like updateByInterest, but for skills, keeping skillsItemsBean and skillsSelected in
     * step.
     */
    @Override
    public void updateBySkills(SkillsResponseModel.ResultBean.ItemsBean skillItem, boolean isChecked) {
        // the first change discards the selection loaded from the profile
        if (skillChangeCount == 0) {
            ++skillChangeCount;
            // As with interests, both collections restart empty on the first toggle, so only
            // skills checked from here on reach the save.
            skillsItemsBean = new HashMap<>();
            skillsSelected = new ArrayList<>();
        }
        if (!isChecked) {
            for (Iterator<Map.Entry<Integer, String>> iterator = skillsItemsBean.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<Integer, String> entry = iterator.next();
                Integer key = entry.getKey();
                if (key == skillItem.getSkill().getId()) {
                    iterator.remove();
                }
            }

            for (ProfileModel.ResultBean.SkillsBean bean : skillsSelected) {
                if (bean.getSkill().getId() == skillItem.getSkill().getId()) {
                    skillsSelected.remove(bean);
                    break;
                }
            }

        } else {
            skillsItemsBean.put(skillItem.getSkill().getId(), skillItem.getSkill().getArName());

            ProfileModel.ResultBean.SkillsBean skillsBean = new ProfileModel.ResultBean.SkillsBean();
            ProfileModel.ResultBean.SkillsBean.SkillBean skillBean = new ProfileModel.ResultBean.SkillsBean.SkillBean();

            skillBean.setArName(skillItem.getSkill().getArName());
            skillBean.setEnName(skillItem.getSkill().getEnName());
            skillBean.setId(skillItem.getSkill().getId());
            skillsBean.setSkill(skillBean);

            skillsSelected.add(skillsBean);
        }
    }
}
