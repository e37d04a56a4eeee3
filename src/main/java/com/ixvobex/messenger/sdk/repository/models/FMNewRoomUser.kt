/*
 * Pairs a user identifier with an optional participant role, which stays null unless given.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.constant.FMParticipantRole

data class FMNewRoomUser(var identifier: String = "", var role: FMParticipantRole? = null)
