/*
 * Binds the verify-SMS screen's views and click handlers to a VerifySMSActivity using
 * ButterKnife's helper calls, then releases them in unbind. The constructor looks up each view by
 * id, writes it into the activity's fields, and attaches listeners that forward clicks to the
 * activity's handler methods. The three stored click views are shared state that lets unbind
 * detach exactly those listeners. The order needed is construct first, then unbind once.
 */
package com.pelrano.volunteer_android.Activities.ResetPassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.pelrano.volunteer_android.R;

public class VerifySMSActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private VerifySMSActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View view7f0902b2;

    private View view7f090074;

    private View view7f09018c;

    public VerifySMSActivity_ViewBinding(VerifySMSActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public VerifySMSActivity_ViewBinding(final VerifySMSActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing or has the wrong type, and the quoted
        // text names the member in that error.
        target.smsCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'smsCodeEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sms_verify_btn, "field 'mLoadingBtn' and method 'smsVerifyBtn'");
        target.mLoadingBtn = Utils.castView(view, R.id.sms_verify_btn, "field 'mLoadingBtn'", LoadingButton.class);
        view7f0902b2 = view;
        // The debouncing listener drops rapid repeat taps, so the verify handler is not triggered
        // twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.smsVerifyBtn(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnResendCode, "field 'resend' and method 'resendCode'");
        target.resend = Utils.castView(view, R.id.btnResendCode, "field 'resend'", Button.class);
        view7f090074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resendCode(p0);
            }
        });
        target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", TextView.class);
        target.wait = Utils.findRequiredViewAsType(source, R.id.wait, "field 'wait'", TextView.class);
        target.toResendAgain = Utils.findRequiredViewAsType(source, R.id.toresendagain, "field 'toResendAgain'", TextView.class);
        // This view binds only a method and no field, so unbind clears its listener but has no
        // activity field to null.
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
        VerifySMSActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smsCodeEditText = null;
        target.mLoadingBtn = null;
        target.resend = null;
        target.countdown = null;
        target.wait = null;
        target.toResendAgain = null;

        // Removing the listeners breaks the references from these views back to the activity
        // through the anonymous classes.
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
    }
}
