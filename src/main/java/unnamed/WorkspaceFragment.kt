/*
 * Shows a workspace's storage usage inside a profile screen and lets the user move to an edit
 * screen or an invite screen. The view model is shared with the host activity. Each time its
 * workspacePlan LiveData delivers a plan that has data, bindMemoryUsage fills the usage texts and
 * progress bar through the binding inflated in onCreateView. The click listeners set on the
 * binding replace the activity's fragment_container and add the change to the back stack. The home
 * menu item hands control back to ProfileViewActivity.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.l4b.app.profile.ProfileViewActivity
import com.l4b.app.repository.models.WorkspacePlan
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class WorkspaceFragment : Fragment() {
    private lateinit var binding: FragmentWorkspaceViewBinding
    /**
     * A new instance is created on each access, so every click places a fresh fragment object
     * into the container.
     */
    private val storageFragment get() = WorkspaceEditFragment()
    private val viewModel: ProfileViewViewModel by sharedViewModel()
    private val requestOptions = RequestOptions()
        .placeholder(R.drawable.user_placeholder)
        .transform(CircleCrop())
    private val colorPalette: ThemeColorPalette by inject()

    /**
     * Binary units where each is 1024 times the previous one, so GIGABYTE is 1073741824 and still
     * fits in an Int.
     */
    private val KILOBYTE = 1024
    private val MEGABYTE = 1024 * KILOBYTE
    private val GIGABYTE = 1024 * MEGABYTE

    /**
     * Picks the largest unit that the value strictly exceeds and prints it with one decimal. For
     * example, 1536 gives "1.5 KB", while exactly 1024 is not above KILOBYTE and gives "1024.0
     * Bytes". Null gives an empty string.
     */
    private fun formatByteSize(bytes: Long?): String {

        if (bytes == null) return ""

        val output = StringBuilder()
        when {

            bytes > GIGABYTE -> {
                output.append(String.format("%.1f", bytes.toFloat() / GIGABYTE)).append(" GB")
            }
            bytes > MEGABYTE -> {
                output.append(String.format("%.1f", bytes.toFloat() / MEGABYTE)).append(" MB")
            }
            bytes > KILOBYTE -> {
                output.append(String.format("%.1f", bytes.toFloat() / KILOBYTE)).append(" KB")
            }
            else -> {
                output.append(String.format("%.1f", bytes.toFloat())).append(" Bytes")
            }
        }
        return output.toString()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registers this fragment for options menu callbacks, so onOptionsItemSelected receives
        // the home item.
        this.setHasOptionsMenu(true)

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_workspace_view, container, false)
        // Ties bound LiveData to the view's lifecycle, so the layout stops updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.colorPalette = colorPalette
        binding.viewModel = viewModel
        binding.changePicClickListener = View.OnClickListener {
            // The tag is the simple class name taken from another instance, because each
            // storageFragment access builds a new object. The back stack entry lets Back return
            // here.
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, storageFragment, storageFragment.javaClass.simpleName)
                .addToBackStack(null)
                .commit()
        }

        binding.inviteClickListener = View.OnClickListener {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, UserInviteSelectFragment())
                .addToBackStack(null)
                .commit()
        }

        // A resource without data is ignored, so loading or error states leave the previously
        // shown usage on screen.
        viewModel.workspacePlan.observe(viewLifecycleOwner, Observer<Resource<WorkspacePlan>> {
            it.data?.let{workspacePlan ->
                bindMemoryUsage(workspacePlan)
            }
        })

        return binding.root
    }

    // Shows used storage against the total, or only the used amount when no total is known
    private fun bindMemoryUsage(workspacePlan: WorkspacePlan){
        val totalBytes = workspacePlan.totalStorageBytesUsed
        val workspaceBytes = workspacePlan.storageBytesUsed
        // A zero total is treated as unknown, which also keeps the percentage below from dividing
        // by zero.
        if(totalBytes != null && totalBytes != 0L) {
            binding.tvMemoryUsagePart2.visibility = View.VISIBLE
            binding.pbMemoryUsage.visibility = View.VISIBLE
            // When the total is known but the used bytes are null, the views are made visible
            // while their earlier text and progress stay as they were.
            workspaceBytes?.let {
                binding.tvMemoryUsagePart1.text = formatByteSize(workspaceBytes)
                binding.tvMemoryUsagePart2.text =
                    " of ${formatBytes(totalBytes)} Used"
                // For example, 512 MB of 2 GB gives 25.0, which toInt truncates to 25.
                val progress =
                    workspaceBytes.toFloat() / totalBytes.toFloat() * 100
                binding.pbMemoryUsage.progress =
                    progress.toInt()
            }
        }else{
            binding.pbMemoryUsage.visibility = View.GONE
            // If the used bytes are also null, formatByteSize returns an empty string and the text
            // reads " Used".
            binding.tvMemoryUsagePart1.text = "${formatByteSize(workspaceBytes)} Used"
            binding.tvMemoryUsagePart2.visibility = View.GONE
        }
    }

    /**
     * Uses the same thresholds and the same output format as formatByteSize.
     */
    private fun formatBytes(bytes: Long?): String {

        if (bytes == null) return ""

        val output = StringBuilder()
        when {

            bytes > GIGABYTE -> {
                output.append(String.format("%.1f", bytes.toFloat() / GIGABYTE)).append(" GB")
            }
            bytes > MEGABYTE -> {
                output.append(String.format("%.1f", bytes.toFloat() / MEGABYTE)).append(" MB")
            }
            bytes > KILOBYTE -> {
                output.append(String.format("%.1f", bytes.toFloat() / KILOBYTE)).append(" KB")
            }
            else -> {
                output.append(String.format("%.1f", bytes.toFloat())).append(" Bytes")
            }
        }
        return output.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Only a ProfileViewActivity host gets its profile fragment shown, but the item is
                // reported as handled either way.
                if(requireActivity() is ProfileViewActivity){
                    (requireActivity() as ProfileViewActivity).showProfileFragment()
                }

                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
