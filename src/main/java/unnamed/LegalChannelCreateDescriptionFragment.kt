/*
 * A fragment that collects a title, a description, a channel type and a post setting for a legal
 * channel, and stores them in a view model shared with its activity. Two radio buttons choose
 * between a deal and a litigation channel. Each choice, and each resume, copies the typed text
 * into the view model, sets the type and a fixed access type, then reloads the fields and headings
 * from the view model. Text watchers refresh the options menu so that Next shows only while the
 * title is not blank.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LegalChannelCreateDescriptionFragment : Fragment() {
    private lateinit var binding: FragmentLegalChannelCreateDescriptionBinding
    /**
     * This stays null until setClickListener is called; if it is still null, Next stores the
     * fields but goes no further.
     */
    private var clickListener: OnNextClickListener? = null

    /**
     * sharedViewModel returns the instance scoped to the activity, so the values stored here stay
     * available to other fragments of the same activity.
     */
    private val viewModel: CreateChannelViewModel by sharedViewModel()
    private val colorPalette: ThemeColorPalette by inject()

    interface OnNextClickListener {
        fun onNext()
    }
    fun setClickListener(clickListener: OnNextClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Each applyChannelType call sets the access type back to PRIVATE, replacing any earlier value
     * in the view model.
     */
    private fun getDefaultAccessType(): ChannelAccessType {
        return ChannelAccessType.PRIVATE
    }

    /**
     * The typed text must be copied into the view model before updateViews runs, because
     * updateViews fills the fields from the view model; in the other order, older values would
     * overwrite the text the user typed. If the deal button is not checked, the channel counts as
     * litigation, even when neither button is checked.
     */
    private fun applyChannelType() {
        if (binding.radioDeal!!.isChecked) {
            binding.textAccessibilityDescription?.setText(R.string.channel_create_new_accessibility_description_deal)
            viewModel.channelType = ChannelType.LEGAL_DEAL
        } else {
            binding.textAccessibilityDescription?.setText(R.string.channel_create_new_accessibility_description_litigation)
            viewModel.channelType = ChannelType.LEGAL_CASE
        }
        viewModel.accessType = getDefaultAccessType()
        viewModel.title = binding.editTitle?.text.toString()
        viewModel.description = binding.editDescription?.text.toString()
        updateViews()
    }

    private fun setRadioClickListeners() {
        binding.radioDeal?.setOnClickListener {
            applyChannelType()
        }
        binding.radioLitigation?.setOnClickListener {
            applyChannelType()
        }
    }

    /**
     * A title of three spaces trims to an empty string, so this returns false.
     */
    private val hasTitle: Boolean
        get() = binding.editTitle?.text.toString().trim().isNotEmpty()

    /**
     * Each hint is cleared while its field has focus and restored when focus leaves. Because
     * updateViews runs this on every call, each call replaces the earlier listener rather than
     * adding another.
     */
    private fun setFocusListeners() {
        binding.editTitle?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.editTitle?.hint = ""
            } else {
                binding.editTitle?.hint = getString(R.string.channel_create_new_title_hint)
            }
        }
        binding.editDescription?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.editDescription?.hint = ""
            } else {
                binding.editDescription?.hint = getString(R.string.channel_create_new_description_hint)
            }
        }
    }

    private fun updateViews() {
        // Both fields are reloaded from the view model, which receives the typed text when Next
        // is chosen and when the channel type is applied.
        binding.editTitle?.setText(viewModel.title)
        // Calling setText fires the text watchers once they are attached, which refreshes the
        // menu.
        binding.editDescription?.setText(viewModel.description)

        setFocusListeners()

        if (binding.radioDeal!!.isChecked) {
            binding.textTitle?.setText(getString(R.string.channel_create_new_deal_title))
            binding.textDescription?.let {
                it.text = getString(R.string.channel_create_new_deal_description)
            }
        } else {
            binding.textTitle?.setText(getString(R.string.channel_create_new_litigation_title))
            binding.textDescription?.let {
                it.text = getString(R.string.channel_create_new_litigation_description)
            }
        }
    }

    private fun refreshViews() {
        updateViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_create_channel_description, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_legal_channel_create_description, container, false)
        binding.colorPalette = colorPalette
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_next -> {
                // Only proceed when a non-blank title has been entered
                if (binding.editTitle!!.text.trim().isNotEmpty()) {
                    viewModel.title = binding.editTitle?.text.toString()
                    viewModel.description = binding.editDescription?.text.toString()
                    viewModel.setAllowAllPosts(binding.switchAllowPosts?.isChecked)
                    clickListener?.onNext()
                }
                // This returns true even when the title is blank, so the selection counts as
                // handled.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // This runs again after each invalidateOptionsMenu call from the watcher, so Next appears
        // or disappears as the title changes.
        menu.findItem(R.id.menu_next)!!.isVisible = hasTitle
        MenuHelper.setupMenu(menu)
    }

    override fun onResume() {
        // The binding already exists here, because onCreateView runs before onResume.
        applyChannelType()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Each edit to either field makes the system call onPrepareOptionsMenu again.
                requireActivity().invalidateOptionsMenu()
            }
        }
        binding.editTitle?.addTextChangedListener(watcher)
        binding.editDescription?.addTextChangedListener(watcher)

        // The watchers are attached above, before this call, so filling the fields here also
        // refreshes the menu.
        refreshViews()
        setRadioClickListeners()
    }
}
