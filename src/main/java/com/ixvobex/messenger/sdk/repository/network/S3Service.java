package com.ixvobex.messenger.sdk.repository.network;

import androidx.lifecycle.LiveData;

import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse;

import unnamed.gx2;
import unnamed.kk2;
import unnamed.mk2;
import unnamed.nx2;
import unnamed.ox2;
import unnamed.uw2;
import unnamed.vv2;
import unnamed.yw2;

/**
 * Transfers attachment bytes. getAttachmentBytesSync is the vv2 counterpart of getAttachmentBytes,
 * with the same annotations.
 */
public interface S3Service {

    @gx2
    LiveData<ApiResponse<mk2>> upload(@ox2 String url, @uw2 kk2 item);

    @nx2
    @yw2
    LiveData<ApiResponse<mk2>> getAttachmentBytes(@ox2 String url);


    @nx2
    @yw2
    vv2<mk2> getAttachmentBytesSync(@ox2 String url);
}
