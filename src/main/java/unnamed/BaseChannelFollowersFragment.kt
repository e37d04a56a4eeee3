/*
 * Shows a channel's followers in a RecyclerView inside a NestedScrollView, and turns row actions
 * into confirmations, progress dialogs and view-model requests. onCreateView inflates the
 * data-bound layout. onActivityCreated then builds the adapter, wires its role, state, remove and
 * click callbacks to the methods here, and observes workspace and channel data so the adapter
 * learns the current user and role. changeRole, changeState and removeFollower each show a
 * blocking spinner and observe the LiveData the view model returns; on success some of them also
 * update the local list, and on error they show the message.
 */
package unnamed

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.l4b.app.contacts.ContactDetailActivity
import com.l4b.app.repository.constant.ChannelFollowerRole
import com.l4b.app.repository.constant.ChannelMemberState
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.ChannelFollower
import com.latch.app.R

import org.koin.android.ext.android.getKoin

abstract class BaseChannelFollowersFragment : Fragment() {
    /**
     * Set in onCreateView and read by onActivityCreated and updateMemberCount, so both of those
     * must run after the view exists.
     */
    lateinit var rootView: View
    lateinit var recyclerView: RecyclerView
    /**
     * Created only in onActivityCreated; updateMemberCount and the scroll listener read it, so
     * calling them earlier throws.
     */
    lateinit var adapter: ChannelFollowersAdapter
    lateinit var nsv: NestedScrollView
    var animationView: LottieAnimationView? = null
    /**
     * Nullable because findViewById returns null when the layout has no matching view;
     * updateMemberCount then skips the count text.
     */
    var memberCountView: TextView? = null

    /**
     * Resolved from the Koin container on first access and reused afterwards; onCreateView reads
     * it to feed the binding.
     */
    val colorPalette: ThemeColorPalette by lazy {
        getKoin().get<ThemeColorPalette>()
    }

    lateinit var binding: FragmentChannelFollowersBinding
    /**
     * As a lateinit property it must be assigned before onActivityCreated reads it, or access
     * throws; every action method here also reads it.
     */
    lateinit var viewModel: ChannelFollowersViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentChannelFollowersBinding>(
            inflater, R.layout.fragment_channel_followers, container, false
        ).apply {
            // The qualified this is needed because inside apply the bare name would refer to the
            // binding's own colorPalette property.
            colorPalette = this@BaseChannelFollowersFragment.colorPalette
        }
        rootView = binding.root
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showEmptyState(rootView: View?) {
        // requireActivity throws when the fragment is not attached, so nothing is shown in that
        // case.
        if (isAdded) {
            val emptyState = EmptyScreenHelper(requireActivity(), rootView)
            emptyState.show(R.drawable.content_empty, R.string.empty_screen_member_title, null, null, null)
        }
    }

    fun onFollowerClicked(channelFollower: ChannelFollower) {
        // In search mode a tap opens the contact's detail screen, and a follower with no userUuid
        // is ignored; otherwise the fragment acts as a picker.
        if (viewModel.searchMode) {
            channelFollower.userUuid?.let { userUuid ->
                startActivity(ContactDetailActivity.createIntent(requireActivity(), userUuid))
            }
        } else {
            // The chosen uuid, possibly null, goes back under the ARG_CHANNEL_FOLLOWER_UUID key to
            // whichever activity started the host, and the host then finishes.
            val intent = Intent()
            intent.putExtra("ARG_CHANNEL_FOLLOWER_UUID", channelFollower.userUuid)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
    }

    fun changeRole(channelFollower: ChannelFollower, role: ChannelFollowerRole) {
        val progressDialog = ProgressDialog(requireActivity())
        // Not cancelable, so the spinner stays until the observer below sees SUCCESS or ERROR;
        // LOADING and CACHE leave it showing.
        progressDialog.setCancelable(false)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setTitle(getString(R.string.please_wait))
        progressDialog.setMessage(getString(R.string.channel_followers_update_state_progress))
        progressDialog.show()

        // Observed with the activity as lifecycle owner, so the callback can still fire after this
        // fragment's view is gone; each call registers a fresh observer on the LiveData returned
        // for that request.
        viewModel.updateFollowerRole(channelFollower, role).observe(requireActivity(), Observer { res ->
            when (res.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    // Mirrors the server change into the view model's local list, so the row shows
                    // the new role without reloading.
                    viewModel.changeFollowerRoleLocally(channelFollower, role)
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    showMessageDialog(res.message)
                }
                Status.CACHE -> {}
            }
        })
    }

    fun changeState(channelFollower: ChannelFollower, state: ChannelMemberState) {
        val progressDialog = ProgressDialog(requireActivity())
        progressDialog.setCancelable(false)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setTitle(getString(R.string.please_wait))
        progressDialog.setMessage(getString(R.string.channel_followers_update_state_progress))
        progressDialog.show()

        viewModel.updateFollowerState(channelFollower, state, null).observe(requireActivity(), Observer { res ->
            when (res.status) {
                Status.LOADING -> {
                }
                // Unlike changeRole and removeFollower, success here only dismisses the spinner;
                // the local list is not touched.
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    showMessageDialog(res.message)
                }
                Status.CACHE -> {}
            }
        })
    }

    fun showMessageDialog(message: String?) {
        // With a null message the dialog shows only the OK button, which just closes it.
        val builder = AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, null)
        builder.create().show()
    }

    fun removeFollower(channelFollower: ChannelFollower) {
        // Same spinner and observer pattern as changeRole, with remove-specific progress text.
        val progressDialog = ProgressDialog(requireActivity())
        progressDialog.setCancelable(false)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setTitle(getString(R.string.please_wait))
        progressDialog.setMessage(getString(R.string.channel_followers_remove_progress))
        progressDialog.show()

        viewModel.removeFollower(channelFollower).observe(requireActivity(), Observer { res ->
            when (res.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    // Drops the follower from the view model's list only after the server
                    // confirms, so a failed removal keeps the row.
                    viewModel.removeFromList(channelFollower)
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    showMessageDialog(res.message)
                }
                Status.CACHE -> {}
            }

        })
    }

    fun updateMemberCount() {
        // Needs rootView and adapter to be set, so call it only after onActivityCreated.
        val emptyState = rootView.findViewById<View>(R.id.empty_screen)
        // Empty means zero items: the empty-screen view is filled and shown, and the count text is
        // left as it was.
        if (adapter.itemCount < 1) {
            showEmptyState(emptyState)
            emptyState.visibility = View.VISIBLE
        } else {
            emptyState.visibility = View.GONE
            memberCountView?.let {
                // The count serves as both plural selector and format argument; for example, 3
                // items picks the form for 3 and fills it with 3.
                val count = resources.getQuantityString(
                    R.plurals.channel_follower_member_count,
                    adapter.itemCount,
                    adapter.itemCount
                )
                it.text = count
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        adapter = ChannelFollowersAdapter(requireActivity() as AppCompatActivity)
        // The loading row starts hidden; the scroll listener calls loadMore when it requests
        // another page.
        adapter.setLoadingVisible(false)
        adapter.setOnRoleChangeListener(object : FollowerTwoArgCallback<ChannelFollower, ChannelFollowerRole> {
            override fun onCallback(channelFollower: ChannelFollower, newRole: ChannelFollowerRole) {
                val builder = AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle)
                var yesListener: DialogInterface.OnClickListener? = null
                var yesLabel: String? = null
                // Demoting to VIEWER and promoting to any other role differ only in the
                // confirmation wording; both confirm into changeRole.
                if (newRole == ChannelFollowerRole.VIEWER) {
                    builder.setMessage(getString(R.string.channel_demote_confirmation, channelFollower.user?.persona?.displayName))
                    yesLabel = getString(R.string.yes)
                    yesListener = DialogInterface.OnClickListener { dialog, which ->
                        changeRole(channelFollower, newRole)
                    }
                } else {
                    builder.setMessage(getString(R.string.channel_promote_confirmation, channelFollower.user?.persona?.displayName))
                    yesLabel = getString(R.string.yes)
                    yesListener = DialogInterface.OnClickListener { dialog, which ->
                        changeRole(channelFollower, newRole)
                    }
                }
                builder.setPositiveButton(yesLabel, yesListener)
                builder.setNegativeButton(getString(R.string.cancel), null)
                val alertDialog = builder.create()
                alertDialog.show()
                // The button is read after show() because AlertDialog creates its buttons only
                // then; the tint marks the confirm action in red.
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.red_standard))
            }
        })

        adapter.setOnStateChangeListener(object : FollowerTwoArgCallback<ChannelFollower, ChannelMemberState> {
            override fun onCallback(channelFollower: ChannelFollower, newState: ChannelMemberState) {
                // State changes skip confirmation and go straight to the request.
                changeState(channelFollower, newState)
            }
        })

        adapter.setOnRemoveListener(object : ClickListener<ChannelFollower> {
            override fun onClick(channelFollower: ChannelFollower) {
                val builder: AlertDialog.Builder
                var yesListener: DialogInterface.OnClickListener? = null
                var yesLabel: String? = null
                // An INVITED follower gets revoke-invite wording and anyone else gets remove
                // wording; both paths confirm into removeFollower.
                if (channelFollower.channelFollowerState == ChannelMemberState.INVITED) {
                    builder = AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle)
                    builder.setMessage(getString(R.string.channel_revoke_invite_confirmation, channelFollower.user?.persona?.displayName))
                    yesLabel = getString(R.string.yes)
                    yesListener = DialogInterface.OnClickListener { _, _ ->
                        removeFollower(channelFollower)
                    }
                } else {
                    builder = AlertDialog.Builder(requireActivity(), AppPreferences.alertDialogStyle)
                    builder.setMessage(getString(R.string.channel_remove_confirmation, channelFollower.user?.persona?.displayName))
                    yesLabel = getString(R.string.yes)
                    yesListener = DialogInterface.OnClickListener { _, _ ->
                        removeFollower(channelFollower)
                    }
                }
                builder.setPositiveButton(yesLabel, yesListener)
                builder.setNegativeButton(getString(R.string.cancel), null)
                val alertDialog = builder.create()
                alertDialog.show()
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.red_standard))
            }
        })

        // Plain row taps go to onFollowerClicked, whose effect depends on searchMode.
        adapter.setOnClickListener(object : ClickListener<ChannelFollower> {
            override fun onClick(channelFollower: ChannelFollower) {
                onFollowerClicked(channelFollower)
            }
        })

        nsv = rootView.findViewById(R.id.nsv_scroll_view)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        // The list grows inside the scroll view as pages arrive, so its size is not declared
        // fixed.
        recyclerView.setHasFixedSize(false)
        recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.layoutManager = layoutManager

        // Load the next page when scrolled down to the end of the list
        nsv.setOnScrollChangeListener { v: NestedScrollView, _, scrollY: Int, _, oldScrollY: Int ->
            val view = v.getChildAt(v.childCount - 1)
            // The scroll view's last child is its content; a null child means there is nothing to
            // measure yet.
            if (view != null) {
                // diff is the largest scroll offset; for example, 2000px of content in an 800px
                // viewport gives 1200, so the bottom is reached at scrollY 1200.
                val diff: Int = (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight)
                if (scrollY >= diff) {
                    // Only a downward move triggers a load, so scrolling back up from the bottom
                    // does not.
                    if (scrollY > oldScrollY) {
                        val self = layoutManager
                        val firstVisiblePosition = self.findFirstVisibleItemPosition()
                        val lastVisiblePosition = self.findLastVisibleItemPosition()
                        // Counts from the first visible position plus the attached rows; for
                        // example, first 5 with 10 rows gives 15, which passes against a last
                        // visible position of 14.
                        val itemCount = firstVisiblePosition + self.childCount

                        // The loading flag stops a second page request while one is running.
                        if (!viewModel.loading.value!!
                            && itemCount >= lastVisiblePosition
                        ) {
                            viewModel.refresh()
                            adapter.loadMore()
                        }
                    }
                }
            }
        }

        // Both may be null if the layout lacks these ids; only memberCountView is read later in
        // this class.
        animationView = rootView.findViewById(R.id.animation_view_content)
        memberCountView = rootView.findViewById(R.id.tv_member_count)

        // A successful workspace load tells the adapter who the current user is, passing null if
        // the data has no user; loading and error are only logged.
        viewModel.workspaceDetail.observe(viewLifecycleOwner, Observer { res ->
            when (res.status) {
                Status.LOADING -> Logger2.info("Load user: LOADING")
                Status.SUCCESS -> {
                    Logger2.info("Load user: SUCCESS")
                    val user = res.data?.user?.user
                    adapter.setCurrentUser(user)
                }
                Status.ERROR -> {
                    Logger2.info("Load user: ERROR")
                }
                Status.CACHE -> {}
            }
        })

        // On success the caller's role in the channel goes to the adapter, as null if the data
        // carries none.
        viewModel.channel.observe(viewLifecycleOwner, Observer { res ->
            when (res.status) {
                Status.LOADING -> Logger2.info("Load channel: LOADING")
                Status.SUCCESS -> {
                    Logger2.info("Load channel: SUCCESS")
                    // bind data with view
                    adapter.setCurrentRole(res.data?.role)
                }
                Status.ERROR -> {
                    Logger2.info("Load channel: ERROR")
                }
                Status.CACHE -> {}
            }
        })
    }
}
