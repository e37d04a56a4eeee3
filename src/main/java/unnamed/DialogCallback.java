/*
 * Two-outcome callback: onCancel for cancellation, or onResult with a non-null activity and a
 * title that may be null.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DialogCallback {
    void onCancel();

    void onResult(@NotNull AppCompatActivity appCompatActivity, @Nullable String title);
}
