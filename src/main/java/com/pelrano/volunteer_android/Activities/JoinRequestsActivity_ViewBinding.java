/*
 * Binds JoinRequestsActivity's requests RecyclerView and loading indicator from a source view. It
 * sets no click handlers and nulls both fields on unbind.
 */
package com.pelrano.volunteer_android.Activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;
import com.wang.avi.AVLoadingIndicatorView;

public class JoinRequestsActivity_ViewBinding implements Unbinder {
  private JoinRequestsActivity target;

  public JoinRequestsActivity_ViewBinding(JoinRequestsActivity target) {
    // Searches the activity's whole decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public JoinRequestsActivity_ViewBinding(JoinRequestsActivity target, View source) {
    this.target = target;

    target.requestsRv = Utils.findRequiredViewAsType(source, R.id.requests_rv, "field 'requestsRv'", RecyclerView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    JoinRequestsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.requestsRv = null;
    target.loader = null;
  }
}
