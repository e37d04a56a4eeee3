package unnamed;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

public final class NotificationHelper
{
	// A value of 0 means the notification does not set its own value
	public static int getCountOrDefault(AHNotification aHNotification, int defaultValue)
	{
		int value = aHNotification.getTextColor();
		if (value == 0)
		{
			return defaultValue;
		}

		return value;
	}

	/**
	 * As with the count, a value of 0 falls back to defaultValue, so 0 is returned only when
	 * passed as the default.
	 */
	public static int getColorOrDefault(AHNotification aHNotification, int defaultValue)
	{
		int value = aHNotification.getBackgroundColor();
		if (value == 0)
		{
			return defaultValue;
		}

		return value;
	}
}
