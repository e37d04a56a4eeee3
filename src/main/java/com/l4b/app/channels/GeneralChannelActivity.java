/*
 * Shows a single channel. It observes the channel resource from the base class's view model: the
 * loading animation is shown on LOADING and hidden on SUCCESS or ERROR. On success it fills the
 * toolbar from the channel metadata and, the first time only, puts a feed fragment for the channel
 * id and type into the container.
 */
package com.l4b.app.channels;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.l4b.app.logs.LifecycleLogger;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.models.Channel;
import com.latch.app.R;

import org.koin.java.KoinJavaComponent;

import unnamed.ActivityGeneralChannelBinding;
import unnamed.ChannelFeedFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Lazy;
import unnamed.Logger2;
import unnamed.Resource;
import unnamed.ThemeColorPalette;

/**
 * Generic channel activity that loads the channel fragment matching the channel type.
 */
public class GeneralChannelActivity extends BaseChannelActivity {

    /**
     * The palette is injected from Koin and resolved only when onCreate passes it to the binding.
     */
    public Lazy<ThemeColorPalette> viewModelLazy = KoinJavaComponent.inject(ThemeColorPalette.class);

    /**
     * Looked up in onCreate; shown while loading and hidden on any result and on pause.
     */
    public LottieAnimationView animationView;
    public ActivityGeneralChannelBinding binding;
    public Toolbar toolbar;

    /**
     * Fill the toolbar with channel metadata
     */
    public final void showChannel(Channel channel) {
        if (channel == null) {
            return;
        }

        // Tapping anywhere on the toolbar opens channel info for this channel id with request code
        // 15; the listener is set again on each successful load.
        toolbar.setOnClickListener(view -> {
            startActivityForResult(ChannelInfoActivity.Companion.newIntentFromChannel(this, channelUuid, true), 15);
        });

        //Set toolbar title to channel title
        toolbar.setTitle(TextUtils.isEmpty(channel.getTitle()) ? "" : channel.getTitle());

        // The channel content menu is added only while the user is not following the channel.
        if (channel.getChannelMemberState() == ChannelMemberState.NOT_FOLLOWING) {
            toolbar.inflateMenu(R.menu.activity_channel_content);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        binding = (ActivityGeneralChannelBinding) DataBindingUtil.setContentView(this, R.layout.activity_general_channel);
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(new LifecycleLogger(this));

        this.toolbar = findViewById(R.id.toolbar);
        this.animationView = findViewById(R.id.animation_view_content);

        // The injected palette is looked up here on first access and handed to the layout binding.
        binding.setColorPalette(viewModelLazy.getValue());


        // Set observers to get the channel metadata
        getViewModel().getChannel().observe(this, new Observer<Resource<Channel>>() {
            @Override
            public void onChanged(Resource<Channel> channelResource) {
                // A SUCCESS emission builds a content fragment only when the container holds none
                // yet.
                switch (channelResource.status) {
                    case SUCCESS:
                        animationView.setVisibility(View.GONE);

                        Logger2.log("getChannel success");

                        showChannel(channelResource.data);

                        // The fragment is built on every SUCCESS, even when it is not committed;
                        // the data must be non-null here, because the channel type is read from it
                        // without a check.
                        ChannelFeedFragment channelContentFragment = ChannelFeedFragment.Companion.newInstance(channelUuid, channelResource.data.getChannelType().getValue());

                        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.fragment_container, channelContentFragment);
                            // Because the feed is on the back stack, the first Back removes it
                            // from the container before a second Back leaves the activity.
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                        break;

                    case LOADING:
                        animationView.setVisibility(View.VISIBLE);
                        Logger2.log("getChannel loading");
                        break;

                    case ERROR:
                        animationView.setVisibility(View.GONE);
                        Logger2.log("getChannel error");
                        break;
                }
            }
        });
    }


    @Override
    public void onPause() {
        // Hides the loading animation when the activity leaves the foreground, whatever the load
        // status is.
        animationView.setVisibility(View.GONE);
        super.onPause();
    }

}
