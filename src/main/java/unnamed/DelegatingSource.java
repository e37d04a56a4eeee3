/*
 * Base for stream sources that wrap another source: read, close and timeout all forward to the
 * delegate unchanged. toString shows the subclass's simple name around the delegate, so a subclass
 * named Counting wrapping X prints Counting(X). Subclasses override only the calls they change.
 */
package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public abstract class DelegatingSource implements StreamSource {
   @NotNull
   public final StreamSource delegate;

   @Override
   public long read(@NotNull BufferSource sink, long byteCount) {
      return this.delegate.read(sink, byteCount);
   }

   @NotNull
   public final StreamSource getDelegate() {
      return this.delegate;
   }

   @Override
   public void close() throws IOException {
      this.delegate.close();
   }

   @Override
   @NotNull
   public Timeout timeout() {
      return this.delegate.timeout();
   }

   @Override
   @NotNull
   public String toString() {
      return this.getClass().getSimpleName() + '(' + this.delegate + ')';
   }

   public DelegatingSource(@NotNull StreamSource delegate) {
      this.delegate = delegate;
   }
}
