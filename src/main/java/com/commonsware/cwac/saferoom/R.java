package com.commonsware.cwac.saferoom;

public final class R {
   public static final class string {
      public static final int library_android_database_sqlcipher_author = 2131886723;
      public static final int library_android_database_sqlcipher_authorWebsite = 2131886724;
      public static final int library_android_database_sqlcipher_isOpenSource = 2131886725;
      public static final int library_android_database_sqlcipher_libraryDescription = 2131886726;
      public static final int library_android_database_sqlcipher_libraryName = 2131886727;
      public static final int library_android_database_sqlcipher_libraryVersion = 2131886728;
      public static final int library_android_database_sqlcipher_libraryWebsite = 2131886729;
      public static final int library_android_database_sqlcipher_licenseLink = 2131886730;
      public static final int library_android_database_sqlcipher_repositoryLink = 2131886731;
   }
}
