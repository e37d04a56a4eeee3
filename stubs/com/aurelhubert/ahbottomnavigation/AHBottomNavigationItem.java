package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for AHBottomNavigation's AHBottomNavigationItem (com.aurelhubert:ahbottomnavigation is
 * not served): one tab's title and icon. The icon drawable is loaded once per resource and kept,
 * so what a caller does to it (a colour filter) shows in the tab.
 */
public class AHBottomNavigationItem {
    private final String title;
    private int drawableRes;
    private Drawable drawable;

    public AHBottomNavigationItem(String title, int drawableRes) {
        this.title = title;
        this.drawableRes = drawableRes;
    }

    public String getTitle(Context context) {
        return title;
    }

    public void setDrawable(int drawableRes) {
        if (this.drawableRes != drawableRes) {
            this.drawableRes = drawableRes;
            this.drawable = null;
        }
    }

    public Drawable getDrawable(Context context) {
        if (drawable == null && drawableRes != 0) {
            Drawable loaded = ContextCompat.getDrawable(context, drawableRes);
            drawable = loaded == null ? null : loaded.mutate();
        }
        return drawable;
    }
}
