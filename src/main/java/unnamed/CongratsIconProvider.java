/*
 * Shared no-argument Kotlin function that returns the congrats drawable resource id; invoke boxes
 * the int from iconRes as an Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CongratsIconProvider extends Lambda implements Function0 {
  public static final CongratsIconProvider INSTANCE = new CongratsIconProvider();

  public final int iconRes() {
    return com.latch.app.R.drawable.congrats;
  }

  public CongratsIconProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    return this.iconRes();
  }
}
