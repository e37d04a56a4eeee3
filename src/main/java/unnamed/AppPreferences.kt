/*
 * Keeps the app's settings and session state in one private SharedPreferences file, with a getter
 * and setter for each key. init must run before any other member is used, because it sets the
 * lateinit context and preferences that the other methods read. Objects such as the account, the
 * login details, the last workspace and the notification lists are stored as Gson JSON strings and
 * parsed again on every read. Writes go through apply, so later reads in the process see them at
 * once while the disk write happens in the background. The theme-based style properties choose a
 * style resource from the stored theme string.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.FMLoginDetails
import com.l4b.app.repository.models.entity.WorkspaceDetail
import com.latch.app.R
import java.util.UUID

object AppPreferences {
    /** The same object, for the callers that reach it as AppPreferences.instance. */
    @JvmField
    val instance: AppPreferences = this

    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var appContext: Context
    /**
     * These are built on first request, then handed to every later caller until init sets them
     * back to null.
     */
    private var workspaceUuidLiveData: LiveData<String>? = null
    private var userUuidLiveData: LiveData<String>? = null

    fun init(appContext: Context) {
        this.appContext = appContext
        sharedPreferences = appContext.getSharedPreferences("CORE_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        // The uuid LiveData read the preferences set here: made anew for them on their next use.
        workspaceUuidLiveData = null
        userUuidLiveData = null
        with (sharedPreferences.edit()) {
            // After init this key always holds the localized string, so the literal default in
            // getGeneralErrorMessage is used only when the key is absent.
            putString("CORE_GENERAL_ERROR_MESSAGE", appContext.getString(R.string.error_try_again))
            apply()
        }
    }

    // Creates and stores a random id on first use
    fun getUserUuid(): CharArray {
        // A missing or empty value counts as unset. A random UUID is made and saved, so later
        // calls return the same id.
        var userUuid = sharedPreferences.getString("KEY_USER_UUID", "")
        if (userUuid.isNullOrEmpty()) {
            userUuid = UUID.randomUUID().toString()
            with (sharedPreferences.edit()) {
                putString("KEY_USER_UUID", userUuid)
                apply()
            }
        }
        // Each call returns a new char array built from the stored string.
        return userUuid.toCharArray()
    }

    fun setFcmToken(token: String?) {
        with (sharedPreferences.edit()) {
            putString("KEY_FCM_TOKEN", token)
            apply()
        }
    }

    fun getFcmToken(): String? {
        return sharedPreferences.getString("KEY_FCM_TOKEN", null)
    }

    fun getAppContextValue(): Context {
        return appContext
    }

    fun setLastWorkspaceDetail(detail: WorkspaceDetail?) {
        with (sharedPreferences.edit()) {
            if (detail == null) {
                // Writing null for a key removes it from the preferences, so
                // getLastWorkspaceDetail then returns null.
                putString("KEY_LAST_WORKSPACE_DETAIL", null)
                Logger2.d("setLastWorkspaceDetail to null")
            } else {
                val detailStr = Gson().toJson(detail)
                putString("KEY_LAST_WORKSPACE_DETAIL", detailStr)
            }
            apply()
        }
    }

    fun getLastWorkspaceDetail(): WorkspaceDetail? {
        val detailStr = sharedPreferences.getString("KEY_LAST_WORKSPACE_DETAIL", null)
        return if (detailStr == null) {
            null
        } else {
            // The JSON is parsed into a new WorkspaceDetail on each call. Changes to the returned
            // object are not saved until it is passed back to setLastWorkspaceDetail.
            Gson().fromJson(detailStr, WorkspaceDetail::class.java)
        }
    }

    fun setAutoAuthValue(value: Long) {
        with (sharedPreferences.edit()) {
            putLong("KEY_AUTO_AUTH", value)
            apply()
        }
    }

    fun getAutoAuthValue(): Long {
        // Returns 0 when no value has been stored.
        return sharedPreferences.getLong("KEY_AUTO_AUTH", 0L)
    }

    fun setFmSdkDbVersion(version: Int) {
        with (sharedPreferences.edit()) {
            putInt("KEY_FM_SDK_DB_VERSION", version)
            apply()
        }
    }

    fun getFmSdkDbVersion(): Int {
        // Returns 0 until a version is stored.
        return sharedPreferences.getInt("KEY_FM_SDK_DB_VERSION", 0)
    }

    fun setFmLoginDetails(details: FMLoginDetails?) {
        with (sharedPreferences.edit()) {
            if (details == null) {
                putString("KEY_FM_LOGIN_DETAILS", null)
            } else {
                val detailStr = Gson().toJson(details)
                putString("KEY_FM_LOGIN_DETAILS", detailStr)
            }
            apply()
        }
    }

    fun getFmLoginDetails(): FMLoginDetails? {
        val detailStr = sharedPreferences.getString("KEY_FM_LOGIN_DETAILS", null)
        // If the key is absent, detailStr is null and Gson returns null for a null string, so no
        // separate check is needed here.
        return Gson().fromJson(detailStr, FMLoginDetails::class.java)
    }

    fun setSoftUpdate(buildNumber: Int?) {
        with (sharedPreferences.edit() ) {
            // A null build number is stored as 1, the same value getSoftUpdate returns when
            // nothing has been stored.
            putInt("KEY_SOFT_UPDATE", buildNumber ?: 1)
            apply()
        }
    }

    fun getSoftUpdate(): Int {
        return sharedPreferences.getInt("KEY_SOFT_UPDATE", 1)
    }

    fun setHardUpdate(buildNumber: Int?) {
        with (sharedPreferences.edit() ) {
            // A null build number is stored as 1, which matches the default in getHardUpdate.
            putInt("KEY_HARD_UPDATE", buildNumber ?: 1)
            apply()
        }
    }

    fun getHardUpdate(): Int {
        return sharedPreferences.getInt("KEY_HARD_UPDATE", 1)
    }

    fun setAccount(account: Account?) {
        with (sharedPreferences.edit()) {
            if (account == null) {
                putString("KEY_ACCOUNT", null)
            } else {
                val accountStr = Gson().toJson(account)
                putString("KEY_ACCOUNT", accountStr)
            }
            apply()
        }
    }

    fun getAccount(): Account? {
        val accountStr = sharedPreferences.getString("KEY_ACCOUNT", null)
        // If the key is missing, Gson gets a null string and this returns null.
        return Gson().fromJson(accountStr, Account::class.java)
    }

    fun getAccountLiveData(): LiveData<Account> {
        // Each call makes a new MediatorLiveData, unlike the cached uuid LiveData, so each caller
        // observes its own instance.
        val accountLiveData = MediatorLiveData<Account>()
        val sourceLiveData = sharedPreferences.stringLiveData("KEY_ACCOUNT", "")
        accountLiveData.addSource(sourceLiveData, object : Observer<String> {
            override fun onChanged(s: String?) {
                // An empty string, which is the default passed above, or a null string is
                // delivered as a null account. Any other string is parsed as Account JSON.
                if (s == null || s.isEmpty()) {
                    // postValue is used so the value can be set from any thread. Only the latest
                    // value posted before the main thread runs is delivered.
                    accountLiveData.postValue(null)
                } else {
                    val account = Gson().fromJson(s, Account::class.java)
                    accountLiveData.postValue(account)
                }
            }
        })
        return accountLiveData
    }

    fun setCurrentWorkspaceUserUuid(uuid: String?) {
        with (sharedPreferences.edit()) {
            putString("KEY_CURRENT_WORK_SPACE_USER_UUID", uuid)
            apply()
        }
    }

    fun getCurrentWorkspaceUserUuid(): String? {
        // When unset this returns an empty string, but getCurrentWorkspaceUuid returns null for
        // the same case.
        return sharedPreferences.getString("KEY_CURRENT_WORK_SPACE_USER_UUID", "")
    }

    fun getCurrentWorkspaceUserUuidLiveData(): LiveData<String> {
        if (userUuidLiveData == null) {
            // The same instance is reused until init clears the cache.
            userUuidLiveData = sharedPreferences.stringLiveData("KEY_CURRENT_WORK_SPACE_USER_UUID", "")
        }
        return userUuidLiveData!!
    }

    fun setCurrentWorkspaceUuid(uuid: String?) {
        with (sharedPreferences.edit()) {
            putString("KEY_CURRENT_WORK_SPACE_UUID", uuid)
            // This logs the new uuid before apply queues the write.
            Logger2.log("Workspace uuid : %s", uuid)
            apply()
        }
    }

    fun getCurrentWorkspaceUuid(): String? {
        // Returns null when unset, while the LiveData form below uses an empty string as its
        // default.
        return sharedPreferences.getString("KEY_CURRENT_WORK_SPACE_UUID", null)
    }

    fun getCurrentWorkspaceUuidLiveData(): LiveData<String> {
        if (workspaceUuidLiveData == null) {
            workspaceUuidLiveData = sharedPreferences.stringLiveData("KEY_CURRENT_WORK_SPACE_UUID", "")
        }
        return workspaceUuidLiveData!!
    }

    fun setWorkspaceCookie(cookie: String?) {
        with (sharedPreferences.edit()) {
            putString("WORK_SPACE_COOKIE", cookie)
            apply()
        }
    }

    fun getWorkspaceCookie(): String? {
        return sharedPreferences.getString("WORK_SPACE_COOKIE", null)
    }

    fun getGeneralErrorMessage(): String? {
        return sharedPreferences.getString("CORE_GENERAL_ERROR_MESSAGE", "Something went wrong, please try again later")
    }

    fun setIsInitialRoomSync(value: Boolean) {
        with (sharedPreferences.edit()) {
            putBoolean("KEY_INITIAL_ROOM_SYNC", value)
            apply()
        }
    }

    fun getIsInitialRoomSync(): Boolean {
        // Returns false until a value is set.
        return sharedPreferences.getBoolean("KEY_INITIAL_ROOM_SYNC", false)
    }

    fun setThemeSelection(theme: String) {
        with(sharedPreferences.edit()) {
            putString("KEY_THEME_SELECTION", theme)
            apply()
        }
    }

    fun getThemeSelection(): String {
        // The elvis operator covers the platform-nullable return, so the result is never null and
        // is "light" when nothing is stored.
        return sharedPreferences.getString("KEY_THEME_SELECTION", "light") ?: "light"
    }

    fun addMessageNotification(notificationInformation: MessageNotificationInformation) {
        // The whole list is read, one entry is appended and the full JSON array is written back.
        // The same entry can be added twice, and calls that run at the same time can overwrite
        // each other's additions.
        val notifications = getMessageNotifications().toMutableList()
        notifications.add(notificationInformation)
        val edit = sharedPreferences.edit()
        edit.putString("KEY_MESSAGE_PUSH_NOTIFICATIONS", Gson().toJson(notifications))
        edit.apply()
    }

    fun getMessageNotifications(): List<MessageNotificationInformation> {
        val type = object : TypeToken<List<MessageNotificationInformation>>() { }.type
        val notificationsStr = sharedPreferences.getString("KEY_MESSAGE_PUSH_NOTIFICATIONS", null)
        // When the key is absent, Gson returns null for the null string and an empty list is
        // returned instead.
        return Gson().fromJson(notificationsStr, type) ?: ArrayList()
    }

    fun removeMessageNotifications(roomId: String?) {
        val edit = sharedPreferences.edit()
        // A null roomId clears the whole list, not just one room's entries.
        if (roomId == null) {
            edit.putString("KEY_MESSAGE_PUSH_NOTIFICATIONS", null)
        } else {
            val notifications = getMessageNotifications().toMutableList()
            // All entries whose room matches are gathered and then removed, so the list written
            // back holds only the other rooms. For example, entries for rooms A, B and A with
            // roomId A leave just B.
            val removeNotifs = notifications.filter { it.room.roomId == roomId }
            notifications.removeAll(removeNotifs)
            edit.putString("KEY_MESSAGE_PUSH_NOTIFICATIONS", Gson().toJson(notifications))
        }
        edit.apply()
    }

    fun addRoomEventNotification(notificationInformation: RoomEventNotificationInformation) {
        // This uses the same read, append and rewrite steps as addMessageNotification, on a
        // separate key.
        val notifications = getRoomEventNotifications().toMutableList()
        notifications.add(notificationInformation)
        val edit = sharedPreferences.edit()
        edit.putString("KEY_ROOM_EVENT_PUSH_NOTIFICATIONS", Gson().toJson(notifications))
        edit.apply()
    }

    fun getRoomEventNotifications(): List<RoomEventNotificationInformation> {
        val type = object : TypeToken<List<RoomEventNotificationInformation>>() { }.type
        val notificationsStr = sharedPreferences.getString("KEY_ROOM_EVENT_PUSH_NOTIFICATIONS", null)
        return Gson().fromJson(notificationsStr, type) ?: ArrayList()
    }

    fun removeRoomEventNotifications(roomId: String?) {
        val edit = sharedPreferences.edit()
        if (roomId == null) {
            // A null roomId drops every stored room event notification.
            edit.putString("KEY_ROOM_EVENT_PUSH_NOTIFICATIONS", null)
        } else {
            val notifications = getRoomEventNotifications().toMutableList()
            // Entries are matched by room id. If there is no match, the unchanged list is written
            // back.
            val removeNotifs = notifications.filter { it.room.roomId == roomId }
            notifications.removeAll(removeNotifs)
            edit.putString("KEY_ROOM_EVENT_PUSH_NOTIFICATIONS", Gson().toJson(notifications))
        }
        edit.apply()
    }

    val alertDialogStyle: Int get() {
        // Any theme value other than "blue" or "light" falls to the else style. For example,
        // "dark" or an unexpected string both give AlertDialog000000.
        return when (getThemeSelection()) {
            "blue" -> R.style.AlertDialog202532
            "light" -> R.style.AlertDialogFFFFFF
            else -> R.style.AlertDialog000000
        }
    }

    val popupStyle: Int get() {
        // This maps themes the same way as alertDialogStyle, but to popup styles.
        return when (getThemeSelection()) {
            "blue" -> R.style.Popup202532
            "light" -> R.style.PopupFFFFFF
            else -> R.style.Popup000000
        }
    }

    val bottomStyle: Int get() {
        // This maps themes the same way, to bottom styles, and any unknown theme gets
        // Bottom000000.
        return when (getThemeSelection()) {
            "blue" -> R.style.Bottom202532
            "light" -> R.style.BottomFFFFFF
            else -> R.style.Bottom000000
        }
    }

    /** The alert dialog style under the name some screens ask for it by. */
    fun getDialogTheme(): Int = alertDialogStyle
}
