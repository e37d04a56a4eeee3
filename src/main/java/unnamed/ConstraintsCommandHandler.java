/*
 * Reacts to a change in system constraints. It loads all scheduled work specs, refreshes the
 * constraint proxies and loads the specs into a constraints tracker. It then keeps the specs that
 * are due and whose constraints are met. For each kept spec it logs and posts a delay-met command
 * to the dispatcher's main thread, tagged with this handler's startId. Finally it resets the
 * tracker.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.ConstraintProxy;

import java.util.ArrayList;
import java.util.List;
import androidx.work.impl.background.systemalarm.CommandHandler;
import androidx.work.impl.background.systemalarm.SystemAlarmDispatcher;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

public class ConstraintsCommandHandler{

  public static final String tag = TaggedLogger.buildTag("ConstraintsCmdHandler");

  public final Context context;
  public final int startId;
  public final SystemAlarmDispatcher dispatcher;
  public final WorkConstraintsTracker workConstraintsTracker;

  public ConstraintsCommandHandler(Context context, int startId,
      SystemAlarmDispatcher dispatcher) {
    this.context = context;
    this.startId = startId;
    this.dispatcher = dispatcher;
    TaskExecutor taskExecutor =this.dispatcher.getTaskExecutor();
    // The tracker gets a null callback, so it is only ever polled through areAllConstraintsMet.
    this.workConstraintsTracker = new WorkConstraintsTracker(this.context, taskExecutor, null);
  }

  public void handleConstraintsChanged() {
    List<WorkSpec> eligibleWorkSpecs = this.dispatcher.getWorkManager().getWorkDatabase().workSpecDao().getScheduledWork();
    // Update proxy
    ConstraintProxy.updateAll(context,eligibleWorkSpecs);

    // Track the constraints of the scheduled work
    workConstraintsTracker.replace((Iterable) eligibleWorkSpecs);
    // Keep work that is due and whose constraints are met
    List<WorkSpec> constrainedWorkSpecs = new ArrayList<>(eligibleWorkSpecs.size());
    // The clock is read once, so every spec is compared against the same instant.
    long now = System.currentTimeMillis();
    for (WorkSpec workSpec : eligibleWorkSpecs) {
      String workSpecId = workSpec.id;
      // A spec qualifies only if its next run time has passed and it either has no constraints or
      // the tracker reports all of them met. For example, a spec due at now + 1000 ms is skipped
      // even when its constraints hold.
      if (now >= workSpec.getNextRunTime()
          && (!workSpec.hasConstraints()
          || workConstraintsTracker.areAllConstraintsMet(workSpecId))) {
        constrainedWorkSpecs.add(workSpec);
      }
    }
    // Schedule eligible work.
    for (WorkSpec workSpec : constrainedWorkSpecs) {
      String workSpecId = workSpec.id;

      // The intent is a delay-met command, despite the variable name.
      Intent constrainsNotMetIntent = CommandHandler.createDelayMetIntent(context, workSpecId);
      TaggedLogger.getInstance().debug(tag,
          String.format("Creating a delay_met command for workSpec with id (%s)",
              workSpecId));
      SystemAlarmDispatcher dispatcher =
          this.dispatcher;
      // Commands are queued on the main thread, not run here. The tracker reset after this loop
      // only clears tracking state.
      dispatcher.postOnMainThread(
          new SystemAlarmDispatcher.AddRunnable(dispatcher, constrainsNotMetIntent, startId));
    }
    // Reset tracker
    workConstraintsTracker.reset();
  }
}
