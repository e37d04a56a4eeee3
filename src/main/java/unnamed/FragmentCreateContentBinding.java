/*
 * Declares the views and variables of the post-creation form and leaves variable handling to a
 * subclass. A subclass constructor passes every view in the positional order below, and this
 * constructor stores each one in a final field. It also registers the two included layouts'
 * bindings as contained bindings. Variables live in protected fields that the three getters read.
 * Storing them and wiring click listeners is left to the abstract setters, so the subclass decides
 * which flags they set and what each pass updates.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of fragment_create_content (CreatePostBinding builds it), the post form CreateContentFragment
 * shows: title, rich text editor and its toolbar, attachment icons and lists, channel and publisher
 * rows, location, reactions switch; variables viewModel, colorPalette, discardEnabled and the
 * form's click handlers.
 */
public abstract class FragmentCreateContentBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned only in the constructor, so it refers to the same view
     * for the binding's lifetime, and a null argument stays null.
     */
    public final LottieAnimationView animationViewContent;
    public final RecyclerView attachmentsRecyclerView;
    public final FrameLayout bottomBar;
    public final EditText etTaskTitleCreatePost;
    public final ImageView ivGallery;
    public final RoundedImageView ivChannelAvatar;
    public final ImageView ivDocument;
    public final ImageView ivCamera;
    public final ImageView ivLeftLocation;
    public final ImageView ivLink;
    public final ImageView ivLocation;
    public final ImageView quaternaryView;
    public final ImageView filterImageThree;
    public final ImageView statusImage;
    public final RoundedImageView ivUserIcon;
    public final RelativeLayout channelSection;
    public final RelativeLayout locationSection;
    public final LinearLayout lytRichTextToolbar;
    public final RelativeLayout mediaSection;
    public final RecyclerView mediaRecyclerView;
    public final RelativeLayout tertiaryTextView;
    public final RelativeLayout primaryTextView;
    public final RelativeLayout optionsLabel;
    public final RecyclerView recyclerViewDocuments;
    public final RecyclerView recyclerViewLinks;
    /**
     * These two are bindings of included layouts, not views; the editor and toolbar views are
     * reached through their own fields.
     */
    public final RichTextEditorBinding richTextLayout;
    public final RichTextToolbarBinding richTextToolbar;
    public final RelativeLayout rytCommentsReactions;
    public final RelativeLayout rytCountryCodeTitle;
    public final RelativeLayout septenaryTextView;
    public final RelativeLayout linkView;
    public final RelativeLayout rytPostinngAs;
    public final RelativeLayout rytTitleCreatePost;
    public final Switch reactionsCheckBox;
    public final TextView visibilityLabel;
    public final TextView addressEditText;
    public final TextView countryCodeLabel;
    public final TextView tvMessageLabel;
    public final TextView tvPostingAs;
    public final TextView leftLabel;
    public final TextView tvPostingIn;
    public final TextView rightLabel;
    public final TextView bottomLabel;
    public final TextView titleLabel;
    public final TextView reactionsLabel;

    /**
     * Mutable variables that nothing in this class assigns, so each stays null until a subclass
     * setter writes it.
     */
    protected ContentCreateViewModel viewModel;
    protected ThemeColorPalette postData;
    /**
     * A boxed Boolean, so it can be null as well as true or false, and code that unboxes it must
     * allow for null.
     */
    protected Boolean linkEnabled;
    /**
     * The listener fields hold click handlers that the subclass attaches to views during its
     * binding pass.
     */
    protected View.OnClickListener primaryClickListener;
    protected View.OnClickListener secondaryClickListener;
    protected View.OnClickListener tertiaryClickListener;
    protected View.OnClickListener quaternaryClickListener;
    protected View.OnClickListener quinaryClickListener;
    protected View.OnClickListener senaryClickListener;
    protected View.OnClickListener septenaryClickListener;

    /**
     * Arguments match by position only. Swapping two of the same type, such as two TextViews,
     * still compiles but puts each view in the other's field.
     */
    protected FragmentCreateContentBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView animationViewContent, RecyclerView attachmentsRecyclerView, FrameLayout bottomBar, EditText etTaskTitleCreatePost, ImageView ivGallery, RoundedImageView ivChannelAvatar, ImageView ivDocument, ImageView ivCamera, ImageView ivLeftLocation, ImageView ivLink, ImageView ivLocation, ImageView quaternaryView, ImageView filterImageThree, ImageView statusImage, RoundedImageView ivUserIcon, RelativeLayout channelSection, RelativeLayout locationSection, LinearLayout lytRichTextToolbar, RelativeLayout mediaSection, RecyclerView mediaRecyclerView, RelativeLayout tertiaryTextView, RelativeLayout primaryTextView, RelativeLayout optionsLabel, RecyclerView recyclerViewDocuments, RecyclerView recyclerViewLinks, RichTextEditorBinding richTextLayout, RichTextToolbarBinding richTextToolbar, RelativeLayout rytCommentsReactions, RelativeLayout rytCountryCodeTitle, RelativeLayout septenaryTextView, RelativeLayout linkView, RelativeLayout rytPostinngAs, RelativeLayout rytTitleCreatePost, Switch reactionsCheckBox, TextView visibilityLabel, TextView addressEditText, TextView countryCodeLabel, TextView tvMessageLabel, TextView tvPostingAs, TextView leftLabel, TextView tvPostingIn, TextView rightLabel, TextView bottomLabel, TextView titleLabel, TextView reactionsLabel) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.animationViewContent = animationViewContent;
        this.attachmentsRecyclerView = attachmentsRecyclerView;
        this.bottomBar = bottomBar;
        this.etTaskTitleCreatePost = etTaskTitleCreatePost;
        this.ivGallery = ivGallery;
        this.ivChannelAvatar = ivChannelAvatar;
        this.ivDocument = ivDocument;
        this.ivCamera = ivCamera;
        this.ivLeftLocation = ivLeftLocation;
        this.ivLink = ivLink;
        this.ivLocation = ivLocation;
        this.quaternaryView = quaternaryView;
        this.filterImageThree = filterImageThree;
        this.statusImage = statusImage;
        this.ivUserIcon = ivUserIcon;
        this.channelSection = channelSection;
        this.locationSection = locationSection;
        this.lytRichTextToolbar = lytRichTextToolbar;
        this.mediaSection = mediaSection;
        this.mediaRecyclerView = mediaRecyclerView;
        this.tertiaryTextView = tertiaryTextView;
        this.primaryTextView = primaryTextView;
        this.optionsLabel = optionsLabel;
        this.recyclerViewDocuments = recyclerViewDocuments;
        this.recyclerViewLinks = recyclerViewLinks;
        this.richTextLayout = richTextLayout;
        this.richTextToolbar = richTextToolbar;
        this.rytCommentsReactions = rytCommentsReactions;
        this.rytCountryCodeTitle = rytCountryCodeTitle;
        this.septenaryTextView = septenaryTextView;
        this.linkView = linkView;
        this.rytPostinngAs = rytPostinngAs;
        this.rytTitleCreatePost = rytTitleCreatePost;
        this.reactionsCheckBox = reactionsCheckBox;
        this.visibilityLabel = visibilityLabel;
        this.addressEditText = addressEditText;
        this.countryCodeLabel = countryCodeLabel;
        this.tvMessageLabel = tvMessageLabel;
        this.tvPostingAs = tvPostingAs;
        this.leftLabel = leftLabel;
        this.tvPostingIn = tvPostingIn;
        this.rightLabel = rightLabel;
        this.bottomLabel = bottomLabel;
        this.titleLabel = titleLabel;
        this.reactionsLabel = reactionsLabel;
        // setContainedBinding makes this binding the container of each included binding, so their
        // rebind requests are routed through this binding instead of being scheduled on their own.
        setContainedBinding(richTextLayout);
        setContainedBinding(richTextToolbar);
    }

    /**
     * Returns the view model field, null until the subclass stores one.
     */
    public ContentCreateViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Returns postData, which holds a palette only if the subclass's setColorPalette stores it
     * there.
     */
    public ThemeColorPalette getColorPalette() {
        return postData;
    }

    /**
     * Returns linkEnabled, which is null until a subclass stores a value there.
     */
    public Boolean getDiscardEnabled() {
        return linkEnabled;
    }

    /**
     * Abstract setters: the subclass chooses where each value is kept and when the views refresh.
     */
    public abstract void setViewModel(ContentCreateViewModel viewModel);

    public abstract void setColorPalette(ThemeColorPalette colorPalette);

    public abstract void setDiscardEnabled(Boolean discardEnabled);

    /**
     * Each click setter receives a View.OnClickListener, and the subclass decides which view it is
     * attached to and when.
     */
    public abstract void setOnChannelClick(View.OnClickListener listener);

    public abstract void setOnCameraClick(View.OnClickListener listener);

    public abstract void setOnPublisherClick(View.OnClickListener listener);

    public abstract void setOnClearClick(View.OnClickListener listener);

    public abstract void setOnLocationClick(View.OnClickListener listener);

    public abstract void setOnGalleryClick(View.OnClickListener listener);

    public abstract void setOnLocationEditClick(View.OnClickListener listener);

    public abstract void setOnNoOpClick(View.OnClickListener listener);
}
