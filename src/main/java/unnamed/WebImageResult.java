/*
 * Data holder that Gson fills from a JSON object's items array, with equality and hashing based
 * only on that list, which may be null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebImageResult
{
    /**
     * Public and non-final, so the list can be replaced after construction.
     */
    @SerializedName("items")
    @org.jetbrains.annotations.Nullable
    public List< WebImage > images;
    
    @org.jetbrains.annotations.Nullable
    public final List< WebImage > getImages() {
        return this.images;
    }
    
    public WebImageResult(@org.jetbrains.annotations.Nullable final List< WebImage > images) {
        this.images = images;
    }
    
    public WebImageResult() {
        // Mask 1 selects the default, so the no-argument form starts with a null list.
        this(null, 1, null);
    }

    // Default-argument constructor: bit 0 of the mask selects the default (null) for images.
    public WebImageResult(List images, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : images);
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public String toString() {
        return "WebImageResult(images=" + this.images + ")";
    }

    @Override
    public int hashCode() {
        // Returns the list's own hash, or 0 when the list is null.
        final List< WebImage > images = this.images;
        int result;
        if (images != null) {
            result = images.hashCode();
        }
        else {
            result = 0;
        }
        return result;
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object obj) {
        // The same instance is equal at once; otherwise only another WebImageResult matches, and
        // Intrinsics.areEqual counts two null lists as equal.
        if (this != obj) {
            if (obj instanceof WebImageResult) {
                final WebImageResult that = (WebImageResult)obj;
                if (Intrinsics.areEqual(this.images, that.images)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
