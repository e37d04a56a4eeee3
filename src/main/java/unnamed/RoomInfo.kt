package unnamed

import android.net.Uri

/** A group chat's name, description and cover image as entered on the group info form. */
class RoomInfo(val title: String, val description: String, val image: Uri?)
