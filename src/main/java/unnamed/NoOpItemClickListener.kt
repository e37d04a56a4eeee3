/*
 * Participant position callback with an empty body, so any item click routed to it has no effect.
 */
package unnamed

import com.l4b.app.rooms.RoomDetailViewModel

/**
 * Ignores item clicks.
 */
internal object NoOpItemClickListener : PositionCallback<RoomDetailViewModel.ParticipantView> {
    override fun onPosition(clickedObject: RoomDetailViewModel.ParticipantView, position: Int) {}
}
