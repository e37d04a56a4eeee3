/*
 * Forwards each settings resource it observes to a target MediatorLiveData with postValue, so
 * observers of that target receive the value on the main thread.
 */
package unnamed;

import com.l4b.app.repository.models.RemoteSettingsHolder;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class ForwardingObserver implements Observer<Resource<RemoteSettingsHolder>> {

    public ForwardingObserver(MediatorLiveData target) {
        super();
        this.target = target;
    }

    @Override
    public final void onChanged(Resource<RemoteSettingsHolder> result) {
        target.postValue(result);
    }

    public final MediatorLiveData target;


}
