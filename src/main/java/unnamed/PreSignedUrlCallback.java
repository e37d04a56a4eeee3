/*
 * Callback with one method that receives a PreSignedGet and another that receives a Date.
 */
package unnamed;

import com.l4b.app.repository.models.PreSignedGet;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public interface PreSignedUrlCallback {
    void handlePreSignedGet(@NotNull PreSignedGet preSignedGet);

    void handleExpiry(@NotNull Date date);
}
