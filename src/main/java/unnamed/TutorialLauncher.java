/*
 * Launches one-time tutorial screens for the profile, chat and channel areas. Each show method
 * checks a flag in SharedPreferencesManager, sets it, builds a TutorialHolder page by page and
 * starts TutorialFragmentActivity with it. Page background colours come from a ThemeColorPalette
 * that is resolved lazily from Koin's root scope on first use. Instances are made through the
 * static factory or the public constructor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.l4b.app.tutorial.TutorialFragmentActivity;
import com.l4b.app.tutorial.TutorialHolder;
import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TutorialLauncher implements KoinComponent {
    /**
     * Created once in the static initializer; create returns a new launcher on each call.
     */
    public static final Factory factory;
    public final Lazy colorPaletteLazy;
    /**
     * Kotlin property metadata for the lazily delegated colorPalette property.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TutorialLauncher.class),
                "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(reference);
        properties[0] = reference;
        delegatedProperties = properties;
        factory = new Factory((DefaultConstructorMarker)null);
    }

    public TutorialLauncher() {
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        // The palette is looked up through ColorPaletteProvider only on the first getColorPalette
        // call and is then reused by every page of every tutorial.
        colorPaletteLazy = LazyKt.lazy(new ColorPaletteProvider(rootScope, null, null));
    }

    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPaletteLazy;
        KProperty property = delegatedProperties[0];
        return (ThemeColorPalette)lazy.getValue();
    }

    public final void showProfileTutorial(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns without doing anything once the profile flag is set.
        if (!SharedPreferencesManager.isProfileTutorialShown(context)) {
            // The flag is written before the pages are built and launched, so a later call sees it
            // set and returns.
            SharedPreferencesManager.setProfileTutorialShown(context, true);
            // All three tutorials pass the same button string and a null Intent to the builder.
            TutorialHolder.Builder builder = new TutorialHolder.Builder(context.getString(R.string.tutorial_channel_button), (Intent)null);
            // Each page takes a title, a description, a drawable, a background colour parsed from
            // a palette string and a colour resource. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            builder.addFragment(context.getString(R.string.tutorial_profile_one_title), context.getString(R.string.tutorial_profile_one_description), R.drawable.tutorial_profile_one, Color.parseColor(this.getColorPalette().getPrimaryDarkColor()), R.color.white);
            builder.addFragment(context.getString(R.string.tutorial_profile_two_title), context.getString(R.string.tutorial_profile_two_description), R.drawable.tutorial_profile_two, Color.parseColor(this.getColorPalette().getAccentPrimaryColor()), R.color.white);
            // Only pages on the accent secondary colour use R.color.primaryDark as their colour
            // resource, and the others use white.
            builder.addFragment(context.getString(R.string.tutorial_profile_three_title), context.getString(R.string.tutorial_profile_three_description), R.drawable.tutorial_profile_three, Color.parseColor(this.getColorPalette().getAccentSecondaryColor()), R.color.primaryDark);
            builder.addFragment(context.getString(R.string.tutorial_profile_four_title), context.getString(R.string.tutorial_profile_four_description), R.drawable.tutorial_profile_four, Color.parseColor(this.getColorPalette().getSecondaryColor()), R.color.white);
            // The profile tutorial has four pages, shown in the order they were added.
            context.startActivity(TutorialFragmentActivity.createIntent(context, builder.build()));
        }

    }

    public final void showChatTutorial(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This follows the same flow as the profile tutorial but with its own chat flag, so
        // showing one tutorial does not mark another as shown. It has three pages.
        if (!SharedPreferencesManager.isChatTutorialShown(context)) {
            SharedPreferencesManager.setChatTutorialShown(context, true);
            TutorialHolder.Builder builder = new TutorialHolder.Builder(context.getString(R.string.tutorial_channel_button), (Intent)null);
            builder.addFragment(context.getString(R.string.tutorial_chat_one_title), context.getString(R.string.tutorial_chat_one_description), R.drawable.tutorial_chats_one, Color.parseColor(this.getColorPalette().getAccentPrimaryColor()), R.color.white);
            builder.addFragment(context.getString(R.string.tutorial_chat_two_title), context.getString(R.string.tutorial_chat_two_description), R.drawable.tutorial_chats_two, Color.parseColor(this.getColorPalette().getAccentSecondaryColor()), R.color.primaryDark);
            builder.addFragment(context.getString(R.string.tutorial_chat_three_title), context.getString(R.string.tutorial_chat_three_description), R.drawable.tutorial_chats_three, Color.parseColor(this.getColorPalette().getSecondaryColor()), R.color.white);
            context.startActivity(TutorialFragmentActivity.createIntent(context, builder.build()));
        }

    }

    public final void showChannelTutorial(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Gated by the channel flag, this tutorial has five pages that use the palette's primary,
        // primary dark, accent primary, accent secondary and secondary colours in that order.
        if (!SharedPreferencesManager.isChannelTutorialShown(context)) {
            SharedPreferencesManager.setChannelTutorialShown(context, true);
            TutorialHolder.Builder builder = new TutorialHolder.Builder(context.getString(R.string.tutorial_channel_button), (Intent)null);
            builder.addFragment(context.getString(R.string.tutorial_channel_one_title), context.getString(R.string.tutorial_channel_one_description), R.drawable.tutorial_channels_one, Color.parseColor(this.getColorPalette().getPrimaryColor()), R.color.white);
            builder.addFragment(context.getString(R.string.tutorial_channel_two_title), context.getString(R.string.tutorial_channel_two_description), R.drawable.tutorial_channels_two, Color.parseColor(this.getColorPalette().getPrimaryDarkColor()), R.color.white);
            builder.addFragment(context.getString(R.string.tutorial_channel_three_title), context.getString(R.string.tutorial_channel_three_description), R.drawable.tutorial_channels_three, Color.parseColor(this.getColorPalette().getAccentPrimaryColor()), R.color.white);
            builder.addFragment(context.getString(R.string.tutorial_channel_four_title), context.getString(R.string.tutorial_channel_four_description), R.drawable.tutorial_channels_four, Color.parseColor(this.getColorPalette().getAccentSecondaryColor()), R.color.primaryDark);
            builder.addFragment(context.getString(R.string.tutorial_channel_five_title), context.getString(R.string.tutorial_channel_five_description), R.drawable.tutorial_channels_five, Color.parseColor(this.getColorPalette().getSecondaryColor()), R.color.white);
            context.startActivity(TutorialFragmentActivity.createIntent(context, builder.build()));
        }

    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Default KoinComponent lookup, used by the constructor to reach the root scope.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * Kotlin-style synthetic overload: the marker argument is ignored and the no-argument
         * constructor runs.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final TutorialLauncher create() {
            return new TutorialLauncher();
        }
    }
}
