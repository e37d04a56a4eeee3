/*
 * Holds the file picker settings and the current selection in static fields, reached through the
 * single instance whose methods read and write them. Selected photo paths and document paths are
 * kept in separate lists that share one limit, maxCount, where -1 means no limit. addPath and
 * addPaths check that limit before each add. setMaxCount and reset clear both selections and the
 * document type set, so they must be called before adding paths or calling initFileTypes.
 * getDocumentTypes returns a copy of the document types in insertion order.
 */
package unnamed;

import droidninja.filepicker.models.FileType;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FilePickerOptions {
    public static final FilePickerOptions instance = new FilePickerOptions();
    public static boolean videoOnly;
    public static boolean showVideos = true;
    public static boolean showGifs = true;
    public static boolean showAudio = true;
    public static boolean showImages = true;
    public static boolean showDocuments;
    public static boolean showCountInfo;
    public static int themeResId = PickerStyles.LibAppTheme;
    public static int cameraIcon = PickerDrawables.ic_camera;
    /**
     * -1 means no limit, and reset restores it.
     */
    public static int maxCount = -1;
    public static int maxVideoCount = -1;
    @Nullable
    public static String rootPath;
    @NotNull
    public static SelectionType selectionType = SelectionType.none;
    @Nullable
    public static String customTitle;
    @NotNull
    public static final ArrayList<String> selectedPhotos = new ArrayList();
    @NotNull
    public static final ArrayList<String> selectedDocs = new ArrayList();
    public static final LinkedHashSet<FileType> documentTypes = new LinkedHashSet();

    public final boolean getShowVideos() {
        return showVideos;
    }

    public final void setShowVideos(boolean z) {
        showVideos = z;
    }

    public final boolean getShowGifs() {
        return showGifs;
    }

    public final void setShowGifs(boolean z) {
        showGifs = z;
    }

    public final boolean getShowAudio() {
        return showAudio;
    }

    public final boolean getShowImages() {
        return showImages;
    }

    public final void setShowImages(boolean z) {
        showImages = z;
    }

    public final boolean getVideoOnly() {
        return videoOnly;
    }

    public final void setVideoOnly(boolean z) {
        videoOnly = z;
    }

    public final boolean getShowDocuments() {
        return showDocuments;
    }

    public final void setMaxCount(int i) {
        reset();
        maxCount = i;
    }

    public final int getThemeResId() {
        return themeResId;
    }

    public final void setThemeResId(int i) {
        themeResId = i;
    }

    public final int getCameraIcon() {
        return cameraIcon;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    public final int getMaxVideoCount() {
        return maxVideoCount;
    }

    public final void setMaxVideoCount(int i) {
        maxVideoCount = i;
    }

    @Nullable
    public final String getRootPath() {
        return rootPath;
    }

    public final void setRootPath(@Nullable String str) {
        rootPath = str;
    }

    @NotNull
    public final SelectionType getSelectionType() {
        return selectionType;
    }

    @Nullable
    public final String getCustomTitle() {
        return customTitle;
    }

    public final void setCustomTitle(@Nullable String str) {
        customTitle = str;
    }

    @NotNull
    public final ArrayList<String> getSelectedPhotos() {
        return selectedPhotos;
    }

    @NotNull
    public final ArrayList<String> getSelectedDocs() {
        return selectedDocs;
    }

    public final int getSelectedCount() {
        // Photos and documents count together against the single maxCount.
        return selectedPhotos.size() + selectedDocs.size();
    }

    public final boolean isUnlimited() {
        // True only when there is no limit and showCountInfo is set. Once a limit is set, the
        // result is false whatever the flag.
        return maxCount == -1 && showCountInfo;
    }

    public final boolean hasCapacity() {
        // Example: with maxCount 3, two photos and one document give a count of 3, so no further
        // path of either type is accepted.
        return maxCount == -1 || getSelectedCount() < maxCount;
    }

    // Type 1 goes to the photo selection, type 2 to the document selection
    public final void addPath(@Nullable String str, int i) {
        // Ignores a null path or a full selection. Type 1 adds to photos and type 2 to documents,
        // each only if the path is not already there. A duplicate or any other type returns
        // without a change.
        if (str != null && hasCapacity()) {
            ArrayList<String> arrayList;
            if (!selectedPhotos.contains(str) && i == 1) {
                arrayList = selectedPhotos;
            } else {
                if (selectedDocs.contains(str) || i != 2) {
                    return;
                }
                arrayList = selectedDocs;
            }
            arrayList.add(str);
        }
    }

    public final void removePath(@NotNull String str, int i) {
        Intrinsics.checkNotNullParameter(str, "path");
        // Type 1 removes only from photos and type 2 only from documents. Other types do nothing.
        if (i == 1 && selectedPhotos.contains(str)) {
            selectedPhotos.remove(str);
        } else if (i == 2) {
            selectedDocs.remove(str);
        }
    }

    public final void removePaths(@NotNull ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "paths");
        // Removes the given paths from the photo list only. Document selections are kept.
        selectedPhotos.removeAll(arrayList);
    }

    public final void addPaths(@NotNull ArrayList<String> arrayList, int i) {
        Intrinsics.checkNotNullParameter(arrayList, "paths");
        int size = arrayList.size();
        // Each path goes through addPath, so the limit is checked per item. With maxCount 2, an
        // empty selection and three paths, the first two are added and the third is dropped.
        for (int i2 = 0; i2 < size; i2++) {
            addPath(arrayList.get(i2), i);
        }
    }

    public final void clearPaths() {
        selectedPhotos.clear();
        selectedDocs.clear();
    }

    /**
     * Clears the selections and document types and restores the unlimited count. Flags, theme,
     * icon, root path and title keep their values.
     */
    public final void reset() {
        selectedDocs.clear();
        selectedPhotos.clear();
        documentTypes.clear();
        maxCount = -1;
    }

    /**
     * Adds five document groups in order, each with its extensions and icon. The LinkedHashSet
     * keeps that order for getDocumentTypes.
     */
    public final void initFileTypes() {
        LinkedHashSet linkedHashSet = documentTypes;
        String[] strArr = new String[]{"pdf"};
        linkedHashSet.add(new FileType("PDF", strArr, PickerDrawables.icon_file_pdf));
        linkedHashSet = documentTypes;
        String[] strArr2 = new String[]{"doc", "docx", "dot", "dotx"};
        linkedHashSet.add(new FileType("DOC", strArr2, PickerDrawables.icon_file_doc));
        linkedHashSet = documentTypes;
        strArr = new String[]{"ppt", "pptx"};
        linkedHashSet.add(new FileType("PPT", strArr, PickerDrawables.icon_file_ppt));
        linkedHashSet = documentTypes;
        strArr2 = new String[]{"xls", "xlsx"};
        linkedHashSet.add(new FileType("XLS", strArr2, PickerDrawables.icon_file_xls));
        linkedHashSet = documentTypes;
        strArr = new String[]{"txt"};
        linkedHashSet.add(new FileType("TXT", strArr, PickerDrawables.icon_file_unknown));
    }

    @NotNull
    public final ArrayList<FileType> getDocumentTypes() {
        // Returns a new list on each call, so changes to it do not reach documentTypes.
        return new ArrayList(documentTypes);
    }
}
