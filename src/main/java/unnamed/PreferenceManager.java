/*
 * Holds where a preference hierarchy stores its values, plus the listeners, filter and comparator
 * attached to it. SharedPreferences are opened lazily under a file name built from the package
 * name and cached, unless a data store is set, in which case the storage getters return null.
 * inflate builds a screen with edits deferred, so writes made during inflation share one editor
 * that is applied when deferral ends. nextId hands out increasing ids under a lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceInflater;

public class PreferenceManager {

    public Context context;

    /**
     * When this is non-null, getEditor and getSharedPreferences both return null.
     */
    public PreferenceDataStore dataStore;

    /**
     * Only the value 1 changes behaviour; any other value opens preferences through the plain
     * context.
     */
    public int storageMode = 0;

    public SharedPreferences sharedPreferences;

    public SharedPreferences.Editor editor;

    public String sharedPreferencesName;

    /**
     * Passed as the mode when the file is opened; its default 0 is the value of
     * Context.MODE_PRIVATE.
     */
    public int mode;

    /**
     * The next value nextId returns, starting at 0.
     */
    public long counter = 0;

    public PreferenceFilter filter;

    public PreferenceClickListener preferenceListener;

    public ScreenChangeListener screenListener;

    public PreferenceComparator comparator;

    public PreferenceScreen rootScreen;

    public boolean deferEdits;

    public static SharedPreferences openSharedPreferences(Context context) {
        String name = getPreferencesFileName(context);
        return context.getSharedPreferences(name, getDefaultMode());
    }

    /**
     * For package a.b the name is a.b_preferences.
     */
    public static String getPreferencesFileName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static int getDefaultMode() {
        return Context.MODE_PRIVATE;
    }

    public PreferenceManager(Context context) {
        this.context = context;
        setSharedPreferencesName(getPreferencesFileName(context));
    }

    public SharedPreferences.Editor getEditor() {
        // A data store takes the place of SharedPreferences, so there is no editor in that case.
        if (dataStore != null)
            return null;

        // While deferral is on, every caller gets the same cached editor, and its changes are
        // written only when setDeferEdits(false) calls apply. Otherwise each call gets a new
        // editor that the caller must commit or apply.
        if (deferEdits) {
            if (editor == null)
                editor = getSharedPreferences().edit();
            return editor;
        }

        return getSharedPreferences().edit();
    }

    public <T extends Preference> T findPreference(CharSequence key) {
        // Without a root screen there is nothing to search, so null is returned and the key is
        // never passed on.
        if (rootScreen == null)
            return null;

        return rootScreen.c(key);
    }

    public PreferenceScreen inflate(Context context, int resource, PreferenceScreen rootPreferences) {
        // Deferral wraps inflation so that values written while the hierarchy is built go through
        // one editor and are applied once, when deferral is switched off below.
        setDeferEdits(true);

        PreferenceInflater inflater = new PreferenceInflater(context, this);
        rootPreferences = (PreferenceScreen) inflater.inflate(resource, rootPreferences);
        rootPreferences.a(this);

        setDeferEdits(false);
        return rootPreferences;
    }

    public void dispatchPreferenceClick(Preference preference) {
        if (preferenceListener != null)
            preferenceListener.onPreferenceClick(preference);
    }

    public ScreenChangeListener getScreenListener() {
        return screenListener;
    }

    public PreferenceFilter getFilter() {
        return filter;
    }

    public PreferenceComparator getComparator() {
        return comparator;
    }

    public PreferenceDataStore getDataStore() {
        return dataStore;
    }

    public PreferenceScreen getRootScreen() {
        return rootScreen;
    }

    public SharedPreferences getSharedPreferences() {
        if (getDataStore() != null)
            return null;
        // The file is opened once and cached. setSharedPreferencesName clears the cache, so the
        // next call reopens it with the current name, storageMode and mode.
        if (sharedPreferences == null) {
            Context storageContext;
            // Storage mode 1 reads the preferences through the device context
            if (storageMode != 1) {
                storageContext = context;
            } else {
                storageContext = ContextCompat.createDeviceContext(context);
            }
            this.sharedPreferences = storageContext.getSharedPreferences(sharedPreferencesName, mode);
        }
        return this.sharedPreferences;
    }

    public void setSharedPreferencesName(String sharedPreferencesName) {
        this.sharedPreferencesName = sharedPreferencesName;
        // Dropping the cached instance forces getSharedPreferences to reopen under the new name.
        this.sharedPreferences = null;
    }

    public void setPreferenceListener(PreferenceClickListener preferenceListener) {
        this.preferenceListener = preferenceListener;
    }

    public void setScreenListener(ScreenChangeListener screenListener) {
        this.screenListener = screenListener;
    }

    public void setFilter(PreferenceFilter filter) {
        this.filter = filter;
    }

    public final void setDeferEdits(boolean deferEdits) {
        // Turning deferral off applies any pending editor. The editor reference is kept, so a
        // later deferral reuses the same editor.
        if (!deferEdits && editor != null) {
            editor.apply();
        }
        this.deferEdits = deferEdits;
    }

    public boolean isImmediate() {
        return !deferEdits;
    }

    public boolean setRootScreen(PreferenceScreen newRoot) {
        // Passing the current screen returns false and does nothing. Any other value, null
        // included, calls D on the old root if there is one, replaces it and returns true.
        if (newRoot != rootScreen) {
            if (this.rootScreen != null) {
                this.rootScreen.D();
            }
            this.rootScreen = newRoot;
            return true;
        }
        return false;
    }

    public long nextId() {
        // Synchronized on this manager, so concurrent calls get distinct ids. The post-increment
        // returns 0 on the first call, then 1, 2 and so on.
        synchronized (this) {
            return counter++;
        }
    }

    /**
     * Subclasses supply both comparisons; the manager only stores the instance and hands it out
     * through getComparator.
     */
    public abstract static class PreferenceComparator {
        public abstract boolean arePreferencesTheSame(Preference oldPreference,
                                                      Preference newPreference);

        public abstract boolean arePreferencesContentEqual(Preference oldPreference,
                                                           Preference newPreference);
    }

    public interface PreferenceClickListener {
        void onPreferenceClick(Preference preference);
    }

    public interface PreferenceFilter {
        boolean accept(Preference preference);
    }

    public interface ScreenChangeListener {
        void onScreenChanged(PreferenceScreen preferenceScreen);
    }

}
