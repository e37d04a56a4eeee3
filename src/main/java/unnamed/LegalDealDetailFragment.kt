/*
 * Lets the user fill in or view a channel's legal-deal details: court or division name, deal
 * value, case number, currency, parties and responsible user. Entered values are copied into a
 * CreateChannelViewModel shared with the host activity, so saveFields must run before submitPost
 * or applyLegalDeal is called. onCreateView reads the channel uuid and editable flag from the
 * arguments before onViewCreated uses them. With a uuid, the existing channel is fetched and bound
 * into the form; without one, only the click listeners are wired. The create menu item is shown
 * only for new channels. It saves the form, submits the channel and reports the new uuid through
 * OnChannelUuidListener.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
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
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
import java.util.ArrayList
import java.util.Currency

/**
 * Implements OnCurrencyClickListener so the CurrencyAdapter built in setupCurrencyList can report
 * picks back through onItemClick.
 */
@Suppress("SpellCheckingInspection")
class LegalDealDetailFragment : Fragment(), CurrencyAdapter.OnCurrencyClickListener {
    // Picking a currency shows it and collapses the currency list again.
    override fun onItemClick(view: View?, position: Int) {
        binding.tvSelectedCurrency.text = currencyAdapter?.getCurrency(position)?.currencyCode
        // callOnClick runs the toggle that setClickListeners attaches to rytCurrencySelected. That
        // header is invisible while the list is open, so the toggle takes its else branch and
        // collapses the list. In read-only mode no listener is attached, so the list stays open.
        binding.rytCurrencySelected.callOnClick()
    }

    /**
     * Copies the fetched channel's legal deal into the form. The names differ from the form:
     * companyDivision fills the court name field, dealValue fills materiality and
     * divisionResponsibility fills the case number. A null channel or deal gives null texts, so
     * the fields show empty.
     */
    private fun bindChannel(channel: Channel?) {
        binding.legalDeal = channel?.legalDeal
        val legalParties: List<LegalParty>? = binding.legalDeal?.legalParties
        binding.etCourtName.setText(binding.legalDeal?.companyDivision)
        binding.etCaseMateriality.setText(binding.legalDeal?.dealValue)
        binding.etCaseNumber.setText(binding.legalDeal?.divisionResponsibility)
        val responsibleUserUuid = binding.legalDeal?.responsibleUserUuid
        if (!responsibleUserUuid.isNullOrBlank()) {
            // The blank check above guarantees the !! holds. A blank uuid skips the lookup and
            // leaves the responsible label unchanged.
            loadResponsibleUser(binding.legalDeal?.responsibleUserUuid!!)
        }

        binding.tvSelectedCurrency.text = binding.legalDeal?.currency
        // The first two parties go into the fixed party fields and any beyond them into a new
        // party list. For example, four parties put entries 0 and 1 in the fields and subList(2,
        // 4), entries 2 and 3, into the adapter.
        if (!legalParties.isNullOrEmpty()) {
            binding.etPartyOne.setText(legalParties[0].value)
            if (legalParties.size > 1) {
                binding.etPartyTwo.setText(legalParties[1].value)
            }
            if (legalParties.size > 2) {
                setupPartyList(ArrayList(legalParties.subList(2, legalParties.size)))
            }
        }
        // Read-only channels get their inputs disabled and no click listeners, so the add-party,
        // currency and responsible-user controls react to nothing.
        if (!editable)
            disableFields()
        else
            setClickListeners()
    }

    /**
     * Only SUCCESS updates the label, with the persona's display name. ERROR and LOADING are just
     * logged, leaving the previous text. The observation is tied to the view's lifecycle, so it
     * stops when the view is destroyed.
     */
    private fun loadResponsibleUser(userUuid: String) {
        createViewModel.getUser(userUuid)
            .observe(viewLifecycleOwner, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        binding.tvCaseResponsible.text = it.data?.persona?.displayName
                        Logger2.log("Successfully getUser")
                    }
                    Status.ERROR -> {
                        Logger2.log("Error getUser")
                    }
                    Status.LOADING -> {
                        Logger2.log("Loading getUser")
                    }
                    Status.CACHE, null -> {}
                }
            })
    }

    /**
     * Assigned in onCreateView, so every method touching it must run after the view is created.
     */
    lateinit var binding: LegalDealDetailBinding
    /**
     * Scoped to the host activity, so values saved here outlive this fragment and are shared with
     * other fragments using the same view model in that activity.
     */
    private val createViewModel: CreateChannelViewModel by sharedViewModel()
    val colorPalette: ThemeColorPalette by inject()
    private var currencyAdapter: CurrencyAdapter? = null
    /**
     * Stays null until a party beyond the two fixed fields is needed. It holds only those extra
     * parties.
     */
    private var partyAdapter: PartyAdapter? = null
    private var userSelectFragment: UserSelectFragment? = null
    private var clickListener: OnChannelUuidListener? = null
    /**
     * A non-empty value means an existing channel is shown: it triggers the fetch in onViewCreated
     * and hides the create menu item.
     */
    private var channelUuid: String? = null
    private var editable = false
    private var channel: Channel? = null

    companion object {
        /**
         * The uuid and editable flag go into the arguments bundle that onCreateView reads. The
         * channel is only set on this instance's field.
         */
        fun newInstance(channelId: String, channel: Channel?, editable: Boolean): LegalDealDetailFragment {
            val fragment = LegalDealDetailFragment()
            fragment.channel = channel
            val bundle = Bundle().apply {
                putString("ARG_CHANNEL_UUID", channelId)
                putBoolean("ARG_CHANNEL_EDITABLE", editable)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    interface OnChannelUuidListener {
        fun onChannelUuid(channelUuid: String?)
    }

    fun setClickListener(clickListener: OnChannelUuidListener) {
        this.clickListener = clickListener;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the framework would not call onCreateOptionsMenu or onPrepareOptionsMenu
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_create_channel_last, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_legal_deal_detail, container, false)
        binding.lifecycleOwner = this
        binding.channelViewModel = createViewModel
        binding.colorPalette = colorPalette
        arguments?.apply {
            channelUuid = getString("ARG_CHANNEL_UUID")
            editable = getBoolean("ARG_CHANNEL_EDITABLE")
            binding.editable = editable
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The fields are copied into the view model before submitChannel, so the submitted post
     * carries the current form. Returning true marks the create item as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_create -> {
            saveFields()
            submitChannel()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Copies the extra parties into the view model whenever the fragment pauses, for example
        // when another fragment replaces it. setupRecyclerViews can then refill the list from
        // getParties when the view is rebuilt.
        syncSelectedParties()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.menu_create).apply {
            // For example, a null or empty channelUuid shows the item, while any uuid hides it.
            // The text watchers invalidate the menu on edits, so this is re-evaluated.
            isVisible = channelUuid.isNullOrEmpty()
        }
        MenuHelper.prepare(menu)
    }

    /**
     * Layout managers are set before setupCurrencyList attaches its adapter, and the currency list
     * exists before any toggle can reveal it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        addTextWatchers()
        setupCurrencyList()
        observeUser()
        if (!channelUuid.isNullOrBlank()) {
            // Only SUCCESS binds data; CACHE emissions are ignored. Each later SUCCESS rebinds the
            // form, overwriting anything typed since the previous one.
            createViewModel.getChannel(channelUuid!!).observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Status.ERROR -> Logger2.log("getCacheChannel ERROR")
                    Status.LOADING -> Logger2.log("getCacheChannel LOADING")
                    Status.CACHE -> {}
                    Status.SUCCESS -> {
                        Logger2.log("getCacheChannel SUCCESS")
                        bindChannel(it.data)
                    }
                }
            })
        } else
            setClickListeners()
    }

    private fun setClickListeners() {
        // The first tap creates the adapter and adds an empty party row. Later taps append another
        // empty row and reshow the list, which the removal listener hides once it is empty.
        binding.rytAddParty.setOnClickListener {
            if (partyAdapter == null) {
                setupPartyList(null)
                partyAdapter?.addParty("")
            } else {
                partyAdapter?.addParty("")
                if (partyAdapter?.getParties()!!.size > 0) {
                    binding.recyclerViewParties.visibility = View.VISIBLE
                }
            }
        }
        binding.btnAddParty.setOnClickListener {
            binding.rytAddParty.callOnClick()
        }
        binding.tvAddParty.setOnClickListener {
            binding.rytAddParty.callOnClick()
        }

        // The header's own visibility decides the direction. While the list is open, the header is
        // INVISIBLE rather than GONE, and the keyboard is hidden when it opens.
        binding.rytCurrencySelected.setOnClickListener {
            if (binding.rytCurrencySelected.visibility == View.VISIBLE) {
                hideKeyboard()
                binding.rytSelectCurrency.visibility = View.VISIBLE
                it.visibility = View.INVISIBLE
            } else {
                it.visibility = View.VISIBLE
                binding.rytSelectCurrency.visibility = View.GONE
            }
        }
        binding.ivCloseCurrency.setOnClickListener {
            binding.rytCurrencySelected.callOnClick()
        }
        binding.ivAddResponsible.setOnClickListener {
            showUserSelect()
        }
    }

    private fun saveFields() {
        createViewModel.setCourtName(binding.etCourtName.text.toString())
        createViewModel.setMateriality(binding.etCaseMateriality.text.toString())
        createViewModel.setCaseNumber(binding.etCaseNumber.text.toString())
        createViewModel.setCurrency(binding.tvSelectedCurrency.text.toString())
        // Both fixed party fields are passed to addParty even when blank.
        createViewModel.addParty(binding.etPartyOne.text.toString())
        createViewModel.addParty(binding.etPartyTwo.text.toString())
        createViewModel.setAccessType(ChannelAccessType.PRIVATE)

        // Extra parties from the list follow the two fixed fields into the view model.
        syncSelectedParties()
    }

    private fun syncSelectedParties() {
        // Skips the call when there is no adapter or it holds no parties.
        if (!partyAdapter?.getParties().isNullOrEmpty()) {
            createViewModel.addParties(partyAdapter?.getParties() as List<String>)
        }
    }


    private fun submitChannel() {
        showLoading()
        // Observed with the activity as owner rather than viewLifecycleOwner, so the result is
        // still handled if this fragment's view is destroyed while the post runs.
        createViewModel.submitPost().observe(requireActivity(), Observer {
            when (it?.status) {
                Status.ERROR -> {
                    // The loading dialog is dismissed on both ERROR and SUCCESS. LOADING and CACHE
                    // leave it showing.
                    dismissLoading()
                    showError(it.message)
                    Logger2.log("Create channel failed")
                }
                Status.LOADING -> Logger2.log("Create channel loading")
                Status.CACHE, null -> {}
                Status.SUCCESS -> {
                    dismissLoading()
                    requireActivity().runOnUiThread {
                        showCreateSuccess(it?.data?.channel?.uuid)
                    }
                    Logger2.log("Successfully created channel")
                }
            }
        })
    }

    /**
     * Hides the add-party, drop-down arrow and add-responsible controls. The party list rows
     * instead receive the editable flag through PartyAdapter's constructor.
     */
    private fun disableFields() {
        binding.etCourtName.isEnabled = false
        binding.etCaseMateriality.isEnabled = false
        binding.etCaseNumber.isEnabled = false
        binding.tvSelectedCurrency.isEnabled = false
        binding.etPartyOne.isEnabled = false
        binding.etPartyTwo.isEnabled = false
        binding.rytAddParty.visibility = View.GONE
        binding.ivDropDownArrow.visibility = View.GONE
        binding.ivAddResponsible.visibility = View.GONE
    }

    /**
     * saveFields runs first, so the view model holds the current form before applyLegalDeal is
     * called with the channel.
     */
    fun createChannel(channel: Channel) {
        saveFields()
        createViewModel.applyLegalDeal(channel)
    }

    private fun showCreateSuccess(channelUuid: String?) {
        AlertDialog.Builder(requireActivity()).apply {
            setMessage(R.string.channel_create_success)
            // The dialog is not cancelable, so OK is the only way out. OK passes the uuid, which
            // may be null, to the listener if one is set.
            setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { dialog, whichButton ->
                clickListener?.onChannelUuid(channelUuid)
            })
            setCancelable(false)
            create().show()
        }
    }

    /**
     * The null positive-button listener means OK only dismisses the dialog.
     */
    private fun showError(message: String?) {
        AlertDialog.Builder(requireActivity()).apply {
            setTitle(getString(R.string.error))
            setMessage(message)
            setPositiveButton(getString(R.string.ok), null)
            create().show()
        }
    }

    private fun addTextWatchers() {
        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit in a watched field, including setText on the currency label,
                // invalidates the menu so onPrepareOptionsMenu runs again.
                requireActivity().invalidateOptionsMenu()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }
        binding.etCourtName.addTextChangedListener(textWatcher)
        binding.etCaseMateriality.addTextChangedListener(textWatcher)
        binding.etCaseNumber.addTextChangedListener(textWatcher)
        binding.tvSelectedCurrency.addTextChangedListener(textWatcher)
        binding.etPartyOne.addTextChangedListener(textWatcher)
        binding.etPartyTwo.addTextChangedListener(textWatcher)

    }

    private fun showLoading() {
        LoadingDialog.show(requireActivity(), requireActivity().resources.getString(R.string.please_wait), requireActivity().resources.getString(R.string.loading_underscore))
    }

    private fun dismissLoading() {
        LoadingDialog.dismiss()
    }

    private fun setupRecyclerViews() {
        binding.recyclerViewCurrencies.setHasFixedSize(false)
        binding.recyclerViewCurrencies.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerViewParties.setHasFixedSize(false)
        binding.recyclerViewParties.layoutManager = LinearLayoutManager(requireActivity())

        // These strings replace the layout's titles and hints for the court, case and materiality
        // fields.
        binding.tvCourtTitle.text = getString(R.string.channel_create_deal_division_title)
        binding.etCourtName.hint = getString(R.string.channel_create_deal_division_title_hint)
        binding.tvCaseTitle.text = getString(R.string.channel_create_deal_division_responsibility_title)
        binding.etCaseNumber.hint = getString(R.string.channel_create_deal_division_responsibility_hint)
        binding.tvMaterialityTitle.text = getString(R.string.channel_create_deal_legal_deal_title)

        // partyAdapter is non-null here only when the fragment instance outlives its view, as when
        // returning from the back stack. The old adapter is reattached and refilled from the view
        // model, which onPause kept in sync. getParties()!! expects those parties to be present.
        if (!partyAdapter?.getParties().isNullOrEmpty()) {
            binding.recyclerViewParties.visibility = View.VISIBLE
            binding.recyclerViewParties.adapter = partyAdapter
            partyAdapter?.setParties(createViewModel.getParties()!!)
        }
    }


    /**
     * Creates a new instance of a [PartyAdapter] and passes the initialized parties
     * to the RecyclerView's adapter to be displayed.
     *
     * @param parties The optional parties to be used initially.
     */
    private fun setupPartyList(parties: List<LegalParty>?) {
        // Each call replaces any previous adapter. Rows it held are dropped unless they were
        // already synced to the view model.
        partyAdapter = PartyAdapter(requireActivity(), editable)
        binding.recyclerViewParties.visibility = View.VISIBLE
        binding.recyclerViewParties.adapter = partyAdapter
        // Tapping a row's control removes that party, and the list is hidden once no party
        // remains.
        partyAdapter?.setItemPositionListener(object : ClickListener<Int> {
            override fun onClick(position: Int) {
                partyAdapter?.removeParty(position)
                if (partyAdapter?.getParties()!!.isEmpty()) {
                    binding.recyclerViewParties.visibility = View.GONE
                }
            }
        })
        if (parties != null) {
            val initialParties: MutableList<String> = ArrayList<String>()
            for (party in parties) {
                // Throws if any party from the channel has a null value.
                initialParties.add(party.value!!)
            }
            partyAdapter?.setParties(initialParties)
        }
    }

    private fun setupCurrencyList() {
        // getAvailableCurrencies returns an unordered set, so the list is sorted by code for
        // display, for example AUD before EUR before USD.
        val currencyList = ArrayList(Currency.getAvailableCurrencies()).apply {
            sortWith(CurrencyCodeComparator)
        }
        currencyAdapter = CurrencyAdapter(currencyList, this)
        binding.recyclerViewCurrencies.adapter = currencyAdapter
    }

    /**
     * Hides the keyboard of the focused view, if there is one with a window token. It then sets
     * the activity window's soft-input mode to always hidden, a setting that stays on that window
     * after this fragment is gone.
     */
    private fun hideKeyboard() {
        val imm: InputMethodManager = requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        if (requireActivity().currentFocus != null && requireActivity().currentFocus!!.windowToken != null) {
            imm.hideSoftInputFromWindow(
                requireActivity().currentFocus!!.windowToken, 0
            )
        }
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

    private fun observeUser() {
        // Shows the display name of the user held in the shared view model. It then undoes the
        // setFragmentShown(true) that showUserSelect made on ChannelEditActivity.
        createViewModel.userLiveData.observe(viewLifecycleOwner, Observer {
            binding.tvCaseResponsible.text = it?.displayName
            // requireActivity throws when the fragment is not attached, so isAdded is checked
            // first.
            if (isAdded && requireActivity() is ChannelEditActivity) {
                (requireActivity() as ChannelEditActivity).setFragmentShown(false)
            }
        })
    }

    private fun showUserSelect() {
        // In editable mode the activity's fragment manager is used, targeting
        // fragment_container_user_select inside ChannelEditActivity and fragment_container
        // elsewhere. In read-only mode fragmentManager is used, and when it is null nothing is
        // shown. Each path adds to the back stack, so Back returns here.
        userSelectFragment = UserSelectFragment.newInstance()
        if (editable) {
            if (requireActivity() is ChannelEditActivity) {
                requireActivity().supportFragmentManager.beginTransaction().run {
                    replace(R.id.fragment_container_user_select, userSelectFragment!!)
                    addToBackStack(null)
                    commit()
                }
                (requireActivity() as ChannelEditActivity).setFragmentShown(true)
            } else {
                requireActivity().supportFragmentManager.beginTransaction().run {
                    replace(R.id.fragment_container, userSelectFragment!!)
                    addToBackStack(null)
                    commit()
                }
            }
        } else {
            fragmentManager?.beginTransaction()?.run {
                replace(R.id.fragment_container, userSelectFragment!!)
                addToBackStack(null)
                commit()
            }
        }
    }
}
