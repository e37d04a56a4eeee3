package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * The tokens the app server calls carry: the account's X-Auth-Token (set from the server's
 * Set-Cookie) and the current workspace's Workspace-Token.
 */
public interface TokenStore {
    @Nullable
    String getAccountAuthToken();

    void setAccountAuthToken(@Nullable String accountAuthToken);

    @Nullable
    String getToken();

    void setToken(@Nullable String token);
}
