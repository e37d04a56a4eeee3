/*
 * Uploads chat attachments and reports the outcome through chains of LiveData. uploadAttachments
 * starts one uploadAttachment per attachment. Each of those picks the thumbnail and original files
 * that exist and are non-empty. uploadAttachmentQualities then fetches presigned PUT targets for
 * those qualities and stores the returned uuids on the attachment, and uploadAttachmentQuality
 * streams one file through FMAttachmentUploadResource. Each level merges the results of the level
 * below in a MediatorLiveData, and counters captured by the observers decide when every part has
 * succeeded. Because addSource and observeForever are used, these methods must be called on the
 * main thread, and results reach it via postValue.
 */
package com.ixvobex.messenger.sdk.attachments;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.preferences.CorePreferences;
import com.ixvobex.messenger.sdk.repository.constant.FMAttachmentQualityType;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.core.AppExecutors;
import com.ixvobex.messenger.sdk.repository.db.ChatServiceDatabase;
import com.ixvobex.messenger.sdk.repository.models.FMAttachmentTransferOperation;
import com.ixvobex.messenger.sdk.repository.models.FMAttachmentUploadResult;
import com.ixvobex.messenger.sdk.repository.models.FMPresignedHolder;
import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.network.FMAttachmentService;
import com.ixvobex.messenger.sdk.repository.network.S3Service;
import com.ixvobex.messenger.sdk.repository.resource.FMAttachmentUploadResource;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.repository.resource.GetPresignedPutResource;
import com.ixvobex.messenger.sdk.repository.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Ref.IntRef;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Ref.ObjectRef;
import androidx.lifecycle.Observer;

public final class FMAttachmentUploadHelper {

    @NotNull
    public final Context context;
    @NotNull
    public final AppExecutors appExecutors;
    @NotNull
    public final FMAttachmentService fmAttachmentService;
    @NotNull
    public final S3Service s3Service;
    @NotNull
    public final ChatServiceDatabase database;

    /**
     * Only stores the collaborators; no upload work starts until uploadAttachments is called.
     */
    public FMAttachmentUploadHelper(@NotNull Context context, @NotNull AppExecutors appExecutors, @NotNull FMAttachmentService fmAttachmentService, @NotNull S3Service s3Service, @NotNull ChatServiceDatabase database) {
        this.context = context;
        this.appExecutors = appExecutors;
        this.fmAttachmentService = fmAttachmentService;
        this.s3Service = s3Service;
        this.database = database;
    }

    @NotNull
    public final AppExecutors getAppExecutors() {
        return this.appExecutors;
    }

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    public final ChatServiceDatabase getDatabase() {
        return this.database;
    }

    @NotNull
    public final FMAttachmentService getFmAttachmentService() {
        return this.fmAttachmentService;
    }

    @NotNull
    public final S3Service getS3Service() {
        return this.s3Service;
    }

    /**
     * Returns a LiveData that first posts loading. It posts success with the uploaded attachments
     * once the uploaded count equals the list size, or error as soon as any single upload reports
     * error. MediatorLiveData subscribes to its sources only while it has an active observer, so
     * the caller must observe the result for the uploads to be driven.
     */
    @NotNull
    public final MediatorLiveData<FMResult<List<FMAttachment>>> uploadAttachments(@NotNull List<FMAttachment> attachments) {
        final MediatorLiveData<FMResult<List<FMAttachment>>> uploadResult = new MediatorLiveData<>();
        // Filled by the per-attachment observers in the order their successes arrive, not in input
        // order.
        final List<FMAttachment> attachmentsUploaded = new ArrayList<>();
        // IntRef wrappers let the anonymous observers below update counts captured from this
        // method's scope.
        final IntRef amountOfAttachmentsToUpload = new IntRef();
        amountOfAttachmentsToUpload.element = 0;
        final IntRef amountOfAttachmentUploaded = new IntRef();
        amountOfAttachmentUploaded.element = 0;
        final MutableLiveData<Integer> amountOfAttachmentsUploadedLiveData = new MutableLiveData<>();
        uploadResult.postValue(FMResult.loading(null));
        amountOfAttachmentsToUpload.element = attachments.size();
        // Posting the initial 0 lets the completion observer fire for an empty list: 0 uploaded
        // equals 0 to upload, so success with an empty list is posted.
        amountOfAttachmentsUploadedLiveData.postValue(Integer.valueOf(amountOfAttachmentUploaded.element));
        Iterator<FMAttachment> it = attachments.iterator();
        while (it.hasNext()) {
            uploadResult.addSource(uploadAttachment(it.next()), new Observer<FMResult<FMAttachment>>() {

                @Override
                public void onChanged(FMResult<FMAttachment> result) {
                    Status status = result.status;
                    if (status == Status.SUCCESS) {
                        List<FMAttachment> list = attachmentsUploaded;
                        FMAttachment data = result.data;
                        // A success without data still counts toward completion, so the final list
                        // can be shorter than the input.
                        if (data != null) {
                            list.add(data);
                        }
                        amountOfAttachmentUploaded.element++;
                        amountOfAttachmentsUploadedLiveData.postValue(Integer.valueOf(amountOfAttachmentUploaded.element));
                    } else if (status == Status.ERROR) {
                        // The failed attachment is never counted, so the completion check can no
                        // longer reach the total and error remains the last value posted. Sources
                        // are not removed, so the other uploads keep running.
                        uploadResult.postValue(FMResult.error("One of the attachment uploads failed", null));
                    }
                }
            });
        }
        // Completes once every attachment has been uploaded
        uploadResult.addSource(amountOfAttachmentsUploadedLiveData, new Observer<Integer>() {

            @Override
            public void onChanged(Integer uploadedCount) {
                // Example: with three attachments, the values 0, 1 and 2 are ignored and the value
                // 3 emits success. Coalesced posts still end on 3.
                if (uploadedCount != null && uploadedCount.intValue() == amountOfAttachmentsToUpload.element) {
                    uploadResult.postValue(FMResult.success(attachmentsUploaded));
                }
            }
        });
        return uploadResult;
    }

    /**
     * Hands the same mutable operation object to the shared transfer manager instance on every
     * progress change.
     */
    private final void sendFileTransferBroadcast(FMAttachmentTransferOperation operation) {
        FMAttachmentTransferManager.Companion.getInstance().putAttachmentProgress$app_release(operation);
    }

    /**
     * Chooses the qualities to upload from the files on disk. The inner result is reduced to
     * success with the attachment, now carrying any new uuids, or to an error without a message.
     */
    private final LiveData<FMResult<FMAttachment>> uploadAttachment(FMAttachment attachment) {
        final MediatorLiveData<FMResult<FMAttachment>> uploadResult = new MediatorLiveData<>();
        File thumbnailFile = FileUtils.Companion.getAttachmentFile(this.context, attachment, FMAttachmentQualityType.THUMBNAIL);
        File originalFile = FileUtils.Companion.getAttachmentFile(this.context, attachment, FMAttachmentQualityType.ORIGINAL);
        final List<FMAttachmentQualityType> qualities = new ArrayList<>();
        // Missing or zero-length files are skipped, and the list keeps thumbnail-then-original
        // order.
        if (thumbnailFile.exists() && thumbnailFile.length() != 0) {
            qualities.add(FMAttachmentQualityType.THUMBNAIL);
        }
        if (originalFile.exists() && originalFile.length() != 0) {
            qualities.add(FMAttachmentQualityType.ORIGINAL);
        }
        uploadResult.addSource(uploadAttachmentQualities(qualities, thumbnailFile, originalFile, attachment), new Observer<FMResult<FMAttachment>>() {

            @Override
            public void onChanged(FMResult<FMAttachment> uploadResourceOutput) {
                Status status = uploadResourceOutput.status;
                if (status == Status.SUCCESS) {
                    uploadResult.postValue(FMResult.success(uploadResourceOutput.data));
                } else if (status == Status.ERROR) {
                    uploadResult.postValue(FMResult.error(null, null));
                }
            }
        });
        return uploadResult;
    }

    /**
     * Requests one presigned PUT target per quality in list. Each returned uuid is recorded on the
     * attachment before that quality's file is uploaded. Success with the same attachment object
     * is posted once the uploaded count equals the list size.
     */
    private final LiveData<FMResult<FMAttachment>> uploadAttachmentQualities(List<? extends FMAttachmentQualityType> list, final File thumbnailFile, final File originalFile, final FMAttachment attachment) {
        final IntRef amountOfQualitiesToUpload = new IntRef();
        amountOfQualitiesToUpload.element = list.size();
        final IntRef amountOfQualitiesUploaded = new IntRef();
        amountOfQualitiesUploaded.element = 0;
        final MediatorLiveData<FMResult<FMAttachment>> uploadResult = new MediatorLiveData<>();
        String selectedDomainId = CorePreferences.INSTANCE.getSelectedDomainId();
        // Thrown before the empty check, so a missing domain id fails even when there is nothing
        // to upload.
        if (selectedDomainId == null) {
            throw new NullPointerException();
        }
        // With no files to send, success is posted without contacting the service, and the
        // attachment's uuids stay as they were.
        if (amountOfQualitiesToUpload.element == 0) {
            uploadResult.postValue(FMResult.success(attachment));
            return uploadResult;
        }
        uploadResult.addSource(new GetPresignedPutResource(this.appExecutors, this.fmAttachmentService, this.database, selectedDomainId, list).getCollection(), new Observer<FMResult<? extends List<? extends FMPresignedHolder>>>() {

            @Override
            public void onChanged(FMResult<? extends List<? extends FMPresignedHolder>> presignedOutput) {
                Status status = presignedOutput.status;
                if (status == Status.SUCCESS) {
                    List<? extends FMPresignedHolder> data = presignedOutput.data;
                    if (data != null) {
                        for (FMPresignedHolder holder : data) {
                            // Only thumbnail and original holders start an upload, and each is
                            // paired with the file chosen for that quality.
                            if (holder.getType() == FMAttachmentQualityType.THUMBNAIL) {
                                attachment.setThumbnailUuid(holder.getUuid());
                                uploadResult.addSource(FMAttachmentUploadHelper.this.uploadAttachmentQuality(holder, thumbnailFile, attachment.getAttachmentId()), new Observer<FMResult<? extends Void>>() {

                                    @Override
                                    public void onChanged(FMResult<? extends Void> resourceResult) {
                                        Status status = resourceResult.status;
                                        if (status == Status.SUCCESS) {
                                            amountOfQualitiesUploaded.element++;
                                            // Example: with both qualities, the first success
                                            // makes the count 1 of 2 and posts nothing. The second
                                            // makes it 2 of 2 and posts success.
                                            if (amountOfQualitiesToUpload.element == amountOfQualitiesUploaded.element) {
                                                uploadResult.postValue(FMResult.success(attachment));
                                            }
                                        } else if (status == Status.ERROR) {
                                            uploadResult.postValue(FMResult.error(null, null));
                                        }
                                    }
                                });
                            } else if (holder.getType() == FMAttachmentQualityType.ORIGINAL) {
                                attachment.setOriginalUuid(holder.getUuid());
                                uploadResult.addSource(FMAttachmentUploadHelper.this.uploadAttachmentQuality(holder, originalFile, attachment.getAttachmentId()), new Observer<FMResult<? extends Void>>() {

                                    @Override
                                    public void onChanged(FMResult<? extends Void> resourceResult) {
                                        Status status = resourceResult.status;
                                        if (status == Status.SUCCESS) {
                                            amountOfQualitiesUploaded.element++;
                                            if (amountOfQualitiesToUpload.element == amountOfQualitiesUploaded.element) {
                                                uploadResult.postValue(FMResult.success(attachment));
                                            }
                                        } else if (status == Status.ERROR) {
                                            uploadResult.postValue(FMResult.error(null, null));
                                        }
                                    }
                                });
                            }
                        }
                    }
                } else if (status == Status.ERROR) {
                    uploadResult.postValue(FMResult.error(null, null));
                }
            }
        });
        return uploadResult;
    }

    /**
     * Streams one file to the target described by holder via FMAttachmentUploadResource, then
     * posts success with no data or an error. For the original quality it also forwards progress
     * for attachmentId to the transfer manager.
     */
    final LiveData<FMResult<Void>> uploadAttachmentQuality(FMPresignedHolder holder, File file, String attachmentId) {
        final MediatorLiveData<FMResult<Void>> uploadResult = new MediatorLiveData<>();
        final FMAttachmentUploadResource uploadResource = new FMAttachmentUploadResource(this.context, holder, this.s3Service, file);
        final MediatorLiveData progressResult = uploadResource.getProgressResult();
        // ObjectRef lets the observer refer to itself so it can unregister. It stays null for the
        // thumbnail.
        final ObjectRef<Observer<Float>> observerRef = new ObjectRef<>();
        observerRef.element = null;
        // Starts at 0 and is updated in place for each progress value, so listeners always receive
        // this one object.
        final FMAttachmentTransferOperation attachmentTransferOperation = new FMAttachmentTransferOperation(0.0f, attachmentId);
        // Only the original quality reports transfer progress
        if (holder.getType() == FMAttachmentQualityType.ORIGINAL) {
            observerRef.element = new Observer<Float>() {

                @Override
                public final void onChanged(Float f) {
                    attachmentTransferOperation.setProgress(f.floatValue());
                    FMAttachmentUploadHelper.this.sendFileTransferBroadcast(attachmentTransferOperation);
                    // A forever observer is not removed by any lifecycle, so it unregisters itself
                    // on reaching 100.
                    if (f == 100.0f) {
                        Observer<Float> observer = observerRef.element;
                        if (observer != null) {
                            progressResult.removeObserver(observer);
                        }
                    }
                }
            };
            // Stays registered whether or not uploadResult is observed, until one of the
            // removeObserver calls runs.
            progressResult.observeForever(observerRef.element);
        }
        uploadResult.addSource(uploadResource.asLiveData(), new Observer<FMResult<FMAttachmentUploadResult>>() {

            @Override
            public void onChanged(FMResult<FMAttachmentUploadResult> resourceResult) {
                Status status = resourceResult.status;
                if (status == Status.SUCCESS) {
                    uploadResult.postValue(FMResult.success(null));
                } else if (status != Status.ERROR) {
                } else {
                    // On error the progress observer is dropped here, because a value of 100 may
                    // never arrive.
                    if (observerRef.element != null) {
                        progressResult.removeObserver(observerRef.element);
                    }
                    uploadResult.postValue(FMResult.error(null, null));
                }
            }
        });
        return uploadResult;
    }
}
