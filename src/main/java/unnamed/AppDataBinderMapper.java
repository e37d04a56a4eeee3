/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding object,
 * as a DataBinderMapper subclass for the app's own layouts. INTERNAL_LAYOUT_ID_LOOKUP first
 * converts the resource id into a dense local id from 1 to 171. getDataBinder then reads the root
 * view's tag and picks one of four bindLayouts methods by block of 50. That method's switch
 * compares the tag with the expected layout string before constructing a new binding. getLayoutId
 * works the other way, from a tag string to a resource id through InnerLayoutIdLookup,
 * convertBrIdToString reads variable names from InnerBrLookup, and collectDependencies returns two
 * further mappers.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.messenger.sdk.DataBinderMapperImpl;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables live in static fields filled by static initializers when the class is first
 * loaded, so instances carry no state of their own and any number of them read the same tables.
 * The three layout tables must be kept in step. A layout present in InnerLayoutIdLookup but absent
 * from INTERNAL_LAYOUT_ID_LOOKUP resolves to a resource id through getLayoutId and then gets null
 * from getDataBinder. A layout whose local id has no switch case in the right bindLayouts method
 * also gets null, even when its tag is correct.
 */
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Local ids begin at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
     * hold, and getDataBinder proceeds only when the id is above 0. A layout assigned 0 would be
     * treated exactly like an unregistered one and silently get null. From here the ids run
     * without gaps up to 171, and the value alone decides, through (id - 1) / 50, which
     * bindLayouts method must hold the case.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    private static final int LAYOUT_ACTIVITYBUSINESSCHANNEL = 2;

    /**
     * Values from 1 to 50 belong to bindLayouts1To50. Inserting a layout in the middle of this
     * list means shifting every number after it. Any constant pushed across a multiple of 50, for
     * example from 50 to 51, must have its case moved into the next bindLayouts method; otherwise
     * getDataBinder reaches a switch without that case and returns null instead of a binding.
     */
    private static final int LAYOUT_ACTIVITYCHANNELCONTENTDETAIL = 3;

    /**
     * Id 4 gives (4 - 1) / 50 = 0, so activity_channel_create is bound in the first method. Its
     * case builds AppBarLayoutBinding, so searching the binding classes by this layout's name
     * finds nothing; follow this constant to its case instead.
     */
    private static final int LAYOUT_ACTIVITYCHANNELCREATE = 4;

    private static final int LAYOUT_ACTIVITYCHANNELEDIT = 5;

    /**
     * The activity layout named with channel followers gets 6 here, while the fragment layout with
     * the same words gets 84. The two ids sit in different blocks, (6 - 1) / 50 = 0 and (84 - 1) /
     * 50 = 1, so they are bound in bindLayouts1To50 and bindLayouts51To100 respectively, each with
     * its own tag string and its own class.
     */
    private static final int LAYOUT_ACTIVITYCHANNELFOLLOWERS = 6;

    private static final int LAYOUT_ACTIVITYCHANNELINFO = 7;

    private static final int LAYOUT_ACTIVITYCHANNELLINKATTACHMENTS = 8;

    private static final int LAYOUT_ACTIVITYCHANNELLOCATIONATTACHMENTS = 9;

    private static final int LAYOUT_ACTIVITYCHANNELMEDIAATTACHMENTS = 10;

    private static final int LAYOUT_ACTIVITYCHANNELSEARCH = 11;

    private static final int LAYOUT_ACTIVITYCHANNELTASKCONTENT = 12;

    private static final int LAYOUT_ACTIVITYCHANNELTASKDETAIL = 13;

    private static final int LAYOUT_ACTIVITYCHANNELTASKS = 14;

    /**
     * The constant keeps the plural "channels" of its layout, activity_channels_comments, and its
     * case compares against layout/activity_channels_comments_0. Writing channel_comments in
     * either the put or the tag literal would leave this layout unmatched, and the case would
     * throw for a correctly tagged view.
     */
    private static final int LAYOUT_ACTIVITYCHANNELSCOMMENTS = 15;

    private static final int LAYOUT_ACTIVITYCHATBACKGROUND = 16;

    /**
     * Id 17 for activity_chat_detail stays in group (17 - 1) / 50 = 0. Its case builds
     * ChatFragmentBinding even though the layout name begins with activity_, so the layout kind
     * cannot be read off the binding class.
     */
    private static final int LAYOUT_ACTIVITYCHATDETAIL = 17;

    private static final int LAYOUT_ACTIVITYCHATGROUPINFO = 18;

    private static final int LAYOUT_ACTIVITYCHATIMAGEVIEW = 19;

    private static final int LAYOUT_ACTIVITYCONTACTDETAILNEW = 20;

    private static final int LAYOUT_ACTIVITYCONTACTSELECT = 21;

    private static final int LAYOUT_ACTIVITYCONTACTS = 22;

    /**
     * activity_content_create gets 23 and fragment_create_content gets 95; the word order is
     * reversed between them and they are separate layouts in separate blocks, bound to
     * AppBarBinding and CreatePostBinding.
     */
    private static final int LAYOUT_ACTIVITYCONTENTCREATE = 23;

    private static final int LAYOUT_ACTIVITYCONTENTLIKE = 24;

    private static final int LAYOUT_ACTIVITYCREATEGROUPCHAT = 25;

    private static final int LAYOUT_ACTIVITYCREATETASK = 26;

    private static final int LAYOUT_ACTIVITYEDITTASK = 27;

    private static final int LAYOUT_ACTIVITYEXPORTCHATS = 28;

    private static final int LAYOUT_ACTIVITYFILEVIEWER = 29;

    private static final int LAYOUT_ACTIVITYGENERALCHANNEL = 30;

    private static final int LAYOUT_ACTIVITYGROUPINFOEDIT = 31;

    private static final int LAYOUT_ACTIVITYGROUPLIST = 32;

    private static final int LAYOUT_ACTIVITYHARDUPDATE = 33;

    private static final int LAYOUT_ACTIVITYLINKSELECT = 34;

    private static final int LAYOUT_ACTIVITYLOCATIONMAPVIEW = 35;

    /**
     * Three ids carry the same two words in different orders: this one for
     * activity_notifications_channels (36), LAYOUT_FRAGMENTCHANNELSNOTIFICATIONS for
     * fragment_channels_notifications (86) and LAYOUT_VIEWHOLDERCHANNELSNOTIFICATIONS for
     * view_holder_channels_notifications (148). Search by the exact layout name rather than by the
     * words, since each order belongs to a different layout and a different bindLayouts method.
     */
    private static final int LAYOUT_ACTIVITYNOTIFICATIONSCHANNELS = 36;

    private static final int LAYOUT_ACTIVITYPERSONALIST = 37;

    private static final int LAYOUT_ACTIVITYPREFERENCELIST = 38;

    /**
     * activity_profile_view_new (39) and fragment_profile_view_new (117) are separate layouts. Id
     * 39 is bound in the first block to SimpleBindingLayout, while 117 is bound in the third block
     * to ProfileViewBinding, so changing one case has no effect on the other.
     */
    private static final int LAYOUT_ACTIVITYPROFILEVIEWNEW = 39;

    private static final int LAYOUT_ACTIVITYREGISTRATIONPROFILE = 40;

    private static final int LAYOUT_ACTIVITYROOMDETAIL = 41;

    private static final int LAYOUT_ACTIVITYTHEMESELECTION = 42;

    private static final int LAYOUT_ACTIVITYWORKSPACEVIEW = 43;

    private static final int LAYOUT_ATTACHMENTDOCUMENTVIEWHOLDER = 44;

    private static final int LAYOUT_ATTACHMENTLINKVIEWHOLDER = 45;

    /**
     * Ids 46 and 47 are both business view holder layouts and both stay in group 0; their classes,
     * BusinessTypeViewHolderBinding and BusinessViewHolderBinding, follow their layout names,
     * unlike several activity cases above them.
     */
    private static final int LAYOUT_BUSINESSTYPEVIEWHOLDER = 46;

    private static final int LAYOUT_BUSINESSVIEWHOLDER = 47;

    private static final int LAYOUT_CHANNELTASKVIEWHOLDER = 48;

    /**
     * 49 and 50 are the last two ids of the first block; (49 - 1) / 50 and (50 - 1) / 50 both give
     * 0, so the audio receive and send cases sit together at the end of bindLayouts1To50 while the
     * other chat item layouts start the next method.
     */
    private static final int LAYOUT_CHATITEMAUDIORECEIVE = 49;

    /**
     * 50 is the highest value that still routes to group 0: (50 - 1) / 50 = 49 / 50 = 0 in integer
     * division. Raising it to 51 would give 50 / 50 = 1 and send it to bindLayouts51To100, where
     * no case for it exists, so getDataBinder would return null for this layout.
     */
    private static final int LAYOUT_CHATITEMAUDIOSEND = 50;

    /**
     * 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinder hands this id to
     * bindLayouts51To100, whose switch starts with this constant.
     */
    private static final int LAYOUT_CHATITEMCHANNELCONTENTRECEIVE = 51;

    private static final int LAYOUT_CHATITEMCHANNELCONTENTSEND = 52;

    private static final int LAYOUT_CHATITEMCHANNELRECEIVE = 53;

    private static final int LAYOUT_CHATITEMCHANNELSEND = 54;

    private static final int LAYOUT_CHATITEMCONTACTRECEIVE = 55;

    /**
     * The word order in this name, SEND before CONTACT, differs from its layout
     * chat_item_contact_send and from its sibling LAYOUT_CHATITEMCONTACTRECEIVE. The put in the
     * static block and the case label in bindLayouts51To100 both use this name, so a search for
     * CHATITEMCONTACTSEND finds nothing.
     */
    private static final int LAYOUT_CHATITEMSENDCONTACT = 56;

    private static final int LAYOUT_CHATITEMDELETING = 57;

    private static final int LAYOUT_CHATITEMFILERECEIVE = 58;

    private static final int LAYOUT_CHATITEMFILESEND = 59;

    private static final int LAYOUT_CHATITEMIMAGERECEIVE = 60;

    private static final int LAYOUT_CHATITEMIMAGESEND = 61;

    private static final int LAYOUT_CHATITEMLINKRECEIVE = 62;

    private static final int LAYOUT_CHATITEMLINKSEND = 63;

    private static final int LAYOUT_CHATITEMPLACERECEIVE = 64;

    private static final int LAYOUT_CHATITEMPLACESEND = 65;

    private static final int LAYOUT_CHATITEMSYSTEM = 66;

    private static final int LAYOUT_CHATITEMTEXTRECEIVE = 67;

    private static final int LAYOUT_CHATITEMTEXTSEND = 68;

    /**
     * Ids 69 to 72 are for layouts whose names start with content_, which are separate from the
     * content type view holders at 153 to 156; they share only a word, not a binding class or a
     * block.
     */
    private static final int LAYOUT_CONTENTCONTACTAVATAR = 69;

    private static final int LAYOUT_CONTENTLIMIT = 70;

    private static final int LAYOUT_CONTENTMAIN = 71;

    private static final int LAYOUT_CONTENTTASKATTACHMENTOTHERVIEWHOLDER = 72;

    private static final int LAYOUT_CUSTOMPROGRESSDIALOG = 73;

    /**
     * The trailing 1 in the name comes from the layout empty_screen_1, so its expected tag is
     * layout/empty_screen_1_0: the layout's own 1 followed by the _0 ending the case compares
     * against. Dropping either part of that string makes the case throw.
     */
    private static final int LAYOUT_EMPTYSCREEN1 = 74;

    /**
     * Fragment layouts occupy ids 75 to 130, which crosses the block edge at 100. Ids 75 to 100
     * are bound in bindLayouts51To100 and 101 to 130 in bindLayouts101To150, so fragment cases
     * live in two methods and a new fragment id must be placed in whichever one its number
     * selects.
     */
    private static final int LAYOUT_FRAGMENTACCOUNTINFORMATIONREQUEST = 75;

    private static final int LAYOUT_FRAGMENTAUTODOWNLOADSETTINGSNEW = 76;

    private static final int LAYOUT_FRAGMENTCACHEUSERS = 77;

    private static final int LAYOUT_FRAGMENTCALLSNOTIFICATIONS = 78;

    private static final int LAYOUT_FRAGMENTCHANNELCONTENTLIST = 79;

    private static final int LAYOUT_FRAGMENTCHANNELCREATECOVER = 80;

    private static final int LAYOUT_FRAGMENTCHANNELCREATEDESCRIPTION = 81;

    private static final int LAYOUT_FRAGMENTCHANNELCREATEMEMBERACCESS = 82;

    private static final int LAYOUT_FRAGMENTCHANNELCREATETYPE = 83;

    private static final int LAYOUT_FRAGMENTCHANNELFOLLOWERS = 84;

    /**
     * fragment_channel_settings gets 85, group (85 - 1) / 50 = 1; its case builds ChatInfoBinding,
     * a chat-named class for a channel layout, so the tag string is the only place tying the two
     * together.
     */
    private static final int LAYOUT_FRAGMENTCHANNELSETTINGS = 85;

    private static final int LAYOUT_FRAGMENTCHANNELSNOTIFICATIONS = 86;

    private static final int LAYOUT_FRAGMENTCHATBACKGROUNDNEW = 87;

    private static final int LAYOUT_FRAGMENTCHATFILEATTACHMENTS = 88;

    private static final int LAYOUT_FRAGMENTCHATLOCATIONATTACHMENTS = 89;

    private static final int LAYOUT_FRAGMENTCHATMEDIAATTACHMENTS = 90;

    private static final int LAYOUT_FRAGMENTCHATSETTINGS = 91;

    private static final int LAYOUT_FRAGMENTCONTACTDETAIL = 92;

    private static final int LAYOUT_FRAGMENTCONTACTSELECT = 93;

    private static final int LAYOUT_FRAGMENTCONTENTDETAIL = 94;

    private static final int LAYOUT_FRAGMENTCREATECONTENT = 95;

    private static final int LAYOUT_FRAGMENTCREATEGROUP = 96;

    /**
     * The two legal form layouts are neighbours, 97 for the deal detail and 98 for the litigation
     * detail. Both fall in group 1, since (97 - 1) / 50 and (98 - 1) / 50 are 1, so their cases
     * sit next to each other near the end of bindLayouts51To100.
     */
    private static final int LAYOUT_FRAGMENTCREATELEGALDEALDETAIL = 97;

    private static final int LAYOUT_FRAGMENTCREATELEGALLITIGATIONDETAIL = 98;

    private static final int LAYOUT_FRAGMENTGROUPDETAIL = 99;

    /**
     * 100 is the last value of the second block: (100 - 1) / 50 = 99 / 50 = 1. It is the final
     * case of bindLayouts51To100.
     */
    private static final int LAYOUT_FRAGMENTGROUPFILEATTACHMENTS = 100;

    /**
     * 101 opens the third block, since (101 - 1) / 50 = 2, and bindLayouts101To150 starts its
     * switch with this constant.
     */
    private static final int LAYOUT_FRAGMENTGROUPINFOEDIT = 101;

    private static final int LAYOUT_FRAGMENTGROUPLIST = 102;

    private static final int LAYOUT_FRAGMENTGROUPMEDIAATTACHMENTS = 103;

    private static final int LAYOUT_FRAGMENTGROUPROOMEDIT = 104;

    private static final int LAYOUT_FRAGMENTGROUPROOMINFO = 105;

    private static final int LAYOUT_FRAGMENTGROUPUSERLIST = 106;

    private static final int LAYOUT_FRAGMENTGROUPUSERSINVITE = 107;

    /**
     * fragment_legal_channel_create_description (108) and fragment_channel_create_description (81)
     * are distinct layouts in different blocks; both build classes named after their layouts, so
     * only the Legal word keeps them apart.
     */
    private static final int LAYOUT_FRAGMENTLEGALCHANNELCREATEDESCRIPTION = 108;

    private static final int LAYOUT_FRAGMENTLINKSELECTION = 109;

    private static final int LAYOUT_FRAGMENTMESSAGESBASE = 110;

    private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGSNEW = 111;

    private static final int LAYOUT_FRAGMENTPERSONAADD = 112;

    private static final int LAYOUT_FRAGMENTPERSONAVIEW = 113;

    private static final int LAYOUT_FRAGMENTPROFILEADDNEWWORKSPACE = 114;

    private static final int LAYOUT_FRAGMENTPROFILEEDIT = 115;

    private static final int LAYOUT_FRAGMENTPROFILENOTIFICATIONS = 116;

    private static final int LAYOUT_FRAGMENTPROFILEVIEWNEW = 117;

    private static final int LAYOUT_FRAGMENTROOMDETAIL = 118;

    private static final int LAYOUT_FRAGMENTSELECTCONTENTPUBLISHER = 119;

    private static final int LAYOUT_FRAGMENTSETTINGSACCOUNT = 120;

    private static final int LAYOUT_FRAGMENTSETTINGSACCOUNTDELETE = 121;

    private static final int LAYOUT_FRAGMENTTHEMESELECTION = 122;

    private static final int LAYOUT_FRAGMENTTUTORIAL = 123;

    private static final int LAYOUT_FRAGMENTUPDATEGROUP = 124;

    private static final int LAYOUT_FRAGMENTUSERINVITEMULTIPLE = 125;

    private static final int LAYOUT_FRAGMENTUSERINVITESELECT = 126;

    private static final int LAYOUT_FRAGMENTUSERINVITESINGLE = 127;

    private static final int LAYOUT_FRAGMENTUSERLIST = 128;

    private static final int LAYOUT_FRAGMENTWORKSPACEEDIT = 129;

    /**
     * 130 closes the fragment range; as (130 - 1) / 50 = 2, its case is in bindLayouts101To150
     * together with the other late fragment layouts.
     */
    private static final int LAYOUT_FRAGMENTWORKSPACEVIEW = 130;

    /**
     * message_limit (131) and content_limit (70) are distinct layouts in different blocks, bound
     * to MessageLimitBinding and ContentLimitBinding respectively.
     */
    private static final int LAYOUT_MESSAGELIMIT = 131;

    private static final int LAYOUT_PARTICIPANTLISTITEM = 132;

    private static final int LAYOUT_PERSONASVIEWHOLDER = 133;

    private static final int LAYOUT_REGISTRATIONVERIFY = 134;

    private static final int LAYOUT_RICHTEXTEDITOR = 135;

    private static final int LAYOUT_RICHTEXTTOOLBAR = 136;

    private static final int LAYOUT_USERROLESVIEWHOLDER = 137;

    private static final int LAYOUT_VIEWHOLDERATTACHMENTMEDIA = 138;

    private static final int LAYOUT_VIEWHOLDERCALLNOTIFICATION = 139;

    /**
     * From 138 on, the layout names begin with view_holder_, but ids 166 to 170 use viewholder_
     * without the underscore. The two families are separate layouts with separate tags, so
     * view_holder_channel here (140) has no link to viewholder_channel_attachment (166).
     */
    private static final int LAYOUT_VIEWHOLDERCHANNEL = 140;

    private static final int LAYOUT_VIEWHOLDERCHANNELCOMMENT = 141;

    private static final int LAYOUT_VIEWHOLDERCHANNELFILEATTACHMENT = 142;

    private static final int LAYOUT_VIEWHOLDERCHANNELFOLLOWER = 143;

    private static final int LAYOUT_VIEWHOLDERCHANNELLINKATTACHMENT = 144;

    private static final int LAYOUT_VIEWHOLDERCHANNELLOCATIONATTACHMENT = 145;

    private static final int LAYOUT_VIEWHOLDERCHANNELTYPE = 146;

    private static final int LAYOUT_VIEWHOLDERCHANNELWITHLASTPOST = 147;

    private static final int LAYOUT_VIEWHOLDERCHANNELSNOTIFICATIONS = 148;

    /**
     * view_holder_chat_message gets 149, group (149 - 1) / 50 = 2; its case builds ProfileBinding,
     * which is why a search for a chat message binding by name finds nothing.
     */
    private static final int LAYOUT_VIEWHOLDERCHATMESSAGE = 149;

    /**
     * 150 is the last value of the third block: (150 - 1) / 50 = 149 / 50 = 2.
     */
    private static final int LAYOUT_VIEWHOLDERCONTENTPOST = 150;

    /**
     * 151 opens the fourth block, since (151 - 1) / 50 = 3, and bindLayouts151To170 begins with
     * this constant.
     */
    private static final int LAYOUT_VIEWHOLDERCONTENTPUBLISHER = 151;

    private static final int LAYOUT_VIEWHOLDERCONTENTREACTION = 152;

    /**
     * view_holder_content_type_general (153) and viewholder_channel_content_type_general (167) are
     * separate layouts. Both cases build classes whose names begin with ChannelContentTypeGeneral,
     * one with Layout added, so check the case, not the class name, to see which layout a binding
     * belongs to.
     */
    private static final int LAYOUT_VIEWHOLDERCONTENTTYPEGENERAL = 153;

    private static final int LAYOUT_VIEWHOLDERCONTENTTYPENEWS = 154;

    private static final int LAYOUT_VIEWHOLDERCONTENTTYPETASK = 155;

    private static final int LAYOUT_VIEWHOLDERCONTENTTYPEUNKNOWN = 156;

    private static final int LAYOUT_VIEWHOLDERDEVELOPEROPTION = 157;

    /**
     * view_holder_group_user (158) and view_holder_group_users (159) differ by one letter; their
     * ids, tags and classes are all separate, so each string must be copied exactly.
     */
    private static final int LAYOUT_VIEWHOLDERGROUPUSER = 158;

    private static final int LAYOUT_VIEWHOLDERGROUPUSERS = 159;

    private static final int LAYOUT_VIEWHOLDERGROUPUSERSHEADING = 160;

    private static final int LAYOUT_VIEWHOLDERROOMITEM = 161;

    private static final int LAYOUT_VIEWHOLDERUSER = 162;

    private static final int LAYOUT_VIEWHOLDERUSERCHIP = 163;

    private static final int LAYOUT_VIEWHOLDERUSERGROUP = 164;

    private static final int LAYOUT_VIEWHOLDERUSERGROUPLIST = 165;

    /**
     * 166 opens the viewholder_ family, whose names lack the underscore between view and holder;
     * the constant names drop all underscores and cannot show that difference, so the put and the
     * tag are where it matters.
     */
    private static final int LAYOUT_VIEWHOLDERCHANNELATTACHMENT = 166;

    private static final int LAYOUT_VIEWHOLDERCHANNELCONTENTTYPEGENERAL = 167;

    private static final int LAYOUT_VIEWHOLDERCHANNELCONTENTTYPENEWS = 168;

    private static final int LAYOUT_VIEWHOLDERCHANNELCONTENTTYPETASK = 169;

    /**
     * 170 is the last id of the viewholder_ family. The id after it, 171, belongs to
     * channel_card_with_image and still falls in group (171 - 1) / 50 = 3; group 3 covers any id
     * from 151 to 200, so 171 is served by bindLayouts151To170 as well.
     */
    private static final int LAYOUT_VIEWHOLDERCHANNELCONTENTTYPEUNKNOWN = 170;

    /** channel_card_with_image, the channel search grid's card (ChannelSearchAdapter inflates it). */
    private static final int LAYOUT_CHANNELCARDWITHIMAGE = 171;

    /**
     * Maps layout resource ids from the app's R class to the local ids above. The constructor
     * argument is only an initial capacity; SparseIntArray grows as more keys are put. Lookups use
     * a binary search over its sorted keys, so the order of the puts below does not matter, and
     * get on a missing key returns 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(170);
static {
        // Each put pairs one resource id with one local id. If two puts used the same resource id
        // the later one would replace the earlier. If two layouts shared a local id both would
        // reach the same case, where the tag test would throw for one of them.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        // Worked trace: inflating activity_business_channel passes its resource id to
        // getDataBinder, this entry turns it into 2, group (2 - 1) / 50 = 0 selects
        // bindLayouts1To50, and its case constructs ContentBinding once the tag equals
        // layout/activity_business_channel_0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business_channel, LAYOUT_ACTIVITYBUSINESSCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_content_detail, LAYOUT_ACTIVITYCHANNELCONTENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_create, LAYOUT_ACTIVITYCHANNELCREATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_edit, LAYOUT_ACTIVITYCHANNELEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_followers, LAYOUT_ACTIVITYCHANNELFOLLOWERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_info, LAYOUT_ACTIVITYCHANNELINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_link_attachments, LAYOUT_ACTIVITYCHANNELLINKATTACHMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_location_attachments, LAYOUT_ACTIVITYCHANNELLOCATIONATTACHMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_media_attachments, LAYOUT_ACTIVITYCHANNELMEDIAATTACHMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_search, LAYOUT_ACTIVITYCHANNELSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_task_content, LAYOUT_ACTIVITYCHANNELTASKCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_task_detail, LAYOUT_ACTIVITYCHANNELTASKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel_tasks, LAYOUT_ACTIVITYCHANNELTASKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channels_comments, LAYOUT_ACTIVITYCHANNELSCOMMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_background, LAYOUT_ACTIVITYCHATBACKGROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_detail, LAYOUT_ACTIVITYCHATDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_info, LAYOUT_ACTIVITYCHATGROUPINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_image_view, LAYOUT_ACTIVITYCHATIMAGEVIEW);
        // activity_contact_detail_new maps to 20; group (20 - 1) / 50 = 0, and its case builds
        // ActivityContactDetailNewBinding, unlike fragment_contact_detail at 92, which builds
        // ChatDetailsBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_detail_new, LAYOUT_ACTIVITYCONTACTDETAILNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_select, LAYOUT_ACTIVITYCONTACTSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts, LAYOUT_ACTIVITYCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_create, LAYOUT_ACTIVITYCONTENTCREATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_like, LAYOUT_ACTIVITYCONTENTLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group_chat, LAYOUT_ACTIVITYCREATEGROUPCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_task, LAYOUT_ACTIVITYCREATETASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_task, LAYOUT_ACTIVITYEDITTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_chats, LAYOUT_ACTIVITYEXPORTCHATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_viewer, LAYOUT_ACTIVITYFILEVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general_channel, LAYOUT_ACTIVITYGENERALCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info_edit, LAYOUT_ACTIVITYGROUPINFOEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_list, LAYOUT_ACTIVITYGROUPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hard_update, LAYOUT_ACTIVITYHARDUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link_select, LAYOUT_ACTIVITYLINKSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_map_view, LAYOUT_ACTIVITYLOCATIONMAPVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifications_channels, LAYOUT_ACTIVITYNOTIFICATIONSCHANNELS);
        // activity_persona_list maps to 37, group 0; a tagged root with
        // layout/activity_persona_list_0 comes back as a new PersonaListBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_persona_list, LAYOUT_ACTIVITYPERSONALIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preference_list, LAYOUT_ACTIVITYPREFERENCELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_view_new, LAYOUT_ACTIVITYPROFILEVIEWNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_profile, LAYOUT_ACTIVITYREGISTRATIONPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_room_detail, LAYOUT_ACTIVITYROOMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_selection, LAYOUT_ACTIVITYTHEMESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workspace_view, LAYOUT_ACTIVITYWORKSPACEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attachment_document_view_holder, LAYOUT_ATTACHMENTDOCUMENTVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attachment_link_view_holder, LAYOUT_ATTACHMENTLINKVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_type_view_holder, LAYOUT_BUSINESSTYPEVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_view_holder, LAYOUT_BUSINESSVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_task_view_holder, LAYOUT_CHANNELTASKVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_audio_receive, LAYOUT_CHATITEMAUDIORECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_audio_send, LAYOUT_CHATITEMAUDIOSEND);
        // chat_item_channel_content_receive maps to 51, the first id of group 1: (51 - 1) / 50 =
        // 1, so it is bound in bindLayouts51To100 while the audio chat items put just above it
        // stay in group 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_channel_content_receive, LAYOUT_CHATITEMCHANNELCONTENTRECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_channel_content_send, LAYOUT_CHATITEMCHANNELCONTENTSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_channel_receive, LAYOUT_CHATITEMCHANNELRECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_channel_send, LAYOUT_CHATITEMCHANNELSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_contact_receive, LAYOUT_CHATITEMCONTACTRECEIVE);
        // The layout chat_item_contact_send is stored under LAYOUT_CHATITEMSENDCONTACT, 56. The
        // key side uses the layout name and the value side the reordered constant name, and both
        // must stay as they are for the case in bindLayouts51To100 to be reached.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_contact_send, LAYOUT_CHATITEMSENDCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_deleting, LAYOUT_CHATITEMDELETING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_file_receive, LAYOUT_CHATITEMFILERECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_file_send, LAYOUT_CHATITEMFILESEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_image_receive, LAYOUT_CHATITEMIMAGERECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_image_send, LAYOUT_CHATITEMIMAGESEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_link_receive, LAYOUT_CHATITEMLINKRECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_link_send, LAYOUT_CHATITEMLINKSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_place_receive, LAYOUT_CHATITEMPLACERECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_place_send, LAYOUT_CHATITEMPLACESEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_system, LAYOUT_CHATITEMSYSTEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_text_receive, LAYOUT_CHATITEMTEXTRECEIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_text_send, LAYOUT_CHATITEMTEXTSEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_contact_avatar, LAYOUT_CONTENTCONTACTAVATAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_limit, LAYOUT_CONTENTLIMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_task_attachment_other_view_holder, LAYOUT_CONTENTTASKATTACHMENTOTHERVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_progress_dialog, LAYOUT_CUSTOMPROGRESSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_screen_1, LAYOUT_EMPTYSCREEN1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_information_request, LAYOUT_FRAGMENTACCOUNTINFORMATIONREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_download_settings_new, LAYOUT_FRAGMENTAUTODOWNLOADSETTINGSNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cache_users, LAYOUT_FRAGMENTCACHEUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calls_notifications, LAYOUT_FRAGMENTCALLSNOTIFICATIONS);
        // fragment_channel_content_list maps to 79, group (79 - 1) / 50 = 1; the case there builds
        // EmptyStateBinding for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_content_list, LAYOUT_FRAGMENTCHANNELCONTENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_create_cover, LAYOUT_FRAGMENTCHANNELCREATECOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_create_description, LAYOUT_FRAGMENTCHANNELCREATEDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_create_member_access, LAYOUT_FRAGMENTCHANNELCREATEMEMBERACCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_create_type, LAYOUT_FRAGMENTCHANNELCREATETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_followers, LAYOUT_FRAGMENTCHANNELFOLLOWERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_settings, LAYOUT_FRAGMENTCHANNELSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channels_notifications, LAYOUT_FRAGMENTCHANNELSNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_background_new, LAYOUT_FRAGMENTCHATBACKGROUNDNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_file_attachments, LAYOUT_FRAGMENTCHATFILEATTACHMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_location_attachments, LAYOUT_FRAGMENTCHATLOCATIONATTACHMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_media_attachments, LAYOUT_FRAGMENTCHATMEDIAATTACHMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_settings, LAYOUT_FRAGMENTCHATSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_detail, LAYOUT_FRAGMENTCONTACTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_select, LAYOUT_FRAGMENTCONTACTSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_detail, LAYOUT_FRAGMENTCONTENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_content, LAYOUT_FRAGMENTCREATECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_group, LAYOUT_FRAGMENTCREATEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_legal_deal_detail, LAYOUT_FRAGMENTCREATELEGALDEALDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_legal_litigation_detail, LAYOUT_FRAGMENTCREATELEGALLITIGATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_detail, LAYOUT_FRAGMENTGROUPDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_file_attachments, LAYOUT_FRAGMENTGROUPFILEATTACHMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_info_edit, LAYOUT_FRAGMENTGROUPINFOEDIT);
        // fragment_group_list maps to 102 while activity_group_list maps to 32; the first goes to
        // bindLayouts101To150 and the second to bindLayouts1To50.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_list, LAYOUT_FRAGMENTGROUPLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_media_attachments, LAYOUT_FRAGMENTGROUPMEDIAATTACHMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_room_edit, LAYOUT_FRAGMENTGROUPROOMEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_room_info, LAYOUT_FRAGMENTGROUPROOMINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_user_list, LAYOUT_FRAGMENTGROUPUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_users_invite, LAYOUT_FRAGMENTGROUPUSERSINVITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_legal_channel_create_description, LAYOUT_FRAGMENTLEGALCHANNELCREATEDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_link_selection, LAYOUT_FRAGMENTLINKSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_messages_base, LAYOUT_FRAGMENTMESSAGESBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_settings_new, LAYOUT_FRAGMENTNOTIFICATIONSETTINGSNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_persona_add, LAYOUT_FRAGMENTPERSONAADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_persona_view, LAYOUT_FRAGMENTPERSONAVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_add_new_workspace, LAYOUT_FRAGMENTPROFILEADDNEWWORKSPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_edit, LAYOUT_FRAGMENTPROFILEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_notifications, LAYOUT_FRAGMENTPROFILENOTIFICATIONS);
        // fragment_profile_view_new maps to 117: (117 - 1) / 50 = 2, so bindLayouts101To150
        // handles it and builds ProfileViewBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_view_new, LAYOUT_FRAGMENTPROFILEVIEWNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_detail, LAYOUT_FRAGMENTROOMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_content_publisher, LAYOUT_FRAGMENTSELECTCONTENTPUBLISHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_account, LAYOUT_FRAGMENTSETTINGSACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_account_delete, LAYOUT_FRAGMENTSETTINGSACCOUNTDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_selection, LAYOUT_FRAGMENTTHEMESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_group, LAYOUT_FRAGMENTUPDATEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_invite_multiple, LAYOUT_FRAGMENTUSERINVITEMULTIPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_invite_select, LAYOUT_FRAGMENTUSERINVITESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_invite_single, LAYOUT_FRAGMENTUSERINVITESINGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_list, LAYOUT_FRAGMENTUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workspace_edit, LAYOUT_FRAGMENTWORKSPACEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workspace_view, LAYOUT_FRAGMENTWORKSPACEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_limit, LAYOUT_MESSAGELIMIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participant_list_item, LAYOUT_PARTICIPANTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personas_view_holder, LAYOUT_PERSONASVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_verify, LAYOUT_REGISTRATIONVERIFY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rich_text_editor, LAYOUT_RICHTEXTEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rich_text_toolbar, LAYOUT_RICHTEXTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_roles_view_holder, LAYOUT_USERROLESVIEWHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_attachment_media, LAYOUT_VIEWHOLDERATTACHMENTMEDIA);
        // view_holder_call_notification maps to 139; fragment_calls_notifications at 78 is a
        // separate layout in group 1 with its own binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_call_notification, LAYOUT_VIEWHOLDERCALLNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_channel, LAYOUT_VIEWHOLDERCHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_channel_comment, LAYOUT_VIEWHOLDERCHANNELCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_channel_file_attachment, LAYOUT_VIEWHOLDERCHANNELFILEATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_channel_follower, LAYOUT_VIEWHOLDERCHANNELFOLLOWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_channel_link_attachment, LAYOUT_VIEWHOLDERCHANNELLINKATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_channel_location_attachment, LAYOUT_VIEWHOLDERCHANNELLOCATIONATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_channel_type, LAYOUT_VIEWHOLDERCHANNELTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_channel_with_last_post, LAYOUT_VIEWHOLDERCHANNELWITHLASTPOST);
        // view_holder_channels_notifications maps to 148, group (148 - 1) / 50 = 2, the third of
        // the three channel-and-notification layouts listed on the constant for id 36.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_channels_notifications, LAYOUT_VIEWHOLDERCHANNELSNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_chat_message, LAYOUT_VIEWHOLDERCHATMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_content_post, LAYOUT_VIEWHOLDERCONTENTPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_content_publisher, LAYOUT_VIEWHOLDERCONTENTPUBLISHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_content_reaction, LAYOUT_VIEWHOLDERCONTENTREACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_content_type_general, LAYOUT_VIEWHOLDERCONTENTTYPEGENERAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_content_type_news, LAYOUT_VIEWHOLDERCONTENTTYPENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_content_type_task, LAYOUT_VIEWHOLDERCONTENTTYPETASK);
        // view_holder_content_type_unknown maps to 156, group 3, where the case builds
        // ChannelContentTypeBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_content_type_unknown, LAYOUT_VIEWHOLDERCONTENTTYPEUNKNOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_developer_option, LAYOUT_VIEWHOLDERDEVELOPEROPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_group_user, LAYOUT_VIEWHOLDERGROUPUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_group_users, LAYOUT_VIEWHOLDERGROUPUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_group_users_heading, LAYOUT_VIEWHOLDERGROUPUSERSHEADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_room_item, LAYOUT_VIEWHOLDERROOMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_user, LAYOUT_VIEWHOLDERUSER);
        // view_holder_user_chip maps to 163: (163 - 1) / 50 = 3, so it is bound in
        // bindLayouts151To170 to ViewHolderUserChipBinding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_user_chip, LAYOUT_VIEWHOLDERUSERCHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_user_group, LAYOUT_VIEWHOLDERUSERGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_user_group_list, LAYOUT_VIEWHOLDERUSERGROUPLIST);
        // viewholder_channel_attachment maps to 166; its key is the resource for the viewholder_
        // spelling, a different resource from any view_holder_ layout, so swapping the two
        // spellings here would point the id at another layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_channel_attachment, LAYOUT_VIEWHOLDERCHANNELATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_channel_content_type_general, LAYOUT_VIEWHOLDERCHANNELCONTENTTYPEGENERAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_channel_content_type_news, LAYOUT_VIEWHOLDERCHANNELCONTENTTYPENEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_channel_content_type_task, LAYOUT_VIEWHOLDERCHANNELCONTENTTYPETASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_channel_content_type_unknown, LAYOUT_VIEWHOLDERCHANNELCONTENTTYPEUNKNOWN);
        // This final put maps channel_card_with_image to 171, the only local id above 170. (171 -
        // 1) / 50 = 3, so getDataBinder sends it to bindLayouts151To170, whose last case handles
        // it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_card_with_image, LAYOUT_CHANNELCARDWITHIMAGE);
    }

    /**
     * Returns a new binding for one root view, or null when the layout is not in this mapper's
     * table. Throws RuntimeException when the view of a registered layout carries no tag, and the
     * bindLayouts methods throw IllegalArgumentException when the tag names a different layout.
     * component is passed on unchanged to the binding constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // SparseIntArray.get returns 0 for an unknown key, so any resource id never put into the
        // table yields 0 and skips straight to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive values are real local ids, which is why the constants start at 1. A zero
        // result means the tag is never read, so an untagged view of an unregistered layout still
        // gets null rather than an exception.
        if(localizedLayoutId > 0) {
            // The tag is read once, before any grouping, and passed down as a parameter; the
            // bindLayouts methods compare it as a string against layout/<name>_0 and do not read
            // it from the view again.
            final Object tag = view.getTag();
            // A null tag throws here for any registered layout before a bindLayouts method is
            // chosen, so this message does not name the layout. A non-null tag of the wrong kind
            // is instead reported by the switch, with the layout's name in the message.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Local layout ids are handled in groups of 50
            int group = (localizedLayoutId - 1) / 50;
            // Worked numbers for the split: id 1 gives 0 / 50 = 0 and id 50 gives 49 / 50 = 0,
            // both here; id 51 gives 50 / 50 = 1. Subtracting 1 first is what keeps 50, 100 and
            // 150 at the end of their blocks instead of the start of the next.
            if (group == 0) {
                return bindLayouts1To50(component, view, localizedLayoutId, tag);
            }
            // Group 1 covers ids 51 to 100, for example 74 for empty_screen_1: (74 - 1) / 50 = 73
            // / 50 = 1.
            if (group == 1) {
                return bindLayouts51To100(component, view, localizedLayoutId, tag);
            }
            // Group 2 covers ids 101 to 150; 117 for fragment_profile_view_new gives 116 / 50 = 2.
            if (group == 2) {
                return bindLayouts101To150(component, view, localizedLayoutId, tag);
            }
            // Group 3 covers ids 151 to 200, so 171 for channel_card_with_image, giving 170 / 50 =
            // 3, comes here as well as 151 to 170.
            if (group == 3) {
                return bindLayouts151To170(component, view, localizedLayoutId, tag);
            }
        }
        // Reached when the local id is 0, or when the group is above 3, which would need an id of
        // 201 or more: 201 gives 200 / 50 = 4 and matches no branch.
        return null;
    }

    /**
     * Binds local ids 1 to 50. For a known id it either returns a new binding built from component
     * and view or throws IllegalArgumentException naming the layout and the tag received; each
     * branch constructs a fresh object. It is public and final, so it can also be called directly;
     * a direct call does not have getDataBinder's null check, and a null tag then makes equals
     * false and throws with Received: null.
     */
    public final ViewDataBinding bindLayouts1To50(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // The switch uses the LAYOUT_ constants, so they must be compile-time constants with
        // distinct values inside this method; two constants with the same value among these cases
        // would stop the class from compiling.
        switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYABOUT: {
                // String.equals on the expected literal accepts any tag object: a non-String tag,
                // or a String for another layout, compares false and falls to the throw below.
                if ("layout/activity_about_0".equals(tag)) {
                    // The class built here is named after activity_about. The pairing between
                    // this layout and ActivityAboutBindingImpl is recorded only in this branch, so
                    // renaming either side means changing this branch.
                    return new ActivityAboutBindingImpl(component, view);
                }
                // The message joins the tag by string concatenation, so a non-String tag is shown
                // through its toString and a null one as null; the layout name in the text is
                // fixed for this case.
                throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYBUSINESSCHANNEL: {
                if ("layout/activity_business_channel_0".equals(tag)) {
                    // Id 2, activity_business_channel, builds ContentBinding, a class name that
                    // shares no words with the layout; the pairing is visible only in this case.
                    return new ContentBinding(component, view);
                }
                // Example: if getDataBinder is given activity_business_channel's resource id but
                // the view was inflated from activity_channel_edit, its tag reads
                // layout/activity_channel_edit_0 and this throw reports that value.
                throw new IllegalArgumentException("The tag for activity_business_channel is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELCONTENTDETAIL: {
                if ("layout/activity_channel_content_detail_0".equals(tag)) {
                    return new ActivityChannelContentDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_content_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELCREATE: {
                if ("layout/activity_channel_create_0".equals(tag)) {
                    // activity_channel_create (4) builds AppBarLayoutBinding, while
                    // activity_channel_edit (5) next builds ChannelEditBinding; neither class name
                    // says create, so renaming the create layout's binding means editing this
                    // line.
                    return new AppBarLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_create is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELEDIT: {
                if ("layout/activity_channel_edit_0".equals(tag)) {
                    return new ChannelEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELFOLLOWERS: {
                if ("layout/activity_channel_followers_0".equals(tag)) {
                    return new ActivityChannelFollowersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_followers is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELINFO: {
                if ("layout/activity_channel_info_0".equals(tag)) {
                    return new ActivityChannelInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELLINKATTACHMENTS: {
                if ("layout/activity_channel_link_attachments_0".equals(tag)) {
                    // activity_channel_link_attachments (8) builds AnimatedRefreshBinding, whereas
                    // its location and media neighbours at 9 and 10 build classes named after
                    // their layouts.
                    return new AnimatedRefreshBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_link_attachments is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELLOCATIONATTACHMENTS: {
                if ("layout/activity_channel_location_attachments_0".equals(tag)) {
                    return new ActivityChannelLocationAttachmentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_location_attachments is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELMEDIAATTACHMENTS: {
                if ("layout/activity_channel_media_attachments_0".equals(tag)) {
                    return new ActivityChannelMediaAttachmentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_media_attachments is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELSEARCH: {
                if ("layout/activity_channel_search_0".equals(tag)) {
                    // activity_channel_search (11) builds ChannelSearchBinding, without the
                    // Activity prefix used by ActivityChannelInfoBinding at 7.
                    return new ChannelSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_search is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELTASKCONTENT: {
                if ("layout/activity_channel_task_content_0".equals(tag)) {
                    // activity_channel_task_content is bound to IncludedLayoutBinding, a class not named
                    // after this layout.
                    return new IncludedLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_task_content is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELTASKDETAIL: {
                if ("layout/activity_channel_task_detail_0".equals(tag)) {
                    return new ActivityChannelTaskDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_task_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELTASKS: {
                if ("layout/activity_channel_tasks_0".equals(tag)) {
                    // activity_channel_tasks (14) builds RecyclerScreenBinding, while
                    // activity_channel_task_detail just above (13) builds
                    // ActivityChannelTaskDetailBinding, so the two task layouts use unrelated
                    // class names.
                    return new RecyclerScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channel_tasks is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHANNELSCOMMENTS: {
                if ("layout/activity_channels_comments_0".equals(tag)) {
                    return new ActivityChannelsCommentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_channels_comments is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHATBACKGROUND: {
                if ("layout/activity_chat_background_0".equals(tag)) {
                    return new ActivityChatBackgroundBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_background is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHATDETAIL: {
                if ("layout/activity_chat_detail_0".equals(tag)) {
                    // activity_chat_detail (17) builds ChatFragmentBinding, a name mentioning a
                    // fragment although the layout name begins with activity_; the tag checked is
                    // still layout/activity_chat_detail_0.
                    return new ChatFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHATGROUPINFO: {
                if ("layout/activity_chat_group_info_0".equals(tag)) {
                    return new ActivityChatGroupInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_group_info is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCHATIMAGEVIEW: {
                if ("layout/activity_chat_image_view_0".equals(tag)) {
                    return new ActivityChatImageViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat_image_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTACTDETAILNEW: {
                if ("layout/activity_contact_detail_new_0".equals(tag)) {
                    return new ActivityContactDetailNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_detail_new is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTACTSELECT: {
                if ("layout/activity_contact_select_0".equals(tag)) {
                    return new ActivityContactSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_contact_select is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTACTS: {
                if ("layout/activity_contacts_0".equals(tag)) {
                    return new ActivityContactsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_contacts is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTENTCREATE: {
                if ("layout/activity_content_create_0".equals(tag)) {
                    // activity_content_create (23) builds AppBarBinding, which is distinct from
                    // AppBarLayoutBinding at 4 and AppBarContentBinding at 36; the three similar
                    // names belong to three different layouts.
                    return new AppBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_content_create is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCONTENTLIKE: {
                if ("layout/activity_content_like_0".equals(tag)) {
                    return new ActivityContentLikeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_content_like is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCREATEGROUPCHAT: {
                if ("layout/activity_create_group_chat_0".equals(tag)) {
                    return new ActivityCreateGroupChatBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_group_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCREATETASK: {
                if ("layout/activity_create_task_0".equals(tag)) {
                    // activity_create_task and activity_edit_task build different classes:
                    // PostFormBinding here and ActivityEditTaskBindingImpl in the next case. Swapping them
                    // would hand each layout the other's binding.
                    return new PostFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_create_task is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEDITTASK: {
                if ("layout/activity_edit_task_0".equals(tag)) {
                    return new ActivityEditTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_edit_task is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYEXPORTCHATS: {
                if ("layout/activity_export_chats_0".equals(tag)) {
                    return new ActivityExportChatsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_export_chats is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFILEVIEWER: {
                if ("layout/activity_file_viewer_0".equals(tag)) {
                    return new ActivityFileViewerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_file_viewer is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGENERALCHANNEL: {
                if ("layout/activity_general_channel_0".equals(tag)) {
                    // activity_general_channel (30) builds LottieAnimationBinding, while
                    // view_holder_group_users (159) builds the similarly named LottieItemBinding
                    // in bindLayouts151To170.
                    return new LottieAnimationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_general_channel is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGROUPINFOEDIT: {
                if ("layout/activity_group_info_edit_0".equals(tag)) {
                    return new ActivityGroupInfoEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_info_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGROUPLIST: {
                if ("layout/activity_group_list_0".equals(tag)) {
                    return new ActivityGroupListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHARDUPDATE: {
                if ("layout/activity_hard_update_0".equals(tag)) {
                    return new ActivityHardUpdateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_hard_update is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLINKSELECT: {
                if ("layout/activity_link_select_0".equals(tag)) {
                    return new ActivityLinkSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_link_select is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOCATIONMAPVIEW: {
                if ("layout/activity_location_map_view_0".equals(tag)) {
                    return new ActivityLocationMapViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_location_map_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYNOTIFICATIONSCHANNELS: {
                if ("layout/activity_notifications_channels_0".equals(tag)) {
                    // activity_notifications_channels (36) builds AppBarContentBinding; a view
                    // tagged layout/activity_notifications_channels_0 is the only input that
                    // reaches this return.
                    return new AppBarContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_notifications_channels is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPERSONALIST: {
                if ("layout/activity_persona_list_0".equals(tag)) {
                    // activity_persona_list (37) builds PersonaListBinding; fragment_persona_add
                    // (112) builds PersonaAddBinding and fragment_profile_edit (115) builds
                    // PersonaEditBinding, so Persona-named classes serve both persona and profile
                    // layouts.
                    return new PersonaListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_persona_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPREFERENCELIST: {
                if ("layout/activity_preference_list_0".equals(tag)) {
                    return new ActivityPreferenceListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_preference_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPROFILEVIEWNEW: {
                if ("layout/activity_profile_view_new_0".equals(tag)) {
                    // activity_profile_view_new (39) builds SimpleBindingLayout, a class name
                    // ending in Layout rather than Binding; since the method returns it as a
                    // ViewDataBinding, that class must extend ViewDataBinding for this line to
                    // compile.
                    return new SimpleBindingLayout(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile_view_new is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREGISTRATIONPROFILE: {
                if ("layout/activity_registration_profile_0".equals(tag)) {
                    // activity_registration_profile (40) builds
                    // ActivityRegistrationProfileBindingImpl, with the Impl suffix, while
                    // neighbouring cases such as activity_room_detail (41) construct names ending
                    // in Binding; renaming this class means changing this line.
                    return new ActivityRegistrationProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_registration_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYROOMDETAIL: {
                if ("layout/activity_room_detail_0".equals(tag)) {
                    return new ActivityRoomDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_room_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTHEMESELECTION: {
                if ("layout/activity_theme_selection_0".equals(tag)) {
                    return new ActivityThemeSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_theme_selection is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWORKSPACEVIEW: {
                if ("layout/activity_workspace_view_0".equals(tag)) {
                    // activity_workspace_view (43) builds ToolbarLayoutBinding, while
                    // fragment_workspace_view (130) builds FragmentWorkspaceViewBinding, so the
                    // activity and fragment workspace layouts have unrelated binding classes.
                    return new ToolbarLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_workspace_view is invalid. Received: " + tag);
            }
            case  LAYOUT_ATTACHMENTDOCUMENTVIEWHOLDER: {
                if ("layout/attachment_document_view_holder_0".equals(tag)) {
                    // attachment_document_view_holder (44) builds AttachmentViewHolderBinding, a
                    // name without Document, while the link variant at 45 keeps Link in its class
                    // name.
                    return new AttachmentViewHolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for attachment_document_view_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_ATTACHMENTLINKVIEWHOLDER: {
                if ("layout/attachment_link_view_holder_0".equals(tag)) {
                    return new AttachmentLinkViewHolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for attachment_link_view_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_BUSINESSTYPEVIEWHOLDER: {
                if ("layout/business_type_view_holder_0".equals(tag)) {
                    return new BusinessTypeViewHolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for business_type_view_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_BUSINESSVIEWHOLDER: {
                if ("layout/business_view_holder_0".equals(tag)) {
                    return new BusinessViewHolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for business_view_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_CHANNELTASKVIEWHOLDER: {
                if ("layout/channel_task_view_holder_0".equals(tag)) {
                    return new ChannelTaskViewHolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for channel_task_view_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMAUDIORECEIVE: {
                if ("layout/chat_item_audio_receive_0".equals(tag)) {
                    // chat_item_audio_receive (49) and chat_item_audio_send (50) are the last
                    // cases in this method; the chat item ids after them start at 51 in
                    // bindLayouts51To100, so the chat item layouts are split across two methods.
                    return new ChatItemAudioReceiveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_audio_receive is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMAUDIOSEND: {
                if ("layout/chat_item_audio_send_0".equals(tag)) {
                    return new ChatItemAudioSendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_audio_send is invalid. Received: " + tag);
            }
        }
        // Ids 1 to 50 all have cases in this switch, so getDataBinder never arrives here; a direct
        // call with an id outside the range, such as 51, falls through to null.
        return null;
    }

    /**
     * Binds local ids 51 to 100: the rest of the chat item layouts, the content_ layouts and the
     * fragment layouts up to fragment_group_file_attachments. It behaves like bindLayouts1To50: a
     * matching tag returns a new binding, any other tag throws IllegalArgumentException naming the
     * layout, and ids without a case return null.
     */
    public final ViewDataBinding bindLayouts51To100(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // Cases here run from LAYOUT_CHATITEMCHANNELCONTENTRECEIVE (51) to
        // LAYOUT_FRAGMENTGROUPFILEATTACHMENTS (100); each constant placed here must produce group
        // 1 from (id - 1) / 50, or getDataBinder will never route it to this switch.
        switch(localizedLayoutId) {
            case  LAYOUT_CHATITEMCHANNELCONTENTRECEIVE: {
                if ("layout/chat_item_channel_content_receive_0".equals(tag)) {
                    return new ChatItemChannelContentReceiveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_channel_content_receive is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMCHANNELCONTENTSEND: {
                if ("layout/chat_item_channel_content_send_0".equals(tag)) {
                    return new ChatItemChannelContentSendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_channel_content_send is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMCHANNELRECEIVE: {
                if ("layout/chat_item_channel_receive_0".equals(tag)) {
                    // chat_item_channel_receive (53) builds ChatItemBinding, yet its send partner
                    // at 54 builds ChatItemChannelSendBinding; the receive and send sides of this
                    // pair have differently patterned class names.
                    return new ChatItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_channel_receive is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMCHANNELSEND: {
                if ("layout/chat_item_channel_send_0".equals(tag)) {
                    return new ChatItemChannelSendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_channel_send is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMCONTACTRECEIVE: {
                if ("layout/chat_item_contact_receive_0".equals(tag)) {
                    return new ChatItemContactReceiveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_contact_receive is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMSENDCONTACT: {
                if ("layout/chat_item_contact_send_0".equals(tag)) {
                    // The case label uses the reordered LAYOUT_CHATITEMSENDCONTACT, but the tag
                    // literal and the class, ChatItemContactSendBinding, follow the layout's own
                    // word order.
                    return new ChatItemContactSendBinding(component, view);
                }
                // Example: a chat_item_contact_receive view passed with this layout's resource id
                // carries layout/chat_item_contact_receive_0, fails the comparison above and is
                // reported here.
                throw new IllegalArgumentException("The tag for chat_item_contact_send is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMDELETING: {
                if ("layout/chat_item_deleting_0".equals(tag)) {
                    return new ChatItemDeletingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_deleting is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMFILERECEIVE: {
                if ("layout/chat_item_file_receive_0".equals(tag)) {
                    return new ChatItemFileReceiveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_file_receive is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMFILESEND: {
                if ("layout/chat_item_file_send_0".equals(tag)) {
                    return new ChatItemFileSendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_file_send is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMIMAGERECEIVE: {
                if ("layout/chat_item_image_receive_0".equals(tag)) {
                    return new ChatItemImageReceiveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_image_receive is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMIMAGESEND: {
                if ("layout/chat_item_image_send_0".equals(tag)) {
                    return new ChatItemImageSendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_image_send is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMLINKRECEIVE: {
                if ("layout/chat_item_link_receive_0".equals(tag)) {
                    return new ChatItemLinkReceiveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_link_receive is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMLINKSEND: {
                if ("layout/chat_item_link_send_0".equals(tag)) {
                    return new ChatItemLinkSendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_link_send is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMPLACERECEIVE: {
                if ("layout/chat_item_place_receive_0".equals(tag)) {
                    return new ChatItemPlaceReceiveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_place_receive is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMPLACESEND: {
                if ("layout/chat_item_place_send_0".equals(tag)) {
                    return new ChatItemPlaceSendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_place_send is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMSYSTEM: {
                if ("layout/chat_item_system_0".equals(tag)) {
                    return new ChatItemSystemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_system is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMTEXTRECEIVE: {
                if ("layout/chat_item_text_receive_0".equals(tag)) {
                    return new ChatItemTextReceiveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_text_receive is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATITEMTEXTSEND: {
                if ("layout/chat_item_text_send_0".equals(tag)) {
                    return new ChatItemTextSendBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_text_send is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTCONTACTAVATAR: {
                if ("layout/content_contact_avatar_0".equals(tag)) {
                    return new ContentContactAvatarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_contact_avatar is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTLIMIT: {
                if ("layout/content_limit_0".equals(tag)) {
                    return new ContentLimitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_limit is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTMAIN: {
                if ("layout/content_main_0".equals(tag)) {
                    return new ContentMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTENTTASKATTACHMENTOTHERVIEWHOLDER: {
                if ("layout/content_task_attachment_other_view_holder_0".equals(tag)) {
                    // content_task_attachment_other_view_holder (72) builds IconAnimationBinding,
                    // a name unrelated to attachments; look up this case when tracing which layout
                    // an IconAnimationBinding came from.
                    return new IconAnimationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_task_attachment_other_view_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMPROGRESSDIALOG: {
                if ("layout/custom_progress_dialog_0".equals(tag)) {
                    return new CustomProgressDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_progress_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_EMPTYSCREEN1: {
                if ("layout/empty_screen_1_0".equals(tag)) {
                    // The expected tag is layout/empty_screen_1_0: the layout name itself ends in
                    // 1 and the _0 ending follows it, and the binding class keeps the digit as
                    // EmptyScreen1Binding.
                    return new EmptyScreen1Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_screen_1 is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTACCOUNTINFORMATIONREQUEST: {
                if ("layout/fragment_account_information_request_0".equals(tag)) {
                    return new FragmentAccountInformationRequestBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_account_information_request is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAUTODOWNLOADSETTINGSNEW: {
                if ("layout/fragment_auto_download_settings_new_0".equals(tag)) {
                    // fragment_auto_download_settings_new (76) builds AutoDownloadSettingsBinding,
                    // dropping both the Fragment prefix and the New suffix found in the layout
                    // name.
                    return new AutoDownloadSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_download_settings_new is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCACHEUSERS: {
                if ("layout/fragment_cache_users_0".equals(tag)) {
                    // fragment_cache_users (77) builds CacheUsersBinding, also without the
                    // Fragment prefix that its neighbour at 75 keeps.
                    return new CacheUsersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cache_users is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCALLSNOTIFICATIONS: {
                if ("layout/fragment_calls_notifications_0".equals(tag)) {
                    return new FragmentCallsNotificationsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_calls_notifications is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANNELCONTENTLIST: {
                if ("layout/fragment_channel_content_list_0".equals(tag)) {
                    // fragment_channel_content_list (79) builds EmptyStateBinding, a class name
                    // that mentions neither channels nor lists.
                    return new EmptyStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_channel_content_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANNELCREATECOVER: {
                if ("layout/fragment_channel_create_cover_0".equals(tag)) {
                    return new FragmentChannelCreateCoverBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_channel_create_cover is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANNELCREATEDESCRIPTION: {
                if ("layout/fragment_channel_create_description_0".equals(tag)) {
                    return new FragmentChannelCreateDescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_channel_create_description is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANNELCREATEMEMBERACCESS: {
                if ("layout/fragment_channel_create_member_access_0".equals(tag)) {
                    // Of the channel creation fragments at 80 to 83, only member access (82)
                    // builds a class without the Fragment prefix,
                    // ChannelCreateMemberAccessBinding.
                    return new ChannelCreateMemberAccessBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_channel_create_member_access is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANNELCREATETYPE: {
                if ("layout/fragment_channel_create_type_0".equals(tag)) {
                    return new FragmentChannelCreateTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_channel_create_type is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANNELFOLLOWERS: {
                if ("layout/fragment_channel_followers_0".equals(tag)) {
                    return new FragmentChannelFollowersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_channel_followers is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANNELSETTINGS: {
                if ("layout/fragment_channel_settings_0".equals(tag)) {
                    // fragment_channel_settings (85) builds ChatInfoBinding, a chat-named class
                    // for a channel layout; the tag test still requires
                    // layout/fragment_channel_settings_0.
                    return new ChatInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_channel_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANNELSNOTIFICATIONS: {
                if ("layout/fragment_channels_notifications_0".equals(tag)) {
                    return new FragmentChannelsNotificationsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_channels_notifications is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHATBACKGROUNDNEW: {
                if ("layout/fragment_chat_background_new_0".equals(tag)) {
                    return new FragmentChatBackgroundNewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_background_new is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHATFILEATTACHMENTS: {
                if ("layout/fragment_chat_file_attachments_0".equals(tag)) {
                    return new FragmentChatFileAttachmentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_file_attachments is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHATLOCATIONATTACHMENTS: {
                if ("layout/fragment_chat_location_attachments_0".equals(tag)) {
                    return new FragmentChatLocationAttachmentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_location_attachments is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHATMEDIAATTACHMENTS: {
                if ("layout/fragment_chat_media_attachments_0".equals(tag)) {
                    return new FragmentChatMediaAttachmentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_media_attachments is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHATSETTINGS: {
                if ("layout/fragment_chat_settings_0".equals(tag)) {
                    return new FragmentChatSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTACTDETAIL: {
                if ("layout/fragment_contact_detail_0".equals(tag)) {
                    // fragment_contact_detail (92) builds ChatDetailsBinding, while
                    // activity_contact_detail_new (20) builds ActivityContactDetailNewBinding; the
                    // two contact detail layouts have unrelated binding names.
                    return new ChatDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contact_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTACTSELECT: {
                if ("layout/fragment_contact_select_0".equals(tag)) {
                    return new FragmentContactSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contact_select is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTENTDETAIL: {
                if ("layout/fragment_content_detail_0".equals(tag)) {
                    return new FragmentContentDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_content_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATECONTENT: {
                if ("layout/fragment_create_content_0".equals(tag)) {
                    // fragment_create_content (95) builds CreatePostBinding, and
                    // activity_content_create (23) builds AppBarBinding; neither class name
                    // repeats its layout's words.
                    return new CreatePostBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_content is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATEGROUP: {
                if ("layout/fragment_create_group_0".equals(tag)) {
                    return new FragmentCreateGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_group is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATELEGALDEALDETAIL: {
                if ("layout/fragment_create_legal_deal_detail_0".equals(tag)) {
                    // fragment_create_legal_deal_detail (97) builds LegalDealDetailBinding; the
                    // case for 98 that follows builds a different class, so the two legal forms
                    // never share a binding object.
                    return new LegalDealDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_legal_deal_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCREATELEGALLITIGATIONDETAIL: {
                if ("layout/fragment_create_legal_litigation_detail_0".equals(tag)) {
                    // LegalCaseBinding binds the litigation form (variables legalCase, editable,
                    // colorPalette); the deal form above has its own binding.
                    return new LegalCaseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_legal_litigation_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPDETAIL: {
                if ("layout/fragment_group_detail_0".equals(tag)) {
                    return new FragmentGroupDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPFILEATTACHMENTS: {
                if ("layout/fragment_group_file_attachments_0".equals(tag)) {
                    return new FragmentGroupFileAttachmentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_file_attachments is invalid. Received: " + tag);
            }
        }
        // Ids 51 to 100 all have cases, so getDataBinder never reaches this line; only a direct
        // call with another id, for example 101, returns null here.
        return null;
    }

    /**
     * Binds local ids 101 to 150: the remaining fragment layouts, message_limit and the other
     * mid-range layouts, and view holder layouts up to view_holder_content_post. A matching tag
     * yields a new binding, a wrong one throws IllegalArgumentException with the layout name, and
     * an id without a case returns null.
     */
    public final ViewDataBinding bindLayouts101To150(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // All 50 values from 101 to 150 appear as cases here; a constant added with a value in
        // this range needs its case in this switch, whatever its layout name.
        switch(localizedLayoutId) {
            case  LAYOUT_FRAGMENTGROUPINFOEDIT: {
                if ("layout/fragment_group_info_edit_0".equals(tag)) {
                    return new FragmentGroupInfoEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_info_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPLIST: {
                if ("layout/fragment_group_list_0".equals(tag)) {
                    return new FragmentGroupListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPMEDIAATTACHMENTS: {
                if ("layout/fragment_group_media_attachments_0".equals(tag)) {
                    return new FragmentGroupMediaAttachmentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_media_attachments is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPROOMEDIT: {
                if ("layout/fragment_group_room_edit_0".equals(tag)) {
                    return new FragmentGroupRoomEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_room_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPROOMINFO: {
                if ("layout/fragment_group_room_info_0".equals(tag)) {
                    return new FragmentGroupRoomInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_room_info is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPUSERLIST: {
                if ("layout/fragment_group_user_list_0".equals(tag)) {
                    return new FragmentGroupUserListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_user_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGROUPUSERSINVITE: {
                if ("layout/fragment_group_users_invite_0".equals(tag)) {
                    return new FragmentGroupUsersInviteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_group_users_invite is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLEGALCHANNELCREATEDESCRIPTION: {
                if ("layout/fragment_legal_channel_create_description_0".equals(tag)) {
                    return new FragmentLegalChannelCreateDescriptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_legal_channel_create_description is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLINKSELECTION: {
                if ("layout/fragment_link_selection_0".equals(tag)) {
                    return new FragmentLinkSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_link_selection is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMESSAGESBASE: {
                if ("layout/fragment_messages_base_0".equals(tag)) {
                    return new FragmentMessagesBaseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_messages_base is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGSNEW: {
                if ("layout/fragment_notification_settings_new_0".equals(tag)) {
                    // fragment_notification_settings_new (111) builds SettingItemBinding, which
                    // names neither notifications nor a fragment; fragment_profile_notifications
                    // (116) nearby builds FragmentProfileNotificationsBinding.
                    return new SettingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notification_settings_new is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPERSONAADD: {
                if ("layout/fragment_persona_add_0".equals(tag)) {
                    // fragment_persona_add (112) builds PersonaAddBinding while
                    // fragment_persona_view (113) builds FragmentPersonaViewBinding; the two
                    // persona fragments differ in whether the class keeps the Fragment prefix.
                    return new PersonaAddBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_persona_add is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPERSONAVIEW: {
                if ("layout/fragment_persona_view_0".equals(tag)) {
                    return new FragmentPersonaViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_persona_view is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILEADDNEWWORKSPACE: {
                if ("layout/fragment_profile_add_new_workspace_0".equals(tag)) {
                    // fragment_profile_add_new_workspace (114) builds
                    // ProfileAddNewWorkspaceBinding, again without the Fragment prefix; group (114
                    // - 1) / 50 = 2 keeps it in this method.
                    return new ProfileAddNewWorkspaceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_add_new_workspace is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILEEDIT: {
                if ("layout/fragment_profile_edit_0".equals(tag)) {
                    // fragment_profile_edit is bound to PersonaEditBinding, a class not named
                    // after this layout.
                    return new PersonaEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILENOTIFICATIONS: {
                if ("layout/fragment_profile_notifications_0".equals(tag)) {
                    return new FragmentProfileNotificationsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_notifications is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILEVIEWNEW: {
                if ("layout/fragment_profile_view_new_0".equals(tag)) {
                    // fragment_profile_view_new is bound to ProfileViewBinding, a class not named
                    // after this layout.
                    return new ProfileViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_view_new is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTROOMDETAIL: {
                if ("layout/fragment_room_detail_0".equals(tag)) {
                    return new FragmentRoomDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_room_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSELECTCONTENTPUBLISHER: {
                if ("layout/fragment_select_content_publisher_0".equals(tag)) {
                    return new FragmentSelectContentPublisherBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_select_content_publisher is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETTINGSACCOUNT: {
                if ("layout/fragment_settings_account_0".equals(tag)) {
                    return new FragmentSettingsAccountBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_account is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETTINGSACCOUNTDELETE: {
                if ("layout/fragment_settings_account_delete_0".equals(tag)) {
                    return new FragmentSettingsAccountDeleteBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings_account_delete is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTHEMESELECTION: {
                if ("layout/fragment_theme_selection_0".equals(tag)) {
                    return new FragmentThemeSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_theme_selection is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTUTORIAL: {
                if ("layout/fragment_tutorial_0".equals(tag)) {
                    return new FragmentTutorialBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUPDATEGROUP: {
                if ("layout/fragment_update_group_0".equals(tag)) {
                    return new FragmentUpdateGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_update_group is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERINVITEMULTIPLE: {
                if ("layout/fragment_user_invite_multiple_0".equals(tag)) {
                    return new FragmentUserInviteMultipleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_invite_multiple is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERINVITESELECT: {
                if ("layout/fragment_user_invite_select_0".equals(tag)) {
                    // Of the three user invite fragments, multiple (125), select (126) and single
                    // (127), only select builds a class without the Fragment prefix,
                    // UserInviteSelectBinding.
                    return new UserInviteSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_invite_select is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERINVITESINGLE: {
                if ("layout/fragment_user_invite_single_0".equals(tag)) {
                    return new FragmentUserInviteSingleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_invite_single is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERLIST: {
                if ("layout/fragment_user_list_0".equals(tag)) {
                    // fragment_user_list (128) builds ChannelListBinding, a channel-named class
                    // for a user list layout, while fragment_group_user_list (106) builds
                    // FragmentGroupUserListBinding.
                    return new ChannelListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWORKSPACEEDIT: {
                if ("layout/fragment_workspace_edit_0".equals(tag)) {
                    return new FragmentWorkspaceEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_workspace_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWORKSPACEVIEW: {
                if ("layout/fragment_workspace_view_0".equals(tag)) {
                    return new FragmentWorkspaceViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_workspace_view is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGELIMIT: {
                if ("layout/message_limit_0".equals(tag)) {
                    return new MessageLimitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_limit is invalid. Received: " + tag);
            }
            case  LAYOUT_PARTICIPANTLISTITEM: {
                if ("layout/participant_list_item_0".equals(tag)) {
                    return new ParticipantListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for participant_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PERSONASVIEWHOLDER: {
                if ("layout/personas_view_holder_0".equals(tag)) {
                    return new PersonasViewHolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for personas_view_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_REGISTRATIONVERIFY: {
                if ("layout/registration_verify_0".equals(tag)) {
                    return new RegistrationVerifyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for registration_verify is invalid. Received: " + tag);
            }
            case  LAYOUT_RICHTEXTEDITOR: {
                if ("layout/rich_text_editor_0".equals(tag)) {
                    return new RichTextEditorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rich_text_editor is invalid. Received: " + tag);
            }
            case  LAYOUT_RICHTEXTTOOLBAR: {
                if ("layout/rich_text_toolbar_0".equals(tag)) {
                    return new RichTextToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rich_text_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_USERROLESVIEWHOLDER: {
                if ("layout/user_roles_view_holder_0".equals(tag)) {
                    return new UserRolesViewHolderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for user_roles_view_holder is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERATTACHMENTMEDIA: {
                if ("layout/view_holder_attachment_media_0".equals(tag)) {
                    // view_holder_attachment_media (138) builds AttachmentMediaBinding. The
                    // channel attachment view holders from 142 to 145 mostly keep the ViewHolder
                    // prefix; 142 is the exception, building ChannelFileAttachmentBinding.
                    return new AttachmentMediaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_attachment_media is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCALLNOTIFICATION: {
                if ("layout/view_holder_call_notification_0".equals(tag)) {
                    return new ViewHolderCallNotificationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_call_notification is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNEL: {
                if ("layout/view_holder_channel_0".equals(tag)) {
                    return new ViewHolderChannelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_channel is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELCOMMENT: {
                if ("layout/view_holder_channel_comment_0".equals(tag)) {
                    // view_holder_channel_comment (141) builds ChannelPostBinding, so the layout
                    // and the class name use different words; the tag test is what ties them
                    // together.
                    return new ChannelPostBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_channel_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELFILEATTACHMENT: {
                if ("layout/view_holder_channel_file_attachment_0".equals(tag)) {
                    return new ChannelFileAttachmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_channel_file_attachment is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELFOLLOWER: {
                if ("layout/view_holder_channel_follower_0".equals(tag)) {
                    return new ViewHolderChannelFollowerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_channel_follower is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELLINKATTACHMENT: {
                if ("layout/view_holder_channel_link_attachment_0".equals(tag)) {
                    return new ViewHolderChannelLinkAttachmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_channel_link_attachment is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELLOCATIONATTACHMENT: {
                if ("layout/view_holder_channel_location_attachment_0".equals(tag)) {
                    return new ViewHolderChannelLocationAttachmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_channel_location_attachment is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELTYPE: {
                if ("layout/view_holder_channel_type_0".equals(tag)) {
                    // view_holder_channel_type (146) builds CardRowBinding, while
                    // business_type_view_holder (46) builds BusinessTypeViewHolderBinding, so the
                    // two type layouts follow different naming.
                    return new CardRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_channel_type is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELWITHLASTPOST: {
                if ("layout/view_holder_channel_with_last_post_0".equals(tag)) {
                    return new ViewHolderChannelWithLastPostBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_channel_with_last_post is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELSNOTIFICATIONS: {
                if ("layout/view_holder_channels_notifications_0".equals(tag)) {
                    return new ViewHolderChannelsNotificationsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_channels_notifications is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHATMESSAGE: {
                if ("layout/view_holder_chat_message_0".equals(tag)) {
                    // view_holder_chat_message (149) builds ProfileBinding, so a class named for
                    // profiles is the binding for this chat message layout, which matters when
                    // searching for profile screens.
                    return new ProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_chat_message is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCONTENTPOST: {
                if ("layout/view_holder_content_post_0".equals(tag)) {
                    // view_holder_content_post (150) builds ContentPostBinding and is the last
                    // case here, since (150 - 1) / 50 = 2 while 151 moves to group 3.
                    return new ContentPostBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_content_post is invalid. Received: " + tag);
            }
        }
        // Every id from 101 to 150 has a case, so this null comes only from a direct call with
        // another id, such as 151.
        return null;
    }

    /**
     * Binds local ids 151 to 171: the content type and user view holders, the viewholder_ channel
     * family and channel_card_with_image. Group 3 of getDataBinder would also send ids up to 200
     * here, and any such id without a case returns null.
     */
    public final ViewDataBinding bindLayouts151To170(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        // Twenty-one cases, 151 through 171; unlike the other three switches this one does not
        // fill its group, since group 3 spans fifty values.
        switch(localizedLayoutId) {
            case  LAYOUT_VIEWHOLDERCONTENTPUBLISHER: {
                if ("layout/view_holder_content_publisher_0".equals(tag)) {
                    return new ViewHolderContentPublisherBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_content_publisher is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCONTENTREACTION: {
                if ("layout/view_holder_content_reaction_0".equals(tag)) {
                    // view_holder_content_reaction (152) builds ContentReactionItemBinding, adding
                    // Item to the name, while its neighbour view_holder_content_publisher (151)
                    // keeps the ViewHolder prefix.
                    return new ContentReactionItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_content_reaction is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCONTENTTYPEGENERAL: {
                if ("layout/view_holder_content_type_general_0".equals(tag)) {
                    // view_holder_content_type_general is bound to ChannelContentTypeGeneralBinding, a class not named
                    // after this layout.
                    return new ChannelContentTypeGeneralBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_content_type_general is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCONTENTTYPENEWS: {
                if ("layout/view_holder_content_type_news_0".equals(tag)) {
                    // view_holder_content_type_news is bound to ChannelContentNewsBinding, a class not named
                    // after this layout.
                    return new ChannelContentNewsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_content_type_news is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCONTENTTYPETASK: {
                if ("layout/view_holder_content_type_task_0".equals(tag)) {
                    // view_holder_content_type_task is bound to ChannelContentBinding, a class not named
                    // after this layout.
                    return new ChannelContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_content_type_task is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCONTENTTYPEUNKNOWN: {
                if ("layout/view_holder_content_type_unknown_0".equals(tag)) {
                    // view_holder_content_type_unknown (156) builds ChannelContentTypeBinding, and
                    // viewholder_channel_content_type_unknown (170) builds
                    // ViewholderChannelContentTypeUnknownBinding; the general, news and task
                    // content types are likewise split between two differently named classes.
                    return new ChannelContentTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_content_type_unknown is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERDEVELOPEROPTION: {
                if ("layout/view_holder_developer_option_0".equals(tag)) {
                    return new ViewHolderDeveloperOptionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_developer_option is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERGROUPUSER: {
                if ("layout/view_holder_group_user_0".equals(tag)) {
                    // view_holder_group_user (158) builds UserItemBinding while
                    // view_holder_group_users (159), one letter longer, builds LottieItemBinding;
                    // the tags differ only by that s, so the two strings must be copied exactly.
                    return new UserItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_group_user is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERGROUPUSERS: {
                if ("layout/view_holder_group_users_0".equals(tag)) {
                    return new LottieItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_group_users is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERGROUPUSERSHEADING: {
                if ("layout/view_holder_group_users_heading_0".equals(tag)) {
                    return new ViewHolderGroupUsersHeadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_group_users_heading is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERROOMITEM: {
                if ("layout/view_holder_room_item_0".equals(tag)) {
                    return new ViewHolderRoomItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_room_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERUSER: {
                if ("layout/view_holder_user_0".equals(tag)) {
                    return new ViewHolderUserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_user is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERUSERCHIP: {
                if ("layout/view_holder_user_chip_0".equals(tag)) {
                    return new ViewHolderUserChipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_user_chip is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERUSERGROUP: {
                if ("layout/view_holder_user_group_0".equals(tag)) {
                    return new ViewHolderUserGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_user_group is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERUSERGROUPLIST: {
                if ("layout/view_holder_user_group_list_0".equals(tag)) {
                    // view_holder_user_group_list (165) builds GroupItemBinding, while
                    // view_holder_user_group (164) builds ViewHolderUserGroupBinding; the list
                    // layout's class drops both User and List.
                    return new GroupItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_holder_user_group_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELATTACHMENT: {
                if ("layout/viewholder_channel_attachment_0".equals(tag)) {
                    // The tag here begins layout/viewholder_, without the underscore used by the
                    // view_holder_ cases above; the binding class likewise starts with Viewholder,
                    // with a lower-case h.
                    return new ViewholderChannelAttachmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_channel_attachment is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELCONTENTTYPEGENERAL: {
                if ("layout/viewholder_channel_content_type_general_0".equals(tag)) {
                    // viewholder_channel_content_type_general is bound to
                    // ChannelContentTypeGeneralLayoutBinding, a class not named after this layout.
                    return new ChannelContentTypeGeneralLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_channel_content_type_general is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELCONTENTTYPENEWS: {
                if ("layout/viewholder_channel_content_type_news_0".equals(tag)) {
                    // viewholder_channel_content_type_news is bound to ChannelItemBinding, a class
                    // not named after this layout.
                    return new ChannelItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_channel_content_type_news is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELCONTENTTYPETASK: {
                if ("layout/viewholder_channel_content_type_task_0".equals(tag)) {
                    // viewholder_channel_content_type_task (169) builds
                    // ViewholderChannelContentTypeTaskBindingImpl, with the Impl suffix, while
                    // general, news and unknown at 167, 168 and 170 construct classes without it.
                    return new ViewholderChannelContentTypeTaskBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_channel_content_type_task is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHOLDERCHANNELCONTENTTYPEUNKNOWN: {
                if ("layout/viewholder_channel_content_type_unknown_0".equals(tag)) {
                    return new ViewholderChannelContentTypeUnknownBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_channel_content_type_unknown is invalid. Received: " + tag);
            }
            case  LAYOUT_CHANNELCARDWITHIMAGE: {
                if ("layout/channel_card_with_image_0".equals(tag)) {
                    // The last case, for local id 171: it compares against
                    // layout/channel_card_with_image_0 and builds ChannelCardWithImageBinding,
                    // closing the path that starts at the final put in INTERNAL_LAYOUT_ID_LOOKUP.
                    return new ChannelCardWithImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for channel_card_with_image is invalid. Received: " + tag);
            }
        }
        // Ids from 172 to 200 would be routed here by getDataBinder and, having no case, end at
        // this null; so would any id passed directly that is not between 151 and 171.
        return null;
    }

    /**
     * Array form of getDataBinder, taking several root views. A null or empty array returns null.
     * For a registered layout only the first view's tag is read, and a null tag throws
     * RuntimeException. No branch constructs a binding, so every input that does not throw returns
     * null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // The length check guards views[0] below; without it an empty array would throw
        // ArrayIndexOutOfBoundsException rather than return null.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view form: 0 means the layout is not registered, and in that
        // case even an untagged first view returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; tags on the remaining views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for an unregistered layout and for a registered layout whose first view has
        // a tag.
        return null;
    }

    /**
     * Turns a root view tag string such as layout/message_limit_0 into the resource id
     * R.layout.message_limit through InnerLayoutIdLookup. Null yields 0 without touching the map,
     * and any string not stored, including layout/message_limit without its _0 ending, also yields
     * 0, the same not-found value getDataBinder treats as unregistered.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get would also return null for a null key here, since none is stored, so this
        // early return gives the same 0 without a lookup.
        if (tag == null) {
            return 0;
        }
        // The map holds boxed Integers; reading into Integer, not int, lets a missing key be seen
        // as null instead of failing with a NullPointerException on unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The conditional unboxes only when a value was found; for example
        // layout/channel_card_with_image_0 returns R.layout.channel_card_with_image, which
        // getDataBinder then maps to local id 171.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up the name stored for a variable id in InnerBrLookup: 13 gives channel and 0 gives
     * _all. SparseArray.get returns null for an id that was never put, so 93 or a negative id
     * yields null, and callers must allow for that.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the other mappers this one depends on, in this order: BaseAdaptersDataBinderMapper first,
     * then DataBinderMapperImpl from the imported SDK package. A new list is built on every call,
     * so changes made by a caller do not affect later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below, so the list does not resize.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // BaseAdaptersDataBinderMapper is named without an import, so it resolves from this
        // class's own package, unnamed.
        result.add(new BaseAdaptersDataBinderMapper());
        // Refers to com.ixvobex.messenger.sdk.DataBinderMapperImpl through the import above.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    /**
     * Pairs variable ids with their names, filled once in a static initializer when the class is
     * first used. The ids run from 0 to 92 without gaps, and convertBrIdToString is the reader of
     * this table in this class.
     */
    public static class InnerBrLookup {
        /**
         * 94 is only the starting capacity; SparseArray grows if more ids are put, and it keeps
         * its keys sorted for binary search, so the insertion order below does not affect lookups.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(94);

        static {
            // Id 0 is stored as _all rather than left empty, so convertBrIdToString(0) returns a
            // string and not null.
            sKeys.put(0, "_all");
            sKeys.put(1, "exportClickHandler");
            sKeys.put(2, "emptyViewVisible");
            sKeys.put(3, "updatePersonaOnClickLHandler");
            sKeys.put(4, "userRoleValue");
            sKeys.put(5, "inviteUserClickHandler");
            sKeys.put(6, "deleteAccountOnClickLHandler");
            sKeys.put(7, "showPersonaDetail");
            sKeys.put(8, "channelsViewAllClickHandler");
            sKeys.put(9, "notificationBehaviorOnClickHandler");
            sKeys.put(10, "imageRes");
            sKeys.put(11, "aboutOnClickLHandler");
            sKeys.put(12, "selectChannelClickHandler");
            // Worked example for convertBrIdToString: 13 returns channel; a neighbouring id such
            // as 12 returns selectChannelClickHandler, so each id must be read exactly, with no
            // rounding to a nearby entry.
            sKeys.put(13, "channel");
            sKeys.put(14, "switchMasterOnClickHandler");
            sKeys.put(15, "lightOnClickLHandler");
            sKeys.put(16, "profileNotificationsFragment");
            sKeys.put(17, "workspaceOnClickLHandler");
            sKeys.put(18, "wallpapersOnClickHandler");
            sKeys.put(19, "attachmentLocationRemoveClickHandler");
            sKeys.put(20, "continueClickHandler");
            sKeys.put(21, "attachmentLocationClickHandler");
            sKeys.put(22, "filesOnClickHandler");
            sKeys.put(23, "settingsAccountFragment");
            sKeys.put(24, "clearAllOnClickHandler");
            sKeys.put(25, "requestReportResultOnClickLHandler");
            sKeys.put(26, "appearanceOnClickLHandler");
            sKeys.put(27, "profileEditFragment");
            sKeys.put(28, "downloadTemplateClickHandler");
            sKeys.put(29, "accountInfoOnClickLHandler");
            sKeys.put(30, "imagesOnClickHandler");
            sKeys.put(31, "videosOnClickHandler");
            sKeys.put(32, "visible");
            // Names such as mLongClickListener here and mClickListener at 90 keep their m prefix
            // in the returned string.
            sKeys.put(33, "mLongClickListener");
            sKeys.put(34, "contactOnClickHandler");
            sKeys.put(35, "analyticsOnClickLHandler");
            sKeys.put(36, "autoDownloadFragment");
            sKeys.put(37, "legalDeal");
            sKeys.put(38, "createLegalDealDetailFragment");
            sKeys.put(39, "darkOnClickLHandler");
            sKeys.put(40, "reactionCount");
            sKeys.put(41, "accountOnClickLHandler");
            sKeys.put(42, "notificationsSettingsViewModel");
            sKeys.put(43, "attachmentFileClickHandler");
            sKeys.put(44, "isInvited");
            sKeys.put(45, "attachmentAddClickHandler");
            // Names are stored exactly as written and returned unchanged, so viewModel at 46 and
            // notificationsSettingsViewModel at 42 are different entries, and lookups by id never
            // combine them.
            sKeys.put(46, "viewModel");
            sKeys.put(47, "addUserOnClickLHandler");
            sKeys.put(48, "attachmentCameraClickHandler");
            sKeys.put(49, "appSettingsOnClickLHandler");
            sKeys.put(50, "singleUserOnClickLHandler");
            sKeys.put(51, "editPersonaOnClickLHandler");
            sKeys.put(52, "editWorkspaceOnClickLHandler");
            sKeys.put(53, "channelsNotificationsFragment");
            sKeys.put(54, "switchOnClickHandler");
            sKeys.put(55, "callsViewAllClickHandler");
            sKeys.put(56, "title");
            sKeys.put(57, "addRoleClickHandler");
            sKeys.put(58, "progressBarEnabled");
            sKeys.put(59, "chatsOnClickLHandler");
            sKeys.put(60, "blueOnClickLHandler");
            sKeys.put(61, "channelInfoViewModelNew");
            // This entry starts with an upper-case letter, unlike its neighbours;
            // convertBrIdToString(62) returns CreateLegalLitigationDetailFragment exactly, so any
            // code comparing names must use the same case.
            sKeys.put(62, "CreateLegalLitigationDetailFragment");
            sKeys.put(63, "preferences");
            sKeys.put(64, "attachmentMediaClickHandler");
            sKeys.put(65, "addPersonaOnClickHandler");
            sKeys.put(66, "callsNotificationsFragment");
            sKeys.put(67, "helpAndSupportOnClickLHandler");
            sKeys.put(68, "editable");
            sKeys.put(69, "legalCase");
            sKeys.put(70, "contactsOnClickLHandler");
            sKeys.put(71, "multipleUserOnClickLHandler");
            sKeys.put(72, "takePhoto");
            sKeys.put(73, "dataStorageOnClickLHandler");
            sKeys.put(74, "chatBackgroundOnClickHandler");
            sKeys.put(75, "room");
            sKeys.put(76, "resetOnClickHandler");
            sKeys.put(77, "selectPublisherClickHandler");
            sKeys.put(78, "updateClickHandler");
            sKeys.put(79, "notificationsOnClickLHandler");
            sKeys.put(80, "notificationSwitchMasterClickHandler");
            sKeys.put(81, "userGroupsOnClickLHandler");
            sKeys.put(82, "workspaceLeaveOnClickLHandler");
            sKeys.put(83, "personaViewFragment");
            sKeys.put(84, "signOutOnClickLHandler");
            sKeys.put(85, "locationHintVisible");
            sKeys.put(86, "addDeviceClickHandler");
            sKeys.put(87, "colorPalette");
            sKeys.put(88, "photosOnClickHandler");
            sKeys.put(89, "attachmentLocationAddedClickHandler");
            sKeys.put(90, "mClickListener");
            sKeys.put(91, "cancelFileClickHandler");
            // 92 is the highest id stored; convertBrIdToString(92) returns
            // requestReportOnClickLHandler and any larger id returns null.
            sKeys.put(92, "requestReportOnClickLHandler");
        }
    }

    /**
     * Maps a view tag string to its layout resource id, the direction opposite to the switch
     * cases; getLayoutId is its reader. It uses fully qualified R.layout references rather than
     * the short R imported at the top; both refer to the same class.
     */
    public static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested 170 up to a table of 256 buckets, whose default 0.75 load
         * factor allows 192 entries before resizing, so the 171 puts below fit without a rehash.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(170);

        static {
            // Keys are the full tag strings, layout/<name>_0, matching the literals the
            // bindLayouts cases compare against; a key that differed from its case's literal by a
            // single character would make getLayoutId and getDataBinder disagree about the layout.
            sKeys.put("layout/activity_about_0", com.latch.app.R.layout.activity_about);
            sKeys.put("layout/activity_business_channel_0", com.latch.app.R.layout.activity_business_channel);
            sKeys.put("layout/activity_channel_content_detail_0", com.latch.app.R.layout.activity_channel_content_detail);
            sKeys.put("layout/activity_channel_create_0", com.latch.app.R.layout.activity_channel_create);
            sKeys.put("layout/activity_channel_edit_0", com.latch.app.R.layout.activity_channel_edit);
            sKeys.put("layout/activity_channel_followers_0", com.latch.app.R.layout.activity_channel_followers);
            sKeys.put("layout/activity_channel_info_0", com.latch.app.R.layout.activity_channel_info);
            sKeys.put("layout/activity_channel_link_attachments_0", com.latch.app.R.layout.activity_channel_link_attachments);
            sKeys.put("layout/activity_channel_location_attachments_0", com.latch.app.R.layout.activity_channel_location_attachments);
            sKeys.put("layout/activity_channel_media_attachments_0", com.latch.app.R.layout.activity_channel_media_attachments);
            sKeys.put("layout/activity_channel_search_0", com.latch.app.R.layout.activity_channel_search);
            sKeys.put("layout/activity_channel_task_content_0", com.latch.app.R.layout.activity_channel_task_content);
            sKeys.put("layout/activity_channel_task_detail_0", com.latch.app.R.layout.activity_channel_task_detail);
            sKeys.put("layout/activity_channel_tasks_0", com.latch.app.R.layout.activity_channel_tasks);
            sKeys.put("layout/activity_channels_comments_0", com.latch.app.R.layout.activity_channels_comments);
            sKeys.put("layout/activity_chat_background_0", com.latch.app.R.layout.activity_chat_background);
            sKeys.put("layout/activity_chat_detail_0", com.latch.app.R.layout.activity_chat_detail);
            sKeys.put("layout/activity_chat_group_info_0", com.latch.app.R.layout.activity_chat_group_info);
            // Round trip: getLayoutId("layout/activity_chat_image_view_0") returns
            // R.layout.activity_chat_image_view; getDataBinder maps that to 19, group 0, and
            // builds ActivityChatImageViewBinding for a view with the same tag.
            sKeys.put("layout/activity_chat_image_view_0", com.latch.app.R.layout.activity_chat_image_view);
            sKeys.put("layout/activity_contact_detail_new_0", com.latch.app.R.layout.activity_contact_detail_new);
            sKeys.put("layout/activity_contact_select_0", com.latch.app.R.layout.activity_contact_select);
            sKeys.put("layout/activity_contacts_0", com.latch.app.R.layout.activity_contacts);
            sKeys.put("layout/activity_content_create_0", com.latch.app.R.layout.activity_content_create);
            sKeys.put("layout/activity_content_like_0", com.latch.app.R.layout.activity_content_like);
            sKeys.put("layout/activity_create_group_chat_0", com.latch.app.R.layout.activity_create_group_chat);
            sKeys.put("layout/activity_create_task_0", com.latch.app.R.layout.activity_create_task);
            sKeys.put("layout/activity_edit_task_0", com.latch.app.R.layout.activity_edit_task);
            sKeys.put("layout/activity_export_chats_0", com.latch.app.R.layout.activity_export_chats);
            sKeys.put("layout/activity_file_viewer_0", com.latch.app.R.layout.activity_file_viewer);
            sKeys.put("layout/activity_general_channel_0", com.latch.app.R.layout.activity_general_channel);
            sKeys.put("layout/activity_group_info_edit_0", com.latch.app.R.layout.activity_group_info_edit);
            sKeys.put("layout/activity_group_list_0", com.latch.app.R.layout.activity_group_list);
            sKeys.put("layout/activity_hard_update_0", com.latch.app.R.layout.activity_hard_update);
            sKeys.put("layout/activity_link_select_0", com.latch.app.R.layout.activity_link_select);
            sKeys.put("layout/activity_location_map_view_0", com.latch.app.R.layout.activity_location_map_view);
            sKeys.put("layout/activity_notifications_channels_0", com.latch.app.R.layout.activity_notifications_channels);
            sKeys.put("layout/activity_persona_list_0", com.latch.app.R.layout.activity_persona_list);
            sKeys.put("layout/activity_preference_list_0", com.latch.app.R.layout.activity_preference_list);
            sKeys.put("layout/activity_profile_view_new_0", com.latch.app.R.layout.activity_profile_view_new);
            sKeys.put("layout/activity_registration_profile_0", com.latch.app.R.layout.activity_registration_profile);
            sKeys.put("layout/activity_room_detail_0", com.latch.app.R.layout.activity_room_detail);
            sKeys.put("layout/activity_theme_selection_0", com.latch.app.R.layout.activity_theme_selection);
            sKeys.put("layout/activity_workspace_view_0", com.latch.app.R.layout.activity_workspace_view);
            sKeys.put("layout/attachment_document_view_holder_0", com.latch.app.R.layout.attachment_document_view_holder);
            sKeys.put("layout/attachment_link_view_holder_0", com.latch.app.R.layout.attachment_link_view_holder);
            sKeys.put("layout/business_type_view_holder_0", com.latch.app.R.layout.business_type_view_holder);
            sKeys.put("layout/business_view_holder_0", com.latch.app.R.layout.business_view_holder);
            sKeys.put("layout/channel_task_view_holder_0", com.latch.app.R.layout.channel_task_view_holder);
            sKeys.put("layout/chat_item_audio_receive_0", com.latch.app.R.layout.chat_item_audio_receive);
            sKeys.put("layout/chat_item_audio_send_0", com.latch.app.R.layout.chat_item_audio_send);
            sKeys.put("layout/chat_item_channel_content_receive_0", com.latch.app.R.layout.chat_item_channel_content_receive);
            sKeys.put("layout/chat_item_channel_content_send_0", com.latch.app.R.layout.chat_item_channel_content_send);
            sKeys.put("layout/chat_item_channel_receive_0", com.latch.app.R.layout.chat_item_channel_receive);
            sKeys.put("layout/chat_item_channel_send_0", com.latch.app.R.layout.chat_item_channel_send);
            sKeys.put("layout/chat_item_contact_receive_0", com.latch.app.R.layout.chat_item_contact_receive);
            // The key follows the layout name, chat_item_contact_send, not the reordered constant
            // LAYOUT_CHATITEMSENDCONTACT; this map does not use the local ids at all.
            sKeys.put("layout/chat_item_contact_send_0", com.latch.app.R.layout.chat_item_contact_send);
            sKeys.put("layout/chat_item_deleting_0", com.latch.app.R.layout.chat_item_deleting);
            sKeys.put("layout/chat_item_file_receive_0", com.latch.app.R.layout.chat_item_file_receive);
            sKeys.put("layout/chat_item_file_send_0", com.latch.app.R.layout.chat_item_file_send);
            sKeys.put("layout/chat_item_image_receive_0", com.latch.app.R.layout.chat_item_image_receive);
            sKeys.put("layout/chat_item_image_send_0", com.latch.app.R.layout.chat_item_image_send);
            sKeys.put("layout/chat_item_link_receive_0", com.latch.app.R.layout.chat_item_link_receive);
            sKeys.put("layout/chat_item_link_send_0", com.latch.app.R.layout.chat_item_link_send);
            sKeys.put("layout/chat_item_place_receive_0", com.latch.app.R.layout.chat_item_place_receive);
            sKeys.put("layout/chat_item_place_send_0", com.latch.app.R.layout.chat_item_place_send);
            sKeys.put("layout/chat_item_system_0", com.latch.app.R.layout.chat_item_system);
            sKeys.put("layout/chat_item_text_receive_0", com.latch.app.R.layout.chat_item_text_receive);
            sKeys.put("layout/chat_item_text_send_0", com.latch.app.R.layout.chat_item_text_send);
            sKeys.put("layout/content_contact_avatar_0", com.latch.app.R.layout.content_contact_avatar);
            sKeys.put("layout/content_limit_0", com.latch.app.R.layout.content_limit);
            sKeys.put("layout/content_main_0", com.latch.app.R.layout.content_main);
            sKeys.put("layout/content_task_attachment_other_view_holder_0", com.latch.app.R.layout.content_task_attachment_other_view_holder);
            sKeys.put("layout/custom_progress_dialog_0", com.latch.app.R.layout.custom_progress_dialog);
            sKeys.put("layout/empty_screen_1_0", com.latch.app.R.layout.empty_screen_1);
            sKeys.put("layout/fragment_account_information_request_0", com.latch.app.R.layout.fragment_account_information_request);
            sKeys.put("layout/fragment_auto_download_settings_new_0", com.latch.app.R.layout.fragment_auto_download_settings_new);
            sKeys.put("layout/fragment_cache_users_0", com.latch.app.R.layout.fragment_cache_users);
            sKeys.put("layout/fragment_calls_notifications_0", com.latch.app.R.layout.fragment_calls_notifications);
            sKeys.put("layout/fragment_channel_content_list_0", com.latch.app.R.layout.fragment_channel_content_list);
            sKeys.put("layout/fragment_channel_create_cover_0", com.latch.app.R.layout.fragment_channel_create_cover);
            sKeys.put("layout/fragment_channel_create_description_0", com.latch.app.R.layout.fragment_channel_create_description);
            sKeys.put("layout/fragment_channel_create_member_access_0", com.latch.app.R.layout.fragment_channel_create_member_access);
            sKeys.put("layout/fragment_channel_create_type_0", com.latch.app.R.layout.fragment_channel_create_type);
            sKeys.put("layout/fragment_channel_followers_0", com.latch.app.R.layout.fragment_channel_followers);
            // Round trip: layout/fragment_channel_settings_0 yields
            // R.layout.fragment_channel_settings, which becomes local id 85, group 1, and a new
            // ChatInfoBinding.
            sKeys.put("layout/fragment_channel_settings_0", com.latch.app.R.layout.fragment_channel_settings);
            sKeys.put("layout/fragment_channels_notifications_0", com.latch.app.R.layout.fragment_channels_notifications);
            sKeys.put("layout/fragment_chat_background_new_0", com.latch.app.R.layout.fragment_chat_background_new);
            sKeys.put("layout/fragment_chat_file_attachments_0", com.latch.app.R.layout.fragment_chat_file_attachments);
            sKeys.put("layout/fragment_chat_location_attachments_0", com.latch.app.R.layout.fragment_chat_location_attachments);
            sKeys.put("layout/fragment_chat_media_attachments_0", com.latch.app.R.layout.fragment_chat_media_attachments);
            sKeys.put("layout/fragment_chat_settings_0", com.latch.app.R.layout.fragment_chat_settings);
            sKeys.put("layout/fragment_contact_detail_0", com.latch.app.R.layout.fragment_contact_detail);
            sKeys.put("layout/fragment_contact_select_0", com.latch.app.R.layout.fragment_contact_select);
            sKeys.put("layout/fragment_content_detail_0", com.latch.app.R.layout.fragment_content_detail);
            sKeys.put("layout/fragment_create_content_0", com.latch.app.R.layout.fragment_create_content);
            sKeys.put("layout/fragment_create_group_0", com.latch.app.R.layout.fragment_create_group);
            sKeys.put("layout/fragment_create_legal_deal_detail_0", com.latch.app.R.layout.fragment_create_legal_deal_detail);
            sKeys.put("layout/fragment_create_legal_litigation_detail_0", com.latch.app.R.layout.fragment_create_legal_litigation_detail);
            sKeys.put("layout/fragment_group_detail_0", com.latch.app.R.layout.fragment_group_detail);
            sKeys.put("layout/fragment_group_file_attachments_0", com.latch.app.R.layout.fragment_group_file_attachments);
            sKeys.put("layout/fragment_group_info_edit_0", com.latch.app.R.layout.fragment_group_info_edit);
            sKeys.put("layout/fragment_group_list_0", com.latch.app.R.layout.fragment_group_list);
            sKeys.put("layout/fragment_group_media_attachments_0", com.latch.app.R.layout.fragment_group_media_attachments);
            sKeys.put("layout/fragment_group_room_edit_0", com.latch.app.R.layout.fragment_group_room_edit);
            sKeys.put("layout/fragment_group_room_info_0", com.latch.app.R.layout.fragment_group_room_info);
            sKeys.put("layout/fragment_group_user_list_0", com.latch.app.R.layout.fragment_group_user_list);
            sKeys.put("layout/fragment_group_users_invite_0", com.latch.app.R.layout.fragment_group_users_invite);
            sKeys.put("layout/fragment_legal_channel_create_description_0", com.latch.app.R.layout.fragment_legal_channel_create_description);
            sKeys.put("layout/fragment_link_selection_0", com.latch.app.R.layout.fragment_link_selection);
            sKeys.put("layout/fragment_messages_base_0", com.latch.app.R.layout.fragment_messages_base);
            sKeys.put("layout/fragment_notification_settings_new_0", com.latch.app.R.layout.fragment_notification_settings_new);
            sKeys.put("layout/fragment_persona_add_0", com.latch.app.R.layout.fragment_persona_add);
            sKeys.put("layout/fragment_persona_view_0", com.latch.app.R.layout.fragment_persona_view);
            sKeys.put("layout/fragment_profile_add_new_workspace_0", com.latch.app.R.layout.fragment_profile_add_new_workspace);
            // Round trip: layout/fragment_profile_edit_0 yields R.layout.fragment_profile_edit,
            // local id 115, group (115 - 1) / 50 = 2, and a PersonaEditBinding from
            // bindLayouts101To150.
            sKeys.put("layout/fragment_profile_edit_0", com.latch.app.R.layout.fragment_profile_edit);
            sKeys.put("layout/fragment_profile_notifications_0", com.latch.app.R.layout.fragment_profile_notifications);
            sKeys.put("layout/fragment_profile_view_new_0", com.latch.app.R.layout.fragment_profile_view_new);
            sKeys.put("layout/fragment_room_detail_0", com.latch.app.R.layout.fragment_room_detail);
            sKeys.put("layout/fragment_select_content_publisher_0", com.latch.app.R.layout.fragment_select_content_publisher);
            sKeys.put("layout/fragment_settings_account_0", com.latch.app.R.layout.fragment_settings_account);
            sKeys.put("layout/fragment_settings_account_delete_0", com.latch.app.R.layout.fragment_settings_account_delete);
            sKeys.put("layout/fragment_theme_selection_0", com.latch.app.R.layout.fragment_theme_selection);
            sKeys.put("layout/fragment_tutorial_0", com.latch.app.R.layout.fragment_tutorial);
            sKeys.put("layout/fragment_update_group_0", com.latch.app.R.layout.fragment_update_group);
            sKeys.put("layout/fragment_user_invite_multiple_0", com.latch.app.R.layout.fragment_user_invite_multiple);
            sKeys.put("layout/fragment_user_invite_select_0", com.latch.app.R.layout.fragment_user_invite_select);
            sKeys.put("layout/fragment_user_invite_single_0", com.latch.app.R.layout.fragment_user_invite_single);
            sKeys.put("layout/fragment_user_list_0", com.latch.app.R.layout.fragment_user_list);
            sKeys.put("layout/fragment_workspace_edit_0", com.latch.app.R.layout.fragment_workspace_edit);
            sKeys.put("layout/fragment_workspace_view_0", com.latch.app.R.layout.fragment_workspace_view);
            sKeys.put("layout/message_limit_0", com.latch.app.R.layout.message_limit);
            sKeys.put("layout/participant_list_item_0", com.latch.app.R.layout.participant_list_item);
            sKeys.put("layout/personas_view_holder_0", com.latch.app.R.layout.personas_view_holder);
            sKeys.put("layout/registration_verify_0", com.latch.app.R.layout.registration_verify);
            sKeys.put("layout/rich_text_editor_0", com.latch.app.R.layout.rich_text_editor);
            sKeys.put("layout/rich_text_toolbar_0", com.latch.app.R.layout.rich_text_toolbar);
            sKeys.put("layout/user_roles_view_holder_0", com.latch.app.R.layout.user_roles_view_holder);
            sKeys.put("layout/view_holder_attachment_media_0", com.latch.app.R.layout.view_holder_attachment_media);
            sKeys.put("layout/view_holder_call_notification_0", com.latch.app.R.layout.view_holder_call_notification);
            sKeys.put("layout/view_holder_channel_0", com.latch.app.R.layout.view_holder_channel);
            sKeys.put("layout/view_holder_channel_comment_0", com.latch.app.R.layout.view_holder_channel_comment);
            sKeys.put("layout/view_holder_channel_file_attachment_0", com.latch.app.R.layout.view_holder_channel_file_attachment);
            sKeys.put("layout/view_holder_channel_follower_0", com.latch.app.R.layout.view_holder_channel_follower);
            sKeys.put("layout/view_holder_channel_link_attachment_0", com.latch.app.R.layout.view_holder_channel_link_attachment);
            sKeys.put("layout/view_holder_channel_location_attachment_0", com.latch.app.R.layout.view_holder_channel_location_attachment);
            sKeys.put("layout/view_holder_channel_type_0", com.latch.app.R.layout.view_holder_channel_type);
            sKeys.put("layout/view_holder_channel_with_last_post_0", com.latch.app.R.layout.view_holder_channel_with_last_post);
            sKeys.put("layout/view_holder_channels_notifications_0", com.latch.app.R.layout.view_holder_channels_notifications);
            sKeys.put("layout/view_holder_chat_message_0", com.latch.app.R.layout.view_holder_chat_message);
            sKeys.put("layout/view_holder_content_post_0", com.latch.app.R.layout.view_holder_content_post);
            sKeys.put("layout/view_holder_content_publisher_0", com.latch.app.R.layout.view_holder_content_publisher);
            sKeys.put("layout/view_holder_content_reaction_0", com.latch.app.R.layout.view_holder_content_reaction);
            sKeys.put("layout/view_holder_content_type_general_0", com.latch.app.R.layout.view_holder_content_type_general);
            sKeys.put("layout/view_holder_content_type_news_0", com.latch.app.R.layout.view_holder_content_type_news);
            sKeys.put("layout/view_holder_content_type_task_0", com.latch.app.R.layout.view_holder_content_type_task);
            sKeys.put("layout/view_holder_content_type_unknown_0", com.latch.app.R.layout.view_holder_content_type_unknown);
            sKeys.put("layout/view_holder_developer_option_0", com.latch.app.R.layout.view_holder_developer_option);
            sKeys.put("layout/view_holder_group_user_0", com.latch.app.R.layout.view_holder_group_user);
            // layout/view_holder_group_users_0 and layout/view_holder_group_user_0 on the line
            // above are distinct keys; HashMap compares whole strings, so the extra s selects a
            // different resource id.
            sKeys.put("layout/view_holder_group_users_0", com.latch.app.R.layout.view_holder_group_users);
            sKeys.put("layout/view_holder_group_users_heading_0", com.latch.app.R.layout.view_holder_group_users_heading);
            sKeys.put("layout/view_holder_room_item_0", com.latch.app.R.layout.view_holder_room_item);
            sKeys.put("layout/view_holder_user_0", com.latch.app.R.layout.view_holder_user);
            sKeys.put("layout/view_holder_user_chip_0", com.latch.app.R.layout.view_holder_user_chip);
            sKeys.put("layout/view_holder_user_group_0", com.latch.app.R.layout.view_holder_user_group);
            sKeys.put("layout/view_holder_user_group_list_0", com.latch.app.R.layout.view_holder_user_group_list);
            // Keys from here to the last entry but one use the viewholder_ spelling; a tag written
            // as layout/view_holder_channel_attachment_0 is not stored and getLayoutId returns 0
            // for it.
            sKeys.put("layout/viewholder_channel_attachment_0", com.latch.app.R.layout.viewholder_channel_attachment);
            sKeys.put("layout/viewholder_channel_content_type_general_0", com.latch.app.R.layout.viewholder_channel_content_type_general);
            sKeys.put("layout/viewholder_channel_content_type_news_0", com.latch.app.R.layout.viewholder_channel_content_type_news);
            sKeys.put("layout/viewholder_channel_content_type_task_0", com.latch.app.R.layout.viewholder_channel_content_type_task);
            sKeys.put("layout/viewholder_channel_content_type_unknown_0", com.latch.app.R.layout.viewholder_channel_content_type_unknown);
            // Last entry, for channel_card_with_image; with it the map holds 171 keys, one per
            // local id, so getLayoutId and INTERNAL_LAYOUT_ID_LOOKUP cover the same layouts.
            sKeys.put("layout/channel_card_with_image_0", com.latch.app.R.layout.channel_card_with_image);
        }
    }
}
