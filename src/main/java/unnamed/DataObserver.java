/*
 * Observable that registers subscribers and tells each of them when a position is invalidated.
 */
package unnamed;

public interface DataObserver {

    void register(Subscriber subscriber);
    void unregister(Subscriber subscriber);

    public abstract static class Subscriber {

        public abstract void onInvalidated(DataObserver observable, int position);
    }
}
