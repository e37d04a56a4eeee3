package unnamed

import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.User

/**
 * One chosen user among those a screen is picking (a chip in the selection row): the user, or just
 * an id and name, whether it is selected and whether the user may remove it.
 */
class ChipItem {
    var id: String? = null
    var name: String? = null
    var user: User? = null
    @get:JvmName("isSelected")
    var selected: Boolean = false
    var isRemovable: Boolean = true

    var persona: Persona? = null
        get() = field ?: user?.persona
}
