package unnamed;

import androidx.lifecycle.Observer;

/**
 * Posts each resource it receives unchanged into the repository's result. The Object overload
 * casts, so a value that is not a Resource throws ClassCastException.
 */
public final class ChannelJoinForwarder implements Observer {

    public final ChannelJoinRepository repository;

    public ChannelJoinForwarder(ChannelJoinRepository repository) {
        this.repository = repository;
    }

    public final void onChanged(Resource it) {
        this.repository.getResult().postValue(it);
    }

    @Override
    public void onChanged(Object value) {
        onChanged((Resource) value);
    }
}
