/*
 * Four menu resource ids held as int constants and assigned once in the static initializer.
 */
package unnamed;

public final class MenuIds {
    public static final int doc_picker_menu;
    public static final int media_detail_menu;
    public static final int picker_menu;
    public static final int select_menu;

    static {
        doc_picker_menu = 2131623967;
        media_detail_menu = 2131623995;
        picker_menu = 2131623996;
        select_menu = 2131624000;
    }
}
