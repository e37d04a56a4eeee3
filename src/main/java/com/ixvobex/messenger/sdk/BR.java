/*
 * Holds int constants with no behavior. _all is 0, and the other 92 names take each value from 1
 * to 92 exactly once, so every name maps to a distinct number. All are static final ints
 * initialized with literals, so javac copies the values into any class that reads them. A changed
 * number here therefore takes effect elsewhere only after those classes are recompiled.
 */
package com.ixvobex.messenger.sdk;

public class BR {
  /**
   * _all holds 0, the one value below all the others, and sits ahead of the name-ordered list that
   * follows.
   */
  public static final int _all = 0;

  /**
   * After _all, fields are ordered by name in character-code order, which puts this capitalized
   * name before the lowercase ones. The values do not follow that order: 62 here, then 11 for the
   * next name.
   */
  public static final int CreateLegalLitigationDetailFragment = 62;

  public static final int aboutOnClickLHandler = 11;

  public static final int accountInfoOnClickLHandler = 29;

  public static final int accountOnClickLHandler = 41;

  public static final int addDeviceClickHandler = 86;

  public static final int addPersonaOnClickHandler = 65;

  public static final int addRoleClickHandler = 57;

  public static final int addUserOnClickLHandler = 47;

  public static final int analyticsOnClickLHandler = 35;

  public static final int appSettingsOnClickLHandler = 49;

  public static final int appearanceOnClickLHandler = 26;

  public static final int attachmentAddClickHandler = 45;

  public static final int attachmentCameraClickHandler = 48;

  public static final int attachmentFileClickHandler = 43;

  public static final int attachmentLocationAddedClickHandler = 89;

  public static final int attachmentLocationClickHandler = 21;

  public static final int attachmentLocationRemoveClickHandler = 19;

  public static final int attachmentMediaClickHandler = 64;

  public static final int autoDownloadFragment = 36;

  public static final int blueOnClickLHandler = 60;

  public static final int callsNotificationsFragment = 66;

  public static final int callsViewAllClickHandler = 55;

  public static final int cancelFileClickHandler = 91;

  public static final int channel = 13;

  public static final int channelInfoViewModelNew = 61;

  public static final int channelsNotificationsFragment = 53;

  public static final int channelsViewAllClickHandler = 8;

  public static final int chatBackgroundOnClickHandler = 74;

  public static final int chatsOnClickLHandler = 59;

  public static final int clearAllOnClickHandler = 24;

  public static final int colorPalette = 87;

  public static final int contactOnClickHandler = 34;

  public static final int contactsOnClickLHandler = 70;

  public static final int continueClickHandler = 20;

  public static final int createLegalDealDetailFragment = 38;

  public static final int darkOnClickLHandler = 39;

  public static final int dataStorageOnClickLHandler = 73;

  public static final int deleteAccountOnClickLHandler = 6;

  public static final int downloadTemplateClickHandler = 28;

  public static final int editPersonaOnClickLHandler = 51;

  public static final int editWorkspaceOnClickLHandler = 52;

  public static final int editable = 68;

  public static final int emptyViewVisible = 2;

  /**
   * 1 is the smallest value after _all, held here even though this name sits midway through the
   * name order.
   */
  public static final int exportClickHandler = 1;

  public static final int filesOnClickHandler = 22;

  public static final int helpAndSupportOnClickLHandler = 67;

  public static final int imageRes = 10;

  public static final int imagesOnClickHandler = 30;

  public static final int inviteUserClickHandler = 5;

  public static final int isInvited = 44;

  public static final int legalCase = 69;

  public static final int legalDeal = 37;

  public static final int lightOnClickLHandler = 15;

  public static final int locationHintVisible = 85;

  /**
   * The m prefix on mClickListener and mLongClickListener is part of the names as they stand.
   * Their values, 90 and 33, are unrelated to neighbouring fields.
   */
  public static final int mClickListener = 90;

  public static final int mLongClickListener = 33;

  public static final int multipleUserOnClickLHandler = 71;

  public static final int notificationBehaviorOnClickHandler = 9;

  public static final int notificationSwitchMasterClickHandler = 80;

  public static final int notificationsOnClickLHandler = 79;

  public static final int notificationsSettingsViewModel = 42;

  public static final int personaViewFragment = 83;

  public static final int photosOnClickHandler = 88;

  public static final int preferences = 63;

  public static final int profileEditFragment = 27;

  public static final int profileNotificationsFragment = 16;

  public static final int progressBarEnabled = 58;

  public static final int reactionCount = 40;

  /**
   * 92 is the largest value in the class. A new constant given a number already used here would
   * make two names compare equal in any code that switches or compares on these ints.
   */
  public static final int requestReportOnClickLHandler = 92;

  public static final int requestReportResultOnClickLHandler = 25;

  public static final int resetOnClickHandler = 76;

  public static final int room = 75;

  public static final int selectChannelClickHandler = 12;

  public static final int selectPublisherClickHandler = 77;

  public static final int settingsAccountFragment = 23;

  public static final int showPersonaDetail = 7;

  public static final int signOutOnClickLHandler = 84;

  public static final int singleUserOnClickLHandler = 50;

  public static final int switchMasterOnClickHandler = 14;

  public static final int switchOnClickHandler = 54;

  public static final int takePhoto = 72;

  public static final int title = 56;

  public static final int updateClickHandler = 78;

  public static final int updatePersonaOnClickLHandler = 3;

  public static final int userGroupsOnClickLHandler = 81;

  public static final int userRoleValue = 4;

  public static final int videosOnClickHandler = 31;

  public static final int viewModel = 46;

  public static final int visible = 32;

  public static final int wallpapersOnClickHandler = 18;

  public static final int workspaceLeaveOnClickLHandler = 82;

  /**
   * This is the last field by name, not by value: 17 lies in the middle of the 0 to 92 range.
   */
  public static final int workspaceOnClickLHandler = 17;
}
