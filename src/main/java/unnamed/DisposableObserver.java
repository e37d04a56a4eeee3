package unnamed;

/**
 * Joins JObserver and Disposable2 under one type without adding members.
 */
public interface DisposableObserver<T> extends JObserver<T>, Disposable2 {

}
