/*
 * Binds one location message to a list row. bindLocation reads latitude and longitude from the
 * message's metadata, asks Geocoder for an address to use as the row's title, sets a row click
 * that opens LocationViewActivity at those coordinates, and shows the loader view only when
 * hasMore is true. The constructor finds the title and loader views by id and takes the color
 * palette from Koin's root scope to set on the binding. Checked exceptions from binding leave
 * through sneakyThrow without a throws clause.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.l4b.app.location.LocationViewActivity;
import com.l4b.app.repository.models.FMMessageLocationMetaData;
import com.latch.app.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Holder for a location message, shown as its geocoded address.
 */
public final class LocationAttachmentViewHolder extends RecyclerView.ViewHolder implements KoinComponent {
    @NotNull
    public final Context context;
    /**
     * Kotlin Lazy that resolves ThemeColorPalette from the root scope on its first getValue; the
     * constructor reads it at once, so resolution happens during construction.
     */
    public final Lazy colorPaletteLazy;
    public final View loaderView;
    public final TextView titleView;

    @NotNull
    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPaletteLazy;
        return (ThemeColorPalette)lazy.getValue();
    }

    public final void bindLocation(@NotNull FMMessage fmMessage, boolean hasMore) {
        try {
            Intrinsics.checkParameterIsNotNull(fmMessage, "fmMessage");

            Gson gson = new Gson();

            JsonPrimitive metadata = fmMessage.getMetadata();

            // The metadata is a JSON primitive whose string value is itself JSON, so it is parsed
            // a second time into FMMessageLocationMetaData.
            FMMessageLocationMetaData metaData = gson.fromJson(metadata != null ? metadata.getAsString() : null, FMMessageLocationMetaData.class);

            double lat = metaData.getLat();
            double lng = metaData.getLng();

            Geocoder geocoder = new Geocoder(contextOf(this), Locale.getDefault());
            List<Address> addresses;

            // Asks for at most one address. The call can block; an IOException leaves no address.
            try {
                addresses = geocoder.getFromLocation(lat, lng, 1);
            } catch (IOException e) {
                addresses = null;
            }
            // On a null or empty result the title is cleared, so a reused holder does not keep
            // the text it already had.
            if (addresses != null && !addresses.isEmpty()) {
                titleView.setText(addresses.get(0).getAddressLine(0));
            } else {
                titleView.setText("");
            }

            // A new listener replaces the previous one on each bind and captures this bind's lat
            // and lng, so a reused holder opens the location of the message it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {

                    Intent i = LocationViewActivity.Companion.createIntent$default(LocationViewActivity.Companion,
                            contextOf(LocationAttachmentViewHolder.this), Double.valueOf(lat), Double.valueOf(lng), null,
                            null, 24, null);
                    contextOf(LocationAttachmentViewHolder.this).startActivity(i);

                }
            });


            if (hasMore) {
                loaderView.setVisibility(View.VISIBLE);
            } else {
                loaderView.setVisibility(View.GONE);
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw only satisfies the compiler; the caught
            // throwable leaves unchanged, whether checked or not.
            throw sneakyThrow(thrown);
        }
    }

    public LocationAttachmentViewHolder(@NotNull Context context, @NotNull ViewHolderChannelLocationAttachmentBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        this.context = context;
        // Views are looked up by id from the binding's root; the checks fail early if either view
        // is not found in the layout.
        View loader = binding.getRoot().findViewById(R.id.more_loader);
        Intrinsics.checkExpressionValueIsNotNull(loader, "binding.root.findViewByI\u2026l4b.app.R.id.more_loader)");
        loaderView = loader;
        View textView = binding.getRoot().findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.root.findViewByI\u2026om.l4b.app.R.id.tv_title)");
        titleView = (TextView) textView;
        Scope rootScope = this.getKoin().getScopeRegistry().getRootScope();
        this.colorPaletteLazy = LazyKt.lazy( () -> rootScope.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), null, null));
        binding.setColorPalette(this.getColorPalette());
    }

    /**
     * Static accessor for the context, used by the click listener to build the intent and start
     * the activity.
     */
    public static final Context contextOf(LocationAttachmentViewHolder holder) {
        return holder.context;
    }

    @Override
    @NotNull
    public Koin getKoin() {
            return KoinComponent.DefaultImpls.getKoin(this);
}

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
