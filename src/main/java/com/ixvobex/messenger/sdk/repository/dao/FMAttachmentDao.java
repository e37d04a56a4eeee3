/*
 * Storage contract for attachments: adding an attachment, adding a link row between an attachment
 * and a message, and listing all attachments. Each WithRelations variant has a static body in
 * DefaultImpls. That body takes the dao as its first argument and only forwards to the matching
 * plain add method.
 */
package com.ixvobex.messenger.sdk.repository.dao;

import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment;
import com.ixvobex.messenger.sdk.repository.models.entities.JoinMessageAttachment;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FMAttachmentDao {

    void addAttachment(@NotNull FMAttachment attachment);

    void addAttachmentWithRelations(@NotNull FMAttachment attachment);

    void addJoinMessageAttachment(@NotNull JoinMessageAttachment attachment);

    void addJoinMessageAttachmentWithRelations(@NotNull JoinMessageAttachment joinMessageAttachment);

    @NotNull
    List<FMAttachment> getFMAttachments();

    final class DefaultImpls {
        public static void addAttachmentWithRelations(FMAttachmentDao dao, @NotNull FMAttachment attachment) {
            dao.addAttachment(attachment);
        }

        public static void addJoinMessageAttachmentWithRelations(FMAttachmentDao dao,
                @NotNull JoinMessageAttachment joinMessageAttachment) {
            dao.addJoinMessageAttachment(joinMessageAttachment);
        }
    }
}
