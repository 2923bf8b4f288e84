/*
 * Lists the user's enrollments for attendance and handles check-in and check-out for each row.
 * onCreateView binds the views, registers observers on the activity-scoped OpportunitiesViewModel,
 * then asks for the list. The attendance observer fills the adapter or shows the no-result panel
 * with a message. The adapter calls checkIn and checkOut with a row position. Rows with method 1
 * go through a GPS radius check and a request, and rows with method 0 open a QR dialog. The
 * response observers reload the list. regular_loader is shown by swipes and requests and hidden by
 * the responses.
 */
package com.pelrano.volunteer_android.Fragments;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrano.volunteer_android.Adapters.MyEnrollmentAttendanceRecyclerViewAdapter;
import com.pelrano.volunteer_android.Dialogs.QRCodeDialog;
import com.pelrano.volunteer_android.Models.RequestModels.AttendanceRequestModel;
import com.pelrano.volunteer_android.Models.ResponseModels.EnrollmentAttendanceResponseModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.AppConstants;
import com.pelrano.volunteer_android.view_model.OpportunitiesViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class EnrollmentAttendanceFragment extends Fragment implements MyEnrollmentAttendanceRecyclerViewAdapter.MyEnrollmentAttendanceRecyclerViewAdapterCallBack {
    private View view;
    private RecyclerView recyclerView;
    private MyEnrollmentAttendanceRecyclerViewAdapter attendanceAdapter;
    private OpportunitiesViewModel opportunitiesViewModel;
    /**
     * initView replaces this with a new list before giving it to the adapter. checkIn and checkOut
     * read rows from this field using the position the adapter reports.
     */
    private ArrayList<EnrollmentAttendanceResponseModel.Result> attendances = new ArrayList<>();
    private LinearLayout noResultLl;
    private TextView errorTv;
    /**
     * Holds the QR dialog shown most recently by checkIn or checkOut.
     */
    private DialogFragment dialogFragment;
    @BindView(R.id.swipe_container)
    public SwipeRefreshLayout swipe_container;
    @BindView(R.id.regular_loader)
    public RelativeLayout regular_loader;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_enrollmentattendance_list, container, false);
        // The order matters. initView binds the views that the observers touch, and initListeners
        // assigns opportunitiesViewModel before getAttendance is called on it.
        initView();
        initListeners();
        opportunitiesViewModel.getAttendance();
        return view;
    }

    private void initView() {
        // Binding has to come first, because setRecyclerViewSwipe uses swipe_container right
        // after.
        ButterKnife.bind(this, view);

        // Set the adapter
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_layout);
        noResultLl = (LinearLayout) view.findViewById(R.id.no_result_section);
        errorTv = noResultLl.findViewById(R.id.tv_error);
        setRecyclerViewSwipe();
        attendances = new ArrayList<>();
        attendanceAdapter = new MyEnrollmentAttendanceRecyclerViewAdapter(EnrollmentAttendanceFragment.this, attendances, getActivity());
        recyclerView.setAdapter(attendanceAdapter);
    }

    private void initListeners() {
        // The ViewModel is scoped to the activity, and the observers below use this fragment's view
        // as lifecycle owner, so they go away with the view. Responses are shared with anything
        // else in that activity observing the same data.
        opportunitiesViewModel = new ViewModelProvider(getActivity()).get(OpportunitiesViewModel.class);

        // Every response hides the loader and shows the list. Then a null model shows
        // error_occurred, an unauthorized request shows please_re_login, and an empty result shows
        // no_result.
        opportunitiesViewModel.returnAttendance().observe(getViewLifecycleOwner(), model -> {
            regular_loader.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (model != null) {
                if (!model.getUnAuthorizedRequest()) {
                    if (model.getResult().size() > 0) {
                        noResultLl.setVisibility(View.GONE);
                        // Only a non-empty result reaches the adapter. notifyDataSetChanged
                        // redraws every row.
                        attendanceAdapter.setData(model.getResult());
                        attendanceAdapter.notifyDataSetChanged();
                    } else {
                        noResultLl.setVisibility(View.VISIBLE);
                        errorTv.setText(R.string.no_result);
                    }
                } else {
                    errorTv.setText(R.string.please_re_login);
                    noResultLl.setVisibility(View.VISIBLE);
                }
            } else {
                noResultLl.setVisibility(View.VISIBLE);
                errorTv.setText(R.string.error_occurred);
            }
        });

        // A successful check-in reloads the list, and that reload hides the loader. A false result
        // hides the loader and shows a toast.
        opportunitiesViewModel.returnCheckInResponse().observe(getViewLifecycleOwner(), aBoolean -> {
            // The check-in response is a boolean. true starts a reload, and the attendance
            // observer then hides the loader.
            if (aBoolean){
                opportunitiesViewModel.getAttendance();
            }else{
                regular_loader.setVisibility(View.GONE);
                Toast.makeText(getActivity(),
                        getActivity().getResources().getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
            }
        });

        // Check-out counts any non-null body as success and reloads the list. Only null takes the
        // failure path.
        opportunitiesViewModel.returnCheckOutResponse().observe(getViewLifecycleOwner(), responseBody -> {
            if (responseBody != null){
                opportunitiesViewModel.getAttendance();
            }else{
                regular_loader.setVisibility(View.GONE);
                Toast.makeText(getActivity(),
                        getActivity().getResources().getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the private mCircleView field by reflection and makes it fully transparent, so the
     * built-in refresh spinner stays hidden and regular_loader is shown instead. If the field is
     * absent, the exception is only printed and the swipe listener is still set.
     */
    private void setRecyclerViewSwipe() {
        try {
            Field f = swipe_container.getClass().getDeclaredField("mCircleView");
            f.setAccessible(true);
            ImageView img = (ImageView) f.get(swipe_container);
            img.setAlpha(0.0f);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The list is hidden and the loader shown until the attendance observer restores them.
        // setRefreshing(false) ends the built-in refresh state at once.
        swipe_container.setOnRefreshListener(() -> {
            noResultLl.setVisibility(View.GONE);
            regular_loader.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            swipe_container.setRefreshing(false);
            opportunitiesViewModel.getAttendance();
        });
    }

    @Override
    public void checkOut(int position) {
        // Method 1 checks the device position against the opportunity's radius, and method 0 opens
        // a QR dialog. Any other value does nothing.
        if(attendances.get(position).getAttendanceMethod() == 1){
            // If GPS is off or no location is available, the method returns with no message.
            if (MyLib.LOCATION_FUNCTION.getGpsStatus(getActivity())) {
                Location location = MyLib.LOCATION_FUNCTION.getCurrentLocation(getActivity());
                if (location != null){
                    // The opportunity's latitude and longitude are stored as strings.
                    // Double.parseDouble throws on null or non-numeric text.
                    if (MyLib.LOCATION_FUNCTION.isCurrentLocationInRadius(
                            attendances.get(position).getGeographicalRadius(),
                            Double.parseDouble(attendances.get(position).getLatitude()),
                            Double.parseDouble(attendances.get(position).getLongitude()),
                            location.getLatitude(),
                            location.getLongitude())){
                        // The loader stays visible until the check-out response arrives: the reload
                        // of the list or the failure toast hides it.
                        regular_loader.setVisibility(View.VISIBLE);
                        opportunitiesViewModel.checkOut(new AttendanceRequestModel(
                                attendances.get(position).getEnrollmentId()));
                    }else{
                        Toast.makeText(getActivity(),
                                getActivity().getResources().getString(R.string.out_of_area), Toast.LENGTH_LONG).show();
                    }

                }
            }
        }else if (attendances.get(position).getAttendanceMethod() == 0){
            // The QR path sends no request from here. The dialog only displays the code.
            dialogFragment = new QRCodeDialog(attendances.get(position), AppConstants.AttendanceType.CHECKOUT);
            dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
        }
    }

    @Override
    public void checkIn(int position) {
        // if now time is before start time then show error msg.
        if (MyLib.ConvertDateToTimeStamp(attendances.get(position).getEnrollmentDate(),
                attendances.get(position).getEnrollmentStartTime()) < System.currentTimeMillis()){
            if(attendances.get(position).getAttendanceMethod() == 1) {
                if (MyLib.LOCATION_FUNCTION.getGpsStatus(getActivity())) {
                    Location location = MyLib.LOCATION_FUNCTION.getCurrentLocation(getActivity());
                    if (location != null)  {
                        // The loader is shown before the radius check. It stays on when the
                        // request goes out and is hidden again in the out-of-area branch.
                        regular_loader.setVisibility(View.VISIBLE);
                        if (MyLib.LOCATION_FUNCTION.isCurrentLocationInRadius(
                                attendances.get(position).getGeographicalRadius(),
                                Double.parseDouble(attendances.get(position).getLatitude()),
                                Double.parseDouble(attendances.get(position).getLongitude()),
                                location.getLatitude(),
                                location.getLongitude())) {
                            regular_loader.setVisibility(View.VISIBLE);
                            opportunitiesViewModel.checkIn(new AttendanceRequestModel(
                                    attendances.get(position).getEnrollmentId()));
                        } else {
                            regular_loader.setVisibility(View.GONE);
                            Toast.makeText(getActivity(),
                                    getActivity().getResources().getString(R.string.out_of_area), Toast.LENGTH_LONG).show();
                        }

                    }
                }
            }else if (attendances.get(position).getAttendanceMethod() == 0){
                // Same QR dialog as check-out, with CHECKIN choosing the CheckIn path segment.
                dialogFragment = new QRCodeDialog(attendances.get(position), AppConstants.AttendanceType.CHECKIN);
                dialogFragment.show(getActivity().getSupportFragmentManager(),"dialog");
            }
        }else{
            // Shown for any shift that has not started yet, whatever the attendance method.
            Toast.makeText(getActivity(),
                    getActivity().getResources().getString(R.string.wait_for_shift), Toast.LENGTH_SHORT).show();
        }
    }
}
