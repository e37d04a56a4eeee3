/*
 * Lets the current user change a task's state from a tapped content item. A tap only proceeds when
 * the content has a task and a channel, and the user is the task's user, its responsible user, or
 * listed among its responsible user uuids. Then a bottom sheet opens whose menu depends on the
 * channel type and the current state. The chosen item becomes a TaskState, which is sent through
 * the ChatRepository, and the returned LiveData drives a shared loading dialog. The workspace
 * repository comes lazily from the Koin root scope, but the constructor reads it at once to fix
 * the user uuid.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.l4b.app.repository.constant.ChannelType;
import com.l4b.app.repository.constant.TaskState;
import com.l4b.app.repository.models.Content;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.TaskHolder;
import com.l4b.app.repository.models.view.ContentView;
import com.l4b.app.repository.models.entity.WorkspaceDetail;
import com.l4b.app.repository.models.view.TaskView;
import com.latch.app.R;

import java.util.Iterator;

import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class TaskStateMenuPresenter implements KoinComponent, PositionCallback<ContentView> {

    /**
     * Kotlin property metadata for the lazy workspace repository delegate; getWorkspaceRepo reads
     * slot 0 but takes its value from the delegate alone.
     */
    public static final KProperty[] $$delegatedProperties;

    @NotNull
    public final AppCompatActivity activity;
    /**
     * Target of every task state update made from the sheet.
     */
    public final ChatRepository contentActions;
    /**
     * Compared with ChannelType values to choose menus; null matches none of them, so it gets the
     * non-legal menus.
     */
    public final String channelType;
    /**
     * Fixed at construction; when it is null, isUserResponsible returns false for every task.
     */
    public final String userUuid;
    public final Lazy workspaceRepo$delegate;

    static {
        PropertyReference1Impl workspaceReposProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                TaskStateMenuPresenter.class), "workspaceRepos",
                "getWorkspaceRepos()Lcom/l4b/app/repository/WorkspaceRepository;");
        Reflection.property1(workspaceReposProperty);
        $$delegatedProperties = new KProperty[]{
                workspaceReposProperty
        };
    }

    public TaskStateMenuPresenter(@NotNull AppCompatActivity context, @NotNull ChatRepository chatRepository, @Nullable String channelType) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(chatRepository, "contentActions");
        activity = context;
        contentActions = chatRepository;
        this.channelType = channelType;
        // Koin must already be started, because the root scope is fetched here rather than on
        // first use.
        final Scope rootScope = ((KoinComponent) this).getKoin().getScopeRegistry().getRootScope();
        final Qualifier qualifier = null;
        final Function0 parameters = null;
        // LazyKt.lazy runs ScopeGetter once and caches the repository for later calls.
        workspaceRepo$delegate = LazyKt.lazy(new ScopeGetter(rootScope, qualifier, parameters));

        // Calling the getter here forces the lazy lookup at once, so a missing WorkspaceRepository
        // binding fails during construction. With no cached workspace detail, the user uuid stays
        // null.
        WorkspaceDetail workspaceDetail = getWorkspaceRepo().getCachedWorkspaceDetail();
        userUuid = workspaceDetail != null ? workspaceDetail.getUserUuid() : null;
    }

    @Override
    public void onPosition(@NotNull ContentView clickedObject, int position) {
        Intrinsics.checkParameterIsNotNull(clickedObject, "clickedObject");

        // The tap ends with no feedback if the content, task uuid or channel uuid is null, or if
        // the user has no rights to the task.
        Content content = clickedObject.getContent();
        if (content != null) {
            String taskUuid = content.getTaskUuid();
            if (taskUuid != null) {

                Content content1 = clickedObject.getContent();
                if (content1 != null) {
                    String channelUuid = content1.getChannelUuid();
                    if (channelUuid != null) {
                        if (isUserResponsible(clickedObject.getTask())) {

                            TaskState state;
                            boolean isLegal;

                            // Both legal channel types set isLegal, but only LEGAL_CASE later
                            // selects the legal menus in getMenuResId.
                            if (Intrinsics.areEqual(channelType, ChannelType.LEGAL_DEAL.getValue()) ||
                                    Intrinsics.areEqual(channelType, ChannelType.LEGAL_CASE.getValue())) {
                                isLegal = true;

                                // A missing task view or inner task leaves the state null, which
                                // getMenuResId maps to the legal to-do menu.
                                TaskView task = clickedObject.getTask();
                                if (task != null) {
                                    Task task1 = task.getTask();
                                    if (task1 != null) {
                                        state = task1.getTaskState();
                                    } else {
                                        state = null;
                                    }

                                } else {
                                    state = null;
                                }


                            } else {
                                isLegal = false;
                                TaskView task = clickedObject.getTask();
                                if (task != null) {
                                    Task task1 = task.getTask();
                                    if (task1 != null) {
                                        state = task1.getTaskState();
                                    } else {
                                        state = null;
                                    }
                                } else {
                                    state = null;
                                }

                            }

                            showTaskStateSheet(channelUuid, taskUuid, state, position, isLegal);
                        }
                    }
                }
            }
        }

    }

    public final void observeTask(final String channelUuid, final String taskUuid, TaskState selectedTaskState, final int position) {

        // Each selection starts a new update request and a new observer bound to the activity's
        // lifecycle, which removes the observer when the activity is destroyed.
        LiveData<Resource<TaskHolder>> taskLiveData = contentActions.updateTaskState(channelUuid, taskUuid, selectedTaskState);

        taskLiveData.observe(activity, new Observer<Resource<TaskHolder>>() {
            @Override
            public final void onChanged(Resource<TaskHolder> tn) {
                // LOADING shows the dialog, and both ERROR and SUCCESS hide it; only the log line
                // tells those two apart.
                switch (tn.status){

                    case LOADING:
                        TaskStateMenuPresenter.this.showLoading();
                        Logger2.log("Loading query channel task");
                        break;

                    case ERROR:
                        TaskStateMenuPresenter.this.hideLoading();
                        Logger2.log("Error query channel task");
                        break;

                    case SUCCESS:{
                        TaskStateMenuPresenter.this.hideLoading();
                        Logger2.log("Success query channel task");
                    }

                }
            }
        });
    }

    public final void showTaskStateSheet(final String channelUuid, final String taskUuid, final TaskState selectedTaskState, final int position, final boolean isLegal) {

        // The sheet style comes from the app preferences instance, and the menu resource comes
        // from the channel type and the task's current state.
        BottomSheet.Builder builder = new BottomSheet.Builder(activity, AppPreferences.instance.getBottomStyle());

        builder.setSheet(getMenuResId(selectedTaskState));
        builder.setListener((BottomSheetListener)(new BottomSheetListener() {
            @Override
            public void onSheetItemSelected(@NotNull BottomSheet bottomSheet, @NotNull MenuItem menuItem, @Nullable Object object) {
                Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
                Intrinsics.checkParameterIsNotNull(menuItem, "menuItem");

                // An item id outside this list keeps UNKNOWN, and that value is still sent as the
                // new state.
                TaskState newState = TaskState.UNKNOWN;

                if (menuItem.getItemId() == R.id.menu_completed) {
                        newState = TaskState.COMPLETED;
                } else if (menuItem.getItemId() == R.id.menu_correspondence) {
                        newState = TaskState.CORRESPONDENCE;
                } else if (menuItem.getItemId() == R.id.menu_filing_date) {
                        newState = TaskState.FILING_DATE;
                } else if (menuItem.getItemId() == R.id.menu_in_progress) {
                        newState = TaskState.IN_PROGRESS;
                } else if (menuItem.getItemId() == R.id.menu_judgement) {
                        newState = TaskState.JUDGEMENT;
                } else if (menuItem.getItemId() == R.id.menu_obstacle) {
                        newState = TaskState.OBSTACLE;
                } else if (menuItem.getItemId() == R.id.menu_pleadings) {
                        newState = TaskState.PLEADINGS;
                } else if (menuItem.getItemId() == R.id.menu_settlement_proposal) {
                        newState = TaskState.SETTLEMENT_PROPOSAL;
                } else if (menuItem.getItemId() == R.id.menu_summons) {
                        newState = TaskState.SUMMONS;
                } else if (menuItem.getItemId() == R.id.menu_to_do) {
                        newState = TaskState.TO_DO;
                }

                // The task is updated as soon as an item is chosen; there is no confirmation step.
                observeTask(channelUuid, taskUuid, newState, position);
            }

            @Override
            public void onSheetShown(@NotNull BottomSheet bottomSheet, @Nullable Object object) {
                Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
                Logger2.log("");
            }

            @Override
            public void onSheetDismissed(@NotNull BottomSheet bottomSheet, @Nullable Object object, int position) {
                Intrinsics.checkParameterIsNotNull(bottomSheet, "bottomSheet");
            }
        }));
        builder.show();
    }

    /**
     * Checks in order: the task's user, then the responsible user, then each uuid in the task's
     * responsible list, stopping at the first match. For example, with userUuid u1, task user u2,
     * no responsible user and the list [u3, u1], the loop matches on the second entry and returns
     * true. A null task view compares each uuid against null and ends false.
     */
    public final boolean isUserResponsible(TaskView taskView) {
        boolean isActionAllowed = false;
        String currentUserUuid = this.userUuid;
        if (currentUserUuid == null) {
            return false;
        }
        // currentUserUuid is non-null here, so the null produced by any missing link never
        // matches.
        if (!Intrinsics.areEqual((Object)currentUserUuid, taskView != null && (taskView.getUser() != null&& taskView.getUser().getUser()!= null) ? taskView.getUser().getUser().getUserUuid():null)) {
            if (!Intrinsics.areEqual((Object)currentUserUuid, taskView != null && (taskView.getResponsibleUser() != null && taskView.getResponsibleUser().getUser()!= null) ?  taskView.getResponsibleUser().getUser().getUserUuid(): null)) {

                if(taskView !=null && taskView.getTask()!=null) {
                    // A null list is treated like an empty one.
                    Iterable responsibleUserUuids = taskView.getTask().getResponsibleUserUuids();

                    if (responsibleUserUuids != null) {
                        Iterator iterator = responsibleUserUuids.iterator();
                        while (iterator.hasNext()) {
                            String uuid = (String) iterator.next();

                            if (Intrinsics.areEqual(uuid, this.userUuid)) {
                                isActionAllowed = true;
                                break;
                            }
                        }
                    }
                }
            } else {
                isActionAllowed = true;
            }
        } else {
            isActionAllowed = true;
        }

        return isActionAllowed;
    }


    public final int getMenuResId(TaskState selectedTaskState) {
        int resId;
        // Only LEGAL_CASE reaches the legal per-state menus; LEGAL_DEAL and every other type take
        // the branch below.
        if (Intrinsics.areEqual(channelType, ChannelType.LEGAL_CASE.getValue())) {

            if (selectedTaskState != null) {

                switch (selectedTaskState) {
                    case FILING_DATE:
                        resId = R.menu.legal_filing_date;
                        break;
                    case SUMMONS:
                        resId = R.menu.legal_summons;
                        break;
                    case PLEADINGS:
                        resId = R.menu.legal_pleadings;
                        break;
                    case CORRESPONDENCE:
                        resId = R.menu.legal_correspondence;
                        break;
                    case SETTLEMENT_PROPOSAL:
                        resId = R.menu.legal_settlement_proposal;
                        break;
                    case JUDGEMENT:
                        resId = R.menu.legal_judgement;
                        break;
                    // These three states all reuse the legal to-do menu.
                    case TO_DO:
                    case COMPLETED:
                    case OBSTACLE:
                        resId = R.menu.legal_to_do;
                        break;
                    case IN_PROGRESS:
                        resId = R.menu.legal_in_progress;
                        break;
                    case UNKNOWN:
                    default:
                        resId = R.menu.legal_to_do;

                }
            } else {
                resId = R.menu.legal_to_do;
            }

        } else {
            // Non-legal channels have menus for the four basic states; legal states, UNKNOWN and
            // null fall back to the legal to-do menu. For example, a LEGAL_DEAL channel with a
            // SUMMONS task gets the legal to-do menu.
            if (selectedTaskState!= null) {
                switch (selectedTaskState) {
                    case TO_DO:
                        resId = R.menu.bottom_sheet_task_states_to_do;
                        break;
                    case IN_PROGRESS:
                        resId = R.menu.bottom_sheet_task_states_in_progress;
                        break;
                    case OBSTACLE:
                        resId = R.menu.bottom_sheet_task_states_obstacle;
                        break;
                    case COMPLETED:
                        resId = R.menu.bottom_sheet_task_states_completed;
                        break;
                    case FILING_DATE:
                    case SUMMONS:
                    case PLEADINGS:
                    case CORRESPONDENCE:
                    case SETTLEMENT_PROPOSAL:
                    case JUDGEMENT:
                    case UNKNOWN:
                    default:
                        resId = R.menu.legal_to_do;
                }
            } else {
                resId = R.menu.legal_to_do;
            }
        }

        return resId;
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Uses the default KoinComponent implementation, which returns the globally started Koin
        // instance.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final WorkspaceRepository getWorkspaceRepo() {
        Lazy delegate = this.workspaceRepo$delegate;
        KProperty property = $$delegatedProperties[0];
        return (WorkspaceRepository)delegate.getValue();
    }

    public final void hideLoading() {
        LoadingDialog.Companion.hide();
    }

    public final void showLoading() {
        LoadingDialog.Companion loadingDialog = LoadingDialog.Companion;
        AppCompatActivity context = activity;
        // Both strings come from the activity's resources, and the Intrinsics checks throw if
        // either lookup returns null.
        String pleaseWait = activity.getResources().getString(R.string.please_wait);
        Intrinsics.checkExpressionValueIsNotNull(pleaseWait, "context.resources.getString(R.string.please_wait)");
        String loading = activity.getResources().getString(R.string.loading_underscore);
        Intrinsics.checkExpressionValueIsNotNull(loading, "context.resources.getStr…tring.loading_underscore)");
        loadingDialog.show(context, pleaseWait, loading);
    }


}
