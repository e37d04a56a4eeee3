/*
 * Holds named int constants for bottom-sheet styles, their text appearances, notification text
 * appearances and a few widget styles. Every field is static final with a literal value, so Java
 * inlines it into any class that reads it. A changed value therefore takes effect only after those
 * classes are recompiled.
 */
package unnamed;

public final class StyleIds {
    /**
     * The BottomSheet constants, dark variants included, each take one value from the unbroken run
     * 2131951822 to 2131951842, and no two share a value.
     */
    public static final int BottomSheet = 2131951822;

    /**
     * The light text appearances are grouped together here, but their values interleave with the
     * _Dark entries below, so declaration order does not follow numeric order.
     */
    public static final int BottomSheet_Button_TextAppearance = 2131951823;
    public static final int BottomSheet_GridItem_TextAppearance = 2131951827;
    public static final int BottomSheet_ListItem_TextAppearance = 2131951830;
    public static final int BottomSheet_Message_TextAppearance = 2131951833;
    public static final int BottomSheet_Message_Title_TextAppearance = 2131951836;
    public static final int BottomSheet_Title_TextAppearance = 2131951840;

    public static final int BottomSheet_Button_TextAppearance_Dark = 2131951824;
    public static final int BottomSheet_Dark = 2131951825;
    public static final int BottomSheet_GridItem = 2131951826;
    public static final int BottomSheet_GridItem_TextAppearance_Dark = 2131951828;
    public static final int BottomSheet_ListItem = 2131951829;
    public static final int BottomSheet_ListItem_TextAppearance_Dark = 2131951831;
    public static final int BottomSheet_Message = 2131951832;
    public static final int BottomSheet_Message_TextAppearance_Dark = 2131951834;
    public static final int BottomSheet_Message_Title = 2131951835;
    public static final int BottomSheet_Message_Title_TextAppearance_Dark = 2131951837;
    public static final int BottomSheet_TextAppearance_Medium = 2131951838;
    public static final int BottomSheet_Title = 2131951839;
    public static final int BottomSheet_Title_TextAppearance_Dark = 2131951841;

    /**
     * Ten notification text appearances, numbered consecutively from 2131951995 to 2131952004.
     */
    public static final int TextAppearance_Compat_Notification = 2131951995;
    public static final int TextAppearance_Compat_Notification_Info = 2131951996;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131951997;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131951998;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131951999;
    public static final int TextAppearance_Compat_Notification_Media = 2131952000;
    public static final int TextAppearance_Compat_Notification_Time = 2131952001;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131952002;
    public static final int TextAppearance_Compat_Notification_Title = 2131952003;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131952004;

    /**
     * This follows directly after BottomSheet_Title_TextAppearance_Dark in value.
     */
    public static final int BottomSheetActionButton = 2131951842;

    /**
     * The two notification action widget constants hold adjacent values.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131952185;

    public static final int Widget_Compat_NotificationActionText = 2131952186;

    public static final int Widget_Support_CoordinatorLayout = 2131952234;
}
