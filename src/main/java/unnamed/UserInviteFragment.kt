/*
 * Invites users in bulk from a CSV file. The single invite button changes role with the view
 * model's csvFileReady flag: while no file is ready it requests storage permissions and opens a
 * document picker, and once a file is set it starts the import. The picked document's URI is
 * turned into a file path in onActivityResult and handed to setCsvFile. During the import,
 * inviteResult drives a loading dialog, an error dialog or a success toast with a pop of the back
 * stack. Selection, readiness and the import result all live in the shared view model.
 */
package unnamed

import android.Manifest
import android.app.Activity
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
import com.l4b.app.repository.constant.Status
import unnamed.ThemeColorPalette
import unnamed.ProfileViewViewModel
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UserInviteFragment : Fragment() {
    /**
     * Set in onCreateView; the csvFileReady observer rewrites its button text and listener.
     */
    private lateinit var binding: FragmentUserInviteMultipleBinding
    /**
     * Scoped to the host activity, so the selected CSV outlives this fragment's view unless
     * cleared.
     */
    val viewModel by sharedViewModel<ProfileViewViewModel>()
    val colorPalette by inject<ThemeColorPalette>()

    /**
     * Fixed labels written straight onto the button by the csvFileReady observer.
     */
    private val chooseFileLabel = "Choose File"
    private val inviteLabel = "Invite"

    private fun showErrorDialog(message: String?) {
        val errorDialogBuilder =
            AlertDialog.Builder(
                requireActivity(),
                AppPreferences.instance.alertDialogStyle
            )
        // A null message yields a dialog with no body text; the OK button has no listener and
        // simply dismisses.
        errorDialogBuilder.setMessage(message)
        errorDialogBuilder.setPositiveButton(R.string.ok, null)
        errorDialogBuilder.create().show()
    }

    private fun hideLoading() {
        // Paired with showLoading: LOADING shows it, and SUCCESS and ERROR both hide it.
        LoadingDialog.dismiss()
    }

    private fun showLoading() {
        LoadingDialog.show(requireActivity(), requireActivity().resources.getString(R.string.please_wait), requireActivity().resources.getString(R.string.loading_underscore))
    }

    private fun downloadSampleCsv() {
        val url = "https://files.example/public/app/import_users_example_v2.csv"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    private fun pickCsvFile() {
        // onComplete is the branch that opens the picker; onSuccess receives the denied
        // permissions and only logs them.
        val builder = ContextBuilderHolder.create(requireActivity())
            .setPermissionListener2(object : ListCallback {
                override fun onComplete() {
                    Logger2.log("Storage permission granted")
                    // The wildcard type plus EXTRA_MIME_TYPES narrows the picker to the three CSV
                    // types; CATEGORY_OPENABLE limits results to URIs that can be opened as
                    // streams.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "*/*"
                    val mimeTypes = arrayOf("text/csv", "text/comma-separated-values", "application/csv")
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    // 87 is the request code of the CSV file picker
                    startActivityForResult(intent, 87)
                }

                override fun onSuccess(deniedPermissions: List<String>) {
                    Logger2.log("Storage permission denied")
                }
            })

        // Read and write storage are requested together; the listener set above decides what
        // follows.
        builder.setPermissions2(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .setRationaleMessage(R.string.permission_rationale_storage)
            .setRationaleConfirmText(R.string.ok)
            .build()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the CSV state untouched, and a missing intent or URI is
        // skipped by the safe calls.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                87 -> {
                    data?.data?.let { viewModel.setCsvFile(DateFormatter.getFilePath(requireActivity(), it, false)) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_invite_multiple, container, false)
        // Needed so the layout's bindings to view-model LiveData update with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.colorPalette = colorPalette

        binding.clearClickListener = View.OnClickListener {
            viewModel.clearCsvFile()
        }

        binding.downloadClickListener = View.OnClickListener {
            downloadSampleCsv()
        }

        // True installs the invite action; false or null installs the file picker, so a fresh view
        // model starts in the choose-file state.
        viewModel.csvFileReady.observe(viewLifecycleOwner, Observer {
            binding.setInviteClickListener(
                if (it == true) {
                    binding.btnUserInvite.text = inviteLabel
                    View.OnClickListener {
                        viewModel.importCsvUsers()
                        // Observed with viewLifecycleOwner, so updates stop once this fragment's
                        // view is destroyed.
                        viewModel.inviteResult.observe(viewLifecycleOwner, Observer {
                            when (it.status) {
                                Status.SUCCESS -> {
                                    hideLoading()
                                    // Cleared before leaving because the shared view model would
                                    // otherwise still report a ready file on the next visit.
                                    viewModel.clearCsvFile()
                                    fragmentManager?.popBackStack()
                                    Toast.makeText(
                                        requireActivity(),
                                        getString(R.string.user_invite_success),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                Status.ERROR -> {
                                    hideLoading()
                                    showErrorDialog(it.message)
                                }
                                // Any other status is ignored and leaves the dialogs as they are.
                                Status.LOADING -> showLoading()
                                else -> {}
                            }
                        })
                    }
                } else {
                    binding.btnUserInvite.text = chooseFileLabel
                    View.OnClickListener {
                        pickCsvFile()
                    }
                }
            )
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                // Up pops this fragment off the back stack instead of finishing the activity.
                fragmentManager?.popBackStack()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
