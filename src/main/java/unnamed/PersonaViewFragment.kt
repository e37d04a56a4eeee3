/*
 * Shows the personas held by a shared profile view model in a swipe-refreshable list and handles
 * the list adapter's callbacks: assigning a persona to the current user, deleting one after
 * confirmation, and opening the edit or add screens. onCreateView wires the data binding, the
 * adapter and two observers; the activeUserResult observer fills in `user`, and assigning does
 * nothing until that has happened. Each view model request shows a modal loading dialog that is
 * dismissed when the request reports success or error, and failures surface in an alert dialog.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.l4b.app.profile.ProfileViewActivity
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.User
import com.l4b.app.repository.models.UserHolder
import com.l4b.app.repository.models.view.UserView
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PersonaViewFragment : Fragment(), PersonaListAdapter.ClickListener, PersonaListAdapter.LongClickListener {

    private lateinit var binding: FragmentPersonaViewBinding
    val viewModel: ProfileViewViewModel by sharedViewModel()
    val colorPalette: ThemeColorPalette by inject()
    private var listFragment = ProfileEditFragment()
    var addFragment = PersonaAddFragment()
    /**
     * The fragment is passed for each of the adapter's three constructor parameters, so the
     * adapter's click and long-click callbacks come back to the overrides below.
     */
    val adapter = PersonaListAdapter(this, this, this)
    /**
     * Stays null until activeUserResult reports SUCCESS, and the same value is handed to the
     * adapter as its current user.
     */
    var user: User? = null

    override fun updatePersona(view: View?, persona: Persona?) {
        if (user != null) {
            // Observed with the fragment itself as the lifecycle owner, not its view. showLoading
            // runs on every emission, so the dialog is shown again even for the final SUCCESS or
            // ERROR result before being dismissed.
            viewModel.assignPersona(persona, user)
                .observe(this, { personaResource: Resource<UserHolder> ->
                    showLoading()
                    when (personaResource.status) {
                        Status.LOADING -> {
                            Logger2.log("Loading profile info updates")
                        }
                        Status.ERROR -> {
                            dismissProgress()
                            showErrorDialog(personaResource.message ?: getString(R.string.error))
                            Logger2.log("Error updating profile info")
                        }
                        Status.SUCCESS -> {
                            dismissProgress()
                            Logger2.log("Profile info updates was a success")
                            // After a successful assignment inside ProfileViewActivity, the
                            // profile screen is shown. In any other host the back stack is popped
                            // instead, and if fragmentManager is null nothing happens.
                            if (requireActivity() is ProfileViewActivity) {
                                (requireActivity() as ProfileViewActivity).showProfileFragment()
                            } else {
                                fragmentManager?.popBackStack()
                            }
                        }
                        else -> {}
                    }
                })
        }
    }

    fun deletePersona(persona: Persona?) {
        // A null persona or a persona without a uuid is ignored silently, with no loading dialog
        // shown.
        persona?.uuid?.let {
            showLoading()
            // This is observed with the view as lifecycle owner, so it stops delivering once this
            // fragment's view is gone.
            viewModel.removeUser(it).observe(viewLifecycleOwner,
                { res: Resource<Void?> ->
                    when (res.status) {
                        Status.SUCCESS -> {
                            dismissProgress()
                            Logger2.log("Successfully deleted persona")
                            // Only redraws the existing rows. The list contents themselves arrive
                            // through personasSource.
                            adapter.notifyDataSetChanged()
                        }
                        Status.ERROR -> {
                            dismissProgress()
                            // The message comes from the error body first, then the resource
                            // message, and finally the generic error string.
                            showErrorDialog(res.errorBody?.message ?: res.message ?: getString(R.string.error))
                            Logger2.log("Error deleting persona")
                        }
                        else -> {
                        }
                    }
                })
        }
    }

    fun showErrorDialog(message: String) {
        val builder = AlertDialog.Builder(
            requireActivity(),
            AppPreferences.alertDialogStyle
        )
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, NO_OP_LISTENER)
        builder.setCancelable(true)
        builder.create().show()
    }

    override fun confirmDeletePersona(view: View?, persona: Persona?): Boolean {
        val builder = AlertDialog.Builder(
            requireActivity(),
            AppPreferences.alertDialogStyle
        )
        builder.setMessage(getString(R.string.dialog_delete_persona))
        // Deletion starts only from the positive button. The negative button has no listener and
        // only closes the dialog.
        builder.setPositiveButton(R.string.delete, object : DialogInterface.OnClickListener {
            override fun onClick(
                dialogInterface: DialogInterface,
                i: Int
            ) {
                deletePersona(persona)
            }
        })
        builder.setNegativeButton(R.string.cancel, null)
        builder.create().show()
        return true
    }

    override fun showActivePersonaDeleteError(view: View?, persona: Persona?): Boolean {
        Toast.makeText(
            requireContext(),
            getString(R.string.active_persona_delete_message),
            Toast.LENGTH_SHORT
        ).show()
        return true
    }

    override fun openEditFragment(view: View?, persona: Persona?) {
        // commit() schedules the transaction rather than running it at once, so the persona and
        // user set on the next line reach the same reused fragment instance before it is shown.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, listFragment, listFragment.javaClass.getSimpleName())
            .addToBackStack(null)
            .commit()
        listFragment.setPersonaAndUser(persona, user)
    }

    private object NO_OP_LISTENER : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    private fun dismissProgress() {
        LoadingDialog.dismiss()
    }

    private fun showLoading() {
        LoadingDialog.show(
            requireActivity(),
            requireActivity().resources.getString(R.string.please_wait),
            requireActivity().resources.getString(R.string.loading_underscore)
        )
    }

    private fun refreshPersonas() {
        // The swipe spinner is cleared immediately rather than when reloadUsers finishes.
        binding.swipeRefreshLayout.isRefreshing = false
        viewModel.reloadUsers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Required so that onOptionsItemSelected receives the home/up item.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_persona_view, container, false)
        SwipeRefreshStyler(binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener { refreshPersonas() }
        // Lets LiveData used in the layout's binding expressions update with the view's lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setColorPalette(colorPalette)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.setViewModel(viewModel)
        binding.setHandler(this)
        // Each tap replaces the container with the same addFragment instance and adds that
        // transaction to the back stack.
        binding.setAddClickListener {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        addFragment,
                        addFragment.javaClass.simpleName
                    )
                    .addToBackStack(null)
                    .commit()
            }

        // If personasSource is null, no observer is registered. Each emission that carries data
        // re-evaluates the bindings and scrolls to the top. An emission can carry both data and
        // ERROR status, in which case the list refreshes and the dialog is also shown.
        viewModel.personasSource?.observe(viewLifecycleOwner, { personas ->
            if (personas.data != null) {
                binding.notifyChange()
                binding.recyclerView.scrollToPosition(0)
            }
            if (personas.status == Status.ERROR) {
                showErrorDialog(personas.message ?: getString(R.string.error))
            }
        })
        // Statuses other than SUCCESS leave the previous user and the adapter unchanged.
        viewModel.activeUserResult.observe(viewLifecycleOwner) { res: Resource<UserView>? ->
            if (res?.status == Status.SUCCESS) {
                user = res?.data?.user
                adapter.currentUser = user
                adapter.notifyDataSetChanged()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home is always reported as handled, even when the host is not ProfileViewActivity
            // and no navigation happens.
            android.R.id.home -> {
                if (requireActivity() is ProfileViewActivity) {
                    (requireActivity() as ProfileViewActivity).showProfileFragment()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
