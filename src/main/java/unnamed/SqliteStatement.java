/*
 * Extends SqliteProgram with insert execution returning a long and update/delete execution
 * returning an int.
 */
package unnamed;

public interface SqliteStatement extends SqliteProgram {
    long executeInsert();

    int executeUpdateDelete();
}
