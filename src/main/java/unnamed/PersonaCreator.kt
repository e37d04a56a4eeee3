/*
 * Creates a persona on the server and reports progress as Resource values on personaLiveData.
 * Construction starts the work at once: it posts loading, then either runs the create call
 * directly when the persona has no attachment, or first uploads the first attachment as a user
 * icon. After the upload it writes the returned uuid and URL onto that attachment, and only then
 * runs the create call. The request wraps the persona field as it is when createCall runs, so the
 * upload has to finish first. Read personaLiveData after construction, because the no-attachment
 * path replaces that object.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentModel
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.PersonaHolder

class PersonaCreator(
    private val appExecutors: DiskNetworkMainExecutors,
    db: ChannelDatabase,
    private val personaService: PersonaApi,
    attachmentRepository: AttachmentRepository,
    var persona: Persona
) {
    /**
     * Carries the outcome. In the no-attachment path init replaces it with the network resource's
     * own LiveData, so a reference taken before that replacement is not the one that receives
     * results.
     */
    var personaLiveData: MediatorLiveData<Resource<PersonaHolder>> = MediatorLiveData()

    /**
     * Nothing is stored locally. Each time the resource calls createCall, the persona current at
     * that moment is wrapped in a new PersonaHolder.
     */
    private val networkBoundResource: NetworkOnlyResource<PersonaHolder> =
        object : NetworkOnlyResource<PersonaHolder>(
            appExecutors
        ) {
            override fun saveCallResult(item: PersonaHolder?) {
                // No need for this operation
            }

            override fun createCall(): LiveData<ApiResult<PersonaHolder>> {
                val personaHolder = PersonaHolder()
                personaHolder.persona = persona
                return personaService.createPersona(personaHolder)
            }

        }

    init {
        // Loading ...
        postResource(Resource.loading(null))

        val attachment = persona.attachments?.firstOrNull()
        if (attachment == null) {
            // The cast assumes asLiveData returns a MediatorLiveData; the loading value posted
            // above stays on the mediator that is discarded here.
            personaLiveData = loadPersona() as MediatorLiveData<Resource<PersonaHolder>>
        } else {
            val uploadResource =
                attachmentRepository.uploadAttachment(
                    AttachmentModel.USER,
                    AttachmentCategory.ICON,
                    attachment.file
                )
            // Add source
            personaLiveData.addSource(uploadResource!!) {
                when (it.status) {
                    Status.CACHE -> {}
                    Status.LOADING -> {
                        Logger2.info("Attachment upload loading")
                    }
                    Status.ERROR -> {
                        // Each final status removes its source, so later emissions from the same
                        // LiveData are not handled again.
                        personaLiveData.removeSource(uploadResource)

                        Logger2.info("Attachment upload error")
                        postResource(Resource.error(null, null))
                    }
                    Status.SUCCESS -> {
                        personaLiveData.removeSource(uploadResource)
                        Logger2.info("Attachment upload success")

                        // Update the persona attachment uuid
                        persona.attachments?.get(0)?.apply {
                            // The first attachment, the one that was uploaded, takes the uuid and
                            // URL from the upload's presigned result before the create call reads
                            // persona.
                            uuid = it.data?.preSignedPut?.uuid.toString()
                        }
                        persona.attachments?.get(0)?.apply {
                            url = it.data?.preSignedPut?.getUrl
                        }

                        // The create call starts only at this point, so its request carries the
                        // updated attachment. Its result is relayed into personaLiveData, and any
                        // error becomes an error Resource with no data and no message.
                        val loadPersona = loadPersona() as MediatorLiveData<Resource<PersonaHolder>>
                        // Add source
                        personaLiveData.addSource(loadPersona) { re ->
                            when (re.status) {
                                Status.CACHE -> {}
                                Status.LOADING -> {
                                    Logger2.info("Busy updating user")
                                }
                                Status.ERROR -> {
                                    personaLiveData.removeSource(loadPersona)

                                    Logger2.info("User update error")
                                    postResource(Resource.error(null, null))
                                }
                                Status.SUCCESS -> {
                                    personaLiveData.removeSource(loadPersona)
                                    postResource(Resource.success(re.data))
                                    Logger2.info("Successfully updated user")
                                }
                                else -> {}
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Skips the assignment when the new Resource equals the current value, so an equal state does
     * not notify observers again; assigning value must happen on the main thread.
     */
    fun postResource(newValue: Resource<PersonaHolder>) {
        if (personaLiveData.value != newValue) {
            personaLiveData.value = newValue
        }
    }

    /**
     * Both init paths go through this method, and the same networkBoundResource object backs every
     * call.
     */
    fun loadPersona(): LiveData<Resource<PersonaHolder>> {
        return networkBoundResource.asLiveData()
    }
}
