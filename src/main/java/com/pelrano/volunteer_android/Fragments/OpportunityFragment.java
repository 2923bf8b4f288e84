/*
 * Lists volunteer opportunities page by page and lets the user narrow them by name, organization,
 * gender, city, fields and status flags. Every load goes through apiCallGetOpportunities. It
 * rebuilds one reused request from the fragment's filter state, refreshes the filter button
 * captions and asks the activity-scoped OpportunitiesViewModel for one page. The observed result
 * replaces the shown rows for page 0 and is appended after them for later pages. The first result
 * also starts the city and field lookups that fill two bottom-sheet dialogs. onCreateView must
 * bind views, build the dialogs and the adapter, and register observers before the first request
 * is sent.
 */
package com.pelrano.volunteer_android.Fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.Activities.IdeaBankActivity;
import com.pelrano.volunteer_android.Activities.OpportunityDetailActivity;
import com.pelrano.volunteer_android.Adapters.CityAdapter;
import com.pelrano.volunteer_android.Adapters.MyFieldRecyclerViewAdapter;
import com.pelrano.volunteer_android.Adapters.OpportunityAdapter;
import com.pelrano.volunteer_android.Adapters.OpportuntyStatusAdapter;
import com.pelrano.volunteer_android.Models.RequestModels.GetOpportunityRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.CitiesResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GetFieldsResponseModel;
import com.pelrano.volunteer_android.Models.ResponseModels.GetOpportunityResponseModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.view_model.LookUpViewModel;
import com.pelrano.volunteer_android.view_model.OpportunitiesViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OpportunityFragment extends Fragment implements CityAdapter.MyCityRecyclerViewAdapterCallBack, OpportunityAdapter.OpportunityClickedRecyclerViewAdapterCallBack, MyFieldRecyclerViewAdapter.MyFieldRecyclerViewAdapterCallBack, OpportuntyStatusAdapter.MyOpportuntyStatusRecyclerViewAdapterCallBack {


    @BindView(R.id.btn_city)
    public Button btn_city;
    @BindView(R.id.btn_select_status)
    public Button btn_status;
    @BindView(R.id.ed_opportunityNameFilter)
    public EditText ed_opportunityNameFilter;
    @BindView(R.id.ed_organization_NameFilter)
    public EditText ed_organization_NameFilter;
    @BindView(R.id.expandable_layout)
    public ExpandableLayout expandable_layout;
    @BindView(R.id.btn_select_fields)
    public Button btn_fields;
    @BindView(R.id.swipe_container)
    public SwipeRefreshLayout swipe_container;
    @BindView(R.id.male_filter)
    public RadioButton maleRadio;
    @BindView(R.id.female_filter)
    public RadioButton femaleRadio;
    @BindView(R.id.female_and_male_filter)
    public RadioButton female_and_male_filter;
    @BindView(R.id.no_result_section)
    public LinearLayout no_result_section;


    private CityAdapter myCityRecyclerViewAdapter;
    private OpportunityAdapter opportunitiesAdapter ;
    private View view;
    private OpportunitiesViewModel opportunitiesViewModel;
    private LookUpViewModel lookUpViewModel;
    private RelativeLayout regularLoader;

    private BottomSheetDialog cityDialog;
    private BottomSheetDialog fieldsDialog;
    private BottomSheetDialog opportunityStatusDialog;
    private RecyclerView citiesRv;
    private RecyclerView statusesRv ;
    private RecyclerView fieldsRv;

    /**
     * 0 means both genders, 1 male and 2 female; it is copied into the request only while the
     * advanced filter panel is expanded.
     */
    private int genderFilter = 0;
    /**
     * The request offset is pageIndex * pageSize, e.g. 2 * 10 = 20.
     */
    int pageIndex=0;
    int pageSize=10;
    /**
     * A full page may have a next one, so scrolling to the end asks for it.
     */
    private boolean hasMorePages;
    /**
     * Holds the items of the first non-empty cities response; while it is null, each opportunities
     * response asks for the lookups again.
     */
    private ArrayList<CitiesResponseModel.ResultBean.ItemsBean> cities;

    /**
     * Chosen field IDs mapped to their getArName text; the keys go into the request and the values
     * into the button caption.
     */
    private final HashMap<Integer, String> fieldsItemsBean = new HashMap<>();
    /**
     * Holds at most one city, because updateOpportunitiesByCity clears it before adding; keys and
     * values are used the same way as in the fields map.
     */
    private final HashMap<Integer, String> citiesItemsBean = new HashMap<>();
    /**
     * Status strings picked in the status sheet; opportunityFilter turns them into three 0/1 flags
     * by comparing them with string resources.
     */
    private final List<String> opportunityStatusFilter = new ArrayList<>();
    /**
     * Created once and reused for every request, so any value not set again on a call keeps its
     * earlier setting.
     */
    private GetOpportunityRequestModel input;

    @OnClick(R.id.btn_advancedSearch)
    public void expandAdvanceFilter() {
        expandable_layout.toggle();
    }

    @OnClick(R.id.btn_filter_by_name)
    public void searchByName() {
        updateOpportunitiesByFilter();
    }

    @OnClick(R.id.btn_filter_by_organization)
    public void searchByOrganization() {
        updateOpportunitiesByFilter();
    }

    @OnClick(R.id.male_filter)
    public void maleFilter() {
        // The radio buttons are checked by hand so exactly one of the three stays checked, then
        // the list reloads from page 0.
        genderFilter = 1;
        maleRadio.setChecked(true);
        femaleRadio.setChecked(false);
        female_and_male_filter.setChecked(false);
        updateOpportunitiesByFilter();
    }

    @OnClick(R.id.female_and_male_filter)
    public void maleAndFemaleFilter() {
        genderFilter = 0;
        maleRadio.setChecked(false);
        femaleRadio.setChecked(false);
        female_and_male_filter.setChecked(true);
        updateOpportunitiesByFilter();
    }

    @OnClick(R.id.female_filter)
    public void femaleFilter() {
        genderFilter = 2;
        maleRadio.setChecked(false);
        femaleRadio.setChecked(true);
        female_and_male_filter.setChecked(false);
        updateOpportunitiesByFilter();
    }

    @OnClick(R.id.btn_select_fields)
    public void selectFields() {
        fieldsDialog.show();
    }

    @OnClick(R.id.btn_select_status)
    public void selectStatus() {
        opportunityStatusDialog.show();
    }

    @OnClick(R.id.btn_city)
    public void selectCity() {
        cityDialog.show();
    }

    @OnClick(R.id.iv_idea_bank)
    public void navigateToIdeaBankActivity(){
        MyLib.ActivityNavigation.navigateTo(getActivity(), IdeaBankActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_opportunity_list, container, false);
        // Must run before initView, which uses the bound swipe_container.
        ButterKnife.bind(this, view);

        // Order matters: initView finds the loader and builds the dialogs, setOpportunitiesAdapter
        // creates the adapter that the observer fills, initListeners gets the view model that
        // apiCallGetOpportunities calls, and only then is the first page requested.
        initView();
        setOpportunitiesAdapter();
        initListeners();
        apiCallGetOpportunities();

        return view;
    }

    private void setOpportunitiesAdapter() {
        // Starts empty; rows arrive through the view-model observer.
        ArrayList<GetOpportunityResponseModel.ResultBean.ItemsBean>   opportunities=new ArrayList<>();
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        opportunitiesAdapter = new OpportunityAdapter(opportunities, this);
        recyclerView.setAdapter(opportunitiesAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires on a downward scroll that has reached the bottom of the list. Clearing
                // hasMorePages first stops further scroll events from requesting another page
                // before this response arrives; the observer sets it again from the size of the
                // returned page.
                if (dy > 0 && hasMorePages && !rv.canScrollVertically(1)) {
                    hasMorePages = false;
                    pageIndex++;
                    apiCallGetOpportunities();
                }
            }
        });
    }

    private void initListeners() {
        // Both view models are scoped to the activity, so they outlive this fragment's view; they
        // are observed with the view as lifecycle owner, so the observers go away with it.
        opportunitiesViewModel = new ViewModelProvider(getActivity()).get(OpportunitiesViewModel.class);
        lookUpViewModel = new ViewModelProvider(getActivity()).get(LookUpViewModel.class);
        opportunitiesViewModel.returnOpportunities().observe(getViewLifecycleOwner(), opportunities -> {
            // The loader is hidden for every posted value, including null.
            regularLoader.setVisibility(View.GONE);
            // A failed load posts null, which only hides the loader.
            if (opportunities == null) return;
            // A later page is added after the rows shown; the first page replaces them.
            ArrayList<GetOpportunityResponseModel.ResultBean.ItemsBean> items = new ArrayList<>(opportunities.getItems());
            // Example: with 10 rows shown, page 1 returning 4 items gives 14 rows, and because 4
            // is below pageSize 10, no further page is requested.
            if (pageIndex > 0) items.addAll(0, opportunitiesAdapter.mValues);
            hasMorePages = opportunities.getItems().size() == pageSize;
            opportunitiesAdapter.setData(items);
            opportunitiesAdapter.notifyDataSetChanged();
            // The empty-state section shows only when the combined list has no rows.
            no_result_section.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

            if(cities==null) {
                // The lookups are loaded after the first opportunities response, and their results
                // arrive in the two observers below.
                lookUpViewModel.getCities(AppConstants.BASE_URL_AFTER_LOGIN + "Lookups/GetCities");
                lookUpViewModel.getFields();
            }

        });
        //get cities listener
        lookUpViewModel.getCitiesResponse().observe(getViewLifecycleOwner(), cities -> {
            if (null != cities) {
                if (cities.getItems().size() > 0) {
                    // only the first response is kept as the cities list
                    if(this.cities==null){
                        this.cities = new ArrayList<>(cities.getItems());
                    }
                    // The adapter is rebuilt from each response's own items, not from the cached
                    // list; an empty response leaves the previous adapter in place.
                    myCityRecyclerViewAdapter = new CityAdapter( this, cities.getItems());
                    citiesRv.setAdapter(myCityRecyclerViewAdapter);
                }
            }
        });
        //get fields listener
        lookUpViewModel.getFieldsResponse().observe(getViewLifecycleOwner(), fields -> {

            if (null != fields) {
                // Only a positive total count installs an adapter; otherwise the fields list keeps
                // whatever it already showed.
                if (fields.getTotalCount() > 0) {
                    MyFieldRecyclerViewAdapter myFieldRecyclerViewAdapter = new MyFieldRecyclerViewAdapter( this, fields.getItems());
                    fieldsRv.setAdapter(myFieldRecyclerViewAdapter);
                }
            }
        });
    }


    private void initView() {
        regularLoader = view.findViewById(R.id.regular_loader);
        // The pull gesture's spinner is stopped at once and the fragment's loader shown instead,
        // then the list reloads from page 0 with the current filters.
        swipe_container.setOnRefreshListener(() -> {
            regularLoader.setVisibility(View.VISIBLE);
            swipe_container.setRefreshing(false);
            updateOpportunitiesByFilter();
        });

        // The dialogs must exist before the lookup observers run, because those observers set
        // adapters on citiesRv and fieldsRv.
        initCityModalBottomSheet();
        initFieldModalBottomSheet();
        initOpportunityStatusModalBottomSheet();
    }



    public void initFieldModalBottomSheet() {
        // Each of the three sheets is inflated without a parent and cannot be dismissed by
        // touching outside or pressing back, so its close icon is the only way out.
        View view = getLayoutInflater().inflate(R.layout.fields_bottom_sheet, null);
        fieldsDialog = new BottomSheetDialog(view.getContext());
        fieldsDialog.setContentView(view);

        fieldsDialog.setCanceledOnTouchOutside(false);
        fieldsDialog.setCancelable(false);

        fieldsRv= fieldsDialog.findViewById(R.id.recyclerview_layout);

        ImageView closeBtn = fieldsDialog.findViewById(R.id.close);
        closeBtn.setOnClickListener(closedView -> {
            // Picking fields only updates fieldsItemsBean; the reload happens here, when the sheet
            // is closed.
            updateOpportunitiesByFilter();

            fieldsDialog.dismiss();
        });
    }

    public void initCityModalBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.city_filter_bottom_sheet, null);
        cityDialog = new BottomSheetDialog(view.getContext());
        cityDialog.setContentView(view);

        cityDialog.setCanceledOnTouchOutside(false);
        cityDialog.setCancelable(false);

        citiesRv= cityDialog.findViewById(R.id.recyclerview_layout);

        ImageView closeBtn = cityDialog.findViewById(R.id.close);
        // Closing the city sheet does not reload, because picking a city already reloads the list
        // and dismisses the sheet.
        closeBtn.setOnClickListener(closedView -> cityDialog.dismiss());
    }

    public void initOpportunityStatusModalBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.opportunity_status_bottom_sheet, null);
        opportunityStatusDialog = new BottomSheetDialog(view.getContext());
        opportunityStatusDialog.setContentView(view);

        opportunityStatusDialog.setCanceledOnTouchOutside(false);
        opportunityStatusDialog.setCancelable(false);

        statusesRv = opportunityStatusDialog.findViewById(R.id.recyclerview_layout);
        // The statuses come from a fixed string array, so this adapter is set at once, unlike the
        // city and field lists.
        setOpportunityStatusAdapter();

        ImageView closeBtn = opportunityStatusDialog.findViewById(R.id.close);
        closeBtn.setOnClickListener(closedView -> {
            // As with fields, picking statuses only changes opportunityStatusFilter, and closing
            // the sheet applies them.
            updateOpportunitiesByFilter();

            opportunityStatusDialog.dismiss();
        });
    }

    private void updateOpportunitiesByFilter() {
        // Resetting to page 0 makes the observer replace the shown rows instead of appending, and
        // restarts paging at offset 0.
        pageIndex = 0;
        apiCallGetOpportunities();
    }

    /**
     * The fields and status buttons turn green with white text and show their chosen names joined
     * by ", "; with nothing chosen they return to gray text and their default label. The city
     * button changes only its text.
     */
    private void setFilterCaptions(GetOpportunityRequestModel input){
        if (fieldsItemsBean.size() > 0) {
            final String fieldsNames = TextUtils.join(", ", fieldsItemsBean.values());
            btn_fields.setTextColor(getContext().getColor(R.color.colorWhite));
            btn_fields.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
            btn_fields.setText(fieldsNames);
        } else {
            btn_fields.setTextColor(getContext().getColor(R.color.colorDarkGray));
            btn_fields.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
            btn_fields.setText(getResources().getString(R.string.fields));
        }


        List<String> filters = new ArrayList<>();
        // The status caption is built from the request flags in a fixed order (disability, remote,
        // urgent), not in the order the statuses were picked.
        if (input.getDisabilityAllowedFilter() == 1) {
            filters.add(getResources().getString(R.string.disability_allowed));
        }
        if (input.getIsRemoteFilter() == 1) {
            filters.add(getResources().getString(R.string.is_remote));
        }
        if (input.getIsUrgentFilter() == 1) {
            filters.add(getResources().getString(R.string.is_urgent));
        }
        if (filters.size() > 0) {
            final String statusesNames = TextUtils.join(", ", filters);
            btn_status.setTextColor(getContext().getColor(R.color.colorWhite));
            btn_status.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorLightGreen), PorterDuff.Mode.MULTIPLY);
            btn_status.setText(statusesNames);
        } else {
            btn_status.setTextColor(getContext().getColor(R.color.colorDarkGray));
            btn_status.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
            btn_status.setText(getResources().getString(R.string.status));
        }
        if (citiesItemsBean.size() > 0) {
            final String CitiesNames = TextUtils.join(", ", citiesItemsBean.values());
            btn_city.setText(CitiesNames);
        } else {
            btn_city.setText(getResources().getString(R.string.all_cities));
        }
    }

    @Override
    public void updateOpportunitiesByCity(CitiesResponseModel.ResultBean.ItemsBean item, boolean isSelected) {
        // Only one city is kept: the map is cleared first, and a deselect leaves it empty, which
        // shows the all-cities caption.
        citiesItemsBean.clear();
        if (isSelected) {
            citiesItemsBean.put(item.getCity().getId(), item.getCity().getArName());
        }
        updateOpportunitiesByFilter();
        cityDialog.dismiss();
    }

    private void setOpportunityStatusAdapter() {
        ArrayList<String> opportunityStatus   = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.opportunity_status)));
        OpportuntyStatusAdapter opportuntyStatusAdapter = new OpportuntyStatusAdapter(this, opportunityStatus, getActivity());
        statusesRv.setAdapter(opportuntyStatusAdapter);
    }

    private GetOpportunityRequestModel opportunityFilter(){
        if (input == null) input = new GetOpportunityRequestModel();

        //Reset values:
        input.setIsRemoteFilter(0);
        input.setDisabilityAllowedFilter(0);
        input.setIsUrgentFilter(0);

        // The name and gender filters are read only while the panel is open; when it is closed,
        // the request keeps the values set last.
        if (expandable_layout.isExpanded()) {
            input.setOpportunityName(ed_opportunityNameFilter.getText().toString());
            input.setOrganizationName(ed_organization_NameFilter.getText().toString());
            input.setGenderFilter(genderFilter);
        }
        // "[1, 2]" without the brackets
        final String fieldId = fieldsItemsBean.keySet().toString();
        // With no fields chosen, "[]" trims down to nothing.
        input.setFieldIDs(fieldId.substring(1, fieldId.length() - 1));
        // Cities are passed as the map's key set, while fields are sent as a comma-separated
        // string.
        input.setCityIDs(citiesItemsBean.keySet());

        for (String s : opportunityStatusFilter) {
            // Matching uses the exact text of string resources, so a status that equals none of
            // the three sets no flag.
            if (s.equals(getResources().getString(R.string.is_remote))) {
                input.setIsRemoteFilter(1);
            } else if (s.equals(getResources().getString(R.string.is_urgent))) {
                input.setIsUrgentFilter(1);
            } else if (s.equals(getResources().getString(R.string.disability_allowed))) {
                input.setDisabilityAllowedFilter(1);
            }
        }

        // The captions are refreshed on every request, from the same state that is sent.
        setFilterCaptions(input);

        return input;
    }

    private void apiCallGetOpportunities(){
        GetOpportunityRequestModel input = opportunityFilter();

        regularLoader.setVisibility(View.VISIBLE);
        // The panel collapses after the filter has been read, so a later call made with it closed
        // keeps the name and gender already sent.
        expandable_layout.collapse(true);
        // The offset is pageIndex * pageSize; the view model posts the result to the observer
        // registered in initListeners.
        opportunitiesViewModel.getOpportunities(pageIndex * pageSize, input.getDisabilityAllowedFilter(), input.getIsUrgentFilter(), input.getIsRemoteFilter(), input.getCityIDs(), input.getFieldIDs(), input.getGenderFilter(), input.getOpportunityName(), input.getOrganizationName());
    }


    @Override
    public void goToOpportunityDetail(GetOpportunityResponseModel.ResultBean.ItemsBean clickedOpportunity) {
        // The clicked item is passed to the detail screen under the key
        // SharedPrefKeyConstants.Opportunity_detail_info_key.
        MyLib.ActivityNavigation.setSerializableObjectAndNavigateToActivity(getActivity(), OpportunityDetailActivity.class, SharedPrefKeyConstants.Opportunity_detail_info_key, clickedOpportunity);
    }

    @Override
    public void updateOpportunities(GetFieldsResponseModel.ResultBean.ItemsBean field, boolean isSelected) {
        // Selecting adds or overwrites the ID, and deselecting removes the matching ID; nothing
        // reloads until the field sheet is closed.
        if (isSelected) {
            fieldsItemsBean.put(field.getField().getId(), field.getField().getArName());
        } else {
            Iterator<Integer> it = fieldsItemsBean.keySet().iterator();
            while (it.hasNext()) {
                int key = it.next();
                if (key == field.getField().getId())
                    it.remove();
            }
        }

    }

    @Override
    public void updateOpportunities(String status, boolean isSelected) {
        // Selecting appends the string even if it is already present, and deselecting removes
        // every copy through the iterator; nothing reloads until the status sheet is closed.
        if (isSelected) {
            opportunityStatusFilter.add(status);
        } else {
            Iterator<String> it = opportunityStatusFilter.iterator();
            while (it.hasNext()) {
                String key = it.next();
                if (key.equals(status))
                    it.remove();
            }
        }
    }


}
