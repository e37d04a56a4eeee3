/*
 * Handles broadcasts that carry its own action string. It checks through the lazily injected
 * AccountRepository whether the user is logged in and, if so, builds an IntentDispatcher from the
 * intent with NotificationIntentHelper and dispatches it. Broadcasts that arrive while logged out
 * are only logged and then dropped. Any exception is caught and logged, so onReceive never throws.
 */
package com.l4b.app.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.koin.java.KoinJavaComponent;

import unnamed.AccountRepository;
import unnamed.IntentDispatcher;
import kotlin.Lazy;
import unnamed.Logger2;
import unnamed.NotificationIntentHelper;

/**
 * Handles notification broadcasts once the user is logged in.
 */
public class ContentBroadcastReceiver extends BroadcastReceiver
{
	// Injected account repository, used to check the login status.
	public Lazy<AccountRepository> loginSession = KoinJavaComponent.inject(AccountRepository.class);

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Logger2.logDebug("ContentBroadcastReceiver");
		try
		{
			// Intents with no action, or with a different action, are ignored.
			if (intent.getAction() != null && intent.getAction().equals(
					"com.l4b.app.notifications.ContentBroadcastReceiver"))
			{
				long startTimeStamp = System.currentTimeMillis();
				Logger2.logDebug("ContentBroadcastReceiver");

				// Notifications are only handled while the user is logged in.
				if (loginSession.getValue().isLoggedIn() == false)
				{
					Logger2.logInfo("Wait for user to log in before handling notifications");
				}
				else
				{
					// buildNotification may return null; in that case nothing is dispatched, but
					// the elapsed time is still logged.
					final IntentDispatcher dispatcher = NotificationIntentHelper.buildNotification(context, intent);
					if (dispatcher != null)
					{
						dispatcher.dispatch();
					}

					long timeCost = System.currentTimeMillis() - startTimeStamp;
					Logger2.logInfo("Finished handling broadcast ContentBroadcastReceiver, Time cost: " + timeCost + " ms");
				}
			}
		}
		catch (Exception e)
		{
			Logger2.logError(e);
		}
	}
}
