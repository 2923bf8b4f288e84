/*
 * Binds eight view fields of RegisterStep1Activity by id with type checks and attaches two click
 * handlers. The birth-date field opens the Hijri picker and the close icon calls iv_close. unbind
 * nulls every bound field and removes both listeners, so the activity must not touch these views
 * after unbinding.
 */
package com.pelrano.volunteer_android.Activities.Register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.pelrano.volunteer_android.R;

public class RegisterStep1Activity_ViewBinding implements Unbinder {
    private RegisterStep1Activity target;

    private View view7f090108;

    private View view7f09018c;

    /**
     * Binds against the window's decor view, so the layout must already be set.
     */
    public RegisterStep1Activity_ViewBinding(RegisterStep1Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegisterStep1Activity_ViewBinding(final RegisterStep1Activity target, View source) {
        this.target = target;

        View view;
        target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", RoundCornerProgressBar.class);
        target.btn_saudi_national = Utils.findRequiredViewAsType(source, R.id.btn_saudi_national, "field 'btn_saudi_national'", Button.class);
        target.btn_non_saudi_national = Utils.findRequiredViewAsType(source, R.id.btn_non_saudi_national, "field 'btn_non_saudi_national'", Button.class);
        target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", ConstraintLayout.class);
        // The date field is both a bound field and a click target, so it is found once and then
        // cast to EditText.
        view = Utils.findRequiredView(source, R.id.ed_date_of_birth_hijri, "field 'ed_date_of_birth_hijri' and method 'hijriDatepickerDialog'");
        target.ed_date_of_birth_hijri = Utils.castView(view, R.id.ed_date_of_birth_hijri, "field 'ed_date_of_birth_hijri'", EditText.class);
        view7f090108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hijriDatepickerDialog(p0);
            }
        });
        target.dob_tv = Utils.findRequiredViewAsType(source, R.id.dob_tv, "field 'dob_tv'", TextView.class);
        target.et_validate_nationalId = Utils.findRequiredViewAsType(source, R.id.et_validate_nationalId, "field 'et_validate_nationalId'", EditText.class);
        target.mLoadingBtn = Utils.findRequiredViewAsType(source, R.id.validate_id_btn, "field 'mLoadingBtn'", LoadingButton.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
        view7f09018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_close(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is set to null.
        RegisterStep1Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progress1 = null;
        target.btn_saudi_national = null;
        target.btn_non_saudi_national = null;
        target.main_layout = null;
        target.ed_date_of_birth_hijri = null;
        target.dob_tv = null;
        target.et_validate_nationalId = null;
        target.mLoadingBtn = null;

        view7f090108.setOnClickListener(null);
        view7f090108 = null;
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
    }
}
