/*
 * Shared no-argument Kotlin function that returns the love drawable resource id; invoke boxes the
 * int from iconRes as an Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoveIconProvider extends Lambda implements Function0 {
  public static final LoveIconProvider INSTANCE = new LoveIconProvider();

  public final int iconRes() {
    return com.latch.app.R.drawable.love;
  }

  public LoveIconProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    return this.iconRes();
  }
}
