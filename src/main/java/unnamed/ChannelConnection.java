/*
 * Interface that joins KeyPathResolver and Lottie's Content and adds no members of its own.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;

public interface ChannelConnection extends KeyPathResolver, Content {}
