/*
 * Keeps every tab's item, badge and colour in fields and rebuilds all tab views in createItems
 * after each change; a tap goes through selectTab, which asks the listener before moving
 * currentItem. Unlike the library, this stub switches tabs and colours at once without animation,
 * and setBehaviorTranslationEnabled does nothing, so the bar never hides when the content scrolls.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AHBottomNavigation (com.aurelhubert:ahbottomnavigation is not served): a bottom bar
 * of equal-width tabs, each an icon over a title with an optional badge. Tapping a tab (or
 * setCurrentItem) asks the listener and, when it agrees, makes that tab the selected one, drawn
 * in the accent colour; the others use the inactive colour.
 */
public class AHBottomNavigation extends FrameLayout {
    public enum TitleState {
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW,
        ALWAYS_HIDE
    }

    public interface OnTabSelectedListener {
        /** Returns whether the tab may become the selected one. */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private static final int DEFAULT_ACCENT = 0xFF3F51B5;
    private static final int DEFAULT_INACTIVE = 0xFF747474;
    private static final int DEFAULT_BADGE = 0xFFF63D2B;

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final SparseArray<AHNotification> notifications = new SparseArray<>();
    private final LinearLayout tabs;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private OnTabSelectedListener listener;
    private int currentItem = 0;
    private int accentColor = DEFAULT_ACCENT;
    private int inactiveColor = DEFAULT_INACTIVE;
    private float activeTextSizeSp = 14f;
    private float inactiveTextSizeSp = 12f;
    private boolean forceTint = true;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackground(new ColorDrawable(Color.WHITE));
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        createItems();
    }

    public AHBottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Selects the tab at position, through the listener as a tap would. */
    public void setCurrentItem(int position) {
        selectTab(position);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        createItems();
    }

    public void setTitleTextSizeInSp(float activeSize, float inactiveSize) {
        this.activeTextSizeSp = activeSize;
        this.inactiveTextSizeSp = inactiveSize;
        createItems();
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        createItems();
    }

    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
        createItems();
    }

    public void setDefaultBackgroundColor(int color) {
        setBackground(new ColorDrawable(color));
    }

    /** With force tint the icons are drawn in the accent/inactive colours, else as they are. */
    public void setForceTint(boolean forceTint) {
        this.forceTint = forceTint;
        createItems();
    }

    /**
     * Whether the bar slides away when the content scrolls. This bar has no scroll behaviour: it
     * always stays, which is what turning it off (the only use) asks for.
     */
    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    /** Shows notification as the badge of the tab at itemPosition; null or empty clears it. */
    public void setNotification(AHNotification notification, int itemPosition) {
        if (itemPosition < 0 || itemPosition >= items.size()) {
            throw new IndexOutOfBoundsException("no tab " + itemPosition + " of " + items.size());
        }
        if (notification == null || notification.isEmpty()) {
            notifications.remove(itemPosition);
        } else {
            notifications.put(itemPosition, notification);
        }
        createItems();
    }

    private void selectTab(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        boolean wasSelected = position == currentItem;
        if (listener != null && !listener.onTabSelected(position, wasSelected)) {
            return;
        }
        currentItem = position;
        createItems();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = (int) dp(56);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Rebuilds the tab views from the items, the selection, badges and colours. */
    private void createItems() {
        tabs.removeAllViews();
        Context context = getContext();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            AHBottomNavigationItem item = items.get(i);
            boolean selected = i == currentItem;
            int color = selected ? accentColor : inactiveColor;

            FrameLayout tab = new FrameLayout(context);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER);

            ImageView icon = new ImageView(context);
            Drawable drawable = item.getDrawable(context);
            if (drawable != null && forceTint) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            icon.setImageDrawable(drawable);
            column.addView(icon, new LinearLayout.LayoutParams((int) dp(24), (int) dp(24)));

            boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                    || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected);
            if (showTitle) {
                TextView title = new TextView(context);
                title.setText(item.getTitle(context));
                title.setTextColor(color);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? activeTextSizeSp : inactiveTextSizeSp);
                title.setGravity(Gravity.CENTER);
                title.setSingleLine(true);
                column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            tab.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

            AHNotification notification = notifications.get(i);
            if (notification != null) {
                TextView badge = new TextView(context);
                badge.setText(notification.getText());
                badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                badge.setTextColor(notification.getTextColor() != 0 ? notification.getTextColor() : Color.WHITE);
                GradientDrawable shape = new GradientDrawable();
                shape.setCornerRadius(dp(8));
                shape.setColor(notification.getBackgroundColor() != 0 ? notification.getBackgroundColor() : DEFAULT_BADGE);
                badge.setBackground(shape);
                badge.setGravity(Gravity.CENTER);
                badge.setMinWidth((int) dp(16));
                badge.setPadding((int) dp(3), 0, (int) dp(3), 0);
                LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) dp(16),
                        Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                badgeParams.leftMargin = (int) dp(14);
                badgeParams.topMargin = (int) dp(4);
                tab.addView(badge, badgeParams);
            }
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
