package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the calling engine's session registry (the VoIP engine is a device-like host and is
 * not in the tree): it holds the screen that owns the active call and the screens listening to call
 * events while they are started.
 */
public final class CallSessionRegistry {

    private static final CallSessionRegistry INSTANCE = new CallSessionRegistry();

    private Object activeSession;
    private final List<Object> listeners = new ArrayList<>();

    public static CallSessionRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized Object getActiveSession() {
        return activeSession;
    }

    public synchronized void setActiveSession(Object session) {
        this.activeSession = session;
    }

    public synchronized void addListener(Object listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public synchronized void clearListeners() {
        listeners.clear();
        activeSession = null;
    }
}
