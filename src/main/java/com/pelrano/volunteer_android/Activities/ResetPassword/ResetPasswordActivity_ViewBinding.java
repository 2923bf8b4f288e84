/*
 * Connects the views of the reset-password layout to `ResetPasswordActivity`'s fields and routes
 * clicks on the reset button and the close icon to the activity's handler methods. The constructor
 * looks up each required view and attaches debounced listeners. `unbind` reverses all of it and
 * may be called only once.
 */
package com.pelrano.volunteer_android.Activities.ResetPassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.pelrano.volunteer_android.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View resetPasswordBtnView;
  private View closeView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirmPasswordEditText'", EditText.class);
    // One view serves both the `mLoadingBtn` field and the click handler; it is kept in
    // `resetPasswordBtnView` so `unbind` can detach the listener later.
    view = Utils.findRequiredView(source, R.id.reset_password_btn, "field 'mLoadingBtn' and method 'resetPasswordBtn'");
    target.mLoadingBtn = Utils.castView(view, R.id.reset_password_btn, "field 'mLoadingBtn'", LoadingButton.class);
    resetPasswordBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // validation and request rounds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPasswordBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'iv_close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second `unbind` throws; clearing `target` first marks the bindings as released before the
    // views and listeners are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEditText = null;
    target.confirmPasswordEditText = null;
    target.mLoadingBtn = null;

    resetPasswordBtnView.setOnClickListener(null);
    resetPasswordBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
