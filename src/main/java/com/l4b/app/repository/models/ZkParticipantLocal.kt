/*
 * Pairs a phone number with an optional contact id, both mutable.
 */
package com.l4b.app.repository.models

data class ZkParticipantLocal(
    var phoneNumber: String = "",
    var contactId: Long? = null
)
