/*
 * Adapts a java.io.OutputStream to the ByteSink interface by draining segments of a BufferSource
 * into it. write copies at most one segment at a time, checks the timeout before each copy, and
 * recycles emptied segments. Checked exceptions from the stream are rethrown unchanged through
 * rethrow.
 */
package unnamed;

import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;

public final class OutputStreamSink implements ByteSink {
   @NotNull
   public final OutputStream out;
   @NotNull
   public final Timeout timeout;

   @Override
   public void write(@NotNull BufferSource source, long byteCount) {
      try {
         // Rejects a byteCount that is negative or larger than the buffered size before any bytes
         // are moved.
         ByteUtilsKt.checkOffsetAndCount(source.size(), 0L, byteCount);

         while(byteCount > 0L) {
            // Checked once per segment, so a single blocking write to the stream is not
            // interrupted by it.
            this.timeout.throwIfReached();
            Segment head = source.head;
            // For example, 10000 bytes over a full 8192-byte head segment copies 8192 and pops it,
            // then the remaining 1808 from the next segment.
            int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
            this.out.write(head.data, head.pos, toCopy);
            head.pos += toCopy;
            long copied = (long)toCopy;
            byteCount -= copied;
            source.setSize(source.size() - copied);
            // A fully read segment is unlinked from the buffer before it goes back to the pool, so
            // the buffer never points at a recycled segment.
            if (head.pos == head.limit) {
               source.head = head.pop();
               SegmentPool.recycle(head);
            }
         }

      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void flush() {
      try {
         this.out.flush();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void close() {
      try {
         this.out.close();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   @NotNull
   public String toString() {
      return "sink(" + this.out + ')';
   }

   @Override
   @NotNull
   public Timeout timeout() {
      return this.timeout;
   }

   public OutputStreamSink(@NotNull OutputStream out, @NotNull Timeout timeout) {
      this.out = out;
      this.timeout = timeout;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
