/*
 * Renders one general post in a channel feed and wires its taps to listeners supplied by the
 * parent holder. bindContent lets ChannelContentViewHolder bind first. It then fills the author,
 * time, title, Markdown description, location icon, reaction and comment counts, attachment pagers
 * and moderation stamp. It attaches listeners last, and clears them when membership or post state
 * is not approved or when either hide flag is set. The description state (markwon,
 * descriptionText, descriptionExpanded) is shared by bindContent, the label click and
 * updateDescriptionExpansion. The pager state (adapters, dots, page counts) is shared by the two
 * show methods, the two indicator builders and the page listeners, and the palette and analytics
 * come lazily from the Koin root scope.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.l4b.app.channels.ChannelInfoActivity;
import com.l4b.app.contacts.ContactDetailActivity;
import com.l4b.app.profile.PersonaListActivity;
import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentType;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ContentState;
import com.l4b.app.repository.constant.PublisherType;
import com.l4b.app.repository.constant.ReactionType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.Location;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Reactions;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.ContentView;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.glide.GlideImagesPlugin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.apache.commons.text.StringEscapeUtils;
import org.commonmark.ext.autolink.AutolinkExtension;
import org.commonmark.node.Image;
import org.commonmark.parser.Parser;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;

/**
 * View holder for a general channel post. It binds author, time, markdown description, reactions,
 * attachments and moderation state, and wires the per-post actions.
 */
public class ContentGeneralViewHolder extends ChannelContentViewHolder implements KoinComponent
{

  /**
   * Used for dates that DateHelper does not report as today, and todayDateFormat covers the rest.
   * Both come from Utils once per holder and are reused on every bind.
   */
  public final SimpleDateFormat feedDateFormat;

  public final SimpleDateFormat todayDateFormat;

  public final RequestOptions requestOptions2;

  /**
   * Null until the first bind with a non-empty description. updateDescriptionExpansion renders
   * nothing while it is null.
   */
  public Markwon markwon;

  public String descriptionText;

  /**
   * Reset to false on each bind that has a description. The label's click flips it only when the
   * text has more than 10 lines.
   */
  public boolean descriptionExpanded;

  public final Lazy colorPalette$delegate;

  /**
   * Backing Lazy values for getColorPalette and getChannelsAnalytics. Within this class only the
   * follow tap reads analytics, so it resolves on the first such tap.
   */
  public final Lazy channelsAnalytics$delegate;

  /**
   * The five per-type icons, looked up once. Every bind hides them all before updateReactions
   * makes up to three visible again.
   */
  public final ImageView likeIcon;

  public final ImageView loveIcon;

  public final ImageView congratsIcon;

  public final ImageView handsClapIcon;

  public final ImageView thumbDownIcon;

  public final LinearLayout reactionIcons;

  public final TextView contentLabel;

  /**
   * Shown when the laid-out description reaches 10 lines. Hidden when the text is shorter or fully
   * expanded.
   */
  public final TextView seeMoreLabel;

  @NotNull
  public ChannelContentTypeGeneralBinding binding;

  /**
   * Both flags are fixed at construction and have the same effect at the end of bindContent: the
   * bottom action sheet is hidden and the reaction and comment listeners are cleared.
   */
  public boolean hideActionSheet;

  public boolean forceHideActionSheet;

  /**
   * One ImageView per document page, rebuilt by buildDocumentIndicator. Null until a post with two
   * or more documents is bound.
   */
  public ArrayList<ImageView> documentDots;

  public AttachmentPagerAdapter documentAdapter;

  /**
   * Written only by buildDocumentIndicator, which runs for two or more documents. The document
   * page listener unboxes it as its loop bound.
   */
  public Integer documentPageCount;

  /**
   * Media counterparts of the three document fields above, written by showMediaAttachments and
   * buildMediaIndicator.
   */
  public ArrayList<ImageView> mediaDots;

  public AttachmentPagerAdapter mediaAdapter;

  public Integer mediaPageCount;

  /**
   * Passed in by the creator. It loads the avatar, the Markdown images and the pager attachments,
   * and clears Markdown image targets.
   */
  @NotNull
  public RequestManager glide;

  /**
   * Slot 0 backs colorPalette and slot 1 backs channelsAnalytics. The getters read the matching
   * index.
   */
  public static final KProperty[] propertyRefs;

  static {
    // Metadata for the two lazy properties. The signature strings name the getters below and their
    // return types.
    KProperty[] refs = new KProperty[2];
    PropertyReference1Impl colorPaletteRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContentGeneralViewHolder.class), "colorPalette",
        "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
    Reflection.property1(colorPaletteRef);
    refs[0] = colorPaletteRef;
    PropertyReference1Impl channelsAnalyticsRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContentGeneralViewHolder.class), "channelsAnalytics",
        "getChannelsAnalytics()Lcom/l4b/app/analytics/ChannelsAnalytics;");
    Reflection.property1(channelsAnalyticsRef);
    refs[1] = channelsAnalyticsRef;
    propertyRefs = refs;
  }

  /**
   * Views are looked up once from itemView, and the palette is pushed into both data bindings
   * before the first bind.
   */
  public ContentGeneralViewHolder(@NotNull AppCompatActivity context, @NotNull ChannelContentTypeGeneralBinding binding, boolean showHeader, @Nullable String headerTitle, boolean hideActionSheet, boolean forceHideActionSheet, @NotNull RequestManager glide) {
    // Java needs the super call first, so binding.getRoot() is read before the null checks below
    // run.
    super(context, binding.getRoot(), showHeader, headerTitle);
    Intrinsics.checkParameterIsNotNull(context, "mContext");
    Intrinsics.checkParameterIsNotNull(binding, "binding");
    Intrinsics.checkParameterIsNotNull(glide, "glide");
    this.binding = binding;
    this.hideActionSheet = hideActionSheet;
    this.forceHideActionSheet = forceHideActionSheet;
    this.glide = glide;

    SimpleDateFormat feedFormat = Utils.getDateFormatForFeeds();
    Intrinsics.checkExpressionValueIsNotNull(feedFormat, "Utils.getDateFormatForFeeds()");
    this.feedDateFormat = feedFormat;

    SimpleDateFormat todayFormat = Utils.getDateFormatForFeedsToday();
    Intrinsics.checkExpressionValueIsNotNull(todayFormat, "Utils.getDateFormatForFeedsToday()");
    this.todayDateFormat = todayFormat;

    // Shared by the avatar load and its error fallback: a user placeholder with a circle crop.
    RequestOptions options = new RequestOptions().placeholder(R.drawable.user_placeholder).transform(new CircleCrop());
    Intrinsics.checkExpressionValueIsNotNull(options, "RequestOptions()\n       … .transform(CircleCrop())");
    this.requestOptions2 = options;
    // Stays empty until a non-empty description is bound. The expansion toggle re-renders whatever
    // is stored here.
    this.descriptionText = "";
    // Each view is found once here and reused on every bind. findViewById returns null for a
    // missing id, and the not-null checks in the bind code then report it.
    this.likeIcon = (ImageView) this.itemView.findViewById(R.id.iv_reaction_like);
    this.loveIcon = (ImageView) this.itemView.findViewById(R.id.iv_reaction_love);
    this.congratsIcon = (ImageView) this.itemView.findViewById(R.id.iv_reaction_congrats);
    this.handsClapIcon = (ImageView) this.itemView.findViewById(R.id.iv_reaction_hands_clap);
    this.thumbDownIcon = (ImageView) this.itemView.findViewById(R.id.iv_reaction_thumb_down);
    this.reactionIcons = (LinearLayout) this.itemView.findViewById(R.id.lyt_reaction_icons);
    this.contentLabel = (TextView) this.itemView.findViewById(R.id.lbl_content);
    this.seeMoreLabel = (TextView) this.itemView.findViewById(R.id.tv_see_more);

    // Both values are resolved from the Koin root scope on first access. The colour palette is
    // accessed right away because both bindings need it.
    Scope paletteScope = this.getKoin().getScopeRegistry().getRootScope();
    this.colorPalette$delegate = LazyKt.lazy(new ColorPaletteProvider(paletteScope, null, null));
    Scope analyticsScope = this.getKoin().getScopeRegistry().getRootScope();
    this.channelsAnalytics$delegate = LazyKt.lazy(new ChannelsAnalyticsProvider(analyticsScope, null, null));
    // The palette has to reach both the outer binding and the included general layout's binding,
    // because each binding holds its own copy.
    this.binding.setColorPalette(this.getColorPalette());
    ChannelContentTypeGeneralLayoutBinding generalLayout = this.binding.viewholderChannelContentTypeGeneralLayout;
    Intrinsics.checkExpressionValueIsNotNull(generalLayout, "binding.viewholderChannelContentTypeGeneralLayout");
    generalLayout.setColorPalette(this.getColorPalette());
  }

  /**
   * Static accessors let the anonymous listeners below reach holder fields and methods.
   */
  public static final ChannelsAnalytics channelsAnalyticsOf(ContentGeneralViewHolder holder) {
    return holder.getChannelsAnalytics();
  }

  public static final ThemeColorPalette colorPaletteOf(ContentGeneralViewHolder holder) {
    return holder.getColorPalette();
  }

  public static final ArrayList<ImageView> getDocumentDots(ContentGeneralViewHolder holder) {
    return holder.documentDots;
  }

  public static final Integer getDocumentPageCount(ContentGeneralViewHolder holder) {
    return holder.documentPageCount;
  }

  public static final ArrayList<ImageView> getMediaDots(ContentGeneralViewHolder holder) {
    return holder.mediaDots;
  }

  public static final Integer getMediaPageCount(ContentGeneralViewHolder holder) {
    return holder.mediaPageCount;
  }

  public static final void setDescriptionExpanded(ContentGeneralViewHolder holder, boolean expanded) {
    holder.descriptionExpanded = expanded;
  }

  public static final TextView getSeeMoreLabel(ContentGeneralViewHolder holder) {
    return holder.seeMoreLabel;
  }

  public static final TextView getContentLabel(ContentGeneralViewHolder holder) {
    return holder.contentLabel;
  }

  public static final boolean isDescriptionExpanded(ContentGeneralViewHolder holder) {
    return holder.descriptionExpanded;
  }

  /**
   * Passes the stored flag through unchanged. The caller flips descriptionExpanded afterwards.
   */
  public static final void applyDescriptionExpansion(ContentGeneralViewHolder holder, boolean expanded) {
    holder.updateDescriptionExpansion(expanded);
  }

  public static final void startPersonaList(ContentGeneralViewHolder holder) {
    holder.openPersonaList();
  }

  public static final void startContactDetail(ContentGeneralViewHolder holder, String userUuid) {
    holder.openContactDetail(userUuid);
  }

  public static final void startChannelInfo(ContentGeneralViewHolder holder, String channelUuid) {
    holder.openChannelInfo(channelUuid);
  }

  /**
   * A null Reactions or a null count is treated as 0. Zero hides the icon row and shows the
   * first-reaction prompt with the default icon.
   */
  public final void updateReactions(Reactions reactions) {
    Integer reactionCountValue;
    int reactionCount;
    if (reactions != null && (reactionCountValue = reactions.getReactionCount()) != null) {
      reactionCount = reactionCountValue;
    } else {
      reactionCount = 0;
    }
    // With a count of 3, the like-count label shows 3 and the icon row is made visible.
    if (reactionCount > 0) {
      TextView likeCountLabel = this.binding.viewholderChannelContentTypeGeneralLayout.lblLikeCount;
      Intrinsics.checkExpressionValueIsNotNull(likeCountLabel, "binding.viewholderChanne…eneralLayout.lblLikeCount");
      likeCountLabel.setText(String.valueOf(reactionCount));
      LinearLayout iconsLayout = this.reactionIcons;
      Intrinsics.checkExpressionValueIsNotNull(iconsLayout, "lytReactionIcons");
      // 0 is View.VISIBLE and 8 is View.GONE, both here and throughout this class.
      iconsLayout.setVisibility(0);
      // Tapping the like icon forwards to the like-count label, so both trigger whatever listener
      // that label currently has.
      this.binding.viewholderChannelContentTypeGeneralLayout.ivLike.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // getBinding() reads the binding at tap time. callOnClick runs the label's listener only
          // if one is attached, and returns false otherwise.
          getBinding().viewholderChannelContentTypeGeneralLayout.lblLikeCount.callOnClick();
        }
      });
      // types chooses the small icons. reactedWith is compared with each ReactionType's string
      // value and chooses the main like icon.
      List<ReactionType> types = reactions != null ? reactions.getTypes() : null;
      List<String> reactedWith = reactions != null ? reactions.getReactedWith() : null;

      // A null or an empty reactedWith both lead to the default nb_reactions drawable.
      Boolean reactedList = reactedWith != null ? Boolean.valueOf(reactedWith.isEmpty()) : null;
      if (reactedList == null || reactedList.booleanValue()) {
        this.binding.viewholderChannelContentTypeGeneralLayout.ivLike.setImageDrawable(ContextCompat.getDrawable(this.getActivity(), R.drawable.nb_reactions));
      } else {
        // Every recognised value overwrites the same ivLike image, so the last matching entry in
        // reactedWith decides the icon. Unrecognised values are skipped.
        for (String item : reactedWith) {
          // Example: reactedWith holding the LIKE value and then the HEART value ends on love,
          // because each match replaces the image.
          if (Intrinsics.areEqual(item, ReactionType.LIKE.getValue())) {
            this.binding.viewholderChannelContentTypeGeneralLayout.ivLike.setImageResource(R.drawable.like);
          } else if (Intrinsics.areEqual(item, ReactionType.HEART.getValue())) {
            this.binding.viewholderChannelContentTypeGeneralLayout.ivLike.setImageResource(R.drawable.love);
          } else if (Intrinsics.areEqual(item, ReactionType.CONGRATS.getValue())) {
            this.binding.viewholderChannelContentTypeGeneralLayout.ivLike.setImageResource(R.drawable.congrats);
          } else if (Intrinsics.areEqual(item, ReactionType.HANDS_CLAP.getValue())) {
            this.binding.viewholderChannelContentTypeGeneralLayout.ivLike.setImageResource(R.drawable.hands_clap);
          } else {
            if (!Intrinsics.areEqual(item, ReactionType.THUMBS_DOWN.getValue())) {
              continue;
            }

            this.binding.viewholderChannelContentTypeGeneralLayout.ivLike.setImageResource(R.drawable.dislike);
          }
        }
      }

      // At most three type icons are shown, in list order. With types [LIKE, HEART, CONGRATS,
      // THUMBS_DOWN], the first three become visible and THUMBS_DOWN stays hidden. Types without a
      // matching icon do not use up a slot.
      if (types != null && !types.isEmpty()) {
        // at most three reaction icons are shown
        int shownIcons = 0;
        Iterator<ReactionType> iterator = types.iterator();

        while (iterator.hasNext()) {
          ReactionType type = iterator.next();
          // continue rather than break, so the remaining entries are still read but none of them
          // gets a slot.
          if (shownIcons >= 3) {
            continue;
          }
          ImageView reactionIcon;
          String iconName;
          switch (type) {
            case LIKE:
              reactionIcon = this.likeIcon;
              iconName = "ivReactionLike";
              break;
            case HEART:
              reactionIcon = this.loveIcon;
              iconName = "ivReactionLove";
              break;
            case CONGRATS:
              reactionIcon = this.congratsIcon;
              iconName = "ivReactionCongrats";
              break;
            case HANDS_CLAP:
              reactionIcon = this.handsClapIcon;
              iconName = "ivReactionHandsClap";
              break;
            case THUMBS_DOWN:
              reactionIcon = this.thumbDownIcon;
              iconName = "ivReactionThumbDown";
              break;
            default:
              continue;
          }
          Intrinsics.checkExpressionValueIsNotNull(reactionIcon, iconName);
          // Only visibility is set here, because bindContent already made every icon GONE before
          // calling this method.
          reactionIcon.setVisibility(0);
          shownIcons++;
        }
      }
    } else {
      LinearLayout iconsLayout = this.reactionIcons;
      Intrinsics.checkExpressionValueIsNotNull(iconsLayout, "lytReactionIcons");
      // The small icons are not touched in this branch. They stay as bindContent's reset left
      // them.
      iconsLayout.setVisibility(8);
      TextView likeCountLabel = this.binding.viewholderChannelContentTypeGeneralLayout.lblLikeCount;
      Intrinsics.checkExpressionValueIsNotNull(likeCountLabel, "binding.viewholderChanne…eneralLayout.lblLikeCount");
      likeCountLabel.setText(this.getActivity().getString(R.string.channel_reactions_first_title));
      this.binding.viewholderChannelContentTypeGeneralLayout.ivLike.setImageResource(R.drawable.nb_reactions);
    }

  }

  @Override
  public void bindContent(@NotNull final ContentView contentView, boolean loadAttachmentData) {
    Intrinsics.checkParameterIsNotNull(contentView, "contentView");
    // The parent binds first with the same arguments, before any view of the general layout is
    // written here.
    super.bindContent(contentView, loadAttachmentData);
    final Content content = contentView.getContent();
    UserView userView = contentView.getUser();
    // persona and author both come from contentView.getUser(). For user-published posts the
    // persona supplies the name and the ICON avatar.
    Persona persona = userView != null ? userView.getPersona() : null;
    UserView authorView = contentView.getUser();
    User author;
    final boolean deletedUser;
    // A missing user object is treated the same as a deleted user. The name then shows the
    // placeholder title, and taps on name or avatar open nothing for anyone but the current user.
    if (authorView != null && (author = authorView.getUser()) != null) {
      // The author's deleted flag is taken as it is. Only a missing user view or user falls back
      // to true.
      deletedUser = author.getDeleted();
    } else {
      deletedUser = true;
    }
    // Read before the content null check. The media and document lists further down are split from
    // this same list.
    List<Attachment> attachments = content != null ? content.getAttachments() : null;
    final Channel channel = contentView.getChannel();
    List<Attachment> contentAttachments;
    ArrayList<Attachment> locationAttachments;
    // Collects the LOCATION attachments. A null content or attachment list gives null, and so no
    // location.
    if (content != null && (contentAttachments = content.getAttachments()) != null) {
      locationAttachments = new ArrayList<>();
      for (Attachment attachment : contentAttachments) {
        if (attachment.getAttachmentType() == AttachmentType.LOCATION) {
          locationAttachments.add(attachment);
        }
      }
    } else {
      locationAttachments = null;
    }

    Location location;
    // Only the first LOCATION attachment is used, and any further ones are ignored. Its metadata
    // is copied field by field into a new Location.
    if (locationAttachments != null && !locationAttachments.isEmpty()) {
      location = new Location();
      // Each field read dereferences the first attachment's metadata, so a LOCATION attachment is
      // expected to carry metadata.
      location.setUuid(locationAttachments.get(0).getAttachmentMetaData().getUuid());
      location.setLat(locationAttachments.get(0).getAttachmentMetaData().getLat());
      location.setLng(locationAttachments.get(0).getAttachmentMetaData().getLng());
      location.setAddress(locationAttachments.get(0).getAttachmentMetaData().getAddress());
      location.setLocationType(locationAttachments.get(0).getAttachmentMetaData().getLocationType());
    } else {
      location = null;
    }

    // Location is worked out before this check, but nothing below runs for a null content. The row
    // keeps whatever this method set on an earlier bind.
    if (content == null) {
      return;
    }

    // A null or false following flag takes the else branch and hides the indicator.
    if (Intrinsics.areEqual(content.getFollowing(), Boolean.valueOf(true))) {
      ImageView followingIndicator = this.binding.viewholderChannelContentTypeGeneralLayout.ivPostFollowingIndicator;
      Intrinsics.checkExpressionValueIsNotNull(followingIndicator, "binding.viewholderChanne….ivPostFollowingIndicator");
      // Visibility and the listener are both set in this branch, so the dialog always belongs to
      // the post bound now.
      followingIndicator.setVisibility(0);
      // The builder is created once per bind and reused on every tap. Message and buttons are set
      // again inside the click handler each time.
      final AlertDialog.Builder unfollowDialogBuilder = new AlertDialog.Builder(this.getActivity());
      this.binding.viewholderChannelContentTypeGeneralLayout.ivPostFollowingIndicator.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          AlertDialog.Builder builder = unfollowDialogBuilder;
          builder.setMessage(getActivity().getString(R.string.post_notifications_unfollow));
          // The positive button's listener is replaced on each tap and points at the contentView
          // captured in this bind.
          builder.setPositiveButton(getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
              // Read at tap time, so whichever listener is current then receives the row's
              // ContentView.
              ClickListener<ContentView> notificationsClickListener = getNotificationsListener();
              if (notificationsClickListener != null) {
                notificationsClickListener.onClick(contentView);
              }
            }
          });
          // With a null listener, cancel only closes the dialog.
          builder.setNegativeButton(getActivity().getString(R.string.cancel), null);
          builder.create().show();
        }
      });
    } else {
      ImageView followingIndicator = this.binding.viewholderChannelContentTypeGeneralLayout.ivPostFollowingIndicator;
      Intrinsics.checkExpressionValueIsNotNull(followingIndicator, "binding.viewholderChanne….ivPostFollowingIndicator");
      // Its click listener from an earlier bind stays on the view, but a GONE view receives no
      // taps.
      followingIndicator.setVisibility(8);
    }

    Attachment authorIcon = null;
    // Any publisher type other than USER, including null, takes the channel branch.
    if (content.getPublisherType() == PublisherType.USER) {
      TextView nameLabel = this.binding.viewholderChannelContentTypeGeneralLayout.lblName;
      Intrinsics.checkExpressionValueIsNotNull(nameLabel, "binding.viewholderChanne…TypeGeneralLayout.lblName");
      // A deleted author shows the placeholder title even when a persona exists. A live author
      // with no persona gets null text.
      nameLabel.setText(deletedUser ? this.getActivity().getString(R.string.chat_placeholder_title)
          : persona != null ? persona.getDisplayName() : null);
      // Name and avatar taps are wired only when the content has a user uuid. The current user's
      // own posts open the persona list, other non-deleted authors open contact detail, and
      // deleted authors do nothing.
      if (content.getUserUuid() != null) {
        this.binding.viewholderChannelContentTypeGeneralLayout.lblName.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // The current-user check comes first, so one's own post opens the persona list even
            // when the author counts as deleted.
            if (Intrinsics.areEqual(content.getUserUuid(), getCurrentUserUuid())) {
              startPersonaList(ContentGeneralViewHolder.this);
            } else if (!deletedUser) {
              startContactDetail(ContentGeneralViewHolder.this, content.getUserUuid());
            }
          }
        });
        this.binding.viewholderChannelContentTypeGeneralLayout.ivAuthor.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            if (Intrinsics.areEqual(content.getUserUuid(), getCurrentUserUuid())) {
              startPersonaList(ContentGeneralViewHolder.this);
            } else if (!deletedUser) {
              startContactDetail(ContentGeneralViewHolder.this, content.getUserUuid());
            }
          }
        });
      }

      // The first attachment with category ICON becomes the avatar. Later icons are ignored.
      if (persona != null) {
        List<Attachment> personaAttachments = persona.getAttachments();
        if (personaAttachments != null) {
          for (Attachment attachment : personaAttachments) {
            if (attachment.getCategory() == AttachmentCategory.ICON) {
              authorIcon = attachment;
              break;
            }
          }
        }
      }
    } else {
      TextView nameLabel = this.binding.viewholderChannelContentTypeGeneralLayout.lblName;
      Intrinsics.checkExpressionValueIsNotNull(nameLabel, "binding.viewholderChanne…TypeGeneralLayout.lblName");
      // A null channel leaves the name label with null text.
      nameLabel.setText(channel != null ? channel.getTitle() : null);
      this.binding.viewholderChannelContentTypeGeneralLayout.lblName.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          startChannelInfo(ContentGeneralViewHolder.this, channel != null ? channel.getUuid() : null);
        }
      });
      this.binding.viewholderChannelContentTypeGeneralLayout.ivAuthor.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          startChannelInfo(ContentGeneralViewHolder.this, channel != null ? channel.getUuid() : null);
        }
      });
      if (channel != null) {
        List<Attachment> channelAttachments = channel.getAttachments();
        if (channelAttachments != null) {
          // For channel-published content, the avatar is the channel's first ICON attachment, and
          // taps open channel info. A null channel passes a null uuid through.
          for (Attachment attachment : channelAttachments) {
            if (attachment.getCategory() == AttachmentCategory.ICON) {
              authorIcon = attachment;
              break;
            }
          }
        }
      }
    }

    // If loading fails, the error request loads the placeholder drawable with the same circle-crop
    // options, so the avatar stays round either way.
    this.glide.load(authorIcon)
        .error(this.glide.load(Integer.valueOf(R.drawable.user_placeholder)).apply(this.requestOptions2))
        .apply(this.requestOptions2)
        .into(this.binding.viewholderChannelContentTypeGeneralLayout.ivAuthor);

    // Labelled block: the incident date takes precedence over the creation date. A date from today
    // uses the today format, and any other date uses the feed format. With neither date, the label
    // is hidden and break skips the setText below.
    bindTime: {
      TextView timeLabel;
      SimpleDateFormat timeFormat;
      Date time;
      if (content.getIncidentDate() != null) {
        // DateHelper returns a Boolean. The check throws if it is null, and the value is then
        // unboxed for the choice below.
        Boolean today = DateHelper.isDateToday(content.getIncidentDate());
        Intrinsics.checkExpressionValueIsNotNull(today, "DateHelper.isDateToday(content.incidentDate)");
        timeLabel = this.binding.viewholderChannelContentTypeGeneralLayout.lblTime;
        Intrinsics.checkExpressionValueIsNotNull(timeLabel, "binding.viewholderChanne…TypeGeneralLayout.lblTime");
        timeFormat = today ? this.todayDateFormat : this.feedDateFormat;
        time = content.getIncidentDate();
      } else if (content.getCreatedAt() != null) {
        Boolean today = DateHelper.isDateToday(content.getCreatedAt());
        Intrinsics.checkExpressionValueIsNotNull(today, "DateHelper.isDateToday(content.createdAt)");
        timeLabel = this.binding.viewholderChannelContentTypeGeneralLayout.lblTime;
        Intrinsics.checkExpressionValueIsNotNull(timeLabel, "binding.viewholderChanne…TypeGeneralLayout.lblTime");
        timeFormat = today ? this.todayDateFormat : this.feedDateFormat;
        time = content.getCreatedAt();
      } else {
        TextView hiddenTimeLabel = this.binding.viewholderChannelContentTypeGeneralLayout.lblTime;
        Intrinsics.checkExpressionValueIsNotNull(hiddenTimeLabel, "binding.viewholderChanne…TypeGeneralLayout.lblTime");
        hiddenTimeLabel.setVisibility(8);
        break bindTime;
      }

      // Example: a post created earlier today uses todayDateFormat, and one from yesterday uses
      // feedDateFormat.
      timeLabel.setText(timeFormat.format(time));
      TextView shownTimeLabel = this.binding.viewholderChannelContentTypeGeneralLayout.lblTime;
      Intrinsics.checkExpressionValueIsNotNull(shownTimeLabel, "binding.viewholderChanne…TypeGeneralLayout.lblTime");
      shownTimeLabel.setVisibility(0);
    }

    // Taps on the user page area go to the mention listener, with the whole ContentView.
    this.binding.viewholderChannelContentTypeGeneralLayout.llyUserPage.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ClickListener<ContentView> mentionListener = getMentionListener();
        if (mentionListener != null) {
          mentionListener.onClick(contentView);
        }
      }
    });
    CharSequence description = content.getDescription();

    // An empty description hides the label and skips building Markwon entirely. In that case
    // markwon and descriptionText keep their values from any earlier bind.
    if (description == null || description.length() == 0) {
      // Only visibility changes here. The label keeps its old text and click listener while it is
      // hidden.
      TextView descriptionLabel = this.contentLabel;
      Intrinsics.checkExpressionValueIsNotNull(descriptionLabel, "lblContent");
      descriptionLabel.setVisibility(8);
    } else {
      TextView descriptionLabel = this.contentLabel;
      Intrinsics.checkExpressionValueIsNotNull(descriptionLabel, "lblContent");
      descriptionLabel.setVisibility(0);
      // A new Markwon with its plugins is built on every bind that has a description. It is stored
      // in markwon so the expansion toggle can render with it.
      Markwon.Builder markwonBuilder = Markwon.builder(this.getActivity());
      // Images embedded in the markdown are loaded through this holder's RequestManager and
      // cancelled by clearing their target on it.
      markwonBuilder.usePlugin(GlideImagesPlugin.create(new GlideImagesPlugin.GlideStore() {
        @Override
        @NotNull
        public RequestBuilder<Drawable> load(@NotNull AsyncDrawable drawable) {
          Intrinsics.checkParameterIsNotNull(drawable, "drawable");
          // The destination is the image address written in the Markdown. Glide loads it without
          // the avatar's request options.
          RequestBuilder<Drawable> request = getGlide().load(drawable.getDestination());
          Intrinsics.checkExpressionValueIsNotNull(request, "glide.load(drawable.destination)");
          return request;
        }

        @Override
        public void cancel(@NotNull Target<?> target) {
          Intrinsics.checkParameterIsNotNull(target, "target");
          getGlide().clear(target);
        }
      }));
      // HtmlPlugin makes HTML tags in the description render. ContentCreateViewModel sends its
      // posts with html set to true.
      markwonBuilder.usePlugin(HtmlPlugin.create());
      markwonBuilder.usePlugin(new AbstractMarkwonPlugin() {
        @Override
        public void configureTheme(@NotNull MarkwonTheme.Builder builder) {
          Intrinsics.checkParameterIsNotNull(builder, "builder");
          builder.headingBreakHeight(0);
          // Link and heading-break colours are parsed from the palette's hex strings. Color.parseColor
          // throws IllegalArgumentException if a string is not a colour it recognises.
          builder.linkColor(Color.parseColor(colorPaletteOf(ContentGeneralViewHolder.this).getLinkColorHex()));
          builder.headingBreakColor(Color.parseColor(colorPaletteOf(ContentGeneralViewHolder.this).getHeadingColorHex()));
        }

        @Override
        public void configure(@NotNull MarkwonPlugin.Registry registry) {
          Intrinsics.checkParameterIsNotNull(registry, "registry");
          // The tag handlers attach to the HtmlPlugin instance that require resolves. They are
          // added in order: mentions, links, headings, quotes.
          registry.require(HtmlPlugin.create().getClass(), new MarkwonPlugin.Action<HtmlPlugin>() {
            @Override
            public final void apply(@NotNull HtmlPlugin it) {
              Intrinsics.checkParameterIsNotNull(it, "it");
              it.addHandler(new MentionSpanRenderer(colorPaletteOf(ContentGeneralViewHolder.this)));
              it.addHandler(new LinkSpanRenderer(colorPaletteOf(ContentGeneralViewHolder.this)));
              it.addHandler(new HeadingSpanProvider(colorPaletteOf(ContentGeneralViewHolder.this)));
              it.addHandler(new QuoteSpanRenderer(colorPaletteOf(ContentGeneralViewHolder.this)));
            }
          });
        }

        @Override
        public void configureSpansFactory(@NotNull MarkwonSpansFactory.Builder builder) {
          Intrinsics.checkParameterIsNotNull(builder, "builder");
          new Image();
          // Every markdown Image node is wrapped in a centred AlignmentSpan.
          builder.setFactory(Image.class, CenterAlignmentSpanFactory.INSTANCE);
        }

        @Override
        public void configureParser(@NotNull Parser.Builder builder) {
          Intrinsics.checkParameterIsNotNull(builder, "builder");
          // The autolink extension turns bare URLs and email addresses in plain text into link
          // nodes.
          builder.extensions(Collections.singletonList(AutolinkExtension.create()));
        }
      });
      markwon = markwonBuilder.build();
      String unescapeJava;
      try {
        // unescapeJava turns Java escape sequences in the text into characters: for example, a
        // backslash followed by n becomes a newline. Malformed escapes throw, and then the raw
        // description is used instead.
        unescapeJava = StringEscapeUtils.unescapeJava(content.getDescription());
      } catch (IllegalArgumentException e) {
        unescapeJava = content.getDescription();
      }
      Intrinsics.checkExpressionValueIsNotNull(unescapeJava, "unicodeDecoded");
      descriptionText = unescapeJava;
      // Each bind starts collapsed at 10 lines, whatever the row showed for its previous item.
      descriptionExpanded = false;
      this.contentLabel.setMaxLines(10);
      Markwon currentMarkwon = markwon;
      if (currentMarkwon != null) {
        currentMarkwon.setMarkdown(this.contentLabel, descriptionText);
      }

      // The line count is read in a posted runnable because getLineCount returns 0 until the
      // TextView has been laid out. Read synchronously, it would never reach the 10-line
      // threshold.
      this.contentLabel.post(new Runnable() {
        @Override
        public final void run() {
          TextView label = getContentLabel(ContentGeneralViewHolder.this);
          Intrinsics.checkExpressionValueIsNotNull(label, "lblContent");
          TextView seeMore;
          int visibility;
          // Exactly 10 lines already shows see more here, while the click handler below needs more
          // than 10 to toggle. At exactly 10 lines a tap only hides see more.
          if (label.getLineCount() >= 10) {
            seeMore = getSeeMoreLabel(ContentGeneralViewHolder.this);
            Intrinsics.checkExpressionValueIsNotNull(seeMore, "tvSeeMore");
            visibility = 0;
          } else {
            seeMore = getSeeMoreLabel(ContentGeneralViewHolder.this);
            Intrinsics.checkExpressionValueIsNotNull(seeMore, "tvSeeMore");
            visibility = 8;
          }

          seeMore.setVisibility(visibility);
        }
      });
      // The label only toggles when it has more than 10 lines. Shorter text just hides "see more"
      // on tap.
      this.contentLabel.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // getLineCount is read at tap time, after the label has been laid out.
          TextView label = getContentLabel(ContentGeneralViewHolder.this);
          Intrinsics.checkExpressionValueIsNotNull(label, "lblContent");
          if (label.getLineCount() > 10) {
            ContentGeneralViewHolder holder = ContentGeneralViewHolder.this;
            boolean expanded;
            // The stored flag is passed before it is flipped. true caps the label at 10 lines and
            // shows "see more"; false lifts the cap. The next click then takes the other branch.
            if (isDescriptionExpanded(holder)) {
              applyDescriptionExpansion(ContentGeneralViewHolder.this, isDescriptionExpanded(ContentGeneralViewHolder.this));
              expanded = false;
            } else {
              applyDescriptionExpansion(ContentGeneralViewHolder.this, isDescriptionExpanded(ContentGeneralViewHolder.this));
              expanded = true;
            }

            // Trace after a bind: the first tap lifts the cap and stores true, and the second tap
            // caps at 10 again and stores false.
            setDescriptionExpanded(holder, expanded);
          } else {
            TextView seeMore = getSeeMoreLabel(ContentGeneralViewHolder.this);
            Intrinsics.checkExpressionValueIsNotNull(seeMore, "tvSeeMore");
            seeMore.setVisibility(8);
          }
        }
      });
      // "see more" delegates to the label's click handler so both share one toggle path.
      this.seeMoreLabel.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          getContentLabel(ContentGeneralViewHolder.this).callOnClick();
        }
      });
    }

    TextView titleLabel = this.binding.viewholderChannelContentTypeGeneralLayout.lblTitle;
    Intrinsics.checkExpressionValueIsNotNull(titleLabel, "binding.viewholderChanne…ypeGeneralLayout.lblTitle");
    // The title is written even when it is empty, and then hidden below. A null title hides the
    // label too.
    titleLabel.setText(content.getTitle());
    CharSequence title = content.getTitle();

    // Only length is checked, so a title made only of spaces counts as present and is shown.
    if (title == null || title.length() == 0) {
      TextView hiddenTitle = this.binding.viewholderChannelContentTypeGeneralLayout.lblTitle;
      Intrinsics.checkExpressionValueIsNotNull(hiddenTitle, "binding.viewholderChanne…ypeGeneralLayout.lblTitle");
      hiddenTitle.setVisibility(8);
    } else {
      TextView shownTitle = this.binding.viewholderChannelContentTypeGeneralLayout.lblTitle;
      Intrinsics.checkExpressionValueIsNotNull(shownTitle, "binding.viewholderChanne…ypeGeneralLayout.lblTitle");
      shownTitle.setVisibility(0);
    }

    // The location icon needs both latitude and longitude. A location with only one of them is
    // hidden.
    if (location != null && location.getLat() != null && location.getLng() != null) {
      ImageView locationIcon = this.binding.viewholderChannelContentTypeGeneralLayout.ivLocation;
      Intrinsics.checkExpressionValueIsNotNull(locationIcon, "binding.viewholderChanne…eGeneralLayout.ivLocation");
      locationIcon.setVisibility(0);
      // Location icon taps go to the reaction listener, with the row's ContentView.
      this.binding.viewholderChannelContentTypeGeneralLayout.ivLocation.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          ClickListener<ContentView> reactionListener = getReactionListener();
          if (reactionListener != null) {
            reactionListener.onClick(contentView);
          }
        }
      });
    } else {
      ImageView locationIcon = this.binding.viewholderChannelContentTypeGeneralLayout.ivLocation;
      Intrinsics.checkExpressionValueIsNotNull(locationIcon, "binding.viewholderChanne…eGeneralLayout.ivLocation");
      locationIcon.setVisibility(8);
    }

    // All five reaction icons are hidden here, before updateReactions runs, so a recycled row
    // never keeps icons from its previous item. updateReactions only ever makes icons visible, so
    // this reset has to come first.
    ImageView icon = this.likeIcon;
    Intrinsics.checkExpressionValueIsNotNull(icon, "ivReactionLike");
    icon.setVisibility(8);
    icon = this.loveIcon;
    Intrinsics.checkExpressionValueIsNotNull(icon, "ivReactionLove");
    icon.setVisibility(8);
    icon = this.congratsIcon;
    Intrinsics.checkExpressionValueIsNotNull(icon, "ivReactionCongrats");
    icon.setVisibility(8);
    icon = this.handsClapIcon;
    Intrinsics.checkExpressionValueIsNotNull(icon, "ivReactionHandsClap");
    icon.setVisibility(8);
    icon = this.thumbDownIcon;
    Intrinsics.checkExpressionValueIsNotNull(icon, "ivReactionThumbDown");
    icon.setVisibility(8);
    Reactions contentReactions = content.getReactions();
    Integer reactionCountValue;
    int reactionCount;
    // The same null-to-zero rule as updateReactions, used here only to decide whether the counts
    // row shows.
    if (contentReactions != null && (reactionCountValue = contentReactions.getReactionCount()) != null) {
      reactionCount = reactionCountValue;
    } else {
      reactionCount = 0;
    }
    // The counts row is shown if there is at least one reaction or at least one comment. A null
    // count is treated as 0.
    if (reactionCount > 0) {
      ViewGroup countsLayout = this.binding.viewholderChannelContentTypeGeneralLayout.cytCounts;
      Intrinsics.checkExpressionValueIsNotNull(countsLayout, "binding.viewholderChanne…peGeneralLayout.cytCounts");
      countsLayout.setVisibility(0);
    } else {
      Integer comments = content.getComments();

      // Example: 0 reactions and 2 comments still show the row, while 0 and 0, or 0 and null, hide
      // it.
      if ((comments != null ? comments.intValue() : 0) > 0) {
        ViewGroup countsLayout = this.binding.viewholderChannelContentTypeGeneralLayout.cytCounts;
        Intrinsics.checkExpressionValueIsNotNull(countsLayout, "binding.viewholderChanne…peGeneralLayout.cytCounts");
        countsLayout.setVisibility(0);
      } else {
        ViewGroup countsLayout = this.binding.viewholderChannelContentTypeGeneralLayout.cytCounts;
        Intrinsics.checkExpressionValueIsNotNull(countsLayout, "binding.viewholderChanne…peGeneralLayout.cytCounts");
        countsLayout.setVisibility(8);
      }
    }

    // Runs after the reset above. It also sets the like-count text and the main like icon.
    this.updateReactions(content.getReactions());
    Integer vComments = content.getComments();
    int commentCount;
    if (vComments != null) {
      commentCount = vComments.intValue();
    } else {
      commentCount = 0;
    }

    // A quantity string lets the plural form follow the count, for example "1" versus "3"
    // comments. At zero, a separate prompt string is shown instead.
    if (commentCount > 0) {
      TextView commentCountLabel = this.binding.viewholderChannelContentTypeGeneralLayout.lblCommentCount;
      Intrinsics.checkExpressionValueIsNotNull(commentCountLabel, "binding.viewholderChanne…ralLayout.lblCommentCount");
      // Example: 3 gives the plural string with 3 filled in. The count is passed both to choose
      // the plural form and as the format argument.
      commentCountLabel.setText(this.getActivity().getResources().getQuantityString(R.plurals.channel_content_comments, commentCount, Integer.valueOf(commentCount)));
    } else {
      TextView commentCountLabel = this.binding.viewholderChannelContentTypeGeneralLayout.lblCommentCount;
      Intrinsics.checkExpressionValueIsNotNull(commentCountLabel, "binding.viewholderChanne…ralLayout.lblCommentCount");
      commentCountLabel.setText(this.getActivity().getString(R.string.channel_comments_first_title));
    }

    // The report icon tap is routed to the share link listener.
    this.binding.viewholderChannelContentTypeGeneralLayout.ivReportContent.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ClickListener<ContentView> shareListener = getShareLinkListener();
        if (shareListener != null) {
          shareListener.onClick(contentView);
        }
      }
    });
    // IMAGE and VIDEO go to the media pager, FILE and LINK to the document pager. LOCATION and any
    // other type appear in neither. A non-null but empty list is later treated the same as null.
    ArrayList<Attachment> media;
    if (attachments != null) {
      // Media and documents are filtered in two passes over the same list. A list holding only
      // LOCATION entries gives two empty lists, which hide both sections.
      media = new ArrayList<>();
      for (Attachment attachment : attachments) {
        if (attachment.getAttachmentType() == AttachmentType.IMAGE || attachment.getAttachmentType() == AttachmentType.VIDEO) {
          media.add(attachment);
        }
      }
    } else {
      media = null;
    }

    ArrayList<Attachment> documents;
    if (attachments != null) {
      documents = new ArrayList<>();
      for (Attachment attachment : attachments) {
        if (attachment.getAttachmentType() == AttachmentType.FILE || attachment.getAttachmentType() == AttachmentType.LINK) {
          documents.add(attachment);
        }
      }
    } else {
      documents = null;
    }

    // Documents are handled before media. Each call builds a new adapter and resets its pager to
    // page 0.
    this.showDocumentAttachments(documents, content.getUuid());
    this.showMediaAttachments(media, content.getUuid());
    // Only PENDING and DECLINED show a status stamp. Every other state, and a null state, hides
    // the state row.
    ContentState contentLocalState = content.getContentState();
    if (contentLocalState != null) {
      switch (contentLocalState) {
        case PENDING: {
          // The stamp image changes only for these two states. The default branch hides the row
          // without touching the image.
          this.binding.viewholderChannelContentTypeGeneralLayout.imageState.setImageResource(R.drawable.status_stamp_pending);
          LinearLayout stateLayout = this.binding.viewholderChannelContentTypeGeneralLayout.llyState;
          Intrinsics.checkExpressionValueIsNotNull(stateLayout, "binding.viewholderChanne…ypeGeneralLayout.llyState");
          stateLayout.setVisibility(0);
          break;
        }
        case DECLINED: {
          this.binding.viewholderChannelContentTypeGeneralLayout.imageState.setImageResource(R.drawable.status_stamp_decline);
          LinearLayout stateLayout = this.binding.viewholderChannelContentTypeGeneralLayout.llyState;
          Intrinsics.checkExpressionValueIsNotNull(stateLayout, "binding.viewholderChanne…ypeGeneralLayout.llyState");
          stateLayout.setVisibility(0);
          break;
        }
        default: {
          LinearLayout stateLayout = this.binding.viewholderChannelContentTypeGeneralLayout.llyState;
          Intrinsics.checkExpressionValueIsNotNull(stateLayout, "binding.viewholderChanne…ypeGeneralLayout.llyState");
          stateLayout.setVisibility(8);
          break;
        }
      }
    } else {
      LinearLayout stateLayout = this.binding.viewholderChannelContentTypeGeneralLayout.llyState;
      Intrinsics.checkExpressionValueIsNotNull(stateLayout, "binding.viewholderChanne…ypeGeneralLayout.llyState");
      stateLayout.setVisibility(8);
    }

    // This listener is attached on every bind but can only be tapped while the state row is
    // visible. The dialog title is formatted with the state's value, or null when there is no
    // state.
    this.binding.viewholderChannelContentTypeGeneralLayout.llyState.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // A new builder is made on each tap, unlike the unfollow dialog, which reuses one builder
        // per bind.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Activity activity = getActivity();
        Object[] titleArgs = new Object[1];
        ContentState contentState = content.getContentState();
        titleArgs[0] = contentState != null ? contentState.getValue() : null;
        builder.setTitle(activity.getString(R.string.channel_content_delete_title, titleArgs));
        // A null reason leaves the dialog without a message.
        builder.setMessage(content.getContentStateReason());
        // Delete sends the row's ContentView to the delete listener, and cancel only closes the
        // dialog.
        builder.setPositiveButton(getActivity().getString(R.string.delete), new DialogInterface.OnClickListener() {
          @Override
          public final void onClick(DialogInterface dialog, int which) {
            ClickListener<ContentView> deleteClickListener = getDeleteListener();
            if (deleteClickListener != null) {
              deleteClickListener.onClick(contentView);
            }
          }
        });
        builder.setNegativeButton(getActivity().getString(R.string.cancel), null);
        builder.create().show();
      }
    });

    // Reactions, comments, counts and the menu are wired only when the member is APPROVED in the
    // channel and the content itself is APPROVED. Any other combination clears those listeners.
    if ((channel != null ? channel.getChannelMemberState() : null) == ChannelMemberState.APPROVED && content.getContentState() == ContentState.APPROVED) {
      // The shared ReactionPopups.instance receives ivLike, the row's ContentView and the parent's
      // content click listener.
      ReactionPopups.Companion reactionPopup = ReactionPopups.instance;
      AppCompatActivity activity = this.getActivity();
      ImageView likeButton = this.binding.viewholderChannelContentTypeGeneralLayout.ivLike;
      Intrinsics.checkExpressionValueIsNotNull(likeButton, "binding.viewholderChanne…tTypeGeneralLayout.ivLike");
      reactionPopup.showReactionPopup(activity, likeButton, contentView, this.getContentClickListener());
      // A tap on the comment icon goes to the item click listener.
      this.binding.viewholderChannelContentTypeGeneralLayout.ivComment.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          ClickListener<ContentView> contentClickListener = getItemClickListener();
          if (contentClickListener != null) {
            contentClickListener.onClick(contentView);
          }
        }
      });
      // A tap on the comment count goes to the follow listener.
      this.binding.viewholderChannelContentTypeGeneralLayout.lblCommentCount.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          ClickListener<ContentView> followListener = getFollowListener();
          if (followListener != null) {
            followListener.onClick(contentView);
          }
        }
      });
      // When there are reactions, updateReactions has set ivLike's listener to call this label, so
      // that route reaches the open listener as well.
      this.binding.viewholderChannelContentTypeGeneralLayout.lblLikeCount.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          ClickListener<ContentView> openListener = getOpenListener();
          if (openListener != null) {
            openListener.onClick(contentView);
          }
        }
      });
      // The icon row gets the same open listener as the like-count label.
      this.reactionIcons.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          ClickListener<ContentView> openListener = getOpenListener();
          if (openListener != null) {
            openListener.onClick(contentView);
          }
        }
      });
      this.binding.viewholderChannelContentTypeGeneralLayout.ivFollow.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          // Logs the follow through analytics, which resolves the lazy analytics on the first tap.
          // It then opens the popup menu anchored on the tapped view.
          channelsAnalyticsOf(ContentGeneralViewHolder.this).onFollow();
          ContentGeneralViewHolder holder = ContentGeneralViewHolder.this;
          Intrinsics.checkExpressionValueIsNotNull(it, "it");
          holder.showPopupMenu(it, contentView);
        }
      });
    } else {
      // clearClickListeners removes the listeners of the icon row, the comment icon and both count
      // labels. ivFollow is cleared separately, and the other listeners set above stay.
      this.clearClickListeners();
      this.binding.viewholderChannelContentTypeGeneralLayout.ivFollow.setOnClickListener(null);
    }

    // Both flags run after every listener above has been attached. Clearing here undoes the
    // approved-member wiring, so this step must stay last.
    if (hideActionSheet) {
      this.hideBottomActionSheet();
      this.clearClickListeners();
    }

    // With both flags set, the two steps simply run twice.
    if (forceHideActionSheet) {
      this.hideBottomActionSheet();
      this.clearClickListeners();
    }

  }

  public final void openChannelInfo(String selectedChannelId) {
    // The uuid may be null for a channel-published post whose channel is missing.
    Intent intent = ChannelInfoActivity.Companion.newIntent(this.getActivity(), selectedChannelId);
    this.getActivity().startActivity(intent);
  }

  /**
   * The adapter gets its own copy of the list, and the pager is reset to page 0. The dot indicator
   * is only shown and built for two or more documents.
   */
  public final void showDocumentAttachments(List<Attachment> attachmentList, String ownerId) {
    int documentCount;
    if (attachmentList != null) {
      documentCount = attachmentList.size();
    } else {
      documentCount = 0;
    }

    // Example: 1 document shows the pager without dots, while 0 documents or a null list hide the
    // whole section.
    if (documentCount > 0) {
      LinearLayout documentsLayout = this.binding.viewholderChannelContentTypeGeneralLayout.llDocumentsAttachments;
      Intrinsics.checkExpressionValueIsNotNull(documentsLayout, "binding.viewholderChanne…ut.llDocumentsAttachments");
      documentsLayout.setVisibility(0);
      ViewGroup pagerGroup = this.binding.viewholderChannelContentTypeGeneralLayout.viewpager;
      Intrinsics.checkExpressionValueIsNotNull(pagerGroup, "binding.viewholderChanne…peGeneralLayout.viewpager");
      pagerGroup.setVisibility(0);
      AppCompatActivity adapterActivityContext = this.getActivity();
      ArrayList<Attachment> elementData = new ArrayList<>(attachmentList);
      RequestManager requestManager = this.glide;
      // A new adapter is made on every bind that has documents, and it replaces the pager's
      // previous adapter.
      this.documentAdapter = new AttachmentPagerAdapter(adapterActivityContext, elementData, ownerId, null, requestManager);
      ViewPager pager = this.binding.viewholderChannelContentTypeGeneralLayout.viewpager;
      Intrinsics.checkExpressionValueIsNotNull(pager, "binding.viewholderChanne…peGeneralLayout.viewpager");
      pager.setAdapter(this.documentAdapter);
      ViewPager currentPager = this.binding.viewholderChannelContentTypeGeneralLayout.viewpager;
      Intrinsics.checkExpressionValueIsNotNull(currentPager, "binding.viewholderChanne…peGeneralLayout.viewpager");
      // Page 0 is selected before the page listener is attached, so that selection does not pass
      // through the listener below.
      currentPager.setCurrentItem(0);
      if (documentCount > 1) {
        RelativeLayout indicator = this.binding.viewholderChannelContentTypeGeneralLayout.viewPagerIndicator;
        Intrinsics.checkExpressionValueIsNotNull(indicator, "binding.viewholderChanne…Layout.viewPagerIndicator");
        indicator.setVisibility(0);
        // Built after the adapter is set, because the indicator reads its page count from
        // documentAdapter.
        this.buildDocumentIndicator();
      } else {
        // With one document the dot row is hidden. The dots and page count from an earlier post
        // stay in their fields.
        RelativeLayout indicator = this.binding.viewholderChannelContentTypeGeneralLayout.viewPagerIndicator;
        Intrinsics.checkExpressionValueIsNotNull(indicator, "binding.viewholderChanne…Layout.viewPagerIndicator");
        indicator.setVisibility(8);
      }

      // Earlier listeners are removed first, so a recycled row does not collect one listener per
      // bind.
      this.binding.viewholderChannelContentTypeGeneralLayout.viewpager.clearOnPageChangeListeners();
      this.binding.viewholderChannelContentTypeGeneralLayout.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Every dot is reset to the unselected drawable, then only the dot at the selected index
        // is highlighted. The loop bound comes from the page count stored when the indicator was
        // built.
        @Override
        public void onPageSelected(int index) {
          Integer pageCountValue = getDocumentPageCount(ContentGeneralViewHolder.this);
          // The count is unboxed with no null check, so this listener relies on
          // buildDocumentIndicator having run.
          int pageCount = pageCountValue.intValue();

          // The first pass resets every dot. Example: moving from page 0 to page 2 of 3 clears
          // dots 0 to 2, then dot 2 is selected.
          for (int i = 0; i < pageCount; ++i) {
            ArrayList<ImageView> dots = getDocumentDots(ContentGeneralViewHolder.this);
            if (dots != null) {
              ImageView dot = dots.get(i);
              if (dot != null) {
                dot.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_selected_item_dot));
              }
            }
          }

          ArrayList<ImageView> dots = getDocumentDots(ContentGeneralViewHolder.this);
          if (dots != null) {
            // There is one dot per page, so the selected page index is also a dot index.
            ImageView selectedDot = dots.get(index);
            if (selectedDot != null) {
              selectedDot.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.selected_item_dot));
            }
          }
        }
      });
    } else {
      LinearLayout documentsLayout = this.binding.viewholderChannelContentTypeGeneralLayout.llDocumentsAttachments;
      Intrinsics.checkExpressionValueIsNotNull(documentsLayout, "binding.viewholderChanne…ut.llDocumentsAttachments");
      documentsLayout.setVisibility(8);
      ViewGroup pagerGroup = this.binding.viewholderChannelContentTypeGeneralLayout.viewpager;
      Intrinsics.checkExpressionValueIsNotNull(pagerGroup, "binding.viewholderChanne…peGeneralLayout.viewpager");
      pagerGroup.setVisibility(8);
    }
  }

  /**
   * Mirrors showDocumentAttachments for images and videos. The empty branch also hides the media
   * indicator.
   */
  public final void showMediaAttachments(List<Attachment> attachmentList, String ownerId) {
    int mediaCount;
    if (attachmentList != null) {
      mediaCount = attachmentList.size();
    } else {
      mediaCount = 0;
    }

    if (mediaCount > 0) {
      LinearLayout mediaLayout = this.binding.viewholderChannelContentTypeGeneralLayout.llMediaAttachments;
      Intrinsics.checkExpressionValueIsNotNull(mediaLayout, "binding.viewholderChanne…Layout.llMediaAttachments");
      mediaLayout.setVisibility(0);
      ViewGroup pagerGroup = this.binding.viewholderChannelContentTypeGeneralLayout.viewpagerMedia;
      Intrinsics.checkExpressionValueIsNotNull(pagerGroup, "binding.viewholderChanne…eralLayout.viewpagerMedia");
      pagerGroup.setVisibility(0);
      AppCompatActivity adapterActivityContext = this.getActivity();
      ArrayList<Attachment> elementData = new ArrayList<>(attachmentList);
      RequestManager requestManager = this.glide;
      // As with the document pager, each bind makes a new adapter over a copy of the list.
      this.mediaAdapter = new AttachmentPagerAdapter(adapterActivityContext, elementData, ownerId, null, requestManager);
      ViewPager pager = this.binding.viewholderChannelContentTypeGeneralLayout.viewpagerMedia;
      Intrinsics.checkExpressionValueIsNotNull(pager, "binding.viewholderChanne…eralLayout.viewpagerMedia");
      pager.setAdapter(this.mediaAdapter);
      ViewPager currentPager = this.binding.viewholderChannelContentTypeGeneralLayout.viewpagerMedia;
      Intrinsics.checkExpressionValueIsNotNull(currentPager, "binding.viewholderChanne…eralLayout.viewpagerMedia");
      currentPager.setCurrentItem(0);
      // Example: one image hides the dots, and three images show three dots with the first one
      // selected.
      if (mediaCount > 1) {
        RelativeLayout indicator = this.binding.viewholderChannelContentTypeGeneralLayout.viewPagerIndicatorMedia;
        Intrinsics.checkExpressionValueIsNotNull(indicator, "binding.viewholderChanne…t.viewPagerIndicatorMedia");
        indicator.setVisibility(0);
        this.buildMediaIndicator();
      } else {
        RelativeLayout indicator = this.binding.viewholderChannelContentTypeGeneralLayout.viewPagerIndicatorMedia;
        Intrinsics.checkExpressionValueIsNotNull(indicator, "binding.viewholderChanne…t.viewPagerIndicatorMedia");
        indicator.setVisibility(8);
      }

      // Clearing before adding keeps exactly one page listener on the media pager.
      this.binding.viewholderChannelContentTypeGeneralLayout.viewpagerMedia.clearOnPageChangeListeners();
      this.binding.viewholderChannelContentTypeGeneralLayout.viewpagerMedia.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {
          Integer pageCountValue = getMediaPageCount(ContentGeneralViewHolder.this);
          // As in the document listener, the media count is unboxed with no null check.
          int pageCount = pageCountValue.intValue();

          for (int i = 0; i < pageCount; ++i) {
            ArrayList<ImageView> dots = getMediaDots(ContentGeneralViewHolder.this);
            if (dots != null) {
              ImageView dot = dots.get(i);
              if (dot != null) {
                dot.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_selected_item_dot));
              }
            }
          }

          ArrayList<ImageView> dots = getMediaDots(ContentGeneralViewHolder.this);
          if (dots != null) {
            // index comes from the media pager and picks the matching media dot.
            ImageView selectedDot = dots.get(index);
            if (selectedDot != null) {
              selectedDot.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.selected_item_dot));
            }
          }
        }
      });
    } else {
      LinearLayout mediaLayout = this.binding.viewholderChannelContentTypeGeneralLayout.llMediaAttachments;
      Intrinsics.checkExpressionValueIsNotNull(mediaLayout, "binding.viewholderChanne…Layout.llMediaAttachments");
      mediaLayout.setVisibility(8);
      ViewGroup pagerGroup = this.binding.viewholderChannelContentTypeGeneralLayout.viewpagerMedia;
      Intrinsics.checkExpressionValueIsNotNull(pagerGroup, "binding.viewholderChanne…eralLayout.viewpagerMedia");
      pagerGroup.setVisibility(8);
      RelativeLayout indicator = this.binding.viewholderChannelContentTypeGeneralLayout.viewPagerIndicatorMedia;
      Intrinsics.checkExpressionValueIsNotNull(indicator, "binding.viewholderChanne…t.viewPagerIndicatorMedia");
      indicator.setVisibility(8);
    }

  }

  /**
   * true caps the label at 10 lines and shows "see more"; false uses Integer.MAX_VALUE to remove
   * the cap and hides it. The markdown is rendered again in both cases, and LinkMovementMethod
   * makes links in the spans clickable.
   */
  @SuppressLint("SetTextI18n")
  public final void updateDescriptionExpansion(boolean expanded) {
    if (expanded) {
      TextView seeMore = this.seeMoreLabel;
      Intrinsics.checkExpressionValueIsNotNull(seeMore, "tvSeeMore");
      seeMore.setVisibility(0);
      TextView label = this.contentLabel;
      Intrinsics.checkExpressionValueIsNotNull(label, "lblContent");
      // The collapsed state: 10 lines, as after a fresh bind, with see more visible.
      label.setMaxLines(10);
      Markwon currentMarkwon = this.markwon;
      if (currentMarkwon != null) {
        // The stored descriptionText is rendered again under the new line limit. Nothing is
        // rendered while markwon is null.
        currentMarkwon.setMarkdown(this.contentLabel, descriptionText);
      }
    } else {
      TextView label = this.contentLabel;
      Intrinsics.checkExpressionValueIsNotNull(label, "lblContent");
      label.setMaxLines(Integer.MAX_VALUE);
      TextView seeMore = this.seeMoreLabel;
      Intrinsics.checkExpressionValueIsNotNull(seeMore, "tvSeeMore");
      seeMore.setVisibility(8);
      Markwon currentMarkwon = this.markwon;
      if (currentMarkwon != null) {
        currentMarkwon.setMarkdown(this.contentLabel, descriptionText);
      }
    }

    TextView label = this.contentLabel;
    Intrinsics.checkExpressionValueIsNotNull(label, "lblContent");
    // The movement method is set on every call, so links stay tappable after each re-render.
    label.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public final void openContactDetail(String userId) {
    // userId comes from the content's user uuid. It is passed only for authors not flagged as
    // deleted.
    this.getActivity().startActivity(ContactDetailActivity.createIntent(this.getActivity(), userId));
  }

  @Override
  @NotNull
  public Koin getKoin() {
    return KoinComponent.DefaultImpls.getKoin(this);
  }

  public final void clearClickListeners() {
    // Only these four views lose their listeners. ivLike, the location, report, state and author
    // views keep theirs.
    this.reactionIcons.setOnClickListener(null);
    this.binding.viewholderChannelContentTypeGeneralLayout.ivComment.setOnClickListener(null);
    this.binding.viewholderChannelContentTypeGeneralLayout.lblCommentCount.setOnClickListener(null);
    this.binding.viewholderChannelContentTypeGeneralLayout.lblLikeCount.setOnClickListener(null);
  }

  @NotNull
  public final ChannelContentTypeGeneralBinding getBinding() {
    return this.binding;
  }

  public final ChannelsAnalytics getChannelsAnalytics() {
    Lazy lazy = this.channelsAnalytics$delegate;
    // The Lazy resolves ChannelsAnalytics from the root scope on the first call and returns that
    // same instance afterwards.
    KProperty property = propertyRefs[1];
    return (ChannelsAnalytics) lazy.getValue();
  }

  public final ThemeColorPalette getColorPalette() {
    Lazy lazy = this.colorPalette$delegate;
    KProperty property = propertyRefs[0];
    return (ThemeColorPalette) lazy.getValue();
  }

  @NotNull
  public final RequestManager getGlide() {
    return this.glide;
  }

  /**
   * The action row background is set to white, and the bottom sheet is removed from layout.
   */
  public final void hideBottomActionSheet() {
    // Sets llyAction's background to white and makes the sheet GONE. Nothing in this class makes
    // the sheet visible again.
    this.binding.viewholderChannelContentTypeGeneralLayout.llyAction.setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.white));
    LinearLayout bottomActionSheet = this.binding.viewholderChannelContentTypeGeneralLayout.lytBottomActionSheet;
    Intrinsics.checkExpressionValueIsNotNull(bottomActionSheet, "binding.viewholderChanne…yout.lytBottomActionSheet");
    bottomActionSheet.setVisibility(8);
  }

  public final void openPersonaList() {
    // Within this class it is reached only from the name and avatar taps on one's own post.
    this.getActivity().startActivity(PersonaListActivity.Companion.newIntent(this.getActivity()));
  }

  /**
   * Rebuilds the document dots from the adapter's page count, so it must run after documentAdapter
   * is set. removeAllViews comes first so a rebind does not append a second row of dots. With 3
   * pages, 3 dots are added and dot 0 starts selected.
   */
  public final void buildDocumentIndicator() {
    this.binding.viewholderChannelContentTypeGeneralLayout.viewPagerIndicatorLayout.removeAllViews();
    AttachmentPagerAdapter pagerAdapter = documentAdapter;
    // documentAdapter must already be set. A null adapter leaves the count null, and the next line
    // throws when it unboxes it.
    documentPageCount = pagerAdapter != null ? Integer.valueOf(pagerAdapter.getCount()) : null;
    // The constructor argument is only a capacity. The list starts empty, and add(i, ...) below
    // appends because i equals the list's size each time.
    documentDots = new ArrayList<>(documentPageCount.intValue());

    int pageCount = documentPageCount.intValue();
    for (int i = 0; i < pageCount; i++) {
      ArrayList<ImageView> dots = documentDots;
      if (dots != null) {
        dots.add(i, new ImageView(getActivity()));
      }

      dots = documentDots;
      if (dots != null) {
        ImageView dot = dots.get(i);
        if (dot != null) {
          // Every dot starts unselected, and the first one is switched to selected after the loop.
          dot.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.non_selected_item_dot));
        }
      }

      // -2 is WRAP_CONTENT for both dimensions. setMargins takes pixels, so each dot gets 4 px on
      // the left and right.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
      params.setMargins(4, 0, 4, 0);
      dots = documentDots;
      if (dots != null) {
        ImageView dot = dots.get(i);
        if (dot != null) {
          // The index is copied to a final local so each dot's listener jumps to its own page.
          final int position = i;
          dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
              ViewPager pager = getBinding().viewholderChannelContentTypeGeneralLayout.viewpager;
              Intrinsics.checkExpressionValueIsNotNull(pager, "binding.viewholderChanne…peGeneralLayout.viewpager");
              // Example: tapping the third dot selects page 2, which fires onPageSelected and
              // moves the highlight.
              pager.setCurrentItem(position);
            }
          });
        }
      }

      LinearLayout indicatorLayout = this.binding.viewholderChannelContentTypeGeneralLayout.viewPagerIndicatorLayout;
      ArrayList<ImageView> addedDots = this.documentDots;
      // Each dot is added to the document indicator layout with the 4 px side margins.
      indicatorLayout.addView(addedDots != null ? addedDots.get(i) : null, params);
    }

    ArrayList<ImageView> dots = documentDots;
    if (dots != null) {
      // get(0) needs at least one page. This holds because showDocumentAttachments builds the
      // indicator only for two or more documents.
      ImageView firstDot = dots.get(0);
      if (firstDot != null) {
        firstDot.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.selected_item_dot));
      }
    }

  }

  /**
   * Same as the document indicator, but for the media pager. It relies on mediaAdapter already
   * being assigned and is only called when there is more than one page, so dots.get(0) has an
   * element.
   */
  public final void buildMediaIndicator() {
    this.binding.viewholderChannelContentTypeGeneralLayout.viewPagerIndicatorLayoutMedia.removeAllViews();
    AttachmentPagerAdapter pagerAdapter = mediaAdapter;
    // Same precondition as the document indicator: mediaAdapter must already be set, or unboxing
    // the null count throws.
    mediaPageCount = pagerAdapter != null ? Integer.valueOf(pagerAdapter.getCount()) : null;
    mediaDots = new ArrayList<>(mediaPageCount.intValue());

    int pageCount = mediaPageCount.intValue();
    for (int i = 0; i < pageCount; ++i) {
      ArrayList<ImageView> dots = mediaDots;
      if (dots != null) {
        // New ImageViews are made each time, so dots from an earlier post go away with the removed
        // views.
        dots.add(i, new ImageView(this.getActivity()));
      }

      dots = mediaDots;
      if (dots != null) {
        ImageView dot = dots.get(i);
        if (dot != null) {
          dot.setImageDrawable(ContextCompat.getDrawable(this.getActivity(), R.drawable.non_selected_item_dot));
        }
      }

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
      params.setMargins(4, 0, 4, 0);
      dots = mediaDots;
      if (dots != null) {
        ImageView dot = dots.get(i);
        if (dot != null) {
          final int position = i;
          // Tapping a media dot moves the media pager to that dot's page.
          dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
              ViewPager pager = getBinding().viewholderChannelContentTypeGeneralLayout.viewpagerMedia;
              Intrinsics.checkExpressionValueIsNotNull(pager, "binding.viewholderChanne…eralLayout.viewpagerMedia");
              pager.setCurrentItem(position);
            }
          });
        }
      }

      LinearLayout indicatorLayout = this.binding.viewholderChannelContentTypeGeneralLayout.viewPagerIndicatorLayoutMedia;
      ArrayList<ImageView> addedDots = this.mediaDots;
      // Dots go into the media indicator layout, which is separate from the document one.
      indicatorLayout.addView(addedDots != null ? addedDots.get(i) : null, params);
    }

    ArrayList<ImageView> dots = mediaDots;
    if (dots != null) {
      ImageView firstDot = dots.get(0);
      if (firstDot != null) {
        firstDot.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.selected_item_dot));
      }
    }

  }
}
