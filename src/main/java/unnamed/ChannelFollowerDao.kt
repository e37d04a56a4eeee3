package unnamed

import com.l4b.app.repository.constant.ParentObjectType
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.ChannelFollower
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.User

/**
 * Room access to a channel's followers and the users behind them (ChannelUserDao is its generated
 * implementation). The default methods compose the primitives into save flows.
 */
interface ChannelFollowerDao {

    fun insertAttachment(at: Attachment)

    fun saveFollower(chF: ChannelFollower)

    fun insertPersona(pers: Persona)

    fun insertUser(user: User)

    fun deleteUser(userUuid: String?)

    fun getFollower(uuid: String?): ChannelFollower?

    fun deleteChannelFollowersByChannel(channelUUId: String?)

    fun delete(uuid: String?)

    /** Stores a follower of [channelUUId] together with its user. */
    fun saveChannelFollower(chFol: ChannelFollower, channelUUId: String?) {
        chFol.channelUuid = channelUUId
        chFol.user?.let {
            chFol.userUuid = it.userUuid
            saveUser(it, channelUUId)
        }
        saveFollower(chFol)
    }

    /** Stores a user with its persona and the persona's attachments. */
    fun saveUser(user: User, channelUUId: String?) {
        val persona = user.persona
        persona?.uuid?.let { personaUuid ->
            user.personaUuid = personaUuid
            persona.attachments?.forEach { a ->
                a.parentObjectType = ParentObjectType.PERSONA
                a.parentObjectUuid = personaUuid
                insertAttachment(a)
            }
            insertPersona(persona)
        }
        insertUser(user)
    }

    /** Stores a page of followers; the first page ([regenerateAll]) replaces the channel's stored ones. */
    fun insertFollowers(channelUUId: String?, list: List<ChannelFollower>, regenerateAll: Boolean, query: String?) {
        if (regenerateAll) {
            deleteChannelFollowersByChannel(channelUUId)
        }
        list.forEach { saveChannelFollower(it, channelUUId) }
    }
}
