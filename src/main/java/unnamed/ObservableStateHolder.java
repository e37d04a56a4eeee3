package unnamed;

/**
 * State holder for an operation whose state can be observed as live data and as a future.
 */
public class ObservableStateHolder implements zm {

    public final sf<zm.b> stateLiveData = new sf<>();
    public final ManualFuture<zm.b.c> stateSubject = ManualFuture.create();

    public ObservableStateHolder() {
        // The initial state is posted from the constructor, so the live data never starts empty.
        setState(zm.b);
    }

    public void setState(zm.b newState) {
        stateLiveData.postValue(newState);
        // Only a zm.b.c or a zm.b.a settles the future. Other states reach the live data alone.
        if (newState instanceof zm.b.c) {
            stateSubject.set((zm.b.c) newState);
        } else if (newState instanceof zm.b.a) {
            stateSubject.setException(((zm.b.a) newState).a());
        }
    }

}
