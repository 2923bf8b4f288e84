/*
 * Lets the user edit the health part of a profile: an emergency contact number, a blood type
 * picked from a bottom sheet, and optional chronic-disease and special-need descriptions, each
 * switched on or off by a yes/no button pair. onCreate sets the layout, then initListeners gets
 * the AccountViewModel and its UpdateProfileModel and observes the update result.
 * initBloodTypeModalBottomSheet fills the form from the static ProfileActivity.result, builds the
 * blood-type list and shows the current type. Saving validates the form, copies the inputs into
 * the model and sends it through the view model; on success the observer writes the saved values
 * back into ProfileActivity.result and closes the screen.
 */
package com.pelrano.volunteer_android.Activities.UserProfile;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.volunteer_android.Adapters.KeyValuePairAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.KeyValue;
import com.pelrano.volunteer_android.Models.UpdateProfileModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.view_model.AccountViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements KeyValuePairAdapter.CallBack so that a tap on a blood-type row in the bottom sheet
 * arrives in update().
 */
public class HealthInfoActivity extends BaseActivity implements KeyValuePairAdapter.CallBack {

    @BindView(R.id.ed_emergency_number)
    EditText ed_emergency_number;

    @BindView(R.id.ed_blood_type)
    Button ed_blood_type;

    /**
     * The layout ids are spelled 'choronic' while the fields say 'chronic'; each name must keep
     * matching its own side.
     */
    @BindView(R.id.btn_yes_choronic_disease)
    Button btn_yes_chronic_disease;

    @BindView(R.id.btn_no_choronic_disease)
    Button btn_no_chronic_disease;

    @BindView(R.id.ed_choronic_disease)
    EditText ed_chronic_disease;

    @BindView(R.id.btn_yes_special_need)
    Button btn_yes_special_need;

    @BindView(R.id.btn_no_special_need)
    Button btn_no_special_need;

    @BindView(R.id.ed_special_need)
    EditText ed_special_need;

    /**
     * Built once in initBloodTypeModalBottomSheet and reused for every tap on ed_blood_type.
     */
    private BottomSheetDialog bloodTypeDialog;
    private AccountViewModel accountViewModel;
    /**
     * Backing list for the bottom-sheet adapter; getBloodGroupTypes fills it with the fixed blood
     * types and setBloodType searches it to map an id to a name.
     */
    private final List<KeyValue> items = new ArrayList<>();
    /**
     * Currently chosen blood type id; validData treats 0 as no selection and blocks saving.
     */
    private int bloodTypeId;
    /**
     * Usually the instance held by the view model; apiCallUpdateProfile creates one only if it is
     * null, and the observer reads back the values written into it.
     */
    private UpdateProfileModel model;

    @OnClick(R.id.ed_blood_type)
    void bloodTypeSelect() {
        bloodTypeDialog.show();
    }

    @OnClick(R.id.btn_no_choronic_disease)
    void noChronicDisease() {
        setChronicDisease(false);
    }

    @OnClick(R.id.btn_yes_choronic_disease)
    void yesChronicDisease() {
        setChronicDisease(true);
    }

    @OnClick(R.id.btn_no_special_need)
    void noSpecialNeed() {
        setSpecialNeed(false);
    }

    @OnClick(R.id.btn_yes_special_need)
    void yesSpecialNeed() {
        setSpecialNeed(true);
    }

    @OnClick(R.id.btn_update_profile)
    void updateProfile() {
        apiCallUpdateProfile();
    }

    @OnClick(R.id.tv_back)
    void back() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBloodTypeModalBottomSheet writes into the form's EditTexts and Buttons, so it runs
        // after the layout is set.
        setContentView(R.layout.activity_health_info);
        initListeners();
        initBloodTypeModalBottomSheet();
    }

    private void initListeners() {
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        model = accountViewModel.getUpdateProfileModel();
        // The observer follows this activity's lifecycle, and the loader is hidden on both the
        // success and the failure path.
        accountViewModel.getUpdateProfileResponse().observe(this, res -> {
            hideFullScreenLoader();
            if (res) {
                // On success ProfileActivity.result is patched in place so the profile screen
                // shows the new values. An empty description is stored as no condition: for
                // example, tapping No hides the chronic field, the model gets "", and the result
                // ends with hasChronicDisease false and chronicDisease "".
                ProfileActivity.result.setBloodGroupType(model.getBloodGroupType());
                ProfileActivity.result.setEmergencyContactNumber(model.getEmergencyContactNumber());
                if(model.getChoronicDiseaseDescription().isEmpty()){
                    ProfileActivity.result.setHasChronicDisease(false);
                    ProfileActivity.result.setChronicDisease("");
                }
                else {
                    ProfileActivity.result.setHasChronicDisease(true);
                    ProfileActivity.result.setChronicDisease(model.getChoronicDiseaseDescription());
                }

                if(model.getDisabilityDescription().isEmpty()){
                    ProfileActivity.result.setHasDisability(false);
                    ProfileActivity.result.setDisability("");
                }
                else {
                    ProfileActivity.result.setHasDisability(true);
                    ProfileActivity.result.setDisability(model.getDisabilityDescription());
                }
                onBackPressed();
            } else {
                feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
            }
        });
    }

    public void initBloodTypeModalBottomSheet() {
        // Reuses the city filter bottom-sheet layout and sets its title and description to the
        // blood-type texts.
        View view = getLayoutInflater().inflate(R.layout.city_filter_bottom_sheet, null);
        bloodTypeDialog = new BottomSheetDialog(this);
        bloodTypeDialog.setContentView(view);
        // Neither an outside tap nor the back key dismisses the sheet; only the close icon or a
        // choice handled in update() closes it.
        bloodTypeDialog.setCanceledOnTouchOutside(false);
        bloodTypeDialog.setCancelable(false);

        TextView tvTitle = bloodTypeDialog.findViewById(R.id.tv_title);
        TextView tvDescription = bloodTypeDialog.findViewById(R.id.tv_description);
        tvTitle.setText(getResources().getString(R.string.blood_type));
        tvDescription.setText(getResources().getString(R.string.select_blood_type));

        ImageView imageClose = bloodTypeDialog.findViewById(R.id.close);
        imageClose.setOnClickListener(v -> bloodTypeDialog.dismiss());

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_layout);
        // Order matters: setReceivedData fills the form first, and getBloodGroupTypes must fill
        // items before the adapter is built and before setBloodType looks up the stored id's name.
        setReceivedData();
        getBloodGroupTypes();
        recyclerView.setAdapter(new KeyValuePairAdapter(this, items, this));
        setBloodType(ProfileActivity.result.getBloodGroupType());
    }

    /**
     * Ids 1 to 8 map in this order to A+, A-, B+, B-, O+, O-, AB+ and AB-. The id, not the name,
     * goes into the model as the blood group type, so changing an id changes what a saved value
     * means.
     */
    private void getBloodGroupTypes() {
        List<KeyValue> bloodGroupTypes = new ArrayList<>();
        KeyValue a_plus = new KeyValue();
        a_plus.setId(1);
        a_plus.setName("A+");
        bloodGroupTypes.add(a_plus);

        KeyValue a_minus = new KeyValue();
        a_minus.setId(2);
        a_minus.setName("A-");
        bloodGroupTypes.add(a_minus);

        KeyValue b_plus = new KeyValue();
        b_plus.setId(3);
        b_plus.setName("B+");
        bloodGroupTypes.add(b_plus);

        KeyValue b_minus = new KeyValue();
        b_minus.setId(4);
        b_minus.setName("B-");
        bloodGroupTypes.add(b_minus);

        KeyValue o_plus = new KeyValue();
        o_plus.setId(5);
        o_plus.setName("O+");
        bloodGroupTypes.add(o_plus);

        KeyValue o_minus = new KeyValue();
        o_minus.setId(6);
        o_minus.setName("O-");
        bloodGroupTypes.add(o_minus);

        KeyValue ab_plus = new KeyValue();
        ab_plus.setId(7);
        ab_plus.setName("AB+");
        bloodGroupTypes.add(ab_plus);

        KeyValue ab_minus = new KeyValue();
        ab_minus.setId(8);
        ab_minus.setName("AB-");
        bloodGroupTypes.add(ab_minus);

        // Appends to the same items list the adapter displays.
        items.addAll(bloodGroupTypes);
    }

    /**
     * Copies the stored profile into the form. A non-empty stored description forces the matching
     * flag to true, so the yes state shows even if the flag was saved false; a null or empty
     * description leaves the flag as stored.
     */
    private void setReceivedData() {
        ed_emergency_number.setText(ProfileActivity.result.getEmergencyContactNumber());
        if (ProfileActivity.result.getChronicDisease() != null) {
            if (!ProfileActivity.result.getChronicDisease().isEmpty()) {
                ProfileActivity.result.setHasChronicDisease(true);
            }
        }

        setChronicDisease(ProfileActivity.result.isHasChronicDisease());

        if (ProfileActivity.result.getDisability() != null) {
            if (!ProfileActivity.result.getDisability().isEmpty()) {
                ProfileActivity.result.setHasDisability(true);
            }
        }

        setSpecialNeed(ProfileActivity.result.isHasDisability());
    }

    /**
     * Shows or hides the description field and swaps the pair's colors: the chosen button gets
     * white text on a light-green tint, the other light-green text on white. Choosing yes refills
     * the field from ProfileActivity.result, replacing any unsaved typing; choosing no only hides
     * it, and saving reads that hidden state as no condition.
     */
    private void setChronicDisease(boolean hasChronicDisease) {
        if (hasChronicDisease) {
            ed_chronic_disease.setText(ProfileActivity.result.getChronicDisease());
            ed_chronic_disease.setVisibility(View.VISIBLE);
            btn_yes_chronic_disease.setTextColor(getColor(R.color.colorWhite));
            btn_yes_chronic_disease.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
            btn_no_chronic_disease.setTextColor(getColor(R.color.colorLightGreen));
            btn_no_chronic_disease.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        } else {
            ed_chronic_disease.setVisibility(View.GONE);
            btn_no_chronic_disease.setTextColor(getColor(R.color.colorWhite));
            btn_no_chronic_disease.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
            btn_yes_chronic_disease.setTextColor(getColor(R.color.colorLightGreen));
            btn_yes_chronic_disease.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Same pattern as setChronicDisease, applied to the special-need pair and the stored
     * disability text.
     */
    private void setSpecialNeed(boolean hasSpecialNeed) {
        if (hasSpecialNeed) {
            ed_special_need.setText(ProfileActivity.result.getDisability());
            ed_special_need.setVisibility(View.VISIBLE);
            btn_yes_special_need.setTextColor(getColor(R.color.colorWhite));
            btn_yes_special_need.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
            btn_no_special_need.setTextColor(getColor(R.color.colorLightGreen));
            btn_no_special_need.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        } else {
            ed_special_need.setVisibility(View.GONE);
            btn_no_special_need.setTextColor(getColor(R.color.colorWhite));
            btn_no_special_need.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
            btn_yes_special_need.setTextColor(getColor(R.color.colorLightGreen));
            btn_yes_special_need.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Linear search of items for the id; for example, id 5 sets the button text to O+. An id that
     * is not in the list leaves the text unchanged but is still recorded in bloodTypeId.
     */
    private void setBloodType(int id) {
        bloodTypeId = id;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == id) {
                ed_blood_type.setText(items.get(i).getName());
            }
        }
    }

    private void apiCallUpdateProfile() {
        // Nothing is sent and no loader is shown unless every check in validData passes.
        if (validData()) {
            if (model == null)
                model = new UpdateProfileModel();
            model.setEmergencyContactNumber(ed_emergency_number.getText().toString().trim());
            // The field's visibility decides yes or no: a hidden field saves an empty description,
            // which the observer then turns into a false flag.
            if (ed_chronic_disease.getVisibility() == View.VISIBLE)
                model.setChoronicDiseaseDescription(ed_chronic_disease.getText().toString());
            else
                model.setChoronicDiseaseDescription("");
            if (ed_special_need.getVisibility() == View.VISIBLE)
                model.setDisabilityDescription(ed_special_need.getText().toString());
            else
                model.setDisabilityDescription("");
            model.setBloodGroupType(bloodTypeId);
            // The request starts first and the loader is shown after it; the observer hides the
            // loader when the result arrives.
            accountViewModel.updateProfile(AppConstants.BASE_URL + "AccountAPI/UpdateProfile", model);
            showFullScreenLoader();
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing a single warning. The order is: a
     * blood type is chosen, the trimmed emergency number is non-empty and differs from the
     * profile's phone number, and each visible description is non-empty. Descriptions are not
     * trimmed, so a field holding only spaces passes.
     */
    private boolean validData() {
        if (bloodTypeId == 0) {
            feedbackMessage(this, getResources().getString(R.string.blood_type_required), AppConstants.NotificationType.WARNING);
            return false;
        }
        if (ed_emergency_number.getText().toString().trim().isEmpty()) {
            feedbackMessage(this, getString(R.string.emergency_number_required), AppConstants.NotificationType.WARNING);
            return false;
        }
        if (ed_emergency_number.getText().toString().trim().equals(ProfileActivity.result.getPhoneNumber())) {
            feedbackMessage(this, getString(R.string.emergency_number_should_not_same_as_phone_number), AppConstants.NotificationType.WARNING);
            return false;
        }
        if (ed_chronic_disease.getVisibility() == View.VISIBLE) {
            if (ed_chronic_disease.getText().toString().isEmpty()) {
                feedbackMessage(this, getString(R.string.enter_chronic_disease_name), AppConstants.NotificationType.WARNING);
                return false;
            }
        }
        if (ed_special_need.getVisibility() == View.VISIBLE) {
            if (ed_special_need.getText().toString().isEmpty()) {
                feedbackMessage(this, getString(R.string.specify_special_need), AppConstants.NotificationType.WARNING);
                return false;
            }
        }
        return true;
    }

    @Override
    public void update(KeyValue bloodType, boolean isSelected) {
        bloodTypeId = bloodType.getId();
        ed_blood_type.setText(bloodType.getName());
        bloodTypeDialog.dismiss();
    }
}
