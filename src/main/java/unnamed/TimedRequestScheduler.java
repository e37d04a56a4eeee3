/*
 * Sends a message on the connection repeatedly at a fixed delay using a java.util.Timer.
 * scheduleDelay stores the delay and starts a one-shot task; each firing calls reschedule, which
 * sends buildMessage() and queues the next task, so the chain runs until the delay is zero or
 * connection.v() returns false. The timer is created lazily and dropped by cancel.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public abstract class TimedRequestScheduler {
    public final uw1 connection;
    public String name;
    public Timer timer;
    public dw1 config;
    public long delay;
    public boolean scheduled;

    public TimedRequestScheduler(uw1 connection, String name, dw1 config) {
        this.connection = connection;
        this.name = name;
        this.config = config;
    }

    public static void fire(TimedRequestScheduler scheduler) {
        scheduler.reschedule();
    }

    /**
     * Returns false instead of throwing when the timer refuses the task, for example after it was
     * cancelled.
     */
    public static boolean schedule(Timer timer, ScheduledTask task, long delay) {
        try {
            timer.schedule(task, delay);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public abstract ax1 buildMessage(byte[] payload);

    public final ax1 buildMessage() {
        return buildMessage(readPayload());
    }

    public void scheduleDelay(long delay) {
        if (delay < 0) {
            delay = 0;
        }
        synchronized (this) {
            this.delay = delay;
        }
        // A zero delay or a false connection.v() only records the delay; nothing is started.
        if (delay == 0 || !connection.v()) {
            return;
        }
        synchronized (this) {
            if (timer == null) {
                timer = name == null ? new Timer() : new Timer(name);
            }
            // The scheduled flag keeps a second call from queuing a parallel chain.
            if (!scheduled) {
                scheduled = schedule(timer, new ScheduledTask(), delay);
            }
        }
    }

    public final void reschedule() {
        synchronized (this) {
            if(delay == 0 || !connection.v()) {
                scheduled = false;
                return;
            }

            connection.c(buildMessage());
            scheduled = schedule(timer, new ScheduledTask(), delay);
        }
    }

    public final byte[] readPayload() {
        dw1 config = this.config;
        if (config == null) {
            return null;
        }
        try {
            // Any failure from config.a() gives a null payload rather than propagating.
            return config.a();
        } catch (Throwable th) {
            return null;
        }
    }

    public long getDelay() {
        long j;
        synchronized (this) {
            j = this.delay;
        }
        return j;
    }

    public void restart() {
        scheduleDelay(getDelay());
    }

    public void cancel() {
        synchronized (this) {
            if (timer == null) {
                return;
            }
            scheduled = false;
            // A cancelled Timer cannot be reused, so it is nulled and the next scheduleDelay
            // builds a new one.
            timer.cancel();
            timer = null;
        }
    }

    public final class ScheduledTask extends TimerTask {
        /**
         * The action to be performed by this timer task.
         */
        @Override
        public void run() {
            TimedRequestScheduler.fire(TimedRequestScheduler.this);
        }
    }
}
