/*
 * Uploads a task's files and then creates or updates the task, all started from the constructor.
 * Progress is published as percentages in uploadResults: 5 at the start, 5 to 90 while files
 * upload, 90 before the task request, and 100 on success or on either error. A MediatorLiveData
 * chains the two stages. The attachment upload source is removed when it finishes, and only then
 * is the task request's LiveData added. The task request uses NetworkOnlyResource, and a returned
 * task is saved against the channel.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentModel;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.ParentObject;
import com.l4b.app.repository.models.TaskHolder;
import com.l4b.app.repository.models.TaskPost;
import com.l4b.app.repository.models.TaskPostHolder;
import com.l4b.app.repository.models.UploadResult;

class TaskUploadRepository(
    private val appExecutors: AppExecutors,
    val db: ChannelDatabase,
    val channelService: ContentApi,
    attachmentRepo: AttachmentRepository,
    val task: TaskPost,
    val channelUuid: String,
    attachmentsToUpload: List<Attachment>?,
    val updateTaskUuid: String?,
    val commentsDisabled: Boolean?
) {

    /**
     * Observers receive Resource values whose UploadResult holds the progress percentage, along
     * with the final success or error.
     */
    var uploadResults = MediatorLiveData<Resource<UploadResult>>()

    init {
        uploadResults.postValue(Resource.loading(UploadResult(5)))

        // Only attachments that have a file and are flagged true are uploaded. One flagged true
        // but without a file lands in neither list and is dropped from the task.
        val attachments = attachmentsToUpload?.filter {
            it.file != null && it.needToUpload == true
        }

        // Attachments whose flag is false or null count as already present and are attached as
        // they are.
        val normalAttachments = attachmentsToUpload?.filter {
            it.needToUpload != true
        }

        // With a null input list, an empty file list is uploaded.
        val liveData = attachmentRepo.uploadAttachments(
            AttachmentModel.CONTENT,
            AttachmentCategory.ATTACHMENT,
            attachments?.map { it.file!! } ?: listOf()
        )
        uploadResults.addSource(liveData) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    // The upload source is removed before the task request starts, so a repeated
                    // SUCCESS emission cannot post the task twice.
                    uploadResults.removeSource(liveData)
                    uploadResults.postValue(Resource.loading(UploadResult(90)))
                    val uploadedAttachments = mutableListOf<Attachment>()
                    // Each upload result becomes a new Attachment with the ATTACHMENT category.
                    // Its uuid and metadata are set only when present, otherwise they keep their
                    // defaults.
                    result.data?.results?.forEach { attResult ->
                        Attachment().apply {
                            attachmentType = attResult.attachmentType
                            category = AttachmentCategory.ATTACHMENT
                            attResult.preSignedPut?.uuid?.let {
                                uuid = it
                            }
                            attResult.attachmentMetaData?.let {
                                attachmentMetaData = it
                            }
                        }.let {
                            uploadedAttachments.add(
                                it
                            )
                        }
                    }
                    // Newly uploaded attachments come first, followed by the unchanged ones.
                    normalAttachments?.let {
                        uploadedAttachments.addAll(it)
                    }

                    // This replaces the attachment list on the caller's TaskPost object itself.
                    task.attachments = uploadedAttachments

                    val taskLiveData = uploadTask(task)
                    uploadResults.addSource(taskLiveData) { taskResult ->
                        when (taskResult.status) {
                            Status.SUCCESS -> {
                                // The task source is removed on a final status so later emissions
                                // from it are ignored.
                                uploadResults.removeSource(taskLiveData)
                                uploadResults.postValue(Resource.success(UploadResult(100)))
                            }

                            Status.ERROR -> {
                                uploadResults.removeSource(taskLiveData)
                                uploadResults.postValue(
                                    Resource.error(
                                        taskResult.message,
                                        UploadResult(100),
                                        taskResult.errorBody,
                                        taskResult.dataLimited
                                    )
                                )
                            }

                            else -> {}
                        }
                    }
                }

                Status.LOADING -> {
                    // Progress maps uploaded counts onto 5 to 90 with integer division. For
                    // example, 2 of 4 uploaded gives 5 + 2*85/4 = 5 + 42 = 47.
                    val totalAttachment = result.data?.totalAttachments ?: 0
                    // A zero or missing total posts nothing, which also avoids dividing by zero.
                    if (totalAttachment > 0) {
                        uploadResults.postValue(
                            Resource.loading(
                                UploadResult(
                                    5 + (result.data?.totalUploaded ?: 0) * (90 - 5) / totalAttachment
                                )
                            )
                        )
                    }
                }

                // The upload error is passed on and no task is posted.
                Status.ERROR -> {
                    // An upload error reports 100 with the upload's message, error body and
                    // data-limited flag.
                    uploadResults.removeSource(liveData)
                    uploadResults.postValue(
                        Resource.error(
                            result.message,
                            UploadResult(100),
                            result.errorBody,
                            result.dataLimited
                        )
                    )
                }

                else -> {}
            }
        }
    }

    private fun uploadTask(task: TaskPost): LiveData<Resource<TaskHolder>> {
        return object : NetworkOnlyResource<TaskHolder>(appExecutors) {

            /**
             * Saves only when the response carries a task, storing it under this repository's
             * channelUuid.
             */
            override fun saveCallResult(data: TaskHolder?) {
                if (data?.task != null) {
                    db.taskDao().saveTaskForChannel(data.task!!, channelUuid)
                }
            }

            override fun createCall(): LiveData<ApiResult<TaskHolder>> {
                val taskHolder = TaskPostHolder().apply {
                    val contentSetting = com.l4b.app.repository.models.ContentSetting().apply {
                        // A null commentsDisabled leaves both settings at their defaults.
                        // Otherwise comments and reactions are both set to its negation.
                        if (commentsDisabled != null) {
                            commentsEnabled = !commentsDisabled
                            reactionsEnabled = !commentsDisabled
                        }
                    }
                    this.content = com.l4b.app.repository.models.Content()
                        .apply { this.contentSettings = contentSetting }
                }
                // Without an update uuid, a new task is created under a Channel parent object.
                // With one, the existing task is updated by that uuid and no parent object is
                // sent.
                return if (updateTaskUuid == null) {
                    val parentObject = ParentObject().apply {
                        type = "Channel"
                        id = channelUuid
                    }
                    taskHolder.apply {
                        this.parentObject = parentObject
                        this.task = task
                    }
                    channelService.createTask(taskHolder)
                } else {
                    taskHolder.apply {
                        this.task = task
                    }
                    channelService.updateTask(taskHolder, updateTaskUuid)
                }
            }
        }.asLiveData()
    }
}
