/*
 * Keeps the SDK's persistent settings in one private SharedPreferences file. These settings
 * include the account, tokens, ids, event cursors, feature flags and server and socket URLs.
 * initialize stores the context and opens the file into static fields that every instance shares,
 * so it must run before any other method, because they all read sharedPreferences directly. Each
 * setter edits one key and finishes with apply, which updates the in-memory values at once and
 * writes to disk in the background. The account and the push event id list are kept as Gson JSON
 * text, and the other values are stored as plain strings, booleans or longs.
 */
package com.ixvobex.messenger.sdk.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

public final class CorePreferences {

    public static final long   TIMEOUT_SECONDS           = 60L;
    @NotNull
    public static final String DEFAULT_SERVER            = "https://im-stage.example";
    /**
     * The getters and setters below spell each key as a string literal equal to its constant
     * rather than using the constant, so renaming a key means changing both places.
     */
    public static final String CURRENT_SERVER_URL        = "current_server_url";
    @NotNull
    public static final String DEFAULT_SOCKET            = "wss://im-stage.example/socket";
    public static final String CURRENT_SOCKET_URL        = "current_socket_url";
    /**
     * File name opened by initialize, where it is also written out as a literal.
     */
    public static final String CORE_SHARED_PREFERENCES    = "FM_CORE_SHARED_PREFERENCES";
    public static final String KEY_ACCOUNT                = "KEY_ACCOUNT";
    public static final String KEY_AUTH_TOKEN             = "KEY_AUTH_TOKEN";
    public static final String KEY_AUTO_AUTH              = "KEY_AUTO_AUTH";
    public static final String KEY_CURRENT_DEVICE_ID      = "KEY_CURRENT_DEVICE";
    public static final String KEY_DATABASE_PASSWORD      = "KEY_DATABASE_PASSWORD";
    public static final String KEY_DEVICE_ID              = "KEY_DEVICE_ID";
    public static final String KEY_APPLICATION_ID         = "KEY_APPLICATION_ID";
    public static final String KEY_APP_BUNDLE_ID          = "KEY_APP_BUNDLE_ID";
    public static final String KEY_LAST_EVENT_ID          = "KEY_LAST_EVENT_ID";
    public static final String KEY_NOTIFICATION_TOKEN     = "KEY_NOTIFICATION_TOKEN";
    public static final String KEY_RE_AUTH_TOKEN          = "KEY_RE_AUTH_TOKEN";
    public static final String KEY_PUSH_EVENT_IDS         = "KEY_PUSH_EVENT_IDS";
    public static final String KEY_SELECTED_DOMAIN_ID     = "KEY_SELECTED_DOMAIN_ID";
    public static final String KEY_ACTIVE_ROOM_ID         = "key_active_room_id";
    public static final String KEY_SEND_MESSAGES_ON_QUEUE = "key_send_messages_on_queue";
    public static final String KEY_INCLUDE_SYSTEM_MESSAGES_LAST_MESSAGE =
            "key_include_system_messages_last_message";

    /**
     * Static, so one value is shared by all instances; it stays null until initialize runs.
     */
    public static Context appContext;

    /**
     * Static handle that every getter and setter reads; it is null before initialize.
     */
    public static SharedPreferences sharedPreferences;

    /**
     * Shared instance; the constructor is public too, but since all state is static, any instance
     * reads and writes the same file.
     */
    public static final CorePreferences INSTANCE = new CorePreferences();

    public CorePreferences() {
    }

    /**
     * Must run before any getter or setter, which dereference sharedPreferences and would throw
     * NullPointerException while it is still null. Calling it again replaces both static fields.
     */
    public final void initialize(@NotNull Context appContext) {
        CorePreferences.appContext = appContext;
        SharedPreferences sharedPreferences =
                appContext.getSharedPreferences("FM_CORE_SHARED_PREFERENCES",
                                                Context.MODE_PRIVATE);
        CorePreferences.sharedPreferences = sharedPreferences;
    }

    @Nullable
    public final FMAccount getAccount() {
        Gson gson = new Gson();
        String serializedJson = sharedPreferences.getString("KEY_ACCOUNT", null);
        // Gson returns null for a null string, so this yields null when the key was never written
        // and also when setAccount(null) stored the JSON text null.
        return gson.fromJson(serializedJson, FMAccount.class);
    }

    public final void setAccount(@Nullable FMAccount account) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // toJson(null) produces the text null, so passing null still writes the key rather than
        // removing it.
        String serializedJsonString = (new Gson()).toJson(account);
        editor.putString("KEY_ACCOUNT", serializedJsonString);
        editor.apply();
    }

    @Nullable
    public final String getAuthToken() {
        return sharedPreferences.getString("KEY_AUTH_TOKEN", null);
    }

    public final void setAuthToken(@Nullable String authToken) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_AUTH_TOKEN", authToken);
        editor.apply();
    }

    public final long getAutoAuthTime() {
        // Returns 0 when no time has been stored.
        return sharedPreferences.getLong("KEY_AUTO_AUTH", 0L);
    }

    public final void setAutoAuthTime(long time) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("KEY_AUTO_AUTH", time);
        editor.apply();
    }

    @Nullable
    public final String getCurrentDeviceID() {
        return sharedPreferences.getString("KEY_CURRENT_DEVICE", null);
    }

    public final void setCurrentDeviceID(@Nullable String deviceId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_CURRENT_DEVICE", deviceId);
        editor.apply();
    }

    @Nullable
    public final String getCurrentRoomId() {
        return sharedPreferences.getString("key_active_room_id", null);
    }

    public final void setCurrentRoomId(@Nullable String roomId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("key_active_room_id", roomId);
        editor.apply();
    }

    public final boolean getIncludeSystemMessagesLastMessageEnabled() {
        // Defaults to true when the flag was never set.
        return sharedPreferences.getBoolean("key_include_system_messages_last_message",
                                           true);
    }

    public final void setIncludeSystemMessagesLastMessageEnabled(boolean enabled) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_include_system_messages_last_message", enabled);
        editor.apply();
    }

    @Nullable
    public final String getDeviceId() {
        return sharedPreferences.getString("KEY_DEVICE_ID", null);
    }

    public final void setDeviceId(@Nullable String deviceId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_DEVICE_ID", deviceId);
        editor.apply();
    }

    @Nullable
    public final String getApplicationId() {
        return sharedPreferences.getString("KEY_APPLICATION_ID", null);
    }

    public final void setApplicationId(@Nullable String applicationId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_APPLICATION_ID", applicationId);
        editor.apply();
    }

    @Nullable
    public final String getAppBundleId() {
        return sharedPreferences.getString("KEY_APP_BUNDLE_ID", null);
    }

    public final void setAppBundleId(@Nullable String bundleId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_APP_BUNDLE_ID", bundleId);
        editor.apply();
    }

    @Nullable
    public final String getLastEventId() {
        return sharedPreferences.getString("KEY_LAST_EVENT_ID", null);
    }

    public final void setLastEventId(@Nullable String eventId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_LAST_EVENT_ID", eventId);
        editor.apply();
    }

    public final boolean getMessageQueueEnabled() {
        // Defaults to true when never set, so queued sending is on unless it is switched off.
        return sharedPreferences.getBoolean("key_send_messages_on_queue", true);
    }

    public final void setMessageQueueEnabled(boolean enabled) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("key_send_messages_on_queue", enabled);
        editor.apply();
    }

    /**
     * Returns the stored database password, generating and storing a random one on first use.
     */
    @NotNull
    public final String getDatabasePassword() {
        String databasePassword = sharedPreferences.getString("KEY_DATABASE_PASSWORD", null);
        if (databasePassword == null) {
            // apply updates the in-memory map immediately, so a call right after this one returns
            // the same UUID even before the disk write completes.
            databasePassword = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("KEY_DATABASE_PASSWORD", databasePassword);
            editor.apply();
        }

        return databasePassword;
    }

    /**
     * Overwrites the value getDatabasePassword returns; the previous value is not kept anywhere.
     */
    public final void setDatabasePassword(@NotNull String databasePassword) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_DATABASE_PASSWORD", databasePassword);
        editor.apply();
    }

    @Nullable
    public final String getNotificationToken() {
        return sharedPreferences.getString("KEY_NOTIFICATION_TOKEN", null);
    }

    public final void setNotificationToken(@Nullable String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_NOTIFICATION_TOKEN", token);
        editor.apply();
    }

    @Nullable
    public final String getReAuthToken() {
        return sharedPreferences.getString("KEY_RE_AUTH_TOKEN", null);
    }

    public final void setReAuthToken(@Nullable String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_RE_AUTH_TOKEN", token);
        editor.apply();
    }

    @Nullable
    public final List<String> getReceivedPushEventIds() {
        // The TypeToken subclass carries the full generic list type, which a plain List.class
        // would lose to erasure, so Gson builds a list of strings.
        Type type = new PushEventIdListType().getType();
        Gson gson = new Gson();
        String serializedJsonString = sharedPreferences.getString("KEY_PUSH_EVENT_IDS", null);
        // Null when the key is absent, for example right after clearReceivedPushEventIds.
        return (List)gson.fromJson(serializedJsonString, type);
    }

    public final void addReceivedPushEventId(@NotNull String eventId) {
        // Read-modify-write: with ["a"] stored, adding "b" copies ["a"] into a fresh mutable list,
        // appends "b" and stores ["a","b"]. With nothing stored, the list starts empty and becomes
        // ["b"].
        List currentList = this.getReceivedPushEventIds();
        List newList = null;
        if (currentList != null) {
            newList = CollectionsKt.toMutableList((Collection)currentList);
        }
        if (newList == null) {
            newList = (List)(new ArrayList());
        }

        // Duplicates are appended as they are; nothing checks whether eventId is already present.
        newList.add(eventId);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String serializedJsonString = (new Gson()).toJson(newList);
        editor.putString("KEY_PUSH_EVENT_IDS", serializedJsonString);
        editor.apply();
    }

    public final void clearReceivedPushEventIds() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Putting null removes the key, so getReceivedPushEventIds then returns null rather than
        // an empty list.
        editor.putString("KEY_PUSH_EVENT_IDS", null);
        editor.apply();
    }

    @NotNull
    public final String getCurrentServerUrl() {
        // The default is returned only while the key is absent; the null check keeps the declared
        // non-null result.
        String url = sharedPreferences.getString("current_server_url", DEFAULT_SERVER);
        return url == null ? DEFAULT_SERVER : url;
    }

    public final void setCurrentServerUrl(@NotNull String serverUrl) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("current_server_url", serverUrl);
        editor.apply();
    }

    @NotNull
    public final String getCurrentSocketUrl() {
        String url = sharedPreferences.getString("current_socket_url", DEFAULT_SOCKET);
        // Same rule as the server URL: the stored override wins, otherwise DEFAULT_SOCKET is
        // returned.
        return url == null ? DEFAULT_SOCKET : url;
    }

    public final void setCurrentSocketUrl(@NotNull String socketUrl) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("current_socket_url", socketUrl);
        editor.apply();
    }

    @Nullable
    public final String getSelectedDomainId() {
        return sharedPreferences.getString("KEY_SELECTED_DOMAIN_ID", null);
    }

    public final void setSelectedDomainId(@Nullable String domainId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY_SELECTED_DOMAIN_ID", domainId);
        editor.apply();
    }

    @NotNull
    public final Context getApplicationContext() {
        // Returns the context saved by initialize and so has the same precondition.
        return appContext;
    }

}
