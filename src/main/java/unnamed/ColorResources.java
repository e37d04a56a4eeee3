/*
 * Holds compile-time int constants, one per named color, that code passes wherever a color
 * resource ID is expected. Being static final primitives, they are inlined at each use site, so
 * changing a value here takes effect only in callers that are recompiled.
 */
package unnamed;

public final class ColorResources {
   public static final int black_35 = 2131099694;
   public static final int black_55 = 2131099695;
   public static final int black_85 = 2131099696;
   public static final int bottom_sheet_bg = 2131099698;
   public static final int bottom_sheet_bg_dark = 2131099699;
   public static final int grey_35 = 2131099774;
   public static final int grey_55 = 2131099775;
   public static final int grey_85 = 2131099776;
   public static final int notification_action_color_filter = 2131099823;
   public static final int notification_icon_bg_color = 2131099824;
   public static final int notification_material_background_media_default_color = 2131099825;
   public static final int primary_text_default_material_dark = 2131099836;
   public static final int ripple_material_light = 2131099846;
   public static final int secondary_text_default_material_dark = 2131099852;
   public static final int secondary_text_default_material_light = 2131099853;
}
