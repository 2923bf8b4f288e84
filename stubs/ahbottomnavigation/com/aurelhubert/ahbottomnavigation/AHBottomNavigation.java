// Stand-in for AHBottomNavigation (com.aurelhubert.ahbottomnavigation), whose served versions need the unserved support library.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A bottom bar with one tappable child per item: its icon, tinted by selection, and its title. */
public class AHBottomNavigation extends LinearLayout {

    public enum TitleState {
        ALWAYS_SHOW, ALWAYS_HIDE
    }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private TitleState titleState = TitleState.ALWAYS_SHOW;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private int currentItem = -1;
    private OnTabSelectedListener listener;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        int position = items.size();
        items.add(item);
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> setCurrentItem(position));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        refresh();
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        refresh();
    }

    public void setAccentColor(int color) {
        accentColor = color;
        refresh();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        refresh();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        boolean wasSelected = position == currentItem;
        currentItem = position;
        refresh();
        // The listener's boolean result is ignored, and the selection has already changed when it
        // runs. The library calls the listener first and keeps the old tab when it returns false.
        if (listener != null) {
            listener.onTabSelected(position, wasSelected);
        }
    }

    private void refresh() {
        for (int i = 0; i < items.size(); i++) {
            AHBottomNavigationItem item = items.get(i);
            TextView tab = (TextView) getChildAt(i);
            int color = i == currentItem ? accentColor : inactiveColor;
            tab.setText(titleState == TitleState.ALWAYS_HIDE ? "" : item.title);
            tab.setTextColor(color);
            Drawable icon = getContext().getDrawable(item.drawableRes).mutate();
            icon.setTint(color);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            tab.setSelected(i == currentItem);
        }
    }
}
