/*
 * Butter Knife binding for NotificationFragment. The constructor fills the loader, swipe
 * container, RecyclerView and no-result layout from the given view, and each lookup fails if its
 * view is missing or has another type.
 */
package com.pelrano.volunteer_android.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    target.regularLoader = Utils.findRequiredViewAsType(source, R.id.regular_loader, "field 'regularLoader'", RelativeLayout.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_layout, "field 'recyclerView'", RecyclerView.class);
    target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_section, "field 'noResultLl'", LinearLayout.class);
  }

  /**
   * Clears the four bound fields so the fragment no longer holds the old views. The target is
   * nulled first, so a second call throws.
   */
  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regularLoader = null;
    target.swipe_container = null;
    target.recyclerView = null;
    target.noResultLl = null;
  }
}
