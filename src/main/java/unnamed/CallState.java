/*
 * Enumerates call states and toggles: incoming, outgoing, hold, mute, speaker, busy and error.
 */
package unnamed;

public enum CallState {
    INCOMING_CALL, OUTGOING_CALL, IN_CALL, IN_CALL_KEYPAD, CALL_ON_HOLD, CALL_HOLD, CALL_UN_HOLD,
    CALL_MUTE, CALL_UNMUTE, CALL_SPEAKER_ON, CALL_SPEAKER_OFF,PSTN,NOT_PSTN, CALL_BUSY,CALL_ERROR
}
