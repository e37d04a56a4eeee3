/*
 * Shows a vertical list of four public channel creation options (business, general discussion,
 * news and legal deal) and reports which one the user picks. onCreateView inflates the
 * data-binding layout and hands it the injected color palette. onActivityCreated then builds the
 * item list and installs the adapter, so it relies on binding already being set. A tap stores the
 * item's access type and channel type in the view model shared with the hosting activity, then
 * calls the registered listener with the view model's channel type value.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.models.ChannelCreationType
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * This Fragment is responsible to show type of channel creation to the user.
 * */
class CreateChannelTypeFragment :
    Fragment(),
    BusinessTypeAdapter.BusinessTypeClickListener {

    private lateinit var binding: FragmentChannelCreateTypeBinding
    /**
     * Set through setOnChannelTypeSelectedListener. onItemClick dereferences it with !!, so a tap
     * before a listener is registered throws a NullPointerException.
     */
    private var clickListener: OnChannelTypeSelectedListener? = null
    private var channelTypeAdapter: BusinessTypeAdapter? = null

    /**
     * sharedViewModel scopes the view model to the hosting activity, so other fragments of that
     * activity can read the selection stored here.
     */
    private val viewModel: CreateChannelViewModel by sharedViewModel()
    private val channelsAnalytics: ChannelsAnalytics by inject()
    private val colorPalette: ThemeColorPalette by inject()

    interface OnChannelTypeSelectedListener {
        fun onChannelTypeSelected(channelType: String?)
    }

    fun setOnChannelTypeSelectedListener(clickListener: OnChannelTypeSelectedListener) {
        this.clickListener = clickListener
    }

    /**
     * Called when an item in recycler view is clicked, updates the selected channel in the view
     * model and notifies the listener.
     *
     * @param view     Clicked item.
     * @param position Position of clicked item in recycler view.
     * */
    override fun onItemClick(view: View?, position: Int) {
        // The view model must be updated first, because the listener receives
        // viewModel.channelTypeValue, which is read after this update.
        updateSelectedChannel(position)
        clickListener!!.onChannelTypeSelected(viewModel.channelTypeValue)
    }

    /**
     * Sets the access type and the channel type of the selected item in the view model.
     *
     * @param selectedPos Position of the selected item in recycler view.
     * */
    private fun updateSelectedChannel(selectedPos: Int) {
        // Both values are looked up by the same position. If the adapter is null, or it returns
        // null for the position, null is stored for both.
        viewModel.setAccessType(channelTypeAdapter?.getBusinessType(selectedPos)?.channelAccessType)
        viewModel.channelType = channelTypeAdapter?.getBusinessType(selectedPos)?.channelType
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The order of the items fixes their adapter positions: position 0 is business and
        // position 3 is legal deal. updateSelectedChannel maps a tapped position back through
        // getBusinessType.
        val items = ArrayList<ChannelCreationType>()

        items.add(
            ChannelCreationType(
                ChannelAccessType.PUBLIC,
                ChannelType.BUSINESS,
                getString(R.string.channel_create_business_title),
                getString(R.string.channel_create_business_description)
            )
        )

        items.add(
            ChannelCreationType(
                ChannelAccessType.PUBLIC,
                ChannelType.GENERAL,
                getString(R.string.channel_create_discussion_title),
                getString(R.string.channel_create_discussion_description)
            )
        )

        items.add(
            ChannelCreationType(
                ChannelAccessType.PUBLIC,
                ChannelType.NEWS,
                getString(R.string.channel_create_news_title),
                getString(R.string.channel_create_news_description)
            )
        )

        items.add(
            ChannelCreationType(
                ChannelAccessType.PUBLIC,
                ChannelType.LEGAL_DEAL,
                getString(R.string.channel_create_legal_title),
                getString(R.string.channel_create_legal_description)
            )
        )

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireActivity(), LinearLayoutManager.VERTICAL, false
        )
        // The fragment itself is passed as the click listener, which routes item taps to
        // onItemClick.
        channelTypeAdapter = BusinessTypeAdapter(
            requireActivity(),
            items,
            this
        )
        binding.recyclerView.adapter = channelTypeAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it fires once per fragment instance rather than each time the
        // view is recreated.
        channelsAnalytics.trackChannelTypeScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding: FragmentChannelCreateTypeBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_channel_create_type, container, false
        )
        binding = dataBinding
        binding.colorPalette = colorPalette
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
