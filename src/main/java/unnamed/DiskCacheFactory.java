/*
 * A factory that wraps each helper built by another factory in a CopyingOpenHelper, which gets
 * this factory's fixed name and directory plus the configuration's context.
 */
package unnamed;

import java.io.File;

public class DiskCacheFactory implements DatabaseOpenHelper.Factory {
   public final DatabaseOpenHelper.Factory delegateFactory;
   public final File directory;
   public final String name;

   public DiskCacheFactory(String name, File directory, DatabaseOpenHelper.Factory delegateFactory) {
      this.name = name;
      this.directory = directory;
      this.delegateFactory = delegateFactory;
   }

   @Override
   public DatabaseOpenHelper create(DatabaseOpenHelper.Configuration configuration) {
      // The delegate's helper is built first and passed into the wrapper; the version is read from
      // configuration.callback, so a null callback throws NullPointerException here.
      return (DatabaseOpenHelper)(new CopyingOpenHelper(configuration.context, this.name, this.directory, configuration.callback.version, this.delegateFactory.create(configuration)));
   }
}
