/*
 * A form for reporting a social need, with a description, an optional solution, a city, a field
 * and a map location, sent through TeamsViewModel. onCreate requests the city and field lists.
 * When one arrives with items, a bottom-sheet dialog is built and its list adapter set. Picks come
 * back through update and updateOpportunitiesByCity, which store the chosen id, relabel the button
 * and close the sheet. Submit checks description, city and field in that order, and on success the
 * screen closes 1.5 seconds later.
 */
package com.pelrano.volunteer_android.Activities;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.pelrano.volunteer_android.Adapters.CityAdapter;
import com.pelrano.volunteer_android.Adapters.FieldsAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Fragments.MapsFragment;
import com.pelrano.volunteer_android.Models.RequestModels.CreateSocialNeedsRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.CitiesResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GetFieldsResponseModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.view_model.LookUpViewModel;
import com.pelrano.volunteer_android.view_model.TeamsViewModel;

public class SocialNeedsActivity extends BaseActivity implements FieldsAdapter.FieldsAdapterCallBack, CityAdapter.MyCityRecyclerViewAdapterCallBack {

    @BindView(R.id.btn_city)
    public Button btn_city;

    @BindView(R.id.btn_field)
    public Button btn_field;

    private CityAdapter cityAdapter;

    private FieldsAdapter fieldsAdapter;

    private LookUpViewModel lookUpViewModel;

    private RecyclerView cityRecyclerView;
    private RecyclerView fieldRecyclerView;

    private BottomSheetDialog cityDialog;
    private BottomSheetDialog fieldDialog;
    /**
     * 0 means nothing is chosen yet; apiCallCreateSocialNeeds relies on this to block submission.
     */
    private int selectedCityId;
    private int selectedFieldId;

    private TeamsViewModel teamsViewModel;

    /**
     * Stay 0.0 until getSelectedLocation runs, and are then sent as "0.0".
     */
    private double mLat = 0.0;
    private double mLng = 0.0;


    @OnClick(R.id.closeButton)
    public void close(View v){
        onBackPressed();
    }

    @BindView(R.id.location)
    public TextView location;

    @BindView(R.id.ed_social_description)
    public EditText ed_social_description;

    @BindView(R.id.ed_social_solution)
    public EditText ed_social_solution;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_needs);
        initListeners();

        // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds the underline without dropping
        // flags already set.
        location.setPaintFlags(location.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Needs lookUpViewModel, so it comes after initListeners.
        lookUpViewModel.getCities(AppConstants.BASE_URL_AFTER_LOGIN + "Lookups/GetCities");
        lookUpViewModel.getFields();
    }

    private void initListeners() {
        lookUpViewModel = new ViewModelProvider(this).get(LookUpViewModel.class);
        teamsViewModel = new ViewModelProvider(this).get(TeamsViewModel.class);
        // The city sheet is built only when a non-empty list arrives, so until then cityDialog is
        // null and selectCity does nothing. Each such result builds a fresh dialog and list.
        lookUpViewModel.getCitiesResponse().observe(this, bean -> {

            if (bean != null && bean.getTotalCount() > 0) {
                // Must precede setAdapter, because it is what assigns cityRecyclerView.
                initCityModalBottomSheet();
                cityAdapter = new CityAdapter(this,bean.getItems());
                cityRecyclerView.setAdapter(cityAdapter);
            }
        });

        lookUpViewModel.getFieldsResponse().observe(this, bean -> {

            if (bean != null && bean.getTotalCount() > 0) {
                // Like the city case, this assigns fieldRecyclerView before the adapter is set on
                // it.
                initFieldModalBottomSheet();
                fieldsAdapter = new FieldsAdapter(this,bean.getItems());
                fieldRecyclerView.setAdapter(fieldsAdapter);
            }
        });


        // On success the screen closes 1500 ms later on the main thread, after the success message
        // is shown. On failure it stays open for another try.
        teamsViewModel.getCreateSocialNeedResponse().observe(this,created->{
            hideFullScreenLoader();
            if(created){
                feedbackMessage(this, getString(R.string.social_need_success), AppConstants.NotificationType.SUCCESS);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    onBackPressed();
                }, 1500);
            }else
                feedbackMessage(this, getString(R.string.error_occurred),AppConstants.NotificationType.ERROR);
        });

    }

    @OnClick(2131296383)
    public void selectCity(View v){
        // The null check covers a tap made before any city list has arrived.
        if (cityDialog != null)
            cityDialog.show();
    }


    @OnClick(2131296699)
    public void selectLocation(View v){
        selectLocationFromMap();
    }

    private void selectLocationFromMap() {
        // The container is made visible before the map fragment is placed in it.
        findViewById(R.id.fragment_main_container).setVisibility(View.VISIBLE);
        MyLib.FragmentNavigation.replaceFragment(this,R.id.fragment_main_container,new MapsFragment(),false);
    }


    /**
     * Hides the map container again and labels the location with two getFromLocation results for
     * the same point, joined by a space. The coordinates kept here are the ones submitted.
     */
    public  void getSelectedLocation(double lat,double lng){
        findViewById(R.id.fragment_main_container).setVisibility(View.GONE);
        location.setText(MyLib.LOCATION_FUNCTION.getFromLocation(lat, lng,this,4)+" "+
                MyLib.LOCATION_FUNCTION.getFromLocation(lat, lng,this,1));
        mLat = lat;
        mLng = lng;
    }

    @OnClick(2131296394)
    public void selectField(View v){
        if (fieldDialog != null)
            fieldDialog.show();
    }

    /**
     * Inflated with no parent, so the view's only owner is the dialog. Both cancel switches are
     * off, so only the close icon or a city pick dismisses it. The close icon is found through the
     * dialog after setContentView.
     */
    public void initCityModalBottomSheet() {
        final View view = this.getLayoutInflater().inflate(R.layout.city_filter_bottom_sheet, null);
        cityDialog = new BottomSheetDialog(this);
        cityDialog.setContentView(view);
        cityDialog.setCanceledOnTouchOutside(false);
        cityDialog.setCancelable(false);
        cityRecyclerView =  view.findViewById(R.id.recyclerview_layout);

        ImageView closeButton = cityDialog.findViewById(R.id.close);
        closeButton.setOnClickListener(v -> cityDialog.dismiss());
    }

    /**
     * Same construction as the city sheet, using the field layout and fieldRecyclerView.
     */
    public void initFieldModalBottomSheet() {
        final View view = this.getLayoutInflater().inflate(R.layout.bottom_sheet_field, null);
        fieldDialog = new BottomSheetDialog(this);
        fieldDialog.setContentView(view);
        fieldDialog.setCanceledOnTouchOutside(false);
        fieldDialog.setCancelable(false);
        fieldRecyclerView =  view.findViewById(R.id.recyclerview_layout);

        ImageView closeButton = (ImageView) fieldDialog.findViewById(R.id.close);
        closeButton.setOnClickListener(v -> fieldDialog.dismiss());
    }

    @OnClick(R.id.btn_create_idea)
    public void createSocialNeedBtnClicked(View v){
        apiCallCreateSocialNeeds();
    }

    private void apiCallCreateSocialNeeds() {
        // trim() makes blank input count as empty; for example "   " gives the description warning
        // even when a city and field are chosen. The text itself is sent untrimmed.
        if(ed_social_description.getText().toString().trim().isEmpty())
            feedbackMessage(this, getString(R.string.social_need_description_required),AppConstants.NotificationType.WARNING);
        else if(selectedCityId  == 0)
            feedbackMessage(this, getString(R.string.city_required),AppConstants.NotificationType.WARNING);
        else if(selectedFieldId == 0)
            feedbackMessage(this, getString(R.string.select_field),AppConstants.NotificationType.WARNING);
        else{
            CreateSocialNeedsRequestModel requestModel = new CreateSocialNeedsRequestModel();
            requestModel.setDescription(ed_social_description.getText().toString());
            requestModel.setSolution(ed_social_solution.getText().toString());
            requestModel.setFieldId(selectedFieldId);
            requestModel.setCityId(selectedCityId);
            // Coordinates are sent as strings; for example 24.7 becomes "24.7".
            requestModel.setLatitude(String.valueOf(mLat));
            requestModel.setLongitude(String.valueOf(mLng));
            teamsViewModel.createSocialNeed(requestModel);
            showFullScreenLoader();
        }
    }



    /**
     * isMultiSelection is not used, so each pick replaces the previous field. The MULTIPLY colour
     * filter tints the button's background green to mark the choice.
     */
    @Override
    public void update(GetFieldsResponseModel.ResultBean.ItemsBean bean , boolean isMultiSelection) {

        selectedFieldId = bean.getField().getId();
        btn_field.setText(bean.getField().getArName());
        btn_field.setTextColor(getColor(R.color.colorWhite));

        btn_field.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
        // fieldDialog exists here, since picks come from the list inside it.
        fieldDialog.dismiss();
    }

    @Override
    public void updateOpportunitiesByCity(CitiesResponseModel.ResultBean.ItemsBean bean , boolean isMultiSelection) {

        // Same handling as update, applied to the city button and cityDialog.
        selectedCityId = bean.getCity().getId();
        btn_city.setText(bean.getCity().getArName());
        btn_city.setTextColor(getColor(R.color.colorWhite));

        btn_city.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
        cityDialog.dismiss();
    }
}
