/*
 * Lists tasks in a RecyclerView and fills each row with the title, due date, state and an assignee
 * summary. setContents keeps only the ContentView rows that carry a TaskView and redraws the list.
 * onCreateViewHolder inflates the row binding and builds a TaskViewHolder, which resolves its view
 * model and color palette lazily from Koin's root scope. Binding a row sets the texts, then asks
 * the view model to load the task's responsible users and observes the result, replacing the
 * observer left from that row's previous bind. Taps on a row and on its assignee text go to the
 * optional listeners given to the constructor.
 */
package unnamed;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.repository.constant.TaskState;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.view.ContentView;
import com.l4b.app.repository.models.view.TaskView;
import com.l4b.app.repository.models.view.UserView;
import com.latch.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * View adapter for tasks list.
 */
public final class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskViewHolder> {

    /**
     * Source of strings and colors for every row, and the context set on each row binding.
     */
    public AppCompatActivity activity;
    /**
     * Both listeners may be null; clicks are then ignored.
     */
    public OnItemClickListener itemClickListener;
    public OnUuidsClickListener uuidsListener;
    /**
     * Owned list, refilled by setContents; positions in it are the adapter positions.
     */
    public List<TaskView> tasks;

    /**
     * Holds only the most recently inflated row binding; each onCreateViewHolder call overwrites
     * it.
     */
    public ChannelTaskViewHolderBinding binding;

    /**
     * Instantiates the adapter for task list.
     * @param activity activity used for resources and data binding.
     * @param itemClickListener listener for task item.
     * @param uuidsListener listener for assigned users click.
     */
    public TaskListAdapter(@NotNull AppCompatActivity activity, @Nullable OnItemClickListener itemClickListener, @Nullable OnUuidsClickListener uuidsListener) {
        super();
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.uuidsListener = uuidsListener;
        this.tasks = new ArrayList<>();
    }

    /**
     * Gets task at position.
     * @param position position.
     * @return task at position.
     */
    @Nullable
    public final Task getTask(int position) {
        // Throws for a position outside the list and returns null when that TaskView carries no
        // task.
        return tasks.get(position).getTask();
    }

    @Override
    public void onBindViewHolder(@NotNull TaskViewHolder holder, int position) {
        TaskView currentOrg = tasks.get(position);
        holder.bind(currentOrg);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * View holder for a task row.
     */
    public final class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, OnUuidsClickListener, KoinComponent {
        public final TextView titleView;
        public final RelativeLayout taskLayout;
        public final TextView dateView;
        public final TextView stateView;
        public final TextView assigneesView;
        /**
         * The observer this holder last registered on the view model's users LiveData. It is kept
         * so the next bind can unregister it.
         */
        private Observer usersObserver;

        /**
         * Created in the constructor. The Koin lookup runs on the first getter call, and its
         * result is reused afterwards.
         */
        public final Lazy taskUserViewModelDelegate;
        public final Lazy colorPaletteDelegate;

        // Property references of the lazily injected view model and palette.
        public final KProperty[] delegatedProperties = new KProperty[2];

        {
            // Runs before the constructor body, so the array is filled before any getter can read
            // it.
            PropertyReference1Impl taskUserViewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskViewHolder.class), "taskUserViewModel", "getTaskUserViewModel()Lcom/l4b/app/viewModel/TaskUserViewModel;");
            Reflection.property1(taskUserViewModelProperty);
            delegatedProperties[0] = taskUserViewModelProperty;
            PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TaskViewHolder.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
            Reflection.property1(colorPaletteProperty);
            delegatedProperties[1] = colorPaletteProperty;
        }

        public final TaskWorkspaceUserViewModel getTaskUserViewModel() {
            Lazy lazy = this.taskUserViewModelDelegate;
            KProperty property = this.delegatedProperties[0];
            return (TaskWorkspaceUserViewModel) lazy.getValue();
        }

        public final ThemeColorPalette getColorPalette() {
            Lazy lazy = this.colorPaletteDelegate;
            KProperty property = this.delegatedProperties[1];
            return (ThemeColorPalette) lazy.getValue();
        }

        /**
         * Looks up the row views, injects the view models and sets data binding variables.
         * @param binding binding of the task row.
         * @param activity activity set on the binding.
         */
        public TaskViewHolder(@NotNull ChannelTaskViewHolderBinding binding, @NotNull AppCompatActivity activity) {
            // Passing the binding root makes it itemView, which the view lookups below search.
            super(binding.getRoot());

            View columnTitle = this.itemView.findViewById(R.id.ryt_task);
            // A missing view id fails here with an exception that names the lookup.
            Intrinsics.checkExpressionValueIsNotNull(columnTitle, "itemView.findViewById(R.id.ryt_task)");
            this.taskLayout = (RelativeLayout) columnTitle;

            View columnIcon = this.itemView.findViewById(R.id.tv_task_title);
            Intrinsics.checkExpressionValueIsNotNull(columnIcon, "itemView.findViewById(R.id.tv_task_title)");
            this.titleView = (TextView) columnIcon;

            View channelDate = this.itemView.findViewById(R.id.tv_task_date);
            Intrinsics.checkExpressionValueIsNotNull(channelDate, "itemView.findViewById(R.id.tv_task_date)");
            this.dateView = (TextView) channelDate;

            View status = this.itemView.findViewById(R.id.tv_task_state);
            Intrinsics.checkExpressionValueIsNotNull(status, "itemView.findViewById(R.id.tv_task_state)");
            this.stateView = (TextView) status;

            View createdByUser = this.itemView.findViewById(R.id.tv_responsible_person);
            Intrinsics.checkExpressionValueIsNotNull(createdByUser, "itemView.findViewById(R.id.tv_responsible_person)");
            this.assigneesView = (TextView) createdByUser;

            // Only the scope is fetched now; the view model is resolved when the delegate is first
            // read.
            Scope rootScope = getKoin().getScopeRegistry().getRootScope();
            taskUserViewModelDelegate = LazyKt.lazy(new Function0() {
                @Override
                public final Object invoke() {
                    Object result = rootScope.get(Reflection.getOrCreateKotlinClass(TaskWorkspaceUserViewModel.class), null, null);
                    return result;
                }
            });
            Scope rootScope1 = getKoin().getScopeRegistry().getRootScope();
            colorPaletteDelegate = LazyKt.lazy(new Function0() {
                @Override
                public final Object invoke() {
                    Object result = rootScope1.get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), null, null);
                    return result;
                }
            });
            // Taps anywhere on the row reach onClick, which reports the adapter position.
            taskLayout.setClickable(true);
            taskLayout.setOnClickListener(this);
            // Reading the palette here forces its Koin lookup during construction, so the palette
            // must be resolvable when the first row is created.
            binding.setColorPalette(getColorPalette());
            binding.setContext(activity);
        }

        @Override
        public void onClick(@Nullable View v) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed; the listener receives it as is.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        /**
         * Replaces this holder's users observer. It unregisters the old one and asks the view
         * model to load the task's responsible users. It then observes the result forever and
         * rewrites the assignee text on each non-empty update.
         */
        public final void bindResponsibleUsers(final Task task) {
            // Holds the user chosen for display. Each update starts from the first user and may
            // swap in the workspace match.
            final ObjectRef holder = new ObjectRef();
            // A recycled holder would otherwise keep receiving updates meant for the task it
            // showed before.
            if (usersObserver != null) {
                getTaskUserViewModel().getUsers().removeObserver(usersObserver);
                usersObserver = null;
            }
            // A null task, or one with no responsible uuids, leaves the row unobserved, since the
            // old observer is already gone.
            if ((task != null ? task.getResponsibleUserUuids() : null) == null || (task != null ? task.getResponsibleUserUuids() : null).isEmpty()) return;
            TaskWorkspaceUserViewModel viewModel = getTaskUserViewModel();
            List<String> responsibleUserUuids = task != null ? task.getResponsibleUserUuids() : null;
            if (responsibleUserUuids == null) {
                Intrinsics.throwNpe();
            }
            // Results arrive through getUsers(), not as a return value, so the observer below is
            // what updates the row.
            viewModel.loadUsers(responsibleUserUuids);
            // observeForever is not tied to a lifecycle, so the observer stays registered until
            // this holder is bound again.
            getTaskUserViewModel().getUsers().observeForever(usersObserver = new Observer() {
                public final void onChanged(@Nullable List<UserView> usersList) {
                    if (usersList != null && !usersList.isEmpty()) {
                        holder.element = usersList.get(0);
                        // shouldRefresh lives on the view model and is read by updateAssigneeText,
                        // so it must be set before that call.
                        getTaskUserViewModel().setShouldRefresh(false);
                        Iterator<UserView> iterator = usersList.iterator();
                        while (iterator.hasNext()) {
                            UserView userView = iterator.next();
                            String userUuid = null;
                            if (userView != null && userView.getUser() != null)
                                userUuid = userView.getUser().getUserUuid();
                            // When a user's uuid equals the view model's workspace id, that user
                            // is chosen and shouldRefresh becomes true. With several matches, the
                            // last one wins.
                            if (Intrinsics.areEqual((Object) userUuid, (Object) getTaskUserViewModel().getWorkspaceId())) {
                                getTaskUserViewModel().setShouldRefresh(true);
                                holder.element = userView;
                            }
                        }
                        if (Intrinsics.areEqual(getTaskUserViewModel().getShouldRefresh(), true)) {
                            // Passes the number of responsible uuids on the task, not the number
                            // of users loaded.
                            updateAssigneeText((UserView) holder.element, task.getResponsibleUserUuids().size());
                        } else {
                            updateAssigneeText((UserView) holder.element, task.getResponsibleUserUuids().size());
                        }
                    }
                }

                // Bridges the raw Observer callback to the typed overload; the value is cast
                // unchecked to a list of UserView.
                @Override
                public void onChanged(Object o) {
                    onChanged((List<UserView>) o);
                }
            });
        }

        /**
         * Binds task view with view holder.
         * @param taskView taskView.
         */
        public final void bind(@NotNull final TaskView taskView) {
            this.titleView.setText((CharSequence)(taskView.getTask() != null?(taskView.getTask()).getTitle():null));
            this.dateView.setText((CharSequence)TaskListAdapter.this.formatDueDateTime(taskView.getTask() != null?(taskView.getTask()).getDueDate():null, taskView.getTask() != null?(taskView.getTask()).getDueTime():null));
            this.stateView.setText((CharSequence)TaskListAdapter.this.formatTaskState(taskView.getTask() != null?(taskView.getTask()).getTaskState():null));
            // Rows are reused, so an empty or missing uuid list must clear both the text and the
            // click listener left by a previous task.
            if (!((taskView.getTask() != null?(taskView.getTask()).getResponsibleUserUuids():null) != null?(taskView.getTask()).getResponsibleUserUuids().isEmpty():true))
                setUserNamesClick((taskView.getTask() != null?(taskView.getTask()).getResponsibleUserUuids():null));
            else {
                this.assigneesView.setText((CharSequence) null);
                this.assigneesView.setOnClickListener(null);
            }

            // Runs last. For a task with assignees, the text is set later, when the observer
            // receives users.
            bindResponsibleUsers(taskView.getTask());
        }

        /**
         * Builds up to two entries: the R.string.you text when shouldRefresh is true, then a
         * count. Count 3 with shouldRefresh true gives the you text and +2 with the plural string.
         * Count 1 with it false gives 1 with the singular string. Count 1 with it true gives only
         * the you text. Count 0 gives an empty list and empty text.
         */
        public final void updateAssigneeText(UserView userViewObject, int count) {
            int singularText = R.string.channel_task_assignee;
            ArrayList assigneeList = new ArrayList();
            if (Intrinsics.areEqual(getTaskUserViewModel().getShouldRefresh(), true)) {
                assigneeList.add(activity.getString(R.string.you));
            }

            String text;
            if (count == 1 && Intrinsics.areEqual(getTaskUserViewModel().getShouldRefresh(), false)) {
                text = "1 " + activity.getString(R.string.channel_task_assignee);
                assigneeList.add(text);
            }

            if (count > 1) {
                int taskAssigneesCount = count;
                if (Intrinsics.areEqual(getTaskUserViewModel().getShouldRefresh(), true)) {
                    // The current user is already shown as the you text, so the count excludes
                    // them: 4 assignees become +3.
                    taskAssigneesCount = count - 1;
                }

                if (Intrinsics.areEqual(getTaskUserViewModel().getShouldRefresh(), true)) {
                    text = "+";
                } else {
                    text = "";
                }

                // String concatenation turns the char into a space, giving for example +3 followed
                // by a space.
                text = text + taskAssigneesCount + ' ';
                // Only shown counts above 1 use the plural string.
                String assigneeText = text + activity.getString(taskAssigneesCount > 1?R.string.channel_task_assignees:singularText);
                assigneeList.add(assigneeText);
            }

            this.showAssignees(assigneeList);
        }

        /**
         * Joins the entries into one spannable text, each entry in the secondary color. A comma
         * and space follow every entry but the last, and an empty list clears the text.
         */
        public final void showAssignees(ArrayList<String> assignees) {
            int index = 0;
            SpannableStringBuilder taskAssignees = new SpannableStringBuilder();
            ObjectRef assignee = new ObjectRef();
            ObjectRef nameSeparator = new ObjectRef();
            for(Iterator iterator = assignees.iterator(); iterator.hasNext(); ++index) {
                String name = (String)iterator.next();
                assignee.element = new SpannableString(name);
                SpannableString spannable = (SpannableString)assignee.element;
                if(spannable == null) {
                    Intrinsics.throwNpe();
                }
                SpannableString assigneeText = spannable;
                assigneeText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(TaskListAdapter.this.activity, R.color.secondary)), 0, name.length(), 0);
                taskAssignees.append((CharSequence)((SpannableString)assignee.element));
                if(index + 1 != assignees.size()) {
                    nameSeparator.element = new SpannableString(", ");
                    spannable = (SpannableString)nameSeparator.element;
                    if(spannable == null) {
                        Intrinsics.throwNpe();
                    }
                    SpannableString result1 = spannable;
                    // Only the comma, span 0 to 1, takes the text_primary color; the space stays
                    // uncolored.
                    result1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(TaskListAdapter.this.activity, R.color.text_primary)), 0, 1, 0);
                    taskAssignees.append((CharSequence)((SpannableString)nameSeparator.element));
                }
            }
            this.assigneesView.setText((CharSequence) taskAssignees, TextView.BufferType.SPANNABLE);
        }

        @Override
        public void onUuidsClicked(@NotNull List<String> uuids) {
            // Forwards to the adapter's listener; nothing happens when it is null.
            OnUuidsClickListener listener = TaskListAdapter.this.uuidsListener;
            if(listener != null) {
                listener.onUuidsClicked(uuids);
            }

        }

        public final void setUserNamesClick(final List<String> uuids) {
            // The listener captures this bind's uuid list, so a tap reports the uuids of the task
            // bound at that time.
            this.assigneesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Logger2.c("Clicked user names");
                    TaskViewHolder.this.onUuidsClicked(uuids);
                }
            });
        }

        @Override
        @NotNull
        public Koin getKoin() {
            // Resolves to Koin's default global instance, which must be started before any holder
            // is built.
            return KoinComponent.DefaultImpls.getKoin(this);
        }
    }

    /**
     * Maps the four known states to their strings. A null state or any other constant gives null,
     * which shows as empty text.
     */
    public final String formatTaskState(TaskState taskState) {
        if (taskState == null) {
            return null;
        } else {
            switch (taskState) {
                case TO_DO:
                    return activity.getString(R.string.channel_task_state_todo);
                case IN_PROGRESS:
                    return activity.getString(R.string.channel_task_state_in_progress);
                case OBSTACLE:
                    return activity.getString(R.string.channel_task_state_obstacle);
                case COMPLETED:
                    return activity.getString(R.string.channel_task_state_completed);
                default:
                    return null;
            }
        }
    }

    /**
     * A null dueDate gives null, and callers then show empty text. dueTime is optional.
     * Both use the default locale and time zone. For 5 Mar 2021 at 14:30 the result is "05 Mar
     * 2021 @ 14:30", and without a time it is "05 Mar 2021".
     */
    public final String formatDueDateTime(Date dueDate, Date dueTime) {
        if (dueDate == null) {
            return null;
        }
        Calendar calenderDate = Calendar.getInstance(); // Formatting for task due date.
        calenderDate.setTime(dueDate);
        SimpleDateFormat dueDateFormat = new SimpleDateFormat("dd MMM yyyy");
        if (dueTime != null) {
            Calendar calenderTime = Calendar.getInstance();
            calenderTime.setTime(dueTime);
            SimpleDateFormat dueTimeFormat = new SimpleDateFormat(" @ HH:mm");
            // The date part comes from dueDate and the hours and minutes from dueTime, formatted
            // separately, so the day carried by dueTime is not shown.
            return dueDateFormat.format(calenderDate.getTime()) + dueTimeFormat.format(calenderTime.getTime());
        }
        return dueDateFormat.format(calenderDate.getTime());
    }

    @Override
    @NotNull
    public TaskViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflate the layout view you have created for the list rows in here and pass it to the ViewHolder object
        ViewDataBinding channelDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.channel_task_view_holder, parent, false);
        binding = (ChannelTaskViewHolderBinding) channelDataBinding;
        return new TaskViewHolder(binding, activity);
    }

    /**
     * A null list leaves the adapter empty. Rows without a task are skipped, so 3 rows with one
     * lacking a task give 2 items, and adapter positions then no longer match positions in
     * contents.
     */
    public final void setContents(@Nullable List<ContentView> contents) {
        this.tasks.clear();
        if (contents != null) {
            Iterator rowIterator = contents.iterator();
            while (rowIterator.hasNext()) {
                ContentView row = (ContentView) rowIterator.next();
                if (row.getTask() != null) {
                    List<TaskView> taskList = this.tasks;
                    TaskView task = row.getTask();
                    if (task == null) {
                        Intrinsics.throwNpe();
                    }
                    taskList.add(task);
                }
            }
        }

        // Redraws every row, since no finer change notice is sent.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped view and the adapter position, which getTask can turn into a task.
         */
        void onItemClick(@Nullable View view, int position);
    }

    public interface OnUuidsClickListener {
        void onUuidsClicked(@NotNull List<String> uuids);
    }
}
