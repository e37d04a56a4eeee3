/*
 * Groups work requests into a chain that may depend on parent chains. The constructor records the
 * requests' own ids, plus allIds, which also covers every ancestor's ids. enqueue submits an
 * EnqueueRunnable for this chain to the manager's task executor and keeps the resulting Operation.
 * Once markEnqueued has set the flag, further calls only log a warning and return the stored
 * Operation. isCyclic walks the parent graph depth-first and checks whether a direct parent shares
 * an id with any chain on the current path.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A chain of {@link WorkRequest}s that may depend on parent chains.
 */
public class WorkChain extends WorkContinuation {

    public static final String TAG = TaggedLogger.buildTag("WorkContinuationImpl");

    public final WorkManagerImpl manager;
    public final String name;
    public final ExistingWorkPolicy existingWorkPolicy;
    public final List<? extends WorkRequest> requests;
    /**
     * Null when the chain has no parents; the readers below check for both null and empty.
     */
    public final List<WorkChain> parents;
    public final List<String> ids;
    /**
     * Parents' allIds come first, in parent order, then this chain's ids, and duplicates are kept;
     * for example, a parent with [a, b] plus own [c] gives [a, b, c].
     */
    public final List<String> allIds;
    public boolean enqueued;
    public Operation operation;

    public WorkChain(
            WorkManagerImpl workManager,
            String name,
            ExistingWorkPolicy existingWorkPolicy,
            List<? extends WorkRequest> work) {

        this(workManager, name, existingWorkPolicy, work, null);
    }

    public WorkChain(
            WorkManagerImpl workManager,
            String name,
            ExistingWorkPolicy existingWorkPolicy,
            List<? extends WorkRequest> work,
            List<WorkChain> parents) {

        this.manager = workManager;
        this.name = name;
        this.existingWorkPolicy = existingWorkPolicy;
        this.requests = work;
        this.parents = parents;
        // work must be non-null, because its size and elements are read directly.
        this.ids = new ArrayList<>(work.size());
        this.allIds = new ArrayList<>();

        if (parents != null) {
            for (WorkChain parent : parents) {
                this.allIds.addAll(parent.allIds);
            }
        }

        for (int i = 0; i < work.size(); ++i) {
            String id = work.get(i).getId();
            this.ids.add(id);
            this.allIds.add(id);
        }
    }

    public WorkChain(WorkManagerImpl workManager, List<? extends WorkRequest> work) {
        // Unnamed chain with policy KEEP and no parents.
        this(workManager, null, ExistingWorkPolicy.KEEP, work, null);
    }

    @Override
    public Operation enqueue() {
        // The flag is set only by markEnqueued, not by this method.
        if (!this.enqueued) {
            EnqueueRunnable runnable = new EnqueueRunnable(this);
            this.manager.getTaskExecutor().execute(runnable);
            // The Operation is taken from the runnable right after submission, whether or not the
            // executor has run it yet.
            this.operation = runnable.getOperation();
        } else {
            TaggedLogger.getInstance().warn(
                    TAG, String.format("Already enqueued work ids (%s)", TextUtils.join(", ", this.ids)));
        }

        return this.operation;
    }

    public ExistingWorkPolicy getExistingWorkPolicy() {
        return this.existingWorkPolicy;
    }

    public List<String> getIds() {
        return this.ids;
    }

    public String getName() {
        return this.name;
    }

    public List<WorkChain> getParents() {
        return this.parents;
    }

    public List<? extends WorkRequest> getWork() {
        return this.requests;
    }

    public WorkManagerImpl getWorkManager() {
        return this.manager;
    }

    public boolean isEnqueued() {
        return this.enqueued;
    }

    public void markEnqueued() {
        this.enqueued = true;
    }

    public boolean isCyclic() {
        // Starts the depth-first search with an empty path set.
        return hasCycleWith(this, new HashSet<String>());
    }

    /**
     * Gathers only the direct parents' own ids, not their allIds; returns an empty set when there
     * are no parents.
     */
    public static Set<String> collectIds(WorkChain continuation) {
        Set<String> ids = new HashSet<>();
        List<WorkChain> parents = continuation.getParents();
        if (parents != null && !parents.isEmpty()) {
            for (WorkChain parent : parents) {
                ids.addAll(parent.getIds());
            }
        }
        return ids;
    }

    /**
     * visitedIds holds the ids of the chains on the current path; for example, a chain with ids
     * [x] whose parent also has [x] returns true at the check below.
     */
    public static boolean hasCycleWith(WorkChain continuation, Set<String> visitedIds) {
        visitedIds.addAll(continuation.getIds());
        Set<String> parentIds = collectIds(continuation);

        for (String visitedId : visitedIds) {
            if (parentIds.contains(visitedId)) {
                return true;
            }
        }

        // Recurses into each parent with the shared set, and stops at the first cycle found.
        List<WorkChain> parents = continuation.getParents();
        if (parents != null && !parents.isEmpty()) {
            for (WorkChain parent : parents) {
                if (hasCycleWith(parent, visitedIds)) {
                    return true;
                }
            }
        }

        // Unmark all the IDs.
        visitedIds.removeAll(continuation.getIds());
        return false;
    }
}
