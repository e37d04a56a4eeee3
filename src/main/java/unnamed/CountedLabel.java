/*
 * Wraps a label such as "Done 3 items", whose second space-separated token gives count 3; the full
 * input string stays its text.
 */
package unnamed;

public class CountedLabel
{
	public final String text;
	public final int count;

	public CountedLabel(String text)
	{
		String[] arr = text.split(" +", 3);
		if (arr.length < 2) throw new IllegalArgumentException();

		String nar = arr[0];
		this.count = Integer.parseInt(arr[1]);
		String rar = arr.length == 3 ? arr[2] : null;

		this.text = text;
	}

	public int getCount()
	{
		return count;
	}

	@Override
	public String toString()
	{
		return text;
	}
}
