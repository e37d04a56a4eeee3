/*
 * Lets the user type a link name and send it through the activity-scoped RoomDetailViewModel, then
 * closes the host activity. Setup happens in onCreateView, which enables the options menu and
 * inflates the data-bound layout with the injected palette. Menu taps are handled in
 * onOptionsItemSelected: the share item sends the text, and the Up item just finishes the
 * activity. The binding must be set by onCreateView before any menu item can read the text field.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.l4b.app.repository.models.CallLog
import com.l4b.app.rooms.RoomDetailViewModel
import unnamed.ThemeColorPalette
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LinkSelectionFragment : Fragment() {

    /**
     * Resolved against the host activity, so sendLinkMessage goes to the same instance the
     * activity's other fragments share.
     */
    private val viewModel by sharedViewModel<RoomDetailViewModel>()

    /**
     * Assigned in onCreateView; onOptionsItemSelected reads etLinkName from it, so a menu tap
     * before the view exists would hit an uninitialized property.
     */
    lateinit var binding: FragmentLinkSelectionBinding
    private val colorPalette by inject<ThemeColorPalette>()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_link_selection, menu)
        // Tinting runs after inflation so the menu items it changes already exist.
        MenuHelper.tintMenu(menu)
        return super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, neither onCreateOptionsMenu nor onOptionsItemSelected is called for this
        // fragment.
        setHasOptionsMenu(true)
        val mainActivity = requireActivity() as AppCompatActivity
        val callsNotificationsAdapter = CallsNotificationsAdapter(mainActivity).apply {
            setClickListener(object : ClickListener<CallLog>{
                override fun onClick(clickedObject: CallLog) {
                    CallLogHandler().handleCallLog(requireActivity(), clickedObject)
                    NavigationHelper.navigateBack(requireActivity())
                }
            })
        }

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_link_selection, container, false)
        binding.colorPalette = colorPalette
        DateFormatter.applyStyle(requireActivity(), binding.root)

        return binding.root


    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.menu_share_link -> {
                // Empty text shows a toast and returns early, leaving the activity open; text
                // "abc" is sent as both arguments, then the activity finishes.
                if (binding.etLinkName.text.isNotEmpty()){
                    viewModel.sendLinkMessage("${binding.etLinkName.text}", "${binding.etLinkName.text.toString()}")
                }else{
                    Toast.makeText(requireActivity(), getString(R.string.link_empty_description),
                        Toast.LENGTH_SHORT).show()

                    return true
                }


                // Reached only on the sending branch, since the empty branch already returned.
                requireActivity().finish()
                return true
            }
            android.R.id.home -> {
                requireActivity().finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
