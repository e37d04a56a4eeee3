/*
 * Adds no members to MessageLiteOrBuilder; it only names a shared type.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}
