/*
 * Opens a location view for a clicked content item. onClick scans the item's attachments for the
 * first one of type LOCATION, reads latitude and longitude from its metadata, and starts the
 * activity built by LocationViewActivity's createIntent using the stored Activity. Missing
 * content, attachments, location attachment or metadata leave the coordinates null, and the intent
 * is still created and started with those nulls.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.l4b.app.location.LocationViewActivity;
import com.l4b.app.repository.constant.AttachmentType;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.AttachmentMetaData;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.view.ContentView;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * Click listener for location attachments
 */
public final class LocationAttachmentClickListener implements ClickListener<ContentView> {

    /**
     * Activity used both as the context for building the intent and to start it.
     */
    @NotNull
    public final Activity activity;

    public LocationAttachmentClickListener(@NotNull Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NotNull ContentView clickedObject) {
        final Content contentItem = clickedObject.getContent();
        Attachment locationAttachment = null;
        Iterable locationItems;

        Double lat = null, lng = null;

        if (contentItem != null) {
            locationItems = contentItem.getAttachments();
            if (locationItems != null) {
                final Iterator iterator = locationItems.iterator();

                // Stops at the first LOCATION attachment, so later ones are ignored. Each element
                // is cast to Attachment, so a non-Attachment element would throw
                // ClassCastException.
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    final Attachment it = (Attachment) element;
                    if (it.getAttachmentType() == AttachmentType.LOCATION) {
                        locationAttachment = (Attachment) element;
                        break;
                    }
                }
            }
        }

        if (locationAttachment != null) {
            final AttachmentMetaData aMetaData = locationAttachment.getAttachmentMetaData();
            if (null != aMetaData) {
                lat = aMetaData.getLat();
            }
        }

        // Reads lng under the same guards as lat, so both values come from the same metadata
        // object.
        if (locationAttachment != null) {
            final AttachmentMetaData aMetaData = locationAttachment.getAttachmentMetaData();
            if (null != aMetaData) {
                lng = aMetaData.getLng();
            }
        }

        // The last two intent arguments take their default values (mask 24)
        final Intent intent = LocationViewActivity.Companion.createIntent(activity, lat, lng, null, null);
        activity.startActivity(intent);
    }
}
