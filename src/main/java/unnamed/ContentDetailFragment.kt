/*
 * Shows a single content item in a RecyclerView, with the item supplied by a view model built
 * through Koin. onCreate reads the arguments and creates the view model, and onCreateView inflates
 * the data-binding layout. onActivityCreated then builds the adapter, attaches its click listeners
 * and starts observing the content. Each emission with data is pushed to the adapter as a one-row
 * list, and errors raise dialogs. This call order matters, because setupRecyclerView needs both
 * mRootView and viewModel to be set already.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.view.ContentView
import com.latch.app.R
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import androidx.appcompat.app.AlertDialog
/**
 * Arguments are copied into the instance fields in onCreate, and setupRecyclerView and the view
 * model factory read them from there.
 */
class ContentDetailFragment : androidx.fragment.app.Fragment() {
    /**
     * Resolved lazily, on first use in onCreateView when it is bound to the layout.
     */
    private val colorPalette: ThemeColorPalette by lazy { getKoin().get<ThemeColorPalette>() }

    lateinit var viewModel: ContentDetailViewModel

    lateinit var mRootView: View
    private var recyclerView: RecyclerView? = null
    private var adapter: ContentAdapter? = null
    private lateinit var binding: FragmentContentDetailBinding


    /**
     * These fields belong to each instance of this fragment, and newInstance never writes them.
     */
    private var contentUuid: String? = null
    private var isCommentsView: Boolean = false
    private var isReactionsView: Boolean = false

    companion object {

        /**
         * The bundle keys written here must match the ones read in onCreate, or the fields keep
         * their defaults.
         */
        fun newInstance(
            contentUuid: String?,
            isCommentsView: Boolean,
            isReactionsView: Boolean
        ): ContentDetailFragment {
            val bundle = Bundle()
            bundle.putString("ARG_CONTENT_UUID", contentUuid)
            bundle.putBoolean("ARG_IS_COMMENTS_VIEW", isCommentsView)
            bundle.putBoolean("ARG_IS_REACTIONS_VIEW", isReactionsView)
            return ContentDetailFragment().apply { arguments = bundle }
        }
    }


    /**
     * A null view pops the back stack and finishes the host activity instead of rendering
     * anything.
     */
    private fun handleContent(view: ContentView?) {
        if (view == null) {
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().finish()
            return
        }

        // The adapter is given a one-element list, so the screen only ever shows this single item.
        val list = arrayListOf(view)

        adapter?.updateItems(list, false, viewModel.workspaceId)

        val channel = view.channel
        if (channel?.channelType != null) {
            // The task state menu is set only once the channel type is known.
            if (adapter != null) {
                // A new presenter is built on every emission that has a channel type. The !! on
                // value throws if the type carries no value.
                val publisher = TaskStateMenuPresenter((requireActivity() as AppCompatActivity), viewModel, channel.channelType!!.value!!)
                adapter?.reactionLongClickListener = publisher

            }

        }
    }


    private fun showDialog(message: String?) {
        // The OK button has no handler, so it only dismisses the dialog.
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, null)
        builder.create().show()
    }

    /**
     * The dialog is skipped while the activity is finishing, and pressing OK finishes the
     * activity.
     */
    private fun showErrorDialog(message: String?) {
        if (requireActivity().isFinishing.not()) {
            val builder =
                AlertDialog.Builder(requireActivity(), AppPreferences.instance.alertDialogStyle)
            builder.setTitle(getString(R.string.error))
            builder.setMessage(message)
            builder.setPositiveButton(
                getString(R.string.ok)
            ) { _, _ -> requireActivity().finish() }
            builder.create().show()
        }
    }

    private fun observeContent() {
        // The fragment's view is the lifecycle owner, so this observer lives until this
        // fragment's view is destroyed.
        viewModel.contentView.observe(
            viewLifecycleOwner,
            object : Observer<Resource<ContentView>> {
                // Data is rendered before the status is checked, so a LOADING or ERROR resource
                // that still carries data also updates the list.
                override fun onChanged(resource: Resource<ContentView>) {
                    val view = resource.data

                    if (view != null) {
                        handleContent(view)
                    }

                    when (resource.status) {
                        Status.SUCCESS -> Logger2.log("Success get content")
                        Status.ERROR -> {
                            Logger2.log("Error get content")

                            // A 404 means the content is gone: a refresh is requested and a dialog
                            // that closes the activity is shown. Any other error shows the
                            // resource message in a plain dialog.
                            if (resource.code != null && resource.code == 404) {
                                viewModel.refreshContent()
                                val errorMessage = getString(R.string.content_deleted_error)
                                showErrorDialog(errorMessage)
                            } else {
                                showDialog(resource.message)
                            }
                        }
                        Status.LOADING -> Logger2.log("Loading get content")
                        else -> {
                        }
                    }
                }
            }
        );
    }

    /**
     * Needs mRootView from onCreateView. The adapter gets the activity, the view flags read in
     * onCreate, and a Glide request manager tied to this fragment.
     */
    private fun setupRecyclerView() {
        recyclerView = mRootView.findViewById(R.id.recycler_view)
        adapter = ContentAdapter(
            requireActivity() as AppCompatActivity,
            false,
            isCommentsView,
            isReactionsView,
            Glide.with(this)
        )
        recyclerView?.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
        recyclerView?.setHasFixedSize(true)

        bindListeners()
    }

    /**
     * Every listener is built from the current activity, and some also take the view model so that
     * actions can go back through it.
     */
    private fun bindListeners() {
        adapter?.moreClickListener = ContentEditClickHandler(requireActivity() as AppCompatActivity)

        adapter?.likeClickListener = (
            ContentActionHandler(
                 requireActivity() as AppCompatActivity,
                viewModel,
                true
            )
        )

        adapter?.contentLongClickListener = (
            ContentReactor(
                requireActivity() as AppCompatActivity,
                viewModel
            )
        )

        adapter?.attachmentClickListener = (
            OpenAction(
                requireActivity() as AppCompatActivity
            )
        )

        adapter?.commentClickListener = (
            ContentCommentsClickListener(
                requireActivity() as AppCompatActivity
            )
        )

        adapter?.reactionClickListener = (
            ContentCommentsClickListener(
                requireActivity() as AppCompatActivity
            )
        )

        adapter?.followClickListener = (
            EditAction(
                requireActivity() as AppCompatActivity,
                viewModel
            )
        )

        adapter?.abuseClickListener = (
            ContentActionClickListener(
                requireActivity() as AppCompatActivity,
                viewModel
            )
        )

        adapter?.shareClickListener = (
            LocationAttachmentClickListener(
                requireActivity() as AppCompatActivity
            )
        )

        adapter?.contentClickListener = (
            ContentClickListener(
                requireActivity() as AppCompatActivity
            )
        )

        adapter?.likeClickListener = (
            ContentActionHandler(
                requireActivity() as AppCompatActivity,
                viewModel,
                true
            )
        )

        adapter?.tagClickListener = (
            LoadChannelsAction(
                requireActivity() as AppCompatActivity
            )
        )

        adapter?.moreReactionClickListener = (
            TaskClickListener(
                requireActivity() as AppCompatActivity
            )
        )

        // Observation starts only after the adapter exists, so handleContent never meets a null
        // adapter on the first emission.
        observeContent()
    }

    /**
     * Runs after onCreateView, so mRootView is set and viewLifecycleOwner can be used by
     * observeContent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // This changes the soft input mode of the host activity's window, not of this fragment
        // alone.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        arguments?.apply {
            contentUuid = getString("ARG_CONTENT_UUID")
            isCommentsView = getBoolean("ARG_IS_COMMENTS_VIEW")
            isReactionsView = getBoolean("ARG_IS_REACTIONS_VIEW")
        }

        // The UUID is passed as a Koin parameter to the view model factory, and it is null if the
        // argument was never set.
        viewModel = getViewModel { parametersOf(contentUuid) }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_content_detail, container, false
        )
        // This is the first access to colorPalette, so it triggers the lazy Koin lookup.
        binding.setColorPalette(colorPalette)
        mRootView = binding.root

        return mRootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
