// Stand-in for AHBottomNavigation (com.aurelhubert.ahbottomnavigation), whose served versions need the unserved support library.
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {

    final String title;
    final int drawableRes;

    public AHBottomNavigationItem(String title, int drawableRes) {
        this.title = title;
        this.drawableRes = drawableRes;
    }
}
