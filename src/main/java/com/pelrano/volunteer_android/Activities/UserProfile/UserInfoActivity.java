/*
 * Lets the user edit the city and team parts of the profile held in ProfileActivity.result, and
 * shows marital status, gender and nationality from it. onCreate registers two LiveData observers
 * and then requests the city list. When the cities arrive, the bottom sheet, its adapter and the
 * current city are set up in that order. The user picks a city in the sheet, which reports back
 * through updateProfileCity, and toggles yes/no team, which shows or hides the team-name field. On
 * update the inputs are checked, written into the view model's UpdateProfileModel and sent; a
 * successful response copies team and city back into ProfileActivity.result and closes the screen.
 */
package com.pelrano.volunteer_android.Activities.UserProfile;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.volunteer_android.Adapters.ProfileCityAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.ResponseModels.CitiesResponseModel;
import com.pelrano.volunteer_android.Models.UpdateProfileModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.view_model.AccountViewModel;
import com.pelrano.volunteer_android.view_model.LookUpViewModel;

import java.util.List;

public class UserInfoActivity extends BaseActivity implements ProfileCityAdapter.MyCityRecyclerViewAdapterCallBack {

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

    private RecyclerView citiesRecyclerView;
    private ProfileCityAdapter profileCityAdapter;
    private BottomSheetDialog cityDialog;
    /**
     * Selected city id, where 0 means none chosen and apiCallUpdateProfile refuses to send. It is
     * set from the stored profile in setCity and from a tapped row in updateProfileCity.
     */
    private int cityId;
    private LookUpViewModel lookUpViewModel;
    private AccountViewModel accountViewModel;
    /**
     * Cities from the last non-empty response. It stays null until then, and setCity loops over
     * it, so setCity must only run after it is assigned.
     */
    private List<CitiesResponseModel.ResultBean.ItemsBean> items;

    @OnClick(R.id.ed_city)
    public void citySelect(View view) {
        // cityDialog is built only after a response with at least one city. Until then, or if the
        // list is empty, tapping the city button does nothing.
        if (cityDialog != null)
            cityDialog.show();
    }

    @OnClick(R.id.btn_no_team)
    public void noTeam(View view) {
        setTeam(false);
    }

    @OnClick(R.id.btn_yes_team)
    public void yesTeam(View view) {
        setTeam(true);
    }

    /**
     * Request body taken from AccountViewModel in initListeners, so it outlives a recreated
     * screen. It may be null until sendUpdateProfile creates one.
     */
    private UpdateProfileModel model;

    @OnClick(R.id.btn_update_profile)
    public void updateProfile(View view) {
        apiCallUpdateProfile();
    }


    @OnClick(R.id.tv_back)
    public void back(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Observers are registered before getCities is called so they receive the response.
        // initListeners also creates lookUpViewModel, which the next line needs.
        initListeners();
        lookUpViewModel.getCities(AppConstants.BASE_URL_AFTER_LOGIN + "Lookups/GetCities");
        // The loader stays up until the cities observer hides it, whether or not any cities came
        // back.
        showFullScreenLoader();

    }

    private void initListeners() {
        lookUpViewModel = new ViewModelProvider(this).get(LookUpViewModel.class);
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        model = accountViewModel.getUpdateProfileModel();

        lookUpViewModel.getCitiesResponse().observe(UserInfoActivity.this, citiesResponseModelResultBean -> {
            hideFullScreenLoader();
            if (citiesResponseModelResultBean != null) {
                // An empty list skips all setup below. cityDialog then stays null and cityId stays
                // 0, so no city can be picked and every update is refused with the city-required
                // warning.
                if (citiesResponseModelResultBean.getTotalCount() > 0) {
                    items = citiesResponseModelResultBean.getItems();
                    // Must come before setAdapter, because it inflates the sheet and assigns
                    // citiesRecyclerView. It also fills the read-only fields and the team toggle.
                    initCityModalBottomSheet();
                    profileCityAdapter = new ProfileCityAdapter(this, items);
                    citiesRecyclerView.setAdapter(profileCityAdapter);
                    // Preselects the profile's current city. It runs last because setCity searches
                    // items.
                    setCity(ProfileActivity.result.getCityId());
                }
            }
        });

        accountViewModel.getUpdateProfileResponse().observe(UserInfoActivity.this, isUpdated -> {
            hideFullScreenLoader();
            // sendUpdateProfile marks "no team" with an empty team name, so an empty name is
            // turned back into hasTeam false here.
            if (isUpdated) {
                // model is non-null here, because the update request is only sent from
                // sendUpdateProfile(), which creates it, and a recreated screen takes it back
                // from the view model.
                if (model.getTeamName().isEmpty()) {
                    ProfileActivity.result.setHasTeam(false);
                    ProfileActivity.result.setTeamName("");
                } else {
                    ProfileActivity.result.setHasTeam(true);
                    ProfileActivity.result.setTeamName(model.getTeamName());
                }
                ProfileActivity.result.setCityId(model.getCityId());
                // ProfileActivity.result already holds the sent team and city before the screen
                // closes.
                onBackPressed();
            } else
                feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
        });
    }

    // setup bottom sheet
    public void initCityModalBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.city_filter_bottom_sheet, null);
        cityDialog = new BottomSheetDialog(this);
        cityDialog.setContentView(view);
        // Neither outside taps nor back close the sheet. Only the close icon or picking a city
        // (updateProfileCity) dismisses it.
        cityDialog.setCanceledOnTouchOutside(false);
        cityDialog.setCancelable(false);

        ImageView closeCities = cityDialog.findViewById(R.id.close);
        closeCities.setOnClickListener(v -> cityDialog.dismiss());

        citiesRecyclerView = view.findViewById(R.id.recyclerview_layout);
        setReceivedData();
    }

    private void setReceivedData() {
        ed_meeting_status.setText(ProfileActivity.result.getMaritalStatus());
        ed_gender.setText(ProfileActivity.result.getGender());
        ed_nationality.setText(ProfileActivity.result.getNationality());
        // A non-empty stored team name forces hasTeam to true even if the flag was false, so the
        // yes state is shown with that name.
        if (ProfileActivity.result.getTeamName() != null) {
            if (!ProfileActivity.result.getTeamName().isEmpty())
                ProfileActivity.result.setHasTeam(true);
        }
        setTeam(ProfileActivity.result.isHasTeam());// set the team value and team name
    }

    /**
     * The visibility of ed_team_name is the "has team" choice. apiCallUpdateProfile() and
     * sendUpdateProfile() both read it. Choosing yes refills the field from the stored name,
     * replacing any typed text.
     */
    private void setTeam(boolean hasTeam) {
        if (hasTeam) {
            ed_team_name.setText(ProfileActivity.result.getTeamName());
            ed_team_name.setVisibility(View.VISIBLE);
            btn_yes_team.setTextColor(getColor(R.color.colorWhite));
            // The MULTIPLY filter tints each button's background. The chosen side gets green with
            // white text, and the other side white with green text.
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

    @Override
    public void updateProfileCity(CitiesResponseModel.ResultBean.ItemsBean cityModel, boolean flag) {
        // Called by ProfileCityAdapter when a city row is tapped. The flag is ignored, so every
        // tap selects that city and closes the sheet.
        cityId = cityModel.getCity().getId();
        ed_city.setText(cityModel.getCity().getArName());
        cityDialog.dismiss();
    }

    private void setCity(int cityId) {
        this.cityId = cityId;
        // Compares every item, and if several share the id the last one's name is shown. If none
        // matches, cityId is still set but the button keeps its old text. For example, cityId 7
        // with no city 7 in items lets an update go out with 7 while the button shows no name for
        // it.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCity().getId() == cityId) {
                ed_city.setText(items.get(i).getCity().getArName());
            }
        }
    }

    private void apiCallUpdateProfile() {

        // Checks run in order: city first, then the team name only when the yes state is shown. A
        // failing check shows a warning and sends nothing.
        if (cityId == 0)
            feedbackMessage(this, getResources().getString(R.string.city_required), AppConstants.NotificationType.WARNING);
            // only check the team name if user want to add
        else if (ed_team_name.getVisibility() == View.VISIBLE) {
            if (ed_team_name.getText().toString().isEmpty()) { // missing team name
                feedbackMessage(this, getResources().getString(R.string.team_name_required), AppConstants.NotificationType.WARNING);
            } else {
                sendUpdateProfile();
            }
        } else {
            sendUpdateProfile();
        }
    }

    private void sendUpdateProfile() {
        if (model == null)
            model = new UpdateProfileModel();

        // The field's visibility, not its text, decides the team. When the field is hidden an
        // empty name is sent, even if text remains in it.
        if (ed_team_name.getVisibility() == View.VISIBLE) {
            model.setTeamName(ed_team_name.getText().toString());
        } else {
            model.setTeamName("");
        }

        model.setCityId(cityId);
        // The update-response observer hides this loader.
        accountViewModel.updateProfile(AppConstants.BASE_URL + "AccountAPI/UpdateProfile", model);
        showFullScreenLoader();
    }
}
