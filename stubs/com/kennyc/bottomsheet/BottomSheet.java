package com.kennyc.bottomsheet;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stand-in for Kennyc BottomSheet (not served): a bottom sheet dialog listing the visible items of
 * a menu resource; picking one tells the listener and closes the sheet.
 */
public class BottomSheet extends BottomSheetDialog {
    /** Dismiss events passed to onSheetDismissed. */
    public static final int DISMISS_EVENT_MANUAL = -1;
    public static final int DISMISS_EVENT_ITEM_SELECTED = 0;

    private BottomSheetListener listener;
    private int dismissEvent = DISMISS_EVENT_MANUAL;

    BottomSheet(Activity activity, int style, Menu menu, BottomSheetListener listener) {
        super(activity, style);
        this.listener = listener;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(activity);
            row.setText(item.getTitle());
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissEvent = DISMISS_EVENT_ITEM_SELECTED;
                    if (BottomSheet.this.listener != null) {
                        BottomSheet.this.listener.onSheetItemSelected(BottomSheet.this, item, null);
                    }
                    dismiss();
                }
            });
            list.addView(row);
        }
        setContentView(list);
        setOnShowListener(d -> {
            if (BottomSheet.this.listener != null) {
                BottomSheet.this.listener.onSheetShown(BottomSheet.this, null);
            }
        });
        setOnDismissListener(d -> {
            if (BottomSheet.this.listener != null) {
                BottomSheet.this.listener.onSheetDismissed(BottomSheet.this, null, dismissEvent);
            }
        });
    }

    public static class Builder {
        private final Activity activity;
        private final int style;
        private Menu menu;
        private BottomSheetListener listener;

        public Builder(Activity activity, int style) {
            this.activity = activity;
            this.style = style;
        }

        public Builder setSheet(int menuRes) {
            MenuBuilder builder = new MenuBuilder(activity);
            activity.getMenuInflater().inflate(menuRes, builder);
            menu = builder;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet show() {
            BottomSheet sheet = new BottomSheet(activity, style, menu, listener);
            sheet.show();
            return sheet;
        }
    }
}
