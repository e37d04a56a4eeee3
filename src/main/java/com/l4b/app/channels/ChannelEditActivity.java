/*
 * Loads one channel by its UUID through a view model, shows its title, description, icon, banner,
 * access type and posting switch, and lets the user save edits or delete the channel. onCreate
 * takes the UUID from saved state or the launching intent and builds the view model with it. It
 * then observes the channel data: on success it stores the channel, seeds the access type in both
 * the view model and the accessType field, and observes workspace detail so that bindChannel can
 * fill the form for the current user. Image edits pass through a permission request and a crop
 * screen, and onActivityResult routes the result by pendingCategory to the view model's banner or
 * icon file. Saving runs from the menu through confirmUpdate, saveChannel and updateChannel;
 * deleting runs through confirmDelete and deleteChannel. Every path needs binding and viewModel,
 * and onCreate assigns both.
 */
package com.l4b.app.channels;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.l4b.app.MainActivity;
import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.ChannelAccessType;
import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelPostSetting;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.constant.UserRole;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.ChannelHolder;
import com.l4b.app.repository.models.ChannelSetting;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.WorkspaceDetailView;
import com.latch.app.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppPreferences;
import com.bumptech.glide.request.BaseRequestOptions;
import unnamed.ChannelEditViewModel;
import unnamed.ActivityChannelEditBinding;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import unnamed.ContextBuilderHolder;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LegalCaseDetailFragment;
import unnamed.LegalDealDetailFragment;
import unnamed.ListCallback;
import unnamed.Logger2;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import com.bumptech.glide.request.RequestOptions;
import unnamed.Resource;
import kotlin.text.StringsKt;
import unnamed.ThemeColorPalette;

/**
 * Keeps the loaded channel and the form state that the observers and click handlers share.
 * accessType keeps the value the channel had when it was loaded, while the view model holds the
 * user's current choice; confirmUpdate compares the two.
 */
public final class ChannelEditActivity extends AppCompatActivity {
    /**
     * Holds one reference, to the colorPalette property. The static block fills it, and
     * getColorPalette reads index 0.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Shared factory whose createIntent builds the intent that opens this screen.
     */
    public static final ChannelEditActivity.Launcher launcher;
    /**
     * Set only when the permission callback in requestImage runs, and read in onActivityResult to
     * tell a banner crop from an icon crop. BANNER goes to the banner; null and every other value
     * go to the icon.
     */
    public AttachmentCategory pendingCategory;
    @NotNull
    public ChannelEditViewModel viewModel;
    /**
     * showChannelFragment sets this for LEGAL_DEAL channels. saveChannel passes the channel to it
     * before updating.
     */
    public LegalDealDetailFragment legalDealFragment;
    /**
     * showChannelFragment sets this for LEGAL_CASE channels. saveChannel passes the channel to it
     * in the same way.
     */
    public LegalCaseDetailFragment legalCaseFragment;
    /**
     * Copied from the loaded channel on each successful channel emission; null if the channel is
     * null.
     */
    public ChannelType channelType;
    /**
     * Null until the first successful channel emission and replaced on each one after that.
     * saveChannel tolerates null by skipping the fragment step.
     */
    public Channel channel;
    /**
     * Found in onCreate. The channel observer checks it when the publisher brackets are ADMIN, and
     * updateChannel sends its checked state to the view model.
     */
    public Switch postSwitch;
    /**
     * Changes only through setFragmentShown and the home button. While it is true, the update menu
     * item is hidden and home pops the back stack instead of closing the screen.
     */
    public boolean fragmentShown;
    @NotNull
    public ActivityChannelEditBinding binding;
    /**
     * The access type the channel had when it was last loaded. Radio clicks leave it unchanged, so
     * it stays the baseline for confirmUpdate.
     */
    public ChannelAccessType accessType;
    /**
     * Resolved on the first getColorPalette call through ColorPaletteProvider, which receives this
     * activity and two null arguments; later calls return the same palette.
     */
    public final Lazy colorPalette$delegate = LazyKt.lazy(new ColorPaletteProvider(this, null, null));
    /**
     * Glide options for the banner: the card background as placeholder, with a fit-center
     * transform. bindChannel and loadBanner both use them.
     */
    public final RequestOptions bannerOptions;
    /**
     * Glide options for the icon: the profile placeholder and a circle crop. bindChannel and
     * loadIcon both use them, so remote and freshly cropped icons look the same.
     */
    public final RequestOptions iconOptions;

    static {
        // Registers the colorPalette property reference. getColorPalette reads it, but its value
        // comes only from the lazy delegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(ChannelEditActivity.class), "colorPalette",
                "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        properties[0] = colorPaletteProperty;
        $$delegatedProperties = properties;
        // Built with the marker constructor, which just delegates to the no-argument one.
        launcher = new ChannelEditActivity.Launcher(null);
    }

    /**
     * Builds both Glide option sets once per activity, so each image load reuses them instead of
     * rebuilding the chain.
     */
    public ChannelEditActivity() {
        BaseRequestOptions bannerRequest = ((RequestOptions) new RequestOptions().placeholder(R.drawable.channel_card_background))
                .transform(new FitCenter());
        // Throws if the options chain returned null. The string is only the message for that
        // exception.
        Intrinsics.checkExpressionValueIsNotNull(bannerRequest, "RequestOptions()\n       \u2026  .transform(FitCenter())");
        bannerOptions = (RequestOptions) bannerRequest;
        BaseRequestOptions iconRequest = ((RequestOptions) new RequestOptions().placeholder(R.drawable.channel_profile_placeholder))
                .transform(new CircleCrop());
        Intrinsics.checkExpressionValueIsNotNull(iconRequest, "RequestOptions()\n       \u2026 .transform(CircleCrop())");
        iconOptions = (RequestOptions) iconRequest;
    }

    /**
     * The access$ methods let the anonymous listeners and observers below reach members of this
     * activity. Each one forwards a single call or assignment and adds no checks.
     */
    public static final void access$deleteChannel(ChannelEditActivity activity) {
        activity.deleteChannel();
    }

    public static final void access$requestImage(ChannelEditActivity activity, AttachmentCategory category) {
        activity.requestImage(category);
    }

    public static final void access$setAccessType(ChannelEditActivity activity, ChannelAccessType accessType) {
        activity.accessType = accessType;
    }

    public static final void access$setChannelType(ChannelEditActivity activity, ChannelType channelType) {
        activity.channelType = channelType;
    }

    public static final void access$setChannel(ChannelEditActivity activity, Channel channel) {
        activity.channel = channel;
    }

    public static final void access$bindChannel(ChannelEditActivity activity, Channel channel, User user) {
        activity.bindChannel(channel, user);
    }

    public static final void access$showMessage(ChannelEditActivity activity, String message) {
        activity.showMessage(message);
    }

    public static final void access$confirmDelete(ChannelEditActivity activity) {
        activity.confirmDelete();
    }

    public static final void access$setPendingCategory(ChannelEditActivity activity, AttachmentCategory category) {
        activity.pendingCategory = category;
    }

    public static final void access$showErrorDialog(ChannelEditActivity activity, String message) {
        activity.showErrorDialog(message);
    }

    public static final Channel access$getChannel(ChannelEditActivity activity) {
        return activity.channel;
    }

    public static final Switch access$getPostSwitch(ChannelEditActivity activity) {
        return activity.postSwitch;
    }

    public static final void access$onAccessTypeChanged(ChannelEditActivity activity) {
        activity.onAccessTypeChanged();
    }

    public static final void access$updateAccessRadios(ChannelEditActivity activity) {
        activity.updateAccessRadios();
    }

    public static final void access$saveChannel(ChannelEditActivity activity) {
        activity.saveChannel();
    }

    /**
     * Posts the focus request 100 milliseconds later on a Handler bound to the calling thread's
     * looper, so it runs after the work already queued on that thread.
     */
    public final void focusEditText(EditText editText) {
        new Handler().postDelayed(editText::requestFocus, 100L);
    }

    /**
     * Asks for storage read and write permission. When the granted callback runs, it records the
     * category and opens the crop screen. Banner crops are locked to 16:7, and every other
     * category is locked to the cropper's default ratio, because setFixAspectRatio applies to both
     * branches.
     */
    public final void requestImage(final AttachmentCategory category) {
        Logger2.log("Checking camera and storage permissions");
        ContextBuilderHolder.Builder requestBuilder = ContextBuilderHolder.create(this);
        requestBuilder.setPermissionListener2(new ListCallback() {
            @Override
            public void onComplete() {
                Logger2.log("Permission granted");
                // Must be stored before the crop screen starts, because the crop result arrives
                // later in onActivityResult, which decides by this value where the image goes.
                ChannelEditActivity.access$setPendingCategory(ChannelEditActivity.this, category);
                CropImage.ActivityBuilder cropBuilder;
                switch (category) {
                    case BANNER:
                        {
                            cropBuilder = CropImage.activity();
                            cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
                            // A wide banner shape: for example, a crop 1600 pixels wide comes out
                            // 700 pixels tall.
                            cropBuilder.setAspectRatio(16, 7);
                            break;
                        }
                    default:
                        {
                            cropBuilder = CropImage.activity();
                            cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
                            break;
                        }
                }
                cropBuilder.setFixAspectRatio(true);
                // The crop screen reports back through onActivityResult with CropImage's request
                // code and RESULT_OK on success.
                cropBuilder.start(ChannelEditActivity.this);
            }

            @Override
            public void onSuccess(@NotNull List<String> deniedPermissions) {
                Intrinsics.checkParameterIsNotNull(deniedPermissions, "deniedPermissions");
                Logger2.log("Permission denied");
            }
        });
        ContextBuilderHolder.Builder permissionBuilder = (ContextBuilderHolder.Builder) requestBuilder;
        // The listener is registered before the permission list is set and before build is called
        // on the builder.
        permissionBuilder.setPermissions2("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        ((ContextBuilderHolder.Builder) permissionBuilder).build();
    }

    /**
     * Places a detail fragment in fragment_container only for LEGAL_DEAL and LEGAL_CASE channels,
     * passing the channel's UUID, the channel and true. Any other type returns early, so no
     * fragment is added and the divider is left as the layout has it. bindChannel calls this on
     * every workspace emission, so each call replaces the fragment with a new instance.
     */
    public final void showChannelFragment(Channel channel) {
        ActivityChannelEditBinding currentBinding;
        if (channel.getChannelType() == ChannelType.LEGAL_DEAL) {
            legalDealFragment = LegalDealDetailFragment.Companion.newInstance(channel.getUuid(), channel, true);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            LegalDealDetailFragment fragment = legalDealFragment;
            if (fragment == null) {
                // Throws a NullPointerException if newInstance returned null.
                Intrinsics.throwNpe();
            }
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        } else {
            if (channel.getChannelType() != ChannelType.LEGAL_CASE) {
                return;
            }
            legalCaseFragment = LegalCaseDetailFragment.Companion.newInstance(channel.getUuid(), channel, true);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            LegalCaseDetailFragment fragment = legalCaseFragment;
            if (fragment == null) {
                Intrinsics.throwNpe();
            }
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
        }
        // The divider is shown only after a fragment was committed; the early return skips it for
        // other channel types.
        View divider = currentBinding.view4;
        Intrinsics.checkExpressionValueIsNotNull(divider, "binding.ivDivider");
        divider.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the form from the channel: title, delete visibility, any legal detail fragment,
     * description, icon, banner, title focus and the access radios. The workspace detail observer
     * calls it on each emission, so the fields are rewritten from the channel every time the user
     * data changes.
     */
    public final void bindChannel(Channel channel, User user) {
        Iterable attachments = channel.getAttachments();
        EditText etTitle = (EditText) findViewById(R.id.et_title);
        etTitle.setText(channel.getTitle());
        TextView tvDelete = (TextView) findViewById(R.id.tv_channel_delete);
        // Deleting is offered only to owners and admins
        if (user.getRole() != UserRole.PRIMARY_OWNER && user.getRole() != UserRole.SECONDARY_OWNER
                && user.getRole() != UserRole.ADMIN && channel.getRole() != ChannelFollowerRole.PRIMARY_OWNER
                && channel.getRole() != ChannelFollowerRole.SECONDARY_OWNER) {
            Intrinsics.checkExpressionValueIsNotNull(tvDelete, "tvDelete");
            tvDelete.setVisibility(View.GONE);
        } else {
            Intrinsics.checkExpressionValueIsNotNull(tvDelete, "tvDelete");
            tvDelete.setVisibility(View.VISIBLE);
        }
        showChannelFragment(channel);
        ((EditText) findViewById(R.id.et_description)).setText(channel.getDescription());
        // Uses the first ICON attachment found. With no attachments or no icon, Glide is given
        // null, and the placeholder from iconOptions is shown.
        Attachment iconAttachment = null;
        if (attachments != null) {
            Iterator iterator = attachments.iterator();
            while (iterator.hasNext()) {
                Attachment attachment = (Attachment) iterator.next();
                if (attachment.getCategory() == AttachmentCategory.ICON) {
                    iconAttachment = attachment;
                    break;
                }
            }
        }
        ImageView ivIcon = (ImageView) findViewById(R.id.iv_icon);
        Glide.with(this).load(iconAttachment != null ? iconAttachment.getUrl() : null).apply(iconOptions).into(ivIcon);
        ImageView ivBanner = (ImageView) findViewById(R.id.iv_banner);
        // Same search for the first BANNER attachment. A missing banner falls back to
        // bannerOptions' card background.
        Attachment bannerAttachment = null;
        if (attachments != null) {
            Iterator iterator = attachments.iterator();
            while (iterator.hasNext()) {
                Attachment attachment = (Attachment) iterator.next();
                if (attachment.getCategory() == AttachmentCategory.BANNER) {
                    bannerAttachment = attachment;
                    break;
                }
            }
        }
        Glide.with(this).load(bannerAttachment != null ? bannerAttachment.getUrl() : null).apply(bannerOptions).into(ivBanner);
        Intrinsics.checkExpressionValueIsNotNull(etTitle, "etTitle");
        focusEditText(etTitle);
        // Syncs the radios with the view model's access type, which the channel observer set
        // before it registered this binding observer.
        updateAccessRadios();
    }

    /**
     * Shows a message with one OK button. The button has no listener, so it only closes the
     * dialog. The channel observer uses this for load errors.
     */
    public final void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.INSTANCE.getDialogTheme());
        builder.setMessage(message);
        builder.setNegativeButton(R.string.ok, null);
        builder.create().show();
    }

    /**
     * Shows a spinner that cannot be cancelled while the view model saves the title, description
     * and switch state. SUCCESS closes this screen. ERROR shows a toast for HTTP 403 and the error
     * dialog with the server message for anything else. Other statuses leave the spinner up until
     * a later emission.
     */
    public final void updateChannel(String title, String description) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // Style 0 is ProgressDialog.STYLE_SPINNER, a spinner with no progress bar.
        progressDialog.setProgressStyle(0);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.channel_update_channel_loading));
        progressDialog.show();
        ChannelEditViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Switch currentSwitch = this.postSwitch;
        if (currentSwitch == null) {
            // postSwitch is found in onCreate; if it is null here, this throws before anything is
            // sent.
            Intrinsics.throwNpe();
        }
        // The observer is tied to this activity's lifecycle, so its result is not delivered once
        // the activity is destroyed.
        currentViewModel.saveChannel(title, description, currentSwitch.isChecked()).observe(this, new Observer<Resource<ChannelHolder>>() {
            @Override
            public final void onChanged(Resource<ChannelHolder> res) {
                Status status = res.status;
                switch (status) {
                    case SUCCESS:
                        progressDialog.dismiss();
                        ChannelEditActivity.this.finish();
                        break;
                    case ERROR:
                        {
                            progressDialog.dismiss();
                            Integer code = res.code;
                            // Example: code 403 goes to the toast below. A null code or a code
                            // such as 500 goes to the dialog with res.message.
                            if (code == null || code.intValue() != HttpURLConnection.HTTP_FORBIDDEN) {
                                ChannelEditActivity.access$showErrorDialog(ChannelEditActivity.this, res.message);
                                break;
                            }
                            Toast.makeText(ChannelEditActivity.this,
                                    "You need to have administrative privileges to edit the channel.", 0).show();
                            break;
                        }
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sets the flag that onCreateOptionsMenu and the home button read. The menu reflects it only
     * after the options menu is rebuilt, as onResume does.
     */
    public final void setFragmentShown(boolean fragmentShown) {
        this.fragmentShown = fragmentShown;
    }

    /**
     * Shows an error-titled dialog with an OK button that only closes it. Save and delete failures
     * both use it.
     */
    public final void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.INSTANCE.getDialogTheme());
        builder.setTitle(getString(R.string.error));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.create().show();
    }

    /**
     * Shows a freshly cropped banner from its local URI right away, before anything is saved.
     */
    public final void loadBanner(String bannerUrl) {
        ImageView ivBanner = (ImageView) findViewById(R.id.iv_banner);
        Glide.with(this).load(bannerUrl).apply(bannerOptions).into(ivBanner);
    }

    /**
     * Shows a freshly cropped icon from its local URI right away, with the same circle crop as
     * remote icons.
     */
    public final void loadIcon(String iconUrl) {
        ImageView ivIcon = (ImageView) findViewById(R.id.iv_icon);
        Glide.with(this).load(iconUrl).apply(iconOptions).into(ivIcon);
    }

    /**
     * Compares the access type loaded from the channel with the one now held in the view model.
     * For example, if the channel loaded as PUBLIC and the user picked the private radio, the
     * values differ, so a Yes/No dialog names the new type before saving. If they match, including
     * both being null, it saves directly.
     */
    public final void confirmUpdate() {
        ChannelAccessType originalAccessType = this.accessType;
        ChannelEditViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        if (originalAccessType == currentViewModel.getAccessType()) {
            saveChannel();
        } else {
            // The access type was changed, so ask before saving
            AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.INSTANCE.getDialogTheme());
            Object[] formatArgs = new Object[1];
            ChannelEditViewModel selectedViewModel = viewModel;
            if (selectedViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            ChannelAccessType selectedType = selectedViewModel.getAccessType();
            // A null selected type passes null as the format argument.
            formatArgs[0] = selectedType != null ? selectedType.getValue() : null;
            builder.setMessage(getString(R.string.channel_update_confirmation_description, formatArgs));
            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    ChannelEditActivity.access$saveChannel(ChannelEditActivity.this);
                }
            });
            builder.setNegativeButton(getString(R.string.no), null);
            builder.create().show();
        }
    }

    /**
     * Deletes the channel behind a spinner that cannot be cancelled. On success a dialog confirms
     * it, and its OK button opens MainActivity; on error the error dialog shows res.message. Other
     * statuses keep the spinner up.
     */
    public final void deleteChannel() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(0);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setMessage(getString(R.string.channel_delete_loading));
        progressDialog.show();
        ChannelEditViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        currentViewModel.deleteChannel().observe(this, new Observer<Resource<Void>>() {
            @Override
            public final void onChanged(Resource<Void> res) {
                Status status = res.status;
                switch (status) {
                    case SUCCESS:
                        {
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(ChannelEditActivity.this,
                                    AppPreferences.INSTANCE.getDialogTheme());
                            builder.setMessage(R.string.channel_delete_success);
                            builder.setPositiveButton(ChannelEditActivity.this.getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    // Finishing after starting MainActivity keeps this screen for
                                    // a deleted channel off the back stack.
                                    Activity activity = ChannelEditActivity.this;
                                    activity.startActivity(new Intent(activity, MainActivity.class));
                                    activity.finish();
                                }
                            });
                            builder.create().show();
                            break;
                        }
                    case ERROR:
                        progressDialog.dismiss();
                        ChannelEditActivity.access$showErrorDialog(ChannelEditActivity.this, res.message);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The only route to deleteChannel. Cancel has no listener, so it only closes the dialog.
     */
    public final void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.INSTANCE.getDialogTheme());
        builder.setTitle(getString(R.string.channel_delete_confirmation_title));
        builder.setMessage(R.string.channel_delete_confirmation_description);
        builder.setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                ChannelEditActivity.access$deleteChannel(ChannelEditActivity.this);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.create().show();
    }

    /**
     * Reads the type from the private radio alone: checked gives PRIVATE, unchecked gives PUBLIC.
     * A missing radio in the binding throws a NullPointerException.
     */
    public final ChannelAccessType getSelectedAccessType() {
        ActivityChannelEditBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RadioButton rbPrivate = currentBinding.secretRadio;
        Boolean isPrivate;
        if (rbPrivate != null) {
            isPrivate = rbPrivate.isChecked();
        } else {
            isPrivate = null;
        }
        if (isPrivate == null) {
            Intrinsics.throwNpe();
        }
        return isPrivate.booleanValue() ? ChannelAccessType.PRIVATE : ChannelAccessType.PUBLIC;
    }

    /**
     * Returns the lazily created palette. The property reference is looked up but not used in
     * computing the result.
     */
    public final ThemeColorPalette getColorPalette() {
        Lazy delegate = colorPalette$delegate;
        KProperty property = $$delegatedProperties[0];
        return (ThemeColorPalette) delegate.getValue();
    }

    /**
     * Runs on clicks of either radio. It sets the explanation text to match the private radio's
     * state, then stores the selected type in the view model. The accessType field is left
     * unchanged, so confirmUpdate can tell that the user changed the type.
     */
    public final void onAccessTypeChanged() {
        ActivityChannelEditBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RadioButton rbPrivate = currentBinding.secretRadio;
        Boolean isPrivate;
        if (rbPrivate != null) {
            isPrivate = rbPrivate.isChecked();
        } else {
            isPrivate = null;
        }
        if (isPrivate == null) {
            Intrinsics.throwNpe();
        }
        if (isPrivate) {
            ActivityChannelEditBinding privateBinding = this.binding;
            if (privateBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView tvDescription = privateBinding.textView5;
            if (tvDescription != null) {
                tvDescription.setText(R.string.channel_create_new_accessibility_description_private);
            }
        } else {
            ActivityChannelEditBinding publicBinding = this.binding;
            if (publicBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TextView tvDescription = publicBinding.textView5;
            if (tvDescription != null) {
                tvDescription.setText(R.string.channel_create_new_accessibility_description_public);
            }
        }
        ChannelEditViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        currentViewModel.setAccessType(getSelectedAccessType());
    }

    @NotNull
    public final ChannelEditViewModel getViewModel() {
        ChannelEditViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return currentViewModel;
    }

    /**
     * Pushes the view model's access type into the radios and explanation text, the reverse of
     * onAccessTypeChanged. Only PUBLIC selects the public radio. This method writes nothing back
     * to the view model.
     */
    public final void updateAccessRadios() {
        ChannelEditViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        ChannelAccessType type = currentViewModel.getAccessType();
        if (type != null) {
            switch (type) {
                case PUBLIC:
                    {
                        ActivityChannelEditBinding publicBinding = this.binding;
                        if (publicBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        RadioButton rbPublic = publicBinding.publicRadio;
                        if (rbPublic != null) {
                            rbPublic.setChecked(true);
                        }
                        ActivityChannelEditBinding privateBinding = this.binding;
                        if (privateBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        RadioButton rbPrivate = privateBinding.secretRadio;
                        if (rbPrivate != null) {
                            rbPrivate.setChecked(false);
                        }
                        ActivityChannelEditBinding descriptionBinding = this.binding;
                        if (descriptionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        }
                        TextView tvDescription = descriptionBinding.textView5;
                        if (tvDescription != null) {
                            tvDescription.setText(R.string.channel_create_new_accessibility_description_public);
                        }
                        // Returning here keeps the public case from reaching the private settings
                        // below.
                        return;
                    }
                default:
                    break;
            }
        }
        // Anything but public is shown as private
        ActivityChannelEditBinding publicBinding = this.binding;
        if (publicBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RadioButton rbPublic = publicBinding.publicRadio;
        if (rbPublic != null) {
            rbPublic.setChecked(false);
        }
        ActivityChannelEditBinding privateBinding = this.binding;
        if (privateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        RadioButton rbPrivate = privateBinding.secretRadio;
        if (rbPrivate != null) {
            rbPrivate.setChecked(true);
        }
        ActivityChannelEditBinding descriptionBinding = this.binding;
        if (descriptionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView tvDescription = descriptionBinding.textView5;
        if (tvDescription == null) {
            return;
        }
        tvDescription.setText(R.string.channel_create_new_accessibility_description_private);
    }

    /**
     * Validates and saves. The trimmed title must not be empty, and the description may be empty.
     * For example, a title of only spaces trims to empty, gets a required-field error and takes
     * focus. A valid form first hands the channel to the legal deal or case fragment that matches
     * its type, then calls updateChannel.
     */
    public final void saveChannel() {
        EditText etTitle = (EditText) findViewById(R.id.et_title);
        EditText etDescription = (EditText) findViewById(R.id.et_description);
        Intrinsics.checkExpressionValueIsNotNull(etTitle, "etTitle");
        // Clears errors from an earlier attempt, so only the current problems are shown.
        etTitle.setError(null);
        Intrinsics.checkExpressionValueIsNotNull(etDescription, "etDescription");
        etDescription.setError(null);
        Editable titleText = etTitle.getText();
        Intrinsics.checkExpressionValueIsNotNull(titleText, "etTitle.text");
        // Trimming drops leading and trailing whitespace, so the emptiness check and the saved
        // title both use the trimmed text.
        String title = StringsKt.trim(titleText).toString();
        Editable descriptionText = etDescription.getText();
        Intrinsics.checkExpressionValueIsNotNull(descriptionText, "etDescription.text");
        String description = StringsKt.trim(descriptionText).toString();
        EditText focusView = null;
        boolean valid;
        if (TextUtils.isEmpty(title)) {
            etTitle.setError(getString(R.string.error_field_required));
            focusView = etTitle;
            valid = false;
        } else {
            valid = true;
        }
        if (valid) {
            Channel currentChannel = channel;
            // A null channel fails both type checks, so no fragment is called, but updateChannel
            // still runs.
            if ((currentChannel != null ? currentChannel.getChannelType() : null) == ChannelType.LEGAL_DEAL) {
                LegalDealDetailFragment dealFragment = legalDealFragment;
                if (dealFragment != null) {
                    Channel target = channel;
                    if (target == null) {
                        Intrinsics.throwNpe();
                    }
                    dealFragment.createChannel(target);
                }
            } else {
                Channel caseChannel = channel;
                if ((caseChannel != null ? caseChannel.getChannelType() : null) == ChannelType.LEGAL_CASE) {
                    LegalCaseDetailFragment caseFragment = legalCaseFragment;
                    if (caseFragment != null) {
                        Channel target = channel;
                        if (target == null) {
                            Intrinsics.throwNpe();
                        }
                        caseFragment.createChannel(target);
                    }
                }
            }
            // Runs for every channel type once the title is valid, after any fragment step.
            updateChannel(title, description);
        } else if (focusView != null) {
            focusView.requestFocus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 203 is the request code of the crop activity
        if (resultCode == RESULT_OK && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            AttachmentCategory category = pendingCategory;
            if (category != null) {
                switch (category) {
                    case BANNER:
                        {
                            Intrinsics.checkExpressionValueIsNotNull(result, "result");
                            // The preview uses the URI string, while the view model gets a File
                            // built from the URI's path.
                            loadBanner(result.getUri().toString());
                            ChannelEditViewModel currentViewModel = viewModel;
                            if (currentViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            }
                            Uri uri = result.getUri();
                            Intrinsics.checkExpressionValueIsNotNull(uri, "result.uri");
                            String path = uri.getPath();
                            currentViewModel.setBannerFile(new File(path));
                            // The return keeps a banner result from also being applied as the icon
                            // below.
                            return;
                        }
                    default:
                        break;
                }
            }
            // Reached for ICON, for a null pendingCategory and for any category other than BANNER.
            Intrinsics.checkExpressionValueIsNotNull(result, "result");
            loadIcon(result.getUri().toString());
            ChannelEditViewModel currentViewModel = viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            Uri uri = result.getUri();
            Intrinsics.checkExpressionValueIsNotNull(uri, "result.uri");
            String path = uri.getPath();
            currentViewModel.setIconFile(new File(path));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_edit);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.setConte\u2026ty_channel_edit\n        )");
        this.binding = (ActivityChannelEditBinding) binding;
        ViewDataBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Setting a lifecycle owner lets LiveData used in layout expressions update the views.
        currentBinding.setLifecycleOwner(this);
        ActivityChannelEditBinding themedBinding = this.binding;
        if (themedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The binding's viewModel variable receives the color palette, not the
        // ChannelEditViewModel.
        themedBinding.setViewModel(getColorPalette());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Found before any observer runs, because the channel observer and updateChannel both read
        // it.
        postSwitch = (Switch) findViewById(R.id.post_switch);
        toolbar.setTitle(R.string.channel_edit_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        String channelUuid;
        // Saved state is preferred, so a recreated activity uses the UUID that onSaveInstanceState
        // wrote rather than the intent extra.
        if (savedInstance != null && savedInstance.containsKey("ARG_CHANNEL_UUID")) {
            channelUuid = savedInstance.getString("ARG_CHANNEL_UUID");
        } else {
            channelUuid = getIntent().getStringExtra("ARG_CHANNEL_UUID");
        }
        // A missing or empty UUID asks the activity to finish.
        if (channelUuid == null || channelUuid.length() == 0) {
            finish();
        }
        // Wraps the UUID as the parameters from which Koin builds ChannelEditViewModel.
        ContentUuidParametersProvider parameters = new ContentUuidParametersProvider(channelUuid);
        // Koin resolves the view model through this activity's ViewModelStore, so configuration
        // changes reuse the same instance.
        viewModel = (ChannelEditViewModel) ViewModelStoreOwnerExtKt.getViewModel(this, null, null, Reflection.getOrCreateKotlinClass(ChannelEditViewModel.class), parameters);
        ChannelEditViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Runs on each channel emission: SUCCESS rebinds the screen, ERROR shows a message, and
        // other statuses are ignored.
        currentViewModel.getChannelLiveData().observe(this, new Observer<Resource<Channel>>() {
            @Override
            public final void onChanged(Resource<Channel> res) {
                ChannelEditActivity activity = ChannelEditActivity.this;
                Status status = res.status;
                switch (status) {
                    case SUCCESS:
                        {
                            // The field is replaced first, because every later step reads the
                            // channel back through access$getChannel.
                            ChannelEditActivity.access$setChannel(activity, res.data);
                            Channel loadedChannel = ChannelEditActivity.access$getChannel(activity);
                            ChannelSetting channelSetting;
                            ChannelPostSetting publisherBrackets;
                            if (loadedChannel != null && (channelSetting = loadedChannel.getChannelSetting()) != null) {
                                publisherBrackets = channelSetting.getPublisherBrackets();
                            } else {
                                publisherBrackets = null;
                            }
                            // The switch changes only when the channel has publisher brackets.
                            // ADMIN checks it and any other value unchecks it. With no setting or
                            // no brackets, the switch keeps its current state.
                            if (publisherBrackets != null) {
                                Switch currentSwitch = ChannelEditActivity.access$getPostSwitch(activity);
                                if (currentSwitch != null) {
                                    Channel settingChannel = ChannelEditActivity.access$getChannel(activity);
                                    ChannelSetting postSetting;
                                    ChannelPostSetting postBrackets;
                                    if (settingChannel != null && (postSetting = settingChannel.getChannelSetting()) != null) {
                                        postBrackets = postSetting.getPublisherBrackets();
                                    } else {
                                        postBrackets = null;
                                    }
                                    currentSwitch.setChecked(postBrackets == ChannelPostSetting.ADMIN);
                                }
                            }
                            Channel typedChannel = ChannelEditActivity.access$getChannel(activity);
                            ChannelEditActivity.access$setChannelType(activity,
                                    typedChannel != null ? typedChannel.getChannelType() : null);
                            // Access type, workspace observation and radio sync happen only when
                            // the loaded channel is not null.
                            if (ChannelEditActivity.access$getChannel(activity) != null) {
                                ChannelEditViewModel activityViewModel = activity.getViewModel();
                                Channel accessChannel = ChannelEditActivity.access$getChannel(activity);
                                // The view model and the accessType field get the same value here,
                                // so confirmUpdate sees no change until a radio is clicked.
                                activityViewModel.setAccessType(accessChannel != null ? accessChannel.getChannelAccessType() : null);
                                Channel originalChannel = ChannelEditActivity.access$getChannel(activity);
                                ChannelEditActivity.access$setAccessType(activity,
                                        originalChannel != null ? originalChannel.getChannelAccessType() : null);
                                // Earlier observers are removed first, so only one stays registered.
                                activity.getViewModel().getWorkspaceDetailLiveData().removeObservers(activity);
                                // Each workspace detail emission rebinds the form with the current
                                // channel and the user nested in detail.getUser().getUser().
                                activity.getViewModel().getWorkspaceDetailLiveData().observe(activity, (Observer<WorkspaceDetailView>) detail -> ChannelEditActivity.access$bindChannel(activity, ChannelEditActivity.access$getChannel(activity), detail.getUser().getUser()));
                                // The radios are synced right away, without waiting for the first
                                // workspace detail emission.
                                ChannelEditActivity.access$updateAccessRadios(activity);
                            }
                            break;
                        }
                    case ERROR:
                        ChannelEditActivity.access$showMessage(activity, res.message);
                        break;
                    default:
                        break;
                }
            }
        });
        ((ImageView) findViewById(R.id.iv_edit_icon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChannelEditActivity.access$requestImage(ChannelEditActivity.this, AttachmentCategory.ICON);
            }
        });
        ((ImageView) findViewById(R.id.iv_edit_banner)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChannelEditActivity.access$requestImage(ChannelEditActivity.this, AttachmentCategory.BANNER);
            }
        });
        ((TextView) findViewById(R.id.tv_channel_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChannelEditActivity.access$confirmDelete(ChannelEditActivity.this);
            }
        });
        ActivityChannelEditBinding privateBinding = this.binding;
        if (privateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Both radios call the same handler, which decides the type from the private radio's state
        // alone.
        privateBinding.secretRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChannelEditActivity.access$onAccessTypeChanged(ChannelEditActivity.this);
            }
        });
        ActivityChannelEditBinding publicBinding = this.binding;
        if (publicBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        publicBinding.publicRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChannelEditActivity.access$onAccessTypeChanged(ChannelEditActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        getMenuInflater().inflate(R.menu.activity_channel_edit, menu);
        if (fragmentShown) {
            MenuItem item;
            if (menu != null) {
                item = menu.findItem(R.id.menu_update);
            } else {
                item = null;
            }
            if (item == null) {
                Intrinsics.throwNpe();
            }
            item.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
                if (fragmentShown) {
                    getSupportFragmentManager().popBackStack();
                    fragmentShown = false;
                } else {
                    // 0 is RESULT_CANCELED, so callers do not treat backing out as a save.
                    setResult(0);
                    finish();
                }
                handled = true;
        } else if (item.getItemId() == R.id.menu_update) {
                confirmUpdate();
                handled = true;
        } else {
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onResume() {
        // Rebuilding the menu on resume applies any change to fragmentShown made while the screen
        // was in the background.
        invalidateOptionsMenu();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        ChannelEditViewModel currentViewModel = viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        outState.putString("ARG_CHANNEL_UUID", currentViewModel.getChannelUuid());
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the launch intent with the UUID under ARG_CHANNEL_UUID, the key onCreate reads when
     * there is no saved state.
     */
    public static final class Launcher {
        public Launcher() {}

        /**
         * Used by the static initializer; the marker argument is ignored.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull String channelUuid) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(channelUuid, "channelUuid");
            Intent intent = new Intent(context, ChannelEditActivity.class);
            intent.putExtra("ARG_CHANNEL_UUID", channelUuid);
            return intent;
        }
    }
}
