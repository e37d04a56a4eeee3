/*
 * Watches the content-save step and turns its outcome into the last progress update of a
 * ContentUploader. On success or error it detaches the save source from the uploader's mediator
 * and posts a result at progress 100. Loading and other statuses are ignored, so the mediator
 * keeps waiting.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.UploadResult;
import androidx.lifecycle.Observer;

public final class ContentSaveObserver implements Observer {
    public final ContentUploader uploader;
    public final LiveData saveLiveData;

    public ContentSaveObserver(ContentUploader uploader, LiveData saveLiveData) {
        this.uploader = uploader;
        this.saveLiveData = saveLiveData;
    }

    public final void onChanged(Resource result) {
        Status status = result.status;
        switch (status) {
            case SUCCESS:
                // Removing the source first stops any later emission of the save step from
                // reaching the mediator.
                uploader.getUploadResult().removeSource(saveLiveData);
                uploader.getUploadResult().postValue(Resource.success(new UploadResult(100)));
                break;
            case ERROR:
                uploader.getUploadResult().removeSource(saveLiveData);
                // The error passes on the save step's message, code and error body unchanged.
                uploader.getUploadResult().postValue(Resource.error(result.message, new UploadResult(100), result.code, result.errorBody));
                break;
            default:
                break;
        }
    }

    @Override
    public void onChanged(Object o) {
        onChanged((Resource) o);
    }
}
