package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A step between a start index and an end index, applied to a {@link SupportDatabase}.
 */
public abstract class Step {

  public final int startIndex;

  public final int endIndex;

  /**
   * Indices are stored as given. Nothing here checks that startIndex precedes endIndex.
   */
  public Step(int startIndex, int endIndex) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
  }

  public abstract void handle(SupportSQLiteDatabase database);
}
