package unnamed;

/**
 * Two notifications with no arguments, one for start and one for stop.
 */
public interface WorkListener {

    void onStart();

    void onStop();
}
