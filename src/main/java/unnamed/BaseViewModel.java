package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.Nullable;

/**
 * Base of the app's view models that are built with the Application (AccountViewModel,
 * DeepLinkViewModel, UserSearchViewModel) or keep it themselves (ProfileViewViewModel).
 */
public abstract class BaseViewModel extends ViewModel {

    @Nullable
    private final Application baseApplication;

    public BaseViewModel() {
        this(null);
    }

    public BaseViewModel(@Nullable Application application) {
        this.baseApplication = application;
    }

    @Nullable
    public final Application getBaseApplication() {
        return baseApplication;
    }
}
