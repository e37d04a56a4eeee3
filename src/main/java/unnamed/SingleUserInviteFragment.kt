/*
 * Builds the screen for inviting one user by email, with a role picker and a country-code picker.
 * Roles and countries come from two activity-scoped view models, and the country list is copied
 * into a local list that its adapter reads. Taps toggle the role and country lists. Picking a role
 * stores it in the profile view model, and picking a country updates the shown phone code and
 * flag. Sending checks the email first, then observes the invite request's status to show a
 * loading dialog, return to the previous screen on success, or show an error dialog.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Country
import com.l4b.app.repository.models.UserRolesData
import com.l4b.app.repository.models.UsersInvitePost
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

class SingleUserInviteFragment : Fragment(), UserRolesAdapter.OnRoleSelectListener, CountryAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView; the listeners and callbacks below all read it, so they must not
     * run before the view is created.
     */
    private lateinit var binding: FragmentUserInviteSingleBinding

    /**
     * sharedViewModel ties this to the host activity, so the role chosen here lives in the same
     * instance other fragments of that activity see.
     */
    private val viewModel: ProfileViewViewModel by sharedViewModel()
    private val colorPalette: ThemeColorPalette by lazy { getKoin().get<ThemeColorPalette>() }

    private var roleAdapter: UserRolesAdapter? = null
    private var selectedCountry: Country? = null
    private var countryAdapter: CountryAdapter? = null

    private val registrationViewModel: AccountViewModel by sharedViewModel()

    /**
     * The adapter is handed this same list, so the observer refills it in place and notifies
     * rather than replacing the reference.
     */
    private val countries: ArrayList<Country> = ArrayList()

    private val requestOptions: RequestOptions =
        RequestOptions().placeholder(R.drawable.grey_placeholder).transform(CircleCrop())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Needed for onOptionsItemSelected to receive the toolbar home press.
        setHasOptionsMenu(true)

        roleAdapter = UserRolesAdapter(this)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_invite_single,
            container,
            false
        )

        // The view's lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.theme = colorPalette

        binding.rvRoles.layoutManager = LinearLayoutManager(context)
        binding.rvRoles.adapter = roleAdapter

        // The country list shows the countries registration offers.
        countryAdapter = CountryAdapter(countries, this, requireActivity(), requireActivity() as AppCompatActivity)
        binding.countryRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.countryRecyclerView.adapter = countryAdapter
        // When the countries LiveData is null no country list is ever loaded; resources whose data
        // is null leave the current list untouched.
        registrationViewModel.countries?.observe(viewLifecycleOwner, Observer { resource ->
            resource.data?.let {
                countries.clear()
                countries.addAll(it.data)
                countryAdapter?.notifyDataSetChanged()
            }
        })

        // Opens the role list and hides the chosen-role label; onRoleSelected reverses this.
        binding.showAll = object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.rvRoles.visibility = View.VISIBLE
                binding.tvRole.visibility = View.GONE
            }
        }

        // Tapping the overlay only closes the country list; it never opens it.
        binding.overlay.setOnClickListener {
            if (binding.countryRecyclerView.visibility == View.VISIBLE) binding.countryRecyclerView.visibility =
                View.GONE
        }

        // Acts as a toggle, and hides the keyboard before opening so it does not cover the list.
        binding.countryCodeLayout.setOnClickListener {
            if (binding.countryRecyclerView.visibility == View.VISIBLE) binding.countryRecyclerView.visibility =
                View.GONE else {
                hideKeyboard()
                (binding.countryRecyclerView).visibility = View.VISIBLE
            }
        }

        binding.onSendInvite = View.OnClickListener {
            sendInvite()
        }

        return binding.root
    }

    /**
     * A null role still closes the list and clears the label, but leaves the view model's
     * selection unchanged.
     */
    override fun onRoleSelected(view: View?, role: UserRolesData?) {
        binding.rvRoles.visibility = View.GONE
        binding.tvRole.text = role?.name
        binding.tvRole.visibility = View.VISIBLE
        role?.let { viewModel.setSelectedRole(it) }
    }

    /**
     * Clicks are ignored unless the country list is open, so a click on a closing list changes
     * nothing.
     */
    override fun onItemClick(view: View?, position: Int) {
        if (binding.countryRecyclerView.visibility == View.VISIBLE) {
            showCountry(countryAdapter?.getItem(position))
            binding.countryRecyclerView.visibility = View.GONE
        }
    }

    private fun showCountry(selected: Country?) {
        selectedCountry = selected
        // A phoneCode of "44" is shown as "(+44)".
        binding.tvCountryCode.text = String.format("(+%s)", selectedCountry?.phoneCode)

        // Looks up a drawable named after the lowercased code, so code "FR" looks up "fr".
        // getIdentifier returns 0 when no such drawable exists.
        val resource = (resources.getIdentifier(
            selectedCountry?.code?.lowercase(Locale.getDefault()),
            "drawable",
            requireActivity().packageName
        ))

        Glide.with(this)
            .load(resource)
            .apply(requestOptions)
            .into(binding.ivCountryFlag)
    }

    /**
     * The whole string must match Android's address pattern, so an empty field or one with
     * trailing text fails.
     */
    private fun isValidEmail(target: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun showMessage(message: String?) {
        val builder = AlertDialog.Builder(
            requireActivity(),
            AppPreferences.instance.alertDialogStyle
        )
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, null)
        builder.create().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar back arrow pops this fragment off the back stack instead of finishing
            // the activity.
            android.R.id.home -> {
                fragmentManager?.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun dismissLoading() {
        LoadingDialog.dismiss()
    }

    // Hide keyboard from the view before the country list is shown
    private fun hideKeyboard() {
        val inputMethodManager =
            requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // currentFocus can be null, and a focused view may have no window token; either case skips
        // the explicit hide.
        if (requireActivity().currentFocus != null) {
            if (requireActivity().currentFocus!!.windowToken != null) {
                inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
            }
        }
        // Also sets the window mode so the keyboard stays hidden when the window regains focus.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun sendInvite() {
        val email = binding.edtEmail.text.toString()
        if (isValidEmail(email)) {
            // Each tap starts a new request and a new LiveData; observing with the view's
            // lifecycle stops delivery once the view is destroyed.
            viewModel.inviteUser("", email)
                .observe(viewLifecycleOwner, object : Observer<Resource<UsersInvitePost>> {
                    override fun onChanged(it: Resource<UsersInvitePost>) {
                        when (it.status) {
                            Status.SUCCESS -> {
                                dismissLoading()
                                // The dialog is dismissed before leaving so it does not stay on
                                // screen after the pop.
                                fragmentManager?.popBackStack()
                                Toast.makeText(
                                    requireActivity(),
                                    getString(R.string.user_invite_success),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            Status.ERROR -> {
                                dismissLoading()
                                showMessage(it.message)
                            }

                            // LOADING shows the dialog that the SUCCESS and ERROR branches
                            // dismiss.
                            Status.LOADING -> showLoadingDialog()
                            else -> {}
                        }
                    }
                })
        } else if (!isValidEmail(email)) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.registration_request_email_invalid),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showLoadingDialog() {
        LoadingDialog.show(
            requireActivity(),
            requireActivity().resources.getString(R.string.please_wait),
            requireActivity().resources.getString(R.string.loading_underscore)
        )
    }
}
