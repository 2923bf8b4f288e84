/*
 * Third registration screen. It shows marital status, gender and nationality from the carried
 * registration model, loads a city list from the lookup view model into a bottom sheet, and asks
 * whether the user belongs to a team. Picking a city through the adapter callback sets cityId and
 * closes the sheet. The next button then requires a city and, when the team field is showing, a
 * non-empty team name, before passing the model to RegisterStep4Activity; the skip button forwards
 * the model unchanged to RegisterFinalStepActivity. onCreate must create the view model and read
 * the intent extra before initCityModalBottomSheet, which uses both.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.volunteer_android.Adapters.ProfileCityAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.RegisterRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.CitiesResponseModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.view_model.LookUpViewModel;

import java.util.List;

/**
 * Implements the city adapter callback so ProfileCityAdapter can hand the chosen city back through
 * updateProfileCity.
 */
public class RegisterStep3Activity extends BaseActivity implements ProfileCityAdapter.MyCityRecyclerViewAdapterCallBack {

    @BindView(R.id.ed_meeting_status)
    public EditText ed_meeting_status;

    @BindView(R.id.ed_gender)
    public EditText ed_gender;
    @BindView(R.id.ed_nationality)
    public EditText ed_nationality;


    @BindView(R.id.ed_team_name)
    public EditText ed_team_name;

    @BindView(R.id.ed_city)
    public Button ed_city;

    @BindView(R.id.btn_yes_team)
    public Button btn_yes_team;

    @BindView(R.id.btn_no_team)
    public Button btn_no_team;

    @BindView(R.id.btn_skip_registration)
    public Button skipRegistrationBtn;

    @BindView(R.id.btn_update_profile)
    Button btn_update_profile;

    private RegisterRequestModel recievedData;


    /**
     * Cities
     */
    private List<CitiesResponseModel.ResultBean.ItemsBean> items;
    private LookUpViewModel lookUpViewModel;
    private RecyclerView citiesRecyclerView;
    private BottomSheetDialog cityDialog;
    /**
     * -1 means no city has been picked yet; getModel refuses to continue while it holds this
     * value, and updateProfileCity replaces it with the chosen city's id.
     */
    private int cityId = -1;


    private ProfileCityAdapter profileCityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Creates lookUpViewModel and registers the cities observer; initCityModalBottomSheet
        // calls getCities on it, so this must run first.
        initListeners();
        // Read before initCityModalBottomSheet, whose setReceivedData call dereferences it.
        recievedData = (RegisterRequestModel) getIntent().getSerializableExtra(SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL);
        skipRegistrationBtn.setVisibility(View.VISIBLE);
        btn_update_profile.setText(getResources().getString(R.string.next));
        initCityModalBottomSheet();
    }

    private void initListeners() {
        lookUpViewModel = new ViewModelProvider(this).get(LookUpViewModel.class);
        // The observer is registered before citiesRecyclerView is assigned, but LiveData delivers
        // only once the activity is started, after onCreate has created the list.
        lookUpViewModel.getCitiesResponse().observe(this, bean -> {
            // The loader shown after getCities is hidden on every response, including null or
            // empty ones. Only a result with a positive total count fills the list; otherwise the
            // sheet stays empty.
            hideFullScreenLoader();
            if (bean != null && bean.getTotalCount() > 0) {
                items = bean.getItems();
                // A new adapter is built for each delivered result, with this activity as the
                // callback that receives the chosen city.
                profileCityAdapter = new ProfileCityAdapter(RegisterStep3Activity.this, items);
                citiesRecyclerView.setAdapter(profileCityAdapter);
            }
        });
    }

    @OnClick(R.id.ed_city)
    public void citySelect(View view) {
        cityDialog.show();
    }

    public void initCityModalBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.city_filter_bottom_sheet, null);
        cityDialog = new BottomSheetDialog(this);
        cityDialog.setContentView(view);
        // With outside touch and back both unable to cancel it, the sheet closes only through the
        // close icon or a city pick in updateProfileCity.
        cityDialog.setCanceledOnTouchOutside(false);
        cityDialog.setCancelable(false);
        // Looked up on the dialog after setContentView, because the icon lives in the inflated
        // sheet layout.
        ImageView closeImg = cityDialog.findViewById(R.id.close);
        closeImg.setOnClickListener(v -> cityDialog.dismiss());
        citiesRecyclerView = view.findViewById(R.id.recyclerview_layout);
        citiesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        setReceivedData();
        // Requested once per onCreate; showFullScreenLoader follows and stays up until the
        // observer receives a response.
        lookUpViewModel.getCities(AppConstants.BASE_URL_AFTER_LOGIN + "Lookups/GetCities");
        showFullScreenLoader();
    }

    private void setReceivedData() {
        ed_meeting_status.setText(recievedData.getMaritalStatus());
        ed_gender.setText(recievedData.getGender());
        ed_nationality.setText(recievedData.getNationality());
    }


    @OnClick(R.id.btn_yes_team)
    public void yesTeam(View view) {
        setTeam(true);
    }

    @OnClick(R.id.btn_no_team)
    public void noTeam(View view) {
        setTeam(false);
    }


    @OnClick(R.id.btn_skip_registration)
    public void skipPressed(View view) {
        goToFinalStep();
    }


    @OnClick(R.id.btn_update_profile)
    public void updateProfile(View view) {
        getModel();
    }


    @OnClick(R.id.tv_back)
    public void back(View view) {
        onBackPressed();
    }


    private void setTeam(boolean yes) {
        if (yes) {
            // Choosing yes reveals the team field, prefilled with any earlier team name from the
            // model, and swaps the tints so the chosen button shows white text on green.
            ed_team_name.setText(recievedData.getTeamName());
            ed_team_name.setVisibility(View.VISIBLE);
            btn_yes_team.setTextColor(getColor(R.color.colorWhite));
            btn_yes_team.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
            btn_no_team.setTextColor(getColor(R.color.colorLightGreen));
            btn_no_team.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        } else {
            ed_team_name.setVisibility(View.GONE);
            btn_no_team.setTextColor(getColor(R.color.colorWhite));
            btn_no_team.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
            btn_yes_team.setTextColor(getColor(R.color.colorLightGreen));
            btn_yes_team.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        }
    }


    private void getModel() {
        // The team field's visibility stands for the yes/no choice: visible means a team name is
        // required, gone means the name is cleared to "".
        if (cityId == -1) {
            feedbackMessage(this, getResources().getString(R.string.city_required), AppConstants.NotificationType.WARNING);
        } else if (ed_team_name.getVisibility() == View.VISIBLE) {
            // The typed name is stored before the empty check, so an empty name is written to the
            // model even when the screen refuses to continue.
            recievedData.setTeamName(ed_team_name.getText().toString());
            if (ed_team_name.getText().toString().isEmpty()) {
                feedbackMessage(this, getResources().getString(R.string.team_name_required), AppConstants.NotificationType.WARNING);
            } else {
                navigateToNextStep();
            }
        } else {
            recievedData.setTeamName("");
            navigateToNextStep();
        }
    }

    private void navigateToNextStep() {
        // cityId is copied into the model only here, so the skip path leaves the model's city as
        // it arrived.
        recievedData.setCityId(cityId);
        MyLib.ActivityNavigation.setSerializableObjectAndNavigateToActivity(RegisterStep3Activity.this, RegisterStep4Activity.class, SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL, recievedData);
    }

    private void goToFinalStep() {
        // Skipping forwards the model as received, without the city or team choices made on this
        // screen.
        MyLib.ActivityNavigation.setSerializableObjectAndNavigateToActivity(RegisterStep3Activity.this, RegisterFinalStepActivity.class, SharedPrefKeyConstants.INFO_KEY_REGISTER_INFO_DETAIL, recievedData);
    }

    @Override
    public void updateProfileCity(CitiesResponseModel.ResultBean.ItemsBean bean, boolean isChecked) {
        // The isChecked flag is ignored: every callback takes the reported city, shows getArName
        // on the button and closes the sheet.
        cityId = bean.getCity().getId();
        ed_city.setText(bean.getCity().getArName());
        cityDialog.dismiss();
    }
}
