/*
 * Formats a publisher as "name (typeLabel)"; null gives "null (null)".
 */
package unnamed

import androidx.arch.core.util.Function

object PublisherLabelMapper : Function<ChannelPublisher?, String> {
    override fun apply(publisher: ChannelPublisher?): String =
        "${publisher?.name} (${publisher?.typeLabel})"
}
