/*
 * Enum of action kinds, each paired with a fixed lowercase string. The constructor stores the
 * string in the public value field, and getValue returns that same field, so each constant has
 * exactly one string. Most strings spell the constant name in lowercase, but several do not. Code
 * that maps between constants and strings must therefore use value, not name().
 */
package com.l4b.app.repository.constant;

import org.jetbrains.annotations.NotNull;

public enum ActionType {
    CONTENT_REACTION_CREATE("content_reaction_create"),
    CONTENT_COMMENT_CREATE("content_comment_create"),
    CONTENT_CREATE("content_create"),
    CONTENT_DELETE("content_delete"),
    CONTENT_FOLLOWER_CREATE("content_follower_create"),
    /**
     * The string ends in deleted while the constant name ends in DELETE, so a lowercased name()
     * would not match it.
     */
    CONTENT_FOLLOWER_DELETE("content_follower_deleted"),
    CHANNEL_FOLLOWER_CREATE("channel_follower_create"),
    CHANNEL_INFORMATION_UPDATE("channel_information_update"),
    CHANNEL_FOLLOWER_DELETED("channel_follower_deleted"),
    CHANNEL_INVITED("channel_invited"),
    CHANNEL_DELETED("channel_deleted"),
    TASK_CREATE("task_create"),
    TASK_RESPONSIBLE_CREATE("task_responsible_create"),
    TASK_REMINDER("task_reminder"),
    TASK_STATE_UPDATE("task_state_update"),
    TASK_DUE_DATE_UPDATE("task_due_date_update"),
    /**
     * The string says information, not description, so the constant name and its string differ
     * here.
     */
    TASK_DESCRIPTION_UPDATE("task_information_update"),
    TASK_COMMENT_CREATE("task_comment_create"),
    POLL_CREATE("poll_create"),
    POLL_COMMENT_CREATE("poll_comment_create"),
    POLL_VOTE_CREATE("poll_vote_create"),
    POLL_REACTION_CREATE("poll_reaction_create"),
    EVENT_CREATE("event_create"),
    EVENT_REACTION_CREATE("event_reaction_create"),
    EVENT_COMMENT_CREATE("event_comment_create"),
    EVENT_REMINDER("event_reminder"),
    EVENT_UPDATE("event_update"),
    EVENT_ATTENDEE_CREATE("event_attendee_create"),
    CHANNEL_CREATED("channel_created"),
    CONTENT_UPDATE("content_update"),
    CHANNEL_INVITED_VIA_RESPONSIBLE_CREATE("channel_invited_via_responsible_create"),
    PERSONA_CREATED("persona_created"),
    PERSONA_UPDATED("persona_updated"),
    PERSONA_DELETED("persona_deleted"),
    USER_UPDATED("user_updated"),
    USER_DELETED("user_deleted"),
    WORKSPACE_CREATED("workspace_created"),
    WORKSPACE_UPDATED("workspace_updated"),
    WORKSPACE_DELETED("workspace_deleted"),
    ACCOUNT_UPDATED("account_updated"),
    ACCOUNT_DELETED("account_deleted"),
    LIVE_CONTENT_UPDATE("live_content_update"),
    /**
     * This constant and the next drop the LIVE prefix from their strings: for example,
     * LIVE_USER_ROLE_CHANGE stores user_role_change.
     */
    LIVE_USER_ROLE_CHANGE("user_role_change"),
    LIVE_CHANNEL_FOLLOWER_ROLE_CHANGE("channel_follower_role_change"),
    LIVE_COMMENT_CREATE("live_comment_create");

    @NotNull
    public final String value;

    ActionType(String value){
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
