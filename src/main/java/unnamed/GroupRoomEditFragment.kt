/*
 * Edits a group room's name and description. The room comes from the shared view model's roomLive
 * and is bound into the layout. Tapping the menu's done item calls submitName. When the title
 * update succeeds, submitDescription runs, and when that succeeds the fragment pops itself off the
 * back stack. LOADING shows a loading dialog, which SUCCESS and ERROR dismiss. An error shows the
 * server's error body message, falling back to the result's message.
 */
package unnamed

import com.l4b.app.rooms.RoomDetailViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ixvobex.messenger.sdk.repository.constant.Status
import com.ixvobex.messenger.sdk.repository.models.FMRoom
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import androidx.appcompat.app.AlertDialog
class GroupRoomEditFragment : Fragment() {

    private lateinit var binding: FragmentGroupRoomEditBinding

    /**
     * Shared with the host activity, so room data loaded elsewhere is available here.
     */
    private val viewModel: RoomDetailViewModel by lazy {
        getSharedViewModel<RoomDetailViewModel>()
    }

    private val colorPalette: ThemeColorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }

    /**
     * executePendingBindings applies the room to the views immediately instead of on the next
     * frame.
     */
    private fun setRoom(room: FMRoom) {
        binding.room = room
        binding.executePendingBindings()
    }

    private fun submitName() {
        // The safe call means a null LiveData from the view model does nothing: no dialog and no
        // description update.
        viewModel.updateRoomTitle(binding.editTextGroupName.text.toString())
            ?.observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        hideLoadingDialog()
                        submitDescription()
                    }

                    Status.ERROR -> {
                        hideLoadingDialog()

                        // Prefers the error body's message over the result's message; if both are
                        // null the observer returns without showing anything.
                        val message = result.errorBody?.message
                            ?: result.message
                            ?: return@Observer

                        showErrorDialog(message)
                    }

                    Status.LOADING -> {
                        showLoadingDialog()
                    }
                    else -> {}
                }
            })
    }

    /**
     * Only reached after the title succeeded, so a failure here leaves the new title saved but the
     * description unchanged.
     */
    private fun submitDescription() {
        viewModel
            .updateRoomDescription(binding.editTextGroupDescription.text.toString())
            ?.observe(viewLifecycleOwner, Observer { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        hideLoadingDialog()
                        // Leaves the edit screen only once both fields are saved.
                        requireActivity().supportFragmentManager.popBackStack();
                    }

                    Status.ERROR -> {
                        hideLoadingDialog()

                        val message = result.errorBody?.message
                            ?: result.message
                            ?: return@Observer

                        showErrorDialog(message)
                    }

                    Status.LOADING -> {
                        showLoadingDialog()
                    }

                    else -> {}
                }
            })
    }

    fun showErrorDialog(message: String) {
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle)
        builder.setMessage(message)
        // EmptyClickListener makes OK simply close the dialog.
        builder.setPositiveButton(R.string.ok, EmptyClickListener)
        builder.setCancelable(true)
        builder.create().show()
    }

    private fun hideLoadingDialog() {
        LoadingDialog.dismiss()
    }

    private fun showLoadingDialog() {
        LoadingDialog.show(
            requireActivity(),
            requireActivity().resources.getString(R.string.please_wait),
            requireActivity().resources.getString(R.string.loading_underscore)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding already exists because onCreateView ran first; each new room emission
        // rebinds the layout.
        viewModel.roomLive.observe(viewLifecycleOwner, Observer { room ->
            setRoom(room)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_group_room_edit,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        binding.colorPalette = colorPalette

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items contributed by the activity or other fragments so that only this screen's
        // menu is shown.
        menu.clear()
        requireActivity().menuInflater.inflate(R.menu.activity_group_info_edit, menu)

        MenuHelper.styleMenu(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only the done item starts saving; super still supplies the return value.
            R.id.menu_done -> submitName()
        }
        return super.onOptionsItemSelected(item)
    }
}
