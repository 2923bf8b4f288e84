/*
 * Connects the views of the validate-ID layout to `ValidateIDActivity`'s fields and sends clicks
 * on the validate button and close icon to the activity's handlers. The constructor finds each
 * required view and installs debounced listeners. `unbind` clears the fields and listeners and
 * fails if called twice.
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

public class ValidateIDActivity_ViewBinding implements Unbinder {
  private ValidateIDActivity target;

  private View resetPasswordBtnView;
  private View closeView;

  @UiThread
  public ValidateIDActivity_ViewBinding(ValidateIDActivity target) {
    // The decor view is the lookup root, so `setContentView` must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidateIDActivity_ViewBinding(final ValidateIDActivity target, View source) {
    this.target = target;

    View view;
    // The validate button is both a field and a click source; the reference is kept so `unbind`
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.validate_id_btn, "field 'mLoadingBtn' and method 'resetPasswordBtn'");
    target.mLoadingBtn = Utils.castView(view, R.id.validate_id_btn, "field 'mLoadingBtn'", LoadingButton.class);
    resetPasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPasswordBtn(p0);
      }
    });
    // A required lookup with a type check; a missing or differently typed view fails here rather
    // than later in the activity.
    target.validateNationalIdEditText = Utils.findRequiredViewAsType(source, R.id.et_validate_nationalId, "field 'validateNationalIdEditText'", EditText.class);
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
    ValidateIDActivity target = this.target;
    // Nulling `target` before the cleanup makes any later `unbind` call throw instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingBtn = null;
    target.validateNationalIdEditText = null;

    resetPasswordBtnView.setOnClickListener(null);
    resetPasswordBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
