/*
 * Answers the cursor's position questions and relative moves using only getCount, getPosition and
 * moveToPosition.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadCursor;

/**
 * Provides default implementations for {@link DownloadCursor}.
 */
public final class DownloadCursorDefaults {

  /** Implementation {@link DownloadCursor#isAfterLast()}. */
  public static boolean isAfterLast(DownloadCursor cursor) {
    // An empty cursor always reports after-last; otherwise, with count 3, position 3 is one past
    // the end and gives true.
    return cursor.getCount() == 0 || cursor.getPosition() == cursor.getCount();
  }

  /** Implementation {@link DownloadCursor#isBeforeFirst()}. */
  public static boolean isBeforeFirst(DownloadCursor cursor) {
    // Position -1 means before the first row; an empty cursor reports true at any position.
    return cursor.getCount() == 0 || cursor.getPosition() == -1;
  }

  /** Implementations {@link DownloadCursor#isFirst()}. */
  public static boolean isFirst(DownloadCursor cursor) {
    // The count check keeps an empty cursor at position 0 from reporting first.
    return cursor.getPosition() == 0 && cursor.getCount() != 0;
  }

  /** Implementations {@link DownloadCursor#isLast()}. */
  public static boolean isLast(DownloadCursor cursor) {
    int cnt = cursor.getCount();
    // With count 3, position 2 is last; with count 0, position -1 would match cnt - 1, and the cnt
    // != 0 check rejects that.
    return cursor.getPosition() == (cnt - 1) && cnt != 0;
  }

  /** Implementations {@link DownloadCursor#moveToFirst()}. */
  public static boolean moveToFirst(DownloadCursor cursor) {
    return cursor.moveToPosition(0);
  }

  /** Implementations {@link DownloadCursor#moveToLast()}. */
  public static boolean moveToLast(DownloadCursor cursor) {
    // On an empty cursor this asks for position -1; the result is whatever moveToPosition returns.
    return cursor.moveToPosition(cursor.getCount() - 1);
  }

  /** Implementations {@link DownloadCursor#moveToNext()}. */
  public static boolean moveToNext(DownloadCursor cursor) {
    // Moves relative to the current position; for example, from -1 it asks for row 0.
    return cursor.moveToPosition(cursor.getPosition() + 1);
  }

  /** Implementations {@link DownloadCursor#moveToPrevious()}. */
  public static boolean moveToPrevious(DownloadCursor cursor) {
    return cursor.moveToPosition(cursor.getPosition() - 1);
  }
}
