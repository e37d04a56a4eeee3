/*
 * Shows a legal case form (court name, materiality, case number, currency, responsible user and
 * parties) that either creates a new channel or displays an existing one. When the arguments carry
 * a channel uuid, onViewCreated loads that channel from the shared view model and bindChannel
 * fills the inputs, then locks them unless the editable flag is set. With no uuid the form starts
 * empty with its click listeners attached. saveFormToViewModel copies the inputs into
 * CreateChannelViewModel before the create menu action submits them, and the extra parties held by
 * PartyAdapter are also copied on every pause. Each text change rebuilds the options menu, and its
 * create item is made visible only when no uuid is present.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.l4b.app.channels.ChannelEditActivity
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.LegalParty
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Collections
import java.util.Currency

import androidx.appcompat.app.AlertDialog
import kotlin.Unit
/**
 * Implements the currency list click callback, so picking a row in CurrencyAdapter writes that
 * currency's code into the form.
 */
class LegalCaseDetailFragment : Fragment(), CurrencyAdapter.OnCurrencyClickListener {

    /**
     * Scoped to the hosting activity, so other fragments in the same activity share this form
     * state and the submission.
     */
    private val createViewModel: CreateChannelViewModel by sharedViewModel()

    val colorPalette: ThemeColorPalette by inject()

    /**
     * Writes the chosen code into the currency field, then clicks the selected-currency row. That
     * row is invisible while the list is open, so the click takes the else branch of its listener
     * and closes the list again.
     */
    override fun onItemClick(view: View?, position: Int) {
        binding.currencyText?.setText(currencyAdapter?.getCurrency(position)?.currencyCode)
        binding.rytCurrencySelected?.callOnClick()
    }

    /**
     * Assigned in onCreateView. Reading it before then throws.
     */
    lateinit var binding: LegalCaseBindingBase
    private var currencyAdapter: CurrencyAdapter? = null
    private var legalPartyAdapter: PartyAdapter? = null
    private var userSelectFragment: UserSelectFragment? = null
    /**
     * Set by newInstance directly on the instance rather than through the arguments bundle, so it
     * is not restored when the fragment is recreated from saved state.
     */
    private var channel: Channel? = null
    /**
     * A non-empty value marks an existing channel. It triggers loading in onViewCreated and hides
     * the create menu item.
     */
    private var channelUuid: String? = null

    /**
     * Read from the arguments in onCreateView. When false, the inputs are locked after binding;
     * when true, the click listeners are wired. It is also passed to PartyAdapter.
     */
    private var editable: Boolean = false

    /**
     * The first two parties go into the fixed inputs, and any parties from the third onward go
     * into the recycler. For example, five parties put parties 0 and 1 in the inputs and parties 2
     * to 4 in the list. A null channel leaves the legal case null, so the inputs get null text and
     * no parties are shown.
     */
    private fun bindChannel(channel: Channel?) {
        binding.legalCase = channel?.legalCase
        val legalParties = binding.legalCase?.legalParties

        binding.courtNameInput?.setText(binding.legalCase?.courtName)
        binding.materialityInput?.setText(binding.legalCase?.materiality)
        binding.caseNumberInput?.setText(binding.legalCase?.caseNumber)
        // The let skips a null uuid and the inner check skips a blank one, so only a real uuid
        // starts a user lookup.
        binding.legalCase?.responsibleUserUuid?.let {
            if (!it.isNullOrBlank()) {
                loadUser(it)
            }
        }
        binding.currencyText?.setText(binding.legalCase?.currency)

        if (!legalParties.isNullOrEmpty()) {
            with(binding) {
                partyInput1?.setText(legalParties[0].value)
                if (legalParties.size > 1) {
                    legalParties[1].value.let {
                        partyInput2?.setText(it)
                    }
                }
                if (legalParties.size > 2) {
                    // subList is a view of the original list, so it is copied into a new ArrayList
                    // before being handed on.
                    setupLegalPartyList(
                        parties = ArrayList(legalParties.subList(2, legalParties.size))
                    )
                }
            }
        }


        // This runs after the fields are filled, so a read-only channel still shows its values.
        if (!editable) {
            disableInputs()
        } else {
            setupClickListeners()
        }
    }

    /**
     * The listener is told the new channel uuid when the user confirms the create success dialog.
     */
    fun setClickListener(clickListener: ChannelCreateListener) {
        listener = clickListener
    }

    /**
     * Observed with the view as owner, so each call adds another observer that lives until the
     * view is destroyed.
     */
    private fun loadUser(userId: String) {
        createViewModel.getUser(userId)
            .observe(viewLifecycleOwner, Observer { listResource ->
                when (listResource?.status) {
                    Status.SUCCESS -> {
                        // Only SUCCESS updates the field. Errors and loading are only logged, and
                        // any earlier text stays in place.
                        binding.responsibleUserText?.setText(listResource.data?.persona?.displayName)
                        Logger2.log("Successfully getUser")
                    }
                    Status.ERROR -> {
                        Logger2.log("Error getUser")
                    }
                    Status.LOADING -> Logger2.log("Loading getUser")
                    else -> Unit
                }
            })
    }

    /**
     * Replaces any earlier adapter with a new one and shows the recycler, even when parties is
     * null. The add-party click uses that null case and then adds a blank row.
     */
    private fun setupLegalPartyList(parties: List<LegalParty>?) {
        legalPartyAdapter = PartyAdapter(requireActivity(), editable)
        binding.partiesRecycler?.visibility = View.VISIBLE
        binding.partiesRecycler?.adapter = legalPartyAdapter

        // Removing the last row hides the recycler again, so an empty list takes no space.
        legalPartyAdapter?.setItemPositionListener(object : ClickListener<Int> {
            override fun onClick(position: Int) {
                legalPartyAdapter?.removeParty(position)

                if (legalPartyAdapter?.getParties()?.isEmpty()!!) {
                    binding.partiesRecycler?.visibility = View.GONE
                }
            }
        })

        parties?.let {
            val legalPartyList: ArrayList<String> = arrayListOf()
            for (party in it) {
                // Every party passed here must have a non-null value, or the !! throws.
                legalPartyList.add(party.value!!)
            }

            legalPartyAdapter?.setParties(legalPartyList)
        }
    }

    /**
     * Stores the form in the view model first, then hands the given channel to applyLegalCase.
     */
    fun createChannel(channel: Channel) {
        saveFormToViewModel()
        createViewModel.applyLegalCase(channel)
    }

    /**
     * The dialog is not cancelable, so it closes only through OK, which is where the listener
     * learns the new channel uuid.
     */
    private fun showCreateSuccessDialog(channelUuid: String?) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(R.string.channel_create_success)
        builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
            listener?.onChannelCreated(channelUuid)
        }
        builder.setCancelable(false)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * The OK button has no handler, so it only dismisses the dialog. A null error gives a dialog
     * with a title and no message text.
     */
    private fun showErrorDialog(error: String?) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.error))
        builder.setMessage(error)
        builder.setPositiveButton(getString(R.string.ok), null)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun addTextWatchers() {

        // One watcher is shared by all six fields. Each edit asks the activity to rebuild its
        // options menu, which runs onPrepareOptionsMenu again.
        val tw = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                requireActivity().invalidateOptionsMenu()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        }

        binding.courtNameInput?.addTextChangedListener(tw)
        binding.materialityInput?.addTextChangedListener(tw)
        binding.caseNumberInput?.addTextChangedListener(tw)
        binding.currencyText?.addTextChangedListener(tw)
        binding.partyInput1?.addTextChangedListener(tw)
        binding.partyInput2?.addTextChangedListener(tw)

    }

    /**
     * Observed with the activity as owner, so the observer outlives this fragment's view, and each
     * call adds one more. The loading dialog is hidden on SUCCESS and ERROR but stays up during
     * LOADING.
     */
    private fun submitChannel() {
        showLoading()
        createViewModel.submitPost().observe(requireActivity(),
            Observer { tnResource ->
                when (tnResource?.status) {
                    Status.SUCCESS -> {
                        hideLoading()
                        // Read from the nested response data and may be null. It is passed on to
                        // the dialog unchanged.
                        val channelUuid: String? = tnResource.data?.channel?.uuid
                        showCreateSuccessDialog(channelUuid)
                        Logger2.log("Successfully created channel")
                    }
                    Status.ERROR -> {
                        hideLoading()
                        showErrorDialog(tnResource.message)
                        Logger2.log("Create channel failed")
                    }
                    Status.LOADING -> {
                        Logger2.log("Create channel loading")
                    }
                    else -> Unit
                }
            })
    }

    private fun showLoading() {
        LoadingDialog.show(
            requireActivity(),
            requireActivity().resources.getString(R.string.please_wait),
            requireActivity().resources.getString(R.string.loading_underscore)
        )
    }

    private fun hideLoading() {
        LoadingDialog.hide()
    }

    /**
     * Builds a list of every currency the JVM knows, sorted by ISO code (for example EUR before
     * USD), so the list order is stable.
     */
    private fun setupCurrencyList() {
        val currencyList: ArrayList<Currency> = ArrayList(Currency.getAvailableCurrencies())
        Collections.sort(
            currencyList,
            CurrencyCodeComparator
        )
        currencyAdapter = CurrencyAdapter(currencyList, this)
        binding.currencyList?.adapter = currencyAdapter
    }

    /**
     * Returns exactly 1, 0 or -1 from the string order of the codes. For example, CHF against CAD
     * gives 1 because H sorts after A.
     */
    object CurrencyCodeComparator : Comparator<Currency> {
        override fun compare(currency1: Currency, currency2: Currency): Int {
            val currencyCode1: String = currency1.currencyCode
            val currencyCode2: String = currency2.currencyCode

            return when {
                currencyCode1.compareTo(currencyCode2) > 0 -> 1
                currency1.currencyCode == currency2.currencyCode -> 0
                else -> -1
            }
        }
    }

    /**
     * Hides the keyboard only when some view has focus and a window token. It then sets the
     * window's soft input mode so the keyboard is kept hidden whenever the window takes focus.
     */
    private fun hideKeyboard() {
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (requireActivity().currentFocus != null && requireActivity().currentFocus!!.windowToken != null) {
            imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
        }
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * Shows the user picked in the shared view model as the responsible user. Inside
     * ChannelEditActivity it also tells the activity that the select screen is gone, which pairs
     * with setFragmentShown(true) in showSelectFragment.
     */
    private fun observeCurrentUser() {
        createViewModel.userLiveData.observe(viewLifecycleOwner, Observer { user ->
            binding.responsibleUserText?.setText(user?.displayName)

            // isAdded is checked first so requireActivity is only called while this fragment is
            // attached.
            if (isAdded && requireActivity() is ChannelEditActivity) {
                (requireActivity() as ChannelEditActivity).setFragmentShown(false)
            }
        })
    }

    /**
     * Chooses the container by context. When editable inside ChannelEditActivity, it uses the
     * user-select container and flags the activity. When editable elsewhere, or when read-only, it
     * uses fragment_container. Every path adds to the back stack, so Back returns to this form.
     */
    private fun showSelectFragment() {
        userSelectFragment = UserSelectFragment.newInstance()

        if (editable) {
            if (requireActivity() is ChannelEditActivity) {
                val fragmentTransactionEdit: FragmentTransaction =
                    requireActivity().supportFragmentManager.beginTransaction()
                fragmentTransactionEdit.replace(
                    R.id.fragment_container_user_select,
                    userSelectFragment!!
                )
                fragmentTransactionEdit.addToBackStack(null)
                fragmentTransactionEdit.commit()

                (requireActivity() as ChannelEditActivity).setFragmentShown(true)
            } else {
                val fragmentTransaction: FragmentTransaction =
                    requireActivity().supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(
                    R.id.fragment_container,
                    userSelectFragment!!
                )
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        } else {
            val fragmentTransaction: FragmentTransaction =
                fragmentManager?.beginTransaction() ?: return
            fragmentTransaction.replace(R.id.fragment_container, userSelectFragment!!)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }

    /**
     * Locks the six text fields and hides the add-parties row and both images. The parties
     * recycler keeps its current state.
     */
    private fun disableInputs() {
        binding.courtNameInput?.isEnabled = false
        binding.materialityInput?.isEnabled = false
        binding.caseNumberInput?.isEnabled = false
        binding.currencyText?.isEnabled = false
        binding.partyInput1?.isEnabled = false
        binding.partyInput2?.isEnabled = false
        binding.partiesRow?.visibility = View.GONE
        binding.iconImage?.visibility = View.GONE
        binding.bannerImage?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for the options menu callbacks below to run for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_create_channel_last, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_legal_litigation_detail,
            container,
            false
        )

        // Lets LiveData expressions in the layout observe with this fragment as their owner.
        binding.lifecycleOwner = this
        binding.viewModel = createViewModel
        binding.colorPalette = colorPalette

        // Without arguments, both values keep their defaults (no uuid and not editable), and
        // binding.editable is left unset.
        arguments?.let {
            channelUuid = it.getString(ARG_CHANNEL_UUID)
            editable = it.getBoolean(ARG_CHANNEL_EDITABLE)
            binding.editable = editable
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // Saves the form first, so the view model holds the current inputs when submitPost is
            // called.
            R.id.menu_create -> {
                saveFormToViewModel()
                submitChannel()
                return true
            }
            else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onPause() {
        super.onPause()
        // Copies the recycler's extra parties into the view model whenever this screen pauses, for
        // example when the user selector replaces it.
        syncLegalPartiesToViewModel()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val postButton = menu.findItem(R.id.menu_create)
        // For example, a null or empty uuid shows the item for creating a channel, while an
        // existing channel's uuid hides it.
        postButton.isVisible = channelUuid.isNullOrEmpty()
        MenuHelper.update(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout managers and the currency adapter are set before any channel is bound. With a
        // uuid, click listeners are attached later by bindChannel, and only if editable; without a
        // uuid, they are attached at once.
        setupRecyclerViews()
        addTextWatchers()
        setupCurrencyList()
        observeCurrentUser()
        // Copied to a local val so the smart cast to non-null holds for the call below.
        val currentChannelUuid = channelUuid
        if (!currentChannelUuid.isNullOrBlank()) {
            createViewModel.getChannel(currentChannelUuid)
                .observe(viewLifecycleOwner, Observer { channelResource ->
                    when (channelResource.status) {
                        Status.SUCCESS -> {
                            Logger2.log("getCacheChannel SUCCESS")
                            bindChannel(channelResource.data)
                        }
                        Status.ERROR -> {
                            Logger2.log("getCacheChannel ERROR")
                        }
                        Status.LOADING -> {
                            Logger2.log("getCacheChannel LOADING")
                        }
                        else -> Unit
                    }
                })
        } else {
            setupClickListeners()
        }
    }

    private fun setupClickListeners() {
        binding.partiesRow?.setOnClickListener {
            // The first tap creates the adapter with no parties and adds one blank row. Later taps
            // add another blank row and make the recycler visible again, since removing every row
            // hid it.
            if (legalPartyAdapter == null) {
                setupLegalPartyList(parties = null)
                legalPartyAdapter?.addParty("")
            } else {
                legalPartyAdapter?.addParty("")

                if (legalPartyAdapter?.getParties()?.size!! > 0) {
                    binding.partiesRecycler?.visibility = View.VISIBLE
                }
            }
        }

        // Both label views forward to the parties row, so tapping the label or the row behaves the
        // same.
        binding.partiesLabelRow?.setOnClickListener {
            binding.partiesRow?.callOnClick()
        }

        binding.partiesLabel?.setOnClickListener {
            binding.partiesRow?.callOnClick()
        }

        // Toggles between the selected currency row and the currency list
        binding.rytCurrencySelected?.setOnClickListener { view ->
            if (binding.rytCurrencySelected!!.visibility == View.VISIBLE) {
                // The keyboard is hidden before the list is shown, so it does not cover the list.
                hideKeyboard()
                binding.currencyListContainer?.visibility = View.VISIBLE
                view.visibility = View.INVISIBLE
            } else {
                view.visibility = View.VISIBLE
                binding.currencyListContainer?.visibility = View.GONE
            }
        }

        binding.responsibleUserRow?.setOnClickListener {
            showSelectFragment()
        }
    }

    /**
     * Parties are reset, then the two fixed inputs are added in order, then the recycler's extra
     * parties. The fixed inputs therefore always come first, and empty inputs are still added as
     * empty strings.
     */
    private fun saveFormToViewModel() {
        createViewModel.setCourtName(binding.courtNameInput?.text.toString())
        createViewModel.setMateriality(binding.materialityInput?.text.toString())
        createViewModel.setCaseNumber(binding.caseNumberInput?.text.toString())
        createViewModel.setCurrency(binding.currencyText?.text.toString())
        createViewModel.parties = null
        createViewModel.addParty(binding.partyInput1?.text.toString())
        createViewModel.addParty(binding.partyInput2?.text.toString())
        createViewModel.setAccessType(ChannelAccessType.PRIVATE)

        syncLegalPartiesToViewModel()
    }

    /**
     * Skips the call when there is no adapter or the adapter holds no parties.
     */
    private fun syncLegalPartiesToViewModel() {
        val parties = legalPartyAdapter?.getParties()
        if (!parties.isNullOrEmpty()) {
            createViewModel.addParties(parties)
        }
    }

    /**
     * On a fresh view the adapter is usually null, so only the layout managers are set. If the
     * instance still holds an adapter with parties from an earlier view, that adapter is
     * reattached and reloaded from the view model's parties, which must then be non-null.
     */
    private fun setupRecyclerViews() {
        binding.currencyList?.setHasFixedSize(false)
        binding.currencyList?.layoutManager = LinearLayoutManager(requireActivity())

        binding.partiesRecycler?.setHasFixedSize(false)
        binding.partiesRecycler?.layoutManager = LinearLayoutManager(requireActivity())

        if (!legalPartyAdapter?.getParties().isNullOrEmpty()) {
            binding.partiesRecycler?.visibility = View.VISIBLE
            binding.partiesRecycler?.adapter = legalPartyAdapter
            legalPartyAdapter?.setParties(createViewModel.getParties()!!)
        }
    }

    /**
     * Set through setClickListener. While it is null, confirming the success dialog does nothing
     * more than dismiss it.
     */
    private var listener: ChannelCreateListener? = null

    interface ChannelCreateListener {
        fun onChannelCreated(channelUuid: String?)
    }

    companion object {

        private const val ARG_CHANNEL_UUID = "ARG_CHANNEL_UUID"
        private const val ARG_CHANNEL_EDITABLE = "ARG_CHANNEL_EDITABLE"

        /**
         * Only the uuid and the edit flag go into the arguments, so only they survive recreation.
         * The channel object is kept on the instance alone.
         */
        fun newInstance(
            channelId: String,
            channel: Channel?,
            ableToEdit: Boolean
        ): LegalCaseDetailFragment {
            return LegalCaseDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CHANNEL_UUID, channelId)
                    putBoolean(ARG_CHANNEL_EDITABLE, ableToEdit)
                }

                this.channel = channel
            }
        }
    }
}
