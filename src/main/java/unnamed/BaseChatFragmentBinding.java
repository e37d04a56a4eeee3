/*
 * An abstract data-binding base for a chat screen. It holds final references to the app bar,
 * toolbar, message list, loader, progress ring, composer views, input field and the two notice
 * layouts, plus one mutable palette field. A concrete binding finds the views in its inflated
 * layout and passes them to the protected constructor in this parameter order. Each view is stored
 * once and cannot be replaced later, so the palette in viewModel is the only state that changes
 * after construction.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

/**
 * Binding of activity_chat_detail (ChatFragmentBinding builds it): the chat screen's toolbar,
 * message list, loader, composer and the blocked/deleted notices; the palette in viewModel colours
 * the toolbar and composer.
 */
public abstract class BaseChatFragmentBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final FrameLayout attachmentAudioFragment;
    public final ImageView imageViewArrowDown;
    public final ImageView ivAddAttachment;
    public final ImageView ivPrivate;
    public final ImageView ivSend;
    public final RelativeLayout inputContainer;
    public final LinearLayout llComposer;
    public final LinearLayout lytLoader;
    public final ColorfulRingProgressView progressView;
    public final RecyclerView recyclerView;
    public final RelativeLayout rytUserBlocked;
    public final RelativeLayout rytUserDeleted;
    public final TextView textView2;
    public final Toolbar toolbar;
    public final EditText messageInput;

    /**
     * The palette stays null until a subclass assigns it, because this base declares no accessor
     * for it; code that reads it must handle null.
     */
    protected ThemeColorPalette viewModel;

    protected BaseChatFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, FrameLayout attachmentAudioFragment, ImageView imageViewArrowDown,
            ImageView ivAddAttachment, ImageView ivPrivate, ImageView ivSend, RelativeLayout inputContainer,
            LinearLayout llComposer, LinearLayout lytLoader, ColorfulRingProgressView progressView,
            RecyclerView recyclerView, RelativeLayout rytUserBlocked, RelativeLayout rytUserDeleted,
            TextView textView2, Toolbar toolbar, EditText messageInput) {
        // ViewDataBinding gets the binding component, root view and local field count before any
        // view is stored; that count sets how many observable fields the base tracks for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.attachmentAudioFragment = attachmentAudioFragment;
        this.imageViewArrowDown = imageViewArrowDown;
        this.ivAddAttachment = ivAddAttachment;
        this.ivPrivate = ivPrivate;
        this.ivSend = ivSend;
        this.inputContainer = inputContainer;
        this.llComposer = llComposer;
        this.lytLoader = lytLoader;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.rytUserBlocked = rytUserBlocked;
        this.rytUserDeleted = rytUserDeleted;
        this.textView2 = textView2;
        this.toolbar = toolbar;
        this.messageInput = messageInput;
    }
}
