/*
 * Immutable value that pairs a drawable with the ImageView scale type used to show it, with
 * equals, hashCode and toString over both fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Reaction {

	@NotNull
	public final Drawable drawable;

	@NotNull
	public final ImageView.ScaleType scaleType;

	/**
	 * Both arguments are checked first, so a null image or scale type throws before any field is
	 * set.
	 */
	public Reaction(@NotNull Drawable image, @NotNull ImageView.ScaleType scaleType) {
		Intrinsics.checkParameterIsNotNull(image, "image");
		Intrinsics.checkParameterIsNotNull(scaleType, "scaleType");
		this.drawable = image;
		this.scaleType = scaleType;
	}

	@NotNull
	public final Drawable getDrawable() {
		return this.drawable;
	}

	@NotNull
	public final ImageView.ScaleType getScaleType() {
		return this.scaleType;
	}

	@Override
	public boolean equals(@Nullable Object o) {
		// The same instance is equal at once. Otherwise the other object must be a Reaction whose
		// drawable and scale type are both equal.
		if (this != o) {
			if (o instanceof Reaction) {
				Reaction reaction = (Reaction) o;
				// Drawables are compared with their own equals, so two separately created
				// drawables make unequal reactions unless that Drawable type defines equality.
				if (Intrinsics.areEqual(this.drawable, reaction.drawable) && Intrinsics.areEqual(this.scaleType, reaction.scaleType)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combined as hash(drawable) * 31 + hash(scaleType), over the same fields that equals
		// compares.
		Drawable drawable = this.drawable;
		int hashCode = (drawable != null ? drawable.hashCode() : 0) * 31;
		ImageView.ScaleType scaleType = this.scaleType;
		return hashCode + (scaleType != null ? scaleType.hashCode() : 0);
	}

	@Override
	@NotNull
	public String toString() {
		// Labels the drawable as image, the constructor's parameter name, rather than the field
		// name.
		return "Reaction(image=" + this.drawable + ", scaleType=" + this.scaleType + ")";
	}
}
