package com.kennyc.bottomsheet;

import android.view.MenuItem;

/**
 * Stand-in for Kennyc BottomSheet's listener (the library is not served): told when the sheet is
 * shown, when one of its items is picked and when it is dismissed.
 */
public interface BottomSheetListener {
    void onSheetShown(BottomSheet bottomSheet, Object object);

    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item, Object object);

    void onSheetDismissed(BottomSheet bottomSheet, Object object, int dismissEvent);
}
