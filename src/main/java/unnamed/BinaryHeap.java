/*
 * Array-backed binary min-heap ordered by each element's compareTo, where every element records
 * its array slot through setIndex and its owning heap through setViewHolder. add appends through
 * ensureCapacity and sifts up, and removeAt fills the freed slot with the last element and sifts
 * it up or down before detaching the removed one. Because swap rewrites both stored indices,
 * remove finds a node by its recorded index without searching. remove, pollSynchronized and
 * peekSynchronized lock on the heap itself, while add and the other methods take no lock.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BinaryHeap<T extends ViewHolderHost & Comparable<? super T>> {
	/**
	 * Count of occupied slots; slots from _size up to items.length are null.
	 */
	public volatile int _size = 0;
	@Nullable
	public T[] items;

	// Looks up the volatile size field by name for atomic updates.
	static {
		AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size");
	}

	public final int getSize() {
		return _size;
	}

	public final void setSize(int value) {
		_size = value;
	}

	/**
	 * Moves the element at i toward the root while its parent compares greater; the parent sits at
	 * (i-1)/2, e.g. slot 2 for i = 5, and an equal or smaller parent stops the loop, so equal keys
	 * are not reordered.
	 */
	public final void siftUp(int i) {
		int currentIndex = i;

		T[] note;
		while (currentIndex > 0) {
			note = this.items;
			if (note == null) {
				Intrinsics.throwNpe();
			}

			int parentIndex = (currentIndex - 1) / 2;
			T t2 = note[parentIndex];
			if (t2 == null) {
				Intrinsics.throwNpe();
			}

			T current = note[currentIndex];
			if (current == null) {
				Intrinsics.throwNpe();
			}

			if (t2.compareTo(current) <= 0) {
				return;
			}

			this.swap(currentIndex, parentIndex);
			currentIndex = parentIndex;
		}

	}

	/**
	 * Children of u sit at 2u+1 and 2u+2, e.g. 3 and 4 for u = 1; the smaller child is chosen, the
	 * left one on ties, and swapped down until u is no greater than it or has no child within
	 * _size.
	 */
	public final void siftDown(int u) {
		T[] dst;
		while (true) {
			int leftIndex = u * 2 + 1;
			if (leftIndex >= this.getSize()) {
				return;
			}

			dst = this.items;
			if (dst == null) {
				Intrinsics.throwNpe();
			}

			int minimumIndex = leftIndex;
			int rightIndex = (leftIndex + 1);
			if (rightIndex < this.getSize()) {
				T t2 = dst[rightIndex];
				if (t2 == null) {
					Intrinsics.throwNpe();
				}

				T left = dst[leftIndex];
				if (left == null) {
					Intrinsics.throwNpe();
				}

				if (t2.compareTo(left) < 0) {
					minimumIndex = rightIndex;
				}
			}

			T t3 = dst[u];
			if (t3 == null) {
				Intrinsics.throwNpe();
			}

			T minimum = dst[minimumIndex];
			if (minimum == null) {
				Intrinsics.throwNpe();
			}

			if (t3.compareTo(minimum) <= 0) {
				return;
			}

			this.swap(u, minimumIndex);
			u = minimumIndex;
		}

	}

	/**
	 * Allocates four slots on first use and doubles once the heap is full, e.g. from 4 to 8 when
	 * _size reaches 4; returns the array that add writes into.
	 */
	public final T[] ensureCapacity() {
		ViewHolderHost[] array = this.items;
		if (array == null) {
			array = new ViewHolderHost[4];
			this.items = (T[]) array;
		} else if (this.getSize() >= array.length) {
			Object[] copy = Arrays.copyOf(array, this.getSize() * 2);
			Intrinsics.checkNotNullExpressionValue(copy, "java.util.Arrays.copyOf(this, newSize)");
			array = (ViewHolderHost[]) copy;
			this.items = (T[]) array;
		}

		return (T[]) array;
	}

	public final void swap(int i, int j) {
		T[] note = this.items;
		if (note == null) {
			Intrinsics.throwNpe();
		}

		T jNote = note[j];
		if (jNote == null) {
			Intrinsics.throwNpe();
		}

		T iNote = note[i];
		if (iNote == null) {
			Intrinsics.throwNpe();
		}

		note[i] = jNote;
		note[j] = iNote;
		// Keeps each element's stored index equal to its array slot after the exchange.
		jNote.setIndex(i);
		iNote.setIndex(j);
	}

	@Nullable
	public final T peek() {
		T[] note = this.items;
		return note != null ? note[0] : null;
	}

	public final void add(@NotNull T node) {
		Intrinsics.checkNotNullParameter(node, "node");
		if (DebugMode.isEnabled() && node.getViewHolder() != null) {
			throw new AssertionError();
		}

		node.setViewHolder((BinaryHeap)this);
		T[] note = this.ensureCapacity();
		int i = this.getSize();
		this.setSize(i + 1);
		note[i] = node;
		node.setIndex(i);
		this.siftUp(i);
	}

	public final boolean remove(@NotNull T node) {
		Intrinsics.checkNotNullParameter(node, "node");
		boolean removed;
		synchronized (this) {
			BinaryHeap binaryHeap = node.getViewHolder();
			if (binaryHeap == null) {
				removed = false;
			} else {
				int index = node.getIndex();
				if (DebugMode.isEnabled() && index < 0) {
					throw new AssertionError();
				}

				this.removeAt(index);
				removed = true;
			}
		}

		return removed;
	}

	@NotNull
	public final T removeAt(int i) {
		if (DebugMode.isEnabled() && this.getSize() <= 0) {
			throw new AssertionError();
		}

		T[] note = this.items;
		if (note == null) {
			Intrinsics.throwNpe();
		}

		// With 5 elements and i = 1, _size drops to 4, slot 4's element is swapped into slot 1,
		// and the removed node lands at slot 4, where it is detached below; removing the last slot
		// skips the swap.
		this.setSize(this.getSize() - 1);
		if (i < this.getSize()) {
			this.swap(i, this.getSize());
			int pi = (i - 1) / 2;
			// The root has no parent, so the moved element can only go down.
			if (i <= 0) {
				this.siftDown(i);
			} else {
				T t2 = note[i];
				if (t2 == null) {
					Intrinsics.throwNpe();
				}

				T parent = note[pi];
				if (parent == null) {
					Intrinsics.throwNpe();
				}

				if (t2.compareTo(parent) < 0) {
					this.swap(i, pi);
					this.siftUp(pi);
				} else {
					this.siftDown(i);
				}
			}
		}

		T node0 = note[this.getSize()];
		if (node0 == null) {
			Intrinsics.throwNpe();
		}

		if (DebugMode.isEnabled() && node0.getViewHolder() != this) {
			throw new AssertionError();
		}

		node0.setViewHolder((BinaryHeap)null);
		node0.setIndex(-1);
		note[this.getSize()] = null;
		return node0;
	}

	public final boolean isEmpty() {
		return this.getSize() == 0;
	}

	/**
	 * Returns null on an empty heap instead of calling removeAt, which asserts a positive size in
	 * debug mode.
	 */
	@Nullable
	public final T pollSynchronized() {
		T polled;
		synchronized (this) {
			polled = this.getSize() > 0 ? this.removeAt(0) : null;
		}

		return polled;
	}

	@Nullable
	public final T peekSynchronized() {
		T head;
		synchronized (this) {
			head = this.peek();
		}

		return head;
	}
}
