/*
 * Butter Knife binding for NewsFragment. The constructor looks up swipe_container in the given
 * view and stores it in the fragment, failing if that view is missing or of another type. unbind()
 * clears the field once, and a second call throws.
 */
package com.pelrano.volunteer_android.Fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_container = null;
  }
}
