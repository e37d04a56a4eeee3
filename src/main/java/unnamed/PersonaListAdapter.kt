package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.User
import com.latch.app.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The personas of the persona list (PersonaViewFragment). A tap on a persona makes it the one the
 * current user shows; its edit row opens it for editing; a long press asks to delete it, which is
 * refused for the persona in use. The fragment's binding hands the list in with setPersonas.
 */
class PersonaListAdapter(
    private val fragment: Fragment,
    private val clickListener: ClickListener,
    private val longClickListener: LongClickListener
) : RecyclerView.Adapter<PersonaListAdapter.PersonaViewHolder>(), KoinComponent {

    interface ClickListener {
        fun updatePersona(view: View?, persona: Persona?)
        fun openEditFragment(view: View?, persona: Persona?)
    }

    interface LongClickListener {
        fun confirmDeletePersona(view: View?, persona: Persona?): Boolean
        fun showActivePersonaDeleteError(view: View?, persona: Persona?): Boolean
    }

    /** The user of the current workspace; its persona is marked as the one in use. */
    var currentUser: User? = null

    private val personas = ArrayList<Persona>()
    private val colorPalette: ThemeColorPalette = get()

    fun setPersonas(list: List<Persona>?) {
        personas.clear()
        if (list != null) personas.addAll(list)
        notifyDataSetChanged()
    }

    private fun isActive(persona: Persona): Boolean {
        val user = currentUser ?: return false
        return persona.uuid == (user.personaUuid ?: user.persona?.uuid)
    }

    override fun getItemCount(): Int = personas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonaViewHolder {
        val binding: PersonasViewHolderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(fragment.requireContext()), R.layout.personas_view_holder, parent, false)
        binding.colorPalette = colorPalette
        return PersonaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PersonaViewHolder, position: Int) {
        val persona = personas[position]
        val active = isActive(persona)
        holder.binding.persona = persona
        holder.binding.active = active
        holder.binding.executePendingBindings()
        holder.binding.rytPersona.setOnClickListener { clickListener.updatePersona(it, persona) }
        holder.binding.tvEditPersona.setOnClickListener { clickListener.openEditFragment(it, persona) }
        holder.binding.rytPersona.setOnLongClickListener {
            if (active) longClickListener.showActivePersonaDeleteError(it, persona)
            else longClickListener.confirmDeletePersona(it, persona)
        }
    }

    class PersonaViewHolder(val binding: PersonasViewHolderBinding) : RecyclerView.ViewHolder(binding.root)
}
