/*
 * Single-method callback that hands a repository result back to its caller.
 */
package com.ixvobex.messenger.sdk.repository;

public interface RepoCallback<T> {
    void onResponse(T response);
}
