/*
 * A RecyclerView row that shows one developer option's title and description and sends taps and
 * long presses to that option. The colour palette comes lazily from Koin and is handed to the data
 * binding once, when the holder is built. When an option's handler returns true, the description
 * text is read again and recoloured.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.latch.app.R;

import org.koin.java.KoinJavaComponent;
import androidx.core.content.ContextCompat;
import kotlin.Lazy;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView descriptionView;
    public final Context context;
    /**
     * Resolved only when getValue() is first called, which happens in the constructor.
     */
    public Lazy<ThemeColorPalette> preferences = KoinJavaComponent.inject(ThemeColorPalette.class);

    public ItemViewHolder(final Context context, final DeveloperOptionBinding binding) {
        super(binding.getRoot());
        this.context = context;

        titleView = itemView.findViewById(R.id.textViewTitle);
        descriptionView = itemView.findViewById(R.id.textViewDescription);
        binding.setColorPalette(preferences.getValue());
    }

    public void bind(final DeveloperOptionBase item) {
        titleView.setText(item.getTitle());
        descriptionView.setText(item.getDescription());
        // Refresh the description whenever the option reports a change.
        item.setDescriptionListener(description -> {
            descriptionView.setText(item.getDescription());
            descriptionView.setTextColor(ContextCompat.getColor(context, R.color.secondary));
        });
        // Setting these on every bind replaces the listeners left by whatever item this recycled
        // view showed before.
        itemView.setOnClickListener(view -> {
            boolean executeMore = item.onClick();
            if (executeMore) {
                descriptionView.setText(item.getDescription());
                descriptionView.setTextColor(ContextCompat.getColor(context, R.color.secondary));
            }
        });
        itemView.setOnLongClickListener(view -> {
            Boolean executeMore = item.onLongClick();
            if (executeMore) {
                descriptionView.setText(item.getDescription());
                descriptionView.setTextColor(ContextCompat.getColor(context, R.color.secondary));
            }
            // The handler's result is passed back as the long-click return value, which tells
            // Android whether the press was consumed.
            return executeMore;
        });
    }
}
