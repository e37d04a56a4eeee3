/*
 * Holds two fixed values and gives them value-based equality, hashing and a Pair{first second}
 * string.
 */
package unnamed;

import androidx.core.util.ObjectsCompat;

public class ImmutablePair<F, S> {
	public final F first;
	public final S second;

	public ImmutablePair(F first, S second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof ImmutablePair)) {
			return false;
		}
		ImmutablePair pair = (ImmutablePair) object;
		// Null-safe on both members, and any ImmutablePair instance can compare equal.
		return ObjectsCompat.equals(pair.first, first) && ObjectsCompat.equals(pair.second, second);
	}

	@Override
	public int hashCode() {

		// XOR of the member hashes: swapped pairs such as (a, b) and (b, a) hash alike, and two
		// equal members give 0.
		return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
	}

	@Override
	public String toString() {
		return "Pair{" + first + " " + second + "}";
	}
}
