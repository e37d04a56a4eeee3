/*
 * Bundles one attachment's upload progress with its presigned PUT, attachment type and metadata,
 * all as mutable fields.
 */
package com.l4b.app.repository.models

import com.l4b.app.repository.constant.AttachmentType

data class AttachmentUploadResult(
    var progress: Int = 0,
    var preSignedPut: PreSignedPut? = null,
    var attachmentType: AttachmentType? = null,
    var attachmentMetaData: AttachmentMetaData? = null
)
