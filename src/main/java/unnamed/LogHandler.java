/*
 * Bridges java.util.logging into LogWriter. Each published record is forwarded with its logger
 * name, a level from LevelMapper, the raw unformatted message and any throwable, while close and
 * flush do nothing.
 */
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.jetbrains.annotations.NotNull;

public final class LogHandler extends Handler {
   public static final LogHandler instance = new LogHandler();

   @Override
   public void close() {
   }

   @Override
   public void flush() {
   }

   @Override
   public void publish(@NotNull LogRecord record) {
      LogWriter writer = LogWriter.instance;
      String loggerName = record.getLoggerName();
      int level = LevelMapper.toLevel(record);
      String message = record.getMessage();
      writer.write(loggerName, level, message, record.getThrown());
   }
}
