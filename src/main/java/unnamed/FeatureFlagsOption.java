/*
 * A developer-menu entry whose summary shows the stored web images flag. Selecting it writes the
 * flag's opposite back, so each tap flips it.
 */
package unnamed;

import android.content.Context;

import com.latch.app.R;

/**
 * Developer option: the remote feature flag (web image search); a tap switches it here.
 */
public class FeatureFlagsOption extends DeveloperOptionBase {

    public final FirebaseConfigRepo configRepo;

    public FeatureFlagsOption(Context context) {
        super(context);
        configRepo = new FirebaseConfigRepo(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_feature_flags);
    }

    @Override
    public String getSummary() {
        return "Web images " + (configRepo.isWebImagesEnabled() ? "on" : "off");
    }

    @Override
    public Boolean onSelected() {
        // Reads the flag and then writes it in two steps, so the new value is the opposite of what
        // was stored at the tap. The method always returns true.
        configRepo.setWebImagesEnabled(!configRepo.isWebImagesEnabled());
        return true;
    }
}
