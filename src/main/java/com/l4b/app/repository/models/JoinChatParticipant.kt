/*
 * Pairs a chat id with a phone number, and both are required non-null values.
 */
package com.l4b.app.repository.models

data class JoinChatParticipant(
		var chatId: Long,
		var phoneNumber: String
) {
}
