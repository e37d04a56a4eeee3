/*
 * Abstract base for a page adapter. Subclasses supply the page count, the match between a view and
 * its object, and page creation and removal. Observers register through one shared
 * DataSetObservable. Each ViewGroup overload forwards to its deprecated View overload, so a
 * subclass may override either form, and the start, finish and b hooks default to doing nothing.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /**
     * Holds every registered DataSetObserver; the register and unregister methods only add to it
     * and remove from it.
     */
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    @Deprecated
    public void startUpdate(View view) {
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public float getPageWidth(int position) {
        return 1.0f;
    }


    @Deprecated
    public Object instantiateItem(View view, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    @Deprecated
    public void destroyItem(View view, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }


    @Deprecated
    public void finishUpdate(View view) {
    }


    /**
     * Lets subclasses that override only the deprecated View form still be called.
     */
    public void startUpdate(ViewGroup viewGroup) {
        startUpdate((View) viewGroup);
    }

    /**
     * This throws unless this overload or the View overload is overridden. The default View overload
     * throws UnsupportedOperationException, and destroyItem behaves the same way.
     */
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        return instantiateItem((View) viewGroup, position);
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        destroyItem((View) viewGroup, position, object);
    }

    @Deprecated
    public void b(View view, int position, Object object) {
    }

    public void finishUpdate(ViewGroup viewGroup) {
        finishUpdate((View) viewGroup);
    }


    public void b(ViewGroup viewGroup, int position, Object object) {
        b((View) viewGroup, position, object);
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * The null default saves no adapter state, and restoreState ignores whatever it is given.
     */
    public Parcelable saveState() {
        return null;
    }

    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.observable.registerObserver(dataSetObserver);
    }

    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.observable.unregisterObserver(dataSetObserver);
    }

    /**
     * Returns -1 for every object unless overridden.
     */
    public int getItemPosition(Object object) {
        return -1;
    }

    public void b(DataSetObserver observer) {
        synchronized (this) {
            return;
        }
    }
}
