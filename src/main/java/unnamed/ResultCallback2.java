package unnamed;

/**
 * Callback that receives a ParseContext once it is produced.
 */
public interface ResultCallback2 {
    void onResult(ParseContext result);
}
