/*
 * Updates a persona on the server and publishes the outcome as a LiveData of
 * Resource<PersonaHolder>, first uploading an icon attachment when one is given. With an
 * attachment, result is a MediatorLiveData that chains two stages: the upload stream, then the
 * persona update stream, each detached once it reports success or error. Without one, result is
 * the update stream itself. The update stage writes the returned persona into the local persona
 * table before it finishes.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.ixvobex.messenger.sdk.repository.core.AppExecutors
import androidx.lifecycle.MediatorLiveData

import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentModel
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.PersonaHolder

class PersonaUpdater(private val appExecutors: AppExecutors, val db: ChannelDatabase,
                     attachmentRepository: AttachmentRepository,
                     val personaService: PersonaApi,
                     val persona: Persona?, userUuid: String, val account: Account?,
                     val attachment: Attachment?) {

    /**
     * Callers should read result only after construction, because the init block may replace this
     * object when there is no attachment.
     */
    var result = MediatorLiveData<Resource<PersonaHolder>>()

    init {

        setResult(Resource.loading(null))

        // No upload is needed here, so the persona request's own stream becomes result.
        if (attachment == null) {

            result = createPersonaLiveData() as MediatorLiveData<Resource<PersonaHolder>>

        } else {
            val attachmentUploadLiveData = attachmentRepository.uploadAttachment(
                    AttachmentModel.USER,
                    AttachmentCategory.ICON,
                    attachment.file
            )!!

            // For the upload stream, CACHE is ignored and LOADING is only logged. ERROR detaches
            // the source and publishes an error with no data. SUCCESS starts the persona update.
            result.addSource(attachmentUploadLiveData) { attachmentUploadRes ->
                when (attachmentUploadRes.status) {
                    Status.CACHE -> {}
                    Status.SUCCESS -> {
                        // Removing each source before adding the next keeps only one upstream
                        // feeding result, so later upload emissions are ignored.
                        result.removeSource(attachmentUploadLiveData)
                        Logger2.log("Attachment upload success")

                        //Now create user
                        attachment?.uuid = attachmentUploadRes.data?.preSignedPut?.uuid.toString()
                        attachment?.url = attachmentUploadRes.data?.preSignedPut?.getUrl

                        val personaLiveData = createPersonaLiveData() as MediatorLiveData<Resource<PersonaHolder>>
                        result.addSource(personaLiveData) { userRes ->
                            when (userRes.status) {
                                Status.CACHE -> {}
                                Status.SUCCESS -> {
                                    result.removeSource(personaLiveData)
                                    setResult (Resource.success(userRes.data))
                                    Logger2.log("Successfully updated user")
                                }
                                Status.ERROR -> {
                                    result.removeSource(personaLiveData)
                                    Logger2.log("User update error")
                                    setResult (Resource.error(null,null))
                                }
                                Status.LOADING ->
                                    Logger2.log("Busy updating user")
                            }
                        }
                    }
                    Status.ERROR -> {
                        result.removeSource(attachmentUploadLiveData)
                        Logger2.log("Attachment upload error")
                        setResult (Resource.error(null,null))
                    }
                    Status.LOADING ->
                        Logger2.log("Attachment upload loading")
                }
            }

        }
    }

    /**
     * Assigning only when the value differs means observers are not notified again for a Resource
     * equal to the current one.
     */
    fun setResult (newValue: Resource<PersonaHolder>) {
        if (result.value != newValue)
            result.value = newValue
    }

    fun createPersonaLiveData() : LiveData<Resource<PersonaHolder>> {

        return object : NetworkOnlyResource<PersonaHolder>(appExecutors) {
            /**
             * When an attachment was sent and the server's persona lists attachments, the stored
             * persona keeps only the local attachment and is updated in place. Otherwise the
             * returned persona is inserted.
             */
            override fun saveCallResult(item: PersonaHolder?) {
                item?.persona?.let { omPersona ->
                    if (attachment != null && omPersona.attachments != null) {
                        val  attachments = ArrayList<Attachment>()
                        // The server's first attachment URL wins. If the response lists no
                        // attachments, the presigned URL set after upload stays.
                        attachment.url = item.persona?.attachments?.firstOrNull()?.url ?: attachment.url
                        attachments.add(attachment)
                        omPersona.attachments = attachments
                        db.personaDao().update(omPersona)
                    } else {
                        db.personaDao().insert(omPersona)
                    }
                }
            }

            override fun createCall(): LiveData<ApiResult<PersonaHolder>> {

                // This mutates the passed-in persona, so a missing phone number is filled from the
                // account before the request is built.
                if (persona != null && persona.phoneNumber.isNullOrEmpty()) {
                    persona.phoneNumber = account?.phoneNumber
                }
                val holder = PersonaHolder(persona)

                // The request sends just the one attachment, replacing any list the persona
                // already held.
                if (attachment != null) {
                    val attachments = ArrayList<Attachment>()
                    attachments.add(attachment)
                    holder.persona?.attachments = attachments
                }

                return personaService.updatePersona (persona?.uuid ?: "", holder)
            }
        }.asLiveData()
    }

}
