/*
 * Converts each emitted list of room message-with-attachments rows into FMMessage objects, copying
 * each row's attachments onto its message, and posts the list to $result in the same order.
 */
package com.ixvobex.messenger.sdk.repository;

import androidx.lifecycle.Observer;

import com.ixvobex.messenger.sdk.repository.models.FMMessageWithAttachments;
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

public final class FMMessagesForRoomByAttachmentTypeObserver implements Observer {
    public final MutableLiveData $result;

    public FMMessagesForRoomByAttachmentTypeObserver(MutableLiveData result) {
        this.$result = result;
    }

    @Override
    public void onChanged(Object o) {
        // Casts the raw value to List for the typed overload; any other type would throw
        // ClassCastException.
        onChanged((List) o);
    }

    public final void onChanged(List<FMMessageWithAttachments> list) {
        List<FMMessage> messages = new ArrayList<>();
        for (FMMessageWithAttachments messageWithAttachments : list) {
            FMMessage message = messageWithAttachments.getMessage();
            message.setAttachments(messageWithAttachments.getAttachments());
            messages.add(message);
        }
        // Posting rather than setting lets this run off the main thread; an empty input still
        // posts an empty list.
        this.$result.postValue(messages);
    }
}
