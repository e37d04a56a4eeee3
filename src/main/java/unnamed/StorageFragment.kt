/*
 * Inflates fragment_storage and, once the view exists, observes the workspace plan, handling each
 * update by status. SUCCESS with data goes to showPlan, which fills the name, member count,
 * storage text and progress bar; ERROR writes its message into the plan-name view; LOADING changes
 * nothing, so earlier values stay shown.
 */
package unnamed

import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.WorkspacePlan
import com.latch.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.Unit
/**
 * The workspace's plan and storage (WorkspaceViewActivity): the plan's name, the members against
 * the plan's limit and the storage used against the total, from the workspace plan the server
 * reports.
 */
class StorageFragment : Fragment() {

    private val viewModel: ProfileViewViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_storage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, the observer stops when the view is destroyed and a
        // recreated view registers afresh.
        viewModel.getWorkspacePlan().observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> resource.data?.let { showPlan(view, it) }
                Status.ERROR -> view.findViewById<TextView>(R.id.tv_plan_name).text =
                        resource.message ?: getString(R.string.error_try_again)
                Status.LOADING -> Unit
                else -> {}
            }
        })
    }

    private fun showPlan(view: View, plan: WorkspacePlan) {
        view.findViewById<TextView>(R.id.tv_plan_name).text = plan.plan?.name ?: ""
        view.findViewById<TextView>(R.id.tv_user_count).text =
                getString(R.string.storage_members, plan.userCount ?: 0, plan.userLimit ?: 0)
        // A missing figure counts as 0 bytes.
        val used = plan.storageBytesUsed ?: 0L
        val total = plan.totalStorageBytesUsed ?: 0L
        view.findViewById<TextView>(R.id.tv_storage).text = getString(R.string.storage_used,
                Formatter.formatShortFileSize(requireContext(), used), Formatter.formatShortFileSize(requireContext(), total))
        // Multiplying first keeps precision: used 512 of total 2048 gives 51200 / 2048 = 25, where
        // dividing first would give 0. A total of 0 shows 0 instead of dividing by zero.
        view.findViewById<ProgressBar>(R.id.progress_storage).progress =
                if (total > 0) (used * 100 / total).toInt() else 0
    }
}
