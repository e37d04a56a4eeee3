/*
 * Holds the views of the channel settings screen and its three layout variables in one abstract
 * binding. The constructor takes each view reference once and keeps it in a public final field, so
 * callers reach the views directly without lookups and cannot reassign them. The three variables
 * are read through plain getters, but their setters are abstract, so a concrete subclass decides
 * how a value is stored and how the views react. Until a setter has run, its getter returns null.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of fragment_channel_settings (ChatInfoBinding builds it), the channel info screen
 * ChannelSettingsFragment shows: followers row, notifications row with its switch, attachment
 * shortcuts; variables viewModel, colorPalette, clickListener.
 */
public abstract class ChannelSettingsBinding extends ViewDataBinding {
    /**
     * Fields follow the order of the constructor parameters. A subclass must pass views in that
     * same order, because many share a type and a swap would still compile.
     */
    public final LottieAnimationView animationViewFollowers;
    public final HorizontalScrollView hsvAttachments;
    public final ImageView ivUserIcon;
    public final ImageView imgFollowersOverflow;
    public final LinearLayout lytAttachments;
    public final RecyclerView recyclerView;
    public final RelativeLayout rytAttachments;
    public final RelativeLayout rytFiles;
    public final RelativeLayout rytLinks;
    public final RelativeLayout rytLocations;
    public final RelativeLayout rytMedia;
    public final RelativeLayout stateView;
    public final RelativeLayout labelView;
    public final RelativeLayout rytNotifications;
    public final RelativeLayout rytStarredContent;
    public final Switch switchNotifications;
    public final TextView rytInvite;
    public final TextView subtitleView;
    public final TextView detailView;

    /**
     * These are protected and nothing in this class assigns them; only a subclass writes them.
     */
    protected ChannelInfoViewModel mViewModel;
    protected ThemeColorPalette mColorPalette;
    protected View.OnClickListener mClickListener;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observable
     * fields from it.
     */
    protected ChannelSettingsBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView animationViewFollowers, HorizontalScrollView hsvAttachments, ImageView ivUserIcon,
            ImageView imgFollowersOverflow, LinearLayout lytAttachments, RecyclerView recyclerView,
            RelativeLayout rytAttachments, RelativeLayout rytFiles, RelativeLayout rytLinks,
            RelativeLayout rytLocations, RelativeLayout rytMedia, RelativeLayout stateView, RelativeLayout labelView,
            RelativeLayout rytNotifications, RelativeLayout rytStarredContent, Switch switchNotifications,
            TextView rytInvite, TextView subtitleView, TextView detailView) {
        super(bindingComponent, root, localFieldCount);
        this.animationViewFollowers = animationViewFollowers;
        this.hsvAttachments = hsvAttachments;
        this.ivUserIcon = ivUserIcon;
        this.imgFollowersOverflow = imgFollowersOverflow;
        this.lytAttachments = lytAttachments;
        this.recyclerView = recyclerView;
        this.rytAttachments = rytAttachments;
        this.rytFiles = rytFiles;
        this.rytLinks = rytLinks;
        this.rytLocations = rytLocations;
        this.rytMedia = rytMedia;
        this.stateView = stateView;
        this.labelView = labelView;
        this.rytNotifications = rytNotifications;
        this.rytStarredContent = rytStarredContent;
        this.switchNotifications = switchNotifications;
        this.rytInvite = rytInvite;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    /**
     * Returns whatever the subclass last stored, or null before setViewModel has run.
     */
    public ChannelInfoViewModel getViewModel() {
        return mViewModel;
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Abstract, so each concrete binding supplies how the model is stored and when the views
     * refresh.
     */
    public abstract void setViewModel(ChannelInfoViewModel viewModel);

    public abstract void setColorPalette(ThemeColorPalette colorPalette);

    /**
     * The listener is kept by the subclass; this class never attaches it to any view itself.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
