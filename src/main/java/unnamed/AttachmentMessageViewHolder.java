/*
 * Message row for a single attachment, handled as a contact card. bind takes the message's first
 * attachment and follows its transfer progress. If the file is local, it wires taps that open it;
 * otherwise it starts a download and hands the image tap to DownloadClickListener. Both binding
 * constructors run the View constructor first, which sets up the lazily resolved ThemeColorPalette
 * before they read it. The download listener classes call back through the static getImageView and
 * openFile accessors and through showVCardName, which writes the contact's name into nameView.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvobex.messenger.sdk.attachments.FMAttachmentTransferManager;
import com.ixvobex.messenger.sdk.repository.models.FMAttachmentTransferOperation;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;
import com.l4b.app.contacts.ContactsAttachmentActivityOld;
import com.latch.app.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AttachmentMessageViewHolder extends MessageViewHolder implements KoinComponent {
    /**
     * Holds the Kotlin property reference for colorPalette. getColorPalette reads it, but only the
     * Lazy supplies the value.
     */
    public static final KProperty[] delegatedProperties;

    /**
     * Stays null when only the View constructor runs, as does nameView, which is why every use
     * checks for null.
     */
    public ImageView attachmentImage;
    public TextView nameView;
    /**
     * Resolves ThemeColorPalette from the root scope on the first getValue, not at construction.
     */
    public final Lazy colorPaletteLazy;
    /**
     * The live data and observer attached by the last bind, kept so the next bind on a reused
     * holder can detach them.
     */
    private LiveData<FMAttachmentTransferOperation> progressLiveData;
    private Observer<FMAttachmentTransferOperation> progressObserver;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(AttachmentMessageViewHolder.class), "colorPalette",
                "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        properties[0] = colorPaletteProperty;
        delegatedProperties = properties;
    }

    public AttachmentMessageViewHolder(@NotNull Context context, boolean showSenderName, @NotNull ContactAttachmentBinding binding, @NotNull LifecycleOwner viewLifecycleOwner) {
        // The delegated constructor runs first, so colorPaletteLazy exists before getColorPalette
        // is called below.
        this(context, showSenderName, binding.getRoot(), viewLifecycleOwner);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        Intrinsics.checkParameterIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        Intrinsics.checkExpressionValueIsNotNull(binding.getRoot(), "binding.root");
        // The Lazy resolves only once, so the binding gets the same palette instance the rest of
        // this holder uses.
        binding.setColorPalette(getColorPalette());
        this.nameView = binding.contactName;
        this.attachmentImage = binding.contactImage;

    }

    public AttachmentMessageViewHolder(@NotNull Context context, boolean showSenderName, @NotNull ContactAttachmentAltBinding binding, @NotNull LifecycleOwner viewLifecycleOwner) {
        this(context, showSenderName, binding.getRoot(), viewLifecycleOwner);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        Intrinsics.checkParameterIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        Intrinsics.checkExpressionValueIsNotNull(binding.getRoot(), "binding.root");
        binding.setColorPalette(getColorPalette());
        this.nameView = binding.contactName;
        this.attachmentImage = binding.contactImage;
    }

    public AttachmentMessageViewHolder(@NotNull Context context, boolean showSenderName, @NotNull View view, @NotNull LifecycleOwner viewLifecycleOwner) {
        super(context, showSenderName, view, viewLifecycleOwner);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        Intrinsics.checkParameterIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        // Resolution is deferred through ColorPaletteProvider, so the palette is looked up only
        // when it is first read.
        Scope rootScope = getKoin().getScopeRegistry().getRootScope();
        this.colorPaletteLazy = LazyKt.lazy(new ColorPaletteProvider(rootScope, null, null));
    }

    /**
     * Static accessors let the listener classes reach the image view and open a file from outside
     * this class.
     */
    public static final ImageView getImageView(AttachmentMessageViewHolder holder) {
        return holder.attachmentImage;
    }

    public static final void openFile(AttachmentMessageViewHolder holder, File file) {
        holder.openInMediaViewer(file);
    }

    @Override
    public void bind(@NotNull final FMMessage fmMessage, boolean showSenderName) {
        Intrinsics.checkParameterIsNotNull(fmMessage, "fmMessage");
        super.bind(fmMessage, showSenderName);
        List<FMAttachment> attachments = fmMessage.getAttachments();
        // Only the first attachment is shown. A null or empty list leaves currentAttachment null
        // and takes the download-icon branch at the end.
        final FMAttachment currentAttachment = attachments != null ? (FMAttachment) CollectionsKt.firstOrNull(attachments) : null;
        // Detaching the earlier observer stops a previous message's transfer updates from changing
        // this row after the holder is reused.
        if (this.progressLiveData != null && this.progressObserver != null) {
            this.progressLiveData.removeObserver(this.progressObserver);
        }
        this.progressLiveData = null;
        this.progressObserver = null;
        if (currentAttachment != null) {

            // One progress stream carries every transfer, so the observer compares attachment ids
            // before updating the percentage.
            this.progressLiveData = FMAttachmentTransferManager.Companion.getInstance().observeAttachmentProgress();
            this.progressObserver = new Observer<FMAttachmentTransferOperation>() {
                public final void onChanged(FMAttachmentTransferOperation attachmentTransferOperation) {
                    if (Intrinsics.areEqual((Object) currentAttachment.getAttachmentId(), (Object) attachmentTransferOperation.getAttachmentId())) {
                        updateProgressPercentage((int) attachmentTransferOperation.getProgress());
                    }
                }
            };
            // Bound to the view lifecycle owner, so updates stop when that lifecycle is destroyed
            // even if bind is never called again.
            this.progressLiveData.observe(getViewLifecycleOwner(), this.progressObserver);

            // A non-null local file means the attachment is already available: show the
            // placeholder, make taps open it and display the vCard name.
            if (currentAttachment.data() != null) {
                ImageView imageView = this.attachmentImage;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.user_placeholder);
                }
                // The row and the image both open the file. Each listener rereads data() at tap
                // time and throws NullPointerException if it has become null.
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        AttachmentMessageViewHolder attachmentMessageViewHolder = AttachmentMessageViewHolder.this;
                        File data = currentAttachment.data();
                        if (data != null) {
                            attachmentMessageViewHolder.openInMediaViewer(data);
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                });
                ImageView imageView2 = this.attachmentImage;
                if (imageView2 != null) {
                    imageView2.setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View it) {
                            AttachmentMessageViewHolder attachmentMessageViewHolder = AttachmentMessageViewHolder.this;
                            File data = currentAttachment.data();
                            if (data != null) {
                                attachmentMessageViewHolder.openInMediaViewer(data);
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    });
                }
                File data2 = currentAttachment.data();
                if (data2 != null) {
                    showVCardName(data2);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                // This call's result is not observed here. The image tap calls download() through
                // DownloadClickListener and observes that result.
                currentAttachment.download();

                ImageView imageView3 = this.attachmentImage;
                if (imageView3 != null) {
                    imageView3.setImageResource(R.drawable.download);
                }
                View progressRing = getProgressRing();
                if (progressRing != null) {
                    // 8 is View.GONE, which hides the ring and the percentage while the row waits
                    // for a tap.
                    progressRing.setVisibility(8);
                }
                TextView percentageText = getPercentageText();
                if (percentageText != null) {
                    percentageText.setVisibility(8);
                }

                ImageView imageView4 = this.attachmentImage;
                if (imageView4 != null) {
                    imageView4.setOnClickListener(new DownloadClickListener(this, currentAttachment));
                }

            }
        } else {
            // With no attachment at all, the row still shows the download icon but wires no tap.
            ImageView imageView5 = this.attachmentImage;
            if (imageView5 != null) {
                imageView5.setImageResource(R.drawable.download);
            }
        }
        // The progress ring ends hidden on every path through bind.
        View progressRing2 = getProgressRing();
        if (progressRing2 != null) {
            progressRing2.setVisibility(8);
        }
    }

    public final void openInMediaViewer(File mediaFile) {
        // The file's path string, not the File, goes into the mediaPath extra, and the activity
        // starts from the item's context.
        Intent photoIntent = new Intent(getItemContext(), ContactsAttachmentActivityOld.class);
        photoIntent.putExtra("mediaPath", mediaFile.getPath());
        getItemContext().startActivity(photoIntent);
    }

    /**
     * Reads the whole file as UTF-8, parses it into a VCardCollection and sets nameView from each
     * entry's FN and LN in turn, so with several entries the last one's name remains. An entry
     * without LN shows FN followed by a space; for example, FN "A" gives "A ". Any failure,
     * including read errors and an unparsable file, leaves through rethrow as the original
     * throwable.
     */
    @SuppressLint({"NewApi", "SetTextI18n"})
    public final void showVCardName(@NotNull File vcardFile) {
        try {
            Intrinsics.checkParameterIsNotNull(vcardFile, "file");
            VCardParser vcardParser = new VCardParser();

            VCardCollection vcard = new VCardCollection();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(vcardFile), "UTF-8"));
            StringBuilder content = new StringBuilder();
            Ref.ObjectRef<String> line = new Ref.ObjectRef<>();
            try {
                while ((line.element = reader.readLine()) != null) {
                    // Lines are rejoined with \n, so CRLF endings become LF and the text always
                    // ends in a newline.
                    content.append((String) line.element).append("\n");
                }
            } finally {
                // Closing in finally releases the stream even when a read throws.
                reader.close();
            }

            // The parser signals failure by returning false, so this check turns that into a
            // FileAccessException.
            if (!vcardParser.parse(content.toString(), "UTF-8", vcard)) {
                throw new FileAccessException("Could not parse vCard file: " + vcardFile);
            }

            // Show the full name found in each section
            List<VCardEntry> sections = vcard.entries;
            ArrayList tels = new ArrayList();

            for (VCardEntry section : sections) {
                String fn = "";
                String ln = "";
                // tels is reused across entries and emptied for each one, holding only that
                // entry's distinct TEL values.
                tels.clear();

                for (VCardProperty prop : section.properties) {
                    if (Intrinsics.areEqual((Object) "FN", (Object) prop.name)) {
                        // A repeated FN or LN property overwrites the earlier value within the
                        // same entry.
                        fn = prop.value;
                        Intrinsics.checkExpressionValueIsNotNull((Object) fn, "prop.value");
                    }

                    if (Intrinsics.areEqual((Object) "LN", (Object) prop.name)) {
                        ln = prop.value;
                        Intrinsics.checkExpressionValueIsNotNull((Object) ln, "prop.value");
                    }

                    if (Intrinsics.areEqual((Object) "TEL", (Object) prop.name) && !tels.contains(prop.value)) {
                        tels.add(prop.value);
                    }
                }
                TextView nameView = this.nameView;
                if (nameView != null) {
                    nameView.setText(fn + " " + ln);
                }
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword tells the compiler this path ends here.
            throw rethrow(th);
        }
    }

    /**
     * The KProperty lookup does not affect the result. The Lazy resolves the palette on its first
     * call and returns that same one afterwards.
     */
    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPaletteLazy;
        KProperty property = delegatedProperties[0];
        return (ThemeColorPalette) lazy.getValue();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes without a throws
        // clause. The RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }

}
