/*
 * Implements Menu as a flat list of ActionMenuItems with no submenu support: each addSubMenu
 * overload returns null. Items keep insertion order, and lookups by id, shortcut or group scan the
 * list linearly. Id and shortcut lookups act on the first match, and group operations act on every
 * match. addIntentOptions resolves activities through the PackageManager and adds one item per
 * match, while qwertyMode decides whether shortcuts match alphabetic or numeric keys.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.view.menu.ActionMenuItem;

public class SimpleMenu implements Menu {

    public Context context;

    /**
     * Set by setQwertyMode; when true, shortcut lookup compares against alphabetic shortcuts,
     * otherwise against numeric ones.
     */
    public boolean qwertyMode;

    /**
     * Holds items in the order they were added; duplicate ids are allowed, and id lookups return
     * the earliest one.
     */
    public ArrayList<ActionMenuItem> items;

    public SimpleMenu(Context context) {
        this.context = context;
        this.items = new ArrayList<ActionMenuItem>();
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Compares keyCode numerically with the item's shortcut char; the KeyEvent is not read, and
     * the first item in list order wins.
     */
    public final ActionMenuItem findShortcutItem(int keyCode, KeyEvent event) {
        boolean qwertyMode = this.qwertyMode;
        ArrayList<ActionMenuItem> items = this.items;
        int count = items.size();

        for (int i = 0; i < count; i++) {
            ActionMenuItem item = items.get(i);

            if ((keyCode) == (qwertyMode ? item.getAlphabeticShortcut() :
                    item.getNumericShortcut())) {
                return item;
            }
        }
        return null;
    }

    @Override
    public MenuItem add(int itemId) {
        // The single int is used as the title string resource id; group, item id and order are all
        // 0.
        return add(0, 0, 0, itemId);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int textResId) {
        return add(groupId, itemId, order, context.getResources().getString(textResId));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence text) {
        // The 0 is the category; order is stored on the item but the list is never re-sorted, so
        // items stay in insertion order.
        ActionMenuItem item = new ActionMenuItem(getContext(), groupId, itemId, 0, order, text);
        items.add(item);
        return item;
    }

    @Override
    public MenuItem add(CharSequence text) {
        return add(0, 0, 0, text);
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        PackageManager pm = context.getPackageManager();
        final List<ResolveInfo> lri = pm.queryIntentActivityOptions(caller, specifics,
                intent, 0);
        // A null query result counts as zero matches, and the method returns this count.
        final int N = lri != null ? lri.size() : 0;

        // Without FLAG_APPEND_TO_GROUP the group's existing items are removed first, so repeated
        // calls replace the group rather than add to it.
        if ((flags & Menu.FLAG_APPEND_TO_GROUP) == 0) {
            removeGroup(groupId);
        }

        for (int i = 0; i < N; i++) {
            final ResolveInfo ri = lri.get(i);
            Intent rintent = new Intent(
                    ri.specificIndex < 0 ? intent : specifics[ri.specificIndex]);
            rintent.setComponent(new ComponentName(
                    ri.activityInfo.applicationInfo.packageName,
                    ri.activityInfo.name));
            final MenuItem item = add(groupId, itemId, order, ri.loadLabel(pm))
                    .setIcon(ri.loadIcon(pm))
                    .setIntent(rintent);
            // Only items that came from a specifics entry are written back, at that entry's index.
            if (outSpecificItems != null && ri.specificIndex >= 0) {
                outSpecificItems[ri.specificIndex] = item;
            }
        }

        return N;
    }

    @Override
    public SubMenu addSubMenu(int itemId) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        return null;
    }

    @Override
    public void clear() {
        this.items.clear();
    }

    /**
     * Does nothing, so closing leaves the items in place.
     */
    @Override
    public void close() {
    }

    @Override
    public MenuItem findItem(int id) {
        int i = findIndexById(id);
        // An unknown id gives null rather than an exception.
        return i < 0 ? null : items.get(i);
    }

    public final int findIndexById(int id) {
        final ArrayList<ActionMenuItem> items = this.items;
        final int size = items.size();

        for (int i = 0; i < size; i++) {
            final ActionMenuItem item = items.get(i);
            if (item.getItemId() == id) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public MenuItem getItem(int index) {
        // An index outside 0 to size minus 1 throws ArrayList's IndexOutOfBoundsException.
        return this.items.get(index);
    }

    @Override
    public boolean hasVisibleItems() {
        final ArrayList<ActionMenuItem> items = this.items;
        final int size = items.size();

        for (int i = 0; i < size; i++) {
            final ActionMenuItem item = items.get(i);
            if (item.isVisible()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return findShortcutItem(keyCode, event) != null;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        final int idx = findIndexById(id);
        if (idx < 0) {
            return false;
        }
        return items.get(idx).invoke();
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        final ActionMenuItem item = findShortcutItem(keyCode, event);
        if (item == null) {
            return false;
        }
        return item.invoke();
    }

    @Override
    public void removeGroup(int groupId) {
        final ArrayList<ActionMenuItem> items = this.items;
        int size = items.size();
        // The index advances only when nothing is removed, because removal shifts the next item
        // into slot i, and size shrinks to match. Example: with group 2 items at indices 0 and 1,
        // both are removed while i stays 0.
        for (int i = 0; i < size; ) {
            if (items.get(i).getGroupId() == groupId) {
                items.remove(i);
                size--;
            } else {
                i++;
            }
        }
    }

    @Override
    public void removeItem(int id) {
        final int idx = findIndexById(id);
        if (idx >= 0) {
            items.remove(idx);
        }
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        final ArrayList<ActionMenuItem> items = this.items;
        final int size = items.size();

        for (int i = 0; i < size; i++) {
            final ActionMenuItem item = items.get(i);
            if (item.getGroupId() == group) {
                // Both the checkable and exclusive flags are applied to every item in the group.
                item.setCheckable(checkable);
                item.setExclusiveCheckable(exclusive);
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        final ArrayList<ActionMenuItem> items = this.items;
        final int size = items.size();

        for (int i = 0; i < size; i++) {
            final ActionMenuItem item = items.get(i);
            if (item.getGroupId() == group) {
                item.setEnabled(enabled);
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        final ArrayList<ActionMenuItem> items = this.items;
        final int size = items.size();

        for (int i = 0; i < size; i++) {
            final ActionMenuItem item = items.get(i);
            if (item.getGroupId() == group) {
                item.setVisible(visible);
            }
        }
    }

    @Override
    public void setQwertyMode(boolean exclusive) {
        this.qwertyMode = exclusive;
    }

    @Override
    public int size() {
        return items.size();
    }

}
