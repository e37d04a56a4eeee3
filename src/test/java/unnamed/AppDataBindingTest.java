/*
 * Inflates the unknown-content-type view holder layout through DataBindingUtil. It checks that the
 * result is a ChannelContentTypeBinding, that the root view maps back to the same binding, and
 * that the included layout's binding field is set. The inflater wraps the application in an
 * AppCompat light theme, so inflation runs under an AppCompat theme.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A layout inflated through DataBindingUtil gets its binding from the app's mapper (joins with AppDataBinderMapper). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));

    @Test
    public void inflatedLayoutGetsItsBindingAndItsIncludedLayoutsBinding() {
        // With a null parent and no attach, the binding's root is a detached view.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_holder_content_type_unknown, null, false);
        assertTrue(binding instanceof ChannelContentTypeBinding);
        // getBinding on the root returns the binding stored during inflation: the same instance,
        // not a new one.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertNotNull(((ChannelContentTypeBinding) binding).contentBinding);
    }
}
