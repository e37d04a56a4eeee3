/*
 * Runs the connection's connect step on its own thread and hands any ApiException to the
 * connection's listeners instead of letting it end the thread.
 */
package unnamed;

import okhttp3.Connection;

public class ConnectThread extends ConnectionThread
{
    public ConnectThread(Connection parent)
    {
        super("ConnectThread", parent, ThreadType.CONNECT_THREAD);
    }

    @Override
    public void runMain()
    {
        try
        {
            connection.connect();
        }
        catch (ApiException ex)
        {
            reportError(ex);
        }
    }

    public final void reportError(ApiException ex)
    {
        final ListenerDispatcher listenerDispatcher = connection.getListenerDispatcher();
        // Listeners get the general error callback first, then the connect-specific one.
        listenerDispatcher.callOnError(ex);
        listenerDispatcher.callOnConnectError(ex);
    }
}
