/*
 * Runs registration step five, which collects health details into the RegisterRequestModel passed
 * in by the previous step. The blood type is picked from a bottom sheet whose rows come from a
 * fixed list of eight types. Yes/no button pairs for chronic disease and special need show or hide
 * their description fields. On the next button, getModel checks the input, fills the model and
 * sends it on to RegisterStep6Activity under the same intent key it arrived with. onCreate must
 * run first, since it builds the sheet that the blood type button opens.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.volunteer_android.Adapters.KeyValuePairAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.KeyValue;
import com.pelrano.volunteer_android.Models.RequestModels.RegisterRequestModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;

import java.util.ArrayList;
import java.util.List;

public class RegisterStep5Activity extends BaseActivity implements
    KeyValuePairAdapter.CallBack {

  //region Variables

  private final List<KeyValue> items = new ArrayList<>();
  /**
   * Built once in initBloodTypeModalBottomSheet; bloodTypeSelect only shows it, so that method
   * must not run before onCreate has finished.
   */
  private BottomSheetDialog bloodTypeDialog;
  /**
   * Read from the intent in onCreate and relied on by getModel without a null check, so the
   * previous step must put the model under INFO_KEY_REGISTER_INFO_DETAIL.
   */
  private RegisterRequestModel recievedData;
  /**
   * -1 means no blood type has been chosen yet; update stores one of the ids 1 to 8, and getModel
   * refuses to continue while the value is still -1.
   */
  private int bloodTypeId = -1;

  //endregion


  //region ButterKnife
  @BindView(R.id.ed_emergency_number)
  public EditText ed_emergency_number;

  @BindView(R.id.ed_blood_type)
  public Button ed_blood_type;

  @OnClick(R.id.ed_blood_type)
  public void bloodTypeSelect(View view) {
    bloodTypeDialog.show();
  }

  @BindView(R.id.btn_yes_choronic_disease)
  public Button btn_yes_choronic_disease;

  @OnClick(R.id.btn_no_choronic_disease)
  public void noChoronicDisease(View view) {
    setChronicDisease(false);
  }

  @BindView(R.id.btn_no_choronic_disease)
  public Button btn_no_choronic_disease;

  @OnClick(R.id.btn_yes_choronic_disease)
  public void yesChoronicDisease(View view) {
    setChronicDisease(true);
  }

  @BindView(R.id.btn_yes_special_need)
  public Button btn_yes_special_need;

  @OnClick(R.id.btn_no_special_need)
  public void noSpecialNeed(View view) {
    setSpecialNeed(false);
  }

  @BindView(R.id.btn_no_special_need)
  public Button btn_no_special_need;

  @OnClick(R.id.btn_yes_special_need)
  public void yesSpecialNeed(View view) {
    setSpecialNeed(true);
  }

  @BindView(R.id.ed_choronic_disease)
  public EditText ed_choronic_disease;

  @BindView(R.id.ed_special_need)
  public EditText ed_special_need;

  @BindView(R.id.btn_update_profile)
  Button btn_update_profile;

  @OnClick(R.id.btn_update_profile)
  public void updateProfile(View view) {

    getModel();
  }

  @OnClick(R.id.tv_back)
  public void back(View view) {

    onBackPressed();
  }

  //endregion


  //region OnCreate
  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // The bound button fields are used right after this call, so they must already be set when
    // setContentView returns.
    setContentView(R.layout.activity_health_info);

    recievedData = (RegisterRequestModel) getIntent().getSerializableExtra(SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL);

    btn_update_profile.setText(getResources().getString(R.string.next));

    // MULTIPLY with white leaves the background colours unchanged, so all four toggles start in
    // the same neutral look with no side selected.
    btn_yes_choronic_disease.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
    btn_no_choronic_disease.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
    btn_yes_special_need.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
    btn_no_special_need.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);

    setProgressBar();
    
    initBloodTypeModalBottomSheet();
  }

  /**
   * Shows the shared progress bar at 500 of 600, that is five sixths full, for this step.
   */
  private void setProgressBar() {
    RoundCornerProgressBar progressBar1 = findViewById(R.id.progress_1);
    progressBar1.setVisibility(View.VISIBLE);
    progressBar1.setProgressColor(getColor(R.color.colorLightGreen));
    progressBar1.setProgressBackgroundColor(getColor(R.color.light_gray));
    progressBar1.setMax(600);
    progressBar1.setProgress(500);
  }

  //endregion

  //region Blood Type Methods

  public void initBloodTypeModalBottomSheet() {
    // The city filter sheet layout is reused here; only its title and description are replaced
    // below.
    View sheetView = getLayoutInflater().inflate(R.layout.city_filter_bottom_sheet, null);

    bloodTypeDialog = new BottomSheetDialog(this);
    bloodTypeDialog.setContentView(sheetView);
    bloodTypeDialog.setCanceledOnTouchOutside(false);
    // Back press and a tap outside do not close the sheet, so the close icon and picking a row are
    // the only ways to dismiss it.
    bloodTypeDialog.setCancelable(false);

    // These lookups go through the dialog, so they only find views after setContentView above has
    // run.
    TextView tv_title = bloodTypeDialog.findViewById(R.id.tv_title);
    TextView tv_description = bloodTypeDialog.findViewById(R.id.tv_description);

    tv_title.setText(getResources().getString(R.string.blood_type));
    tv_description.setText(getResources().getString(R.string.select_blood_type));

    ImageView imageview_close = bloodTypeDialog.findViewById(R.id.close);

    imageview_close.setOnClickListener(view -> bloodTypeDialog.dismiss());

    RecyclerView recyclerview_layout = sheetView.findViewById(R.id.recyclerview_layout);
    recyclerview_layout.setLayoutManager(new LinearLayoutManager(this));

    // Fills items before the adapter is built, so the list already holds all eight entries when it
    // is passed in.
    getBloodGroupTypes();

    recyclerview_layout.setAdapter(new KeyValuePairAdapter(this, items, this));
  }

  /**
   * Builds the eight blood types with ids 1 to 8 in the order A+, A-, B+, B-, O+, O-, AB+, AB-,
   * and appends them to items. The id, not the name, is what ends up in the request model.
   */
  private void getBloodGroupTypes() {
    List<KeyValue> list = new ArrayList<>();
    KeyValue item = new KeyValue();
    item.setId(1);
    item.setName("A+");
    list.add(item);
    KeyValue keyValue = new KeyValue();
    keyValue.setId(2);
    keyValue.setName("A-");
    list.add(keyValue);
    keyValue = new KeyValue();
    keyValue.setId(3);
    keyValue.setName("B+");
    list.add(keyValue);
    keyValue = new KeyValue();
    keyValue.setId(4);
    keyValue.setName("B-");
    list.add(keyValue);
    keyValue = new KeyValue();
    keyValue.setId(5);
    keyValue.setName("O+");
    list.add(keyValue);
    keyValue = new KeyValue();
    keyValue.setId(6);
    keyValue.setName("O-");
    list.add(keyValue);
    keyValue = new KeyValue();
    keyValue.setId(7);
    keyValue.setName("AB+");
    list.add(keyValue);
    keyValue = new KeyValue();
    keyValue.setId(8);
    keyValue.setName("AB-");
    list.add(keyValue);

    items.addAll(list);
  }

  //endregion

  //region Private Methods

  private void setChronicDisease(boolean isSelected) {

    if (isSelected) {
      ed_choronic_disease.setVisibility(View.VISIBLE);

      btn_yes_choronic_disease.setTextColor(getColor(R.color.colorWhite));
      btn_yes_choronic_disease.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);

      btn_no_choronic_disease.setTextColor(getColor(R.color.colorLightGreen));
      btn_no_choronic_disease.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
    } else {

      // GONE hides the field but keeps its text, and getModel still copies that text.
      ed_choronic_disease.setVisibility(View.GONE);

      btn_no_choronic_disease.setTextColor(getColor(R.color.colorWhite));
      btn_no_choronic_disease.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);

      btn_yes_choronic_disease.setTextColor(getColor(R.color.colorLightGreen));
      btn_yes_choronic_disease.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
    }
  }

  /**
   * Works the same way as setChronicDisease, but for the special need buttons and their
   * description field.
   */
  private void setSpecialNeed(boolean isSelected) {

    if (isSelected) {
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
   * Checks run in order and only the first failure is shown: a missing blood type, then an empty
   * emergency number, then an emergency number equal to the registered phone. For example, a phone
   * of 5551234 and an emergency entry of " 5551234 " trims to the same text and is rejected.
   * Neither yes/no pair has to be answered.
   */
  private void getModel() {

    if (bloodTypeId == -1) {
      feedbackMessage(this, getResources().getString(R.string.blood_type_required), AppConstants.NotificationType.WARNING);
    } else if (ed_emergency_number.getText().toString().trim().isEmpty()) {
      feedbackMessage(this, getResources().getString(R.string.emergency_number_required), AppConstants.NotificationType.WARNING);
    } else if (ed_emergency_number.getText().toString().trim().equals(recievedData.getPhoneNumber())) {
      feedbackMessage(this, getResources().getString(R.string.emergency_number_should_not_same_as_phone_number), AppConstants.NotificationType.WARNING);
    } else {
      recievedData.setBloodGroupType(bloodTypeId);
      recievedData.setEmergencyContactNumber(ed_emergency_number.getText().toString().trim());
      // The description texts are stored untrimmed, unlike the emergency number.
      recievedData.setChoronicDiseaseDescription(ed_choronic_disease.getText().toString());
      recievedData.setDisabilityDescription(ed_special_need.getText().toString());

      MyLib.ActivityNavigation.setSerializableObjectAndNavigateToActivity(this, RegisterStep6Activity.class, SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL, recievedData);
    }
  }

  //endregion

  //region Keyvalue callback
  @Override
  public void update(KeyValue item, boolean isSelected) {
    // Called by the adapter when a row is picked; isSelected is not used. Closing the sheet here is
    // one of the only two ways out of it.
    bloodTypeId = item.getId();
    ed_blood_type.setText(item.getName());
    bloodTypeDialog.dismiss();
  }
  //endregion

}
