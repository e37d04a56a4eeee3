/*
 * Sends Google Analytics hits from static methods that any Activity can call. trackEvent and
 * trackScreen each first call getTracker, which gets the shared GoogleAnalytics instance for the
 * activity's context, sets its local dispatch period and creates a new Tracker. They then build
 * and send one hit. An event hit takes the AnalyticsEvent constant's category as its category, the
 * constant's label as its action, and the caller's string as its label. A screen-view hit sends
 * the AnalyticsScreen constant's name. The class keeps no fields of its own; the only mutable
 * value is each event constant's label.
 */
package com.l4b.app.analytics;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import unnamed.Logger2;

/*
	
	This simple helper class is responsible for sending events/screen tracking info to Google Analytics. It`s completely static and can be used from any class (Activity|Fragment|Whatever). 
	
	To add a new event simply add a new entry in the AnalyticsEvent enum and update the category/label as needed.
	
	To add a new screen simply add a new entry in the AnalyticsScreen enum and update the `screenName`.
	
	When sending these values into GA, we use `ScreenName` if tracking a screen view, or the enum's `Category` as category, its `Label` as action and the given label if sending an event.

*/

public class AnalyticsHelper extends Application
{
	/**
	 * No tracker is cached, so every call, and therefore every hit sent by trackEvent or
	 * trackScreen, gets a fresh Tracker from newTracker. The activity serves only as the Context
	 * passed to getInstance.
	 */
	public static Tracker getTracker(Activity activity)
	{
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
		// Hits are queued locally and dispatched in batches every 120 seconds. This is set again
		// on the shared library instance on every call, so a change here applies to all hits, not
		// just this tracker's.
		analytics.setLocalDispatchPeriod(120);

		// The property id given here decides which analytics property receives every hit sent
		// through this class.
		Tracker tracker = analytics.newTracker("UA-00000000-0"); // Replace with actual tracker id

		return tracker;
	}

	/**
	 * Sends one event hit. For example, trackEvent(a, TTAnalyticsEventOfferPressed, "42") sends
	 * category "Offers", action "Offer Pressed" and label "42". event must not be null, because
	 * its getters are called before anything is sent; label is passed through as given.
	 */
	public static void trackEvent(Activity activity,AnalyticsEvent event, String label)
	{
		// The log line is written before the tracker is built, so it appears even when a later
		// step throws.
		Logger2.d("Track event - Category:" + event.getCategory() + ", Action:" + event.getLabel() + ", Label:" + label);
		Tracker tracker = getTracker(activity);
		// The enum's label goes into setAction, not setLabel, and the label argument fills the
		// hit's label slot.
		tracker.send(new HitBuilders.EventBuilder().setCategory(event.getCategory()).setAction(event.getLabel()).setLabel(label).build());
	}

	/**
	 * Sends one screen-view hit named after screen; for example, TTAnalyticsScreenNameProfile is
	 * reported as "Profile Screen".
	 */
	public static void trackScreen(Activity activity, AnalyticsScreen screen)
	{
		// Like the event path, this logs before any tracker work, so the log line does not prove
		// the hit was sent.
		Logger2.d("Track screen - %s", screen.getScreenName());

		Tracker tracker = getTracker(activity);
		// The name must be set on the tracker before send, because the ScreenViewBuilder hit
		// carries no name of its own and takes it from the tracker.
		tracker.setScreenName(screen.getScreenName());
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Each constant fixes the category and action strings that trackEvent sends. Adding a constant
	 * needs only these two strings, because the constant's Java name is never sent.
	 */
	public enum AnalyticsEvent
	{
		// App startup

		//Events
		TTAnalyticsEventLaunchApp("App Startup", "App Launch"),
		TTAnalyticsEventLinkScreenOpened("App Startup", "Link Screen Opened"),
		TTAnalyticsEventServiceUnavailable("App Startup", "Auth Call Unavailable"),

		// Discover menu

		//Events
		TTAnalyticsEventDiscoverHomeButtons("Discover", "Discover Button Pressed"),
		TTAnalyticsEventOfferPressed("Offers", "Offer Pressed"),
		TTAnalyticsEventOfferQuestPressed("Offers", "Offer Quest Pressed"),
		TTAnalyticsEventOfferQuestRedeemPressed("Offers", "Quest Redeem Button Pressed"),
		TTAnalyticsEventOfferAddFavorite("Offers", "Favourite Button Pressed"),
		TTAnalyticsEventOfferRemoveFavorite("Offers", "Unfavourite Button Pressed"),
		TTAnalyticsEventOfferSearch("Offers", "Offers Search"),
		TTAnalyticsEventPlaceSearch("Places", "Places Search"),
		TTAnalyticsEventPlaceCategoryPressed("Places", "Places Category Pressed"),
		TTAnalyticsEventPlaceButtonPressed("Places Buttons Pressed", ""),
		TTAnalyticsEventClaimedPlaceOpened("Places", "Claimed Place Opened"),
		TTAnalyticsEventUnClaimedPlaceOpened("Places", "Unclaimed Place Opened"),

		TTAnalyticsEventCreditsPressed("Credits", "Credits Buy Button Pressed"),

		TTAnalyticsEventLocationSearch("Location", "Location Search"),
		TTAnalyticsEventLocationSelected("Location", "Location Selected"),


		// Channels

		//Events
		TTAnalyticsEventChannelSearch("Channels", "Channels Search"),
		TTAnalyticsEventChannelPressed("Channels", "Channel Pressed"),
		TTAnalyticsEventChannelFollowPressed("Channels", "Channel Follow Pressed"),
		TTAnalyticsEventChannelUnFollowPressed("Channels", "Channel Unfollow Pressed"),
		TTAnalyticsEventChannelFilterOption("Channel Filter Options", ""),

		// Calls and chats
		TTAnalyticsEventVOIPCall("Calling", "VOIP Call"),
		TTAnalyticsEventPSTNCall("Calling", "PSTN Call"),
		TTAnalyticsEventRegularCall("Calling", "Regular Call"),
		TTAnalyticsEventChatAttachmentPressed("Chats", "Attachment Button Pressed"),
		TTAnalyticsEventChatPrivateSelected("Chats", "Private Chat Mode Selected"),

		// Tag Me

		//Events
		TTAnalyticsEventTagMeTime("Tag Me", "Time Picked"),

		// SOS

		//Events
		TTAnalyticsEventSOSSetup("SOS", "SOS Setup For First Time"),
		TTAnalyticsEventSOSSend("SOS", "SOS Send Location"),


		// About
		//Events
		TTAnalyticsEventAboutPressed("About", "About Button Pressed"),

		// Help
		//Events
		TTAnalyticsEventHelpOpened("Help", "Help Title Pressed"),

		// Web Page
		//Events

		TTAnalyticsEventInAppWebPageOpened("Web","In App Web Page Opened"),
		TTAnalyticsEventExternalWebPageOpened("Web","External Web Page Opened"),
		TTAnalyticsEventInAppWebPageFailed("Web","In App Web Page failed");


		// Construction
		public final String category;
		/**
		 * Unlike category, this field is not final. Each enum constant is one shared instance, so
		 * assigning it changes the action for every later hit of that constant across the whole
		 * app.
		 */
		public String label;

		/**
		 * The constructor runs once per constant when the enum class is initialised. Its arguments
		 * are stored as given, with no check for null or empty strings.
		 */
		AnalyticsEvent(String category, String label)
		{
			this.category = category;
			this.label = label;
		}

		// Methods
		public String getLabel()
		{
			return this.label;
		}

		public String getCategory()
		{
			return this.category;
		}
	}

	/**
	 * Each constant maps to the fixed name that trackScreen reports. The name is the only value
	 * sent, and because it is final it cannot change after class initialisation.
	 */
	public enum AnalyticsScreen
	{
		//Profile
		TTAnalyticsScreenNameProfile("Profile Screen"),
		TTAnalyticsScreenNameProfileEdit("Profile Edit Screen"),

		//Messages
		TTAnalyticsScreenNameMessagesAllList("Messages All List Screen"),
		TTAnalyticsScreenNameMessagesFriendsList("Messages Friends List Screen"),
		TTAnalyticsScreenNameMessagesGroupsList("Messages Groups List Screen"),
		TTAnalyticsScreenNameMessagesChannelsList("Messages Channels List Screen"),
		TTAnalyticsScreenNameMessagesChannelsThings("Messages Things List Screen"),

		//Activity
		TTAnalyticsScreenNameActivityList("Activity List Screen"),

		//Explore
		TTAnalyticsScreenNameExplore("Explore Screen"),
		TTAnalyticsScreenNameChatDetail("Chat Conversation Screen"),
		TTAnalyticsScreenNameChannelUserAdmin("Admin User Approval List Screen"),
		TTAnalyticsScreenNameChannelPostAdmin("Admin Post Approval List Screen"),

		// Chats
		TTAnalyticsScreenNameChatGroupCreate("Chat Group Create Screen"),
		TTAnalyticsScreenNameChatGroupEdit("Chat Group Edit Screen"),
		TTAnalyticsScreenNameChatInfo("Chat Info Screen"),
		TTAnalyticsScreenNameChatMessageForward("Chat Message Forward Screen"),
		TTAnalyticsScreenNameChatAttachmentCaption("Chat Attachment Caption Screen"),
		TTAnalyticsScreenNameChatVideoEdit("Chat Video Edit Screen"),

		//Tag Me
		TTAnalyticsScreenNameTagMeCreate("Tag Me Create Screen"),
		TTAnalyticsScreenNameTagMeView("Tag Me View Screen"),

		// Scan
		TTAnalyticsScreenNameScan("Scan Screen"),

		//Discover
		TTAnalyticsScreenNameDiscover("Discover Screen"),
		TTAnalyticsScreenNameDiscoverPlacesCategories("Place Categories Screen"),
		TTAnalyticsScreenNameDiscoverPlacesResults("Place Results Screen"),
		TTAnalyticsScreenNameDiscoverPlaceDetails("Place Details Screen"),
		TTAnalyticsScreenNameDiscoverOffers("Offers Screen"),
		TTAnalyticsScreenNameDiscoverOfferDetails("Offers Details Screen"),
		TTAnalyticsScreenNameDiscoverOfferDetailRedemptionCode("Offers Redemption Code Screen"),

		//Location
		TTAnalyticsScreenNameLocationView("Location View Screen"),
		TTAnalyticsScreenNameLocationSelect("Location Select Screen"),
		TTAnalyticsScreenNameLocationSearch("Location Search Screen"),

		//Channels
		TTAnalyticsScreenNameChannelCreate("Channel Create Screen"),
		TTAnalyticsScreenNameChannelSearch("Channel Search Screen"),
		TTAnalyticsScreenNameChannelSuggestion("Channel Suggestion Screen"),
		TTAnalyticsScreenNameChannelSearchFilter("Channel Search Filter Screen"),
		TTAnalyticsScreenNameChannelSecurityList("Channel Security List Screen"),
		TTAnalyticsScreenNameChannelSecurityMap("Channel Security Map Screen"),
		TTAnalyticsScreenNameChannelReportIncident("Channel Report Incident Screen"),
		TTAnalyticsScreenNameChannelMyContributions("Channel My Contributions Screen"),
		TTAnalyticsScreenNameChannelWebCam("Channel Web Cam Screen"),
		TTAnalyticsScreenNameChannelRSSContent("Channel RSS Content Screen"),
		TTAnalyticsScreenNameChannelComments("Channel Comments Screen"),
		TTAnalyticsScreenNameChannelThanks("Channel Thanks Screen"),
		TTAnalyticsScreenNameChannelSettings("Channel Settings Screen"),

		//Contacts
		TTAnalyticsScreenNameContacts("Contacts Screen"),
		TTAnalyticsScreenNameChannels("Channels Screen"),
		TTAnalyticsScreenNameContactDetails("Contact Details Screen"),
		TTAnalyticsScreenNameContactCreate("Contact Create Screen"),
		TTAnalyticsScreenNameInvite("Contact Invite Screen"),

		//Settings
		TTAnalyticsScreenNameSettings("Settings Screen"),
		TTAnalyticsScreenNameSettingDetails("Setting Details Screen"),
		TTAnalyticsScreenNameSettingChatBackground("Setting Chat Background Screen"),
		TTAnalyticsScreenNameSettingChatBackgroundWallpapers("Setting Chat Background Wallpapers Screen"),

		// SOS
		TTAnalyticsScreenNameSOSSetup("SOS Setup Screen"),
		TTAnalyticsScreenNameSOSSend("SOS Send Screen"),
		TTAnalyticsScreenNameSOSView("SOS View Screen"),

		// Offers
		TTAnalyticsScreenNameOfferSearch("Offer Search Screen"),

		//Rewards
		TTAnalyticsScreenNameOffersAndRewards("Offers & Rewards Screen"),
		TTAnalyticsScreenNameSavedOffers("Saved Offers Screen"),
		TTAnalyticsScreenNameRewardsActivity("Rewards Activity Screen"),

		//Term
		TTAnalyticsScreenNameTerm("Term Screen"),

		//Help
		TTAnalyticsScreenNameHelp("Help Screen"),
		TTAnalyticsScreenNameHelpDetails("Help Details Screen"),

		//About
		TTAnalyticsScreenNameAbout("About Screen"),

		//Developer
		TTAnalyticsScreenNameDeveloper("Developer Screen"),

		//Web images
		TTAnalyticsScreenNameWebImageSelection("Web Image Selection Screen");

		public final String screenName;

		AnalyticsScreen(String screenName)
		{
			this.screenName = screenName;
		}

		public String getScreenName()
		{
			return this.screenName;
		}
	}
}
