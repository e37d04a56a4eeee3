/*
 * Shared no-argument Kotlin function that returns the like drawable resource id; invoke boxes the
 * int from iconRes as an Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LikeIconProvider extends Lambda implements Function0 {
  public static final LikeIconProvider INSTANCE = new LikeIconProvider();

  public final int iconRes() {
    return com.latch.app.R.drawable.like;
  }

  public LikeIconProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    return this.iconRes();
  }
}
