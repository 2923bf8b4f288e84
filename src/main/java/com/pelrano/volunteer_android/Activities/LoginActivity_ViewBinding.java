/*
 * Fills LoginActivity's annotated view fields from a root view and attaches the forgot-password
 * and register-now click handlers. unbind undoes both: it nulls the fields and detaches the
 * listeners. It may run only once.
 */
package com.pelrano.volunteer_android.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.pelrano.volunteer_android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f09033f;

  private View view7f090278;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.et_login_nationalId = Utils.findRequiredViewAsType(source, R.id.et_login_nationalId, "field 'et_login_nationalId'", EditText.class);
    target.et_login_password = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'et_login_password'", EditText.class);
    target.mLoadingBtn = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'mLoadingBtn'", LoadingButton.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", LinearLayout.class);
    target.animateView = Utils.findRequiredView(source, R.id.animate_view, "field 'animateView'");
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'forgetPasswordClicked'");
    // The view is kept so unbind can detach its listener later.
    view7f09033f = view;
    // The debouncing listener drops extra clicks that arrive before it re-arms, so a double tap
    // opens ValidateIDActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.forgetPasswordClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_now, "method 'register'");
    view7f090278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.register(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_nationalId = null;
    target.et_login_password = null;
    target.mLoadingBtn = null;
    target.main_layout = null;
    target.animateView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
  }
}
