/*
 * Last step of channel creation: the user picks private or public access and whether all posts are
 * allowed, and the choices go into a view model shared with the activity, then get submitted from
 * the create menu item. When the view is created, the radio button matching the view model's
 * access type is checked, and each radio click rewrites the description text and writes the
 * selected type back. Creating shows a loading dialog and observes the submit result, replacing
 * the dialog with a success or error dialog. Confirming success hands the new channel uuid to the
 * listener given through setCreatedListener.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.Status
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class CreateChannelAccessFragment : Fragment() {

  private lateinit var binding: ChannelCreateMemberAccessBinding

  // Shared with the hosting activity.
  private val viewModel by lazy { getSharedViewModel<CreateChannelViewModel>() }
  private val channelsAnalytics: ChannelsAnalytics by lazy { getKoin().get<ChannelsAnalytics>() }
  val colorPalette: ThemeColorPalette by lazy { getKoin().get<ThemeColorPalette>() }
  /**
   * Stays null unless setCreatedListener is called, in which case confirming success only closes
   * the dialog.
   */
  private var createdListener: ChannelCreatedListener? = null

  interface ChannelCreatedListener {

    fun onChannelCreated(uuid: String?)
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_create_member_access, container, false)
    binding.colorPalette = colorPalette
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindClickListeners()
    // Setting isChecked from code fires no click listener, so the description text and the view
    // model are not rewritten until the user taps a button.
    setupDefaultSelection()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this call, onCreateOptionsMenu is never invoked and the create item does not appear.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.fragment_create_channel_last, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.menu_create -> {
        createChannel()
        true
      }
      else             -> super.onOptionsItemSelected(item)
    }
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    MenuHelper.prepare(menu)
  }

  private fun bindClickListeners() {
    binding.privateRadioButton?.setOnClickListener {
      updateAccessDescription()
    }
    binding.publicRadioButton?.setOnClickListener {
      updateAccessDescription()
    }
  }

  private fun setupDefaultSelection() = selectDefaultAccess()

  /**
   * Any value other than PUBLIC or PRIVATE falls back to private.
   */
  private fun selectDefaultAccess() {
    when (viewModel.getAccessType()) {
      ChannelAccessType.PUBLIC  -> binding.publicRadioButton?.isChecked = true
      ChannelAccessType.PRIVATE -> binding.privateRadioButton?.isChecked = true
      else                      -> binding.privateRadioButton?.isChecked = true
    }
  }

  private fun updateAccessDescription() {
    // Only the private button is read: if it is checked, the private text is shown, and otherwise
    // the public text.
    when (binding.privateRadioButton?.isChecked!!) {
      true  -> binding.accessDescriptionText?.setText(R.string.channel_create_new_accessibility_description_private)
      false -> binding.accessDescriptionText?.setText(R.string.channel_create_new_accessibility_description_public)
    }

    viewModel.setAccessType(getSelectedAccessType())
  }

  /**
   * Any state with private unchecked, including neither button checked, counts as PUBLIC.
   */
  private fun getSelectedAccessType(): ChannelAccessType {
    if (binding.privateRadioButton?.isChecked!!) {
      return ChannelAccessType.PRIVATE
    }

    return ChannelAccessType.PUBLIC
  }

  private fun createChannel() {
    showLoading()

    // The switch state is stored before submitPost so the request carries it.
    viewModel.setAllowAllPosts(binding.allowAllPostsSwitch?.isChecked)

    // The result is observed against the view's lifecycle, so its observer goes with the view.
    viewModel.submitPost().observe(viewLifecycleOwner, Observer { tn ->
      when (tn?.status) {
        // Analytics gets the channel type and access type from the response, and the success
        // dialog gets the uuid.
        Status.SUCCESS -> {
          hideLoading()
          channelsAnalytics.onChannelTypeChanged(tn?.data?.channel?.channelType, tn?.data?.channel?.channelAccessType)
          showCreateSuccessDialog(tn?.data?.channel?.uuid)
          Logger2.log("Successfully created channel")
        }
        Status.ERROR   -> {
          hideLoading()
          showCreateErrorDialog(tn?.message)
          Logger2.log("Create channel failed")
        }
        // The loading dialog is already showing from showLoading, so this case only logs.
        Status.LOADING -> {
          Logger2.log("Create channel loading")
        }
        else           -> {
          // Nothing to do.
        }
      }
    })
  }

  private fun showCreateErrorDialog(message: String?) {
    val alertBuilder = AlertDialog.Builder(requireActivity())
    alertBuilder.setTitle(getString(R.string.error))
    alertBuilder.setMessage(message)
    // A null click listener means OK only dismisses the dialog.
    alertBuilder.setPositiveButton(getString(R.string.ok), null)
    alertBuilder.create().show()
  }

  private fun showCreateSuccessDialog(uuid: String?) {
    val alertBuilder = AlertDialog.Builder(requireActivity())
    alertBuilder.setMessage(R.string.channel_create_success)
    alertBuilder.setPositiveButton(getString(R.string.ok)) { _, _ ->
      createdListener?.onChannelCreated(uuid)
    }
    // Not cancelable, so OK is the only way out, and it is the only path that reaches
    // onChannelCreated.
    alertBuilder.setCancelable(false)
    alertBuilder.create().show()
  }

  private fun showLoading() {
    LoadingDialog.show(requireActivity(), requireActivity().resources.getString(R.string.please_wait),
                       requireActivity().resources.getString(R.string.loading_underscore))
  }

  /**
   * Called for both SUCCESS and ERROR, but not for LOADING.
   */
  private fun hideLoading() = LoadingDialog.hide()

  fun setCreatedListener(clickListener: ChannelCreatedListener) {
    this.createdListener = clickListener
  }

  /**
   * Only delegates to the superclass.
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }
}
