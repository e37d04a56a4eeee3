package unnamed

import com.l4b.app.repository.constant.PublisherType

/**
 * One "post as" choice of the post and task forms: the publisher's type, its owner (the user's
 * Persona, or the Channel when an admin posts as the channel), the name shown, the label of its
 * kind ("Personal", "Channel admin") and its avatar's url.
 */
class ChannelPublisher(
    val publisherType: PublisherType,
    val owner: Any?,
    val name: String?,
    val typeLabel: String?,
    val imageUrl: String?
)
