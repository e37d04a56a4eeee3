/*
 * Implements the s40.b factory method by constructing an so0 from all four arguments, passed
 * unchanged and in the same order.
 */
package unnamed;

import android.content.Context;

public final class GeneratedRequestManagerFactory implements s40.b {
  @Override
  public dx a(
      uw glide,
      o40 lifecycle,
      t40 requestManagerTreeNode,
      Context context) {
    return new so0(glide, lifecycle, requestManagerTreeNode, context);
  }
}
