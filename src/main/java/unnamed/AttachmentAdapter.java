/*
 * Shows a list of attachments in a RecyclerView, one row per entry with a name, a formatted size
 * and a close icon. The adapter holds a nullable list. getItemCount treats a null list as empty,
 * and binding reads each row through getAttachment. A row whose attachment carries a File shows
 * the file name taken from its path and the file's length on disk. Other rows fall back to the
 * metadata name and size string. A tap on the close icon sends the row position to the optional
 * listener. setAttachments posts a full refresh, but removeAttachment changes the list without
 * posting any change notification.
 */
package unnamed;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.AttachmentMetaData;
import com.latch.app.R;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {
    
    
    /**
     * Stored by reference, not copied, so removeAttachment also changes the caller's list. It may
     * be null, which reads as zero rows.
     */
    public ArrayList<Attachment> attachments;
    
    /**
     * Optional. onClick reads it at tap time, so while it is null, taps are ignored.
     */
    public ItemClickListener listener;
    
    /**
     * Built once in the constructor and used for rows that have a File. getFileSizeText creates
     * its own instance on each call instead.
     */
    public final FileInfoUtils sizeFormatter;
    
    
    public interface ItemClickListener {
        
        /**
         * Receives the clicked view and the holder's adapter position at the moment of the tap.
         */
        void onItemClick2(@Nullable View view, int position);
    }
    
    
    /**
     * Finds its three views by id, resolves a ThemeColorPalette lazily from Koin's root scope and
     * hands it to the data binding.
     */
    public final class AttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, KoinComponent {
        
        
        public final ImageView closeButton;
        @NotNull
        public final TextView documentNameView;
        @NotNull
        public final TextView documentSizeView;
        /**
         * The factory runs on the first getValue. The constructor already triggers that, so the
         * palette is resolved when the holder is created.
         */
        public final Lazy colorPalette41$delegate;
        /**
         * Kotlin property metadata built in the static block. getColorPalette41 reads entry 0
         * before returning the lazy value.
         */
        public static final KProperty[] colorPaletteProperties;
        
        
        public AttachmentViewHolder(@NotNull AttachmentViewHolderBinding binding) {
            super(binding.getRoot());
            View view;
            view = itemView.findViewById(R.id.iv_close);
            // Throws at once if the inflated layout has no iv_close, instead of failing later on
            // first use.
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.iv_close)");
            closeButton = (ImageView) view;
            view = itemView.findViewById(R.id.tv_document_name);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_document_name)");
            documentNameView = (TextView) view;
            view = itemView.findViewById(R.id.tv_document_size);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_document_size)");
            documentSizeView = (TextView) view;
            Scope rootScope = getKoin().getScopeRegistry().getRootScope();
            colorPalette41$delegate = LazyKt.lazy(new AttachmentPaletteFactory(rootScope, null, null));
            // Click handling goes on the close icon only, so taps elsewhere in the row are not
            // reported.
            closeButton.setClickable(true);
            closeButton.setOnClickListener(this);
            // Forces the lazy palette, so Koin must hold a ThemeColorPalette definition before any
            // row is created.
            binding.setColorPalette(getColorPalette41());
        }
        
        @NotNull
        public final TextView getDocumentNameView() {
            return this.documentNameView;
        }
        
        @NotNull
        public final TextView getDocumentSizeView() {
            return this.documentSizeView;
        }
        
        @Override
        @NotNull
        public Koin getKoin() {
            return KoinComponent.DefaultImpls.getKoin(this);
        }        
        
        
        @Override
        public void onClick(@Nullable View view) {
            ItemClickListener listener2;
            listener2 = AttachmentAdapter.getListener$p(AttachmentAdapter.this);
            
            if (listener2 != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not
                // bound, and that value is passed on unchanged.
                listener2.onItemClick2(view, getAdapterPosition());
            }
        }
        
        
        public final ThemeColorPalette getColorPalette41() {
            Lazy lazy = colorPalette41$delegate;
            KProperty property = colorPaletteProperties[0];
            return (ThemeColorPalette) lazy.getValue();
        }
        
        static {
            PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AttachmentViewHolder.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
            Reflection.property1(propertyReference1Impl);
            PropertyReference1Impl propertyReference1Impl2 = propertyReference1Impl;
            colorPaletteProperties = new KProperty[] { propertyReference1Impl2 };
        }
        
        
    }
    
    
    @Nullable
    public final Attachment getAttachment(int index) {
        ArrayList<Attachment> attachments2;
        attachments2 = attachments;
        
        return attachments2 != null ? attachments2.get(index) : null;
    }
    
    
    /**
     * Returns null when the attachment, its metadata or its size string is null or empty.
     * Otherwise it parses the string as a double, so "2048" reaches the formatter as 2048.0. A
     * non-numeric string throws NumberFormatException from Double.parseDouble.
     */
    public final String getFileSizeText(Attachment attachment) {
        AttachmentMetaData attachmentMetaData;
        CharSequence fileSize;
        boolean fileSizeMissing;
        if (attachment != null && (attachmentMetaData = attachment.getAttachmentMetaData()) != null) {
            fileSize = attachmentMetaData.getFileSize();
        } else {
            fileSize = null;
        }
        fileSizeMissing = fileSize == null || fileSize.length() == 0;
        if (!fileSizeMissing) {
            FileInfoUtils formatter;
            AttachmentMetaData attachmentMetaData2;
            
            formatter = FileInfoUtils.Companion.create();
            String fileSize2;
            if (attachment != null && (attachmentMetaData2 = attachment.getAttachmentMetaData()) != null) {
                fileSize2 = attachmentMetaData2.getFileSize();
            } else {
                fileSize2 = null;
            }
            if (fileSize2 != null) {
                return formatter.formatFileSize(Double.parseDouble(fileSize2));
            }
            Intrinsics.throwNpe();
            throw null;
        }
        return null;
    }
    
    
    @Override
    public void onBindViewHolder(@NotNull AttachmentViewHolder holder, int index) {
        String absolutePath;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        File file;
        Attachment current = getAttachment(index);
        // Without a File, the name comes from the metadata. A null name clears the TextView, and
        // the size text may be null for the same reason.
        if ((current != null ? current.getFile() : null) == null) {
            TextView documentNameView = holder.getDocumentNameView();
            Attachment attachment = getAttachment(index);
            String name = null;
            if (attachment != null) {
                AttachmentMetaData attachmentMetaData = attachment.getAttachmentMetaData();
                if (attachmentMetaData != null) {
                    name = attachmentMetaData.getFileName();
                }
            }
            documentNameView.setText(name);
            holder.getDocumentSizeView().setText(getFileSizeText(getAttachment(index)));
        } else {
            TextView documentNameView = holder.getDocumentNameView();
            FileInfoUtils fileNameFormatter = sizeFormatter;
            Attachment attachment = getAttachment(index);
            
            if (attachment != null && (file = attachment.getFile()) != null) {
                absolutePath = file.getAbsolutePath();
            } else {
                absolutePath = null;
            }
            if (absolutePath != null) {
                // The shared sizeFormatter extracts the displayed name from the absolute path.
                documentNameView.setText(fileNameFormatter.getFileNameFromPath(absolutePath));
                FileInfoUtils fileSizeFormatter = sizeFormatter;
                Attachment attachment2 = getAttachment(index);
                File file2;
                if (attachment2 != null) {
                    file2 = attachment2.getFile();
                } else {
                    file2 = null;
                }
                if (file2 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The size is read in bytes and then formatted for display.
                holder.getDocumentSizeView().setText(fileSizeFormatter.formatFileSize(file2.length()));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
    
    
    /**
     * Replaces the list reference and redraws every row. Passing null empties the list view.
     */
    public final void setAttachments(@Nullable ArrayList<Attachment> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }
    
    @Nullable
    public final ArrayList<Attachment> removeAttachment(int index) {
        ArrayList<Attachment> attachments;
        attachments = this.attachments;
        if (attachments != null) {
            attachments.remove(index);
        }
        return this.attachments;
    }
    
    @Override
    public int getItemCount() {
        ArrayList<Attachment> attachments;
        attachments = this.attachments;
        return attachments == null ? 0 : attachments.size();
        
    }
    
    
    @Override
    @NotNull
    public AttachmentViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.attachment_document_view_holder, parent, false);
        
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.inflate(…ew_holder, parent, false)");
        
        this.binding = (AttachmentViewHolderBinding) binding;

        Object properties = AttachmentViewHolder.colorPaletteProperties;
        AttachmentViewHolderBinding holderBinding = this.binding;
        if (holderBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return new AttachmentViewHolder(holderBinding);
            
    }
    
    
    /**
     * Either argument may be null. The size formatter is created here, so the adapter is ready to
     * bind as soon as it is constructed.
     */
    public AttachmentAdapter(@Nullable ArrayList<Attachment> attachments, @Nullable ItemClickListener listener) {
        
        this.attachments = attachments;
        this.listener = listener;
        this.sizeFormatter = FileInfoUtils.Companion.create();
        
        
    }
    
    
    /**
     * Static accessor that lets the inner holder read the outer adapter's listener.
     */
    public static final ItemClickListener getListener$p(AttachmentAdapter $receiver) {
        return $receiver.listener;
    }
    
    
    /**
     * Refers only to the binding from the most recent onCreateViewHolder call, and stays null
     * until the first one.
     */
    public AttachmentViewHolderBinding binding;
    
    
}
