/*
 * Binds IdeaBankActivity's annotated views and click handlers from a source view and releases them
 * in unbind. The constructor looks up each required view, which fails with the given description
 * if the view is missing or of the wrong type, and assigns it to the activity's fields. It
 * attaches click listeners that forward to selectRegion, selectField, close and
 * createIdeaBtnClicked. The clickable views are kept in fields so unbind can detach their
 * listeners, and unbind may be called only once.
 */
package com.pelrano.volunteer_android.Activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

public class IdeaBankActivity_ViewBinding implements Unbinder {
  private IdeaBankActivity target;

  /**
   * These four fields hold, in order, the region button, the field button, the close icon and the
   * create button, so unbind can remove their listeners.
   */
  private View view7f090098;

  private View view7f09008a;

  private View view7f09018f;

  private View view7f090081;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout. It must run after setContentView.
   */
  public IdeaBankActivity_ViewBinding(IdeaBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdeaBankActivity_ViewBinding(final IdeaBankActivity target, View source) {
    this.target = target;

    View view;
    target.ed_idea_name = Utils.findRequiredViewAsType(source, R.id.ed_idea_name, "field 'ed_idea_name'", EditText.class);
    target.ed_idea_description = Utils.findRequiredViewAsType(source, R.id.ed_idea_description, "field 'ed_idea_description'", EditText.class);
    target.ed_idea_goals = Utils.findRequiredViewAsType(source, R.id.ed_idea_goals, "field 'ed_idea_goals'", EditText.class);
    target.ed_targeted = Utils.findRequiredViewAsType(source, R.id.ed_targeted, "field 'ed_targeted'", EditText.class);
    target.et_period = Utils.findRequiredViewAsType(source, R.id.et_period, "field 'et_period'", EditText.class);
    // One lookup serves both the btn_region field and the selectRegion click, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.btn_region, "field 'btn_region' and method 'selectRegion'");
    target.btn_region = Utils.castView(view, R.id.btn_region, "field 'btn_region'", Button.class);
    view7f090098 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap forwards
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_field, "field 'btn_field' and method 'selectField'");
    target.btn_field = Utils.castView(view, R.id.btn_field, "field 'btn_field'", Button.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectField(p0);
      }
    });
    // The close icon and the create button are bound only for clicks, so the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_close_idea, "method 'close'");
    view7f09018f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_idea, "method 'createIdeaBtnClicked'");
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createIdeaBtnClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdeaBankActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer references the views after
    // unbinding.
    target.ed_idea_name = null;
    target.ed_idea_description = null;
    target.ed_idea_goals = null;
    target.ed_targeted = null;
    target.et_period = null;
    target.btn_region = null;
    target.btn_field = null;

    view7f090098.setOnClickListener(null);
    view7f090098 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
