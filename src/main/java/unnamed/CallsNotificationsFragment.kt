/*
 * Shows the call logs held by a view model shared with the host activity as a list, with the view
 * model, colour palette, fragment and a click listener handed to the layout through data binding.
 * Tapping a log entry passes it to a CallLogHandler and then navigates back. The bound click
 * listener clears the logs and then navigates back. The toolbar home item finishes the whole
 * activity instead.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.l4b.app.repository.models.CallLog
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CallsNotificationsFragment : Fragment()
{
    /**
     * Koin's sharedViewModel scopes this to the activity, so other fragments of that activity use
     * the same instance and its cleared logs.
     */
    private val viewModel by sharedViewModel<ProfileNotificationsViewModel>()
    private val colorPalette by inject<ThemeColorPalette>()
    private lateinit var binding: FragmentCallsNotificationsBinding
    
    
    /**
     * Clears the logs before leaving, while the fragment is still attached and requireActivity()
     * will not throw.
     */
    fun refreshNotifications() {
        viewModel.clearCallLogs()
        NavigationHelper.navigateBack(requireActivity())
    }
    
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Without this, onOptionsItemSelected is not called for the home item.
        setHasOptionsMenu(true)
        
        val activity = this.requireActivity() as AppCompatActivity
        
        val noteAdapter = CallsNotificationsAdapter(activity)
        noteAdapter.setClickListener(object : ClickListener<CallLog> {
            override fun onClick(clickedObject: CallLog) {
                val callLogHandler = CallLogHandler()
                callLogHandler.handleCallLog(requireActivity(), clickedObject)
                NavigationHelper.navigateBack(requireActivity())
            }
        })
        
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calls_notifications, container, false)
        // Ties bound observable data to the view lifecycle, so updates stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        
        
        binding.rvCalls.adapter = noteAdapter
        binding.rvCalls.layoutManager = LinearLayoutManager(context)
        
        binding.viewModel = viewModel
        binding.colorPalette = colorPalette
        binding.fragment = this
        
        binding.clickListener = object: View.OnClickListener {
            override fun onClick(view: View) {
                refreshNotifications()
            }
        }
        
        return binding.root
    }
    
    
    override fun onDestroyView()
    {
        super.onDestroyView()
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home item is handled here, and it finishes the activity rather than popping
        // back; every other item goes to the default handling.
        return if (item.itemId == android.R.id.home) {
            this.requireActivity().finish()
            true
        }
        else {
            super.onOptionsItemSelected(item)
        }
    }
}
