/*
 * Fans out the events of one okhttp3 Connection to a list of ListenerCallback objects, passing
 * that connection as the first argument of each call. addListener and removeListener change the
 * list under its lock and mark it dirty. getListeners copies the list into a snapshot only after
 * such a change. Each dispatch method walks the snapshot outside the lock, in registration order,
 * wrapping each callback in its own try so a failure goes to reportListenerError and the loop
 * moves on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import okhttp3.Connection;

/**
 * Dispatches the events of a connection to its registered listeners. An error thrown by a listener is
 * reported to that listener and does not stop the remaining listeners from being notified.
 */
public class ListenerDispatcher {

    /**
     * The connection passed to every listener call.
     */
    public final Connection source;

    /**
     * The list of registered listeners.
     */
    public final List<ListenerCallback> listeners = new ArrayList<>();
    /**
     * Snapshot of the registered listeners, rebuilt when the list has changed.
     */
    public List<ListenerCallback> cachedListeners;
    /**
     * Whether the snapshot has to be rebuilt.
     */
    public boolean listenersDirty = true;

    /**
     * source is fixed here and is the same object handed to every callback.
     */
    public ListenerDispatcher(final Connection source) {
        this.source = source;
    }

    /**
     * Returns a snapshot of the registered listeners, copying the list only when it has changed
     * since the last call.
     *
     * @return the registered listeners.
     */
    public final List<ListenerCallback> getListeners() {
        // Locks on the listeners list itself, the same monitor addListener and removeListener use,
        // so the dirty flag and the copy always agree.
        synchronized (listeners) {
            // The flag starts true, so the first call builds the snapshot. Example: add A, add B,
            // then two dispatches: the first copies [A, B], the second reuses that list; removing
            // A sets the flag again and the next call copies [B].
            if (!listenersDirty) {
                return cachedListeners;
            }
            // A new list is built each time instead of clearing the old one, so a dispatch still
            // iterating the previous snapshot is not disturbed and sees no concurrent
            // modification.
            List<ListenerCallback> callbacks = new ArrayList<>(listeners.size());
            for (ListenerCallback callback : listeners) {
                callbacks.add(callback);
            }
            cachedListeners = callbacks;
            listenersDirty = false;
            return cachedListeners;
        }
    }

    public void dispatchMessage(final Message2 message) {
        // Iterating outside the lock lets a callback call addListener or removeListener without
        // blocking; the change takes effect from the next dispatch, not the current one.
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onMessage(source, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * This overload passes both states and the readyForMessage flag; the overload further down
     * takes a single Change instead.
     */
    public void dispatchChange(final Message2 previousState, final Message2 currentState, final boolean readyForMessage) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onChange(source, previousState, currentState, readyForMessage);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * Registers a listener; {@code null} is ignored.
     *
     * @param listener the listener to register.
     */
    public void addListener(final ListenerCallback listener) {
        // No duplicate check: a listener added twice sits in the list twice and is called twice
        // per event.
        if (listener == null) return;

        synchronized (listeners) {
            listeners.add(listener);
            // Set inside the lock so a concurrent getListeners cannot copy the old list and clear
            // the flag after this add.
            listenersDirty = true;
        }
    }

    /**
     * Reports an error thrown by a listener back to it; anything thrown while doing so is ignored.
     *
     * @param listener the listener that threw the error.
     * @param t        the throwable that was thrown.
     */
    public final void reportListenerError(ListenerCallback listener, Throwable t) {
        try {
            // Called from within a dispatch catch block; without this inner try, an exception from
            // onError would leave the dispatch method and skip the listeners after this one.
            listener.onError(source, t);
        } catch (Throwable ignored) {
        }
    }

    public void dispatchChange(final Change chainItem) {
        for (ListenerCallback listener : getListeners()) {
            try {
                // Same loop shape as the other dispatch methods, with the Change object as the
                // only event argument.
                listener.onChange(source, chainItem);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchText(final String message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onText(source, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchTextList(final String original, final List<String[]> message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onTextList(source, original, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * The same headers map reference goes to every listener in turn, so a change one listener
     * makes to it is seen by those after it.
     */
    public void dispatchHeaders(final Map<String, List<String>> headers) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onHeaders(source, headers);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * Thread events carry the ThreadType and Thread as given; the thread start, end and state
     * change methods differ only in the callback they call.
     */
    public void dispatchThreadStart(final ThreadType threadType, final Thread thread) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onThreadStart(source, threadType, thread);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * Unregisters a listener; {@code null} is ignored.
     *
     * @param listener the listener to remove.
     */
    public void removeListener(final ListenerCallback listener) {
        if (listener == null) return;

        synchronized (listeners) {
            // List.remove drops only the first equal entry, so a listener added twice needs two
            // removals; the flag is set only when something was removed, keeping the cached
            // snapshot otherwise.
            if (listeners.remove(listener)) {
                listenersDirty = true;
            }
        }
    }

    public void dispatchApiError(final ApiException error) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onApiError(source, error);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * Both the ApiException and the Message2 go to onApiMessage together; no step here checks that
     * either is set.
     */
    public void dispatchApiMessage(final ApiException apiError, final Message2 message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onApiMessage(source, apiError, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * parsedMessages is passed as the same List instance to each listener.
     */
    public void dispatchApiMessages(final ApiException apiError, final List<Message2> parsedMessages) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onApiMessages(source, apiError, parsedMessages);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * The byte array is passed by reference, not copied, so every listener gets the same array.
     */
    public void dispatchApiBytes(final ApiException apiError, final byte[] data) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onApiBytes(source, apiError, data);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchBytes(final byte[] data) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onBytes(source, data);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchMessageSent(final Message2 message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onMessageSent(source, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchThreadEnd(final ThreadType threadType, final Thread thread) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onThreadEnd(source, threadType, thread);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * error is handed to onApiClosed whether or not it is null; no check is made here.
     */
    public void dispatchApiClosed(final ApiException error) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onApiClosed(source, error);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchApiMessageReceived(final ApiException error, final Message2 message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onApiMessageReceived(source, error, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * Received-bytes events exist in two forms, with and without an ApiException; each calls its
     * own callback.
     */
    public void dispatchApiBytesReceived(final ApiException error, final byte[] data) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onApiBytesReceived(source, error, data);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchBytesReceived(final byte[] data) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onBytesReceived(source, data);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchMessageReceived(final Message2 message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onMessageReceived(source, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchThreadStateChange(final ThreadType threadType, final Thread thread) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onThreadStateChange(source, threadType, thread);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchApiOpened(final ApiException error) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onApiOpened(source, error);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * Like the other message events, one Message2 goes unchanged to each listener in registration
     * order.
     */
    public void dispatchMessageDelivered(final Message2 message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onMessageDelivered(source, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchMessageAcked(final Message2 message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onMessageAcked(source, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * Read, acknowledged and delivered events each have their own method, though all share this
     * loop.
     */
    public void dispatchMessageRead(final Message2 message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onMessageRead(source, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchMessageUpdated(final Message2 message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onMessageUpdated(source, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchMessageDeleted(final Message2 message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onMessageDeleted(source, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    public void dispatchMessageEdited(final Message2 message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onMessageEdited(source, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }

    /**
     * Last of the message events; an empty listener list makes this, like every dispatch method, a
     * no-op.
     */
    public void dispatchMessageReplied(final Message2 message) {
        for (ListenerCallback listener : getListeners()) {
            try {
                listener.onMessageReplied(source, message);
            } catch (Throwable t) {
                reportListenerError(listener, t);
            }
        }
    }
}
