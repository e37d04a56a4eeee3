/*
 * Shows a screen where the user requests an export of their account data and follows its progress.
 * When the view is created it observes the shared view model's export download state. A PENDING
 * attachment shows "requested" text and hides the result block. A READY one shows the creation
 * date, an availability date shifted by days_valid, and a click target that opens the export URL.
 * Tapping request observes the generate stream behind a loading dialog and, on success, observes
 * the download state again. The initialRequestDone flag, written by the download observer, decides
 * whether a new request may start.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.l4b.app.repository.constant.AttachmentStateType
import com.l4b.app.repository.constant.Status
import com.latch.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ExportRequestFragment : Fragment(){

    // ******** lateinit variables  ********
    private lateinit var binding: FragmentAccountInformationRequestBinding

    // ******** by lazy  ********
    private val viewModel: ProfileViewViewModel by lazy { getSharedViewModel<ProfileViewViewModel>() }
    /**
     * Resolved from Koin on first access and handed to the layout binding in onCreateView.
     */
    private val colorPalette: ThemeColorPalette by lazy { get() }

    // ******** variables  ********
    private var initialRequestDone = true

    // ******** ********** Functions ********** ******** //

    private fun formatDate(date: Date): String {
        val calendar = Calendar.getInstance()

        calendar.time = date

        // Formats in the default time zone, so the printed day is the local calendar day of the
        // instant.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        return simpleDateFormat.format(calendar.time)
    }

    /**
     * A null offset formats the date unchanged. Calendar.add normalises overflow: adding 7 to the
     * 28th of a 30-day month yields the 5th of the next month.
     */
    private fun formatDateWithOffset(date: Date, offset: Int?): String {
        val calendar = Calendar.getInstance()

        calendar.time = date

        if (offset != null) {
            calendar.add(Calendar.DAY_OF_YEAR, offset)
        }

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        return simpleDateFormat.format(calendar.time)
    }

    private fun openUrl(url: String) {
        val appLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        startActivity(appLinkIntent)
    }

    private fun showMessageDialog(message: String?) {
        val builder = AlertDialog.Builder(
            requireActivity(),
            AppPreferences.instance.alertDialogStyle
        )
        builder.setMessage(message)
        // A null listener means OK only dismisses the dialog.
        builder.setPositiveButton(R.string.ok, null)
        builder.create().show()
    }

    private fun observeDownloadState() {
        // The observer is bound to this fragment's view lifecycle, so it stops receiving updates
        // once the view is destroyed.
        viewModel.exportDownload?.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    Logger2.log("Successfully downloaded export")

                    // Only PENDING and READY change the UI; any other attachment state leaves the
                    // current text in place.
                    if (it.data?.state == AttachmentStateType.PENDING) {
                        // Marks an outstanding request so requestExport shows a toast instead of
                        // generating another export.
                        initialRequestDone = false
                        binding.tvAccountInfo.text = getString(R.string.settings_report_requested)
                        // created_at is asserted non-null here and in the READY branch.
                        binding.tvRequestDate.text = formatDate(it.data?.created_at!!)
                        binding.clRequestResult.visibility = View.GONE
                        binding.tvRequestReportDescription.text =
                            getString(R.string.settings_report_requested_description)
                    } else if (it.data?.state == AttachmentStateType.READY) {
                        // A finished report re-enables requesting, so the user may ask for a fresh
                        // export.
                        initialRequestDone = true
                        binding.tvAccountInfo.text = getString(R.string.settings_request_report)
                        binding.tvRequestDate.text = ""
                        binding.tvRequestReportDescription.text =
                            getString(R.string.request_report_text)
                        binding.clRequestResult.visibility = View.VISIBLE
                        // Date of the ready report.
                        binding.tvReportResult.text = formatDate(it.data?.created_at!!)
                        binding.tvAvailability.text = getString(
                            R.string.android_profile_requested_report_availability,
                            formatDateWithOffset(it.data?.created_at!!, it.data?.days_valid)
                        )

                        val exportUrl = it.data?.url
                        // The URL is captured now, so the button opens the report seen in this
                        // update.
                        binding.reportClickListener = View.OnClickListener { openUrl(exportUrl!!) }
                    }
                }
                Status.ERROR -> {
                    Logger2.log("Error downloading export")
                }
                Status.LOADING -> {
                    Logger2.log("Downloading export")
                }
                else -> {}
            }
        })
    }

    private fun hideLoading() {
        LoadingDialog.hide()
    }

    private fun requestExport() {
        // doesn't allow multiple initial requests
        // if report exists, user can re-request it
        // only blocks the first request where report doesn't exist
        if (initialRequestDone) {
            showLoadingDialog()

            // Each call attaches an observer for the view lifecycle; LOADING only logs, and the
            // dialog closes on SUCCESS or ERROR.
            viewModel.exportGenerate?.observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideLoading()
                        Logger2.log("Successfully generated export")
                        // Re-reads the download state so the newly generated report shows as
                        // pending or ready.
                        observeDownloadState()
                    }
                    Status.ERROR -> {
                        hideLoading()
                        // The error text from the resource is shown as is, and may be null.
                        showMessageDialog(it.message)
                        Logger2.log("Error generating export")
                    }
                    Status.LOADING -> {
                        Logger2.log("Generating export")
                    }
                    else -> {}
                }
            })
        } else {
            // Reached while a PENDING report is shown.
            Toast.makeText(requireActivity(), "Please wait for the initial request to finish.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showLoadingDialog() {
        LoadingDialog.show(
            requireActivity(),
            requireActivity().resources.getString(R.string.please_wait),
            requireActivity().resources.getString(R.string.loading_underscore)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed so onOptionsItemSelected receives the home (up) button.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_account_information_request,
            container,
            false
        )
        // Lets LiveData-backed expressions in the layout refresh with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.colorPalette = colorPalette

        // Always check if report exists
        observeDownloadState()

        // The layout binds this listener to the request control.
        binding.requestClickListener = View.OnClickListener {
            requestExport()
        }

        return binding.root
    }

    /**
     * Adds nothing beyond the base cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up navigation pops this fragment from the back stack; returning true marks the
                // item as handled.
                fragmentManager?.popBackStack()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
