/*
 * Connects OpportunityFragment to its inflated layout. The constructor finds each required view in
 * source, assigns it to the fragment's fields and attaches click listeners that call the
 * fragment's handlers. Views that get a listener are also kept in fields of this class so unbind
 * can detach them. unbind clears the fragment's view fields and the listeners, and it can run only
 * once.
 */
package com.pelrano.volunteer_android.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrano.volunteer_android.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OpportunityFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OpportunityFragment target;

  /**
   * Each of these holds a view that has a click listener attached, so unbind can remove it; views
   * bound only to fragment fields are not stored here.
   */
  private View view7f09007f;

  private View view7f09009b;

  private View view7f09009c;

  private View view7f0901c0;

  private View view7f090140;

  private View view7f09013f;

  private View view7f090078;

  private View view7f09008b;

  private View view7f09008c;

  private View view7f090193;

  public OpportunityFragment_ViewBinding(final OpportunityFragment target, View source) {
    this.target = target;

    // Reused for each lookup in turn before it is cast or stored.
    View view;
    // findRequiredView and findRequiredViewAsType throw if the ID is missing from source, and the
    // quoted description names the field or method in that error; castView checks the found view
    // against the given class.
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_select_fields, "field 'btn_fields' and method 'selectFields'");
    target.btn_fields = Utils.castView(view, R.id.btn_select_fields, "field 'btn_fields'", Button.class);
    view7f09009b = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled, so a
    // quick double tap calls selectFields once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFields();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_city, "field 'btn_city' and method 'selectCity'");
    target.btn_city = Utils.castView(view, R.id.btn_city, "field 'btn_city'", Button.class);
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_status, "field 'btn_status' and method 'selectStatus'");
    target.btn_status = Utils.castView(view, R.id.btn_select_status, "field 'btn_status'", Button.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStatus();
      }
    });
    target.ed_opportunityNameFilter = Utils.findRequiredViewAsType(source, R.id.ed_opportunityNameFilter, "field 'ed_opportunityNameFilter'", EditText.class);
    target.ed_organization_NameFilter = Utils.findRequiredViewAsType(source, R.id.ed_organization_NameFilter, "field 'ed_organization_NameFilter'", EditText.class);
    target.expandable_layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandable_layout'", ExpandableLayout.class);
    // The three gender radio buttons follow the same pattern, and each handler also reloads the
    // list.
    view = Utils.findRequiredView(source, R.id.male_filter, "field 'maleRadio' and method 'maleFilter'");
    target.maleRadio = Utils.castView(view, R.id.male_filter, "field 'maleRadio'", RadioButton.class);
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maleFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.female_filter, "field 'femaleRadio' and method 'femaleFilter'");
    target.femaleRadio = Utils.castView(view, R.id.female_filter, "field 'femaleRadio'", RadioButton.class);
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.femaleFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.female_and_male_filter, "field 'female_and_male_filter' and method 'maleAndFemaleFilter'");
    target.female_and_male_filter = Utils.castView(view, R.id.female_and_male_filter, "field 'female_and_male_filter'", RadioButton.class);
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maleAndFemaleFilter();
      }
    });
    target.no_result_section = Utils.findRequiredViewAsType(source, R.id.no_result_section, "field 'no_result_section'", LinearLayout.class);
    // These views are looked up only to attach click handlers; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.btn_advancedSearch, "method 'expandAdvanceFilter'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandAdvanceFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_by_name, "method 'searchByName'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchByName();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter_by_organization, "method 'searchByOrganization'");
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchByOrganization();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idea_bank, "method 'navigateToIdeaBankActivity'");
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToIdeaBankActivity();
      }
    });
  }

  @Override
  public void unbind() {
    OpportunityFragment target = this.target;
    // target is cleared right after the check, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to views of the layout being released.
    target.swipe_container = null;
    target.btn_fields = null;
    target.btn_city = null;
    target.btn_status = null;
    target.ed_opportunityNameFilter = null;
    target.ed_organization_NameFilter = null;
    target.expandable_layout = null;
    target.maleRadio = null;
    target.femaleRadio = null;
    target.female_and_male_filter = null;
    target.no_result_section = null;

    // Each stored view has its listener removed before the reference is dropped, since those
    // listeners hold the fragment.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
  }
}
