/*
 * Collects the education and work part of registration: an education level and a job type picked
 * from fixed lists in bottom sheets, skills and interests picked from lists fetched through
 * LookUpViewModel, and several experience text fields. onCreate reads the RegisterRequestModel
 * passed in the intent, sets up the view-model observers and then builds the four sheets. The
 * skills and interests sheets request their data, and the observers fill those sheets'
 * RecyclerViews when the responses arrive. Adapter callbacks record each choice in fields. The
 * next button runs getModel, which validates the form, copies the values into the same model and
 * passes it on to RegisterFinalStepActivity.
 */
package com.pelrano.volunteer_android.Activities.Register;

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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.volunteer_android.Adapters.InterestsAdapter;
import com.pelrano.volunteer_android.Adapters.JobTypeAdapter;
import com.pelrano.volunteer_android.Adapters.KeyValuePairAdapter;
import com.pelrano.volunteer_android.Adapters.SkillsAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.KeyValue;
import com.pelrano.volunteer_android.Models.RequestModels.RegisterRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.InterestsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.SkillsResponseModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.view_model.LookUpViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the callback for all four sheet adapters: update and updateJobType receive single picks,
 * while updateBySkills and updateByInterest receive toggles.
 */
public class RegisterStep6Activity extends BaseActivity implements KeyValuePairAdapter.CallBack,
        JobTypeAdapter.CallBack
        , SkillsAdapter.CallBack, InterestsAdapter.CallBack {

    @BindView(R.id.ed_education)
    public Button ed_education;
    @BindView(R.id.ed_major)
    public EditText ed_major;
    @BindView(R.id.ed_interests)
    public Button ed_interests;
    @BindView(R.id.ed_skills)
    public Button ed_skills;
    @BindView(R.id.ed_jobtype)
    public Button ed_jobtype;
    @BindView(R.id.ed_year_experience)
    public EditText ed_year_experience;
    @BindView(R.id.ed_working_experience)
    public EditText ed_working_experience;
    @BindView(R.id.ed_practical_experience)
    public EditText ed_practical_experience;
    @BindView(R.id.ed_available_hours)
    public EditText ed_available_hours;
    @BindView(R.id.btn_update_profile)
    Button btn_update_profile;
    private BottomSheetDialog skillsDialog;
    private BottomSheetDialog interestDialog;
    private BottomSheetDialog educationLevelDialog;
    private BottomSheetDialog jobTypeDialog;
    /**
     * Education-level rows with ids 1 to 8, filled once by setEducationLevel and shared with the
     * sheet's KeyValuePairAdapter.
     */
    private final List<KeyValue> items = new ArrayList<KeyValue>();
    private final List<KeyValue> jobTypeList = new ArrayList<KeyValue>();
    /**
     * -1 means nothing has been picked yet; getModel rejects the form while either id is still -1.
     */
    private int educationLevelId = -1;
    private int jobTypeID = -1;
    private LookUpViewModel lookUpViewModel;
    private RecyclerView skillsRecyclerView;
    private RecyclerView interestsRecyclerView;
    private SkillsAdapter skillsAdapter;
    private InterestsAdapter interestsAdapter;
    private RegisterRequestModel recievedData;
    /**
     * Picked skills keyed by skill id, with the name from getArName as the value. The keys become
     * the skill ids sent on and the values become the button summary. Keying by id keeps one entry
     * per skill.
     */
    private HashMap<Integer, String> skillsItemsBean;
    private HashMap<Integer, String> interestItemsBean;
    /**
     * Stays 0 until the first skill toggle, which swaps in a fresh map and sets this to 1, so the
     * swap happens only once.
     */
    private int skillChangeCount = 0;
    private int interestChangeCount = 0;

    public RegisterStep6Activity() {
        skillsItemsBean = new HashMap<>();
        interestItemsBean = new HashMap<>();
    }

    /**
     * The four selector buttons only open their sheets. The sheets are built in onCreate, so these
     * clicks rely on onCreate having finished.
     */
    @OnClick(R.id.ed_education)
    public void ed_education(View view) {
        //for education
        educationLevelDialog.show();
    }

    @OnClick(R.id.ed_interests)
    public void ed_interests(View view) {
        interestDialog.show();
    }

    @OnClick(R.id.ed_skills)
    public void ed_skills(View view) {
        skillsDialog.show();
    }

    @OnClick(R.id.ed_jobtype)
    public void ed_jobtype(View view) {
        jobTypeDialog.show();
    }

    /**
     * Validation and navigation live in getModel; a failed check only shows a warning, and the
     * user stays on this screen.
     */
    @OnClick(R.id.btn_update_profile)
    public void updateProfile(View view) {
        getModel();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_info);
        // The model built by earlier steps. This screen adds its own fields to it and forwards the
        // same object. getModel writes into it without a null check, so the extra must be present.
        recievedData = (RegisterRequestModel) getIntent().getSerializableExtra(SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL);
        // Must run before the skills and interests sheets are built, because those methods call
        // lookUpViewModel, which is created here.
        initListeners();
        btn_update_profile.setText(getResources().getString(R.string.next));
        setProgressBar();
        initEducationLevelModalBottomSheet();
        initJobTypeModalBottomSheet();
        initSkillsModalBottomSheet();
        initInterestModalBottomSheet();

    }

    private void initListeners() {
        lookUpViewModel = new ViewModelProvider(this).get(LookUpViewModel.class);
        // An adapter is installed only when the response holds at least one item, so a null or
        // empty result leaves the list blank.
        lookUpViewModel.getSkillsResponse().observe(this, bean -> {
            if (bean != null && bean.getTotalCount() > 0) {
                skillsAdapter = new SkillsAdapter(RegisterStep6Activity.this, bean.getItems());
                skillsRecyclerView.setAdapter(skillsAdapter);

            }
        });

        lookUpViewModel.getInterestsResponse().observe(this, bean -> {
            // The full-screen loader shown after the skills request is hidden only here, when the
            // interests response arrives, whether or not it has items.
            hideFullScreenLoader();
            if (bean != null && bean.getTotalCount() > 0) {
                interestsAdapter = new InterestsAdapter(RegisterStep6Activity.this, bean.getItems());
                interestsRecyclerView.setAdapter(interestsAdapter);
            }
        });

    }

    private void setProgressBar() {
        RoundCornerProgressBar progress1 = findViewById(R.id.progress_1);
        progress1.setVisibility(View.VISIBLE);
        progress1.setProgressColor(getColor(R.color.colorLightGreen));
        progress1.setProgressBackgroundColor(getColor(R.color.light_gray));
        // Max and progress are equal, so the bar is drawn full: 600 of 600.
        progress1.setMax(600);
        progress1.setProgress(600);
    }


    /**
     * Builds the eight fixed levels with ids 1 to 8 and labels from string resources; the picked
     * row's id is what getModel stores as the education level. The rows are appended to items, so
     * a second call would duplicate them.
     */
    private void setEducationLevel() {

        List<KeyValue> list = new ArrayList<>();
        KeyValue keyValue = new KeyValue();
        keyValue.setId(1);
        keyValue.setName(getResources().getString(R.string.primary));
        list.add(keyValue);
        KeyValue keyValue1 = new KeyValue();
        keyValue1.setId(2);
        keyValue1.setName(getResources().getString(R.string.intermediate));
        list.add(keyValue1);
        KeyValue keyValue2 = new KeyValue();
        keyValue2.setId(3);
        keyValue2.setName(getResources().getString(R.string.secondary));
        list.add(keyValue2);
        KeyValue keyValue3 = new KeyValue();
        keyValue3.setId(4);
        keyValue3.setName(getResources().getString(R.string.diploma));
        list.add(keyValue3);
        KeyValue keyValue4 = new KeyValue();
        keyValue4.setId(5);
        keyValue4.setName(getResources().getString(R.string.bachelor));
        list.add(keyValue4);
        KeyValue keyValue5 = new KeyValue();
        keyValue5.setId(6);
        keyValue5.setName(getResources().getString(R.string.masters));
        list.add(keyValue5);
        KeyValue keyValue6 = new KeyValue();
        keyValue6.setId(7);
        keyValue6.setName(getResources().getString(R.string.phd));
        list.add(keyValue6);
        KeyValue keyValue7 = new KeyValue();
        keyValue7.setId(8);
        keyValue7.setName(getResources().getString(R.string.other));
        list.add(keyValue7);
        items.addAll(list);
    }

    /**
     * Seven fixed job types with ids 1 to 7, appended to jobTypeList the same way.
     */
    private void setJobType() {

        List<KeyValue> list = new ArrayList<>();
        KeyValue keyValue = new KeyValue();
        keyValue.setId(1);
        keyValue.setName(getResources().getString(R.string.government_jobType));
        list.add(keyValue);
        KeyValue keyValue1 = new KeyValue();
        keyValue1.setId(2);
        keyValue1.setName(getResources().getString(R.string.private_jobType));
        list.add(keyValue1);
        KeyValue keyValue2 = new KeyValue();
        keyValue2.setId(3);
        keyValue2.setName(getResources().getString(R.string.nonprofit_jobType));
        list.add(keyValue2);
        KeyValue keyValue3 = new KeyValue();
        keyValue3.setId(4);
        keyValue3.setName(getResources().getString(R.string.student_jobType));
        list.add(keyValue3);
        KeyValue keyValue4 = new KeyValue();
        keyValue4.setId(5);
        keyValue4.setName(getResources().getString(R.string.retired_jobType));
        list.add(keyValue4);
        KeyValue keyValue5 = new KeyValue();
        keyValue5.setId(6);
        keyValue5.setName(getResources().getString(R.string.ownbusiness_jobType));
        list.add(keyValue5);
        KeyValue keyValue6 = new KeyValue();
        keyValue6.setId(7);
        keyValue6.setName(getResources().getString(R.string.other));
        list.add(keyValue6);
        jobTypeList.addAll(list);
    }

    //bottom sheet
    public void initEducationLevelModalBottomSheet() {

        final View view = getLayoutInflater().inflate(R.layout.city_filter_bottom_sheet, null);
        educationLevelDialog = new BottomSheetDialog(this);
        educationLevelDialog.setContentView(view);
        educationLevelDialog.setCanceledOnTouchOutside(false);
        educationLevelDialog.setCancelable(false);

        // Views are looked up through the dialog after setContentView, so they come from the
        // inflated sheet.
        TextView tv = educationLevelDialog.findViewById(R.id.tv_title);
        tv.setText(getResources().getString(R.string.education_info));
        ImageView iv = educationLevelDialog.findViewById(R.id.close);
        iv.setOnClickListener(v -> {
            educationLevelDialog.dismiss();
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is filled before the adapter is created, so the adapter starts with all eight
        // rows.
        setEducationLevel();
        recyclerView.setAdapter(new KeyValuePairAdapter(this, items, this));
    }


    /**
     * Follows the same pattern as the education sheet, reusing its layout with a job-type adapter;
     * updateJobType closes this sheet on a pick.
     */
    public void initJobTypeModalBottomSheet() {

        final View view = getLayoutInflater().inflate(R.layout.city_filter_bottom_sheet, null);
        jobTypeDialog = new BottomSheetDialog(this);
        jobTypeDialog.setContentView(view);
        jobTypeDialog.setCanceledOnTouchOutside(false);
        jobTypeDialog.setCancelable(false);

        TextView tv = jobTypeDialog.findViewById(R.id.tv_title);
        tv.setText(getResources().getString(R.string.jobType));
        ImageView iv = jobTypeDialog.findViewById(R.id.close);
        iv.setOnClickListener(v -> jobTypeDialog.dismiss());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setJobType();
        recyclerView.setAdapter(new JobTypeAdapter(this, jobTypeList, this));

    }

    /**
     * The skills sheet's list stays empty until the skills response arrives and the observer in
     * initListeners installs an adapter on skillsRecyclerView.
     */
    public void initSkillsModalBottomSheet() {

        final View view = getLayoutInflater().inflate(R.layout.fields_bottom_sheet, null);
        skillsDialog = new BottomSheetDialog(this);
        skillsDialog.setContentView(view);
        skillsDialog.setCanceledOnTouchOutside(false);
        skillsDialog.setCancelable(false);

        TextView tv = skillsDialog.findViewById(R.id.tv_title);
        tv.setText(getResources().getString(R.string.skills));
        ImageView iv = skillsDialog.findViewById(R.id.close);
        // Closing writes a summary into the skills button: the picked names joined with commas, so
        // two picks become "A, B". The names follow HashMap order, not pick order. With no picks,
        // the button goes back to its title.
        iv.setOnClickListener(v -> {
            if (skillsItemsBean.size() > 0) {
                String selectedSkills = TextUtils.join(", ", skillsItemsBean.values());
                ed_skills.setText(selectedSkills);
            } else
                ed_skills.setText(getResources().getString(R.string.skills));
            skillsDialog.dismiss();
        });
        skillsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_layout);
        skillsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts the request and then shows the loader, which the interests observer hides later.
        lookUpViewModel.getSkills(AppConstants.BASE_URL_AFTER_LOGIN + "Lookups/GetSkills");
        showFullScreenLoader();

    }

    /**
     * Built like the skills sheet; the response for this sheet is also what clears the loader.
     */
    public void initInterestModalBottomSheet() {

        final View view = getLayoutInflater().inflate(R.layout.fields_bottom_sheet, null);
        interestDialog = new BottomSheetDialog(this);
        interestDialog.setContentView(view);
        interestDialog.setCanceledOnTouchOutside(false);
        interestDialog.setCancelable(false);

        TextView tv = interestDialog.findViewById(R.id.tv_title);
        tv.setText(getResources().getString(R.string.interests));
        ImageView iv = interestDialog.findViewById(R.id.close);
        // Applies the same summary rule as the skills sheet to the interests button.
        iv.setOnClickListener(v -> {
            if (interestItemsBean.size() > 0) {
                String selectedInterest = TextUtils.join(", ", interestItemsBean.values());
                ed_interests.setText(selectedInterest);
            } else
                ed_interests.setText(getResources().getString(R.string.interests));
            interestDialog.dismiss();
        });
        interestsRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_layout);
        interestsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lookUpViewModel.getInterests(AppConstants.BASE_URL_AFTER_LOGIN + "Lookups/GetInterests");
    }


    /**
     * Checks run in a fixed order and stop at the first failure: education picked, job type
     * picked, years of experience above 0, daily hours above 0, then at least three skills and at
     * least three interests. Only when every check passes does the activity move on.
     */
    private void getModel() {


        // An empty field counts as 0, which then fails the matching check below; for example,
        // blank hours gives 0 and shows the hours warning.
        int yearExperience = ed_year_experience.getText().toString().equals("") ? 0 : Integer.parseInt(ed_year_experience.getText().toString());
        int hours = ed_available_hours.getText().toString().equals("") ? 0 : Integer.parseInt(ed_available_hours.getText().toString());
        if (educationLevelId == -1) {
            feedbackMessage(RegisterStep6Activity.this, getResources().getString(R.string.education_level_required), AppConstants.NotificationType.WARNING);
        } else if (jobTypeID == -1) {
            feedbackMessage(RegisterStep6Activity.this, getResources().getString(R.string.jobType_required), AppConstants.NotificationType.WARNING);
        } else if (yearExperience <= 0) {
            feedbackMessage(RegisterStep6Activity.this, getResources().getString(R.string.experience_should_be_more_than_0), AppConstants.NotificationType.WARNING);
        } else if (hours <= 0) {
            feedbackMessage(RegisterStep6Activity.this, getResources().getString(R.string.available_hour_should_be_more_than_0), AppConstants.NotificationType.WARNING);
        } else {
            // Fields are written as soon as the four basic checks pass. Skill and interest ids are
            // added only if their counts pass, so a failed count still leaves these earlier fields
            // set on the model.
            recievedData.setEducationLevel(educationLevelId);
            recievedData.setMajor(ed_major.getText().toString());
            recievedData.setJobType(jobTypeID);
            recievedData.setWorkExperience(ed_working_experience.getText().toString().trim());
            recievedData.setVolunteeringExperience(ed_practical_experience.getText().toString().trim());
            recievedData.setAvailableDailyHours(!ed_available_hours.getText().toString().equals("") ? Integer.parseInt(ed_available_hours.getText().toString()) : 0);
            // Three or more picks are required; for example, two skills shows the skills warning
            // and stops here.
            if (skillsItemsBean.size() >= 3) {
                // Ids are copied into a new list from the key set, so their order follows HashMap
                // iteration.
                recievedData.setSkillIds(new ArrayList<>(skillsItemsBean.keySet()));

                if (interestItemsBean.size() >= 3) {
                    recievedData.setInterestIds(new ArrayList<>(interestItemsBean.keySet()));
                    // Hands the same model object on to the final step under the same intent key
                    // it was received with.
                    MyLib.ActivityNavigation.setSerializableObjectAndNavigateToActivity(RegisterStep6Activity.this, RegisterFinalStepActivity.class, SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL, recievedData);
                } else {
                    feedbackMessage(RegisterStep6Activity.this, getResources().getString(R.string.interest_max_count_msg), AppConstants.NotificationType.WARNING);
                }

            } else {
                feedbackMessage(RegisterStep6Activity.this, getResources().getString(R.string.skills_max_count_msg), AppConstants.NotificationType.WARNING);
            }
        }
    }


    /**
     * Fires when a row in the education sheet is picked. It records the id and closes the sheet,
     * ignoring isSelected.
     */
    @Override
    public void update(KeyValue item, boolean isSelected) {
        // After this, educationLevelId is no longer -1, so getModel's first check passes.
        educationLevelId = item.getId();
        ed_education.setText(item.getName());
        educationLevelDialog.dismiss();
    }

    @Override
    public void updateJobType(KeyValue item, boolean isSelected) {
        // Same as update: stores the id for getModel, shows the name and closes the sheet, and
        // isSelected is not read.
        jobTypeID = item.getId();
        ed_jobtype.setText(item.getName());
        jobTypeDialog.dismiss();
    }

    /**
     * isSelected true adds the skill and false removes it. Entries are keyed by id, so
     * picking the same skill twice keeps one entry holding the latest name.
     */
    @Override
    public void updateBySkills(SkillsResponseModel.ResultBean.ItemsBean bean, boolean isSelected) {
        // On the very first toggle the map is replaced by an empty one, dropping any entries
        // already in it; later toggles keep adding to that new map.
        if (skillChangeCount == 0) {
            skillChangeCount++;
            skillsItemsBean = new HashMap<>();

        }
        if (isSelected) {
            skillsItemsBean.put(bean.getSkill().getId(), bean.getSkill().getArName());
        } else {

            // Removes the entry whose key equals the skill id; if that skill is not in the map,
            // nothing changes.
            for (Iterator<Integer> iterator = skillsItemsBean.keySet().iterator(); iterator.hasNext(); ) {
                Integer key = iterator.next();
                if (key.intValue() == bean.getSkill().getId()) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public void updateByInterest(InterestsResponseModel.ResultBean.ItemsBean bean, boolean isSelected) {
        // Interests follow the same rules as skills: the first toggle resets the map, true adds by
        // id and false removes by id.
        if (interestChangeCount == 0) {
            interestChangeCount++;
            interestItemsBean = new HashMap<>();
        }
        if (isSelected) {
            interestItemsBean.put(bean.getInterest().getId(), bean.getInterest().getArName());
        } else {
            for (Iterator<Integer> iterator = interestItemsBean.keySet().iterator(); iterator.hasNext(); ) {
                Integer key = iterator.next();
                if (key.intValue() == bean.getInterest().getId()) {
                    iterator.remove();
                }
            }
        }
    }
}
