/*
 * Collects a new idea's name, description, goals, target audience and period, plus a field and a
 * region picked from two bottom-sheet lists, and submits them through AccountViewModel. onCreate
 * registers the observers and builds both sheets before it requests regions and fields, so the
 * LiveData callbacks can fill each sheet's RecyclerView when the lookups arrive. Picking an item
 * in a sheet comes back through one of the two update overloads, which store the ids that
 * apiCallCreateIdea reads. apiCallCreateIdea validates the inputs in a fixed order, shows a loader
 * and sends the request. The create-idea observer hides the loader, reports the outcome and, on
 * success, closes the screen after a short delay.
 */
package com.pelrano.volunteer_android.Activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.pelrano.volunteer_android.Adapters.FieldsAdapter;
import com.pelrano.volunteer_android.Adapters.RegionAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.RequestModels.CreateIdeaRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GetFieldsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.RegionsResponseModel;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.view_model.AccountViewModel;
import com.pelrano.volunteer_android.view_model.LookUpViewModel;

public class IdeaBankActivity extends BaseActivity implements FieldsAdapter.FieldsAdapterCallBack, RegionAdapter.RegionAdapterCallBack {

    @BindView(R.id.ed_idea_name)
    public EditText ed_idea_name;
    @BindView(R.id.ed_idea_description)
    public EditText ed_idea_description;
    @BindView(R.id.ed_idea_goals)
    public EditText ed_idea_goals;
    @BindView(R.id.ed_targeted)
    public EditText ed_targeted;
    @BindView(R.id.et_period)
    public EditText et_period;
    @BindView(R.id.btn_region)
    public Button btn_region;
    @BindView(R.id.btn_field)
    public Button btn_field;
    private LookUpViewModel lookUpViewModel;
    private RecyclerView fieldRecyclerView, regionRecyclerView;
    private FieldsAdapter fieldsAdapter;
    private RegionAdapter regionAdapter;
    private View bottomSheetRegion, bottomSheetField;
    private BottomSheetDialog regionDialog;
    private BottomSheetDialog fieldDialog;
    /**
     * -1 means nothing has been chosen yet. Only the update callbacks replace these values, and
     * apiCallCreateIdea refuses to submit while either id is still -1.
     */
    private int selectedRegionId = -1;
    private int selectedFieldId = -1;
    private AccountViewModel accountViewModel;

    @OnClick(R.id.iv_close_idea)
    public void close(View view){
        onBackPressed();
    }

    @OnClick(R.id.btn_region)
    public void selectRegion(View view){
        regionDialog.show();
    }

    @OnClick(R.id.btn_field)
    public void selectField(View view){
        fieldDialog.show();
    }

    @OnClick(R.id.btn_create_idea)
    public void createIdeaBtnClicked(View view){
        apiCallCreateIdea();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea_bank);
        initListeners();
        initView();
        // Only the regions observer hides this loader, so it stays up until the regions response
        // arrives, whatever the fields request does.
        showFullScreenLoader();
        lookUpViewModel.getRegions();
        lookUpViewModel.getFields();
    }
    /**
     * The observers use the RecyclerViews that initView assigns afterwards. This order works
     * because LiveData delivers to an observer only once the activity is at least started, which
     * is after onCreate has returned.
     */
    private void initListeners() {
        lookUpViewModel = new ViewModelProvider(this).get(LookUpViewModel.class);
        accountViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        lookUpViewModel.getFieldsResponse().observe(this, result -> {

            // The fields adapter is installed only for a non-null result with a positive total
            // count, so an empty or null result leaves the sheet's list as it was.
            if (result != null && result.getTotalCount() > 0) {
                fieldsAdapter = new FieldsAdapter(IdeaBankActivity.this, result.getItems());
                fieldRecyclerView.setAdapter(fieldsAdapter);
            }
        });
        lookUpViewModel.getRegionsResponse().observe(this, response -> {
            // The loader is hidden before the count check, so it also disappears when no regions
            // come back.
            hideFullScreenLoader();
            if (response.getResult().getTotalCount() > 0) { regionAdapter = new RegionAdapter(IdeaBankActivity.this, response.getResult().getItems());
                regionRecyclerView.setAdapter(regionAdapter);
            }
        });

        // Any non-null response counts as success.
        accountViewModel.getCreateIdeaResponse().observe(this, response -> {
            hideFullScreenLoader();
            if(response != null){
                feedbackMessage(this, getString(R.string.idea_success), AppConstants.NotificationType.SUCCESS);
                // Closing is posted 800 ms later on the main looper so the success message stays
                // visible before onBackPressed leaves the screen.
                new Handler(Looper.getMainLooper()).postDelayed(this::onBackPressed, 800);
            }else{
                feedbackMessage(this, getString(R.string.error_occurred), AppConstants.NotificationType.ERROR);
            }
        });
    }

    /**
     * The sheets are built first because both RecyclerViews live inside their inflated layouts.
     * Both layouts use the id recyclerview_layout, so each lookup is scoped to its own sheet root
     * to get the right list.
     */
    private void initView() {
        initRegionModalBottomSheet();
        initFieldModalBottomSheet();
        fieldRecyclerView = bottomSheetField.findViewById(R.id.recyclerview_layout);
        regionRecyclerView = bottomSheetRegion.findViewById(R.id.recyclerview_layout);
        // The length is checked when the description loses focus, using the untrimmed text: for
        // example, 120 characters sets the idea_des_less error, 310 sets idea_des_more, and 150 to
        // 300 set nothing.
        ed_idea_description.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (ed_idea_description.getText().toString().length() < 150) {
                    ed_idea_description.setError(getResources().getString(R.string.idea_des_less));
                } else if (ed_idea_description.getText().toString().length() > 300) {
                    ed_idea_description.setError(getResources().getString(R.string.idea_des_more));
                }
            }
        });
    }
    /**
     * The sheet is inflated without a parent and becomes the content of a cancelable
     * BottomSheetDialog. The close icon can be found through the dialog only after setContentView,
     * since it is part of the sheet layout.
     */
    public void initRegionModalBottomSheet() {
        bottomSheetRegion = getLayoutInflater().inflate(R.layout.bottom_sheet_region_filter, null);
        regionDialog = new BottomSheetDialog(this);
        regionDialog.setContentView(bottomSheetRegion);
        regionDialog.setCanceledOnTouchOutside(true);
        regionDialog.setCancelable(true);
        ImageView cancelButton = regionDialog.findViewById(R.id.close);
        cancelButton.setOnClickListener(view -> regionDialog.dismiss());
    }

    /**
     * Mirrors initRegionModalBottomSheet for the field list, with its own layout, dialog and close
     * icon.
     */
    public void initFieldModalBottomSheet() {
        bottomSheetField = getLayoutInflater().inflate(R.layout.bottom_sheet_field, null);
        fieldDialog = new BottomSheetDialog(this);
        fieldDialog.setContentView(bottomSheetField);
        fieldDialog.setCanceledOnTouchOutside(true);
        fieldDialog.setCancelable(true);
        ImageView cancelButton = fieldDialog.findViewById(R.id.close);
        cancelButton.setOnClickListener(view -> fieldDialog.dismiss());
    }

    /**
     * Checks run top to bottom and stop at the first failure, so each tap shows at most one
     * warning. Name, goals, target and period must be non-blank after trimming. The description
     * must be non-blank, and its untrimmed length must be 150 to 300 inclusive, so 150 passes and
     * 301 fails. The request is built from the untrimmed texts only after every check passes.
     */
    private void apiCallCreateIdea() {
        if (ed_idea_name.getText().toString().trim().isEmpty()) {
            feedbackMessage(this, getResources().getString(R.string.please_fill_all_fields), AppConstants.NotificationType.WARNING);
        } else if (ed_idea_description.getText().toString().trim().isEmpty()) {
            feedbackMessage(this, getResources().getString(R.string.please_fill_all_fields), AppConstants.NotificationType.WARNING);
        }else if(ed_idea_description.getText().toString().length() < 150){
            feedbackMessage(this, getResources().getString(R.string.idea_des_less), AppConstants.NotificationType.WARNING);
        }else if(ed_idea_description.getText().toString().length() > 300){
            feedbackMessage(this, getResources().getString(R.string.idea_des_more), AppConstants.NotificationType.WARNING);
        }else if(ed_idea_goals.getText().toString().trim().isEmpty()){
            feedbackMessage(this, getResources().getString(R.string.please_fill_all_fields), AppConstants.NotificationType.WARNING);
        }else if(ed_targeted.getText().toString().trim().isEmpty()){
            feedbackMessage(this, getResources().getString(R.string.please_fill_all_fields), AppConstants.NotificationType.WARNING);
        }else if(et_period.getText().toString().trim().isEmpty()){
            feedbackMessage(this, getResources().getString(R.string.please_fill_all_fields), AppConstants.NotificationType.WARNING);
        } else if (selectedFieldId == -1 && selectedRegionId == -1) {
            feedbackMessage(this, getResources().getString(R.string.please_fill_all_fields), AppConstants.NotificationType.WARNING);
        }else if (selectedFieldId == -1) {
            feedbackMessage(this, getResources().getString(R.string.please_fill_all_fields), AppConstants.NotificationType.WARNING);
        } else if (selectedRegionId == -1) {
            feedbackMessage(this, getResources().getString(R.string.please_fill_all_fields), AppConstants.NotificationType.WARNING);
        } else {
            CreateIdeaRequestModel createIdeaRequestModel = new CreateIdeaRequestModel();
            createIdeaRequestModel.setName(ed_idea_name.getText().toString());
            createIdeaRequestModel.setDescription(ed_idea_description.getText().toString());
            createIdeaRequestModel.setGoals(ed_idea_goals.getText().toString());
            createIdeaRequestModel.setTargeted(ed_targeted.getText().toString());
            createIdeaRequestModel.setPeriod(et_period.getText().toString());
            createIdeaRequestModel.setFieldId(selectedFieldId);
            createIdeaRequestModel.setRegionId(selectedRegionId);
            // The createIdea observer hides this loader when the response arrives.
            showFullScreenLoader();
            accountViewModel.createIdea(createIdeaRequestModel);

        }
    }

    /**
     * FieldsAdapter calls this when a field is picked, and the isSelected flag is not used. The
     * method stores the field id, puts the item's getArName text on the button, tints the button's
     * background with colorLightGreen and closes the sheet.
     */
    @Override
    public void update(GetFieldsResponseModel.ResultBean.ItemsBean item, boolean isSelected) {
        selectedFieldId =  item.getField().getId();
        btn_field.setText(item.getField().getArName());
        btn_field.setTextColor(getColor(R.color.colorWhite));
        // MULTIPLY blends the green with the background's existing colours instead of painting
        // over them.
        btn_field.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen),
                android.graphics.PorterDuff.Mode.MULTIPLY);
        fieldDialog.dismiss();
    }

    /**
     * Region counterpart of the field update: it stores selectedRegionId, relabels and tints
     * btn_region, and closes the region sheet.
     */
    @Override
    public void update(RegionsResponseModel.ResultBean.ItemsBean item, boolean isSelected) {
        selectedRegionId =  item.getRegion().getId();
        btn_region.setText(item.getRegion().getArName());
        btn_region.setTextColor(getColor(R.color.colorWhite));
        btn_region.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.colorLightGreen),
                android.graphics.PorterDuff.Mode.MULTIPLY);
        regionDialog.dismiss();
    }
}
