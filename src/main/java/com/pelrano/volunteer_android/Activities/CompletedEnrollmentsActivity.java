/*
 * Lists the user's completed enrollments and those awaiting a rating, and acts on a tapped row by
 * its status. A completed row opens a bottom-sheet certificate that can be saved as an image; a
 * pending row opens the rating screen. onCreate registers the view-model observer, builds the
 * dialog, then starts the fetch, and onRestart fetches again each time the activity returns from
 * being stopped. The activity itself is the adapter's click callback. Saving goes through a
 * storage-permission request and resumes in onRequestPermissionsResult.
 */
package com.pelrano.volunteer_android.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelrano.volunteer_android.Adapters.CompletedEnrollmentsAdapter;
import com.pelrano.volunteer_android.Application.BaseActivity;
import com.pelrano.volunteer_android.Models.ResponseModels.GetEnrollmentsResponseModel;
import com.pelrano.volunteer_android.MyLib.MyLib;
import com.pelrano.volunteer_android.R;
import com.pelrano.volunteer_android.Utils.SharedPrefKeyConstants;
import com.pelrano.volunteer_android.Utils.SharedPrefUtil;
import com.pelrano.volunteer_android.view_model.OpportunitiesViewModel;

import java.util.ArrayList;
import java.util.List;

public class CompletedEnrollmentsActivity extends BaseActivity implements
        CompletedEnrollmentsAdapter.CompletedEnrollmentsRecyclerViewAdapterCallBack {

    /**
     * Assigned by CompletedEnrollmentsActivity_ViewBinding and cleared by its unbind; the observer
     * sets this view's adapter.
     */
    @BindView(R.id.list)
    RecyclerView recyclerView;
    private BottomSheetDialog certificate_screenshot_dialog;
    private static final int FILE_ATTACHMENT = 110;
    @OnClick(R.id.iv_close)
    public void close(View v) {
        onBackPressed();
    }

    /**
     * Assigned in initListeners; onCreate and onRestart rely on that having run, otherwise
     * getEnrollments would be called on null.
     */
    private OpportunitiesViewModel opportunitiesViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_enrollments);
        // Must run before the fetch below, since it creates the view model and registers the
        // observer that receives the response.
        initListeners();
        initCertificateModalBottomSheet();
        opportunitiesViewModel.getEnrollments(1);
        showFullScreenLoader();
    }

    @Override
    protected void onRestart() {
        opportunitiesViewModel.getEnrollments(1);
        showFullScreenLoader();
        super.onRestart();
    }

    private void initListeners() {
        opportunitiesViewModel = new ViewModelProvider(this).get(OpportunitiesViewModel.class);
        opportunitiesViewModel.getGetEnrollmentsResponse().observe(this, enrollments -> {
            hideFullScreenLoader();
            if (enrollments != null) {
                // Only completed enrollments and those still waiting for a rating are listed
                List<GetEnrollmentsResponseModel.ResultBean> filteredEnrollmentsList = new ArrayList<>();
                for (GetEnrollmentsResponseModel.ResultBean resultBean : enrollments) {
                    if (resultBean.getEnrollmentStatus() ==
                            SharedPrefKeyConstants.EnrollmentStatus.COMPLETED.getValue()
                            || resultBean.getEnrollmentStatus() ==
                            SharedPrefKeyConstants.EnrollmentStatus.PENDING_RATING.getValue()) {
                        filteredEnrollmentsList.add(resultBean);
                    }
                }
                // When the filter keeps nothing, only the no-result section is shown and no new
                // adapter is set.
                if (filteredEnrollmentsList.size() > 0) {
                    findViewById(R.id.no_result_section).setVisibility(View.GONE);
                    recyclerView.setAdapter(new CompletedEnrollmentsAdapter(
                            CompletedEnrollmentsActivity.this, filteredEnrollmentsList));
                } else {
                    findViewById(R.id.no_result_section).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Unlike the cancelled list, this sheet can also be dismissed by back or by tapping outside,
     * not just by the close icon.
     */
    public void initCertificateModalBottomSheet() {
        View modalbottomsheet = getLayoutInflater().inflate(R.layout.bottom_sheet_certificate_capture, null);
        modalbottomsheet.setBackgroundResource(android.R.color.transparent);
        certificate_screenshot_dialog = new BottomSheetDialog(CompletedEnrollmentsActivity.this);
        certificate_screenshot_dialog.setContentView(modalbottomsheet);
        certificate_screenshot_dialog.setCanceledOnTouchOutside(true);
        certificate_screenshot_dialog.setCancelable(true);
        Button btn_take_screenshot = certificate_screenshot_dialog.findViewById(R.id.btn_take_screenshot);
        btn_take_screenshot.setOnClickListener(v -> {
            if (hasStoragePermission()) {
                takeScreenShot();
            }
        });

        ImageView close = certificate_screenshot_dialog.findViewById(R.id.close);
        close.setOnClickListener(v -> {
            certificate_screenshot_dialog.dismiss();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the save only for this request code and only when the single requested
        // permission was granted; a denial or an empty result does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == FILE_ATTACHMENT) {
                takeScreenShot();
            }
        }
    }

    /**
     * Returns true when storage write is already granted; otherwise it starts the request and
     * returns false, leaving the save to onRequestPermissionsResult.
     */
    private boolean hasStoragePermission() {
        int hasWRITE_EXTERNAL_STORAGEPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWRITE_EXTERNAL_STORAGEPermission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    FILE_ATTACHMENT);
            return false;
        }
        return true;
    }

    private void showCertificate(GetEnrollmentsResponseModel.ResultBean rb) {
        ((TextView) certificate_screenshot_dialog.findViewById(R.id.tv_cert_loggedhours)).
                setText(String.valueOf(rb.getLoggedHours()));

        ((TextView) certificate_screenshot_dialog.findViewById(R.id.tv_cert_organization_name)).
                setText(rb.getOrganizationName());

        ((TextView)certificate_screenshot_dialog.findViewById(R.id.tv_benf_name))
                .setText(SharedPrefUtil.getInstance().getUserName());

        ((TextView) certificate_screenshot_dialog.findViewById(R.id.tv_cert_opp_name)).
                setText(rb.getName());

        TextView dateTextView = ((TextView) certificate_screenshot_dialog.findViewById(R.id.tv_cert_date));
        // The date range is split on "-", keeping the date part of each side
        String [] dateArray = rb.getDate().split("-");
            String startDate = dateArray[0];
            String endDate = dateArray[1];
        // For "d1 t1 - d2 t2", splitting on "-" gives "d1 t1 " and " d2 t2". The first part split
        // on spaces has "d1" at index 0; the second starts with a space, so index 0 is empty and
        // "d2" sits at index 1. The result is "d1 - d2".
        String date = startDate.split(" ")[0] + " - " + endDate.split(" ")[1];
        dateTextView.setText(date);

        certificate_screenshot_dialog.show();
    }

    private void takeScreenShot() {
        View rootView = certificate_screenshot_dialog.findViewById(R.id.certificate_screenshot_layout);

        Bitmap bitmap = MyLib.Screenshot.takeScreenshot(rootView);
        // The certificate layout is rendered and saved; the sheet stays open if saving reports
        // failure.
        boolean success = MyLib.Screenshot.saveBitmap(bitmap, this);

        if (success) {
            certificate_screenshot_dialog.dismiss();
            // The toast text comes from a string resource here.
            Toast.makeText(this, getString(R.string.certificate_downloaded_success)
                    , Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void enrollmentClicked(GetEnrollmentsResponseModel.ResultBean rb) {

        if (rb.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.COMPLETED.getValue()) {
            showCertificate(rb);

        } else if (rb.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.PENDING_RATING.getValue()) {
            Intent intent =
                    new Intent(CompletedEnrollmentsActivity.this, RateEnrollmentActivity.class);
            // The extra named enrollmentId carries the value of getOpportunityId.
            intent.putExtra("enrollmentId", rb.getOpportunityId());
            startActivity(intent);
        }
    }
}
