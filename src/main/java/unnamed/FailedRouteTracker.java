package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import okhttp3.Route;

/**
 * Tracks routes that have failed.
 */
public final class FailedRouteTracker {

    /**
     * Adding a route twice keeps one entry, and removing an absent route does nothing. The methods
     * synchronize on this instance.
     */
    public final Set<Route> failedRoutes = new LinkedHashSet<>();

    /**
     * Removes [route] from the list of failed routes, if it was present.
     */

    public final synchronized void removeFailedRoute(Route route) {
        this.failedRoutes.remove(route);
    }

    /**
     * Adds [failedRoute] to the list of failed routes.
     */

    public final synchronized void addFailedRoute(Route failedRoute) {
        this.failedRoutes.add(failedRoute);
    }

    /**
     * Returns true if [route] is on the list of failed routes.
     */

    public final synchronized boolean isFailedRoute(Route route) {
        return this.failedRoutes.contains(route);
    }
}
