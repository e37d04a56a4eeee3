/*
 * Holds the authority string that identifies the SDK's file provider.
 */
package com.ixvobex.messenger.sdk.repository.utils;

public class FileProviderUtil {

   public static final String AUTHORITY = "com.ixvobex.messenger.sdk.fileprovider";

}
