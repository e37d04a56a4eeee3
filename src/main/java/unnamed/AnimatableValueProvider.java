/*
 * Supplies the BaseAnimation from which an animated value is read.
 */
package unnamed;

public interface AnimatableValueProvider<K, A> {
  BaseAnimation<K, A> getLiveData();
}
