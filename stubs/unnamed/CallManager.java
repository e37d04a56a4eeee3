package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the calling engine's call manager (the VoIP engine is a device-like host and is not
 * in the tree): it hands out an id for each call the in-call screen starts and keeps what the screen
 * reports about it (number, direction, kind and duration). No audio or network call is made.
 */
public final class CallManager {

    private static final CallManager INSTANCE = new CallManager();

    /** One call as the screen started and reported it. */
    public static final class Call {
        public final String number;
        public final boolean incoming;
        public final boolean pstn;
        /** -1 until reported; -1 also when the call never connected. */
        public long durationMillis = -1L;
        public boolean ended;

        Call(String number, boolean incoming, boolean pstn) {
            this.number = number;
            this.incoming = incoming;
            this.pstn = pstn;
        }
    }

    private final Map<Integer, Call> calls = new LinkedHashMap<>();
    private int nextId = 1;

    public static CallManager getInstance() {
        return INSTANCE;
    }

    public synchronized int startCall(String number, boolean incoming, boolean pstn) {
        int id = nextId++;
        calls.put(id, new Call(number, incoming, pstn));
        return id;
    }

    public synchronized void reportDuration(int callId, long durationMillis) {
        Call call = calls.get(callId);
        if (call != null) {
            call.durationMillis = durationMillis;
            call.ended = true;
        }
    }

    public synchronized Call getCall(int callId) {
        return calls.get(callId);
    }
}
