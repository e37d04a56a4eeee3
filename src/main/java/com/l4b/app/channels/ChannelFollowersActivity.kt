/*
 * Shows a channel's followers in two swipeable tabs, lets the user filter them with a debounced
 * search box, and can invite selected users to the channel. The channel UUID comes from saved
 * state or the launch intent. It is handed both to the Koin-built view model and to each tab
 * fragment. The search box writes into the view model's search query LiveData. Invitations run
 * through the view model while a blocking progress dialog stays up until a success or error status
 * arrives.
 */
package com.l4b.app.channels

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.l4b.app.contacts.UserSelectActivity
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.ChannelFollowerInviteResult
import unnamed.ThemeColorPalette
import com.latch.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import unnamed.ActivityChannelFollowersBinding
import unnamed.ChannelFollowersFragment
import unnamed.ChannelAllFollowersFragment
import unnamed.ChannelFollowersViewModel
import unnamed.MenuHelper
import unnamed.Resource
import unnamed.AppPreferences
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentPagerAdapter
import unnamed.Logger2

class ChannelFollowersActivity : AppCompatActivity() {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var channelUuid: String
    private lateinit var viewModel: ChannelFollowersViewModel
    /**
     * When true the add-contact menu item is hidden; read only from the launch intent, defaulting
     * to false.
     */
    private var channelRole: Boolean = false
    /**
     * Passed once to the view model in onCreate; createIntent always sets it to true, while a
     * launch without the extra yields false.
     */
    private var infoIntent: Boolean = false
    val colorPalette: ThemeColorPalette by inject()
    lateinit var binding: ActivityChannelFollowersBinding

    companion object {
        /**
         * The extra keys set here must match those read in onCreate, and a launch without the UUID
         * extra makes onCreate throw.
         */
        fun createIntent(
            context: Context,
            channelUuid: String,
            channelRole: Boolean
        ): Intent {
            return Intent(context, ChannelFollowersActivity::class.java).apply {
                putExtra("ARG_CHANNEL_UUID", channelUuid)
                putExtra("ARG_CHANNEL_ROLE", channelRole)
                putExtra("ARG_CHANNEL_INFO_INTENT", true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_followers)
        binding.colorPalette = colorPalette
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.channel_followers_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Saved state wins over the intent; whichever source is used must supply the UUID, because
        // the !! throws on null.
        channelUuid = if (savedInstanceState != null && savedInstanceState.containsKey("ARG_CHANNEL_UUID")) {
            savedInstanceState.getString("ARG_CHANNEL_UUID")!!
        } else {
            intent.getStringExtra("ARG_CHANNEL_UUID")!!
        }

        // Role and info flag are always re-read from the intent, which the activity keeps across
        // recreation, so they need no saved state.
        channelRole = intent.getBooleanExtra("ARG_CHANNEL_ROLE", false)
        infoIntent = intent.getBooleanExtra("ARG_CHANNEL_INFO_INTENT", false)

        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.sliding_tabs)
        val mf = supportFragmentManager
        // FragmentPagerAdapter calls getItem only for pages it cannot find already in the fragment
        // manager, so after recreation the existing tab fragments are reused.
        val adp = FollowersPagerAdapter(mf)
        viewPager.adapter = adp
        tabLayout.setupWithViewPager(viewPager)
        // The first color is for unselected tab text, the second for the selected tab.
        tabLayout.setTabTextColors(Color.parseColor("#4A4A4A"), Color.parseColor("#4A90E2"))

        // Koin passes the channel UUID as a construction parameter; the view model is retained
        // across configuration changes, so the parameter matters when it is first created.
        viewModel = getViewModel { parametersOf(channelUuid) }
        viewModel.inviteUsersFlagInfo(infoIntent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.activity_channel_followers, menu)
        MenuHelper.styleMenu(menu)
        // Add contact is offered only when channelRole is false.
        menu?.findItem(R.id.menu_add_contact)?.isVisible = channelRole == false


        val searchView = menu?.findItem(R.id.action_search)?.actionView as SearchView

        // Restores a query kept in the view model across recreation: the text is set and submitted
        // and the view expanded, but focus is cleared so the keyboard does not open.
        viewModel.getSearchQuery().value?.let {
            searchView.setQuery(it, true)
            searchView.isIconified = false
            searchView.clearFocus()
            searchView.onActionViewExpanded()
        }
        // Holds the pending debounced post for this menu; it runs on the looper of the thread
        // creating it, here the main thread.
        val handler = Handler()

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                // An emptied query applies at once; other input is debounced by one second
                if (query.isEmpty()) {
                    viewModel.getSearchQuery().postValue(query)
                }
                // Cancels any earlier pending post, so only the last text typed within one second
                // reaches the view model; typing "a" then "ab" quickly posts only "ab". An emptied
                // query is posted at once and again after the delay.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    viewModel.getSearchQuery().postValue(query)
                }, 1000)
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting skips the debounce; a delayed post still pending from typing fires
                // later with the same text.
                viewModel.getSearchQuery().postValue(query)
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation simply closes this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else if (item.itemId == R.id.menu_add_contact) {
            openMemberInvite()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Two fixed pages: position 0 lists all followers and any other position the admins. Titles
     * and fragments use the same position test, so they stay paired.
     */
    inner class FollowersPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 0) {
                getString(R.string.channel_followers_tab_title_all)
            } else {
                getString(R.string.channel_followers_tab_title_admin)
            }
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                ChannelAllFollowersFragment.newInstance(channelUuid)
            } else {
                ChannelFollowersFragment.newInstance(channelUuid)
            }
        }
    }

    /**
     * Stores the UUID so that onCreate reads it from saved state rather than the intent.
     */
    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        outState?.putString("ARG_CHANNEL_UUID", channelUuid)
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 with RESULT_OK is handled; any other result goes straight to super.
        if (resultCode == RESULT_OK && requestCode == 1) {
            val selections = UserSelectActivity.Companion.getSelectedUsers(data)
            val userList = ArrayList<String>()
            // Selections without a user or UUID are skipped; if none remain, no invite is sent.
            selections?.forEach { item ->
                item.user?.userUuid?.let { userList.add(it) }
            }
            if (userList.isNotEmpty()) {
                inviteUsers(userList)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    private fun showErrorDialog(message: String?) {
        // Uses the app-wide dialog style; the single OK button has no listener and only dismisses.
        val builder = AlertDialog.Builder(this, AppPreferences.alertDialogStyle)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok, null)
        val dialog = builder.create()
        dialog.show()
    }


    private fun inviteUsers(userList: List<String>) {
        // Non-cancelable, so the user cannot act until the observer sees SUCCESS or ERROR; LOADING
        // and CACHE leave it open.
        val dialog = ProgressDialog(this)
        dialog.setCancelable(false)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setTitle(getString(R.string.please_wait))
        dialog.setMessage(getString(R.string.channel_followers_invite_progress))
        dialog.show()
        val liveData = viewModel.inviteUsers(userList)
        // The observer is bound to this activity's lifecycle and is added to the LiveData returned
        // by each inviteUsers call.
        liveData.observe(this, Observer { response: Resource<ChannelFollowerInviteResult> ->
            when (response.status) {
                Status.SUCCESS -> {
                    Logger2.c("inviteUsers: SUCCESS")
                    dialog.dismiss()
                    // View model state is reset only on success; on error it is kept and the
                    // message shown.
                    viewModel.reset()
                }
                Status.ERROR -> {
                    Logger2.c("inviteUsers: ERROR")
                    dialog.dismiss()
                    showErrorDialog(response.message)
                }

                Status.LOADING -> {
                    Logger2.c("inviteUsers: LOADING")
                }
                Status.CACHE -> {}
            }
        })
    }


    private fun openMemberInvite() {
        // Opens the invite screen for the same channel UUID.
        startActivity(ChannelMemberInviteActivity.createIntent(this, channelUuid))
    }
}
