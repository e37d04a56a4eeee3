/*
 * Shared no-argument Kotlin function that returns the dislike drawable resource id; invoke boxes
 * the int from iconRes as an Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DislikeIconProvider extends Lambda implements Function0 {
  public static final DislikeIconProvider INSTANCE = new DislikeIconProvider();

  public final int iconRes() {
    return com.latch.app.R.drawable.dislike;
  }

  public DislikeIconProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    return this.iconRes();
  }
}
