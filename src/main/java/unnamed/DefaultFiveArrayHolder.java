/*
 * Supplies FloatArrayHolder with a 32-element int array filled with 5. INSTANCE is a shared copy,
 * while the public constructor allows further instances.
 */
package unnamed;

import java.util.Arrays;

public class DefaultFiveArrayHolder extends FloatArrayHolder {
	private static final int LENGTH = 32;
	public static final DefaultFiveArrayHolder INSTANCE = new DefaultFiveArrayHolder();

	public DefaultFiveArrayHolder() {
		super(createFiveArray());
	}

	public static int[] createFiveArray() {
		int[] array = new int[LENGTH];
		Arrays.fill(array, 5);
		return array;
	}

	public static DefaultFiveArrayHolder getInstance() {
		return INSTANCE;
	}
}
