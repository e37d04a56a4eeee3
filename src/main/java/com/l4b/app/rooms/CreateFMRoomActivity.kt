/*
 * Runs a two-page flow for starting a chat room: page 0 picks contacts and page 1 collects a group
 * title and description. One floating button drives the flow. On page 0, exactly one selected user
 * creates a one-to-one room at once, and more than one moves to page 1; on page 1 the button reads
 * the inputs and creates the room. The view model's selectedUsers live data is the shared state:
 * its observer redraws the action bar, and createRoom reads it to build the participant list. The
 * creation result is observed to show a loading dialog, then open the new room or show an error.
 */
package com.l4b.app.rooms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.ixvobex.messenger.sdk.main.FMAccountService
import com.ixvobex.messenger.sdk.main.FMRoomService
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType
import com.ixvobex.messenger.sdk.repository.constant.Status
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant
import com.ixvobex.messenger.sdk.rooms.FMRoomBuilder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import unnamed.ChatAnalytics
import com.l4b.app.general.presentation.NonSwipeableViewPager
import unnamed.ThemeColorPalette
import com.l4b.app.viewModel.NetworkUsersViewModel
import com.latch.app.R
import unnamed.ActivityCreateGroupChatBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import androidx.appcompat.app.AlertDialog
import unnamed.ContactSelectFragment
import unnamed.GroupInfoEditFragment
import unnamed.ChipItem
import unnamed.LoadingDialog
import unnamed.RoomInfo
import unnamed.AppPreferences
import unnamed.Visibility

class CreateFMRoomActivity : AppCompatActivity() {

    private val viewModel: NetworkUsersViewModel by viewModel<NetworkUsersViewModel>()
    private val chatAnalyticsLazy: ChatAnalytics by inject()
    private val colorPalette: ThemeColorPalette by inject()

    private var viewPager: NonSwipeableViewPager? = null
    /**
     * The pager adapter's getItem dereferences these with !!, so they must be assigned before the
     * pager first instantiates its pages.
     */
    internal var firstTabFragment: ContactSelectFragment? = null
    internal var secondTabFragment: GroupInfoEditFragment? = null

    private lateinit var binding: ActivityCreateGroupChatBinding

    companion object {
        /**
         * Builds an explicit intent that targets this activity, for callers that launch the
         * creation flow.
         */
        fun createIntent(from: Context?): Intent? {
            return Intent(from, CreateFMRoomActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_create_group_chat
        )
        binding.colorPalette = colorPalette

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The Up arrow is handled in onOptionsItemSelected as "previous page or close".
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        viewPager = findViewById(R.id.view_pager)
        val pagerAdapter = RoomPagerAdapter(supportFragmentManager)
        viewPager?.adapter = pagerAdapter

        firstTabFragment = ContactSelectFragment.newInstance()
        secondTabFragment = GroupInfoEditFragment.newInstance()

        val animationFab = findViewById<LottieAnimationView>(R.id.animation_view_content)
        val fab = findViewById<View>(R.id.fab)
        // grpinfo stays null on the page-0 path, so a one-to-one room is created with an empty
        // title and description.
        fab.setOnClickListener {
            var grpinfo: RoomInfo? = null
            if (viewPager?.currentItem == 0) {
                // Syncs the selection first so that the size checks below see the current choice.
                viewModel.syncSelectedUsers()
                // Worked cases: 0 selected does nothing, 3 selected moves to the group details
                // page, and exactly 1 selected falls through to createRoom(null).
                if (viewModel.selectedUsers.value!!.size != 1) {
                    if (viewModel.selectedUsers.value!!.size > 1) {
                        showPage(1)
                    }
                    return@setOnClickListener
                }
            } else {
                // A null result means the page rejected its inputs, so the click is ignored and
                // the user stays on page 1.
                grpinfo = secondTabFragment?.createRoomFromInputs()

                if (grpinfo == null) return@setOnClickListener
            }
            createRoom(grpinfo)
        }

        // Each selection change redraws the bar using the page-0 rules, whatever page is showing.
        viewModel.selectedUsers.observe(this, Observer {
           updateActionBar(0)
        })

        // Sets the starting title and hides the button while nothing is selected.
        showPage(0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // On the details page, Up goes back to contact selection instead of closing the
                // screen.
                if (viewPager!!.currentItem > 0) {
                    showPage(0)
                } else {
                    finish()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Scrolls smoothly to the page, then refreshes the title and button for it, and expands the
     * app bar so the title is visible.
     */
    private fun showPage(page: Int) {
        viewPager!!.setCurrentItem(page, true)
        updateActionBar(page)
        val appBarLayout = findViewById<View>(R.id.app_bar_layout) as AppBarLayout
        appBarLayout.setExpanded(true)
    }

    fun updateActionBar(page: Int) {
        val fab = findViewById<FloatingActionButton>(R.id.fab)

        // Example on page 0: 0 selected hides the button and clears the subtitle; 1 shows the
        // button with the message title; 4 shows the button with the group title. Both non-empty
        // cases use the count in a plural subtitle.
        if (page == 0) {
            val count = viewModel.selectedUsers.value

            if (count == null || count.isEmpty()) {
                fab.hide()

                supportActionBar?.setTitle(R.string.create_new_message)
                supportActionBar?.subtitle = null
            } else {
                if (viewModel.selectedUsers.value != null &&
                        viewModel.selectedUsers.value?.size == 1) {
                    fab.show()

                    val subtitle = resources.getQuantityString(
                            R.plurals.participant_selected,
                            count.size, count.size)

                    supportActionBar?.setTitle(R.string.create_new_message)
                    supportActionBar?.subtitle = subtitle
                } else {
                    fab.show()

                    val subtitle = resources.getQuantityString(
                            R.plurals.participant_selected,
                            count.size, count.size)

                    supportActionBar?.setTitle(R.string.create_new_group)
                    supportActionBar?.subtitle = subtitle
                }
            }
        } else {
            // The subtitle is not touched here, so the count set on page 0 stays visible.
            fab.show()
            supportActionBar!!.setTitle(R.string.create_new_group)
        }
    }

    private fun createRoom(grpinfo: RoomInfo?) {
        // Selected users with no userUuid are skipped. Example: 2 selected with one uuid missing
        // gives 1 participant, so the room type becomes SINGLE.
        val list1 = ArrayList<FMParticipant>()

        // The room is built once from a snapshot of the selection taken at click time.
        viewModel.selectedUsers.value?.let {
            for (user in it) {
                if (user.user?.userUuid != null) {
                    val fmParticipant = FMParticipant()
                    fmParticipant.identifier = user.user!!.userUuid
                    list1.add(fmParticipant)
                }
            }

            val roomType: FMRoomType
            // The type is chosen from the filtered participant count, not from the page the click
            // came from.
            if (list1.size > 1) {
                chatAnalyticsLazy.trackRoomCreation(Visibility.GROUP)
                roomType = FMRoomType.GROUP
            } else {
                chatAnalyticsLazy.trackRoomCreation(Visibility.PRIVATE)
                roomType = FMRoomType.SINGLE
            }

            val roomTitle = grpinfo?.title ?: ""
            val roomDescription = grpinfo?.description ?: ""

            val fmRoomBuilder = FMRoomBuilder.Builder()
                    .setRoomUsers(list1)
                    .setIsDistinct(roomType == FMRoomType.SINGLE)
                    .setRoomTitle(roomTitle)
                    .setRoomDetails(roomDescription)
                    .setDomainID(FMAccountService.shared.getActiveDomainId())
                    .setType(roomType)
                    .build()

            // The result live data is bound to this activity's lifecycle, and every status it
            // emits passes through this when block.
            FMRoomService.shared.composeRoom(fmRoomBuilder)
                    .observe(this, Observer { fmRoomFMResult ->
                        when (fmRoomFMResult.status) {
                            Status.LOADING -> {
                                showWaitDialog()
                            }
                            Status.SUCCESS -> {
                                hideLoading()
                                val roomId = fmRoomFMResult.data?.roomId
                                if (roomId != null) {
                                    startActivity(
                                            RoomDetailActivity.createIntent(
                                                    this, roomId))
                                }
                                // The screen closes after success even when no room id came back,
                                // and then no room is opened.
                                finish()
                            }
                            Status.ERROR -> {
                                hideLoading()

                                val builder = AlertDialog.Builder(
                                        this,
                                        AppPreferences.alertDialogStyle)
                                builder.setMessage(R.string.error_try_again)
                                builder.setPositiveButton(R.string.ok
                                ) { dialogInterface, i -> finish() }
                                val alertDialog = builder.create()
                                alertDialog.show()
                            }
                            else -> {}
                        }
                    })
        }
    }

    private fun hideLoading() {
        LoadingDialog.hide()
    }

    /**
     * Shows the shared loading dialog with the wait strings; hideLoading closes it on success or
     * error.
     */
    private fun showWaitDialog() {
        val orgName = resources.getString(R.string.please_wait)
        val description = resources.getString(R.string.loading_underscore)
        LoadingDialog.show(this, orgName, description)
    }

    /**
     * Fixed two-page adapter that returns the prebuilt fragments instead of creating new ones per
     * position.
     */
    private inner class RoomPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

        override fun getItem(i: Int): Fragment {
            // Position 0 returns the contact selection page and any other position returns the
            // details page.
            return if (i == 0) {
                firstTabFragment!!
            } else {
                secondTabFragment!!
            }
        }

        override fun getCount(): Int {
            return 2
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both fragments receive every result, whatever the request code.
        firstTabFragment!!.onActivityResult(requestCode, resultCode, data)
        secondTabFragment!!.onActivityResult(requestCode, resultCode, data)
    }

}
