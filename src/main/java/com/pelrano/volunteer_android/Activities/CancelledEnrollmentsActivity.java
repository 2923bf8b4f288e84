/*
 * Shows the user's cancelled and withdrawn enrollments in a list, and lets a tapped row open a
 * bottom-sheet certificate that can be saved as an image. onCreate sets up the list, builds the
 * dialog once, then registers an observer on the view model and starts the fetch. The observer
 * filters the response and installs the adapter, with showCertificate as its row callback. Saving
 * first checks storage permission; when that permission has to be requested, the save resumes in
 * onRequestPermissionsResult under the same request code.
 */
package com.pelrano.volunteer_android.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class CancelledEnrollmentsActivity extends BaseActivity {

    /**
     * Inflated once in initCertificateModalBottomsheet and kept as the dialog's content;
     * showCertificate and takeScreenShot reach its views through the dialog.
     */
    private View modalbottomsheet;
    private BottomSheetDialog certificate_screenshot_dialog;
    /**
     * Request code given to requestPermissions and matched again in onRequestPermissionsResult to
     * resume the save.
     */
    private static final int FILE_ATTACHMENT = 110;

    @OnClick(R.id.iv_close)
    public void close(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inprogress_enrollments);

        RecyclerView rv = findViewById(R.id.list);
        rv.setLayoutManager(new LinearLayoutManager(this));

        // The dialog must exist before any adapter row can call showCertificate, so it is built
        // before the fetch starts.
        initCertificateModalBottomsheet();
        apiCallGetEnrollments(rv);
    }


    /**
     * With both setCancelable(false) and setCanceledOnTouchOutside(false), the sheet closes only
     * through the close icon or after a successful save.
     */
    public void initCertificateModalBottomsheet() {

        modalbottomsheet = getLayoutInflater().inflate(R.layout.bottom_sheet_certificate_capture, null);
        modalbottomsheet.setBackgroundResource(android.R.color.transparent);

        certificate_screenshot_dialog = new BottomSheetDialog(this);
        certificate_screenshot_dialog.setContentView(modalbottomsheet);
        certificate_screenshot_dialog.setCanceledOnTouchOutside(false);
        certificate_screenshot_dialog.setCancelable(false);

        Button btn_take_screenshot = certificate_screenshot_dialog.findViewById(R.id.btn_take_screenshot);
        btn_take_screenshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If permission is missing, the check only requests it and returns false; the
                // screenshot is then taken from onRequestPermissionsResult once permission is
                // granted.
                if (hasStoragePermission(FILE_ATTACHMENT)) {
                    takeScreenShot();
                }
            }
        });

        ImageView close = certificate_screenshot_dialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                certificate_screenshot_dialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read because a single permission is requested here; a denial or
        // an empty result array does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == FILE_ATTACHMENT) {
                takeScreenShot();
            }
        }
    }

    private boolean hasStoragePermission(int permission_code) {
        // Below Android M, storage permission is granted at install time, so no runtime check is
        // made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWRITE_EXTERNAL_STORAGEPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWRITE_EXTERNAL_STORAGEPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permission_code);
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    private void apiCallGetEnrollments(RecyclerView rv) {
        OpportunitiesViewModel opportunitiesViewModel = new ViewModelProvider(this).get(OpportunitiesViewModel.class);
        // The observer is bound to this activity's lifecycle, so it is delivered only while the
        // activity is at least started and is removed on destroy.
        opportunitiesViewModel.getGetEnrollmentsResponse().observe(this, response -> {
            // The loader is hidden on every emission, including a null one, which leaves the list
            // unchanged.
            hideFullScreenLoader();
            if (response != null) {
                // Only cancelled and withdrawn enrollments are listed
                List<GetEnrollmentsResponseModel.ResultBean> cancelledList = new ArrayList<>();
                for (GetEnrollmentsResponseModel.ResultBean item : response) {
                    if (item.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.CANCELLED.getValue()
                            || item.getEnrollmentStatus() == SharedPrefKeyConstants.EnrollmentStatus.WITHDRAW.getValue()) {
                        cancelledList.add(item);
                    }
                }
                // An empty filtered list shows the no-result section, yet the adapter is still set
                // with that empty list, so no rows appear.
                findViewById(R.id.no_result_section).setVisibility(cancelledList.size() > 0 ? View.GONE : View.VISIBLE);
                // this::showCertificate serves as the adapter's row-click callback.
                rv.setAdapter(new CompletedEnrollmentsAdapter(this::showCertificate, cancelledList));
            }
        });
        // The observer is registered before the fetch so the response is not missed; the loader
        // shown next is hidden by that observer.
        opportunitiesViewModel.getEnrollments(1);
        showFullScreenLoader();
    }

    /**
     * Fills the dialog's text views from the tapped enrollment and the stored user name, then
     * shows it; the date is shown exactly as received.
     */
    private void showCertificate(GetEnrollmentsResponseModel.ResultBean rb) {

        ((TextView) certificate_screenshot_dialog.findViewById(R.id.tv_cert_loggedhours)).
                setText(String.valueOf(rb.getLoggedHours()));

        ((TextView) certificate_screenshot_dialog.findViewById(R.id.tv_cert_organization_name)).
                setText(rb.getOrganizationName());

        ((TextView)certificate_screenshot_dialog.findViewById(R.id.tv_benf_name))
                .setText(SharedPrefUtil.getInstance().getUserName());

        ((TextView) certificate_screenshot_dialog.findViewById(R.id.tv_cert_opp_name)).
                setText(rb.getName());

        ((TextView) certificate_screenshot_dialog.findViewById(R.id.tv_cert_date)).
                setText(rb.getDate());

        certificate_screenshot_dialog.show();
    }


    private void takeScreenShot() {
        View rootView = certificate_screenshot_dialog.findViewById(R.id.certificate_screenshot_layout);

        // Renders the certificate layout into a bitmap and saves it; the dialog is dismissed and a
        // toast shown only when saving reports success, otherwise the sheet stays open.
        Bitmap bitmap = MyLib.Screenshot.takeScreenshot(rootView);
        boolean success = MyLib.Screenshot.saveBitmap(bitmap, this);

        if (success) {
            certificate_screenshot_dialog.dismiss();
            Toast.makeText(this, "Certificate saved successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
