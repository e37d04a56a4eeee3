/*
 * A ViewModel that exposes a profile's notification and call-log lists, their counts, badge texts
 * and empty-state flags as LiveData for the screen to observe. In init it asks the workspace
 * repository for the current workspace detail. The callback then works out the plan flag, opens
 * four paged sources (all and type 3, for notifications and for call logs) and posts the workspace
 * uuid. Observers on that uuid attach the paged sources to the list mediators. The count streams
 * feed the badge texts and totals, and every remove or clear method except removeNotification ends
 * by refreshing the launcher badge.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.l4b.app.repository.constant.ActionModel
import com.l4b.app.repository.models.CallLog
import com.l4b.app.repository.models.Notification
import com.l4b.app.repository.models.view.WorkspaceDetailView

import kotlinx.coroutines.launch

/**
 * The repositories are constructor-supplied and shared with the rest of the app, so clears and
 * removals here act on the same stores the count streams read.
 */
class ProfileNotificationsViewModel(
    val notificationRepo: CacheStore,
    val workspaceRepo: WorkspaceRepository,
    var launcherBadgeController: ChannelSync,
    private val callLogRepo: CallLogRepository
) : ViewModel() {
    /**
     * Holds the latest non-null page of every notification; it only fills after workspaceUuid has
     * emitted and the paged source has been assigned.
     */
    var workspaceNotifications: MediatorLiveData<List<Notification>> = MediatorLiveData<List<Notification>>()
    /**
     * Holds the latest non-null page of type 3 notifications, and also drives
     * hasChannelNotifications.
     */
    var channelNotifications: MediatorLiveData<List<Notification>> = MediatorLiveData<List<Notification>>()
    var workspaceCallLogs: MediatorLiveData<List<CallLog>> = MediatorLiveData()
    var channelCallLogs: MediatorLiveData<List<CallLog>> = MediatorLiveData()
    /**
     * Used as a trigger: each emission, including a null uuid, makes the four list mediators try
     * to attach their paged sources.
     */
    var workspaceUuid: MediatorLiveData<String> = MediatorLiveData<String>()

    /**
     * Read directly by updateTotalCount, so a missing value there is taken as zero.
     */
    val notificationCount: LiveData<Int> = notificationRepo.observeNotificationCount()
    val notificationBadgeText: MediatorLiveData<String?> = MediatorLiveData<String?>()

    val callLogCount: LiveData<Int> = callLogRepo.observeCallLogCount()
    val callLogBadgeText: MediatorLiveData<String?> = MediatorLiveData<String?>()

    var totalBadgeText: MediatorLiveData<String> = MediatorLiveData<String>()

    var hasChannelNotifications = MediatorLiveData<Boolean>()
    var hasChannelCallLogs = MediatorLiveData<Boolean>()
    var showEmptyState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()

    /**
     * postValue is asynchronous, so the badges start blank until the main thread delivers these,
     * and any count that arrives later overwrites them.
     */
    init {
        notificationBadgeText.postValue("")
        callLogBadgeText.postValue("")
        totalBadgeText.postValue("")
    }

    val hasCallLogs = MediatorLiveData<Boolean>()
    val hasNotifications = MediatorLiveData<Boolean>()
    val totalCount = MediatorLiveData<Int>()

    /**
     * Example: three call logs and no notification count yet gives 3, because a null count is
     * taken as 0.
     */
    private fun updateTotalCount() {
        val call = callLogCount.value ?: 0
        val notifications = notificationCount.value ?: 0
        val total = call + notifications
        totalCount.postValue(total)
    }

    /**
     * Property initializers and init blocks run in textual order, so this block relies on
     * hasCallLogs, hasNotifications and totalCount having been created above.
     */
    init {
        var isFreePlan = false
        val pageSize = 30
        // These locals are captured by both the callback and the observers below; they stay null
        // until the workspace callback assigns them.
        var pagedNotifications: LiveData<List<Notification>>? = null
        var pagedChannelNotifications: LiveData<List<Notification>>? = null
        var pagedCallLogs: LiveData<List<CallLog>>? = null
        var pagedChannelCallLogs: LiveData<List<CallLog>>? = null


        viewModelScope.launch {
            workspaceRepo.getCurrentWorkspaceDetail(object : Callback<WorkspaceDetailView?> {
                override fun onResponse(result: WorkspaceDetailView?) {
                    // The uuid may be null when the detail or workspace is missing, and it is
                    // posted anyway, so the list observers still run.
                    val workspaceUUID = result?.workspaceDetail?.workspaceUuid
                    workspaceUuid.postValue(workspaceUUID)
                    result?.workspaceDetail?.apply {
                        // the plan flag is only updated when a plan reference is known
                        if (workspacePlan?.plan?.reference != null) {
                            isFreePlan = (workspacePlan?.plan?.reference == PlanType.FREE.value)
                        }
                    }
                    // All four loads run inside the callback, so they use the plan flag from this
                    // response. The flag stays false when no plan reference is known.
                    pagedNotifications = notificationRepo.loadNotifications(
                        null,
                        isFreePlan,
                        pageSize
                    )
                    // type 3 selects the entries shown in the channel lists
                    pagedChannelNotifications = notificationRepo.loadNotifications(
                        3,
                        isFreePlan,
                        pageSize
                    )
                    pagedCallLogs = callLogRepo.loadCallLogs(
                        null,
                        isFreePlan,
                        pageSize
                    )
                    pagedChannelCallLogs = callLogRepo.loadCallLogs(
                        3,
                        isFreePlan,
                        pageSize
                    )

                    // These empty checks are registered only once the workspace detail arrives, so
                    // showEmptyState cannot emit before then.
                    hasChannelNotifications.addSource(channelNotifications, Observer {
                        hasChannelNotifications.postValue(!it.isNullOrEmpty())
                    })

                    hasChannelCallLogs.addSource(channelCallLogs, Observer {
                        hasChannelCallLogs.postValue(!it.isNullOrEmpty())
                    })
                }
            })
        }


        workspaceNotifications.addSource(
            workspaceUuid,
            Observer {
                // If the paged source is still null when the uuid arrives, nothing is attached for
                // that emission.
                pagedNotifications?.let { notification ->
                    workspaceNotifications.addSource(
                        notification,
                        Observer {
                            // A null page is dropped, so the previous list stays visible.
                            it?.apply {
                                workspaceNotifications.postValue(it)
                            }
                        })
                }
            })

        channelNotifications.addSource(
            workspaceUuid,
            Observer {
                pagedChannelNotifications?.let { notification ->
                    channelNotifications.addSource(
                        notification,
                        Observer {
                            it?.apply {
                                channelNotifications.postValue(it)
                            }
                        })
                }
            })

        workspaceCallLogs.addSource(
            workspaceUuid,
            Observer {
                pagedCallLogs?.let { notification ->
                    workspaceCallLogs.addSource(
                        notification,
                        Observer {
                            it?.apply {
                                workspaceCallLogs.postValue(it)
                            }
                        })
                }
            })

        channelCallLogs.addSource(
            workspaceUuid,
            Observer {
                pagedChannelCallLogs?.let { notification ->
                    channelCallLogs.addSource(
                        notification,
                        Observer {
                            it?.apply {
                                channelCallLogs.postValue(it)
                            }
                        })
                }
            })

        // Both flags must be exactly false. A flag that has not emitted yet is null, so
        // showEmptyState stays false, for example hasChannelCallLogs false while
        // hasChannelNotifications is still unset.
        showEmptyState.addSource(hasChannelCallLogs, Observer { hasCallLog ->
            val shouldShowEmptyState = hasCallLog == false && hasChannelNotifications.value == false
            showEmptyState.postValue(shouldShowEmptyState)
        })

        showEmptyState.addSource(hasChannelNotifications, Observer { hasChannelNoti ->
            val shouldShowEmptyState = hasChannelNoti == false && hasChannelCallLogs.value == false
            showEmptyState.postValue(shouldShowEmptyState)
        })

        // Either count changing recomputes the sum from the current value of both.
        totalCount.addSource(notificationCount, Observer {
            updateTotalCount()
        })
        totalCount.addSource(callLogCount, Observer {
            updateTotalCount()
        })

        callLogBadgeText.addSource(callLogCount, Observer {
            // Example: 150 shows "99+", 99 shows "99" and 0 shows "0". The same cap applies to the
            // notification and total badges below.
            if(it > 99){
                callLogBadgeText.postValue("99+")
            }else
                callLogBadgeText.postValue(it.toString())
        })

        notificationBadgeText.addSource(notificationCount, Observer {
            if(it > 99){
                notificationBadgeText.postValue("99+")
            }else
                notificationBadgeText.postValue(it.toString())
        })

        totalBadgeText.addSource(totalCount, Observer {
            if(it > 99){
                totalBadgeText.postValue("99+")
            }else
                totalBadgeText.postValue(it.toString())
        })


        // True only for a count above zero, so a count of 0 gives false.
        hasNotifications.addSource(notificationCount, Observer {
            hasNotifications.postValue( it > 0)
        })
        hasCallLogs.addSource(callLogCount, Observer {
            hasCallLogs.postValue( it > 0)
        })
    }

    /*
    * Call log functions
    * */
    fun clearCallLogs() {
        callLogRepo.clearCallLogs()
        refreshLauncherBadge()
    }
    /**
     * A null number does nothing, including no badge refresh.
     */
    fun removeCallLog(number:String?){
       number?.apply {
           callLogRepo.deleteCallLogsByNumber(number)
           refreshLauncherBadge()
       }
    }


    /*
    * Notification functions
    * */
    fun clearNotifications() {
        notificationRepo.clearNotifications()
        refreshLauncherBadge()
    }

    /**
     * All notifications are fetched asynchronously, and the matching work happens in the callback.
     * A null channel uuid skips both the removal and the badge refresh. The result list must be
     * non-null, since !! throws on null.
     */
    fun removeChannelNotifications(channeUuid: String?) {
        notificationRepo.getNotifications(object : Callback<List<Notification>?> {
            override fun onResponse(result: List<Notification>?) {
                channeUuid?.let {
                    // Matches are collected first and removed afterwards, so the repository is not
                    // changed while the fetched list is being walked.
                    val removeNotifications: MutableList<Notification> = ArrayList<Notification>()
                    for (noti in result!!) {
                        run {
                            // remove channel and the channel notification
                            if (noti.action?.data?.channelUuid == it) {
                                removeNotifications.add(noti)
                            }
                            // remove channel destination notification
                            if (noti.action?.model == ActionModel.CHANNEL && noti.action?.modelUuid == it) {
                                removeNotifications.add(noti)
                            }
                        }
                    }

                    for (noti in removeNotifications) {
                        notificationRepo.removeNotification(noti)
                    }
                    refreshLauncherBadge()
                }
            }
        })
    }

    /**
     * A notification is removed when it points at the CONTENT model with the given uuid. A null
     * uuid makes the callback do nothing.
     */
    fun removeContentNotifications(contentUuid: String?) {
        notificationRepo.getNotifications(object : Callback<List<Notification>?> {
            override fun onResponse(result: List<Notification>?) {
                contentUuid?.let {
                    val removeNotifications: MutableList<Notification> = ArrayList<Notification>()
                    for (noti in result!!) {
                        run {
                            if (noti.action?.model == ActionModel.CONTENT && noti.action?.modelUuid == contentUuid) {
                                removeNotifications.add(noti)
                            }
                        }
                    }

                    for (noti in removeNotifications) {
                        notificationRepo.removeNotification(noti)
                    }
                    refreshLauncherBadge()
                }
            }
        })
    }

    /**
     * Removes by uuid and, unlike the other removal methods, does not refresh the launcher badge
     * afterwards.
     */
    fun removeNotification(notificationUuid: String?) {
        notificationUuid?.let {
            notificationRepo.removeNotification(notificationUuid)
        }
    }

    /**
     * Called after each repository change in this class except removeNotification, so the launcher
     * icon tracks the stored notifications and call logs.
     */
    fun refreshLauncherBadge() {
        launcherBadgeController.updateBadge()
    }
}
