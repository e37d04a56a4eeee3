/*
 * Shared no-argument Kotlin function that returns the hands clap drawable resource id; invoke
 * boxes the int from iconRes as an Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandsClapIconProvider extends Lambda implements Function0 {
  public static final HandsClapIconProvider INSTANCE = new HandsClapIconProvider();

  public final int iconRes() {
    return com.latch.app.R.drawable.hands_clap;
  }

  public HandsClapIconProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    return this.iconRes();
  }
}
