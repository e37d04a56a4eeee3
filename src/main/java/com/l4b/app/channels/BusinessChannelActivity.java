/*
 * Channel screen that builds its layout with data binding and colours it from a theme palette. On
 * the base class's channel LiveData it shows a loading animation, fills in the toolbar, and places
 * a ChannelFeedFragment into the fragment container. The layout is set before super.onCreate
 * because the base class looks up the toolbar and creates the view model there. The view model is
 * only read after super.onCreate returns. Taps on the toolbar open ChannelInfoActivity with
 * request code 15. Taps on the task area open the channel's tasks.
 */
package com.l4b.app.channels;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.l4b.app.logs.LifecycleLogger;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.Channel;
import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ChannelFeedFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.Logger2;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.Resource;
import unnamed.ThemeColorPalette;
import unnamed.ViewBindingBase;

public final class BusinessChannelActivity extends BaseChannelActivity {
    /**
     * Kotlin property metadata for colorPalette. Entry 0 is the only entry, filled in by the
     * static block.
     */
    public static final KProperty[] delegatedProperties;
    public LottieAnimationView animationView;
    public ViewBindingBase binding;
    @NotNull
    public final Lazy colorPalette = LazyKt.lazy(new ColorPaletteFactory(this, null, null));
    public LinearLayout taskLayout;
    public Toolbar toolbar;

    // Property metadata for the lazily injected color palette
    static {
        KProperty[] kPropertyArr = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BusinessChannelActivity.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }

    /**
     * Called on each successful channel emission, so the click listener and title are reset every
     * time. A null channel leaves the toolbar untouched.
     */
    public final void applyChannel(Channel channel) {
        if (channel == null) {
            return;
        }

        // The toolbar is null until onCreate finds it, so every use below is guarded.
        ViewGroup toolbarGroup = toolbar;
        if (toolbarGroup != null) {
            toolbarGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ChannelInfoActivity.Companion companion = ChannelInfoActivity.Companion;
                    BaseChannelActivity activity = BusinessChannelActivity.this;

                    Intent intent = companion.newIntentFromChannel(activity, BusinessChannelActivity.this.channelUuid, true);
                    BusinessChannelActivity.this.startActivityForResult(intent, 15);
                }
            });
        }
        Toolbar titleToolbar;
        // TextUtils.isEmpty treats a null title as empty, so both a null and an empty title show a
        // blank toolbar title.
        if (TextUtils.isEmpty(channel.getTitle())) {
            titleToolbar = toolbar;
            if (titleToolbar != null) {
                titleToolbar.setTitle("");
            }
        } else {
            titleToolbar = toolbar;
            if (titleToolbar != null) {
                titleToolbar.setTitle(channel.getTitle());
            }
        }
        // Only a channel whose member state is NOT_FOLLOWING gets the channel menu inflated
        // directly onto the toolbar.
        if (channel.getChannelMemberState() == ChannelMemberState.NOT_FOLLOWING) {
            Toolbar menuToolbar = toolbar;
            if (menuToolbar != null) {
                menuToolbar.inflateMenu(R.menu.activity_channel_content);
            }
        }
    }

    @NotNull
    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPalette;
        KProperty property = delegatedProperties[0];
        // The first access creates the palette through the factory. Later calls return the same
        // instance.
        return (ThemeColorPalette) lazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The layout must be set before super.onCreate, because the base class looks up
        // R.id.toolbar during its onCreate.
        ViewBindingBase setContentView = (ViewBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_business_channel);
        Intrinsics.checkExpressionValueIsNotNull(setContentView, "DataBindingUtil.setConte…ctivity_business_channel)");
        this.binding = setContentView;
        // A null binding ends in the UninitializedPropertyAccessException thrown at the end of
        // this method.
        if (this.binding != null) {
            // The binding's view-model variable receives the theme palette.
            this.binding.setViewModel(getColorPalette());
            super.onCreate(bundle);
            getLifecycle().addObserver(new LifecycleLogger(this));
            this.animationView = (LottieAnimationView) findViewById(R.id.animation_view_content);
            this.toolbar = (Toolbar) findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setTitle("");
            }
            setSupportActionBar(toolbar);
            // This is only valid after super.onCreate, which creates the view model through
            // initViewModel.
            LiveData data = this.getViewModel().getChannel();
            if (data != null) {
                data.observe(this, new Observer<Resource<Channel>>() {
                    @Override
                    public final void onChanged(Resource<Channel> resource) {
                        // LOADING shows the animation. SUCCESS and ERROR hide it. Any other status
                        // does nothing. The base class observes the same LiveData separately for
                        // the title and availability checks.
                        Status status = resource.status;
                        switch (status) {
                            case SUCCESS:
                                if (BusinessChannelActivity.this.animationView != null) {
                                    BusinessChannelActivity.this.animationView.setVisibility(View.GONE);
                                }
                                BusinessChannelActivity.this.applyChannel(resource.data);
                                Logger2.log("Channel observe success");
                                ChannelFeedFragment.Companion companion = ChannelFeedFragment.Companion;
                                // The base class set this uuid during super.onCreate. The check
                                // below throws if it is null.
                                String mChannelUuid = BusinessChannelActivity.this.channelUuid;
                                Intrinsics.checkExpressionValueIsNotNull(mChannelUuid, "mChannelUuid");
                                Channel channel = resource.data;
                                ChannelType channelType = null;
                                if (channel != null) {
                                    channelType = channel.getChannelType();
                                }
                                // A channel without a type passes null as the type value.
                                ChannelFeedFragment fragment = companion.newInstance(mChannelUuid, channelType != null ? channelType.getValue() : null);
                                // A SUCCESS emission commits a transaction with a freshly created
                                // fragment only when the container holds no fragment yet.
                                if (BusinessChannelActivity.this.getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
                                    FragmentTransaction transaction = BusinessChannelActivity.this.getSupportFragmentManager().beginTransaction();
                                    Intrinsics.checkExpressionValueIsNotNull(transaction, "supportFragmentManager.beginTransaction()");
                                    transaction.replace(R.id.fragment_container, fragment);
                                    // The fragment is added to the back stack with no name.
                                    transaction.addToBackStack(null);
                                    // The commit goes through even if the activity's state has
                                    // already been saved. The transaction is then not kept across
                                    // a restore.
                                    transaction.commitAllowingStateLoss();
                                }
                                break;
                            case ERROR:
                                if (BusinessChannelActivity.this.animationView != null) {
                                    BusinessChannelActivity.this.animationView.setVisibility(View.GONE);
                                }
                                Logger2.log("Channel observe error");
                                break;
                            case LOADING:
                                if (BusinessChannelActivity.this.animationView != null) {
                                    BusinessChannelActivity.this.animationView.setVisibility(View.VISIBLE);
                                }
                                Logger2.log("Channel observe loading");
                                break;
                            default:
                                break;
                        }

                    }
                });
            }
            // The task area is optional in the layout. When it is missing, no tasks entry is
            // wired.
            this.taskLayout = (LinearLayout) findViewById(R.id.lyt_task);
            LinearLayout layout = this.taskLayout;
            if (layout != null) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        BusinessChannelActivity businessChannelActivity = BusinessChannelActivity.this;
                        // The intent from ChannelTasksActivity is copied into a new Intent before
                        // it is started.
                        Intent intent = new Intent(ChannelTasksActivity.Companion.createIntent(businessChannelActivity, businessChannelActivity.channelUuid));

                        businessChannelActivity.startActivity(intent);
                    }
                });
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
